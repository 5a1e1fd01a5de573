package com.weldalix.jallarel.account

import app.login.dto.LoginInputHolder
import app.net.Net
import app.net.NetTestApp
import app.net.call
import app.net.idleUntil
import app.user.UserManager
import com.weldalix.jallarel.account.model.AccountViewModel
import jallarel.account.data.AccountRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import u6.AccountModule
import u6.AccountRepositoryFactory
import u6.UserRepositoryFactory
import u6.UserServiceFactory

/** The account screens' view model over the app's repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class AccountViewModelTest {
    private val repository: AccountRepository = AccountModule().let {
        AccountRepositoryFactory.create(it, UserRepositoryFactory.create(it, UserServiceFactory.create(it, Net.netClient)), Net.io)
    }
    private val model = AccountViewModel(repository)

    @Test
    fun logoutEndsTheSessionOnTheServer() {
        Net.signUp()
        var done = false
        model.logout { done = true }
        idleUntil { done }
        assertEquals(308, repository.userInfo().call().code)

        // With the session gone, a second logout fails: the callback that clears the user and
        // opens the login screen does not run, and the server's message is shown.
        var again = false
        model.logout { again = true }
        idleUntil { ShadowToast.getLatestToast() != null }
        assertFalse(again)
    }

    @Test
    fun cancelDeletesTheAccount() {
        val user = Net.signUp("abc123")
        var done = false
        model.cancelAccount { done = true }
        idleUntil { done }
        UserManager.loginInfo = null
        val login = LoginInputHolder().apply { setLoginMode(0); setPhone(user.account); setPassword("abc123") }
        assertEquals(306, Net.loginRepository().userLogin(login).call().code)
    }
}
