// Small stand-in for the AndroidPicker wheel picker (com.github.gzuliyujiang.wheelpicker), written
// for this project from the calls in ui/address/AddressEditActivity.kt. Only the members the app
// calls exist here.
package com.github.gzuliyujiang.wheelpicker.contract

/** Called with the current items of the three wheels whenever one of them changes. */
fun interface OnLinkageSelectedListener {
    fun onLinkageSelected(first: Any?, second: Any?, third: Any?)
}
