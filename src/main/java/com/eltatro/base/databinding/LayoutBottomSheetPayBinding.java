/*
 * Inflates or wraps the layout_bottom_sheet_pay view tree, giving typed access to its
 * RelativeLayout root and the single required BottomSheetBaseView child. Both inflate overloads
 * funnel into bind. The one-argument form uses no parent and no attach, and the three-argument
 * form inflates, optionally adds the root to parent, then binds. Each public method defers to a
 * supported PatchProxy result when one is returned, and every static path closes its
 * AppMethodBeat.i with the matching o before returning or throwing.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.bottomsheet.BottomSheetBaseView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBottomSheetPayBinding implements ViewBinding {
    /**
     * Shared static hook consulted by every method here before its normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomSheetBaseView sheetView;

    private LayoutBottomSheetPayBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomSheetBaseView sheetView) {
        this.rootView = rootView;
        this.sheetView = sheetView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The instance is passed as the call target, unlike the static factories, which pass null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22069,
                new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetPayBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3015);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22066,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutBottomSheetPayBinding patched = (LayoutBottomSheetPayBinding) result.result;
            AppMethodBeat.o(3015);
            return patched;
        }
        // No parent and no attach, so the root keeps no parent-derived LayoutParams and is left
        // for the caller to place.
        LayoutBottomSheetPayBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3015);
        return binding;
    }

    @NonNull
    public static LayoutBottomSheetPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3016);
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22067,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutBottomSheetPayBinding patched = (LayoutBottomSheetPayBinding) result.result;
            AppMethodBeat.o(3016);
            return patched;
        }
        // attachToRoot stays false so that inflate returns the sheet root itself; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutBottomSheetPayBinding binding = bind(root);
        AppMethodBeat.o(3016);
        return binding;
    }

    @NonNull
    public static LayoutBottomSheetPayBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3017);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22068,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutBottomSheetPayBinding patched = (LayoutBottomSheetPayBinding) result.result;
            AppMethodBeat.o(3017);
            return patched;
        }
        // Remembers the id of the first missing child for the error message.
        int id;
        // With only one child, the break is taken exactly when sheetView is absent.
        missingId:
        {
            id = R.id.sheetView;
            // The generic return type is cast to BottomSheetBaseView here, so a view of another
            // class under that id throws ClassCastException instead of reaching the missing-id
            // path.
            BottomSheetBaseView sheetView = ViewBindings.findChildViewById(rootView, id);
            if (sheetView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException at
            // this cast.
            LayoutBottomSheetPayBinding binding = new LayoutBottomSheetPayBinding((RelativeLayout) rootView,
                    sheetView);
            AppMethodBeat.o(3017);
            return binding;
        }
        // id can only be R.id.sheetView here, so the message always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3017);
        throw exception;
    }
}
