/*
 * Runs at app startup through AndroidX App Startup: create initializes the MMKV store with the
 * given context, and no other initializer must run before it.
 */
package com.weldalix.albert.mvicore

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

class CoreInitializer : Initializer<Unit> {

    fun initMmkv(context: Context) {
        MMKV.initialize(context)
    }

    override fun create(context: Context) {
        initMmkv(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
