/*
 * Binds the views of the layout_home_search_station layout to typed fields, so callers reach each
 * child without doing their own lookups. Both inflate overloads end in bind. bind looks up
 * seventeen child IDs under the root and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID. Each public method first
 * asks PatchProxy.proxy for a replacement result and returns that result when isSupported is set.
 * The static methods bracket their work with AppMethodBeat.i and AppMethodBeat.o, using one number
 * per method, and call o before every return and throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutHomeSearchStationBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the inflated or bound root, reachable only through getRoot; bind fills it by casting
     * the given view to LinearLayout, so a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nTextView avoid;

    @NonNull
    public final TPIconFontView clear;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout festivalLl;

    @NonNull
    public final TextView festivalTxt;

    @NonNull
    public final View fromContainer;

    @NonNull
    public final TPI18nTextView fromTag;

    @NonNull
    public final TPLottieImageView lottieView;

    @NonNull
    public final TPI18nTextView stationFrom;

    @NonNull
    public final TPIconFontView stationSwitch;

    @NonNull
    public final TPI18nTextView stationTo;

    @NonNull
    public final View tagEnd;

    @NonNull
    public final View toContainer;

    @NonNull
    public final TPI18nTextView toTag;

    @NonNull
    public final TPI18nTextView via;

    @NonNull
    public final View viaAvoidDivider;

    @NonNull
    public final RelativeLayout viaAvoidLayout;

    private LayoutHomeSearchStationBinding(@NonNull LinearLayout rootView,
            @NonNull TPI18nTextView avoid, @NonNull TPIconFontView clear, @NonNull View divider,
            @NonNull LinearLayout festivalLl, @NonNull TextView festivalTxt,
            @NonNull View fromContainer, @NonNull TPI18nTextView fromTag,
            @NonNull TPLottieImageView lottieView, @NonNull TPI18nTextView stationFrom,
            @NonNull TPIconFontView stationSwitch, @NonNull TPI18nTextView stationTo,
            @NonNull View tagEnd, @NonNull View toContainer, @NonNull TPI18nTextView toTag,
            @NonNull TPI18nTextView via, @NonNull View viaAvoidDivider,
            @NonNull RelativeLayout viaAvoidLayout) {
        this.rootView = rootView;
        this.avoid = avoid;
        this.clear = clear;
        this.divider = divider;
        this.festivalLl = festivalLl;
        this.festivalTxt = festivalTxt;
        this.fromContainer = fromContainer;
        this.fromTag = fromTag;
        this.lottieView = lottieView;
        this.stationFrom = stationFrom;
        this.stationSwitch = stationSwitch;
        this.stationTo = stationTo;
        this.tagEnd = tagEnd;
        this.toContainer = toContainer;
        this.toTag = toTag;
        this.via = via;
        this.viaAvoidDivider = viaAvoidDivider;
        this.viaAvoidLayout = viaAvoidLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // As an instance method it passes this and false to PatchProxy.proxy, while the static
        // factories pass null and true; a supported result replaces the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30228, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutHomeSearchStationBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10400);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30225, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutHomeSearchStationBinding patched = (LayoutHomeSearchStationBinding) result.result;
            AppMethodBeat.o(10400);
            return patched;
        }
        // Delegates with no parent and no attaching, so the returned root has no parent until the
        // caller adds it somewhere.
        LayoutHomeSearchStationBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10400);
        return inflate;
    }

    @NonNull
    public static LayoutHomeSearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10401);
        // The boolean is packed into the argument array as a Byte of 1 or 0, while the Class array
        // still names Boolean.TYPE as the parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30226, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            LayoutHomeSearchStationBinding patched = (LayoutHomeSearchStationBinding) result.result;
            AppMethodBeat.o(10401);
            return patched;
        }
        // attachToRoot is passed as false even when attaching was asked for, because with true
        // LayoutInflater returns the parent instead of the layout's own root; the root is added by
        // hand just below.
        View root = inflater.inflate(R.layout.layout_home_search_station, parent, false);
        // attachToParent true requires a non-null parent, since parent is dereferenced here with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutHomeSearchStationBinding bind = bind(root);
        AppMethodBeat.o(10401);
        return bind;
    }

    @NonNull
    public static LayoutHomeSearchStationBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10402);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30227, new Class[]{View.class});
        if (result.isSupported) {
            LayoutHomeSearchStationBinding patched = (LayoutHomeSearchStationBinding) result.result;
            AppMethodBeat.o(10402);
            return patched;
        }
        // id always holds the ID about to be looked up, so when a lookup returns null the throw at
        // the end reports exactly that ID. For example, if avoid is found but clear is absent, id
        // was set to R.id.clear just before its lookup, the nesting falls through, and the message
        // names clear.
        int id = R.id.avoid;
        // findChildViewById searches the descendants of rootView and returns null rather than
        // throwing when nothing matches, which is what drives the nested null checks.
        TPI18nTextView avoid = ViewBindings.findChildViewById(rootView, R.id.avoid);
        if (avoid != null) {
            id = R.id.clear;
            TPIconFontView clear = ViewBindings.findChildViewById(rootView, R.id.clear);
            if (clear != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                if (divider != null) {
                    id = R.id.festival_ll;
                    LinearLayout festivalLl = ViewBindings.findChildViewById(rootView, R.id.festival_ll);
                    if (festivalLl != null) {
                        id = R.id.festival_txt;
                        TextView festivalTxt = ViewBindings.findChildViewById(rootView, R.id.festival_txt);
                        if (festivalTxt != null) {
                            id = R.id.fromContainer;
                            View fromContainer = ViewBindings.findChildViewById(rootView, R.id.fromContainer);
                            if (fromContainer != null) {
                                id = R.id.fromTag;
                                TPI18nTextView fromTag = ViewBindings.findChildViewById(rootView, R.id.fromTag);
                                if (fromTag != null) {
                                    id = R.id.lottieView;
                                    TPLottieImageView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottieView);
                                    if (lottieView != null) {
                                        id = R.id.stationFrom;
                                        TPI18nTextView stationFrom = ViewBindings.findChildViewById(rootView, R.id.stationFrom);
                                        if (stationFrom != null) {
                                            id = R.id.stationSwitch;
                                            TPIconFontView stationSwitch = ViewBindings.findChildViewById(rootView, R.id.stationSwitch);
                                            if (stationSwitch != null) {
                                                id = R.id.stationTo;
                                                TPI18nTextView stationTo = ViewBindings.findChildViewById(rootView, R.id.stationTo);
                                                if (stationTo != null) {
                                                    id = R.id.tagEnd;
                                                    View tagEnd = ViewBindings.findChildViewById(rootView, R.id.tagEnd);
                                                    if (tagEnd != null) {
                                                        id = R.id.toContainer;
                                                        View toContainer = ViewBindings.findChildViewById(rootView, R.id.toContainer);
                                                        if (toContainer != null) {
                                                            id = R.id.toTag;
                                                            TPI18nTextView toTag = ViewBindings.findChildViewById(rootView, R.id.toTag);
                                                            if (toTag != null) {
                                                                id = R.id.via;
                                                                TPI18nTextView via = ViewBindings.findChildViewById(rootView, R.id.via);
                                                                if (via != null) {
                                                                    id = R.id.viaAvoidDivider;
                                                                    View viaAvoidDivider = ViewBindings.findChildViewById(rootView, R.id.viaAvoidDivider);
                                                                    if (viaAvoidDivider != null) {
                                                                        id = R.id.viaAvoidLayout;
                                                                        RelativeLayout viaAvoidLayout = ViewBindings.findChildViewById(rootView, R.id.viaAvoidLayout);
                                                                        if (viaAvoidLayout != null) {
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // The cast of rootView to LinearLayout matches the
                                                                            // type that getRoot declares.
                                                                            LayoutHomeSearchStationBinding layoutHomeSearchStationBinding = new LayoutHomeSearchStationBinding((LinearLayout) rootView, avoid, clear, divider, festivalLl, festivalTxt, fromContainer, fromTag, lottieView, stationFrom, stationSwitch, stationTo, tagEnd, toContainer, toTag, via, viaAvoidDivider, viaAvoidLayout);
                                                                            AppMethodBeat.o(10402);
                                                                            return layoutHomeSearchStationBinding;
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name for the message, and o is called before the throw so that this
        // exit also pairs with the i call at the start of the method.
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(10402);
        throw nPE;
    }
}
