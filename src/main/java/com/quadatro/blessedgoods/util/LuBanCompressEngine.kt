/*
 * Compresses picked images with Luban before PictureSelector gets them back. onStartCompress maps
 * each media item to a Uri or a File, and one listener counts finished items, successful or not,
 * and passes the same list to PictureSelector's callback when that count reaches the list size.
 */
package com.quadatro.blessedgoods.util

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * PictureSelector 图片压缩引擎（鲁班压缩）。压缩成功的图片写入 compressPath；压缩失败的图片不设置
 * compressPath，调用方回退到 realPath。全部图片处理完后回调 PictureSelector。
 */
class LuBanCompressEngine : CompressEngine {

    override fun onStartCompress(
        context: Context,
        list: ArrayList<LocalMedia>,
        listener: OnCallbackListener<ArrayList<LocalMedia>>
    ) {
        // Luban reads content:// paths through a Uri and plain paths as files.
        val sources = list.map {
            val path = it.availablePath
            if (PictureMimeType.isContent(path)) Uri.parse(path) else File(path)
        }
        var finished = 0
        // ignoreBy(100) makes Luban leave images of 100 KB or less uncompressed.
        Luban.with(context).load(sources).ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, compressFile: File) {
                    // Luban's index is the position in sources, which was built from list in
                    // order, so list[index] is the item that was compressed.
                    val media = list[index]
                    media.compressPath = compressFile.absolutePath
                    media.isCompressed = true
                    finished++
                    if (finished == list.size) listener.onCall(list)
                }

                override fun onError(index: Int, e: Throwable) {
                    // A failed item still counts, so one error cannot hold back the callback.
                    finished++
                    if (finished == list.size) listener.onCall(list)
                }
            }).launch()
    }
}
