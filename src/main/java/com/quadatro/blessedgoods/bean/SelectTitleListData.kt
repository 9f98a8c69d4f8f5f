/*
 * A named entry whose isSelect and position can change after creation; position has no default, so
 * callers pass isSelect or name position.
 */
package com.quadatro.blessedgoods.bean

data class SelectTitleListData(val name: String, var isSelect: Boolean = false, var position: Int)
