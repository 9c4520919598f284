/*
 * Wraps the views of the favorite-route item layout in one object so callers can reach each child
 * as a typed field. The two-argument `inflate` delegates to the three-argument one with no parent.
 * That one inflates the layout, optionally adds it to a parent, and hands the root to `bind`.
 * `bind` looks up each required child by id in a fixed order and stops at the first one absent
 * with a `NullPointerException` naming it. Each public method except `getRootLayout` first offers
 * the call to `PatchProxy.proxy` and returns its result when `isSupported` is set.
 * `AppMethodBeat.i` and `AppMethodBeat.o` bracket those methods on each exit path.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemFavoriteRouteBinding implements ViewBinding {
    /**
     * Static and shared by every binding of this class; no code here assigns it, and each
     * `PatchProxy.proxy` call below receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The inflated layout root, already cast to `ConstraintLayout` by `bind`; `getRoot` and
     * `getRootLayout` both hand back this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, set once by the constructor from a lookup in `bind`, which
     * throws before constructing if any lookup returns null, so none of them is null.
     */
    @NonNull
    public final Barrier barrierTags;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TPI18nTextView tvEdit;

    @NonNull
    public final TPI18nTextView tvFriday;

    @NonNull
    public final TPI18nTextView tvFromStation;

    @NonNull
    public final TPI18nTextView tvMonday;

    @NonNull
    public final TPI18nTextView tvRouteInfo;

    @NonNull
    public final TPI18nTextView tvSaturday;

    @NonNull
    public final TPI18nTextView tvSearch;

    @NonNull
    public final TPI18nTextView tvSunday;

    @NonNull
    public final TPI18nTextView tvThursday;

    @NonNull
    public final TPI18nTextView tvToStation;

    @NonNull
    public final TPI18nTextView tvTuesday;

    @NonNull
    public final TPI18nTextView tvType;

    @NonNull
    public final TPI18nTextView tvWednesday;

    @NonNull
    public final TPI18nTextView tvWeek;

    @NonNull
    public final View viewHorizontalLine;

    @NonNull
    public final View viewVerticalLine;

    /**
     * Private, so `bind` is the only way to build one, and only after all lookups succeed; the
     * parameter order must match the argument order `bind` passes.
     */
    private LayoutItemFavoriteRouteBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTags,
            @NonNull LinearLayout llMenu, @NonNull LinearLayout llTags, @NonNull TPI18nTextView tvEdit,
            @NonNull TPI18nTextView tvFriday, @NonNull TPI18nTextView tvFromStation, @NonNull TPI18nTextView tvMonday,
            @NonNull TPI18nTextView tvRouteInfo, @NonNull TPI18nTextView tvSaturday, @NonNull TPI18nTextView tvSearch,
            @NonNull TPI18nTextView tvSunday, @NonNull TPI18nTextView tvThursday, @NonNull TPI18nTextView tvToStation,
            @NonNull TPI18nTextView tvTuesday, @NonNull TPI18nTextView tvType, @NonNull TPI18nTextView tvWednesday,
            @NonNull TPI18nTextView tvWeek, @NonNull View viewHorizontalLine, @NonNull View viewVerticalLine) {
        this.rootView = rootView;
        this.barrierTags = barrierTags;
        this.llMenu = llMenu;
        this.llTags = llTags;
        this.tvEdit = tvEdit;
        this.tvFriday = tvFriday;
        this.tvFromStation = tvFromStation;
        this.tvMonday = tvMonday;
        this.tvRouteInfo = tvRouteInfo;
        this.tvSaturday = tvSaturday;
        this.tvSearch = tvSearch;
        this.tvSunday = tvSunday;
        this.tvThursday = tvThursday;
        this.tvToStation = tvToStation;
        this.tvTuesday = tvTuesday;
        this.tvType = tvType;
        this.tvWednesday = tvWednesday;
        this.tvWeek = tvWeek;
        this.viewHorizontalLine = viewHorizontalLine;
        this.viewVerticalLine = viewVerticalLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The number passed to `i` is the same one passed to `o` on both return paths, so each
        // entry mark has a matching exit mark.
        AppMethodBeat.i(80389);
        // Called with an empty argument array and this instance; when the result reports
        // `isSupported`, its value is returned instead of running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18709, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80389);
            return patched;
        }
        // Same object as `getRootLayout` returns, widened to `View` to satisfy the `ViewBinding`
        // interface.
        ConstraintLayout root = getRootLayout();
        AppMethodBeat.o(80389);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutItemFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80386);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18706,
                new Class[]{LayoutInflater.class}, LayoutItemFavoriteRouteBinding.class);
        if (result.isSupported) {
            LayoutItemFavoriteRouteBinding patched = (LayoutItemFavoriteRouteBinding) result.result;
            AppMethodBeat.o(80386);
            return patched;
        }
        // Passes a null parent and false, so the new view is never attached anywhere by this
        // overload.
        LayoutItemFavoriteRouteBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80386);
        return binding;
    }

    @NonNull
    public static LayoutItemFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80387);
        // The boolean is boxed as a `Byte` of 1 or 0 in the argument array, while the type array
        // still lists `boolean.class`.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18707,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutItemFavoriteRouteBinding.class);
        if (result.isSupported) {
            LayoutItemFavoriteRouteBinding patched = (LayoutItemFavoriteRouteBinding) result.result;
            AppMethodBeat.o(80387);
            return patched;
        }
        // Inflated with attach always false, so the call returns the layout's own root rather than
        // the parent. Attaching is then done by hand below, which keeps `bind` receiving the item
        // root in both cases.
        View root = inflater.inflate(R.layout.layout_item_favorite_route, parent, false);
        // Passing true requires a non-null parent, since `addView` is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutItemFavoriteRouteBinding binding = bind(root);
        AppMethodBeat.o(80387);
        return binding;
    }

    @NonNull
    public static LayoutItemFavoriteRouteBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80388);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18708,
                new Class[]{View.class}, LayoutItemFavoriteRouteBinding.class);
        if (result.isSupported) {
            LayoutItemFavoriteRouteBinding patched = (LayoutItemFavoriteRouteBinding) result.result;
            AppMethodBeat.o(80388);
            return patched;
        }

        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Every failed check breaks out of this block with `id` still holding the failing id;
        // success leaves only through the return inside. For example, if `ll_tags` is absent, the
        // `barrier_tags` and `ll_menu` lookups pass, `id` becomes `R.id.ll_tags`, and the error
        // names that resource.
        missingId:
        {
            id = R.id.barrier_tags;
            Barrier barrierTags = rootView.findViewById(id);
            if (barrierTags == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = rootView.findViewById(id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = rootView.findViewById(id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TPI18nTextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_friday;
            TPI18nTextView tvFriday = rootView.findViewById(id);
            if (tvFriday == null) {
                break missingId;
            }

            id = R.id.tv_from_station;
            TPI18nTextView tvFromStation = rootView.findViewById(id);
            if (tvFromStation == null) {
                break missingId;
            }

            id = R.id.tv_monday;
            TPI18nTextView tvMonday = rootView.findViewById(id);
            if (tvMonday == null) {
                break missingId;
            }

            id = R.id.tv_route_info;
            TPI18nTextView tvRouteInfo = rootView.findViewById(id);
            if (tvRouteInfo == null) {
                break missingId;
            }

            id = R.id.tv_saturday;
            TPI18nTextView tvSaturday = rootView.findViewById(id);
            if (tvSaturday == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TPI18nTextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_sunday;
            TPI18nTextView tvSunday = rootView.findViewById(id);
            if (tvSunday == null) {
                break missingId;
            }

            id = R.id.tv_thursday;
            TPI18nTextView tvThursday = rootView.findViewById(id);
            if (tvThursday == null) {
                break missingId;
            }

            id = R.id.tv_to_station;
            TPI18nTextView tvToStation = rootView.findViewById(id);
            if (tvToStation == null) {
                break missingId;
            }

            id = R.id.tv_tuesday;
            TPI18nTextView tvTuesday = rootView.findViewById(id);
            if (tvTuesday == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TPI18nTextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_wednesday;
            TPI18nTextView tvWednesday = rootView.findViewById(id);
            if (tvWednesday == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TPI18nTextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.view_horizontal_line;
            View viewHorizontalLine = rootView.findViewById(id);
            if (viewHorizontalLine == null) {
                break missingId;
            }

            id = R.id.view_vertical_line;
            View viewVerticalLine = rootView.findViewById(id);
            if (viewVerticalLine == null) {
                break missingId;
            }

            // The cast happens only after all 19 lookups pass, so a root that is not a
            // `ConstraintLayout` fails here with a `ClassCastException` rather than the
            // missing-view error.
            LayoutItemFavoriteRouteBinding binding = new LayoutItemFavoriteRouteBinding((ConstraintLayout) rootView,
                    barrierTags, llMenu, llTags, tvEdit, tvFriday, tvFromStation, tvMonday, tvRouteInfo, tvSaturday,
                    tvSearch, tvSunday, tvThursday, tvToStation, tvTuesday, tvType, tvWednesday, tvWeek,
                    viewHorizontalLine, viewVerticalLine);
            AppMethodBeat.o(80388);
            return binding;
        }
        // `getResourceName` turns the numeric id into its resource name, so the message reads as a
        // name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit mark is recorded before throwing so the bracket stays paired on the failure path
        // too.
        AppMethodBeat.o(80388);
        throw exception;
    }
}
