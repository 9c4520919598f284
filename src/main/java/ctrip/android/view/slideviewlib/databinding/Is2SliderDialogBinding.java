/*
 * Binds the is2_slider_dialog layout in the same way as the select dialog binding. inflate builds
 * the layout, and bind looks up four required children (close, dialog, slide_view, title) in that
 * order and holds them with the FrameLayout root. The first missing id raises a
 * NullPointerException that names it.
 */
package ctrip.android.view.slideviewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.view.slideviewlib.common.widget.ISMaxSizeView;
import ctrip.android.view.slideviewlib.common.widget.ISTextView;
import ctrip.android.view.slideviewlib.v2.widget.ISSlideView;

public final class Is2SliderDialogBinding implements ViewBinding {
    /**
     * Patch slot checked at the start of each method; when a patch reports isSupported, its result
     * is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final ISMaxSizeView dialog;
    @NonNull
    public final ISSlideView slideView;
    @NonNull
    public final ISTextView title;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so a holder exists only after bind has found all four children.
     */
    private Is2SliderDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView close, @NonNull ISMaxSizeView dialog, @NonNull ISSlideView slideView, @NonNull ISTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.dialog = dialog;
        this.slideView = slideView;
        this.title = title;
    }

    @NonNull
    public static Is2SliderDialogBinding bind(@NonNull View view) {
        // i tracks the id currently sought. Example: if close and dialog exist but slide_view does
        // not, the exception names slide_view and title is never looked up.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 52928, new Class[]{View.class});
        if (proxy.isSupported) {
            return (Is2SliderDialogBinding) proxy.result;
        }
        int i = ViewIds.close;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView2 != null) {
            i = ViewIds.dialog;
            ISMaxSizeView iSMaxSizeView = (ISMaxSizeView) ViewBindings.findChildViewById(view, i);
            if (iSMaxSizeView != null) {
                i = ViewIds.slide_view;
                ISSlideView iSSlideView = (ISSlideView) ViewBindings.findChildViewById(view, i);
                if (iSSlideView != null) {
                    i = ViewIds.title;
                    ISTextView iSTextView = (ISTextView) ViewBindings.findChildViewById(view, i);
                    if (iSTextView != null) {
                        // The root must be a FrameLayout, or the cast throws.
                        return new Is2SliderDialogBinding((FrameLayout) view, appCompatImageView2, iSMaxSizeView, iSSlideView, iSTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Is2SliderDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 52926, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            return (Is2SliderDialogBinding) proxy.result;
        }
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52929, new Class[0]);
        // Returns the same object as getRootView, typed as View to match the interface.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static Is2SliderDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 52927, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (Is2SliderDialogBinding) proxy.result;
        }
        // The inflater never attaches the view; when z is true it is added to viewGroup just
        // below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.is2_slider_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
