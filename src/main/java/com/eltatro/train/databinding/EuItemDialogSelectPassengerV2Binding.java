/*
 * Binds R.layout.eu_item_dialog_select_passenger_v2, whose root is a LinearLayout, to typed
 * fields. The root is exposed twice, as rootView and as container, and seven children are found by
 * ID. inflate creates the view tree and delegates to bind, which performs the lookups and builds
 * the instance through the private constructor. Each public method except getRoot_2 first offers
 * the call to PatchProxy with the static changeQuickRedirect and returns any supported result.
 * Every exit from those methods is paired with the AppMethodBeat.i made on entry.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuItemDialogSelectPassengerV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Shared static value that is handed to every PatchProxy.proxy call here. The normal body runs
     * only when the proxy result reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same object as rootView. bind assigns it by casting the root rather than by a lookup, so
     * it needs no ID of its own.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivDecrease;

    @NonNull
    public final ImageView ivIncrease;

    @NonNull
    public final LinearLayout layoutAge;

    @NonNull
    public final LinearLayout llOperate;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMessage;

    /**
     * Stores the nine references as given. bind passes rootView in both the first and second
     * position.
     */
    private EuItemDialogSelectPassengerV2Binding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout container, @NonNull ImageView ivDecrease,
                                                 @NonNull ImageView ivIncrease, @NonNull LinearLayout layoutAge,
                                                 @NonNull LinearLayout llOperate, @NonNull TextView tvCount,
                                                 @NonNull TextView tvLabel, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.container = container;
        this.ivDecrease = ivDecrease;
        this.ivIncrease = ivIncrease;
        this.layoutAge = layoutAge;
        this.llOperate = llOperate;
        this.tvCount = tvCount;
        this.tvLabel = tvLabel;
        this.tvMessage = tvMessage;
    }

    /**
     * Returns the root as a View for ViewBinding. getRoot_2 returns the same object typed as
     * LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80237);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18557, new Class[0], View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(80237);
            return view;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80237);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent set to false. The caller must add the root
     * to a parent itself.
     */
    @NonNull
    public static EuItemDialogSelectPassengerV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80234);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18554, new Class[]{LayoutInflater.class}, EuItemDialogSelectPassengerV2Binding.class);
        if (result.isSupported) {
            EuItemDialogSelectPassengerV2Binding euItemDialogSelectPassengerV2Binding = (EuItemDialogSelectPassengerV2Binding) result.result;
            AppMethodBeat.o(80234);
            return euItemDialogSelectPassengerV2Binding;
        }
        EuItemDialogSelectPassengerV2Binding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80234);
        return inflate;
    }

    /**
     * The inflater is told not to attach, so it returns the item root. Attaching is then done with
     * addView only when attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static EuItemDialogSelectPassengerV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80235);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18555, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, EuItemDialogSelectPassengerV2Binding.class);
        if (result.isSupported) {
            EuItemDialogSelectPassengerV2Binding euItemDialogSelectPassengerV2Binding = (EuItemDialogSelectPassengerV2Binding) result.result;
            AppMethodBeat.o(80235);
            return euItemDialogSelectPassengerV2Binding;
        }
        View root = inflater.inflate(R.layout.eu_item_dialog_select_passenger_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw. With attachToParent true, the root is already inside
        // parent when that happens.
        EuItemDialogSelectPassengerV2Binding bind = bind(root);
        AppMethodBeat.o(80235);
        return bind;
    }

    /**
     * Unlike the other steps, the container step cannot fail with a missing ID. Instead it casts
     * rootView, which throws ClassCastException before any lookup if the root is not a
     * LinearLayout.
     */
    @NonNull
    public static EuItemDialogSelectPassengerV2Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(80236);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18556, new Class[]{View.class}, EuItemDialogSelectPassengerV2Binding.class);
        if (result.isSupported) {
            EuItemDialogSelectPassengerV2Binding euItemDialogSelectPassengerV2Binding = (EuItemDialogSelectPassengerV2Binding) result.result;
            AppMethodBeat.o(80236);
            return euItemDialogSelectPassengerV2Binding;
        }
        // Tracks the ID being looked up so that the error path can name it; the container cast
        // never sets it.
        int id;
        missingId:
        {
            LinearLayout container = (LinearLayout) rootView;

            // The lookups run in this order, so when several children are missing, the message
            // names only the first; for example, iv_decrease is reported before iv_increase.
            id = R.id.iv_decrease;
            ImageView ivDecrease = rootView.findViewById(R.id.iv_decrease);
            if (ivDecrease == null) {
                break missingId;
            }

            id = R.id.iv_increase;
            ImageView ivIncrease = rootView.findViewById(R.id.iv_increase);
            if (ivIncrease == null) {
                break missingId;
            }

            id = R.id.layout_age;
            LinearLayout layoutAge = rootView.findViewById(R.id.layout_age);
            if (layoutAge == null) {
                break missingId;
            }

            id = R.id.ll_operate;
            LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
            if (llOperate == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(R.id.tv_label);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(R.id.tv_message);
            if (tvMessage == null) {
                break missingId;
            }

            // Built only after all seven lookups return non-null. The second cast of rootView
            // repeats the container cast, so it cannot fail at this point.
            EuItemDialogSelectPassengerV2Binding euItemDialogSelectPassengerV2Binding = new EuItemDialogSelectPassengerV2Binding((LinearLayout) rootView,
                    container, ivDecrease, ivIncrease, layoutAge, llOperate, tvCount, tvLabel,
                    tvMessage);
            AppMethodBeat.o(80236);
            return euItemDialogSelectPassengerV2Binding;
        }
        // Converts the ID saved before the failed lookup into its resource name. For example, a
        // layout without tv_count yields a message ending in id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit marker runs before the throw, so the failing path is still paired with its
        // entry call.
        AppMethodBeat.o(80236);
        throw nullPointerException;
    }
}
