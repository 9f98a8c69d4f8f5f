/*
 * Describes one goods line of a placed order: prices, spec, quantity, refund and comment flags and
 * timestamps, all nullable.
 */
package com.quadatro.blessedgoods.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * or removing fields breaks reading data written before the change.
 */
class OrderGood : Serializable {

    /**
     * Every field defaults to null and has a private setter, so code outside this class can read
     * these values but never assign them.
     */
    var is_seckill: Int? = null
        private set
    var discount_price: String? = null
        private set
    var is_comment: Int? = null
        private set
    var create_time: String? = null
        private set
    var total_price: String? = null
        private set
    var integral_price: String? = null
        private set
    var goods_name: String? = null
        private set
    var is_member: Int? = null
        private set
    var member_price: String? = null
        private set
    var original_price: String? = null
        private set
    var spec_value: String? = null
        private set
    var goods_id: Int? = null
        private set
    var image: String? = null
        private set
    var member_discount: String? = null
        private set
    /**
     * A val with no setter, so g_status stays 1 unless serialization or reflection writes it.
     */
    val g_status: Int? = 1

    var refund_status: Int? = null
        private set
    var spec_value_ids: String? = null
        private set
    var id: Int? = null
        private set

    var item_id: String? = null
        private set

    var goods_num: Int? = null
        private set


    var total_pay_price: String? = null
        private set

    var goods_price: String? = null
        private set
    var update_time: String? = null
        private set
    var order_id: Int? = null
        private set
    var goods_info: String? = null
        private set
}
