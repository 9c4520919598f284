/*
 * Gives typed access to the views of the layout_fastpay_cancel_bottom_dialog layout: a close area,
 * a title, and the negative and positive text views under a LinearLayout root. inflate creates the
 * view tree and hands it to bind. bind finds the four children by id and builds the binding
 * through the private constructor, so a binding only exists when all four were found. Before doing
 * its own work, each method asks the Robust PatchProxy whether a patch supplies the result, and
 * returns that result if so.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFastpayCancelBottomDialogBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    public final TPI18nTextView tvNegative;
    @NonNull
    public final TPI18nTextView tvPositive;
    @NonNull
    public final TPI18nTextView tvTitle;
    /**
     * Private so callers reach it only through getRoot or getRootLayout; the latter gives the
     * LinearLayout type without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    private LayoutFastpayCancelBottomDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutClose, @NonNull TPI18nTextView tvNegative,
            @NonNull TPI18nTextView tvPositive, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.layoutClose = layoutClose;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutFastpayCancelBottomDialogBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(12448);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32610, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutFastpayCancelBottomDialogBinding binding = (LayoutFastpayCancelBottomDialogBinding) proxyResult.result;
            AppMethodBeat.o(12448);
            return binding;
        }

        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order close area, negative, positive, title. The first null breaks
        // out with id still set to that view's id, so only the first missing view is reported even
        // when several are absent.
        missingId: {
            id = R.id.layout_close;
            RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            TPI18nTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            TPI18nTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found, so a
            // missing child is reported before a wrong root type would fail here.
            LayoutFastpayCancelBottomDialogBinding binding = new LayoutFastpayCancelBottomDialogBinding(
              (LinearLayout) rootView, layoutClose, tvNegative, tvPositive, tvTitle);
            AppMethodBeat.o(12448);
            return binding;
        }
        // getResourceName turns the numeric id into its package:id/name form for the message; the
        // trace is closed before the throw so the AppMethodBeat pair stays matched.
        String missingId2 = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(missingId2));
        AppMethodBeat.o(12448);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutFastpayCancelBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(12446);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32608, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutFastpayCancelBottomDialogBinding binding = (LayoutFastpayCancelBottomDialogBinding) proxyResult.result;
            AppMethodBeat.o(12446);
            return binding;
        }

        // Delegates with a null parent and attachToParent false, so the result is not attached
        // anywhere and the caller places getRoot itself.
        LayoutFastpayCancelBottomDialogBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(12446);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32611, new Class[]{});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRootLayout();
    }

    @NonNull
    public static LayoutFastpayCancelBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(12447);
        // The boolean travels in the proxy's Object array as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32609, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutFastpayCancelBottomDialogBinding binding = (LayoutFastpayCancelBottomDialogBinding) proxyResult.result;
            AppMethodBeat.o(12447);
            return binding;
        }

        // The layout is always inflated unattached, so root is the layout's own LinearLayout for
        // bind; it is added to parent only on request, and parent must then be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_fastpay_cancel_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutFastpayCancelBottomDialogBinding bind = bind(root);
        AppMethodBeat.o(12447);
        return bind;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
