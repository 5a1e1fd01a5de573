/*
 * Theme mode built from one flag: implementers supply isNightMode, and mode returns -99 when it is
 * on and -100 when it is off.
 */
package app.theme

interface NightMode : ThemeMode {

    override val mode: Int
        get() {
            return if (isNightMode) {
                MODE_NIGHT_ON
            } else {
                MODE_NIGHT_OFF
            }
        }


    val isNightMode: Boolean

    companion object DEFAULTS {
        const val MODE_NIGHT_OFF = -100
        const val MODE_NIGHT_ON = -99
    }
}
