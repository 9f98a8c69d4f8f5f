/*
 * Holds one order's fields for reading only, since every setter is private and outside code cannot
 * assign them, and it is Serializable so it can be written to a stream.
 */
package com.quadatro.blessedgoods.bean

import java.io.Serializable

class OrderBean : Serializable {
    /**
     * Defaults to an empty string, so it is never null, unlike the other fields except id.
     */
    val create_time: String = ""
    var order_sn: String? = null
        private set
    var id = 0
        private set
    var pay_status: Int? = null
        private set
    /**
     * Serializing a non-null list also requires each OrderGood to be Serializable.
     */
    var order_goods: List<OrderGood>? = null
        private set
    var shipping_status: Int? = null
        private set
    var order_amount: String? = null
        private set
    var order_type: Int? = null
        private set
    var order_status: Int? = null
        private set

    /**
     * Prints every field, with nulls shown as null and each OrderGood shown through its own
     * toString.
     */
    override fun toString(): String {
        return "OrderBean(create_time='$create_time', " +
                "id=$id, order_amount=$order_amount, " +
                "order_goods=$order_goods, order_sn=$order_sn, " +
                "order_status=$order_status, order_type=$order_type, " +
                "pay_status=$pay_status, shipping_status=$shipping_status)"
    }
}
