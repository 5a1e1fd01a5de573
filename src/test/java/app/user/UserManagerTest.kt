package app.user

import com.weldalix.albert.mvicore.CoreInitializer
import com.weldalix.energy.common.UserLoginResponseBean
import com.weldalix.energy.common.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import host.startApp
import org.robolectric.annotation.Config

/** The logged-in user is one MMKV-backed store, read back after a restart and gone after logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserManagerTest {
    private val app = startApp()
    private val user = UserLoginResponseBean(id = 42, token = "tok-1", userName = "Ann", account = "+8613800000000")

    @Test
    fun savedUserSurvivesARestart() {
        UserManager.saveUser(user)
        // A new process opens MMKV again from the startup initializer and reads the file back.
        CoreInitializer().create(app)
        assertEquals(user, UserManager.loginInfo)
        assertEquals("+8613800000000", UserManager.loginInfo?.account)
        assertEquals(42L, UserManager.loginInfo?.id)
    }

    @Test
    fun logoutClearsTheStore() {
        UserManager.saveUser(user)
        UserManager.loginInfo = null
        CoreInitializer().create(app)
        assertNull(UserManager.loginInfo)
    }
}
