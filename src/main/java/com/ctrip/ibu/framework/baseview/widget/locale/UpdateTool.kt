/*
 * Lets a screen ask the user to switch the app's currency or locale, then applies the switch and
 * reports the outcome through optional callbacks. Both public switch methods first check the
 * target, then build a confirmation dialog from localized strings. On confirm, the currency is set
 * at once, while a locale goes through updateLocale. updateLocale shows a blocking loading dialog
 * and calls downloadSharkDB. That method fetches the translation database when it is not ready,
 * then the dynamic module for the locale, and only then is the new locale made current. A failed
 * database download opens a retry dialog that starts updateLocale again.
 */
package com.ctrip.ibu.framework.baseview.widget.locale

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.dynamicbase.google.DynamicUtil
import com.ctrip.dynamicbase.google.OnModuleDownloadListener
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog
import com.ctrip.ibu.framework.common.shark.SharkDownloadStatus
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent
import com.ctrip.ibu.localization.site.IBUCountryManager
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.utility.ContextHolder
import com.eltatro.train.R
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialog
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import kotlin.jvm.JvmStatic

object UpdateTool {

    const val SUCCESS = "0"

    /**
     * Passed to onFail when the requested target equals the current one or cannot be resolved.
     */
    const val ILLEGAL_ARGUMENT = "1"

    /**
     * Passed to onFail when the module install fails or when the user gives up after a failed
     * download.
     */
    const val INSTALL_FAIL = "2"

    /**
     * Passed to onFail when the user taps the negative button or when the dialog's trailing
     * handler runs.
     */
    const val CANCEL = "-1"

    /**
     * Asks to switch to currencyCode and, on confirmation, sets it as current, passing the
     * previous currency as the second argument to setCurrency. The match is case-insensitive, so
     * "usd" against a current "USD" reports ILLEGAL_ARGUMENT without showing anything, as does an
     * unknown code. When message is null or empty, the text is the localized switch description
     * filled with the currency's localized name.
     */
    @JvmStatic
    fun changeCurrency(
            fragmentActivity: FragmentActivity,
            currencyCode: String,
            message: CharSequence? = null,
            source: String?,
            onSuccess: (() -> Unit)? = null,
            onFail: ((type: String) -> Unit)? = null) {
        val currentCurrency = IBUCurrencyManager.getInstance().currentCurrency
        if (currencyCode.equals(currentCurrency.name, ignoreCase = true)) {
            onFail?.invoke(ILLEGAL_ARGUMENT)
            return
        }

        val targetCurrency = IBUCurrencyManager.getInstance().getIBUCurrencyByName(IBUCurrencyManager.getInstance().allCurrency, currencyCode)
                ?: run {
                    onFail?.invoke(ILLEGAL_ARGUMENT)
                    return
                }

        val name = Shark.getString(targetCurrency.sharkKey)
        val finalMessage = if (message.isNullOrEmpty()) {
            Shark.getStringWithAppid(fragmentActivity.getString(R.string.tripkit_shark_app_id),
                    fragmentActivity.getString(R.string.key_pop_up_switch_currency_desc), name)
        } else {
            message
        }

        val yesString = Shark.getStringWithAppid(fragmentActivity.getString(R.string.tripkit_shark_app_id),
                fragmentActivity.getString(R.string.key_pop_up_switch_currency_yes))
        val noString = Shark.getStringWithAppid(fragmentActivity.getString(R.string.tripkit_shark_app_id),
                fragmentActivity.getString(R.string.key_pop_up_switch_currency_no))

        // With isMCDAutoTest set, the switch is applied immediately with no dialog and is traced
        // as a "yes" click.
        if (ContextHolder.isMCDAutoTest) {
            IBUCurrencyManager.getInstance().setCurrency(targetCurrency, currentCurrency)
            onSuccess?.invoke()
            UbtUtil.trace("ibu_pub_app_switch_currency_component_click",
                    mapOf("moduleName" to (source ?: ""), "clicktype" to "yes"))
        } else {
            // Each button handler applies or rejects the switch, dismisses the fragment, then
            // traces the click with the source, using an empty module name when source is null.
            val dialog = DialogFragmentForUpdate.newDialog(finalMessage,
                    yesString to { fragment ->
                        IBUCurrencyManager.getInstance().setCurrency(targetCurrency, currentCurrency)
                        onSuccess?.invoke()
                        fragment.dismiss()
                        UbtUtil.trace("ibu_pub_app_switch_currency_component_click",
                                mapOf("moduleName" to (source ?: ""), "clicktype" to "yes"))
                    },
                    noString to { fragment ->
                        onFail?.invoke(CANCEL)
                        fragment.dismiss()
                        UbtUtil.trace("ibu_pub_app_switch_currency_component_click",
                                mapOf("moduleName" to (source ?: ""), "clicktype" to "no"))
                    }
            ) {
                onFail?.invoke(CANCEL)
            }

            // The dialog is shown on the UI thread. If the activity is already finishing, nothing
            // is shown and neither callback runs. showNow commits the fragment synchronously
            // before the exposure is traced.
            fragmentActivity.runOnUiThread(object : Runnable {
                override fun run() {
                    if (fragmentActivity.isFinishing) {
                        return
                    }
                    dialog.showNow(fragmentActivity.supportFragmentManager, null)
                    UbtUtil.trace("ibu_pub_app_switch_currency_component_exposure",
                            mapOf("moduleName" to (source ?: "")))
                }
            })
        }
    }

