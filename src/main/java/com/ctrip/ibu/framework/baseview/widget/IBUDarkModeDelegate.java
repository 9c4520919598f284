/*
 * Reapplies the app's day/night setting to the activity behind a context, which may be an Activity
 * itself or a React Native ThemedReactContext. It creates a throwaway AppCompatDelegate for that
 * activity, with a callback that ignores action modes, and calls applyDayNight on it. Any
 * Throwable raised while doing this is swallowed.
 */
package com.ctrip.ibu.framework.baseview.widget;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IBUDarkModeDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 应用日夜间模式，支持 Activity 与 RN 的 ThemedReactContext
     */
    public static void applyNight(Context instanceContext) {
        if (PatchProxy.proxy(new Object[]{instanceContext}, null, changeQuickRedirect, true, 6180, new Class[]{Context.class}).isSupported) {
            return;
        }
        try {
            Activity activity = null;
            if (instanceContext instanceof Activity) {
                activity = (Activity) instanceContext;
            } else if (instanceContext instanceof ThemedReactContext) {
                // getCurrentActivity can return null, in which case nothing is applied; contexts
                // of other types are likewise ignored.
                activity = ((ThemedReactContext) instanceContext).getCurrentActivity();
            }
            if (activity != null) {
                // The delegate is not kept; it serves only this single applyDayNight call.
                AppCompatDelegate appCompatDelegate = AppCompatDelegate.create(activity, new AppCompatCallback() {
                    @Override
                    public void onSupportActionModeStarted(ActionMode mode) {

                    }

                    @Override
                    public void onSupportActionModeFinished(ActionMode mode) {

                    }

                    @Nullable
                    @Override
                    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
                        return null;
                    }
                });
                appCompatDelegate.applyDayNight();
            }

        } catch (Throwable ignore) {

        }
    }
}
