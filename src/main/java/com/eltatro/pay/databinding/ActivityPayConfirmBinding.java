/*
 * Wraps R.layout.activity_pay_confirm, whose root is a RelativeLayout holding one WebView, as a
 * binding with a single public webView field. The inflate overloads create the tree and hand it to
 * bind, which looks up the WebView by id and throws a NullPointerException naming that id when it
 * is absent. Each public method except getRootLayout checks PatchProxy for a replacement result
 * first.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Both fields are final and set only by the private constructor, which bind alone calls.
 */
public final class ActivityPayConfirmBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final WebView webView;

    /**
     * Stores the two views as given. bind has already ensured webView is non-null.
     */
    private ActivityPayConfirmBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public static ActivityPayConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11717);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 33456, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ActivityPayConfirmBinding patched = (ActivityPayConfirmBinding) proxyResult.result;
            AppMethodBeat.o(11717);
            return patched;
        }
        ActivityPayConfirmBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11717);
        return inflate;
    }

    @NonNull
    public static ActivityPayConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(11718);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33457, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ActivityPayConfirmBinding patched = (ActivityPayConfirmBinding) proxyResult.result;
            AppMethodBeat.o(11718);
            return patched;
        }
        // Because attachToRoot is false, the returned view is the layout root itself, which
        // becomes the binding's root.
        View inflate = layoutInflater.inflate(R.layout.activity_pay_confirm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        ActivityPayConfirmBinding bind = bind(inflate);
        AppMethodBeat.o(11718);
        return bind;
    }

    @NonNull
    public static ActivityPayConfirmBinding bind(@NonNull View view) {
        AppMethodBeat.i(11719);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 33458, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ActivityPayConfirmBinding patched = (ActivityPayConfirmBinding) proxyResult.result;
            AppMethodBeat.o(11719);
            return patched;
        }
        // findChildViewById searches view's descendants. A view with this id that is not a WebView
        // fails the cast with ClassCastException.
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        if (webView != null) {
            // view must be a RelativeLayout, or this cast throws after the WebView is found.
            ActivityPayConfirmBinding activityPayConfirmBinding = new ActivityPayConfirmBinding((RelativeLayout) view, webView);
            AppMethodBeat.o(11719);
            return activityPayConfirmBinding;
        }
        // AppMethodBeat.o is called before the throw so the entry call at the top of bind is
        // matched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView)));
        AppMethodBeat.o(11719);
        throw nullPointerException;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the patched result when PatchProxy supplies one, otherwise the same object as
        // getRootLayout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33459, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }
}
