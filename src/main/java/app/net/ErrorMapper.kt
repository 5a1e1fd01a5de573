/*
 * Maps the negative error codes used by the request helpers to localized strings, and returns each
 * as a code-and-text pair for error states.
 */
package app.net

import com.weldalix.albert.mvinet.NetInitializer
import com.weldalix.albert.mvinet.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorMapper @Inject constructor() {

    /**
     * The map is rebuilt on every call, so the strings follow the current resources. withDefault
     * only affects getValue, so errorFor(404) returns 404 with the unknown-error text instead of
     * throwing.
     */
    fun errorMessages(): Map<Int, String> {
        return mapOf(
                Pair(-1, NetInitializer.context.getString(R.string.error_no_internet)),
                Pair(-2, NetInitializer.context.getString(R.string.error_network)),
                Pair(-4, NetInitializer.context.getString(R.string.error_empty)),
                Pair(-5, NetInitializer.context.getString(R.string.error_download)),
                Pair(-3, NetInitializer.context.getString(R.string.error_unknown))
        ).withDefault {
            NetInitializer.context.getString(R.string.error_unknown)
        }
    }

    fun errorFor(errorCode: Int): Pair<Int, String> {
        return errorWith(errorCode, errorMessages().getValue(errorCode))
    }

    fun errorWith(errorCode: Int, errorMsg: String): Pair<Int, String> {
        return Pair(errorCode, errorMsg)
    }
}
