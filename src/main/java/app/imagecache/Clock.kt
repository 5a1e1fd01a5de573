package app.imagecache

object Clock {
    /**
     * Replaceable so tests can pin now with setFixedTime; useSystemClock restores the default.
     */
    private var nowFunction: () -> Long = System::currentTimeMillis

    val now: Long
        get() = nowFunction()

    fun useSystemClock() {
        nowFunction = System::currentTimeMillis
    }

    /** Makes [now] return [millis] until [useSystemClock] is called. */
    fun setFixedTime(millis: Long) {
        nowFunction = { millis }
    }
}
