package com.weldalix.energy.devicemoudle.data.entity

/**
 * Real-time data: the 24 registers read from 0x001C. deviceId is the device's MAC address.
 */
data class RealTimeBean(
    var deviceId: String? = null,
    var batteryLevel: Int? = 0,//电量 %
    var remainingTime: Int? = 0,//可用时间 分钟
    var chargeTime: Int? = 0,//充满时间 分钟
    var outputPower: Int? = 0,//总输出功率 W
    var dcInputPower: Int? = 0,//DC输入功率 W
    var usbAPower: Int? = 0,//高字节A1 低字节A2 W
    var typeCPower: Int? = 0,//高字节C1 低字节C2 W，负数为输入
    var dcOutputPower: Int? = 0,//DC输出 W (mini：高字节C3 低字节C4)
    var acOutputPower: Int? = 0,//AC输出 W
    var state1: State1Bean? = null,
    var state2: State2Bean? = null,
    var state3: State3Bean? = null
) {
    companion object {
        /**
         * [ascii] holds the registers as 4 hex digits each (anything after the 24th, such as the
         * LRC, is ignored). Returns null when it is shorter or not hex; the device id comes from
         * [prev].
         */
        fun parse(ascii: String?, prev: RealTimeBean?): RealTimeBean? {
            if (ascii == null || ascii.length < 96) return null
            val r = try {
                IntArray(24) { ascii.substring(it * 4, it * 4 + 4).toInt(16) }
            } catch (t: Throwable) {
                return null
            }
            return RealTimeBean(
                prev?.deviceId, r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8],
                State1Bean.fromRawValue(r[9] shl 16 or r[10]),
                State2Bean.fromRawValue(r[11] shl 16 or r[12]),
                State3Bean.fromRawValue(r[13])
            )
        }
    }
}
