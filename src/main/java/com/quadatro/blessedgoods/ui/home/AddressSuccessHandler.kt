/*
 * Stores the address received on success as the activity's current address, then opens the
 * send-prize dialog if a prize is already waiting.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.AddressListBean

class AddressSuccessHandler(
    private val activity: DrawBoxActivity
) : (AddressListBean?) -> Unit {
    override fun invoke(address: AddressListBean?) {
        activity.curAddressBean = address
        if (activity.curPrizeBean != null) {
            activity.showSendPrizeDialog(activity.curPrizeBean!!)
        }
    }
}
