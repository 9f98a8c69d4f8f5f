package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.net.entity.ResultBuilder

/**
 * onSuccess and onFailed are replaced, so only an error keeps the builder's own handling.
 */
class AddressListResultHandler(private val activity: DrawBoxActivity) :
    Function1<ResultBuilder<AddressListBean>, Unit> {
    override fun invoke(builder: ResultBuilder<AddressListBean>) {
        builder.onSuccess = AddressSuccessHandler(activity)
        // The server refuses when there is no default address, so the user is asked to add one.
        builder.onFailed = { _, _ -> activity.showNeedAddAddress() }
    }
}
