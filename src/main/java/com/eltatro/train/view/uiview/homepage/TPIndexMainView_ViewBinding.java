/*
 * Connects six views of a TPIndexMainView to its fields once its layout exists, and clears them
 * again on unbind. The constructor looks up each view by id and type, and unbind nulls the same
 * six fields. The two lists must stay in step whenever a view is added or removed.
 */
package com.eltatro.train.view.uiview.homepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.view.TPI18nButtonView;
import com.eltatro.shark.view.TPI18nTextView;
import com.eltatro.train.R;

public class TPIndexMainView_ViewBinding implements Unbinder {
    private TPIndexMainView target;

    @UiThread
    public TPIndexMainView_ViewBinding(TPIndexMainView target) {
        // Uses the target itself as the view tree to search, so its layout must already be
        // inflated.
        this(target, target);
    }

    @UiThread
    public TPIndexMainView_ViewBinding(TPIndexMainView target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.m_tab_view, "field 'mTabView'", TPTabSelectViewV2.class);
        target.mIndexDateView = Utils.findRequiredViewAsType(source, R.id.m_index_date_view, "field 'mIndexDateView'", TPIndexDateView.class);
        target.layout_passenger = Utils.findRequiredViewAsType(source, R.id.layout_passenger, "field 'layout_passenger'", RelativeLayout.class);
        target.tv_passenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tv_passenger'", TPI18nTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TPI18nButtonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("721afba34ea9ddff0e546ffc887dd6eb",1)!=null) {
            ASMUtils.getInterface("721afba34ea9ddff0e546ffc887dd6eb",1).accessFunc(1,new Object[0],this);
            return;
        }
        TPIndexMainView target = this.target;
        // A second unbind finds target already null and fails here rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabView = null;
        target.mIndexDateView = null;
        target.layout_passenger = null;
        target.tv_passenger = null;
        target.recyclerView = null;
        target.btn_search = null;
    }
}