    /**
     * Asks to switch to the given locale. Hyphens become underscores first, so "en-US" is compared
     * and looked up as "en_US". A code equal to the current one, or one that cannot be resolved,
     * gives ILLEGAL_ARGUMENT with an exception saying why. The locale's country must also have a
     * name, which fills the default message. Confirming does not succeed at once: onSuccess runs
     * only after updateLocale has finished the download and install.
     */
    @JvmStatic
    fun changeLocale(
            fragmentActivity: FragmentActivity,
            locale: String,
            message: CharSequence? = null,
            source: String?,
            onSuccess: (() -> Unit)? = null,
            onFail: ((type: String, exception: Throwable?) -> Unit)? = null) {
        val l = locale.replace("-", "_")
        val currentLocaleCode = IBULocaleManager.getInstance().currentLocale.locale
        if (currentLocaleCode == l) {
            onFail?.invoke(ILLEGAL_ARGUMENT, RuntimeException("current locale is already $currentLocaleCode"))
            return
        }

        val targetLocale = IBULocaleManager.getInstance().getIBULocale(l) ?: run {
            onFail?.invoke(ILLEGAL_ARGUMENT, IllegalArgumentException("unsupprted locale: $locale"))
            return
        }
        val country = IBUCountryManager.get().getCountryName(targetLocale.countryCode) ?: run {
            onFail?.invoke(ILLEGAL_ARGUMENT, IllegalArgumentException("unsupprted locale: $locale"))
            return
        }

        val finalMessage =
                if (message.isNullOrEmpty()) Shark.getStringWithAppid(fragmentActivity.getString(R.string.tripkit_shark_app_id),
                        fragmentActivity.getString(R.string.key_pop_up_switch_locale_desc), country)
                else message
        val yesString = Shark.getStringWithAppid(fragmentActivity.getString(R.string.tripkit_shark_app_id),
                fragmentActivity.getString(R.string.key_pop_up_switch_locale_yes))
        val noString = Shark.getStringWithAppid(fragmentActivity.getString(R.string.tripkit_shark_app_id),
                fragmentActivity.getString(R.string.key_pop_up_switch_locale_no))

        // Same auto-test bypass as for currency, but the switch still goes through the
        // asynchronous download path.
        if (ContextHolder.isMCDAutoTest) {
            updateLocale(fragmentActivity, targetLocale, onSuccess, onFail)
            UbtUtil.trace("ibu_pub_app_switch_locale_component_click",
                    mapOf("moduleName" to (source ?: ""), "clicktype" to "yes"))
        } else {
            val dialog = DialogFragmentForUpdate.newDialog(finalMessage,
                    yesString to { fragment ->
                        updateLocale(fragmentActivity, targetLocale, onSuccess, onFail)
                        fragment.dismiss()
                        UbtUtil.trace("ibu_pub_app_switch_locale_component_click",
                                mapOf("moduleName" to (source ?: ""), "clicktype" to "yes"))
                    }, noString to { fragment ->
                onFail?.invoke(CANCEL, null)
                fragment.dismiss()
                UbtUtil.trace("ibu_pub_app_switch_locale_component_click",
                        mapOf("moduleName" to (source ?: ""), "clicktype" to "no"))
            }
            ) {
                onFail?.invoke(CANCEL, null)
            }

            // As in changeCurrency, a finishing activity gets no dialog and no callback.
            fragmentActivity.runOnUiThread(object : Runnable {
                override fun run() {
                    if (fragmentActivity.isFinishing) {
                        return
                    }
                    dialog.showNow(fragmentActivity.supportFragmentManager, null)
                    UbtUtil.trace("ibu_pub_app_switch_locale_component_exposure",
                            mapOf("moduleName" to (source ?: "")))
                }
            })
        }
    }

