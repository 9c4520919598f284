/*
 * Binds the layout_change_journey_info_view layout to twelve typed child fields plus its
 * RelativeLayout root. bind looks up the children one at a time in a fixed order, nesting each
 * lookup inside the success of the previous one. It builds the binding only when all twelve are
 * found, and otherwise throws NullPointerException naming the first missing ID. The inflate
 * overloads inflate the layout, using the parent only as a source of layout params, and end in
 * bind. Every public method returns a PatchProxy.proxy result when isSupported is set, and
 * AppMethodBeat.i and AppMethodBeat.o bracket each method on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.base.view.uiview.TPChangeExpandView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutChangeJourneyInfoViewBinding implements ViewBinding {
    /**
     * Static and shared by all PatchProxy.proxy calls in this class; static methods pass null as
     * the target and getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ExpandableLayout expandLayout;
    @NonNull
    public final TPChangeExpandView expandView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final RelativeLayout layoutIn;
    @NonNull
    public final RelativeLayout layoutOut;
    /**
     * Not looked up by ID like the other fields; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDateIn;
    @NonNull
    public final TextView tvDepartureArrival;
    @NonNull
    public final TextView tvDepartureArrivalIn;
    @NonNull
    public final TPI18nTextView tvType;
    @NonNull
    public final TPI18nTextView tvTypeIn;

    /**
     * Arguments follow the lookup order in bind, with rootView first. Swapping two arguments of
     * the same type, such as the TextViews or the three RelativeLayouts, would still compile but
     * bind the wrong views.
     */
    private LayoutChangeJourneyInfoViewBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableLayout expandLayout, @NonNull TPChangeExpandView expandView, @NonNull ImageView ivArrow, @NonNull RelativeLayout layoutContainer, @NonNull RelativeLayout layoutIn, @NonNull RelativeLayout layoutOut, @NonNull TextView tvDate, @NonNull TextView tvDateIn, @NonNull TextView tvDepartureArrival, @NonNull TextView tvDepartureArrivalIn, @NonNull TPI18nTextView tvType, @NonNull TPI18nTextView tvTypeIn) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.expandView = expandView;
        this.ivArrow = ivArrow;
        this.layoutContainer = layoutContainer;
        this.layoutIn = layoutIn;
        this.layoutOut = layoutOut;
        this.tvDate = tvDate;
        this.tvDateIn = tvDateIn;
        this.tvDepartureArrival = tvDepartureArrival;
        this.tvDepartureArrivalIn = tvDepartureArrivalIn;
        this.tvType = tvType;
        this.tvTypeIn = tvTypeIn;
    }

    @NonNull
    public static LayoutChangeJourneyInfoViewBinding bind(@NonNull View view) {
        // Every return and the throw below call AppMethodBeat.o with this same number, so the
        // trace entry is always closed.
        AppMethodBeat.i(66211);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5337, new Class[]{View.class}, LayoutChangeJourneyInfoViewBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeJourneyInfoViewBinding layoutChangeJourneyInfoViewBinding = (LayoutChangeJourneyInfoViewBinding) proxyResult.result;
            AppMethodBeat.o(66211);
            return layoutChangeJourneyInfoViewBinding;
        }
        // Prefix of the exception message; it is completed with the resource name of whichever
        // lookup failed.
        String message = "Missing required view with ID: ";
        // id is reassigned just before each lookup and is not changed after a failure. For
        // example, if expand_layout through tv_date are found but tv_date_in is not, id still
        // holds R.id.tv_date_in when the nesting unwinds to the throw.
        int id = R.id.expand_layout;
        // findViewById searches the whole subtree, so these children need not be direct children
        // of the root.
        ExpandableLayout expandLayout = (ExpandableLayout) view.findViewById(id);
        if (expandLayout != null) {
            id = R.id.expand_view;
            TPChangeExpandView expandView = (TPChangeExpandView) view.findViewById(id);
            if (expandView != null) {
                id = R.id.iv_arrow;
                ImageView ivArrow = (ImageView) view.findViewById(id);
                if (ivArrow != null) {
                    id = R.id.layout_container;
                    RelativeLayout layoutContainer = (RelativeLayout) view.findViewById(id);
                    if (layoutContainer != null) {
                        id = R.id.layout_in;
                        RelativeLayout layoutIn = (RelativeLayout) view.findViewById(id);
                        if (layoutIn != null) {
                            id = R.id.layout_out;
                            RelativeLayout layoutOut = (RelativeLayout) view.findViewById(id);
                            if (layoutOut != null) {
                                id = R.id.tv_date;
                                TextView tvDate = (TextView) view.findViewById(id);
                                if (tvDate != null) {
                                    id = R.id.tv_date_in;
                                    TextView tvDateIn = (TextView) view.findViewById(id);
                                    if (tvDateIn != null) {
                                        id = R.id.tv_departure_arrival;
                                        TextView tvDepartureArrival = (TextView) view.findViewById(id);
                                        if (tvDepartureArrival != null) {
                                            id = R.id.tv_departure_arrival_in;
                                            TextView tvDepartureArrivalIn = (TextView) view.findViewById(id);
                                            if (tvDepartureArrivalIn != null) {
                                                id = R.id.tv_type;
                                                TPI18nTextView tvType = (TPI18nTextView) view.findViewById(id);
                                                if (tvType != null) {
                                                    id = R.id.tv_type_in;
                                                    TPI18nTextView tvTypeIn = (TPI18nTextView) view.findViewById(id);
                                                    // Innermost check: only reached after all eleven
                                                    // earlier lookups succeeded.
                                                    if (tvTypeIn != null) {
                                                        // The root is cast only here, after every lookup. A
                                                        // root that is not a RelativeLayout therefore fails
                                                        // with ClassCastException only when all twelve
                                                        // children exist; otherwise the missing-ID error
                                                        // comes first.
                                                        LayoutChangeJourneyInfoViewBinding binding = new LayoutChangeJourneyInfoViewBinding((RelativeLayout) view, expandLayout, expandView, ivArrow, layoutContainer, layoutIn, layoutOut, tvDate, tvDateIn, tvDepartureArrival, tvDepartureArrivalIn, tvType, tvTypeIn);
                                                        AppMethodBeat.o(66211);
                                                        return binding;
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
        // Reached by falling out of any failed null check; getResourceName of the last assigned id
        // gives the view named in the message.
        NullPointerException nullPointerException = new NullPointerException(message.concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(66211);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutChangeJourneyInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66209);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5335, new Class[]{LayoutInflater.class}, LayoutChangeJourneyInfoViewBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeJourneyInfoViewBinding layoutChangeJourneyInfoViewBinding = (LayoutChangeJourneyInfoViewBinding) proxyResult.result;
            AppMethodBeat.o(66209);
            return layoutChangeJourneyInfoViewBinding;
        }
        // Delegates with a null parent and attachToParent false, so the returned root is detached.
        LayoutChangeJourneyInfoViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66209);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66212);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5338, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(66212);
            return view;
        }
        // Same object that getRoot_2 returns, widened to View for the ViewBinding contract.
        RelativeLayout relativeLayout = getRoot_2();
        AppMethodBeat.o(66212);
        return relativeLayout;
    }

    @NonNull
    public static LayoutChangeJourneyInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66210);
        // The boolean flag is passed as a Byte of 1 or 0 in the argument array, with Boolean.TYPE
        // in the type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5336, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutChangeJourneyInfoViewBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeJourneyInfoViewBinding layoutChangeJourneyInfoViewBinding = (LayoutChangeJourneyInfoViewBinding) proxyResult.result;
            AppMethodBeat.o(66210);
            return layoutChangeJourneyInfoViewBinding;
        }
        // attachToRoot is always false so that the inflated RelativeLayout is returned and bound,
        // not the parent; the parent only provides layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_change_journey_info_view, viewGroup, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null viewGroup, since addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        LayoutChangeJourneyInfoViewBinding bind = bind(inflate);
        AppMethodBeat.o(66210);
        return bind;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }
}
