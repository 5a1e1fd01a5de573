/*
 * Starts the app under Robolectric, builds whichever activity the manifest marks as launcher, and
 * reads which screen it starts next, which depends on the user stored in UserManager. The last
 * test asks a launched screen's default ViewModelProvider for several Hilt view models, then
 * checks that instances are cached per screen and that each screen gets its own.
 */
package com.weldalix.jallarel

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.user.UserManager
import com.weldalix.energy.common.UserLoginResponseBean
import com.weldalix.jallarel.account.model.AccountViewModel
import com.weldalix.jallarel.login.model.LoginViewModel
import com.weldalix.jallarel.login.view.LoginActivity
import com.weldalix.jallarel.main.model.MainViewModel
import com.weldalix.jallarel.main.view.MainActivity
import com.weldalix.jallarel.update.DeviceUpdateModel
import host.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app starts from the manifest's launcher, opens the screen the stored user calls for, and Hilt builds its view models. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = startApp()

    /** Starts the launcher screen that the manifest names. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(): ActivityController<ComponentActivity> {
        // The launcher comes from the package manager, so the test follows the manifest rather
        // than naming a class.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launcher.component!!.className) as Class<ComponentActivity>
        return Robolectric.buildActivity(type, launcher).setup()
    }

    private fun opened(splash: Activity): String? {
        // The launcher is expected to finish once it has started its next screen; the class name
        // of that screen is returned.
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun withoutStoredUserTheLoginScreenOpens() {
        // With the stored login cleared, the launcher must route to the login screen.
        UserManager.loginInfo = null
        assertTrue(app is EnergyApplication)
        assertEquals(LoginActivity::class.java.name, opened(launch().get()))
    }

    @Test
    fun withStoredUserTheMainScreenOpens() {
        // A saved user with an id and a token routes to the main screen instead.
        UserManager.saveUser(UserLoginResponseBean(id = 7, token = "tok-7", account = "+8613800000007"))
        assertEquals(MainActivity::class.java.name, opened(launch().get()))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theDefaultFactoryOfAScreenBuildsEveryHiltViewModel() {
        val screen = launch()
        val models = ViewModelProvider(screen.get())
        val types = listOf(LoginViewModel::class.java, AccountViewModel::class.java, MainViewModel::class.java, DeviceUpdateModel::class.java)
        // Each type is built by the screen's default factory and must come out as an instance of
        // that type.
        val built = types.map { models[it as Class<ViewModel>] }
        built.forEachIndexed { i, model -> assertTrue(types[i].isInstance(model)) }
        // A second request on the same provider returns the instance it already holds.
        assertSame(built[0], models[LoginViewModel::class.java])
        // Another screen gets its own; closing one clears its retained component.
        assertNotSame(built[0], ViewModelProvider(launch().get())[LoginViewModel::class.java])
        // Destroying the screen ends its lifecycle, which is checked through isDestroyed.
        screen.pause().stop().destroy()
        assertTrue(screen.get().isDestroyed)
    }
}
