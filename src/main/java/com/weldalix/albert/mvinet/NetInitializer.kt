/*
 * Startup initializer with no dependencies that keeps the context it receives in a static field;
 * reading it before create runs throws, because the field is lateinit.
 */
package com.weldalix.albert.mvinet

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer

class NetInitializer : Initializer<Unit> {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        private fun saveContext(context: Context) {
            NetInitializer.context = context
        }
    }

    override fun create(context: Context) {
        saveContext(context)

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
