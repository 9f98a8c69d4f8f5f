/*
 * Handles the tip dialog shown after a prize is sold. Both buttons close the dialog first. Left
 * reopens the draw sheet on this activity, and right opens MainActivity.
 */
package com.quadatro.blessedgoods.ui.home

import android.content.Intent
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.widgets.TipsDialog

class SellPrizeSuccessListener(
    private val tipDialog: TipsDialog,
    private val activity: DrawBoxActivity
) : OnTipDialogListener {
    /**
     * Continuing opens the draw sheet again, with the member info the consign success refreshed.
     */
    override fun onLeft() {
        tipDialog.dismiss()
        activity.showDrawDialog()
    }

    override fun onRight() {
        tipDialog.dismiss()
        val intent = Intent(
            activity,
            MainActivity::class.java
        )
        // MainActivity receives an "index" extra of 3, and this activity is not finished.
        intent.putExtra("index", 3)
        activity.startActivity(intent)
    }
}
