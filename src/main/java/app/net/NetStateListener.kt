/*
 * Dispatches a UiState to listener callbacks that all default to doing nothing, so implementers
 * override only what they need.
 */
package app.net

import app.net.response.UiState

/**
 * 加载网络数据后统一处理回调
 */
interface NetStateListener {
    fun onSuccess(which: Int, result: Any) {}
    fun onError(which: Int, error: Pair<Int, String>) {}
    fun onLoading(which: Int) {}
    fun onProgress(which: Int, percent: Float) {}
    fun onEmpty(which: Int) {}

    fun <T> handleResult(
            netState: UiState<T>,
            onDataReady: ((T) -> Unit)? = null,
            onPercentChanged: ((Float) -> Unit)? = null,
    ) {
        when (netState) {
            is UiState.InitState -> {}
            is UiState.LoadingState -> onLoading(netState.which)
            is UiState.SuccessState -> {
                netState.data?.let {
                    // A supplied onDataReady replaces onSuccess. Success, error and progress
                    // states whose payload is null are dropped without a callback.
                    onDataReady?.invoke(it) ?: onSuccess(netState.which, it)
                }
            }
            is UiState.ErrorState -> {
                netState.error?.let {
                    onError(netState.which, it)
                }
            }
            is UiState.ProgressState -> {
                netState.percent?.let {
                    onPercentChanged?.invoke(it.toFloat())
                            ?: onProgress(netState.which, it.toFloat())
                }
            }
            is UiState.CompleteState -> {
                // CompleteState is reported through onEmpty. request() in Launch.kt sends
                // CompleteState after every flow ends, so onEmpty fires even after data has
                // arrived.
                onEmpty(netState.which)
            }
        }
    }
}
