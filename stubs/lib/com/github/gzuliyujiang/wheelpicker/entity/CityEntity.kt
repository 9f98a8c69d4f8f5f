// Small stand-in for the AndroidPicker wheel picker (com.github.gzuliyujiang.wheelpicker), written
// for this project from the calls in ui/address/AddressEditActivity.kt. Only the members the app
// calls exist here.
package com.github.gzuliyujiang.wheelpicker.entity

/** A city with its counties, read from regions.json. */
class CityEntity(val code: String, val name: String, val counties: List<CountyEntity>)
