package app.user

import app.mmkv.MmkvDelegate
import app.mmkv.MmkvProvider
import com.weldalix.energy.common.UserLoginResponseBean

/**
 * The logged-in user, kept in MMKV so the session outlives the process; null when logged out.
 * The network layer reads the token from here for each request.
 */
object UserManager : MmkvProvider {
    var loginInfo: UserLoginResponseBean? by MmkvDelegate(UserLoginResponseBean::class.java)

    fun saveUser(bean: UserLoginResponseBean?) {
        loginInfo = bean
    }
}
