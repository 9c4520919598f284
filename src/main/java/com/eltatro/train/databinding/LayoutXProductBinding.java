/*
 * Binds the product item layout, which has a RelativeLayout root, to nine typed child views: a
 * checkbox, an image, two inner containers and five text views. The inflate overloads create the
 * view and pass it to bind. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Every public method can be replaced by
 * a Robust patch through PatchProxy, and each is bracketed by matching AppMethodBeat i and o calls
 * on every exit path.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutXProductBinding implements ViewBinding {
    // Hotfix hook; when a patch supports a method, its result replaces the original body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root fixed at construction. Both getRoot and getRoot_2 return this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final ImageView ivInstruction;

    @NonNull
    public final RelativeLayout layoutButton;

    @NonNull
    public final LinearLayout layoutSelected;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvExpireInstruction;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private. Only bind calls it, after all nine lookups have succeeded, so no field is ever
     * null.
     */
    private LayoutXProductBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
            @NonNull ImageView ivInstruction, @NonNull RelativeLayout layoutButton,
            @NonNull LinearLayout layoutSelected, @NonNull TextView tvDescription,
            @NonNull TextView tvExpireInstruction, @NonNull TextView tvLabel,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.ivInstruction = ivInstruction;
        this.layoutButton = layoutButton;
        this.layoutSelected = layoutSelected;
        this.tvDescription = tvDescription;
        this.tvExpireInstruction = tvExpireInstruction;
        this.tvLabel = tvLabel;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Trace entry. Each return below calls o with the same number before leaving.
        AppMethodBeat.i(80461);
        // An instance call, so it passes this with false, unlike the static factories, which pass
        // null with true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18781,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80461);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80461);
        return root;
    }

    @NonNull
    public static LayoutXProductBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80458);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18778,
                new Class[]{LayoutInflater.class}, LayoutXProductBinding.class);
        if (result.isSupported) {
            LayoutXProductBinding patched = (LayoutXProductBinding) result.result;
            AppMethodBeat.o(80458);
            return patched;
        }
        // Delegates with a null parent and false, so the result is unattached and gets no parent
        // layout params.
        LayoutXProductBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80458);
        return binding;
    }

    @NonNull
    public static LayoutXProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80459);
        // The boolean flag is boxed as a Byte holding 1 or 0 in the argument array, and the
        // matching type entry is boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18779,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutXProductBinding.class);
        if (result.isSupported) {
            LayoutXProductBinding patched = (LayoutXProductBinding) result.result;
            AppMethodBeat.o(80459);
            return patched;
        }
        // Inflating with attachToRoot false means the call returns the layout's own root and not
        // parent, and bind needs that root. Attachment is then done by hand with addView, so
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.layout_x_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutXProductBinding binding = bind(root);
        AppMethodBeat.o(80459);
        return binding;
    }

    @NonNull
    public static LayoutXProductBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80460);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18780,
                new Class[]{View.class}, LayoutXProductBinding.class);
        if (result.isSupported) {
            LayoutXProductBinding patched = (LayoutXProductBinding) result.result;
            AppMethodBeat.o(80460);
            return patched;
        }

        int id;
        // Each step sets id before calling findViewById, so after a break id is the ID that
        // failed. The lookups run from cb_select through tv_price in this order. For example, if
        // layout_button is missing, cb_select and iv_instruction are found, the third lookup
        // returns null, and id is left at R.id.layout_button. Nothing after that point is
        // searched.
        missingId: {
            id = R.id.cb_select;
            CheckBox cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.iv_instruction;
            ImageView ivInstruction = rootView.findViewById(id);
            if (ivInstruction == null) {
                break missingId;
            }

            id = R.id.layout_button;
            RelativeLayout layoutButton = rootView.findViewById(id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layout_selected;
            LinearLayout layoutSelected = rootView.findViewById(id);
            if (layoutSelected == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_expire_instruction;
            TextView tvExpireInstruction = rootView.findViewById(id);
            if (tvExpireInstruction == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Runs only when all nine lookups succeeded. The cast requires the root to be a
            // RelativeLayout, or it throws ClassCastException.
            LayoutXProductBinding binding = new LayoutXProductBinding((RelativeLayout) rootView, cbSelect,
                    ivInstruction, layoutButton, layoutSelected, tvDescription, tvExpireInstruction, tvLabel,
                    tvOriginalPrice, tvPrice);
            AppMethodBeat.o(80460);
            return binding;
        }
        // Reached only by a break. getResourceName turns the stored ID into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The o call comes before the throw so the trace pair closes even on failure.
        AppMethodBeat.o(80460);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
