/*
 * Static helpers around the soft keyboard. They work through the InputMethodManager obtained from
 * a context or view: reflection clears some of its internal view fields, calls show or hide the
 * keyboard, and window geometry is used to estimate whether the keyboard is up. Each method first
 * hands its arguments to PatchProxy.proxy; when the returned result reports isSupported, the
 * method returns that result, or just returns, without running its own body. The one-argument
 * hideSoftKeyboard delegates to the two-argument form with forceNow false, so that hide is posted
 * to the UI thread rather than run on the caller's thread. The only state the methods share is the
 * static changeQuickRedirect field.
 */
package ctrip.android.imdomain.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.lang.reflect.Field;

public class InputMethodUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("BlockedPrivateApi")
    public static void fixInputMethodManagerLeak(Context context) {
        // When PatchProxy reports the call handled, none of the reflective clearing below runs.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 37015, new Class[]{Context.class}).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }

        // getSystemService can return null for some contexts, and the method then does nothing.
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Clear the view references held by InputMethodManager so they can be released
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field f;
        // getDeclaredField only searches the class returned by imm.getClass(), not its
        // superclasses. Any failure to find or write a field is swallowed by the empty catch, and
        // the loop moves on to the next name.
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f == null) {
                    f = imm.getClass().getDeclaredField(param);
                }
                if (f != null) {
                    // setAccessible lets the write succeed even when the field is not public.
                    f.setAccessible(true);
                    f.set(imm, null);
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Returns whatever the two-argument form returns with forceNow false: true once a hide has
     * been queued, or false for a null view, a view without a context, or an Activity whose soft
     * input mode equals SOFT_INPUT_STATE_HIDDEN.
     */
    public static boolean hideSoftKeyboard(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 37011,
                new Class[]{View.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return hideSoftKeyboard(view, false);
    }

    public static boolean isSoftKeyboardShowing(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 37014,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Contexts that are not an Activity never reach the geometry check, so they report false.
        boolean isKeyboardShown = false;
        if (context instanceof Activity) {
            // softInputMode is compared for equality, so this early false applies only when the
            // whole value equals SOFT_INPUT_STATE_HIDDEN.
            if ((context instanceof Activity) && ((Activity) context).getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                return false;
            }

            Activity activity = (Activity) context;
            int screenHeight = activity.getWindow().getDecorView().getHeight();
            Rect visibleBounds = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
            // The keyboard counts as shown when the visible frame ends above two thirds of the
            // decor view height. With a 1920 px decor view the threshold is 2*1920/3 = 1280, so a
            // visible bottom of 1100 gives true and 1920 gives false. The multiplication happens
            // before the integer division.
            isKeyboardShown = 2 * screenHeight / 3 > visibleBounds.bottom;
        }

        return isKeyboardShown;
    }

    public static void showSoftKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 37013, new Class[]{View.class}).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flags value 0 requests a plain show, with neither SHOW_IMPLICIT nor SHOW_FORCED.
        imm.showSoftInput(view, 0);
    }

    public static boolean hideSoftKeyboard(View view, boolean forceNow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Byte(forceNow ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 37012, new Class[]{View.class, boolean.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        if (context == null) {
            return false;
        }
        // An Activity whose soft input mode equals SOFT_INPUT_STATE_HIDDEN gets false without any
        // call to the input method manager.
        if ((context instanceof Activity) && ((Activity) context).getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            return false;
        }
        final InputMethodManager mInputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With forceNow the hide runs on the calling thread and its own boolean result is
        // returned. HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly opened it.
        if (forceNow) {
            return mInputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Otherwise the hide is posted and true is returned at once, before the hide has run.
            // The window token is read inside run(), not at call time.
            ThreadUtils.runOnUiThread(new Runnable() {
                // The anonymous Runnable has its own changeQuickRedirect, which is consulted with
                // this instance as the receiver.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37016, new Class[0]).isSupported) {
                        return;
                    }
                    mInputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });

            return true;
        }
    }
}
