package com.quadatro.blessedgoods.util

object Constant {
    /**
     * is_force from new_sea/xiaomi. 1 hides the home product section and some banners; the
     * default 0 is the normal mode.
     */
    var checkXiaomiValue: Int = 0
}
