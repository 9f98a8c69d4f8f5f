/*
 * Hands a banner response's list to setBoxGoodsList, but does nothing when the data is null, the
 * list is null, or it is empty.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.BannerData

class BoxGoodsListSetter(private val activity: DrawBoxActivity) : (BannerData?) -> Unit {
    override fun invoke(data: BannerData?) {
        data?.list?.let {
            if (it.isNotEmpty()){
                activity.setBoxGoodsList(it)
            }
        }
    
    }
}
