/*
 * Each subclass fills only the base field it needs: data for success, the code and message pair
 * for error, percent for progress. which is passed through unchanged so callers can tell
 * concurrent requests apart. Since T is covariant, a state of a subtype can stand in for a state
 * of its supertype.
 */
package app.net.response

/**
 * 几种常用的UI状态
 */
sealed class UiState<out T>(
    val which: Int = 0,
    val data: T? = null,
    val error: Pair<Int, String>? = null,
    val percent: Float? = null,

    ) {
    class InitState<T>(which: Int = 0) : UiState<T>(which)               //初始状态
    class LoadingState<T>(which: Int = 0) : UiState<T>(which)            //加载中状态
    class SuccessState<T>(which: Int = 0, data: T) : UiState<T>(which, data)   //请求成功状态
    class ErrorState<T>(which: Int = 0, error: Pair<Int, String>) : UiState<T>(which, null, error)   //请求错误状态
    class ProgressState<T>(which: Int = 0, percent: Float) : UiState<T>(which, percent = percent)         //进度条状态
    class CompleteState<T>(which: Int = 0) : UiState<T>(which)           //完成状态


    /**
     * The when is exhaustive over the sealed subclasses; for example, ProgressState with percent
     * 50f prints "Complete = 50.0%".
     */
    override fun toString(): String =
        when (this) {
            is SuccessState -> "Success[data = $data]"
            is ErrorState -> "Error[exception = ${error?.first} ${error?.second}]"
            is LoadingState -> "Loading"
            is CompleteState -> "Complete"
            is InitState -> "Init"
            is ProgressState -> "Complete = ${percent}%"
        }

}
