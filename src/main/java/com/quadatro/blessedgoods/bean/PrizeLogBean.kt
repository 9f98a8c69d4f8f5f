/*
 * Groups a list of PrizeBean records with prize, count and page totals.
 */
package com.quadatro.blessedgoods.bean

data class PrizeLogBean(
    val prize_total: Int,
    val result: List<PrizeBean>,
    val total_count: Int,
    val total_page: Int
)