    /**
     * Makes the translations for a language and country available and reports progress through
     * callback. The locale comes from UserLocale.generateLocale. With fullMatch, the result must
     * keep the requested country: asking for "fr" with "CA" and getting a locale whose countryCode
     * is "FR" reports onUnknownLocale. That path returns before onStart, so it gets no onEnd.
     * Every other path calls onStart first.
     */
    @JvmStatic
    fun downloadSharkDB(
            context: Activity,
            languageCode: String,
            countryCode: String,
            fullMatch: Boolean = false,
            callback: InstallLocaleCallback? = null) {
        val locale = UserLocale.generateLocale(languageCode, countryCode)

        if (locale == null || (fullMatch && !countryCode.equals(locale.countryCode, ignoreCase = true))) {
            callback?.onUnknownLocale()
            return
        }

        val listener = object : OnModuleDownloadListener {
            override fun onInstallSuccess() {
                callback?.onInstallSuccess(locale)
                callback?.onEnd()
            }

            override fun onInstallFailed() {
                callback?.onInstallFailed(locale)
                callback?.onEnd()
            }
        }
        callback?.onStart()
        // When base translations already exist, only the dynamic module is fetched. Otherwise the
        // database comes first, and the shared SharkDownloadStatus moves to DOWNLOADING, then to
        // READY or FAILED.
        if (SharkDBDownloadComponent.isBaseTranslationReady(locale)) {
            DynamicUtil.downloadDynamicModule(context, locale, countryCode, listener)
        } else {
            SharkDownloadStatus.changeStatus(SharkDownloadStatus.Status.DOWNLOADING)
            SharkDBDownloadComponent.downloadDB(locale, 25000L, "settings", object : SharkDBDownloadComponent.OnDBDownloadListener {
                override fun onDBDownloadFailed(error: SharkDBDownloadComponent.DBDownloadError, msg: String?) {
                    val dic = HashMap<String, Any>()
                    dic["name"] = error.name
                    dic["message"] = msg ?: ""
                    UbtUtil.trace("key.selecet.language.failed", dic)

                    SharkDownloadStatus.changeStatus(SharkDownloadStatus.Status.FAILED)

                    // A database failure ends here: the dynamic module is not requested, and onEnd
                    // follows onDownloadFailed directly.
                    callback?.onDownloadFailed(error, msg, locale)
                    callback?.onEnd()
                }

                override fun onDBDownloadSuccess(isInstalled: Boolean) {
                    SharkDownloadStatus.changeStatus(SharkDownloadStatus.Status.READY)

                    val dic = HashMap<String, Any>()
                    dic["language"] = locale.lauangeCode
                    dic["country"] = locale.countryCode
                    UbtUtil.trace("select_language_download_shark_success", dic)

                    // onDownloadSuccess fires before the module request, and onEnd waits for the
                    // module listener's install result.
                    callback?.onDownloadSuccess()
                    DynamicUtil.downloadDynamicModule(context, locale, countryCode, listener)
                }
            })
        }
    }

    /**
     * Shown after a failed database download. It cannot be cancelled, so the user must either
     * retry, which re-runs updateLocale with a new loading dialog, or give up, which reports
     * INSTALL_FAIL.
     */
    private fun showRetryDialog(
            context: Activity,
            locale: IBULocale,
            onSuccess: (() -> Unit)?,
            onFail: ((type: String, exception: Throwable?) -> Unit)?) {
        val config = IBUDialogConfig()
        config.cancelable = false
        config.message = TripKitI18NUtil.getString(R.string.key_language_selecte_download_failed)
        config.textPositive = TripKitI18NUtil.getString(R.string.key_language_selecte_download_yes)
        config.textPositiveListener = IBUDialogInterface.TextOnClickListener {
            updateLocale(context, locale, onSuccess, onFail)
        }
        config.textNegative = TripKitI18NUtil.getString(R.string.key_language_selecte_download_no)
        config.textNegativeListener = IBUDialogInterface.TextOnClickListener {
            onFail?.invoke(INSTALL_FAIL, RuntimeException("download failed"))
        }

        IBUDialog(context, config).show()
    }

    /**
     * Applies a locale once its translations are in place. A non-cancelable loading dialog blocks
     * the screen, and each of the four callbacks below dismisses it. fullMatch is true, so a
     * generated locale whose country differs from the requested one counts as unknown.
     */
    private fun updateLocale(
            context: Activity,
            locale: IBULocale,
            onSuccess: (() -> Unit)? = null,
            onFail: ((type: String, exception: Throwable?) -> Unit)? = null) {
        val dialog: IBULoadingDialog = IBULoadingDialog.Builder(context).create()
        dialog.setCancelable(false)
        dialog.setOnCancelListener(null)
        dialog.show()

        downloadSharkDB(context, locale.lauangeCode, locale.countryCode, true, object : InstallLocaleCallback {
            // This locale is the one downloadSharkDB generated, and it is the one the retry dialog
            // retries with.
            override fun onDownloadFailed(error: SharkDBDownloadComponent.DBDownloadError, msg: String?, locale: IBULocale) {
                dialog.dismiss()
                showRetryDialog(context, locale, onSuccess, onFail)
            }

            override fun onInstallFailed(locale: IBULocale) {
                dialog.dismiss()
                onFail?.invoke(INSTALL_FAIL, RuntimeException("install aab failed"))
            }

            override fun onInstallSuccess(locale: IBULocale) {
                // The stored country code changes only when it differs from the locale's and that
                // country has a known name. The locale is then made current before onSuccess runs.
                if (IBUCountryManager.get().getSettingCountryCode(context) != locale.countryCode &&
                        IBUCountryManager.get().getCountryName(locale.countryCode) != null) {
                    IBUCountryManager.get().setCountryCode(context, locale.countryCode)
                }
                IBULocaleManager.getInstance().setCurrentLocale(locale)
                dialog.dismiss()
                onSuccess?.invoke()
            }

            override fun onUnknownLocale() {
                dialog.dismiss()
                onFail?.invoke(ILLEGAL_ARGUMENT, RuntimeException("change locale failed: unknown locale"))
            }
        })
    }
}
