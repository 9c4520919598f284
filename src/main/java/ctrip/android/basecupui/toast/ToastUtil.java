package ctrip.android.basecupui.toast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

@ProguardKeep
public class ToastUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = "ToastUtil";
    private static boolean defaultShowInCenter = true;

    @Nullable private static View getToastTextView(@NonNull Context context, String message, @DrawableRes int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, message, new Integer(resId)}, null, changeQuickRedirect, true, 35029, new Class[]{Context.class, String.class, int.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            return null;
        }
        view = layoutInflater.inflate(R.layout.basecupui_toast_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_message);
        if (tv == null) {
            return null;
        }
        tv.setText(message);
        if (resId != -1) {
            ImageView img = (ImageView) view.findViewById(R.id.toast_img);
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(context.getDrawable(resId));
        }
        return view;
    }

    private static boolean isShortToast(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 35028, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return TextUtils.isEmpty(str) || str.length() < 5;
    }

    public static void show(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 35024, new Class[]{String.class}).isSupported) {
            return;
        }
        showToastInternal(str, isShortToast(str), -1, defaultShowInCenter);
    }

    public static void showLongToast(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 35026, new Class[]{String.class}).isSupported) {
            return;
        }
        showToastInternal(str, false, -1, defaultShowInCenter);
    }

    private static void showToastInternal(final String str, final boolean shortToast, @DrawableRes final int drawableId, final boolean showCenter) {
        if (!PatchProxy.proxy(new Object[]{str, new Byte(shortToast ? (byte) 1 : (byte) 0), new Integer(drawableId), new Byte(showCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35030, new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}).isSupported) {
            ThreadUtils.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    boolean isUseCToast;
                    Context context;
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35032, new Class[0]).isSupported) {
                        try {
                            if (!StringUtil.emptyOrNull(str)) {
                                Activity currentActivity = FoundationContextHolder.getCurrentActivity();
                                if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                                    isUseCToast = false;
                                } else {
                                    isUseCToast = true;
                                }
                                if (isUseCToast) {
                                    context = currentActivity;
                                } else {
                                    context = FoundationContextHolder.getContext();
                                }
                                // Fall back to the window-based CToast when system notifications are disabled
                                if (!isUseCToast || NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                                    Toast toast = new Toast(context);
                                    View view = ToastUtil.getToastTextView(context, str, drawableId);
                                    if (view != null) {
                                        toast.setView(view);
                                        toast.setDuration(1 ^ (shortToast ? 1 : 0));
                                        if (showCenter) {
                                            toast.setGravity(17, 0, 0);
                                        }
                                        toast.show();
                                        return;
                                    }
                                    return;
                                }
                                CToast toast2 = new CToast(currentActivity);
                                View view2 = ToastUtil.getToastTextView(context, str, drawableId);
                                if (view2 != null) {
                                    toast2.setView(view2);
                                    toast2.setDuration(shortToast ? 0 : 1);
                                    if (showCenter) {
                                        toast2.setGravity(17, 0, 0);
                                    }
                                    toast2.show();
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e("ToastUtil", "showToastInternal exception.");
                        }
                    }
                }
            });
        }
    }

    public static void show(String str, boolean showInCenter) {
        if (PatchProxy.proxy(new Object[]{str, new Byte(showInCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35025, new Class[]{String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        showToastInternal(str, isShortToast(str), -1, showInCenter);
    }

    public static void showLongToast(String str, boolean showInCenter) {
        if (PatchProxy.proxy(new Object[]{str, new Byte(showInCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35027, new Class[]{String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        showToastInternal(str, false, -1, showInCenter);
    }
}
