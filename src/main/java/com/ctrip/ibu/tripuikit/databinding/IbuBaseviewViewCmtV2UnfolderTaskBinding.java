/*
 * Binds the unfolder task layout, whose LinearLayout root holds a horizontal scroll view, a
 * LinearAdapterView list and a HorizontalDragMoreView. inflate loads the layout, optionally adds
 * it to a parent, then hands it to bind. bind checks that the three required children exist and
 * returns a binding whose container field is the root itself. As with the other bindings, every
 * public method first asks PatchProxy.proxy and returns its result when that result is supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.LinearAdapterView;
import com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore.HorizontalDragMoreView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2UnfolderTaskBinding implements ViewBinding {
    /**
     * Static hook that each method passes to PatchProxy.proxy; while the result reports
     * isSupported false, the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearAdapterView listContainer;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final HorizontalDragMoreView viewDragView;

    /**
     * Only bind calls this, and only once all three children have been found.
     */
    private IbuBaseviewViewCmtV2UnfolderTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                                    @NonNull LinearAdapterView listContainer, @NonNull HorizontalScrollView scrollView,
                                                    @NonNull HorizontalDragMoreView viewDragView) {
        this.rootView = rootView;
        this.container = container;
        this.listContainer = listContainer;
        this.scrollView = scrollView;
        this.viewDragView = viewDragView;
    }

    @NonNull
    public static IbuBaseviewViewCmtV2UnfolderTaskBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 17960, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2UnfolderTaskBinding) proxyResult.result;
        }
        // Lookups run in the order listContainer, scrollView, view_drag_view; id keeps the last
        // one tried so the exception below names the first absent view.
        int id;
        // The root doubles as container with no id lookup; a root that is not a LinearLayout fails
        // this cast with ClassCastException.
        LinearLayout container = (LinearLayout) rootView;

        id = R.id.listContainer;
        // findChildViewById searches the root's descendants; the generic return is assigned to
        // LinearAdapterView without an explicit cast.
        LinearAdapterView listContainer = ViewBindings.findChildViewById(rootView, id);
        if (listContainer != null) {
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.view_drag_view;
                HorizontalDragMoreView viewDragView = ViewBindings.findChildViewById(rootView, id);
                if (viewDragView != null) {
                    return new IbuBaseviewViewCmtV2UnfolderTaskBinding((LinearLayout) rootView, container,
                            listContainer, scrollView, viewDragView);
                }
            }
        }
        // Only reached on a null lookup; for example, if listContainer and scrollView are found
        // but view_drag_view is not, the message carries the name of R.id.view_drag_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewCmtV2UnfolderTaskBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 17958, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2UnfolderTaskBinding) proxyResult.result;
        }
        // Returns a binding whose root has no parent, because it passes null and false to the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 17961, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getTypedRoot();
    }

    @NonNull
    public static IbuBaseviewViewCmtV2UnfolderTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 17959, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2UnfolderTaskBinding) proxyResult.result;
        }
        // The inflater never attaches the view itself, because the parent is used only for layout
        // parameters.
        View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_unfolder_task, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true makes this addView call throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getTypedRoot() {
        // Returns the stored root directly, without consulting PatchProxy.
        return rootView;
    }
}
