/*
 * Shows short or long toasts built from a custom text layout, along two paths. showToastInternal
 * sits behind show, showCenter and showLongToast, builds a fresh toast per call, and falls back to
 * IBUToastCompat when app notifications are disabled. showToastNative instead keeps one shared
 * toast in static fields and suppresses repeats of the same text within two seconds. It hands
 * creation to showText, which shows the toast after a 100 ms delay. Each method first asks the
 * patch proxy whether to handle the call and returns the proxy's result if so.
 */
package com.ctrip.ibu.framework.baseview.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.ToastWrapper;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

public class IBUToastUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time in milliseconds when showToastNative last showed a toast; paired with oldMsg to
     * throttle repeats of the same text.
     */
    private static Long oneTime = 0L;
    private static String oldMsg;
    /**
     * Shared toast, reassigned by showText and cancelled or returned by showToastNative; it stays
     * null until the first showToastNative call.
     */
    private static Toast mtoast;

    @Nullable
    private static View getToastTextView(@NonNull Context context,final String strText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, strText}, null, changeQuickRedirect, true, 9320, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns null when the inflater service is unavailable, so callers may end up passing a
        // null view to setView.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.ibu_baseview_toast_standard_notification, null);
        TextView textView = view.findViewById(R.id.tv_text);
        // The app's regular typeface replaces the layout's font before the text is set.
        textView.setTypeface(IbuFontUtils.getRegularTypeface());
        textView.setText(strText);
        return view;
    }

    private static void sendCTestMessage(final String content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 9316, new Class[]{String.class}).isSupported) {
            return;
        }
        // Toast text is reported only when the hotel auto-test flag is set; otherwise the call
        // does nothing.
        if (ContextHolder.isHotelAutoTest) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", "o_app_show_toast");
            paramsMap.put("content", content);
            CMPC.call("hotel-debug", "sendCTestMessage", paramsMap);
        }
    }

    public static Toast show(@NonNull Context context, final String strText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, strText}, null, changeQuickRedirect, true, 9317, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Toast) result.result;
        }
        return showToastInternal(context, strText, true, true);
    }

    public static Toast showCenter(@NonNull Context context, final String strText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, strText}, null, changeQuickRedirect, true, 9318, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Toast) result.result;
        }
        return showToastInternal(context, strText, true, true);
    }

    public static Toast showLongToast(@NonNull Context context, final String strText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, strText}, null, changeQuickRedirect, true, 9319, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Toast) result.result;
        }
        return showToastInternal(context, strText, false, true);
    }

    private static void showText(Context context,final String text,boolean isShort,boolean isCenter){
        if (PatchProxy.proxy(new Object[]{context, text, new Byte(isShort ? (byte) 1 : (byte) 0), new Byte(isCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9315, new Class[]{Context.class, String.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        // The toast is assigned to the shared field now but shown only when the delayed runnable
        // runs, so showToastNative returns it before it is visible.
        mtoast = ToastWrapper.makeText(context, text, isShort?Toast.LENGTH_SHORT:Toast.LENGTH_LONG);
        View view = getToastTextView(context,text);
        mtoast.setView(view);
        if(isCenter){
            mtoast.setGravity(Gravity.CENTER, 0, 0);
        }else {
            // Non-centered toasts sit at the bottom, lifted by 24 dp converted to pixels for this
            // context.
            mtoast.setGravity(Gravity.BOTTOM, 0, DimenUtil.dp2px(context, 24));
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The runnable reads mtoast when it fires, so if another call replaces mtoast
        // within those 100 ms, the newer toast is the one shown.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9322, new Class[0]).isSupported) {
                    return;
                }
                mtoast.show();
                sendCTestMessage(text);
            }
        }, 100);
    }

    private static Toast showToastInternal(Context context,final String text, boolean isShort, boolean isCenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, new Byte(isShort ? (byte) 1 : (byte) 0), new Byte(isCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9313, new Class[]{Context.class, String.class, boolean.class, boolean.class});
        if (result.isSupported) {
            return (Toast) result.result;
        }
        try {
            // Usage is traced before the null check, so a call with a null context is still
            // counted.
            TripKitTraceUtil.traceWithFixedPageID(context, "tripkit_usage_ibutoast");
            if (context == null) {
                return null;
            }

            // A finishing activity gets no toast, and null is returned.
            if(context instanceof Activity && ((Activity)context).isFinishing()){
                return null;
            }

            View view = getToastTextView(context,text);
            // With notifications enabled, the toast from ToastWrapper is shown and returned;
            // otherwise IBUToastCompat displays the text.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                Toast toast = ToastWrapper.makeText(context, text, isShort?Toast.LENGTH_SHORT:Toast.LENGTH_LONG);
                toast.setView(view);
                if(isCenter){
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
                sendCTestMessage(text);
                return toast;
            } else {
                IBUToastCompat toast = IBUToastCompat.makeText(context, text, isShort?Toast.LENGTH_SHORT:Toast.LENGTH_LONG);
                toast.setView(view);
                if(isCenter){
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
                sendCTestMessage(text);
                // The compat toast is not a Toast, so a blank, unshown Toast is returned to keep
                // the result non-null.
                return Toast.makeText(context, "", Toast.LENGTH_SHORT);
            }

        } catch (Exception e) {
            // Any exception is reported under the public group with key ibu.baseview.toast, and a
            // blank Toast on the application context is returned.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.baseview.toast")
                .addException(e).get());
            return Toast.makeText(ContextHolder.sContext, "", Toast.LENGTH_SHORT);
        }
    }

    public static Toast showToastNative(Context context,String oldMsgStr, boolean isShort, boolean isCenter){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, oldMsgStr, new Byte(isShort ? (byte) 1 : (byte) 0), new Byte(isCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9314, new Class[]{Context.class, String.class, boolean.class, boolean.class});
        if (result.isSupported) {
            return (Toast) result.result;
        }
        // A null context or null text returns null without touching the shared state.
        if(context==null || oldMsgStr==null){
            return null;
        }
        if(context instanceof Activity && ((Activity)context).isFinishing()){
            return null;
        }
        // On the first call, the toast is shown and its text and time are recorded.
        if(mtoast==null){
            showText(context,oldMsgStr,isShort,isCenter);
            oldMsg = oldMsgStr;
            oneTime= System.currentTimeMillis();
        }else{
            Long twoTime=System.currentTimeMillis();
            // Repeated text is shown again only after more than 2000 ms. For example, after a show
            // at 1000, a call at 2500 (gap 1500) does nothing and returns the old toast, while a
            // call at 3100 (gap 2100) cancels, reshows and moves oneTime to 3100.
            if(oldMsgStr.equals(oldMsg)){
                if(twoTime-oneTime>2000){
                    mtoast.cancel();
                    showText(context, oldMsgStr,isShort,isCenter);
                    oneTime=twoTime;
                }
            }else{
                // Different text always replaces the current toast at once and restarts the
                // two-second window.
                mtoast.cancel();
                showText(context, oldMsgStr,isShort,isCenter);
                oldMsg = oldMsgStr;
                oneTime=twoTime;
            }
        }
        return mtoast;
    }
}
