/*
 * Renders text as a QR code Bitmap: ZXing encodes it into a bit matrix sized to the requested
 * width and height, and that matrix is copied pixel by pixel into an ARGB bitmap.
 */
package com.quadatro.blessedgoods.util

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeUtils {

    /**
     * 生成二维码图片，内容为空或编码失败时返回null
     */
    fun createQRCodeBitmap(content: String, width: Int, height: Int): Bitmap? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // Level H keeps the code readable under the most damage, and a margin of 1 keeps the white
        // border narrow.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 1
        return try {
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Row-major index: with width 200, pixel (5, 2) goes to 2 * 200 + 5 = 405.
                    pixels[y * width + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
