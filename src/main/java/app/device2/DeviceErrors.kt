/*
 * Holds string labels for the device's ports and outputs plus integer error codes, and maps an
 * error code to a fixed Chinese description. The codes run from 0, meaning no error, upward
 * through input faults and then output faults. describeError is the only method and reads nothing
 * but its error argument.
 */
package app.device2

import android.content.Context

object DeviceErrors {
    // 定义设备相关的常量
    const val USB_PORT1_LABEL = "USB1"
    const val USB_PORT2_LABEL = "USB2"
    const val PD_PORT1_LABEL = "PD1"
    const val PD_PORT2_LABEL = "PD2"
    const val PD_PORT3_LABEL = "PD3"
    const val PD_PORT4_LABEL = "PD4"
    const val DC_LABEL = "DC"
    const val AC_LABEL = "AC"
    const val DC_INPUT_LABEL = "DCInput"
    const val WIRELESS_CHARGING_LABEL = "Wireless Charging"

    // 定义错误码常量
    const val ERROR_CODE_0 = 0 // 没有错误
    const val ERROR_CODE_1 = 1 // 输入过压
    const val ERROR_CODE_2 = 2  // 输入欠压
    const val ERROR_CODE_3 = 3  // 输入过功率
    const val ERROR_CODE_4 = 4  // 输入过流
    const val ERROR_CODE_5 = 5  // 输出过压
    const val ERROR_CODE_6 = 6 // 输出欠压
    const val ERROR_CODE_7 = 7 // 输出过功率
    const val ERROR_CODE_8 = 8  // 输出过流
    const val ERROR_CODE_9 = 9 // 输出短路
    const val ERROR_CODE_10 = 10 // 输出无负载
    const val ERROR_CODE_11 = 11 // 输出多次过载
    const val ERROR_CODE_12 = 12

    // 文本描述方法
    fun describeError(context: Context, error: Int?): String {
        // The when compares against the constants, so null and any Int without a branch here
        // return the unknown-error text.
        return when (error) {
            // Each description is a literal string rather than a string resource.
            ERROR_CODE_0 -> "没有错误" // 没有错误
            ERROR_CODE_1 -> "输入过压" // 输入过压
            ERROR_CODE_2 -> "输入欠压" // 输入欠压
            ERROR_CODE_3 -> "输入过功率" // 输入过功率
            ERROR_CODE_4 -> "输入过流" // 输入过流
            ERROR_CODE_5 -> "输出过压" // 输出过压
            ERROR_CODE_6 -> "输出欠压" // 输出欠压
            ERROR_CODE_7 -> "输出过功率" // 输出过功率
            ERROR_CODE_8 -> "输出过流" // 输出过流
            ERROR_CODE_9 -> "输出短路" // 输出短路
            ERROR_CODE_10 -> "输出无负载" // 输出无负载
            ERROR_CODE_11 -> "输出多次过载" // 输出多次过载
            else -> "未知错误"
        }
    }
}
