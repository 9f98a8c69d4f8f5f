/*
 * Routes the draw result dialog's buttons. Send closes the dialog and loads the default address.
 * Sale sells the current prize, then closes the dialog.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.interfaces.onPrizeDialogListener
import com.quadatro.blessedgoods.widgets.DrawResultDialog

class DrawResultDialogListener(
    private val resultDialog: DrawResultDialog,
    private val activity: DrawBoxActivity
) : onPrizeDialogListener {
    override fun onSendGoods() {
        resultDialog.dismiss()
        activity.viewModel.loadDefaultAddress()
    }

    override fun onSaleGoods() {
        // curPrizeBean must already be set, and its id is passed as a string.
        activity.viewModel.sellPrize(activity.curPrizeBean!!.id.toString())
        resultDialog.dismiss()
    }
}
