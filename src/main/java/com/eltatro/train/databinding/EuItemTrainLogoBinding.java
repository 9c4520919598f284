/*
 * Binds the eu_item_train_logo layout: a RelativeLayout root that must hold an ImageView with id
 * iv_logo. Both inflate overloads end in bind, which looks the image up by id and throws when it
 * is absent, so a binding built by bind has a non-null ivLogo. Each public method first offers the
 * call to PatchProxy through changeQuickRedirect and returns the proxy's result when it reports
 * support; otherwise the normal body runs. Every exit of those methods calls AppMethodBeat.o with
 * the same number its AppMethodBeat.i used.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuItemTrainLogoBinding implements ViewBinding {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Private, so instances come from bind; it stores the references without checking them because
     * bind has already rejected a null image.
     */
    private EuItemTrainLogoBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @NonNull
    public static EuItemTrainLogoBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78278);
        // Static method, so the proxy gets null as the receiver and true as the static flag, with
        // the argument and its type in matching arrays.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19125, new Class[]{View.class}, EuItemTrainLogoBinding.class);
        if (proxyResult.isSupported) {
            EuItemTrainLogoBinding patched = (EuItemTrainLogoBinding) proxyResult.result;
            AppMethodBeat.o(78278);
            return patched;
        }
        int id;
        // A failed lookup breaks straight to the throw below, with id still holding the id that
        // was tried.
        missingId:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; any other root class throws ClassCastException
            // here instead of the missing-view error.
            EuItemTrainLogoBinding binding = new EuItemTrainLogoBinding((RelativeLayout) rootView, ivLogo);
            AppMethodBeat.o(78278);
            return binding;
        }
        // Example: if iv_logo is absent, id equals R.id.iv_logo and getResourceName gives a name
        // of the form package:id/iv_logo, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(78278);
        throw nullPointerException;
    }

    @NonNull
    public static EuItemTrainLogoBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78276);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19123, new Class[]{LayoutInflater.class}, EuItemTrainLogoBinding.class);
        if (proxyResult.isSupported) {
            EuItemTrainLogoBinding patched = (EuItemTrainLogoBinding) proxyResult.result;
            AppMethodBeat.o(78276);
            return patched;
        }
        // Delegates with no parent and no attach, so the three-argument overload's own proxy check
        // and trace pair also run.
        EuItemTrainLogoBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(78276);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78279);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19126, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(78279);
            return patched;
        }
        RelativeLayout root = getRootView();
        AppMethodBeat.o(78279);
        return root;
    }

    @NonNull
    public static EuItemTrainLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78277);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19124, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, EuItemTrainLogoBinding.class);
        if (proxyResult.isSupported) {
            EuItemTrainLogoBinding patched = (EuItemTrainLogoBinding) proxyResult.result;
            AppMethodBeat.o(78277);
            return patched;
        }
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent.
        // Attaching is a separate addView step, and passing true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.eu_item_train_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EuItemTrainLogoBinding bind = bind(root);
        AppMethodBeat.o(78277);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
