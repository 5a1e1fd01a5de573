package com.weldalix.energy.common.base

import android.app.Application
import java.util.Locale

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Captured once at startup; later configuration changes do not update this value.
        locale = resources?.configuration?.locale!!
        instance = this
    }

    /** The language of the system locale captured at startup. */
    val language: String get() = locale.language

    companion object {
         lateinit var locale: Locale
        private lateinit var instance: BaseApplication

        @JvmStatic fun getInstance(): BaseApplication = instance
        @JvmStatic fun getSystemLocale(): Locale = locale
        @JvmStatic fun currentLocale(): Locale = locale
    }
}
