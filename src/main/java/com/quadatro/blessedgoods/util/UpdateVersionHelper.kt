package com.quadatro.blessedgoods.util

import android.app.Activity
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.quadatro.blessedgoods.R

class UpdateVersionHelper {

    fun checkVersion(
        activity: Activity,
        versionCode: Int,
        isForce: Int,
        apkUrl: String,
        desc: String,
        isShowToast: Boolean,
    ) {
        val updateConfiguration = UpdateConfiguration()
            .setJumpInstallPage(true)
            .setShowNotification(true)
            .setForcedUpgrade(isForce == 1)
        val downloadManager = DownloadManager.getInstance(activity)
        downloadManager.setApkName("appupdate_v$versionCode.apk")
            .setApkUrl(apkUrl)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setConfiguration(updateConfiguration)
            .setApkVersionCode(versionCode)
            .setShowNewerToast(isShowToast)
            .setApkDescription(desc).download()
    }

}
