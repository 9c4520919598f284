/*
 * Gives typed access to a dialog layout with a RelativeLayout root holding five views: an
 * EditText, an IconFontView, an ImageView, an I18nTextView and an IBUButton. The one-argument
 * inflate forwards to the three-argument inflate, which inflates the layout and hands its root to
 * bind. bind looks the five views up in a fixed order and stops at the first one it cannot find,
 * so a binding exists only when all five are present. Each public method offers its call to
 * PatchProxy.proxy first and returns the proxy's value when isSupported is set.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewAntiBotDialogGreyBinding implements ViewBinding {
    /**
     * Static hook read by the PatchProxy.proxy calls in this class; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final IconFontView ifRefresh;
    @NonNull
    public final ImageView imgCaptcha;
    @NonNull
    public final I18nTextView tvError;
    @NonNull
    public final IBUButton tvSubmit;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private IbuBaseviewAntiBotDialogGreyBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText editText, @NonNull IconFontView ifRefresh,
            @NonNull ImageView imgCaptcha, @NonNull I18nTextView tvError,
            @NonNull IBUButton tvSubmit) {
        this.rootView = rootView;
        this.editText = editText;
        this.ifRefresh = ifRefresh;
        this.imgCaptcha = imgCaptcha;
        this.tvError = tvError;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy does not handle the call, the root is returned through getRootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                6346, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewAntiBotDialogGreyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6343, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewAntiBotDialogGreyBinding) result.result;
        }
        // Equivalent to inflate(inflater, null, false): the root is not attached and gets no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewAntiBotDialogGreyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte 1 or 0 for the arguments array, while Boolean.TYPE describes
        // its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(
                        attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                6344, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (IbuBaseviewAntiBotDialogGreyBinding) result.result;
        }
        // Inflating without attaching makes inflate return the layout root rather than parent, so
        // bind receives that root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ibu_baseview_anti_bot_dialog_grey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewAntiBotDialogGreyBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6345, new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewAntiBotDialogGreyBinding) result.result;
        }
        int id;
        missingId:
        {
            // The lookups run in the order edit_text, if_refresh, img_captcha, tv_error,
            // tv_submit; if img_captcha and tv_error are both missing, the loop breaks at
            // img_captcha and the message names only that one.
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.if_refresh;
            IconFontView ifRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ifRefresh == null) {
                break missingId;
            }

            id = R.id.img_captcha;
            ImageView imgCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (imgCaptcha == null) {
                break missingId;
            }

            id = R.id.tv_error;
            I18nTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            IBUButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // A rootView that is not a RelativeLayout causes a ClassCastException here instead of
            // the missing-view exception.
            return new IbuBaseviewAntiBotDialogGreyBinding((RelativeLayout) rootView, editText,
                    ifRefresh, imgCaptcha, tvError, tvSubmit);
        }
        // Only the break reaches here; id still holds the failed lookup, and getResourceName turns
        // it into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
