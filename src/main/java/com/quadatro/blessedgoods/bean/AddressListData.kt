/*
 * Holds a list of address entries; the list may be null.
 */
package com.quadatro.blessedgoods.bean

data class AddressListData(
    val list:List<AddressListBean>?
)
