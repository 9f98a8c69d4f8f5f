/*
 * Keeps the Application as a global Context, set in onCreate; reading mContext before that throws.
 */
package com.quadatro.blessedgoods

import android.app.Application
import android.content.Context

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        mContext = this
    }

    companion object{
        lateinit var mContext:Context
    }
}
