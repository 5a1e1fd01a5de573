/*
 * Checks under Robolectric that ids from the app's R class and the common module's R class resolve
 * in one built resource table, and that AppTheme turns the AppCompat action bar off.
 */
package com.weldalix.jallarel

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource table that aapt builds keeps the ids of the checked-in R classes, and library R matches it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesBuildTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun checkedInIdsResolveInTheTable() {
        assertEquals("Power Station", context.getString(R.string.app_name))
        // The common module's app_name id must give the same string as the app's own, so both R
        // classes agree with the table.
        assertEquals(context.getString(R.string.app_name), context.getString(com.weldalix.energy.common.R.string.app_name))
        // 0xFFFFFFFF is opaque white in ARGB, and toInt wraps it to -1, the Int that getColor
        // returns.
        assertEquals(0xFFFFFFFF.toInt(), context.getColor(R.color.white))
        assertEquals("mipmap", context.resources.getResourceTypeName(R.mipmap.splash))
    }

    @Test
    fun appThemeIsAnAppCompatThemeWithoutActionBar() {
        context.setTheme(R.style.AppTheme)
        // getBoolean defaults to true, so the assert also fails if AppTheme leaves windowActionBar
        // unset.
        val a = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme)
        assertFalse(a.getBoolean(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar, true))
        a.recycle()
    }
}
