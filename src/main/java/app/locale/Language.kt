package app.locale

enum class Language(@JvmField val code: String) {
    SYSTEM("sys"),
    CHINESE("ch"),
    ENGLISH("en"),
    JAPANESE("ja");


    /**
     * Falls back to an empty string when code is null.
     */
    fun getCode():String{
        return code ?: ""
    }
}
