/*
 * Holds typed references to the views of the layout_favourite_station layout, so callers don't
 * repeat findViewById lookups. Both inflate overloads lead to the three-argument one, which
 * inflates the layout and hands the result to bind. bind looks up eight required child views in a
 * fixed order and builds the instance, or throws a NullPointerException naming the first id it
 * could not find. Every public method first offers its call to the Robust PatchProxy and returns
 * the patched result when one is supported. Each exit is bracketed by matching AppMethodBeat.i and
 * o calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.CircleView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteStationBinding implements ViewBinding {
    /**
     * Static Robust redirect passed to every PatchProxy.proxy call in this class; when the proxy
     * reports the call unsupported, the method runs its own body instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPI18nTextView FromText;
    @NonNull
    public final TPI18nTextView ToText;
    @NonNull
    public final View fromLine;
    @NonNull
    public final TPI18nTextView fromText;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout layoutSwitchButton;
    @NonNull
    public final CircleView originCircleView;
    @NonNull
    public final TPIconFontView ivSwitch;
    @NonNull
    public final TPI18nTextView toText;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the first two parameters fill FromText and ToText.
     */
    private LayoutFavouriteStationBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView upperFromText, @NonNull TPI18nTextView upperToText, @NonNull View fromLine, @NonNull TPI18nTextView fromText, @NonNull TPIconFontView ivSwitch, @NonNull RelativeLayout layoutSwitchButton, @NonNull CircleView originCircleView, @NonNull TPI18nTextView toText) {
        this.rootView = rootView;
        this.FromText = upperFromText;
        this.ToText = upperToText;
        this.fromLine = fromLine;
        this.fromText = fromText;
        this.ivSwitch = ivSwitch;
        this.layoutSwitchButton = layoutSwitchButton;
        this.originCircleView = originCircleView;
        this.toText = toText;
    }

    @NonNull
    public static LayoutFavouriteStationBinding bind(@NonNull View view) {
        AppMethodBeat.i(80364);
        // Static method, so the proxy is given null as the target; if a patch handles the call,
        // its result is returned without any lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18684, new Class[]{View.class}, LayoutFavouriteStationBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteStationBinding layoutFavouriteStationBinding = (LayoutFavouriteStationBinding) proxy.result;
            AppMethodBeat.o(80364);
            return layoutFavouriteStationBinding;
        }
        // id of the view being looked up, reported if it is missing
        int i = R.id.From_Text;
        TPI18nTextView upperFromText = (TPI18nTextView) view.findViewById(R.id.From_Text);
        // Each nested step sets i before its lookup, so the first null result drops out of every
        // branch to the throw with that lookup's id. For example, if from_line is absent, i holds
        // R.id.from_line and the five later ids are never searched.
        if (upperFromText != null) {
            i = R.id.To_Text;
            TPI18nTextView upperToText = (TPI18nTextView) view.findViewById(R.id.To_Text);
            if (upperToText != null) {
                i = R.id.from_line;
                View fromLine = view.findViewById(R.id.from_line);
                if (fromLine != null) {
                    i = R.id.from_text;
                    TPI18nTextView fromText = (TPI18nTextView) view.findViewById(R.id.from_text);
                    if (fromText != null) {
                        i = R.id.iv_switch;
                        TPIconFontView ivSwitch = (TPIconFontView) view.findViewById(R.id.iv_switch);
                        if (ivSwitch != null) {
                            i = R.id.layout_switch_button;
                            RelativeLayout layoutSwitchButton = (RelativeLayout) view.findViewById(R.id.layout_switch_button);
                            if (layoutSwitchButton != null) {
                                i = R.id.originCircleView;
                                CircleView originCircleView = (CircleView) view.findViewById(R.id.originCircleView);
                                if (originCircleView != null) {
                                    i = R.id.to_text;
                                    TPI18nTextView toText = (TPI18nTextView) view.findViewById(R.id.to_text);
                                    if (toText != null) {
                                        LayoutFavouriteStationBinding layoutFavouriteStationBinding2 = new LayoutFavouriteStationBinding((RelativeLayout) view, upperFromText, upperToText, fromLine, fromText, ivSwitch, layoutSwitchButton, originCircleView, toText);
                                        AppMethodBeat.o(80364);
                                        return layoutFavouriteStationBinding2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int id into its
        // full resource name for the message. AppMethodBeat.o runs before the throw, so the entry
        // recorded at the start is closed on this path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80364);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutFavouriteStationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80362);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18682, new Class[]{LayoutInflater.class}, LayoutFavouriteStationBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteStationBinding layoutFavouriteStationBinding = (LayoutFavouriteStationBinding) proxy.result;
            AppMethodBeat.o(80362);
            return layoutFavouriteStationBinding;
        }
        LayoutFavouriteStationBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80362);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80365);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18685, new Class[0], View.class);
        if (proxy.isSupported) {
            View root = (View) proxy.result;
            AppMethodBeat.o(80365);
            return root;
        }
        RelativeLayout rootView = getRootView();
        AppMethodBeat.o(80365);
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFavouriteStationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // For the proxy's argument array the boolean is boxed as a Byte of 1 or 0, while the Class
        // array still declares Boolean.TYPE.
        Object[] args = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        AppMethodBeat.i(80363);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 18683, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFavouriteStationBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteStationBinding layoutFavouriteStationBinding = (LayoutFavouriteStationBinding) proxy.result;
            AppMethodBeat.o(80363);
            return layoutFavouriteStationBinding;
        }
        // The parent is passed only so the inflater can build layout parameters that suit it;
        // attachment is left false and done by addView below. When z is true, viewGroup must
        // therefore be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_favourite_station, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child view throws even though the new view is
        // already attached to the parent.
        LayoutFavouriteStationBinding bind = bind(inflate);
        AppMethodBeat.o(80363);
        return bind;
    }
}
