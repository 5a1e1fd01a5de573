/*
 * Captures the configuration's locale once at startup into a process-wide field that anything can
 * read.
 */
package com.weldalix.energy.common.base

import android.app.Application
import java.util.Locale

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        locale = resources?.configuration?.locale!!
    }

    companion object {
         lateinit var locale: Locale
    }
}
