/*
 * Builds preset TPDialogConfig objects for several dialog layouts: single-button alerts,
 * two-button choices, alerts around a View the caller supplies, and progress dialogs. Each method
 * creates a new config, fills it through chained setters and returns it. The shorter overloads fix
 * the type string and take default button texts from string resources through TPI18nUtil. The
 * longer overloads pass every argument straight through. A field that a method does not set keeps
 * whatever value TPDialogConfig gives it on construction.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPDialogConfigHelper {
    /**
     * Handed to every PatchProxy.proxy call below, along with a per-method index and the exact
     * parameter types. When the returned PatchProxyResult is supported, its result is cast to
     * TPDialogConfig and returned instead of building a config here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取单个button弹窗
     */
    public static TPDialogConfig getConfirmAlertConfig(String message) {
        // Every return path calls AppMethodBeat.o with the id passed to AppMethodBeat.i, including
        // the early return for a supported proxy result.
        AppMethodBeat.i(71808);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 10557, new Class[]{String.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71808);
            return tPDialogConfig;
        }
        // Single-button preset: it sets only a message and a positive text, fetched from a string
        // resource with no format arguments. No title and no positive listener are set.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(2131765937, new Object[0]));
        AppMethodBeat.o(71808);
        return config;
    }

    /**
     * 获取单个button弹窗
     */
    public static TPDialogConfig getConfirmAlertConfig(String type, String message, String textPositive, TPDialogInterface.TextOnClickListener textPositiveListener) {
        // The type string is stored exactly as passed, and this method checks none of its
        // arguments.
        AppMethodBeat.i(71809);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, message, textPositive, textPositiveListener}, null, changeQuickRedirect, true, 10558, new Class[]{String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71809);
            return tPDialogConfig;
        }
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType(type)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextPositiveListener(textPositiveListener);
        AppMethodBeat.o(71809);
        return config;
    }


    /**
     * 获取带标题和内容的弹窗
     */
    public static TPDialogConfig getIconConfirmAlertConfig(int titleResId, String title, String message) {
        AppMethodBeat.i(71810);
        // The int resource id is boxed for the Object[], while Integer.TYPE rather than
        // Integer.class describes it in the type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(titleResId), title, message}, null, changeQuickRedirect, true, 10559, new Class[]{Integer.TYPE, String.class, String.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71810);
            return tPDialogConfig;
        }
        // Sets both a title string and a title resource id, so the code that reads the config
        // receives both.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(title)
                .setTitleResId(titleResId)
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(2131765937, new Object[0]));
        AppMethodBeat.o(71810);
        return config;
    }

    /**
     * 获取带标题和内容的弹窗
     */
    public static TPDialogConfig getIconConfirmAlertConfig(String type, int titleResId, String title, String message, String textPositive, TPDialogInterface.TextOnClickListener textPositiveListener) {
        AppMethodBeat.i(71811);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, new Integer(titleResId), title, message, textPositive, textPositiveListener}, null, changeQuickRedirect, true, 10560, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71811);
            return tPDialogConfig;
        }
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType(type)
                .setTitle(title)
                .setTitleResId(titleResId)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextPositiveListener(textPositiveListener);
        AppMethodBeat.o(71811);
        return config;
    }

    /**
     * 获取带标题和内容的弹窗
     */
    public static TPDialogConfig getSelectAlertConfig(String title, String message, String textPositive, TPDialogInterface.TextOnClickListener textPositiveListener) {
        AppMethodBeat.i(71812);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, message, textPositive, textPositiveListener}, null, changeQuickRedirect, true, 10561, new Class[]{String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71812);
            return tPDialogConfig;
        }
        // Two-button preset: the caller supplies the positive text and listener. The negative text
        // comes from a different string resource than the positive default above, and no negative
        // listener is set.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(title)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(TPI18nUtil.getString(2131765417, new Object[0]))
                .setTextPositiveListener(textPositiveListener);
        AppMethodBeat.o(71812);
        return config;
    }

    /**
     * 获取带标题和内容和取消的弹窗
     */
    public static TPDialogConfig getSelectAlertConfig(String type, String title, String message, String textPositive, String textNegative, TPDialogInterface.TextOnClickListener textPositiveListener, TPDialogInterface.TextOnClickListener textNegativeListener) {
        AppMethodBeat.i(71813);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, title, message, textPositive, textNegative, textPositiveListener, textNegativeListener}, null, changeQuickRedirect, true, 10562, new Class[]{String.class, String.class, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71813);
            return tPDialogConfig;
        }
        // Every field of the two-button layout comes from the caller, including the negative
        // button's listener, which the shorter overload leaves unset.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType(type)
                .setTitle(title)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(textNegative)
                .setTextPositiveListener(textPositiveListener)
                .setTextNegativeListener(textNegativeListener);
        AppMethodBeat.o(71813);
        return config;
    }

    /**
     * 获取带标题和内容和取消的弹窗
     */
    public static TPDialogConfig getIconSelectAlertConfig(String type, int titleResId, String title, String message, String textPositive, String textNegative, TPDialogInterface.TextOnClickListener textPositiveListener, TPDialogInterface.TextOnClickListener textNegativeListener) {
        AppMethodBeat.i(71815);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, new Integer(titleResId), title, message, textPositive, textNegative, textPositiveListener, textNegativeListener}, null, changeQuickRedirect, true, 10564, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71815);
            return tPDialogConfig;
        }
        // Sets the same fields as the full getSelectAlertConfig, plus the title resource id.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType(type)
                .setTitle(title)
                .setTitleResId(titleResId)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(textNegative)
                .setTextPositiveListener(textPositiveListener)
                .setTextNegativeListener(textNegativeListener);
        AppMethodBeat.o(71815);
        return config;
    }

    /**
     * 获取带标题和内容的弹窗
     */
    public static TPDialogConfig getIconSelectAlertConfig(int titleResId, String title, String message, String textPositive, TPDialogInterface.TextOnClickListener textPositiveListener) {
        AppMethodBeat.i(71814);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(titleResId), title, message, textPositive, textPositiveListener}, null, changeQuickRedirect, true, 10563, new Class[]{Integer.TYPE, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71814);
            return tPDialogConfig;
        }
        // Matches the four-argument getSelectAlertConfig but also sets the title resource id. The
        // negative text again comes from the same string resource.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(title)
                .setTitleResId(titleResId)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(TPI18nUtil.getString(2131765417, new Object[0]))
                .setTextPositiveListener(textPositiveListener);
        AppMethodBeat.o(71814);
        return config;
    }

    /**
     * 获取带标题和内容的弹窗
     */
    public static TPDialogConfig getWrapperAlertConfig(String title, String textPositive, View wrapperView, TPDialogInterface.TextOnClickListener textPositiveListener) {
        AppMethodBeat.i(71816);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, textPositive, wrapperView, textPositiveListener}, null, changeQuickRedirect, true, 10565, new Class[]{String.class, String.class, View.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71816);
            return tPDialogConfig;
        }
        // Wrapper preset: the caller's View is stored in the config, and no message or negative
        // button is set. The type string is stored exactly as written here.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType("TYPE_WRAPPER|BOTTOM_HORIZONTAL")
                .setTitle(title)
                .setTextPositive(textPositive)
                .setWrapperView(wrapperView)
                .setTextPositiveListener(textPositiveListener);
        AppMethodBeat.o(71816);
        return config;
    }

    /**
     * 获取带标题和内容和取消的弹窗
     */
    public static TPDialogConfig getWrapperAlertConfig(String type, int titleResId, String title, String message, String textPositive, String textNegative, View wrapperView, TPDialogInterface.TextOnClickListener textPositiveListener, TPDialogInterface.TextOnClickListener textNegativeListener) {
        AppMethodBeat.i(71817);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, new Integer(titleResId), title, message, textPositive, textNegative, wrapperView, textPositiveListener, textNegativeListener}, null, changeQuickRedirect, true, 10566, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, String.class, View.class, TPDialogInterface.TextOnClickListener.class, TPDialogInterface.TextOnClickListener.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71817);
            return tPDialogConfig;
        }
        // Full wrapper form: a message and a negative button with its listener can be combined
        // with the wrapper View.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType(type)
                .setTitle(title)
                .setTitleResId(titleResId)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(textNegative)
                .setWrapperView(wrapperView)
                .setTextPositiveListener(textPositiveListener)
                .setTextNegativeListener(textNegativeListener);
        AppMethodBeat.o(71817);
        return config;
    }

    /**
     * 获取仅标题弹窗
     */
    public static TPDialogConfig getProgressAlertConfig(String title) {
        AppMethodBeat.i(71818);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, null, changeQuickRedirect, true, 10567, new Class[]{String.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71818);
            return tPDialogConfig;
        }
        // Title-only preset with type TYPE_PROGRESS; no message, button text or listener is set.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType("TYPE_PROGRESS")
                .setTitle(title);
        AppMethodBeat.o(71818);
        return config;
    }

    /**
     * 获取带标题和内容的弹窗
     */
    public static TPDialogConfig getProgressAlertConfig(String type, int titleResId, String title, String message, String secondMessage) {
        AppMethodBeat.i(71819);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, new Integer(titleResId), title, message, secondMessage}, null, changeQuickRedirect, true, 10568, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class}, TPDialogConfig.class);
        if (proxyResult.isSupported) {
            TPDialogConfig tPDialogConfig = (TPDialogConfig) proxyResult.result;
            AppMethodBeat.o(71819);
            return tPDialogConfig;
        }
        // Sets a second message in addition to the message, but no button text or listener.
        TPDialogConfig config = new TPDialogConfig();
        config
                .setType(type)
                .setTitle(title)
                .setTitleResId(titleResId)
                .setMessage(message)
                .setSecondMessage(secondMessage);
        AppMethodBeat.o(71819);
        return config;
    }

}
