package com.quadatro.blessedgoods.util

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

object SysUtils {
    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phone 电话号码
     */
    fun openDIAL(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun copyText(context: Context, content: String) {
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content))
    }

    fun bitmapToFileToAll(context: Context, bitmap: Bitmap): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
        val date = Date(System.currentTimeMillis())
        val fileName = sdf.format(date)
        val path: String?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!folder.exists() && !folder.mkdir()) {
                return null
            }
            val file = File(folder, fileName)
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                path = file.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                fileOutputStream?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                var outputStream: OutputStream? = null
                try {
                    outputStream = context.contentResolver.openOutputStream(it)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream?.flush()
                    return it.path
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                } finally {
                    outputStream?.let {
                        try {
                            it.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return null
        }
        return path
    }

    /**
     * 关闭app
     */
    fun exitApp(context: Context) {
        val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = activityManager.appTasks
        for (task in appTasks) {
            task.finishAndRemoveTask()
        }
    }

    /**
     * 获取应用版本号
     * @param context 上下文
     * @return 版本号
     */
    fun getAppVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            // 获取软件版本号
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (_: Exception) {
        }
        return versionCode
    }
}
