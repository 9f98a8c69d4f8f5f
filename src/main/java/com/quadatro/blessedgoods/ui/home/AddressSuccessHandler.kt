package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.AddressListBean

class AddressSuccessHandler(
    private val activity: DrawBoxActivity
) : (AddressListBean?) -> Unit {
    override fun invoke(response: AddressListBean?) {
        // This is stored even when null, replacing any earlier address.
        activity.curAddressBean = response
        // The send dialog opens only when a prize is current.
        if (activity.curPrizeBean != null) {
            activity.showSendPrizeDialog(activity.curPrizeBean!!)
        }
    }
}
