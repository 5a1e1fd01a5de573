/*
 * Hilt entry point on the singleton component. It exposes Moshi, UpdateInfo, the error mapper, the
 * network checker, AppDatabase and the coroutine context. Callers fetch it with
 * EntryPointAccessors, as NetRuntime does, and Hilt fills each getter from the graph.
 */
package q5

import app.net.ErrorMapper
import app.net.util.NetworkChecker
import com.squareup.moshi.Moshi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.coroutines.CoroutineContext
import u5.AppDatabase
import u5.UpdateInfo

/**
 * The network singletons, for code that is not injected.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetSource {
    fun getMoshi(): Moshi
    fun getUpdateInfo(): UpdateInfo
    fun getErrorMapper(): ErrorMapper
    fun getNetworkChecker(): NetworkChecker
    fun getAppDatabase(): AppDatabase
    fun getCoroutineContext(): CoroutineContext
}
