/*
 * Wraps the log entries; the list is nullable, so callers must handle null.
 */
package com.quadatro.blessedgoods.bean

data class AccountLogListData(
    val list:List<AccountLogListBean>?
)
