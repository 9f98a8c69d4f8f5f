// Small stand-in for the AndroidPicker wheel picker (com.github.gzuliyujiang.wheelpicker), written
// for this project from the calls in ui/address/AddressEditActivity.kt. Only the members the app
// calls exist here.
package com.github.gzuliyujiang.wheelpicker.entity

/** A county (district), read from regions.json. */
class CountyEntity(val code: String, val name: String)
