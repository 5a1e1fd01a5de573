/*
 * Builds the app's network graph for tests from the same modules and factories the app's Hilt
 * components use, pointed at a BackendServer started inside the test process. Net holds the shared
 * pieces as lazy singletons for the whole process, so every test class shares one server, its
 * accounts and one client. Net.signUp stores the new user in UserManager, and later requests run
 * as that user. Flow.call and idleUntil let a plain test thread wait on flows and on the main
 * looper.
 */
package app.net

import android.app.Application
import android.os.Looper
import app.login.data.LoginRepository
import app.login.dto.AuthDto
import app.login.dto.LoginInputHolder
import app.login.dto.ReplaceMsgDto
import app.user.UserManager
import backend.BackendServer
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.weldalix.energy.common.UserLoginResponseBean
import d7.LoginApiFactory
import d7.LoginModule
import d7.LoginRepositoryFactory
import d7.LoginServiceFactory
import host.startApp
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import q5.AppDatabaseFactory
import q5.CoreCoroutineFactory
import q5.CoreModule
import q5.MoshiFactory
import q5.NetSource
import q5.NetworkCheckerFactory
import s6.DataSourceFactory
import s6.SingleModule
import u5.UpdateInfo

/** The network graph as the app's components build it, from the same modules and factories. */
object Net {
    val core = CoreModule()
    /**
     * Started on first use with two devices and one firmware for hardware H1; the repository tests
     * rely on these entries.
     */
    val backend: BackendServer by lazy {
        BackendServer().apply {
            addDevice(BackendServer.Device("SN0001", "uuid-0001", "C0:00:00:00:00:01", 1, "Power Station", "H1", "1.0", "PS 1"))
            addDevice(BackendServer.Device("SN0002", "uuid-0002", "C0:00:00:00:00:02", 1, "Power Station", "H1", "1.0", "PS 2"))
            // 300 bytes counting up from 0 and wrapping after 255; the update test checks that the
            // download is 300 bytes.
            addFirmware("H1", 1, "1.1", ByteArray(300) { it.toByte() })
        }.start()
    }
    val moshi by lazy { MoshiFactory.create(core) }

    /** A client of the app's own kind for the server at [baseUrl]. */
    fun client(baseUrl: String = backend.baseUrl): NetClient {
        // The base URL is passed through the net.baseUrl system property, set just before the
        // client is built, so any later client() call with another URL also changes the property.
        System.setProperty("net.baseUrl", baseUrl)
        return DataSourceFactory.create(SingleModule(), moshi)
    }

    /**
     * The first use builds the client for the backend's URL, and that one client is shared from
     * then on.
     */
    val netClient by lazy { client() }
    val io by lazy { CoreCoroutineFactory.create(core) }

    fun loginRepository(client: NetClient = netClient): LoginRepository = LoginModule().let {
        LoginRepositoryFactory.create(it, LoginApiFactory.create(it, LoginServiceFactory.create(it, client)), io)
    }

    /**
     * A process-wide counter, so each number is new to the shared backend: the first is
     * "+8613800000000", the next "+8613800000001".
     */
    private var phones = 13800000000L

    fun newPhone() = "+86" + phones++

    /** A new account that logged in by SMS code and set its password, stored as the app stores it. */
    fun signUp(password: String = "abc123"): UserLoginResponseBean {
        val phone = newPhone()
        val login = loginRepository()
        assertEquals(200, login.sendReplaceMsg(ReplaceMsgDto(phone)).call().code)
        val byCode = LoginInputHolder().apply { setPhone(phone); setVerCode(backend.smsCode(phone).toString()) }
        assertEquals(318, login.userLogin(byCode).call().code)
        val user = login.userAuth(AuthDto(phone, password)).call().result!!
        UserManager.loginInfo = user
        return user
    }
}

/**
 * Blocks the calling thread until the flow's first value and returns only that one.
 */
fun <T> Flow<T>.call(): T = runBlocking { first() }

/** Runs the main looper until [done] holds. */
fun idleUntil(done: () -> Boolean) {
    // Each round runs all pending main-looper tasks and sleeps 5 ms; after 10 s of wall time,
    // check throws IllegalStateException "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The test application: its component hands out the [NetSource] singletons. */
class NetTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Answers the NetSource getters from Net's singletons; the network checker and the database
     * are created anew on each call.
     */
    private val component = object : NetSource, GeneratedComponent {
        override fun getMoshi() = Net.moshi
        override fun getUpdateInfo() = UpdateInfo()
        override fun getErrorMapper() = ErrorMapper()
        override fun getNetworkChecker() = NetworkCheckerFactory.create(Net.core, this@NetTestApp)
        override fun getAppDatabase() = AppDatabaseFactory.create(Net.core, Net.netClient)
        override fun getCoroutineContext() = Net.io
    }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        XLog.init(LogLevel.ALL)
        // Logging is set up before startApp runs.
        startApp()
    }
}
