/*
 * An InputFilter that accepts each edit only if it is exactly one digit, and stops a 0 from being
 * typed into an empty field. Returning "" discards the proposed text.
 */
package com.quadatro.blessedgoods.adapter

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class NumberLimitFilter : InputFilter {
    //创建一个正则表达式去匹配数字：
    private val p = Pattern.compile("[0-9]")
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        //如果新输入的字符串为空返回空字符串（新输入值为""情况为删除）
        if (TextUtils.isEmpty(source?.toString())) {
            // Deletions arrive as an empty source; returning "" lets the removal go ahead.
            return ""
        }
        //输入框为空时不允许以0开头
        if (TextUtils.isEmpty(dest)){
            // This check runs only when the field is empty, so a 0 is still accepted after other
            // digits, as in "10".
            if ("0" == source.toString()) return ""
        }
        //使用正则表达式进行比较操作（包含起始点）检测source，返回空串源 source不是有效数匹配格式
        val matcher: Matcher = p.matcher(source.toString())
        // matches() needs the whole source to be one digit, so pasted text like "12" or "a" is
        // dropped entirely.
        if (!matcher.matches()) {
            return ""
        }

        // The digit replaces dest's dstart..dend, which is any selected text.
        return source
    }
}
