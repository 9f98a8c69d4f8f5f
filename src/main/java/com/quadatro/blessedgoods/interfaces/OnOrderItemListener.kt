/*
 * Callbacks for actions on an order item; every handler receives the OrderBean except
 * remindSendGoods, which takes no arguments.
 */
package com.quadatro.blessedgoods.interfaces

import com.quadatro.blessedgoods.bean.OrderBean

interface OnOrderItemListener {

    fun onOrderClick(orderBean: OrderBean)
    fun confirmReceive(orderBean: OrderBean)
    fun reBuy(orderBean: OrderBean)
    fun checkMail(orderBean: OrderBean)
    fun remindSendGoods()
    fun afterSaleService(orderBean: OrderBean)

}
