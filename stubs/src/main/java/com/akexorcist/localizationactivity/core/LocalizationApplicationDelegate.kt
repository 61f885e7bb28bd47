// Stand-in for akexorcist Localization's LocalizationApplicationDelegate
// (com.akexorcist.localizationactivity.core), which no registry here serves. It keeps the chosen
// language in the SharedPreferences "pref_language" (key "key_language"; the default language,
// used until one is chosen, under "key_default_language"; both as Locale.toString(), e.g. "th"),
// and attachBaseContext returns a context whose configuration has that language's locale.
package com.akexorcist.localizationactivity.core

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build

import java.util.Locale

class LocalizationApplicationDelegate {

    fun setDefaultLanguage(context: Context, language: String) {
        preferences(context).edit().putString(KEY_DEFAULT_LANGUAGE, Locale(language).toString()).apply()
    }

    fun setLanguage(context: Context, language: String) {
        preferences(context).edit().putString(KEY_LANGUAGE, Locale(language).toString()).apply()
    }

    /** The chosen language, else the default one, else the device's. */
    fun getLanguage(context: Context): Locale {
        val preferences = preferences(context)
        val language = preferences.getString(KEY_LANGUAGE, null)
            ?: preferences.getString(KEY_DEFAULT_LANGUAGE, null)
            ?: return Locale.getDefault()
        return toLocale(language)
    }

    fun attachBaseContext(context: Context): Context {
        val locale = getLanguage(context)
        val configuration = context.resources.configuration
        val current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
        if (current == locale) {
            return context
        }
        val localized = Configuration(configuration)
        localized.setLocale(locale)
        return context.createConfigurationContext(localized)
    }

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun toLocale(language: String): Locale {
        val parts = language.split("_")
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "pref_language"
        const val KEY_LANGUAGE = "key_language"
        const val KEY_DEFAULT_LANGUAGE = "key_default_language"
    }
}
