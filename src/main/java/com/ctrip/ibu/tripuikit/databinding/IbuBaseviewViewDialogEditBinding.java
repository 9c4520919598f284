/*
 * Binds the edit dialog layout: a LinearLayout root holding an EditText and four I18nTextView
 * labels for title, tip, cancel and confirm. bind finds each of the five views by id, in a fixed
 * order, and throws a NullPointerException naming the first one that is missing. The inflate
 * overloads create the layout, optionally add it to a parent and then bind it. Each public method
 * first lets PatchProxy.proxy answer the call when that result is supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewDialogEditBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call; the normal body runs when no supported
     * result comes back.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final I18nTextView tvCancel;
    @NonNull
    public final I18nTextView tvConfirm;
    @NonNull
    public final I18nTextView tvTip;
    @NonNull
    public final I18nTextView tvTitle;

    /**
     * Private, so every instance comes from bind with all five views already verified non-null.
     */
    private IbuBaseviewViewDialogEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
                                             @NonNull I18nTextView tvCancel, @NonNull I18nTextView tvConfirm,
                                             @NonNull I18nTextView tvTip, @NonNull I18nTextView tvTitle) {
        this.rootView = rootView;
        this.etMessage = etMessage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static IbuBaseviewViewDialogEditBinding bind(@NonNull View rootView) {
        // A supported proxy result replaces the whole lookup and is returned after a cast.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 17968, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogEditBinding) proxyResult.result;
        }
        // Lookup order is et_message, tv_cancel, tv_confirm, tv_tip, tv_title; id holds the id
        // being searched, so if the chain stops early it still names the view that failed.
        int id;
        id = R.id.et_message;
        // Searches the root's descendants; the result is assigned to EditText without an explicit
        // cast.
        EditText etMessage = ViewBindings.findChildViewById(rootView, id);
        if (etMessage != null) {
            id = R.id.tv_cancel;
            I18nTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                I18nTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                if (tvConfirm != null) {
                    id = R.id.tv_tip;
                    I18nTextView tvTip = ViewBindings.findChildViewById(rootView, id);
                    if (tvTip != null) {
                        id = R.id.tv_title;
                        I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The root is cast only here, after all lookups succeed; a root that
                            // is not a LinearLayout throws ClassCastException.
                            return new IbuBaseviewViewDialogEditBinding((LinearLayout) rootView,
                                    etMessage, tvCancel, tvConfirm, tvTip, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; for example, with tv_tip absent the message ends
        // with the resource name of R.id.tv_tip, and the later tv_title lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 17966, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogEditBinding) proxyResult.result;
        }
        // Produces a binding whose root has no parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 17969, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getTypedRoot();
    }

    @NonNull
    public static IbuBaseviewViewDialogEditBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 17967, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogEditBinding) proxyResult.result;
        }
        // Inflation never attaches on its own, so that the addView step below controls attachment.
        View root = inflater.inflate(R.layout.ibu_baseview_view_dialog_edit, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getTypedRoot() {
        // Returns the stored root without going through the proxy.
        return rootView;
    }
}
