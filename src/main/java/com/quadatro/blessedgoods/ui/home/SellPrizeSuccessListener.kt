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
     * Staying refreshes member info once the tip is closed.
     */
    override fun onLeft() {
        tipDialog.dismiss()
        activity.viewModel.getMemberInfo_2()
    }

    /**
     * Going on opens MainActivity with the "index" extra set to 3.
     */
    override fun onRight() {
        tipDialog.dismiss()
        val mainact = Intent(
            activity,
            MainActivity::class.java
        )
        mainact.putExtra("index", 3)
        activity.startActivity(mainact)
    }
}
