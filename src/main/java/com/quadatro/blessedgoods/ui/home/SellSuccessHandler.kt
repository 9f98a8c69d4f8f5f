package com.quadatro.blessedgoods.ui.home

class SellSuccessHandler(private val activity: DrawBoxActivity) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // The reward changed the wallet, so member info is fetched again for the next draw sheet.
        activity.viewModel.loadMemberInfo()
        // The response body is ignored; any success opens the dialog.
        activity.showSellPrizeSuccessDialog()
    }
}
