package app.locale

import androidx.databinding.ViewDataBinding
import com.weldalix.albert.mvicore.base.BaseEmptyViewModel
import com.weldalix.energy.common.base.BaseApplication
import com.weldalix.energy.common.base.LanguageBaseActivity
import host.startApp
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen on the language base, as every screen of the app is; only its base context matters here. */
class LanguageScreen : LanguageBaseActivity<BaseEmptyViewModel, ViewDataBinding>() {
    override fun createViewModel(): BaseEmptyViewModel = object : BaseEmptyViewModel() {}
    override fun getLayoutId(): Int = 0
    override fun initView() {}
}

/** The language saved in the account screen ("sys", "ch", "en", "ja") is the locale of each screen opened after. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "fr-rFR")
class LanguageTest {
    private val app = startApp()

    private fun screenLocale(): Locale =
        Robolectric.buildActivity(LanguageScreen::class.java).get().resources.configuration.locales[0]

    @Test
    fun savedLanguageIsTheLocaleOfEveryScreen() {
        assertEquals(Locale.FRANCE, screenLocale())
        LanguageUtil.saveLanguage(Language.JAPANESE.code)
        assertEquals("ja", screenLocale().language)
        assertEquals("ja", LanguageUtil.getLanguage())
    }

    @Test
    fun savedCodesMapToLocalesAndSysToTheStartupLocale() {
        LanguageUtil.saveLanguage("ch")
        assertEquals(Locale.SIMPLIFIED_CHINESE, screenLocale())
        LanguageUtil.saveLanguage("en")
        assertEquals(Locale.ENGLISH, screenLocale())
        LanguageUtil.saveLanguage("sys")
        assertEquals(Locale.FRANCE, screenLocale())
        assertEquals(Locale.FRANCE, BaseApplication.locale)
    }
}
