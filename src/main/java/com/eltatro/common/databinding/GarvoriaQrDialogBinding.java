/*
 * Binds the garvoria_qr_dialog layout to typed fields: inflate loads the layout and hands the root
 * to bind, which looks up the required children by ID and either returns a binding or throws
 * naming the first missing view. Each public method first offers its call to the Robust PatchProxy
 * through changeQuickRedirect and returns the patch's result when it reports support. Each static
 * method opens a trace with AppMethodBeat.i and closes it with AppMethodBeat.o using the same
 * number on every exit, the throw included.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * View binding for the {@code garvoria_qr_dialog} layout.
 */
public final class GarvoriaQrDialogBinding implements ViewBinding {
    /**
     * Static patch hook shared by every PatchProxy.proxy call in this class; whenever the proxy
     * result is not supported, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cancelLayout;

    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView qrImage;

    private GarvoriaQrDialogBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout cancelLayout,
                                    @NonNull RelativeLayout dialogLayout,
                                    @NonNull ImageView ivCancel,
                                    @NonNull ImageView qrImage) {
        this.rootView = rootView;
        this.cancelLayout = cancelLayout;
        this.dialogLayout = dialogLayout;
        this.ivCancel = ivCancel;
        this.qrImage = qrImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot is an instance call, so it passes this and the static flag false; an unsupported
        // result falls through to the root RelativeLayout, which dialogLayout also holds.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30284, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static GarvoriaQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Opens the trace for this method; the matching o(10442) runs on both return paths.
        AppMethodBeat.i(10442);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30281,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            GarvoriaQrDialogBinding patched = (GarvoriaQrDialogBinding) result.result;
            AppMethodBeat.o(10442);
            return patched;
        }
        // Delegates with a null parent and no attach, so the layout root's XML layout params are
        // not resolved against any parent.
        GarvoriaQrDialogBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10442);
        return binding;
    }

    @NonNull
    public static GarvoriaQrDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10443);
        // The boolean is boxed as a Byte holding 1 or 0 in the argument array, while the declared
        // parameter type stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30282,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            GarvoriaQrDialogBinding patched = (GarvoriaQrDialogBinding) result.result;
            AppMethodBeat.o(10443);
            return patched;
        }
        // Inflating with attachToRoot false and adding the view by hand afterwards means the
        // inflated root is always the returned view, never the parent.
        View root = inflater.inflate(R.layout.garvoria_qr_dialog, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, otherwise addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        GarvoriaQrDialogBinding binding = bind(root);
        AppMethodBeat.o(10443);
        return binding;
    }

    @NonNull
    public static GarvoriaQrDialogBinding bind(@NonNull View view) {
        AppMethodBeat.i(10444);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30283,
                new Class[]{View.class});
        if (result.isSupported) {
            GarvoriaQrDialogBinding patched = (GarvoriaQrDialogBinding) result.result;
            AppMethodBeat.o(10444);
            return patched;
        }
                // id always holds the ID of the lookup about to run, so a failed lookup leaves it
                // naming that view; the order cancelLayout, iv_cancel, qrImage decides which view
                // is reported when several are absent.
                int id = R.ViewIds.cancelLayout;
            // Each lookup searches the subtree under view, and each found child gates the next
            // lookup.
            RelativeLayout cancelLayout = ViewBindings.findChildViewById(view, R.ViewIds.cancelLayout);
            if (cancelLayout != null) {
                id = R.ViewIds.iv_cancel;
                ImageView ivCancel = ViewBindings.findChildViewById(view, R.ViewIds.iv_cancel);
                if (ivCancel != null) {
                    id = R.ViewIds.qrImage;
                    ImageView qrImage = ViewBindings.findChildViewById(view, R.ViewIds.qrImage);
                    // The root itself must be a RelativeLayout, because it is cast twice below; a
                    // root of any other type throws ClassCastException.
                    if (qrImage != null) {
                        // The root view doubles as the dialog layout
                        GarvoriaQrDialogBinding binding = new GarvoriaQrDialogBinding((RelativeLayout) view,
                                cancelLayout, (RelativeLayout) view, ivCancel, qrImage);
                        AppMethodBeat.o(10444);
                        return binding;
                    }
                }
            }

            // Reached when any lookup returned null. For example, if cancelLayout exists but
            // iv_cancel does not, id still holds R.ViewIds.iv_cancel, and the message ends with
            // that resource name.
            String missingId = view.getResources().getResourceName(id);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            // The trace is closed before throwing so that the enter and exit calls stay paired.
            AppMethodBeat.o(10444);
            throw e;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Typed accessor behind getRoot; unlike getRoot, it is not routed through the patch proxy.
        return rootView;
    }
}
