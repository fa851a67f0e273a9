/*
 * Application class that keeps process-wide mutable values in its companion object and installs
 * multidex support once the base context is attached.
 */
package com.norlaza.mydataapp.module

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

class MyApplication : MultiDexApplication() {

    companion object {
        var agrverService = ""
        var agrverPrivacy = ""
        var agrverSignup = ""
        var agrverUpload = ""
        var agrverDownload = ""
        var agrver3party = ""
        /**
         * Read by CashBookActivity to build its page address; it stays null until other code
         * assigns it.
         */
        var userId:String? = null
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs here so that classes in secondary dex files can be loaded by the
        // code that runs after it.
        MultiDex.install(this)
    }
}
