package com.renralin.utapao.utils.localization

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate

import java.util.Locale

/**
 * Keeps every screen in the language stored by LocalizationApplicationDelegate. The stored language
 * is applied to the base context, so a change shows only after the activity is recreated.
 */
open class LocalizationActivity : AppCompatActivity() {
    private val localizationDelegate = LocalizationApplicationDelegate()
    private var createdLanguage: Locale? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createdLanguage = getCurrentLanguage()
    }

    override fun onResume() {
        super.onResume()
        // Another screen may have switched the language while this one was in the back stack.
        if (createdLanguage != getCurrentLanguage()) {
            recreate()
        }
    }

    fun getCurrentLanguage(): Locale {
        return localizationDelegate.getLanguage(this)
    }

    /**
     * Stores the language and recreates this activity in it. Choosing the current language does
     * nothing.
     */
    fun setLanguage(language: String) {
        if (getCurrentLanguage().language == Locale(language).language) return
        localizationDelegate.setLanguage(this, language)
        recreate()
    }
}
