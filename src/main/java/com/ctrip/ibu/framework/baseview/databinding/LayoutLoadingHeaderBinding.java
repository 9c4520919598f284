/*
 * Gives typed access to a loading header layout whose LinearLayout root holds a
 * LottieAnimationView and an I18nTextView. Both inflate overloads reach the three-argument
 * inflate, which inflates the layout and passes the root to bind. bind finds the two children in
 * order and either builds the binding or throws with the name of the first one it could not find.
 * Every public method asks PatchProxy.proxy first and returns the proxy's result whenever
 * isSupported is true.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutLoadingHeaderBinding implements ViewBinding {
    /**
     * Static hook consulted by every proxy call in this class; the class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LottieAnimationView ibuLoadingHeaderLottie;
    @NonNull
    public final I18nTextView tvTitle;

    private LayoutLoadingHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView ibuLoadingHeaderLottie, @NonNull I18nTextView tvTitle) {
        // The references are final and set only through bind, so they never change after
        // construction.
        this.rootView = rootView;
        this.ibuLoadingHeaderLottie = ibuLoadingHeaderLottie;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the only proxy call in the class that passes the instance and false; the static
        // methods pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                6378, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6375, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutLoadingHeaderBinding) result.result;
        }
        // Uses no parent, so the caller must attach the returned root and set its layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the arguments array, with Boolean.TYPE
        // as its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(
                        attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                6376, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (LayoutLoadingHeaderBinding) result.result;
        }
        // Inflating with attachToRoot false returns the layout's root instead of parent, and a
        // non-null parent still supplies layout parameters; addView below then does the attaching,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_loading_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingHeaderBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6377, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutLoadingHeaderBinding) result.result;
        }
        int id;
        missingId:
        {
            // ViewBindings.findChildViewById searches only the children of rootView, so an id set
            // on rootView itself is not matched.
            id = R.id.ibu_loading_header_lottie;
            LottieAnimationView ibuLoadingHeaderLottie = ViewBindings.findChildViewById(rootView,
                    id);
            if (ibuLoadingHeaderLottie == null) {
                break missingId;
            }

            // Reached only if the Lottie view was found; if both views are missing, the message
            // names ibu_loading_header_lottie.
            id = R.id.tv_title;
            I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new LayoutLoadingHeaderBinding((LinearLayout) rootView, ibuLoadingHeaderLottie,
                    tvTitle);
        }
        // Only the break leads here; id holds the last id tried, and its resource name becomes
        // part of the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
