/*
 * Makes activity status bars transparent or recolours them and sets their light mode, gating each
 * step on CtripStatusBarUtil's support check. The two-argument setStatusBarTransparent finds the
 * first child of the chat container, or of the content view, and passes it to the five-argument
 * form. That form pads or enlarges the view by statusBarHeight, clears the bar to transparent and
 * applies light mode last. statusBarHeight is read once when the class loads and is shared by
 * every call.
 */
package ctrip.android.imkit.dependent;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

public class ChatStatusBarUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Measured once from the application context during class initialisation, so later changes to
     * the bar height are not picked up.
     */
    public static int statusBarHeight = DensityUtils.getStatusBarHeight(BaseContextUtil.getApplicationContext());

    public static boolean isTransparentStatusBarSupported() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37721, new Class[0]);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : CtripStatusBarUtil.isTransparentStatusBarSupported();
    }

    public static boolean resumeStatusBarColor(Activity activity, int color, boolean lightMode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, new Integer(color), new Byte(lightMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 37728, new Class[]{Activity.class, Integer.TYPE, Boolean.TYPE});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When transparent bars are unsupported, this returns false without touching the window.
        // An exception inside the try, such as a null activity, also gives false.
        if (!isTransparentStatusBarSupported()) {
            return false;
        }
        try {
            Window window = activity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(color);
            CtripStatusBarUtil.setStatusBarLightMode(activity, lightMode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setStatusBarLightMode(Activity activity, boolean lightMode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, new Byte(lightMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 37727, new Class[]{Activity.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only a null activity gives false. The support check used by the other methods is not
        // applied here.
        if (activity == null) {
            return false;
        }
        CtripStatusBarUtil.setStatusBarLightMode(activity, lightMode);
        return true;
    }

    public static void setStatusBarTransparent(final Activity activity, final boolean lightMode) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(lightMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 37723, new Class[]{Activity.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (activity == null || !isTransparentStatusBarSupported()) {
        } else {
            // ChatActivity hosts its pages in R.id.chat_fragments, while other activities use the
            // standard content view. The first child is the view that gets adjusted. An empty
            // container passes null, so no view is changed but the bar is still made transparent.
            ViewGroup viewGroup = activity instanceof ChatActivity ? (ViewGroup) activity.findViewById(R.id.chat_fragments) : (ViewGroup) activity.findViewById(android.R.id.content);
            // fitSystemWindows is true and addHeight is false, so the view gains top padding or
            // the fitsSystemWindows flag, but its height stays as it is.
            setStatusBarTransparent(activity, lightMode, true, false, viewGroup.getChildCount() > 0 ? (ViewGroup) viewGroup.getChildAt(0) : null);
        }
    }

    public static void setTransParent(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 37725, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // isChatPage returns true for every name, so this gate comes down to the transparency
        // support check plus the null test.
        if (activity == null || !support(activity.getClass().getName())) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Drop the translucent status flag, lay out behind the status bar and draw it transparent
        window.clearFlags(67108864);
        decorView.setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static void setViewFitsSystemWindows(boolean addHeight, View view) {
        if (PatchProxy.proxy(new Object[]{new Byte(addHeight ? (byte) 1 : (byte) 0), view}, null, changeQuickRedirect, true, 37726, new Class[]{Boolean.TYPE, View.class}).isSupported) {
            return;
        }
        if (view != null && isTransparentStatusBarSupported()) {
            // A view that already fits system windows only has statusBarHeight added when its top
            // padding is zero or less. For example, with a bar of 72, padding 0 becomes 72.
            // Positive padding is left alone, so calling again does not add the height twice.
            if (view.getFitsSystemWindows()) {
                LogUtil.d("ChatStatusBarUtil", "setViewFitsSystemWindows is true");
                if (view.getPaddingTop() <= 0) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
                    LogUtil.d("ChatStatusBarUtil", "setViewFitsSystemWindows with none topPadding");
                    return;
                }
                return;
            }
            // Otherwise the view is marked to fit system windows. With addHeight its layout height
            // also grows by statusBarHeight, so 120 becomes 192 when the bar is 72.
            view.setFitsSystemWindows(true);
            if (addHeight) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height += statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    private static boolean support(String className) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{className}, null, changeQuickRedirect, true, 37722, new Class[]{String.class});
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : isTransparentStatusBarSupported() && isChatPage(className);
    }

    public static void setStatusBarTransparent(Activity activity, boolean lightMode, boolean fitSystemWindows, boolean addHeight, View view) {
        Object[] objArr = {activity, new Byte(lightMode ? (byte) 1 : (byte) 0), new Byte(fitSystemWindows ? (byte) 1 : (byte) 0), new Byte(addHeight ? (byte) 1 : (byte) 0), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 37724, new Class[]{Activity.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, View.class}).isSupported) {
            return;
        }
        if (activity == null || !isTransparentStatusBarSupported()) {
            return;
        }
        if (fitSystemWindows) {
            setViewFitsSystemWindows(addHeight, view);
        }
        // setTransParent replaces the decor view's whole system UI visibility value. Light mode is
        // therefore applied afterwards, since running it first could let that reset overwrite its
        // setting.
        setTransParent(activity);
        setStatusBarLightMode(activity, lightMode);
    }

    // Every page is treated as a chat page
    private static boolean isChatPage(String className) {
        return true;
    }
}
