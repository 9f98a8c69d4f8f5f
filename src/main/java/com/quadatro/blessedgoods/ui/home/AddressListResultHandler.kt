package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.net.entity.ResultBuilder

/**
 * Only onSuccess is replaced, so the builder keeps its own failure handling.
 */
class AddressListResultHandler(private val activity: DrawBoxActivity) :
    Function1<ResultBuilder<AddressListBean>, Unit> {
    override fun invoke(builder: ResultBuilder<AddressListBean>) {
        builder.onSuccess = AddressSuccessHandler(activity)
        // The server refuses when there is no default address, so the user is asked to add one.
        builder.onFailed = { _, _ -> activity.showNeedAddAddress() }
    }
}
