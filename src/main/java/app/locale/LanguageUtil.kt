/*
 * Stores a chosen language code through the string() delegate and applies it to Android contexts.
 * applyLanguage wraps a context in a locale-specific configuration on API 24 and above.
 * changeLanguage instead rewrites the given context's resources configuration in place. Both
 * resolve codes through getLocale, which falls back to BaseApplication.locale for unknown codes.
 */
package app.locale

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import app.mmkv.MmkvProvider
import app.mmkv.string
import com.weldalix.energy.common.base.BaseApplication
import java.util.Locale

object LanguageUtil:MmkvProvider {


    private var energyLanguage: String? by string()

    fun getLanguage(): String? {
        return energyLanguage
    }

    fun saveLanguage(lan: String?) {
        energyLanguage = lan
    }

    /**
     * 适配语言设置
     */
    fun applyLanguage(context: Context?): Context? {
        var newContext = context
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24+, a null or empty saved code leaves the context as it is. Below API 24 the
            // context is always returned unchanged.
            if (TextUtils.isEmpty(getLanguage())) {
                return newContext
            }
            newContext = createLocaleContext(context, getLanguage()!!)
        }
        return newContext
    }

    /**
     * 更改语言设置
     */
    fun changeLanguage(context: Context, newLanguage: String) {
        if (TextUtils.isEmpty(newLanguage)) {
            return
        }

        val resources = context.resources
        val configuration = resources.configuration
        // The shared Resources object is modified directly instead of a new context being created.
        // An empty code returns before anything changes.
        configuration.setLocale(getLocale(context, newLanguage))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }


    private fun getLocale(context: Context, language: String): Locale {
        return if (language == Language.CHINESE.getCode()) {
            Locale.SIMPLIFIED_CHINESE
        } else if (language == Language.ENGLISH.getCode()) {
            Locale.ENGLISH
        } else if (language == Language.JAPANESE.getCode()) {
            Locale.forLanguageTag(language)
        } else {
            // Any other code, including sys for SYSTEM, falls back to BaseApplication.locale.
            BaseApplication.locale
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun createLocaleContext(context: Context?, language: String): Context? {
        val resources = context?.resources
        // The non-null assertion throws if a null context reaches this method.
        val locale = getLocale(context!!, language)
        val configuration = resources?.configuration
        configuration?.setLocale(locale)
        configuration?.setLocales(LocaleList(locale))
        // Returns a new context built from the altered configuration, or null when resources were
        // null.
        return configuration?.let { context.createConfigurationContext(it) }
    }

    const val TAG = "LanguageUtil"
}
