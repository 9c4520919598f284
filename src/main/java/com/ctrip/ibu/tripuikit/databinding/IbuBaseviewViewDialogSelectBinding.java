/*
 * Binds the views of the ibu_baseview_view_dialog_select layout: a LinearLayout root holding three
 * I18nTextViews, a RecyclerView and a plain View, each found by id. Both inflate overloads create
 * the layout and pass its root to bind, which looks up every child or throws, and the private
 * constructor only stores what bind found, so each public field is non-null once an instance
 * exists. Every public method except getRootLayout first offers the call to PatchProxy with the
 * shared static changeQuickRedirect, and returns the proxy's result instead of running its own
 * body when the proxy reports the call as supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewDialogSelectBinding implements ViewBinding {
    /**
     * Static and shared by every method of this class; PatchProxy.proxy consults it to decide
     * whether a method's own body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The exact view passed to bind, cast to LinearLayout; getRoot and getRootLayout both hand
     * back this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final I18nTextView tvCancel;

    @NonNull
    public final I18nTextView tvSelect;

    @NonNull
    public final I18nTextView tvTitle;

    @NonNull
    public final RecyclerView vList;

    @NonNull
    public final View vTitleLine;

    private IbuBaseviewViewDialogSelectBinding(@NonNull LinearLayout rootView, @NonNull I18nTextView tvCancel,
                                               @NonNull I18nTextView tvSelect, @NonNull I18nTextView tvTitle,
                                               @NonNull RecyclerView vList, @NonNull View vTitleLine) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSelect = tvSelect;
        this.tvTitle = tvTitle;
        this.vList = vList;
        this.vTitleLine = vTitleLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy supports this call, its result is returned as the root and rootView is
        // never read.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17973, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewDialogSelectBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17972, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogSelectBinding) proxyResult.result;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        // Children are checked in the order tv_cancel, tv_select, tv_title, v_list, v_title_line,
        // and only the first missing one is reported; if tv_title and v_list are both absent, id
        // still holds R.id.tv_title when the block is left.
        missingId: {
            id = R.id.tv_cancel;
            I18nTextView tvCancel = ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_select;
            I18nTextView tvSelect = ViewBindings.findChildViewById(view, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            I18nTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_list;
            RecyclerView vList = ViewBindings.findChildViewById(view, id);
            if (vList == null) {
                break missingId;
            }

            id = R.id.v_title_line;
            View vTitleLine = ViewBindings.findChildViewById(view, id);
            if (vTitleLine == null) {
                break missingId;
            }

            // The cast runs only after all five children were found, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view message.
            return new IbuBaseviewViewDialogSelectBinding((LinearLayout) view, tvCancel, tvSelect, tvTitle,
                vList, vTitleLine);
        }
        // getResourceName turns the numeric id into its full resource name so the message says
        // which view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17970, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogSelectBinding) proxyResult.result;
        }
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewViewDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17971, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogSelectBinding) proxyResult.result;
        }
        // Passing false keeps the return value the layout's own root rather than parent, which is
        // what bind must receive; attaching is done separately below.
        View root = inflater.inflate(R.layout.ibu_baseview_view_dialog_select, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
