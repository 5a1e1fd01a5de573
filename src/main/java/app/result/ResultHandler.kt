package app.result

import app.net.response.ApiResult
import app.net.response.UiState
import app.net.util.ToastUtil
import com.weldalix.albert.mvinet.NetInitializer
import com.weldalix.jallarel.R
import q5.NetRuntime

/**
 * The code of a request the server carried out.
 */
const val SUCCESS = 200

/**
 * The app's own text for the server's error codes.
 */
private val codeMessages = mapOf(
    300 to R.string.error_msg_300,
    303 to R.string.error_msg_303,
    304 to R.string.error_msg_304,
    305 to R.string.error_msg_305,
    306 to R.string.error_msg_306,
    308 to R.string.error_msg_308,
    309 to R.string.error_msg_309,
    310 to R.string.error_msg_310,
    311 to R.string.error_msg_311,
)

/**
 * Success with the success code hands the result to onSuccess. Any other code, or a request that
 * failed, shows its message and hands the code to onError. Loading and completion are ignored.
 */
fun <T> UiState<ApiResult<out T>?>.handle(onError: ((Int) -> Unit)? = null, onSuccess: (T?) -> Unit) {
    val error = when (this) {
        is UiState.SuccessState -> {
            val result = data
            when {
                result == null -> NetRuntime.errorMapper().errorFor(-4)
                result.code == SUCCESS -> return onSuccess(result.result)
                else -> result.code to (codeMessages[result.code]?.let { NetInitializer.context.getString(it) } ?: result.msg)
            }
        }
        is UiState.ErrorState -> error
        else -> null
    } ?: return
    ToastUtil.showToastFor(error.second)
    onError?.invoke(error.first)
}
