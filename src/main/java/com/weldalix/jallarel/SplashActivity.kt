package com.weldalix.jallarel

import android.content.Intent
import android.os.Bundle
import app.user.UserManager
import com.weldalix.jallarel.login.view.LoginActivity
import com.weldalix.jallarel.main.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Launcher: shows the splash theme, then opens the main screen when a user is stored, else the
 * login screen.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = if (UserManager.loginInfo != null) MainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, target))
        finish()
    }
}
