/*
 * Stores simple settings under keys in one private SharedPreferences file named sp_blessed_goods;
 * each getter and setter resolves that file again and reads or writes a single key.
 */
package com.quadatro.blessedgoods.util

import android.content.Context
import android.content.SharedPreferences
import com.quadatro.blessedgoods.App

/**
 * SharedPreferences wrapper on the application context (App.mContext), so it can be used
 * only after App.onCreate.
 */
object SPUtils {
    private const val SP_NAME = "sp_blessed_goods"

    /**
     * Resolved on every access; the platform returns the same cached instance for the same name.
     */
    private val sp: SharedPreferences
        get() = App.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, default: String): String? {
        return sp.getString(key, default)
    }

    fun putString(key: String, value: String) {
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        sp.edit().putString(key, value).apply()
    }

    fun getInt(key: String, default: Int): Int {
        return sp.getInt(key, default)
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return sp.getBoolean(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
