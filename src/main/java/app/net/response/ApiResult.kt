/*
 * Pairs a status code and message, both with defaults, with a nullable payload; toString labels it
 * BaseResponse.
 */
package app.net.response

data class ApiResult<T>(
    val code: Int = 0,
    val msg: String = "",
    val result: T?,
) {
    override fun toString(): String = "BaseResponse(code=$code, msg=$msg, result=$result)"
}
