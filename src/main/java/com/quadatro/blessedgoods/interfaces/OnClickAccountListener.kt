/*
 * Callback pair that hands an AccountBean to either a switch handler or a delete handler.
 */
package com.quadatro.blessedgoods.interfaces

import com.quadatro.blessedgoods.bean.AccountBean

interface OnClickAccountListener {

    fun onSwitch(bean: AccountBean)
    fun onDelete(bean: AccountBean)

}
