/*
 * Binds the test-list fragment layout's FrameLayout root and its RecyclerView to final fields.
 * inflate(inflater) defers to the three-argument inflate, which inflates the layout and passes its
 * root to bind, where the RecyclerView is looked up by id. Each public method lets
 * PatchProxy.proxy supply the result when isSupported is set. The static methods end every path
 * with the AppMethodBeat.o that matches their i.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentTestListBinding implements ViewBinding {
    /**
     * Static redirect handed to each PatchProxy.proxy call in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind is the only caller, after the RecyclerView was found.
     */
    private FragmentTestListBinding(@NonNull FrameLayout rootView,
                                    @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
       // The receiver this and the static flag false mark this as the instance-method proxy.
       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31302, new Class[0]);
       if (result.isSupported) {
          return (FrameLayout) result.result;
       } else {
          return this.rootView;
       }
    }

    @NonNull
    public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11355);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31299,
                new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FragmentTestListBinding patched = (FragmentTestListBinding) proxyResult.result;
            AppMethodBeat.o(11355);
            return patched;
        } else {
            // Delegates with no parent and no attach, so the root comes back detached.
            FragmentTestListBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11355);
            return binding;
        }
    }

    @NonNull
    public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11356);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31300,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FragmentTestListBinding patched = (FragmentTestListBinding) proxyResult.result;
            AppMethodBeat.o(11356);
            return patched;
        } else {
            // false keeps root as the inflated view. A non-null parent still gives it layout
            // params, and attaching is left to addView below.
            View root = inflater.inflate(R.layout.fragment_test_list, parent, false);
            // Needs a non-null parent when attachToParent is true, else addView throws
            // NullPointerException.
            if (attachToParent) {
                parent.addView(root);
            }

            FragmentTestListBinding binding = bind(root);
            AppMethodBeat.o(11356);
            return binding;
        }
    }

    @NonNull
    public static FragmentTestListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11357);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31301,
                new Class[]{View.class});
        if (proxyResult.isSupported) {
            FragmentTestListBinding patched = (FragmentTestListBinding) proxyResult.result;
            AppMethodBeat.o(11357);
            return patched;
        } else {
            // With one required child there is no id tracker; a null lookup goes straight to the
            // error branch naming recycler_view.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                // The message uses the full package:type/entry name of R.id.recycler_view.
                String resourceName = rootView.getResources().getResourceName(R.id.recycler_view);
                NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                // o comes before the throw so the trace stays balanced on failure.
                AppMethodBeat.o(11357);
                throw exception;
            } else {
                // The root must be a FrameLayout; any other type throws ClassCastException at this
                // cast.
                FragmentTestListBinding binding = new FragmentTestListBinding((FrameLayout) rootView, recyclerView);
                AppMethodBeat.o(11357);
                return binding;
            }
        }
    }
}
