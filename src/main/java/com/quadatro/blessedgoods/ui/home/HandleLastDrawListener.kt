/*
 * Routes the last-draw dialog's buttons to the view model, dismissing the dialog first in both
 * cases. Left loads the default address for shipping. Right sells curPrizeBean, which must be set,
 * by its id as a string.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.widgets.HandleLastDrawDialog

class HandleLastDrawListener(
    private val handleLastDialog: HandleLastDrawDialog,
    private val activity: DrawBoxActivity
) : OnTipDialogListener {
    override fun onLeft() {
        handleLastDialog.dismiss()
        activity.viewModel.loadDefaultAddress()
    }

    override fun onRight() {
        handleLastDialog.dismiss()
        activity.viewModel.sellPrize(activity.curPrizeBean!!.id.toString())
    }
}
