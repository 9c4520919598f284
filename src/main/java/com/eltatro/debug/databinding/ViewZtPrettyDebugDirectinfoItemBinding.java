/*
 * Binds the view_zt_pretty_debug_directinfo_item layout, whose ConstraintLayout root holds an
 * ImageView and a MarqueeTextView, and exposes both as final fields. Callers either inflate, which
 * creates the view tree and passes its root to bind, or call bind directly on an existing root.
 * The constructor is private, so bind is the only place instances are built. Each method can be
 * short-circuited by PatchProxy before its normal work runs.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.debug.pretty.ui.widget.MarqueeTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewZtPrettyDebugDirectinfoItemBinding implements ViewBinding {
    /**
     * Read by every PatchProxy.proxy call below; each call also passes its own numeric key to
     * identify the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgName;

    @NonNull
    public final MarqueeTextView txtContent;

    private ViewZtPrettyDebugDirectinfoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgName, @NonNull MarqueeTextView txtContent) {
        this.rootView = rootView;
        this.imgName = imgName;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is an instance method, so this is passed as the receiver and the static flag is
        // false, unlike in the factory methods.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31348, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ViewZtPrettyDebugDirectinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11390);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,31345,new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ViewZtPrettyDebugDirectinfoItemBinding inflate = (ViewZtPrettyDebugDirectinfoItemBinding) result.result;
            AppMethodBeat.o(11390);
            return inflate;
        }
        // Passes a null parent and false, so the returned root has no parent layout params and is
        // not attached anywhere.
        ViewZtPrettyDebugDirectinfoItemBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11390);
        return inflate;
    }

    @NonNull
    public static ViewZtPrettyDebugDirectinfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(11391);
        // The boolean travels as a Byte of 1 or 0 in the argument array, while the class array
        // records Boolean.TYPE as its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,31346,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE});
        if (result.isSupported) {
            ViewZtPrettyDebugDirectinfoItemBinding inflate = (ViewZtPrettyDebugDirectinfoItemBinding) result.result;
            AppMethodBeat.o(11391);
            return inflate;
        }
        View root = inflater.inflate(R.layout.view_zt_pretty_debug_directinfo_item, parent, false);
        if (attachToParent) {
            // A non-null parent is required here; a null parent with attachToParent true fails at
            // this call.
            parent.addView(root);
        }
        ViewZtPrettyDebugDirectinfoItemBinding inflate = bind(root);
        AppMethodBeat.o(11391);
        return inflate;
    }

    @NonNull
    public static ViewZtPrettyDebugDirectinfoItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11392);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,31347,new Class[]{View.class});
        if (result.isSupported) {
            ViewZtPrettyDebugDirectinfoItemBinding bind = (ViewZtPrettyDebugDirectinfoItemBinding) result.result;
            AppMethodBeat.o(11392);
            return bind;
        }
        int id;
        // Each failed lookup breaks out of this labeled block to the error path, which skips
        // construction entirely.
        missingId: {
            id = ViewIds.imgName;
            ImageView imgName = ViewBindings.findChildViewById(rootView, id);
            if (imgName == null) {
                break missingId;
            }

            id = ViewIds.txtContent;
            // The generic return type is inferred from the variable, so a view with this ID that
            // is not a MarqueeTextView fails with ClassCastException rather than returning null.
            MarqueeTextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            // This line is reached only when both lookups succeed; the root must be a
            // ConstraintLayout or the cast throws.
            ViewZtPrettyDebugDirectinfoItemBinding viewZtPrettyDebugDirectinfoItemBinding = new ViewZtPrettyDebugDirectinfoItemBinding(
                    (ConstraintLayout) rootView, imgName, txtContent);
            AppMethodBeat.o(11392);
            return viewZtPrettyDebugDirectinfoItemBinding;
        }
        // For example, if imgName is missing, id still equals ViewIds.imgName, so the message ends
        // with that ID's full resource name; the trace exit mark is recorded before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException freighter = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11392);
        throw freighter;
    }
}
