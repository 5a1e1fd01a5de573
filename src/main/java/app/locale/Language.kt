/*
 * Supported languages and the short codes that LanguageUtil stores and compares.
 */
package app.locale

enum class Language(@JvmField val code: String) {
    SYSTEM("sys"),
    CHINESE("ch"),
    ENGLISH("en"),
    JAPANESE("ja");


    fun getCode():String{
        return code
    }
}
