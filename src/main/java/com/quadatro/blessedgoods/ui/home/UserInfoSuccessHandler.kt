/*
 * Saves the received user info through UserManager and also sets it on the activity, even when the
 * value is null.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.util.UserManager

class UserInfoSuccessHandler(private val activity: DrawBoxActivity) : (UserInfo?) -> Unit {
    override fun invoke(user: UserInfo?) {
        UserManager.saveUserInfo(user)
        activity.mUserInfo = user
    }
}
