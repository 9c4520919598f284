/*
 * Turns a JS "Call" request into a native confirmation dialog. makeCall moves to the UI thread and
 * looks up the current activity, trying once more after a delay if none is found yet. The dialog
 * shows the phone number with cancel and dial buttons. Dial hands the number to the telephone
 * utility.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.call.TelephoneUtils;
import com.ctrip.ibu.framework.common.view.widget.Dialog.CTMessageDialog;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.StringUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;
import com.eltatro.train.R;

import ctrip.android.reactnative.modules.NativeCallModule;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;

@ReactModule(name = "Call")
public class NativeCRNCallModule extends NativeCallModule {

    public NativeCRNCallModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Overridden with an empty body, so a consultWidget call from JS has no effect in this module.
     */
    @Override
    public void consultWidget(ReadableMap options) {
    }

    @Override
    public void makeCall(ReadableMap options) {
        // The activity lookup and dialog creation both run on the UI thread; makeCall returns to
        // JS at once and never reports an outcome back.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity == null) {
                    // No activity yet: retry once after a short delay
                    ThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Activity newActivity = getCurrentActivity();
                            // If the delayed second lookup also finds no activity, the request is
                            // dropped without showing anything or informing JS.
                            if (newActivity == null) {
                                return;
                            } else {
                                showMessageDialog(newActivity);
                            }

                        }
                    }, 200);
                } else {
                    showMessageDialog(activity);
                }
            }

            // Declared on the anonymous Runnable so the immediate and delayed paths share it;
            // options is captured from makeCall.
            void showMessageDialog(Activity activity) {
                HashMap map = options.toHashMap();
                // Returns silently when phoneNumber is missing or not a string, e.g. {phoneNumber:
                // 12345} sent as a number shows no dialog.
                if (!map.containsKey("phoneNumber") || !(map.get("phoneNumber") instanceof String) || activity == null) {
                    return;
                }

                final String phone = (String) map.get("phoneNumber");
                // The message is built from the phone string passed as both the text and the span
                // text, with a color resource from the activity.
                CTMessageDialog.newInstance(activity, false).setMessage(StringUtil.getSpannableString(phone, phone, ContextCompat.getColor(activity, com.ctrip.ibu.english.R.color.color_0186e4)))
                                .setNegativeText(Shark.getStringWithAppid("37066",R.string.key_dialog_component_cancel))
                                .setPositiveText(Shark.getStringWithAppid("37066",R.string.key_myctrip_feedback_dial_confirm_text))
                                .setListener(new CTMessageDialog.OnMessageDialogListener() {
                                    @Override
                                    public boolean onClickPositive(CTMessageDialog ctMessageDialog) {
                                        // The only work on confirm is this dial request, which
                                        // carries the activity, the number and a fixed source tag.
                                        TelephoneUtils.call(activity, phone, "contact_us_page");
                                        return false;
                                    }

                                    @Override
                                    public boolean onClickNegative(CTMessageDialog ctMessageDialog) {
                                        return false;
                                    }
                                }).show();
            }
        });
    }
}
