/*
 * Binds the cancelled-train item layout, exposing eight children found by id plus the root under a
 * second name. `inflate` creates the view, optionally adds it to a parent, and hands it to `bind`.
 * `bind` looks up each child in a fixed order and throws a `NullPointerException` naming the first
 * absent id. Each public method except `getRootLayout` first offers the call to `PatchProxy.proxy`
 * and returns its result when supported. `AppMethodBeat.i` and `AppMethodBeat.o` bracket each of
 * those methods on every exit path.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemTrainListCancelBinding implements ViewBinding {
    /**
     * Static and shared by all instances; no code here assigns it, and each `PatchProxy.proxy`
     * call passes it in.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same object as the public `layoutCancel` field, since `bind` passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivListArrowCancel;

    @NonNull
    public final TPIconFontView ivViewStopsCancel;

    /**
     * Not looked up by id: `bind` fills it with the root itself, so it always equals `rootView`.
     */
    @NonNull
    public final ConstraintLayout layoutCancel;

    @NonNull
    public final TPI18nTextView tvArrivalStationCancel;

    @NonNull
    public final TPI18nTextView tvArrivalTimeCancel;

    @NonNull
    public final TPI18nTextView tvDepartStationCancel;

    @NonNull
    public final TPI18nTextView tvDepartTimeCancel;

    @NonNull
    public final TPI18nTextView tvViewStopsCancel;

    @NonNull
    public final TPIconFontView viewStopsArrowCancel;

    /**
     * Private, so only `bind` builds instances, after all eight lookups pass; the argument order
     * must match the call in `bind`.
     */
    private LayoutItemTrainListCancelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivListArrowCancel, @NonNull TPIconFontView ivViewStopsCancel,
            @NonNull ConstraintLayout layoutCancel, @NonNull TPI18nTextView tvArrivalStationCancel,
            @NonNull TPI18nTextView tvArrivalTimeCancel, @NonNull TPI18nTextView tvDepartStationCancel,
            @NonNull TPI18nTextView tvDepartTimeCancel, @NonNull TPI18nTextView tvViewStopsCancel,
            @NonNull TPIconFontView viewStopsArrowCancel) {
        this.rootView = rootView;
        this.ivListArrowCancel = ivListArrowCancel;
        this.ivViewStopsCancel = ivViewStopsCancel;
        this.layoutCancel = layoutCancel;
        this.tvArrivalStationCancel = tvArrivalStationCancel;
        this.tvArrivalTimeCancel = tvArrivalTimeCancel;
        this.tvDepartStationCancel = tvDepartStationCancel;
        this.tvDepartTimeCancel = tvDepartTimeCancel;
        this.tvViewStopsCancel = tvViewStopsCancel;
        this.viewStopsArrowCancel = viewStopsArrowCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80397);
        // Returns the proxy's value when `isSupported` is set, otherwise falls through to the
        // stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18717, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80397);
            return patched;
        }
        ConstraintLayout root = getRootLayout();
        AppMethodBeat.o(80397);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTrainListCancelBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80394);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18714,
                new Class[]{LayoutInflater.class}, LayoutItemTrainListCancelBinding.class);
        if (result.isSupported) {
            LayoutItemTrainListCancelBinding patched = (LayoutItemTrainListCancelBinding) result.result;
            AppMethodBeat.o(80394);
            return patched;
        }
        // Null parent and false, so this overload never attaches the view.
        LayoutItemTrainListCancelBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80394);
        return binding;
    }

    @NonNull
    public static LayoutItemTrainListCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80395);
        // The boolean travels as a `Byte` of 1 or 0, while the type array still declares
        // `boolean.class`.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18715,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutItemTrainListCancelBinding.class);
        if (result.isSupported) {
            LayoutItemTrainListCancelBinding patched = (LayoutItemTrainListCancelBinding) result.result;
            AppMethodBeat.o(80395);
            return patched;
        }
        // Attach is always false so the returned view is the item root, not the parent.
        // `attachToParent` true then needs a non-null parent for `addView`.
        View root = inflater.inflate(R.layout.layout_item_train_list_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutItemTrainListCancelBinding binding = bind(root);
        AppMethodBeat.o(80395);
        return binding;
    }

    /**
     * Looks up eight children by id and reuses the root as `layoutCancel`. Lookup order decides
     * which id is reported when several are missing.
     */
    @NonNull
    public static LayoutItemTrainListCancelBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80396);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18716,
                new Class[]{View.class}, LayoutItemTrainListCancelBinding.class);
        if (result.isSupported) {
            LayoutItemTrainListCancelBinding patched = (LayoutItemTrainListCancelBinding) result.result;
            AppMethodBeat.o(80396);
            return patched;
        }

        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Every failed check breaks out of this block with `id` holding the failing id. For
        // example, if `tv_arrival_time_cancel` is missing, the first three lookups pass, `id`
        // becomes `R.id.tv_arrival_time_cancel`, and the message names that resource.
        missingId:
        {
            id = R.id.iv_list_arrow_cancel;
            AppCompatImageView ivListArrowCancel = rootView.findViewById(id);
            if (ivListArrowCancel == null) {
                break missingId;
            }

            id = R.id.iv_view_stops_cancel;
            TPIconFontView ivViewStopsCancel = rootView.findViewById(id);
            if (ivViewStopsCancel == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so there is no null check and `id` is
            // left unchanged. A root that is not a `ConstraintLayout` throws a
            // `ClassCastException` here, after the first two lookups have already passed.
            ConstraintLayout layoutCancel = (ConstraintLayout) rootView;

            id = R.id.tv_arrival_station_cancel;
            TPI18nTextView tvArrivalStationCancel = rootView.findViewById(id);
            if (tvArrivalStationCancel == null) {
                break missingId;
            }

            id = R.id.tv_arrival_time_cancel;
            TPI18nTextView tvArrivalTimeCancel = rootView.findViewById(id);
            if (tvArrivalTimeCancel == null) {
                break missingId;
            }

            id = R.id.tv_depart_station_cancel;
            TPI18nTextView tvDepartStationCancel = rootView.findViewById(id);
            if (tvDepartStationCancel == null) {
                break missingId;
            }

            id = R.id.tv_depart_time_cancel;
            TPI18nTextView tvDepartTimeCancel = rootView.findViewById(id);
            if (tvDepartTimeCancel == null) {
                break missingId;
            }

            id = R.id.tv_view_stops_cancel;
            TPI18nTextView tvViewStopsCancel = rootView.findViewById(id);
            if (tvViewStopsCancel == null) {
                break missingId;
            }

            id = R.id.view_stops_arrow_cancel;
            TPIconFontView viewStopsArrowCancel = rootView.findViewById(id);
            if (viewStopsArrowCancel == null) {
                break missingId;
            }

            // The root is cast again for the `rootView` parameter, so `rootView` and
            // `layoutCancel` end up as the same object.
            LayoutItemTrainListCancelBinding binding = new LayoutItemTrainListCancelBinding(
                    (ConstraintLayout) rootView, ivListArrowCancel, ivViewStopsCancel, layoutCancel,
                    tvArrivalStationCancel, tvArrivalTimeCancel, tvDepartStationCancel, tvDepartTimeCancel,
                    tvViewStopsCancel, viewStopsArrowCancel);
            AppMethodBeat.o(80396);
            return binding;
        }
        // `getResourceName` turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit mark is recorded before throwing, keeping the bracket paired on the failure path.
        AppMethodBeat.o(80396);
        throw exception;
    }
}
