/*
 * Binds three views of a calling-points screen, a status view, a refresh layout and a linear list
 * container, into the activity's fields and clears them again in unbind. The one-argument
 * constructor takes the window's decor view as the search root and passes it to the two-argument
 * constructor, which does the lookups. Binding must come before unbind, and unbind can succeed
 * only once per binding, because the first call drops the stored target.
 */
package com.eltatro.bus.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPBUSCallingPointsActivity_ViewBinding implements Unbinder {
    private TPBUSCallingPointsActivity target;

    @UiThread
    public TPBUSCallingPointsActivity_ViewBinding(TPBUSCallingPointsActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPBUSCallingPointsActivity_ViewBinding(TPBUSCallingPointsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name is only used in that error message.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'mLayoutList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // If this lookup returns a non-null interface, the call goes to it with index 1, no
        // arguments and this binding, and the method returns without nulling the target or any
        // field.
        if (ASMUtils.getInterface("ad45f03e58c4e708b68d538c4ab29fa5", 1) != null) {
            ASMUtils.getInterface("ad45f03e58c4e708b68d538c4ab29fa5", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TPBUSCallingPointsActivity target = this.target;
        // This guard makes a second unbind fail instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
        target.mLayoutList = null;
    }
}
