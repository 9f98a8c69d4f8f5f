/*
 * Sets only a success callback for user info, so failed responses get no handling here.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.net.entity.ResultBuilder

class UserInfoResultHandler(private val activity: DrawBoxActivity) : (ResultBuilder<UserInfo>) -> Unit {
    override fun invoke(builder: ResultBuilder<UserInfo>) {
        builder.onSuccess = UserInfoSuccessHandler(activity)
    }
}
