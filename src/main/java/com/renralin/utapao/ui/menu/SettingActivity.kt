/*
 * Shows the app's settings screen: a preference fragment with switches for data privacy,
 * notifications and biometric login, plus an entry that opens the change-PIN flow. Each onResume
 * replaces the fragment, so every switch is rebuilt from the stored values. The fragment reads and
 * writes through BaseActivity helpers: system preferences for data privacy, user preferences for
 * notifications and biometrics, and login preferences for the PIN. Turning the biometric switch on
 * or off also rebuilds and saves a RememberLogin record.
 */
package com.renralin.utapao.ui.menu

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.RememberLogin
import com.renralin.utapao.ui.register.RegisterSetupPINActivity
import com.renralin.utapao.utils.BiometricUtil
import com.renralin.utapao.utils.listener.OnDialogCallbackListener

class SettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seting)
        findViewById<ImageView>(R.id.btnHeadBack).setOnClickListener { onBackPressed() }
    }

    /**
     * Runs on first show and on every return, including coming back from the system notification
     * settings opened below.
     */
    override fun onResume() {
        super.onResume()
        // Turn the stored notification setting off when the system has notifications disabled
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            setSharePreUser(this, "SettingDataPrivacy", false)
        }
        // The fragment is rebuilt here rather than in onCreate so its switches re-read the stored
        // values and the current system notification state. Using replace keeps only one copy in
        // the container, however often onResume runs.
        supportFragmentManager.beginTransaction()
            .replace(th.co.braravia.android.u_tapao.R.id.blockMain, MySettingsFragment())
            .commit()
    }

    /**
     * A nested class rather than an inner one, so it has no hidden reference to the activity and
     * can be recreated through its no-argument constructor.
     */
    class MySettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.setting_reference, rootKey)

            // Saves to and reads from system preferences, not user preferences, defaulting to on
            // when nothing is stored.
            findPreference<SwitchPreferenceCompat>("data_privacy")?.apply {
                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { preference, newValue ->
                        (activity as BaseActivity).setSharePreSystem(
                            (activity as BaseActivity),
                            "SettingDataPrivacy",
                            newValue as Boolean
                        )
                        // Returning true accepts the change, so the switch shows the new state as
                        // well as the copy saved above.
                        true
                    }
                // Setting isChecked in code does not run the change listener, so this only syncs
                // the switch with the stored value.
                isChecked = ((activity as BaseActivity).getSharePreSystem(
                    (activity as BaseActivity),
                    "SettingDataPrivacy",
                    true
                ))
            }

            findPreference<SwitchPreferenceCompat>("notifications")?.apply {
                // Read once when the preferences are built. Because the fragment is rebuilt on
                // each resume, it reflects the system state at the last resume.
                val deviceEnabled =
                    NotificationManagerCompat.from((activity as BaseActivity)).areNotificationsEnabled()
                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { preference, newValue ->
                        if ((newValue as Boolean) && deviceEnabled) {
                            (activity as BaseActivity).setSharePreUser(
                                (activity as BaseActivity),
                                "SettingDataPrivacy",
                                true
                            )
                        } else if (!newValue) {
                            (activity as BaseActivity).setSharePreUser(
                                (activity as BaseActivity),
                                "SettingDataPrivacy",
                                false
                            )
                        } else {
                            // Confirming stores true and sends the user to system settings.
                            // Cancelling turns the switch back off.
                            val listener = object : OnDialogCallbackListener {
                                override fun onSubmit() {
                                    (activity as BaseActivity).setSharePreUser(
                                        (activity as BaseActivity),
                                        "SettingDataPrivacy",
                                        true
                                    )

                                    // This action, with EXTRA_APP_PACKAGE set to this app's
                                    // package, opens the notification page for this app.
                                    val settingsIntent =
                                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                    settingsIntent.putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        (activity as BaseActivity).packageName
                                    )

                                    startActivity(settingsIntent)
                                }

                                // Assigning isChecked here does not call the change listener
                                // again, so there is no loop.
                                override fun onCancel() {
                                    isChecked = false
                                    (activity as BaseActivity).setSharePreUser(
                                        (activity as BaseActivity),
                                        "SettingDataPrivacy",
                                        false
                                    )
                                }
                            }
                            (activity as BaseActivity).showDialogConfirm(
                                listener,
                                getString(R.string.notification_off_alert2),
                                getString(R.string.no),
                                getString(R.string.yes)
                            )
                        }
                        // True is returned even when the dialog is shown, so the switch shows on
                        // until the user cancels.
                        true
                    }

                // Defaults to on when nothing is stored. onResume has already stored false if the
                // system blocks notifications.
                isChecked = ((activity as BaseActivity).getSharePreUser(
                    (activity as BaseActivity),
                    "SettingDataPrivacy",
                    true
                ))
            }

            // Read before the touch switch is set up. Only the string "yes" counts as enabled; an
            // empty default or "no" leaves the switch off.
            val sharePreBiometric = (activity as BaseActivity).getSharePreUser(
                (activity as BaseActivity),
                "SettingBiometricAuthen",
                ""
            ).toString() //ต้องมา get ค่า ข้างบน
            findPreference<SwitchPreferenceCompat>("touch")?.apply {
                // Show and enable the switch only when biometrics are available
                if (BiometricUtil.isBiometricReady(activity as BaseActivity)) {
                    isVisible = true
                    isEnabled = true
                    isChecked = if (sharePreBiometric == "yes") true else false
                }
                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { preference, newValue ->
                        val checkValue = if (newValue as Boolean) "yes" else "no"
                        (activity as BaseActivity).setSharePreUser(
                            (activity as BaseActivity),
                            "SettingBiometricAuthen",
                            checkValue
                        )

                        // User ID and PIN are read as stored, and become empty strings when
                        // missing, before being packed into RememberLogin with the new "yes"/"no"
                        // flag.
                        val userId =
                            (activity as BaseActivity).getSharePreUser(
                                (activity as BaseActivity),
                                "UserID",
                                ""
                            ).toString()
                        val plainPin =
                            (activity as BaseActivity).getSharePreLogin(
                                (activity as BaseActivity),
                                "UserPIN",
                                ""
                            ).toString()
                        val rememberLogin =
                            RememberLogin(
                                userId,
                                plainPin,
                                checkValue
                            )

                        (activity as BaseActivity).setRememberPIN(
                            (activity as BaseActivity),
                            rememberLogin
                        )
                        true
                    }
            }

            // Opens the PIN setup screen in change mode, passing the title and otpType values
            // through the bundle.
            findPreference<Preference>("change_pin")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    val bundle = Bundle()
                    bundle.putString("isTitleMenu", getString(R.string.title_pin))
                    bundle.putString("otpType", "CHANGE_PIN")
                    (activity as BaseActivity).openActivityWithBundle(
                        RegisterSetupPINActivity::class.java,
                        bundle
                    )
                    // Returning true marks the click as handled.
                    true
                }
            }
        }
    }
}
