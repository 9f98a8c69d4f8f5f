package com.quadatro.blessedgoods.ui.home

class SellSuccessHandler(private val activity: DrawBoxActivity) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // The response body is ignored; any success opens the dialog.
        activity.showSellPrizeSuccessDialog()
    }
}
