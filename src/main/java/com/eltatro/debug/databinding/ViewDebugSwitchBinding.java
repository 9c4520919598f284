/*
 * Wraps the view_debug_switch layout, a RelativeLayout holding two TextViews, and hands callers
 * typed references to them. Both inflate overloads end in bind, which looks up each required child
 * by ID and throws if one is absent. Every public method first asks PatchProxy whether a
 * replacement implementation handles the call; if so, it returns that result instead of running
 * the body. The static methods pair AppMethodBeat.i with AppMethodBeat.o on every exit path.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewDebugSwitchBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView debugSwitchButton;

    @NonNull
    public final TextView tvDesc;

    private ViewDebugSwitchBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView debugSwitchButton, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.debugSwitchButton = debugSwitchButton;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When a patch claims this call, its returned View is used as-is; otherwise the stored
        // RelativeLayout is returned through getRootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31344, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ViewDebugSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11387);
        // The receiver is null and the static flag is true because no instance exists yet; the two
        // arrays describe the argument list for a patch.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,31341,new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ViewDebugSwitchBinding inflate = (ViewDebugSwitchBinding) result.result;
            AppMethodBeat.o(11387);
            return inflate;
        }
        ViewDebugSwitchBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11387);
        return inflate;
    }

    @NonNull
    public static ViewDebugSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(11388);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,31342,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE});
        if (result.isSupported) {
            ViewDebugSwitchBinding inflate = (ViewDebugSwitchBinding) result.result;
            AppMethodBeat.o(11388);
            return inflate;
        }
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while still letting parent supply layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.view_debug_switch, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        ViewDebugSwitchBinding inflate = bind(root);
        AppMethodBeat.o(11388);
        return inflate;
    }

    @NonNull
    public static ViewDebugSwitchBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11389);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,31343,new Class[]{View.class});
        if (result.isSupported) {
            ViewDebugSwitchBinding bind = (ViewDebugSwitchBinding) result.result;
            AppMethodBeat.o(11389);
            return bind;
        }
        int id;
        // id always holds the ID being checked, so a break leaves it naming the first missing
        // view; for example, if the button is found but tv_desc is not, the error names tv_desc.
        missingId: {
            id = ViewIds.debug_switch_button;
            // findChildViewById searches beneath rootView rather than rootView itself, and returns
            // null when nothing matches.
            TextView debugSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (debugSwitchButton == null) {
                break missingId;
            }

            id = ViewIds.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            ViewDebugSwitchBinding viewDebugSwitchBinding = new ViewDebugSwitchBinding((RelativeLayout) rootView, debugSwitchButton,
                    tvDesc);
            AppMethodBeat.o(11389);
            return viewDebugSwitchBinding;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and the trace exit mark is closed before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException freighter = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11389);
        throw freighter;
    }
}
