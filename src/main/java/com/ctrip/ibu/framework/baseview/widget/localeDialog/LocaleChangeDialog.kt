/*
 * Shows a full-screen dialog that cannot be cancelled and announces a locale change while waiting
 * on LocaleChangeHelper's shared download state. onCreate applies the style, onCreateView inflates
 * and binds the layout, onCreateDialog drops the title and blocks cancelling, and onStart
 * stretches a transparent window over the screen. onViewCreated fills the texts from Shark, shows
 * a loading button and observes the download state. Once a finished state carrying a locale
 * arrives, it stops the loading, hands the save step to doOnLifecycle and enables the taps that
 * dismiss.
 */
package com.ctrip.ibu.framework.baseview.widget.localeDialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.WindowCompat
import androidx.lifecycle.distinctUntilChanged
import com.ctrip.ibu.framework.baseview.widget.tools.traceWithLog
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBUCountryManager
import com.ctrip.ibu.tripuikit.databinding.MyctripDialogLocaleChangeDialogBinding
import com.eltatro.train.R

class LocaleChangeDialog : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var binding: MyctripDialogLocaleChangeDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LocaleChangeDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.myctrip_dialog_locale_change_dialog, container, false)
        binding = MyctripDialogLocaleChangeDialogBinding.bind(root)
        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with setCanceledOnTouchOutside(false), back presses and outside taps cannot
        // cancel it, so only the dismiss() calls set up below close the dialog.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let {
            // Passing false lets the content draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        traceWithLog("ibu_pub_app_langswitch_pop_exposure", mapOf())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.run {
                // A transparent, full-screen window lets the root container cover the whole
                // screen, so a tap outside dialogWindow lands on localeChangeContainer.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The button stays in its loading state until a state that is no longer Loading and
            // carries a locale arrives.
            gotItButton.loading()
            // distinctUntilChanged drops repeated equal (status, locale) pairs, so the same result
            // does not register the save step twice. Observing on viewLifecycleOwner ties the
            // observer to the view's life.
            LocaleChangeHelper.downLoadState.distinctUntilChanged().observe(viewLifecycleOwner) {
                val (status, locale) = it
                // A state with no locale is ignored entirely, so the button keeps loading and no
                // dismiss listeners exist yet.
                if (locale == null) return@observe
                if (status == LocaleChangeHelper.LoadState.Loading) {
                    return@observe
                } else {
                    gotItButton.restore()
                }
                // Both branches save the chosen locale. Any state other than LoadSuccess also sets
                // the country code from the locale, for example after a failed download.
                viewLifecycleOwner.lifecycle.doOnLifecycle {
                    when {
                        status == LocaleChangeHelper.LoadState.LoadSuccess -> {
                            context?.let { ctx ->
                                LocaleChangeHelper.saveLocaleAndFinish(ctx, locale)
                            }
                        }
                        else -> {
                            context?.let { ctx ->
                                LocaleChangeHelper.saveLocaleAndFinish(ctx, locale)
                                IBUCountryManager.get().setCountryCode(context, locale.countryCode)
                            }
                        }
                    }
                    // This trace is sent inside the same lifecycle block, after the save step.
                    traceWithLog("ibu_pub_app_langswitch_pop_click", mapOf())
                }
                // The click listeners are only set once a finished state has arrived, so the
                // dialog cannot be closed before then. This empty listener consumes taps on the
                // card so that they never reach localeChangeContainer.
                dialogWindow.setOnClickListener {
                    // prevent event bubbling
                }
                localeChangeContainer.setOnClickListener {
                    dismiss()
                }
                gotItButton.setOnClickListener {
                    dismiss()
                }
            }
            // Every text is looked up under app id "37011", together with a local string resource
            // id.
            localeTitle1.text = Shark.getStringWithAppid("37011", R.string.key_change_locale_dialog_locale_start)
            localeTitle2.text = Shark.getStringWithAppid("37011", R.string.key_change_locale_dialog_locale_end)
            gotItButton.text = Shark.getStringWithAppid("37011", R.string.key_change_locale_dialog_button_content)
            localeContentTop.text = Shark.getStringWithAppid("37011", R.string.key_change_locale_dialog_top_content)
            localeContentBottom.text = Shark.getStringWithAppid("37011", R.string.key_change_locale_dialog_bottom_content)
        }
    }

}
