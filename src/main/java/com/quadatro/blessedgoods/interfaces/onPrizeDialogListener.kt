/*
 * Callback interface with two handlers, onSendGoods and onSaleGoods, both without arguments.
 */
package com.quadatro.blessedgoods.interfaces

interface onPrizeDialogListener {

    fun onSendGoods()
    fun onSaleGoods()

}
