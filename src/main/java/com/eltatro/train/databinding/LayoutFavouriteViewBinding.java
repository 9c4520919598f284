/*
 * Exposes the thirteen views of the layout_favourite_view layout: a LinearLayout root and twelve
 * required children. The one-argument inflate delegates to the three-argument one. That overload
 * inflates the layout, attaches it to the parent only when asked and passes it to bind. bind looks
 * up the twelve children in a fixed order through nested null checks, building the instance when
 * all are present or throwing a NullPointerException that names the first absent id. Every public
 * method first lets a Robust patch supply its result, and closes each AppMethodBeat.i with an o on
 * every return and throw.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.CircleView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteViewBinding implements ViewBinding {
    /**
     * Static Robust redirect read by every proxy call below; when the proxy reports the call
     * unsupported, the method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppCompatImageView ivSwitch;
    @NonNull
    public final LinearLayout layoutClass;
    /**
     * Bound to R.id.layout_edit, but its type is TPIconFontView rather than a layout container.
     */
    @NonNull
    public final TPIconFontView layoutEdit;
    @NonNull
    public final LinearLayout layoutType;
    @NonNull
    public final CircleView originCircleView;
    /**
     * LinearLayout bound to R.id.garvoria_layout; the text view tvGarvoria is bound separately to
     * R.id.tv_garvoria.
     */
    @NonNull
    public final LinearLayout garvoriaLayout;
    /**
     * The view passed to bind, cast to LinearLayout; getRootView returns it with that type, and
     * getRoot returns it as a View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvClass;
    @NonNull
    public final TPI18nTextView tvFromStation;
    @NonNull
    public final TPI18nTextView tvPassenger;
    @NonNull
    public final TPI18nTextView tvGarvoria;
    @NonNull
    public final TPI18nTextView tvToStation;
    @NonNull
    public final TPI18nTextView tvType;

    /**
     * Private; its parameters follow the same order as the lookups in bind, which is the only
     * caller.
     */
    private LayoutFavouriteViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSwitch, @NonNull LinearLayout layoutClass, @NonNull TPIconFontView layoutEdit, @NonNull LinearLayout layoutType, @NonNull CircleView originCircleView, @NonNull LinearLayout garvoriaLayout, @NonNull TPI18nTextView tvClass, @NonNull TPI18nTextView tvFromStation, @NonNull TPI18nTextView tvPassenger, @NonNull TPI18nTextView tvGarvoria, @NonNull TPI18nTextView tvToStation, @NonNull TPI18nTextView tvType) {
        this.rootView = rootView;
        this.ivSwitch = ivSwitch;
        this.layoutClass = layoutClass;
        this.layoutEdit = layoutEdit;
        this.layoutType = layoutType;
        this.originCircleView = originCircleView;
        this.garvoriaLayout = garvoriaLayout;
        this.tvClass = tvClass;
        this.tvFromStation = tvFromStation;
        this.tvPassenger = tvPassenger;
        this.tvGarvoria = tvGarvoria;
        this.tvToStation = tvToStation;
        this.tvType = tvType;
    }

    @NonNull
    public static LayoutFavouriteViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(80376);
        // Static call, so the proxy gets null as the target; a supported patch returns its binding
        // before any view is searched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18696, new Class[]{View.class}, LayoutFavouriteViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteViewBinding layoutFavouriteViewBinding = (LayoutFavouriteViewBinding) proxy.result;
            AppMethodBeat.o(80376);
            return layoutFavouriteViewBinding;
        }
        // id of the view being looked up, reported if it is missing
        int i = R.id.iv_switch;
        AppCompatImageView ivSwitch = (AppCompatImageView) view.findViewById(R.id.iv_switch);
        // Each step sets i before its lookup, so the first null leaves every branch with i naming
        // that view. For example, if tv_passenger, the ninth lookup, is missing, i holds
        // R.id.tv_passenger and the three later ids are never searched.
        if (ivSwitch != null) {
            i = R.id.layout_class;
            LinearLayout layoutClass = (LinearLayout) view.findViewById(R.id.layout_class);
            if (layoutClass != null) {
                i = R.id.layout_edit;
                TPIconFontView layoutEdit = (TPIconFontView) view.findViewById(R.id.layout_edit);
                if (layoutEdit != null) {
                    i = R.id.layout_type;
                    LinearLayout layoutType = (LinearLayout) view.findViewById(R.id.layout_type);
                    if (layoutType != null) {
                        i = R.id.originCircleView;
                        CircleView originCircleView = (CircleView) view.findViewById(R.id.originCircleView);
                        if (originCircleView != null) {
                            i = R.id.garvoria_layout;
                            LinearLayout garvoriaLayout = (LinearLayout) view.findViewById(R.id.garvoria_layout);
                            if (garvoriaLayout != null) {
                                i = R.id.tv_class;
                                TPI18nTextView tvClass = (TPI18nTextView) view.findViewById(R.id.tv_class);
                                if (tvClass != null) {
                                    i = R.id.tv_from_station;
                                    TPI18nTextView tvFromStation = (TPI18nTextView) view.findViewById(R.id.tv_from_station);
                                    if (tvFromStation != null) {
                                        i = R.id.tv_passenger;
                                        TPI18nTextView tvPassenger = (TPI18nTextView) view.findViewById(R.id.tv_passenger);
                                        if (tvPassenger != null) {
                                            i = R.id.tv_garvoria;
                                            TPI18nTextView tvGarvoria = (TPI18nTextView) view.findViewById(R.id.tv_garvoria);
                                            if (tvGarvoria != null) {
                                                i = R.id.tv_to_station;
                                                TPI18nTextView tvToStation = (TPI18nTextView) view.findViewById(R.id.tv_to_station);
                                                if (tvToStation != null) {
                                                    i = R.id.tv_type;
                                                    TPI18nTextView tvType = (TPI18nTextView) view.findViewById(R.id.tv_type);
                                                    if (tvType != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the cast of view throws ClassCastException if the
                                                        // root is not a LinearLayout.
                                                        LayoutFavouriteViewBinding layoutFavouriteViewBinding2 = new LayoutFavouriteViewBinding((LinearLayout) view, ivSwitch, layoutClass, layoutEdit, layoutType, originCircleView, garvoriaLayout, tvClass, tvFromStation, tvPassenger, tvGarvoria, tvToStation, tvType);
                                                        AppMethodBeat.o(80376);
                                                        return layoutFavouriteViewBinding2;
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
        // getResourceName turns the failing id into its full resource name for the message, and
        // AppMethodBeat.o closes the entry opened at the start before the exception leaves the
        // method.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80376);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutFavouriteViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80374);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18694, new Class[]{LayoutInflater.class}, LayoutFavouriteViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteViewBinding layoutFavouriteViewBinding = (LayoutFavouriteViewBinding) proxy.result;
            AppMethodBeat.o(80374);
            return layoutFavouriteViewBinding;
        }
        // Delegates with no parent and no attach, so the returned root is detached and has no
        // layout parameters taken from a parent.
        LayoutFavouriteViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80374);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80377);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18697, new Class[0], View.class);
        if (proxy.isSupported) {
            View root = (View) proxy.result;
            AppMethodBeat.o(80377);
            return root;
        }
        LinearLayout rootView = getRootView();
        AppMethodBeat.o(80377);
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFavouriteViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean z is boxed as a Byte of 1 or 0 for the proxy's argument array, while the
        // Class array lists Boolean.TYPE.
        Object[] args = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        AppMethodBeat.i(80375);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 18695, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFavouriteViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteViewBinding layoutFavouriteViewBinding = (LayoutFavouriteViewBinding) proxy.result;
            AppMethodBeat.o(80375);
            return layoutFavouriteViewBinding;
        }
        // Always inflates with attachment off; the parent, if given, only decides the generated
        // layout parameters.
        View inflate = layoutInflater.inflate(R.layout.layout_favourite_view, viewGroup, false);
        // Attachment is done here by addView, so passing z as true requires a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so if any of the twelve children is missing the
        // exception is thrown with the view already inside the parent.
        LayoutFavouriteViewBinding bind = bind(inflate);
        AppMethodBeat.o(80375);
        return bind;
    }
}
