/*
 * Binds the order header layout, a LinearLayout root with three RelativeLayout areas and three
 * TPI18nTextView labels, to typed fields. The inflate methods inflate the layout resource and pass
 * its root to bind; bind can also take a view inflated elsewhere. bind looks up the six children
 * by ID in a fixed order and throws, naming the first one missing, before the private constructor
 * stores them. getRoot, both inflate methods and bind first offer their call to PatchProxy and
 * bracket their work with AppMethodBeat.i and o calls that share one number.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderHeaderViewBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call here; whenever the proxy reports
     * isSupported false, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutCenter;

    @NonNull
    public final RelativeLayout layoutLeft;

    @NonNull
    public final RelativeLayout layoutRight;

    @NonNull
    public final TPI18nTextView tvPalGreen;

    @NonNull
    public final TPI18nTextView tvTotalSavings;

    @NonNull
    public final TPI18nTextView tvTravelTime;

    /**
     * Private, so a binding exists only after bind has found all six children non-null; the final
     * fields never change afterwards.
     */
    private LayoutOrderHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutCenter,
            @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
            @NonNull TPI18nTextView tvPalGreen, @NonNull TPI18nTextView tvTotalSavings,
            @NonNull TPI18nTextView tvTravelTime) {
        this.rootView = rootView;
        this.layoutCenter = layoutCenter;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.tvPalGreen = tvPalGreen;
        this.tvTotalSavings = tvTotalSavings;
        this.tvTravelTime = tvTravelTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66312);
        // A hotfix patch may supply the result instead
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5438,
                new Class[0], View.class);
        if (patch.isSupported) {
            View patched = (View) patch.result;
            AppMethodBeat.o(66312);
            return patched;
        }
        // getRoot_2 returns the root as a LinearLayout; getRoot widens it to View for the
        // ViewBinding interface.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66312);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66309);
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5435,
                new Class[]{LayoutInflater.class}, LayoutOrderHeaderViewBinding.class);
        if (patch.isSupported) {
            LayoutOrderHeaderViewBinding patched = (LayoutOrderHeaderViewBinding) patch.result;
            AppMethodBeat.o(66309);
            return patched;
        }
        // A null parent leaves the root without layout params, so its layout_* attributes are not
        // applied and the view is not attached anywhere.
        LayoutOrderHeaderViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66309);
        return binding;
    }

    @NonNull
    public static LayoutOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66310);
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, to fit the Object[]
        // argument array.
        PatchProxyResult patch = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5436, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutOrderHeaderViewBinding.class);
        if (patch.isSupported) {
            LayoutOrderHeaderViewBinding patched = (LayoutOrderHeaderViewBinding) patch.result;
            AppMethodBeat.o(66310);
            return patched;
        }
        // attachToRoot is false, so the inflated root itself is returned; parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.layout_order_header_view, parent, false);
        if (attachToParent) {
            // Precondition: a non-null parent is needed when attachToParent is true, since addView
            // is called on it directly.
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the root is already in parent when
        // the exception is thrown.
        LayoutOrderHeaderViewBinding binding = bind(root);
        AppMethodBeat.o(66310);
        return binding;
    }

    @NonNull
    public static LayoutOrderHeaderViewBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(66311);
      PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5437,
          new Class[]{View.class}, LayoutOrderHeaderViewBinding.class);
      if (patch.isSupported) {
        LayoutOrderHeaderViewBinding patched = (LayoutOrderHeaderViewBinding) patch.result;
        AppMethodBeat.o(66311);
        return patched;
      }
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      missingId: {
        // Each lookup first sets id, so at any break id names the child that was just found null.
        id = R.id.layout_center;
        RelativeLayout layoutCenter = rootView.findViewById(id);
        if (layoutCenter == null) {
          break missingId;
        }

        id = R.id.layout_left;
        RelativeLayout layoutLeft = rootView.findViewById(id);
        if (layoutLeft == null) {
          break missingId;
        }

        id = R.id.layout_right;
        RelativeLayout layoutRight = rootView.findViewById(id);
        if (layoutRight == null) {
          break missingId;
        }

        id = R.id.tv_pal_green;
        TPI18nTextView tvPalGreen = rootView.findViewById(id);
        if (tvPalGreen == null) {
          break missingId;
        }

        id = R.id.tv_total_savings;
        TPI18nTextView tvTotalSavings = rootView.findViewById(id);
        if (tvTotalSavings == null) {
          break missingId;
        }

        id = R.id.tv_travel_time;
        TPI18nTextView tvTravelTime = rootView.findViewById(id);
        if (tvTravelTime == null) {
          break missingId;
        }

        // The cast runs only after all six lookups succeed, so a root that is not a LinearLayout
        // fails here with ClassCastException rather than with the missing-view message.
        LayoutOrderHeaderViewBinding binding = new LayoutOrderHeaderViewBinding((LinearLayout) rootView,
            layoutCenter, layoutLeft, layoutRight, tvPalGreen, tvTotalSavings, tvTravelTime);
        AppMethodBeat.o(66311);
        return binding;
      }
      // Example: if the three layouts are found but tv_pal_green is missing, id is
      // R.id.tv_pal_green at the break and the message ends with its resource name; the later
      // views are never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // o is called before throw so the trace exit is recorded on the failure path as well.
      AppMethodBeat.o(66311);
      throw exception;
    }
}
