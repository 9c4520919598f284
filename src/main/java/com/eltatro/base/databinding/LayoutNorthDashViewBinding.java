/*
 * Wraps the north dash view layout, a RelativeLayout root holding two child views, and exposes
 * those views as typed fields. inflate inflates the layout resource and passes its root to bind.
 * bind also works on a view inflated elsewhere; it looks up both children by ID and throws with
 * the name of the first one missing. getRoot, the inflate methods and bind each first ask
 * PatchProxy for a result and wrap their work in matching AppMethodBeat.i and o calls.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutNorthDashViewBinding implements ViewBinding {
    /**
     * Static hook given to each PatchProxy.proxy call in this class; while the proxy reports no
     * support, the methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both children are bound as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View northLeft;

    @NonNull
    public final View northRight;

    private LayoutNorthDashViewBinding(@NonNull RelativeLayout rootView, @NonNull View northLeft,
            @NonNull View northRight) {
        this.rootView = rootView;
        this.northLeft = northLeft;
        this.northRight = northRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66300);
        // A hotfix patch may supply the result instead
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5426,
                new Class[0], View.class);
        if (patch.isSupported) {
            View patched = (View) patch.result;
            AppMethodBeat.o(66300);
            return patched;
        }
        // getRoot_2 returns the root typed as RelativeLayout; getRoot widens it to View to meet
        // the ViewBinding interface.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(66300);
        return root;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNorthDashViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66297);
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5423,
                new Class[]{LayoutInflater.class}, LayoutNorthDashViewBinding.class);
        if (patch.isSupported) {
            LayoutNorthDashViewBinding patched = (LayoutNorthDashViewBinding) patch.result;
            AppMethodBeat.o(66297);
            return patched;
        }
        // With a null parent the root's layout_* attributes get no layout params and are not
        // applied, and the view is returned unattached.
        LayoutNorthDashViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66297);
        return binding;
    }

    @NonNull
    public static LayoutNorthDashViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66298);
        PatchProxyResult patch = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5424, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutNorthDashViewBinding.class);
        if (patch.isSupported) {
            LayoutNorthDashViewBinding patched = (LayoutNorthDashViewBinding) patch.result;
            AppMethodBeat.o(66298);
            return patched;
        }
        // attachToRoot is false so the inflated root itself comes back; parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.layout_north_dash_view, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        LayoutNorthDashViewBinding binding = bind(root);
        AppMethodBeat.o(66298);
        return binding;
    }

    @NonNull
    public static LayoutNorthDashViewBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(66299);
      PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5425,
          new Class[]{View.class}, LayoutNorthDashViewBinding.class);
      if (patch.isSupported) {
        LayoutNorthDashViewBinding patched = (LayoutNorthDashViewBinding) patch.result;
        AppMethodBeat.o(66299);
        return patched;
      }
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      missingId: {
        // id is updated before each lookup, so when a break happens it holds the ID of the child
        // that was null.
        id = R.id.north_left;
        View northLeft = rootView.findViewById(id);
        if (northLeft == null) {
          break missingId;
        }

        id = R.id.north_right;
        View northRight = rootView.findViewById(id);
        if (northRight == null) {
          break missingId;
        }

        // The RelativeLayout cast runs only after both children are found, so a root of another
        // type gets past the lookups and fails here with ClassCastException.
        LayoutNorthDashViewBinding binding = new LayoutNorthDashViewBinding((RelativeLayout) rootView, northLeft,
            northRight);
        AppMethodBeat.o(66299);
        return binding;
      }
      // Example: if north_left exists but north_right does not, the break happens with id equal to
      // R.id.north_right, and the message carries that ID's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // The trace exit mark is recorded before throw so it stays paired with the i call.
      AppMethodBeat.o(66299);
      throw exception;
    }
}
