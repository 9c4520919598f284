/*
 * Shows short toasts using the app context held by FoundationContextHolder. Each public show
 * method first checks the context and the message, then posts the work through
 * ThreadUtils.runOnUiThread, where makeToast builds either a plain toast or one on an inflated
 * layout. showSingleToast keeps the last toast it made in a static field and cancels it before
 * showing the next, so rapid calls replace each other instead of queueing. isListEmpty treats a
 * null list and an empty list alike.
 */
package ctrip.android.basebusiness.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * Toasts of the app (plain, on a given layout, or one at a time) and small list helpers.
 */
public class CommonUtil {
    /**
     * Last toast made by showSingleToast, null until its first call; it is read and replaced only
     * inside the posted runnable.
     */
    private static Toast singleToast;

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static void showToast(String message) {
        showToast(message, 0);
    }

    /** Shows the message; with a layout id the toast uses that layout and its first text view. */
    public static void showToast(final String message, final int layoutId) {
        final Context context = FoundationContextHolder.context;
        // A null context, or a null or empty message, shows nothing and posts nothing.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                makeToast(context, message, layoutId).show();
            }
        });
    }

    public static void showToastOnUiThread(String message) {
        showToast(message, 0);
    }

    /** Shows the message in place of the toast shown before it. */
    public static void showSingleToast(final String message) {
        final Context context = FoundationContextHolder.context;
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (singleToast != null) {
                    singleToast.cancel();
                }
                singleToast = makeToast(context, message, 0);
                singleToast.show();
            }
        });
    }

    private static Toast makeToast(Context context, String message, int layoutId) {
        // Layout id 0 is the plain-toast case, used by showToast(String), showToastOnUiThread and
        // showSingleToast.
        if (layoutId == 0) {
            return Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = findTextView(view);
        // A layout with no TextView anywhere falls back to the plain toast, so the message is
        // still shown.
        if (textView == null) {
            return Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        textView.setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        // Depth-first search in child order, where the root wins if it is itself a TextView; e.g.
        // a LinearLayout holding an ImageView and then a TextView yields that TextView.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
