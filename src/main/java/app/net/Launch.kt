/*
 * Runs a Flow in a coroutine scope and reports each stage to a callback as UiState values tagged
 * with a caller-chosen which id. For a request it sends LoadingState, then one SuccessState per
 * emitted item, an ErrorState if the flow throws, and CompleteState at the end.
 */
package app.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.json.JSONException
import app.net.response.UiState
import q5.NetRuntime
import retrofit2.HttpException

fun <T> ViewModel.requestViewModelFlow(flow: Flow<T>, which: Int = 0, callback: (UiState<T>) -> Unit) {
    viewModelScope.request(flow, which, callback)
}

/** The same request, called with the view model as the first argument. */
@JvmName("requestFlow")
fun <T> requestViewModelFlow(viewModel: ViewModel, flow: Flow<T>, which: Int = 0, callback: (UiState<T>) -> Unit) =
    viewModel.requestViewModelFlow(flow, which, callback)

fun <T> CoroutineScope.request(flow: Flow<T>, which: Int = 0, callback: (UiState<T>) -> Unit) {
    // The offline check runs before anything is launched, so an offline request gets only
    // ErrorState(-1), with no LoadingState or CompleteState.
    if (!NetRuntime.networkMonitor().isNetworkAvailable()) {
        callback(UiState.ErrorState(which, NetRuntime.errorMapper().errorFor(-1)))
        return
    }

    callback(UiState.LoadingState(which))

    launch {
        flow.catch { e ->
            XLog.e("Exception", e)
            val errorMapper = NetRuntime.errorMapper()
            // Connection, timeout and JSON failures collapse to -2. HTTP and API errors keep their
            // own code and text. Anything else uses -3, with its message when it has one.
            val error = when (e) {
                is ConnectException, is SocketTimeoutException, is JSONException, is TimeoutException -> {
                    errorMapper.errorFor(-2)
                }
                is HttpException -> {
                    errorMapper.errorWith(e.code(), e.message())
                }
                is ApiException -> {
                    errorMapper.errorWith(e.code, e.messageText)
                }
                else -> {
                    e.message?.let { errorMapper.errorWith(-3, it) }
                            ?: errorMapper.errorFor(-3)
                }
            }

            callback(UiState.ErrorState(which, error))
        }.onCompletion {
            // onCompletion sits after catch, so CompleteState follows an ErrorState as well as a
            // normal finish.
            callback(UiState.CompleteState(which))
        }.collect {
            callback(UiState.SuccessState(which, it))
        }
    }
}
