/*
 * Stateless helpers that check whether Bluetooth is present and on, and turn a minute count into a
 * localized days-and-hours or hours-and-minutes string.
 */
package app.device2

import android.bluetooth.BluetoothManager
import android.content.Context
import android.widget.Toast

import com.weldalix.energy.devicemoudle.R

object BluetoothHelper {

    fun isBluetoothEnabled(context: Context): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // 检查蓝牙适配器是否为null
        if (bluetoothAdapter == null) {
            // With no adapter the toast shows and the method then returns false.
            Toast.makeText(context, context.getString(R.string.device_not_support), Toast.LENGTH_SHORT)
                .show() // 设备不支持蓝牙
        }
        // 检查蓝牙是否开启
        return bluetoothAdapter?.isEnabled == true
    }

    fun formatRemainingTime(context: Context, remainingTimeInMinutes: Int): String {
        return when {

            // Example: 1500 minutes gives 1 day and (1500 - 1440) / 60 = 1 hour; leftover minutes
            // are dropped.
            remainingTimeInMinutes > 1439 -> {
                val days = remainingTimeInMinutes / 1440
                val hours = (remainingTimeInMinutes - days * 1440) / 60
                "$days${context.getString(R.string.device_day)}$hours${context.getString(R.string.device_hours)}"

            }
            // Example: 125 minutes gives 2 hours and 5 minutes.
            remainingTimeInMinutes > 59 -> {
                val hours = remainingTimeInMinutes / 60
                val minutes = remainingTimeInMinutes % 60
                "$hours${context.getString(R.string.device_hours)}$minutes${
                    context.getString(
                        R.string.device_minute
                    )
                }"
            }
            else -> {
                // Values under 60 pass through unchanged, so 45 gives 45 minutes.
                val minutes = remainingTimeInMinutes % 60
                "${minutes}${context.getString(R.string.device_minute)}"
            }
        }
    }
}
