/*
 * Binds the dialog_time_wheelview layout: two CycleWheelView children and three TPI18nTextView
 * children, held as typed fields under a LinearLayout root. A caller either inflates through one
 * of the inflate overloads or passes an existing root to bind. bind looks up the five children in
 * declaration order and throws naming the first absent ID. Each public method first offers the
 * call to Robust's PatchProxy, and the static ones record AppMethodBeat entry and exit marks
 * around their work.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.CycleWheelView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogTimeWheelviewBinding implements ViewBinding {
    /**
     * Robust redirect checked by every method below; an unsupported result means the plain
     * implementation runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CycleWheelView hourWheelview;
    @NonNull
    public final CycleWheelView minWheelview;
    @NonNull
    public final TPI18nTextView tvCancel;
    @NonNull
    public final TPI18nTextView tvConfirm;
    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * Reached only from bind after all five lookups succeed, so none of the stored views is null.
     */
    private DialogTimeWheelviewBinding(@NonNull LinearLayout rootView, @NonNull CycleWheelView hourWheelview, @NonNull CycleWheelView minWheelview, @NonNull TPI18nTextView tvCancel, @NonNull TPI18nTextView tvConfirm, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.hourWheelview = hourWheelview;
        this.minWheelview = minWheelview;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // An instance-level patch check; a patched result is returned in place of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21949, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static DialogTimeWheelviewBinding bind(@NonNull View view) {
        // Paired with AppMethodBeat.o on the patched return, the normal return and the throw, so
        // every path closes the trace mark.
        AppMethodBeat.i(2927);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 21948, new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogTimeWheelviewBinding patchedBinding = (DialogTimeWheelviewBinding) proxyResult.result;
            AppMethodBeat.o(2927);
            return patchedBinding;
        }
        // The shared message prefix; the missing view's resource name is appended only on failure.
        String str = "Missing required view with ID: ";
        // i tracks the ID under lookup: if hour_wheelview and min_wheelview resolve but tv_cancel
        // does not, the nesting exits with i equal to R.id.tv_cancel and the message names it.
        int i = R.id.hour_wheelview;
        CycleWheelView cycleWheelView = (CycleWheelView) ViewBindings.findChildViewById(view, i);
        if (cycleWheelView != null) {
            i = R.id.min_wheelview;
            CycleWheelView cycleWheelView2 = (CycleWheelView) ViewBindings.findChildViewById(view, i);
            if (cycleWheelView2 != null) {
                i = R.id.tv_cancel;
                TPI18nTextView tPI18nTextView = (TPI18nTextView) ViewBindings.findChildViewById(view, i);
                if (tPI18nTextView != null) {
                    i = R.id.tv_confirm;
                    TPI18nTextView tPI18nTextView2 = (TPI18nTextView) ViewBindings.findChildViewById(view, i);
                    if (tPI18nTextView2 != null) {
                        i = R.id.tv_title;
                        TPI18nTextView tPI18nTextView3 = (TPI18nTextView) ViewBindings.findChildViewById(view, i);
                        if (tPI18nTextView3 != null) {
                            // Casting view to LinearLayout requires the layout's root element to
                            // be a LinearLayout, or this throws ClassCastException.
                            DialogTimeWheelviewBinding dialogTimeWheelviewBinding = new DialogTimeWheelviewBinding((LinearLayout) view, cycleWheelView, cycleWheelView2, tPI18nTextView, tPI18nTextView2, tPI18nTextView3);
                            AppMethodBeat.o(2927);
                            return dialogTimeWheelviewBinding;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the last tried ID
        // completes the message.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException(str.concat(resourceName));
        AppMethodBeat.o(2927);
        throw nullPointerException;
    }

    @NonNull
    public static DialogTimeWheelviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2925);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 21946, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogTimeWheelviewBinding patchedBinding = (DialogTimeWheelviewBinding) proxyResult.result;
            AppMethodBeat.o(2925);
            return patchedBinding;
        }
        // Delegates with a null parent and attach false, so the view is detached and has no parent
        // layout params.
        DialogTimeWheelviewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2925);
        return inflate;
    }

    @NonNull
    public static DialogTimeWheelviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2926);
        // The boolean is packed as a Byte of 1 or 0 for the patch arguments, while the class array
        // declares it as boolean.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, (Object) null, changeQuickRedirect, true, 21947, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogTimeWheelviewBinding patchedBinding = (DialogTimeWheelviewBinding) proxyResult.result;
            AppMethodBeat.o(2926);
            return patchedBinding;
        }
        // Inflates detached so the result is always the layout root; viewGroup, if present, is
        // used for layout params only.
        View inflate = layoutInflater.inflate(R.layout.dialog_time_wheelview, viewGroup, false);
        // Manual attach; z true with a null viewGroup fails on addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Any missing child ID makes bind throw here, after the optional attach has already
        // happened.
        DialogTimeWheelviewBinding bind = bind(inflate);
        AppMethodBeat.o(2926);
        return bind;
    }
}
