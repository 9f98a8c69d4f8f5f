/*
 * Callback interface for a dialog's left and right buttons.
 */
package com.quadatro.blessedgoods.interfaces

interface OnTipDialogListener {

    fun onLeft()
    fun onRight()

}
