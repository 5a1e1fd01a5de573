/*
 * Each call looks up NetSource again from NetInitializer.context through EntryPointAccessors, then
 * returns the network checker or the error mapper held by the application component.
 */
package q5

import app.net.ErrorMapper
import app.net.util.NetworkChecker
import com.weldalix.albert.mvinet.NetInitializer
import dagger.hilt.android.EntryPointAccessors

/**
 * Reaches the singletons of [NetSource] through the application's component.
 */
object NetRuntime {
    private fun source(): NetSource =
        EntryPointAccessors.fromApplication(NetInitializer.context, NetSource::class.java)

    fun networkMonitor(): NetworkChecker = source().getNetworkChecker()

    fun errorMapper(): ErrorMapper = source().getErrorMapper()
}
