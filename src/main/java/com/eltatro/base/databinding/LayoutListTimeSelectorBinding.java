/*
 * Gives typed access to the views of the list time selector layout: a horizontal scroller, a
 * TrainListTimeSelectorView and a title. A binding comes from inflate, which inflates the layout
 * resource and hands its root to bind, or from bind on an existing view. bind looks up the three
 * children by ID and throws, naming the first one absent. getRoot, both inflate methods and bind
 * first offer their call to PatchProxy and pair AppMethodBeat.i and o calls around their work.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.TrainListTimeSelectorView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutListTimeSelectorBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call here; when the proxy's result is not
     * supported, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final HorizontalScrollView timeScroll;

    @NonNull
    public final TrainListTimeSelectorView timeSelector;

    @NonNull
    public final TPI18nTextView timeTitle;

    private LayoutListTimeSelectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timeLayout,
            @NonNull HorizontalScrollView timeScroll, @NonNull TrainListTimeSelectorView timeSelector,
            @NonNull TPI18nTextView timeTitle) {
        this.rootView = rootView;
        this.timeLayout = timeLayout;
        this.timeScroll = timeScroll;
        this.timeSelector = timeSelector;
        this.timeTitle = timeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66280);
        // A hotfix patch may supply the result instead
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5406,
                new Class[0], View.class);
        if (patch.isSupported) {
            View patched = (View) patch.result;
            AppMethodBeat.o(66280);
            return patched;
        }
        // getRoot_2 returns the root typed as LinearLayout; getRoot widens it to View for the
        // ViewBinding interface.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66280);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutListTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66277);
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5403,
                new Class[]{LayoutInflater.class}, LayoutListTimeSelectorBinding.class);
        if (patch.isSupported) {
            LayoutListTimeSelectorBinding patched = (LayoutListTimeSelectorBinding) patch.result;
            AppMethodBeat.o(66277);
            return patched;
        }
        // No parent means no layout params for the root, so its layout_* attributes are not
        // applied and the view comes back unattached.
        LayoutListTimeSelectorBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66277);
        return binding;
    }

    @NonNull
    public static LayoutListTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66278);
        PatchProxyResult patch = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5404, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutListTimeSelectorBinding.class);
        if (patch.isSupported) {
            LayoutListTimeSelectorBinding patched = (LayoutListTimeSelectorBinding) patch.result;
            AppMethodBeat.o(66278);
            return patched;
        }
        // attachToRoot is false here, so inflate returns the layout root itself; parent, if given,
        // only supplies layout params at this step.
        View root = inflater.inflate(R.layout.layout_list_time_selector, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        LayoutListTimeSelectorBinding binding = bind(root);
        AppMethodBeat.o(66278);
        return binding;
    }

    @NonNull
    public static LayoutListTimeSelectorBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(66279);
      PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5405,
          new Class[]{View.class}, LayoutListTimeSelectorBinding.class);
      if (patch.isSupported) {
        LayoutListTimeSelectorBinding patched = (LayoutListTimeSelectorBinding) patch.result;
        AppMethodBeat.o(66279);
        return patched;
      }
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      missingId: {
        // The root doubles as timeLayout, so no lookup is made for it; this cast throws
        // ClassCastException at once if the root is not a LinearLayout, before any child is
        // checked.
        LinearLayout timeLayout = (LinearLayout) rootView;

        // From here on, id tracks the current lookup, so a break leaves it at the ID of the child
        // found null.
        id = R.id.time_scroll;
        HorizontalScrollView timeScroll = rootView.findViewById(id);
        if (timeScroll == null) {
          break missingId;
        }

        id = R.id.time_selector;
        TrainListTimeSelectorView timeSelector = rootView.findViewById(id);
        if (timeSelector == null) {
          break missingId;
        }

        id = R.id.time_title;
        TPI18nTextView timeTitle = rootView.findViewById(id);
        if (timeTitle == null) {
          break missingId;
        }

        LayoutListTimeSelectorBinding binding = new LayoutListTimeSelectorBinding((LinearLayout) rootView,
            timeLayout, timeScroll, timeSelector, timeTitle);
        AppMethodBeat.o(66279);
        return binding;
      }
      // Example: with time_scroll present but time_selector absent, the second lookup breaks with
      // id set to R.id.time_selector, and its full resource name from getResourceName ends the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // Closing the trace mark before throw keeps i and o paired on the failure path.
      AppMethodBeat.o(66279);
      throw exception;
    }
}
