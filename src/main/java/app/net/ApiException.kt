/*
 * Wraps a failed ApiResult as an unchecked exception that exposes its code and msg. The message
 * property returns the bare msg, while the superclass text reads "HTTP code msg".
 */
package app.net

import java.util.Objects
import app.net.response.ApiResult

class ApiException(
        @Transient
        val result: ApiResult<*>
) : RuntimeException(describe(result)) {
    val code: Int = result.code
    override val message: String = result.msg
    val messageText: String
        get() = message

    companion object {
        private fun describe(result: ApiResult<*>): String {
            Objects.requireNonNull(result, "response == null")
            return "HTTP ${result.code} ${result.msg}"
        }
    }
}
