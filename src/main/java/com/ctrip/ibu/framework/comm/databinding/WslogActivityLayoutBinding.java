/*
 * Binds the wslog_activity_layout layout: a LinearLayout root holding a TextView, an EditText and
 * four Buttons. inflate builds the view tree and passes its root to bind. bind resolves the six
 * children and either returns a holder with all of them or throws, naming the first absent ID.
 * getRoot, both inflate overloads and bind let the static changeQuickRedirect hook handle the call
 * first, and run their own code only when it does not.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class WslogActivityLayoutBinding implements ViewBinding {
    /**
     * When PatchProxy.proxy reports the call as supported through this hook, the calling method
     * returns the hook's result without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView connectStatus;

    @NonNull
    public final Button crnWslogSwitchBtn;

    @NonNull
    public final Button customUrl;

    @NonNull
    public final EditText customUrlEdit;

    @NonNull
    public final Button defaultUrl;

    @NonNull
    public final Button wslogSwitchBtn;

    /**
     * The four Button arguments share a type, so passing them in a different order than bind does
     * would compile yet bind the wrong views.
     */
    private WslogActivityLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView connectStatus, @NonNull Button crnWslogSwitchBtn,
            @NonNull Button customUrl, @NonNull EditText customUrlEdit,
            @NonNull Button defaultUrl, @NonNull Button wslogSwitchBtn) {
        this.rootView = rootView;
        this.connectStatus = connectStatus;
        this.crnWslogSwitchBtn = crnWslogSwitchBtn;
        this.customUrl = customUrl;
        this.customUrlEdit = customUrlEdit;
        this.defaultUrl = defaultUrl;
        this.wslogSwitchBtn = wslogSwitchBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call with no arguments, hence empty arrays and false together with this.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12596, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static WslogActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater
                }, null, changeQuickRedirect, true, 12593, new Class[] {LayoutInflater.class}
        );
        if (proxyResult.isSupported) {
            return (WslogActivityLayoutBinding) proxyResult.result;
        }
        // No parent and no attaching, so the root's XML layout params are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WslogActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)
                }, null, changeQuickRedirect, true, 12594, new Class[] {LayoutInflater.class,ViewGroup.class,boolean.class}
        );
        if (proxyResult.isSupported) {
            return (WslogActivityLayoutBinding) proxyResult.result;
        }
        // attachToRoot is false so root stays the layout's LinearLayout for bind; attaching, if
        // asked, happens separately below.
        View root = inflater.inflate(R.layout.wslog_activity_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WslogActivityLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView
                }, null, changeQuickRedirect, true, 12595, new Class[] {View.class}
        );
        if (proxyResult.isSupported) {
            return (WslogActivityLayoutBinding) proxyResult.result;
        }
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // A failed lookup leaves id on the ID that was not found and exits the block; reaching the
        // return means all six exist.
        missingId: {
            id = ViewIds.connect_status;
            TextView connectStatus = ViewBindings.findChildViewById(rootView, id);
            if (connectStatus == null) {
                break missingId;
            }

            id = ViewIds.crn_wslog_switch_btn;
            Button crnWslogSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (crnWslogSwitchBtn == null) {
                break missingId;
            }

            id = ViewIds.custom_url;
            Button customUrl = ViewBindings.findChildViewById(rootView, id);
            if (customUrl == null) {
                break missingId;
            }

            id = ViewIds.custom_url_edit;
            // The generic result is checked against EditText at this assignment, so a different
            // view type under this ID throws ClassCastException rather than returning null.
            EditText customUrlEdit = ViewBindings.findChildViewById(rootView, id);
            if (customUrlEdit == null) {
                break missingId;
            }

            id = ViewIds.default_url;
            Button defaultUrl = ViewBindings.findChildViewById(rootView, id);
            if (defaultUrl == null) {
                break missingId;
            }

            id = ViewIds.wslog_switch_btn;
            Button wslogSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (wslogSwitchBtn == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException unless the bound root is a LinearLayout.
            return new WslogActivityLayoutBinding((LinearLayout) rootView, connectStatus,
                    crnWslogSwitchBtn, customUrl, customUrlEdit, defaultUrl, wslogSwitchBtn);
        }
        // For example, with only default_url absent, id equals ViewIds.default_url and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
