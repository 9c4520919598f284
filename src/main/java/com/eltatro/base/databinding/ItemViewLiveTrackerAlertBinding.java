/*
 * Binds the views of the item_view_live_tracker_alert layout to typed final fields. The inflate
 * overloads create the view tree from that layout and pass it to bind. bind casts the root to
 * RelativeLayout, looks up each required child by ID and builds the binding. Every public method
 * first calls PatchProxy.proxy and, when isSupported is set, returns its result instead of doing
 * the work. Each method also brackets its work with AppMethodBeat.i and AppMethodBeat.o using the
 * same number. The private constructor sets every field once, so a binding always refers to a
 * single view tree.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemViewLiveTrackerAlertBinding implements ViewBinding {
    /**
     * Static and shared by every PatchProxy.proxy call in this class; the static methods pass null
     * as the target and getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final ImageView ivWarn;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TPI18nTextView tvDisruption;
    @NonNull
    public final TPI18nTextView tvSubTitle;
    @NonNull
    public final TPI18nTextView tvTitle;

    private ItemViewLiveTrackerAlertBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivWarn, @NonNull TPI18nTextView tvDisruption, @NonNull TPI18nTextView tvSubTitle, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivArrow = ivArrow;
        this.ivWarn = ivWarn;
        this.tvDisruption = tvDisruption;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemViewLiveTrackerAlertBinding bind(@NonNull View view) {
        // AppMethodBeat.o with the same number is called before every return and before the throw,
        // so each exit of bind closes the entry recorded here.
        AppMethodBeat.i(66171);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5297, new Class[]{View.class}, ItemViewLiveTrackerAlertBinding.class);
        if (proxyResult.isSupported) {
            ItemViewLiveTrackerAlertBinding itemViewLiveTrackerAlertBinding = (ItemViewLiveTrackerAlertBinding) proxyResult.result;
            AppMethodBeat.o(66171);
            return itemViewLiveTrackerAlertBinding;
        }
        String message = "Missing required view with ID: ";
        // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than with the missing-ID error.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // that view's ID. For example, if iv_arrow and iv_warn are found but tv_disruption is not,
        // the exception below names tv_disruption.
        int id = R.id.iv_arrow;
        AppCompatImageView ivArrow = (AppCompatImageView) view.findViewById(id);
        if (ivArrow != null) {
            id = R.id.iv_warn;
            ImageView ivWarn = (ImageView) view.findViewById(id);
            if (ivWarn != null) {
                id = R.id.tv_disruption;
                TPI18nTextView tvDisruption = (TPI18nTextView) view.findViewById(id);
                if (tvDisruption != null) {
                    id = R.id.tv_subtitle;
                    TPI18nTextView tvSubTitle = (TPI18nTextView) view.findViewById(id);
                    if (tvSubTitle != null) {
                        id = R.id.tv_title;
                        TPI18nTextView tvTitle = (TPI18nTextView) view.findViewById(id);
                        if (tvTitle != null) {
                            ItemViewLiveTrackerAlertBinding binding = new ItemViewLiveTrackerAlertBinding(relativeLayout, relativeLayout, ivArrow, ivWarn, tvDisruption, tvSubTitle, tvTitle);
                            AppMethodBeat.o(66171);
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only by falling out of a failed null check; getResourceName turns the last
        // assigned id into its full resource name for the message.
        NullPointerException nullPointerException = new NullPointerException(message.concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(66171);
        throw nullPointerException;
    }

    @NonNull
    public static ItemViewLiveTrackerAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66169);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5295, new Class[]{LayoutInflater.class}, ItemViewLiveTrackerAlertBinding.class);
        if (proxyResult.isSupported) {
            ItemViewLiveTrackerAlertBinding itemViewLiveTrackerAlertBinding = (ItemViewLiveTrackerAlertBinding) proxyResult.result;
            AppMethodBeat.o(66169);
            return itemViewLiveTrackerAlertBinding;
        }
        // Delegates with no parent and attachToParent false, so the returned root is not added to
        // any view group and gets no layout params from a parent.
        ItemViewLiveTrackerAlertBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66169);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66172);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5298, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(66172);
            return view;
        }
        // Returns the same rootView object as getRoot_2, widened to View to satisfy ViewBinding.
        RelativeLayout relativeLayout = getRoot_2();
        AppMethodBeat.o(66172);
        return relativeLayout;
    }

    @NonNull
    public static ItemViewLiveTrackerAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66170);
        // The boolean flag goes into the argument array as a Byte of 1 or 0, while the type array
        // lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5296, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemViewLiveTrackerAlertBinding.class);
        if (proxyResult.isSupported) {
            ItemViewLiveTrackerAlertBinding itemViewLiveTrackerAlertBinding = (ItemViewLiveTrackerAlertBinding) proxyResult.result;
            AppMethodBeat.o(66170);
            return itemViewLiveTrackerAlertBinding;
        }
        // Always inflates with attachToRoot false so that the inflated root, not the parent, is
        // returned and handed to bind; the parent, when given, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.item_view_live_tracker_alert, viewGroup, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null viewGroup, since addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        ItemViewLiveTrackerAlertBinding bind = bind(inflate);
        AppMethodBeat.o(66170);
        return bind;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }
}
