/*
 * Holds typed references to the views of the journey time info layout, so callers can reach them
 * without their own lookups. A binding comes from one of the inflate methods, which inflate the
 * layout resource and pass its root to bind, or from calling bind on a view that is already
 * inflated. bind looks up ten child views by ID and throws, naming the first one absent; the
 * constructor only stores them. getRoot, both inflate methods and bind first offer their call to
 * PatchProxy, and they wrap their work in AppMethodBeat.i and o calls that share one number.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutJourneyTimeInfoBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; whenever the proxy reports
     * isSupported false, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlJourneyArea;

    @NonNull
    public final RelativeLayout rlOpenReturnArea;

    @NonNull
    public final TextView tvJourneyChange;

    @NonNull
    public final TextView tvJourneyDate;

    @NonNull
    public final TPI18nTextView tvJourneyOpenReturnType;

    @NonNull
    public final View tvJourneySplit;

    @NonNull
    public final TPI18nTextView tvJourneyType;

    @NonNull
    public final TextView tvJourneyViewStops;

    @NonNull
    public final TextView tvOpenReturnValidDate;

    @NonNull
    public final TextView tvOpenReturnWithinDate;

    /**
     * Private, so instances come only from bind after every child has been found non-null; all
     * fields are final, so a binding points at the same views for its whole life.
     */
    private LayoutJourneyTimeInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlJourneyArea,
            @NonNull RelativeLayout rlOpenReturnArea, @NonNull TextView tvJourneyChange,
            @NonNull TextView tvJourneyDate, @NonNull TPI18nTextView tvJourneyOpenReturnType,
            @NonNull View tvJourneySplit, @NonNull TPI18nTextView tvJourneyType,
            @NonNull TextView tvJourneyViewStops, @NonNull TextView tvOpenReturnValidDate,
            @NonNull TextView tvOpenReturnWithinDate) {
        this.rootView = rootView;
        this.rlJourneyArea = rlJourneyArea;
        this.rlOpenReturnArea = rlOpenReturnArea;
        this.tvJourneyChange = tvJourneyChange;
        this.tvJourneyDate = tvJourneyDate;
        this.tvJourneyOpenReturnType = tvJourneyOpenReturnType;
        this.tvJourneySplit = tvJourneySplit;
        this.tvJourneyType = tvJourneyType;
        this.tvJourneyViewStops = tvJourneyViewStops;
        this.tvOpenReturnValidDate = tvOpenReturnValidDate;
        this.tvOpenReturnWithinDate = tvOpenReturnWithinDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every exit below calls AppMethodBeat.o with the same number as this i call, so enter and
        // exit marks stay paired; a new return path needs its own o call.
        AppMethodBeat.i(66276);
        // A hotfix patch may supply the result instead
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5402,
                new Class[0], View.class);
        if (patch.isSupported) {
            View patched = (View) patch.result;
            AppMethodBeat.o(66276);
            return patched;
        }
        // getRoot_2 returns the same root typed as LinearLayout; getRoot widens it to View to meet
        // the ViewBinding interface.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66276);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutJourneyTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66273);
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5399,
                new Class[]{LayoutInflater.class}, LayoutJourneyTimeInfoBinding.class);
        if (patch.isSupported) {
            LayoutJourneyTimeInfoBinding patched = (LayoutJourneyTimeInfoBinding) patch.result;
            AppMethodBeat.o(66273);
            return patched;
        }
        // With no parent, the inflater cannot build layout params for the root, so layout_*
        // attributes on the root element are not applied and the view is returned unattached.
        LayoutJourneyTimeInfoBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66273);
        return binding;
    }

    @NonNull
    public static LayoutJourneyTimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(66274);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object[] argument
        // array.
        PatchProxyResult patch = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5400, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutJourneyTimeInfoBinding.class);
        if (patch.isSupported) {
            LayoutJourneyTimeInfoBinding patched = (LayoutJourneyTimeInfoBinding) patch.result;
            AppMethodBeat.o(66274);
            return patched;
        }
        // parent is passed so it can supply layout params, but attachToRoot is false, so the
        // result is the inflated root itself rather than parent; attaching happens next if asked.
        View root = inflater.inflate(R.layout.layout_journey_time_info, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached to
        // parent.
        LayoutJourneyTimeInfoBinding binding = bind(root);
        AppMethodBeat.o(66274);
        return binding;
    }

    @NonNull
    public static LayoutJourneyTimeInfoBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(66275);
      PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5401,
          new Class[]{View.class}, LayoutJourneyTimeInfoBinding.class);
      if (patch.isSupported) {
        LayoutJourneyTimeInfoBinding patched = (LayoutJourneyTimeInfoBinding) patch.result;
        AppMethodBeat.o(66275);
        return patched;
      }
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // The labeled block is left only by break or by its return; at a break, id still holds the
      // ID of the view just found null, which the code after the block turns into the message.
      missingId: {
        id = R.id.rl_journey_area;
        RelativeLayout rlJourneyArea = rootView.findViewById(id);
        if (rlJourneyArea == null) {
          break missingId;
        }

        id = R.id.rl_open_return_area;
        RelativeLayout rlOpenReturnArea = rootView.findViewById(id);
        if (rlOpenReturnArea == null) {
          break missingId;
        }

        id = R.id.tv_journey_change;
        TextView tvJourneyChange = rootView.findViewById(id);
        if (tvJourneyChange == null) {
          break missingId;
        }

        id = R.id.tv_journey_date;
        TextView tvJourneyDate = rootView.findViewById(id);
        if (tvJourneyDate == null) {
          break missingId;
        }

        id = R.id.tv_journey_open_return_type;
        TPI18nTextView tvJourneyOpenReturnType = rootView.findViewById(id);
        if (tvJourneyOpenReturnType == null) {
          break missingId;
        }

        id = R.id.tv_journey_split;
        // tvJourneySplit is bound as a plain View, so callers get only View methods on it without
        // a cast.
        View tvJourneySplit = rootView.findViewById(id);
        if (tvJourneySplit == null) {
          break missingId;
        }

        id = R.id.tv_journey_type;
        TPI18nTextView tvJourneyType = rootView.findViewById(id);
        if (tvJourneyType == null) {
          break missingId;
        }

        id = R.id.tv_journey_view_stops;
        TextView tvJourneyViewStops = rootView.findViewById(id);
        if (tvJourneyViewStops == null) {
          break missingId;
        }

        id = R.id.tv_open_return_valid_date;
        TextView tvOpenReturnValidDate = rootView.findViewById(id);
        if (tvOpenReturnValidDate == null) {
          break missingId;
        }

        id = R.id.tv_open_return_within_date;
        TextView tvOpenReturnWithinDate = rootView.findViewById(id);
        if (tvOpenReturnWithinDate == null) {
          break missingId;
        }

        // The cast runs only after all ten children are found, so a root that is not a
        // LinearLayout passes the lookups and fails here with ClassCastException rather than the
        // missing-view error.
        LayoutJourneyTimeInfoBinding binding = new LayoutJourneyTimeInfoBinding((LinearLayout) rootView,
            rlJourneyArea, rlOpenReturnArea, tvJourneyChange, tvJourneyDate, tvJourneyOpenReturnType,
            tvJourneySplit, tvJourneyType, tvJourneyViewStops, tvOpenReturnValidDate, tvOpenReturnWithinDate);
        AppMethodBeat.o(66275);
        return binding;
      }
      // getResourceName turns the numeric ID into its package:type/entry name; for example, if
      // only tv_journey_date is absent, the first three lookups succeed, id is
      // R.id.tv_journey_date at the break, and the message ends with that name.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // o is called before throw so the trace mark is closed on the failure path too.
      AppMethodBeat.o(66275);
      throw exception;
    }
}
