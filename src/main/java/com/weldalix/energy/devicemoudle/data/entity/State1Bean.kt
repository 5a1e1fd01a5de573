package com.weldalix.energy.devicemoudle.data.entity

/**
 * First status word of the real-time data: port errors in the low half, switches and modes in the
 * high half.
 */
data class State1Bean(
    var usb1: Int? = 0,//USB1异常 0：正常 非0：异常
    var usb2: Int? = 0,//USB2异常
    var pd1: Int? = 0,//PD1异常
    var pd2: Int? = 0,//PD2异常
    var outputSwitch: Int? = 0,//输出接口开关
    var dcSwitch: Int? = 0,//DC开关
    var acSwitch: Int? = 0,//AC开关
    var ambientLight: Int? = 0,//环境灯开关
    var flashlightMode: Int? = 0,//手电筒 0：关 1~4
    var chargeType: Int? = 0,//充电类型 1：适配器 2：太阳能 3：车充
    var flashIndex: Int? = 0//环境灯闪烁 0：不闪 1：慢闪 2：快闪
) {
    companion object {
        /**
         * Returns null for a null input.
         */
        fun fromRawValue(rawValue: Int?): State1Bean? {
            if (rawValue == null) return null
            return State1Bean(
                (rawValue ushr 0) and 0xF,//0~3
                (rawValue ushr 4) and 0xF,//4~7
                (rawValue ushr 8) and 0xF,//8~11
                (rawValue ushr 12) and 0xF,//12~15
                (rawValue ushr 16) and 0x1,//16
                (rawValue ushr 17) and 0x1,//17
                (rawValue ushr 18) and 0x1,//18
                (rawValue ushr 19) and 0x1,//19
                (rawValue ushr 20) and 0x7,//20~22
                (rawValue ushr 23) and 0x3,//23~24
                (rawValue ushr 25) and 0x3//25~26
            )
        }
    }
}
