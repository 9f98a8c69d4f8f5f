/*
 * Immutable shipment-tracking record: delivery status fields, courier contact and codes, plus an
 * ordered list of Trace entries.
 */
package com.quadatro.blessedgoods.bean

data class TracesBean(
    val DeliveryMan: String,
    val DeliveryManTel: String,
    val EBusinessID: String,
    val Location: String,
    val LogisticCode: String,
    val ShipperCode: String,
    val State: String,
    val StateEx: String,
    val Success: Boolean,
    val express_name: String,
    val ship_number: String,
    val Traces: List<Trace>
)
