package com.quadatro.blessedgoods.bean

/**
 * 描述:   bannerbean类
 */
data class BannerData(
    val list:List<BannerBean>?
        )
