/*
 * Saves one language code under a fixed key in the default shared preferences and applies it to a
 * Context's resources. On API 24 and up it builds a new configuration context; below that it
 * updates the existing resources in place. onAttach restores the saved or device language, and
 * setLocale both saves and applies.
 */
package th.co.braravia.android.u_tapao.Helper

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

/**
 * Keeps the chosen language in the default preferences and returns contexts whose resources are
 * in that language.
 */
object LocaleHelper {

    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * With nothing saved yet, the device's current default language is used and then saved.
     */
    fun onAttach(context: Context): Context {
        val lang = getPersistedData(context, Locale.getDefault().language)
        return setLocale(context, lang)
    }

    fun setLocale(context: Context, language: String): Context {
        persist(context, language)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, language)
        } else {
            updateResourcesLegacy(context, language)
        }
    }

    private fun getPersistedData(context: Context, defaultLanguage: String): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // getString has a platform type and may yield null for a stored null, so the default is
        // applied again.
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage) ?: defaultLanguage
    }

    private fun persist(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply()
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        // Locale.setDefault changes the JVM-wide default, so later onAttach calls with nothing
        // saved read this language.
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Only the returned context carries the new language; callers must use it in place of the
        // one passed in.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // The same context comes back with its shared Resources already switched, so other holders
        // of those resources see the change as well.
        return context
    }
}
