/*
 * Binds the activity_eu_select_passenger layout: a LinearLayout root holding thirteen required
 * child views, among them a RecyclerView, several multi_save views and three TPI18nTextView texts.
 * inflate(LayoutInflater) forwards to inflate(LayoutInflater, ViewGroup, boolean), which inflates
 * the layout, optionally attaches it and calls bind. bind resolves all thirteen ids in a fixed
 * order and constructs the binding only when none is missing. Every public method except
 * getRootLayout first lets PatchProxy.proxy, reading the static changeQuickRedirect, supply its
 * result, and marks its entry and exit with AppMethodBeat.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityEuSelectPassengerBinding implements ViewBinding {
    /**
     * Static hook shared by the four hooked methods. Only getRoot passes this as the receiver; the
     * static ones pass null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A child LinearLayout found by R.id.container, separate from the private rootView, which is
     * the layout root itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutMultiSave;

    @NonNull
    public final AppCompatImageView multiSaveIcon;

    @NonNull
    public final AppCompatImageView multiSaveImg;

    @NonNull
    public final TPIconFontView multiSaveInfo;

    @NonNull
    public final AppCompatTextView multiSaveOff;

    @NonNull
    public final LinearLayout multiSaveOffLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind stores the lookup result without a cast.
     */
    @NonNull
    public final View spaceView;

    @NonNull
    public final TPI18nTextView tvBottomTip;

    @NonNull
    public final TPI18nTextView tvDone;

    @NonNull
    public final TPI18nTextView tvTip;

    /**
     * Four parameters are LinearLayout (root, container, layoutMultiSave, multiSaveOffLayout), two
     * are AppCompatImageView and three are TPI18nTextView. The compiler therefore cannot catch a
     * swapped pair, and bind must pass them in exactly this order.
     */
    private ActivityEuSelectPassengerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout3, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull TPIconFontView tPIconFontView, @NonNull AppCompatTextView appCompatTextView, @NonNull LinearLayout linearLayout4, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull TPI18nTextView tPI18nTextView, @NonNull TPI18nTextView tPI18nTextView2, @NonNull TPI18nTextView tPI18nTextView3) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.layoutDelete = relativeLayout;
        this.layoutMultiSave = linearLayout3;
        this.multiSaveIcon = appCompatImageView;
        this.multiSaveImg = appCompatImageView2;
        this.multiSaveInfo = tPIconFontView;
        this.multiSaveOff = appCompatTextView;
        this.multiSaveOffLayout = linearLayout4;
        this.recyclerView = recyclerView;
        this.spaceView = view;
        this.tvBottomTip = tPI18nTextView;
        this.tvDone = tPI18nTextView2;
        this.tvTip = tPI18nTextView3;
    }

    @NonNull
    public static ActivityEuSelectPassengerBinding bind(@NonNull View view) {
        // AppMethodBeat.o with the matching id runs on each of the three exits below: the hook
        // return, the normal return and the throw.
        AppMethodBeat.i(80140);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18460, new Class[]{View.class}, ActivityEuSelectPassengerBinding.class);
        // A supported hook result skips all thirteen lookups and is returned as is.
        if (proxy.isSupported) {
            ActivityEuSelectPassengerBinding patched = (ActivityEuSelectPassengerBinding) proxy.result;
            AppMethodBeat.o(80140);
            return patched;
        }
        // i is reassigned just before each lookup so that it always names the view being searched
        // for. The first null result leaves the nested ifs with i pointing at that view.
        int i = R.id.container;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.container);
        if (linearLayout != null) {
            i = R.id.layout_delete;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_delete);
            if (relativeLayout != null) {
                i = R.id.layout_multi_save;
                // The local linearLayout2 here is layout_multi_save and goes into the
                // constructor's fourth slot, which is named linearLayout3 there, so local and
                // parameter names do not line up.
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.layout_multi_save);
                if (linearLayout2 != null) {
                    i = R.id.multi_save_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.multi_save_icon);
                    if (appCompatImageView != null) {
                        i = R.id.multi_save_img;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.multi_save_img);
                        if (appCompatImageView2 != null) {
                            i = R.id.multi_save_info;
                            TPIconFontView tPIconFontView = (TPIconFontView) view.findViewById(R.id.multi_save_info);
                            if (tPIconFontView != null) {
                                i = R.id.multi_save_off;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.multi_save_off);
                                if (appCompatTextView != null) {
                                    i = R.id.multi_save_off_layout;
                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.multi_save_off_layout);
                                    if (linearLayout3 != null) {
                                        i = R.id.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                                        if (recyclerView != null) {
                                            i = R.id.space_view;
                                            // Kept as a plain View named findViewById, so a view
                                            // of any type under space_view is accepted.
                                            View findViewById = view.findViewById(R.id.space_view);
                                            if (findViewById != null) {
                                                i = R.id.tv_bottom_tip;
                                                TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(R.id.tv_bottom_tip);
                                                if (tPI18nTextView != null) {
                                                    i = R.id.tv_done;
                                                    TPI18nTextView tPI18nTextView2 = (TPI18nTextView) view.findViewById(R.id.tv_done);
                                                    if (tPI18nTextView2 != null) {
                                                        i = R.id.tv_tip;
                                                        TPI18nTextView tPI18nTextView3 = (TPI18nTextView) view.findViewById(R.id.tv_tip);
                                                        if (tPI18nTextView3 != null) {
                                                            // Casting the root to LinearLayout means bind needs
                                                            // a LinearLayout root. Otherwise ClassCastException
                                                            // is thrown here, even when all thirteen children
                                                            // exist.
                                                            ActivityEuSelectPassengerBinding activityEuSelectPassengerBinding = new ActivityEuSelectPassengerBinding((LinearLayout) view, linearLayout, relativeLayout, linearLayout2, appCompatImageView, appCompatImageView2, tPIconFontView, appCompatTextView, linearLayout3, recyclerView, findViewById, tPI18nTextView, tPI18nTextView2, tPI18nTextView3);
                                                            AppMethodBeat.o(80140);
                                                            return activityEuSelectPassengerBinding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything through recyclerView is found but space_view is missing, i equals
        // R.id.space_view, and that view's full resource name follows the message prefix.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80140);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityEuSelectPassengerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80138);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18458, new Class[]{LayoutInflater.class}, ActivityEuSelectPassengerBinding.class);
        if (proxy.isSupported) {
            ActivityEuSelectPassengerBinding patched = (ActivityEuSelectPassengerBinding) proxy.result;
            AppMethodBeat.o(80138);
            return patched;
        }
        // Passes a null parent and false, so the returned root is unattached and inflated without
        // a container's layout params.
        ActivityEuSelectPassengerBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80138);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80141);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18461, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(80141);
            return patched;
        }
        // Same object that getRootLayout returns, widened to View to satisfy the ViewBinding
        // interface.
        LinearLayout rootLayout = getRootLayout();
        AppMethodBeat.o(80141);
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEuSelectPassengerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80139);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18459, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityEuSelectPassengerBinding.class);
        if (proxy.isSupported) {
            ActivityEuSelectPassengerBinding patched = (ActivityEuSelectPassengerBinding) proxy.result;
            AppMethodBeat.o(80139);
            return patched;
        }
        // false is passed even when z is true, so LayoutInflater returns the inflated root rather
        // than viewGroup; the manual addView below does the attaching.
        View inflate = layoutInflater.inflate(R.layout.activity_eu_select_passenger, viewGroup, false);
        // A true z with a null viewGroup reaches addView on null, so callers asking for attachment
        // must supply a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Because attachment happens first, a missing child makes bind throw after the root is
        // already inside viewGroup.
        ActivityEuSelectPassengerBinding bind = bind(inflate);
        AppMethodBeat.o(80139);
        return bind;
    }
}
