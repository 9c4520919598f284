/*
 * Wraps the item_test_flow layout, whose root is a RelativeLayout, exposing a required
 * RelativeLayout container and a TPI18nTextView message view. Both inflate overloads end in bind,
 * which resolves layout_content and then tv_message before constructing the instance. If either is
 * absent, bind throws a NullPointerException naming the first missing ID. Each method except
 * getRootLayout first defers to PatchProxy via the static changeQuickRedirect, and the static
 * methods pair AppMethodBeat.i with AppMethodBeat.o on each exit.
 */
package com.eltatro.debug.databinding;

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
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * item_test_flow 布局（Generator）
 */
public final class ItemTestFlowBinding implements ViewBinding {
    /**
     * One static redirect handle, read by all four PatchProxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root is typed RelativeLayout, unlike the LinearLayout roots of the other item bindings
     * here; bind casts to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final TPI18nTextView tvMessage;

    /**
     * Called only from bind once both children have been found, so the three fields are non-null.
     */
    private ItemTestFlowBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout layoutContent,
                                @NonNull TPI18nTextView tvMessage) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A patched result, when supported, is returned cast to View; otherwise the RelativeLayout
        // root is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31322, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemTestFlowBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11370);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31319,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemTestFlowBinding patched = (ItemTestFlowBinding) result.result;
            AppMethodBeat.o(11370);
            return patched;
        }
        // Forwards with no parent and no attachment.
        ItemTestFlowBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11370);
        return binding;
    }

    @NonNull
    public static ItemTestFlowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11371);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31320,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemTestFlowBinding patched = (ItemTestFlowBinding) result.result;
            AppMethodBeat.o(11371);
            return patched;
        }
        // attachToRoot stays false so inflate returns the item root; when a parent is present, its
        // layout params are still applied.
        View root = inflater.inflate(R.layout.item_test_flow, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is invoked on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemTestFlowBinding binding = bind(root);
        AppMethodBeat.o(11371);
        return binding;
    }

    @NonNull
    public static ItemTestFlowBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11372);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31321,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemTestFlowBinding patched = (ItemTestFlowBinding) result.result;
            AppMethodBeat.o(11372);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before every lookup; if layout_content resolves but tv_message does not, the
        // break leaves id equal to R.ViewIds.tv_message for the error message.
        missingId: {
            id = R.ViewIds.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.ViewIds.tv_message;
            // The assignment casts to TPI18nTextView, so a view of another class with this ID
            // throws ClassCastException instead of breaking out.
            TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups succeed.
            ItemTestFlowBinding binding = new ItemTestFlowBinding((RelativeLayout) rootView, layoutContent, tvMessage);
            AppMethodBeat.o(11372);
            return binding;
        }
        // Only the break path reaches here; getResourceName supplies the name appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace exit is recorded before the exception leaves the method.
        AppMethodBeat.o(11372);
        throw e;
    }
}
