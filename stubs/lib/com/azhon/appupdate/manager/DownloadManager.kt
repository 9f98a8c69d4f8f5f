// Small stand-in for the AppUpdate library (com.azhon.appupdate), written for this project from
// the calls in util/UpdateVersionHelper.kt. Only the members the app calls exist here.
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.azhon.appupdate.config.UpdateConfiguration
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * download() compares the offered version code with the installed one. If the offer is newer it
 * shows an update dialog ("更新"/"取消"; no cancel and not cancelable when forced); "更新" downloads
 * the apk into the app's files dir under the apk name on a background thread and then opens the
 * package installer. If the offer is not newer, a toast says so when setShowNewerToast(true).
 */
class DownloadManager private constructor(private val activity: Activity) {

    companion object {
        private const val APK_MIME = "application/vnd.android.package-archive"

        /** A new manager per call, so no activity is kept after the check. */
        @JvmStatic
        fun getInstance(activity: Activity): DownloadManager = DownloadManager(activity)
    }

    private var apkName = ""
    private var apkUrl = ""
    private var smallIcon = 0
    private var configuration = UpdateConfiguration()
    private var apkVersionCode = Int.MIN_VALUE
    private var showNewerToast = false
    private var apkDescription = ""

    fun setApkName(apkName: String): DownloadManager {
        this.apkName = apkName
        return this
    }

    fun setApkUrl(apkUrl: String): DownloadManager {
        this.apkUrl = apkUrl
        return this
    }

    fun setSmallIcon(smallIcon: Int): DownloadManager {
        this.smallIcon = smallIcon
        return this
    }

    fun setConfiguration(configuration: UpdateConfiguration): DownloadManager {
        this.configuration = configuration
        return this
    }

    fun setApkVersionCode(apkVersionCode: Int): DownloadManager {
        this.apkVersionCode = apkVersionCode
        return this
    }

    fun setShowNewerToast(showNewerToast: Boolean): DownloadManager {
        this.showNewerToast = showNewerToast
        return this
    }

    fun setApkDescription(apkDescription: String): DownloadManager {
        this.apkDescription = apkDescription
        return this
    }

    fun download() {
        if (apkVersionCode > installedVersionCode()) {
            showUpdateDialog()
        } else if (showNewerToast) {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show()
        }
    }

    @Suppress("DEPRECATION")
    private fun installedVersionCode(): Int {
        return activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
    }

    private fun showUpdateDialog() {
        val forced = configuration.isForcedUpgrade()
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本")
            .setMessage(apkDescription)
            .setPositiveButton("更新", null)
            .setCancelable(!forced)
        if (!forced) {
            builder.setNegativeButton("取消", null)
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(!forced)
        dialog.show()
        // Set after show so a forced dialog stays open while the apk downloads.
        val updateButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        updateButton.setOnClickListener {
            if (forced) {
                updateButton.isEnabled = false
                updateButton.text = "下载中…"
            } else {
                dialog.dismiss()
            }
            startDownload { success ->
                if (forced) {
                    updateButton.isEnabled = true
                    updateButton.text = "更新"
                }
                if (!success) {
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** Downloads on a background thread; onDone runs on the main thread. */
    private fun startDownload(onDone: (Boolean) -> Unit) {
        val appContext = activity.applicationContext
        val file = File(appContext.filesDir, apkName)
        Thread {
            val success = try {
                val connection = URL(apkUrl).openConnection() as HttpURLConnection
                try {
                    connection.inputStream.use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                } finally {
                    connection.disconnect()
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            activity.runOnUiThread {
                if (success) {
                    installApk(appContext, file)
                }
                onDone(success)
            }
        }.start()
    }

    private fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.fromFile(file), APK_MIME)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: RuntimeException) {
            // Without a FileProvider, Android 7+ refuses file:// Uris outside the app.
            Toast.makeText(context, "无法打开安装程序", Toast.LENGTH_SHORT).show()
        }
    }
}
