/*
 * Holds two immutable strings, name and name_dis, compared by value.
 */
package com.quadatro.blessedgoods.bean

data class MouthListData(val name: String, val name_dis: String)
