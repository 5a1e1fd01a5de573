/*
 * Base activity that wraps its base context through LanguageUtil.applyLanguage before attaching,
 * so each subclass's resources come from the wrapped context.
 */
package com.weldalix.energy.common.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.locale.LanguageUtil
import com.weldalix.albert.mvicore.base.BaseActivity
import com.weldalix.albert.mvicore.base.BaseViewModel
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState

abstract class LanguageBaseActivity<VM : BaseViewModel<out AccountViewAction, out AccountViewEvent, out AccountViewState>, V : ViewDataBinding> :
    BaseActivity<VM, V>() {
    override fun attachBaseContext(newBase: Context) {
        // Falls back to the original context when applyLanguage returns null, so the superclass
        // never gets null.
        super.attachBaseContext(LanguageUtil.applyLanguage(newBase) ?: newBase)
    }
}
