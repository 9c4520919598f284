/*
 * Fills the activity's four view fields by resource id and clears them again on unbind. The
 * two-argument constructor assigns each field from a required-view lookup under source. unbind
 * sets every field back to null and allows only one unbind for each binding.
 */
package com.eltatro.bus.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.sidebar.SideBar;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPBUSRegionActivity_ViewBinding implements Unbinder {
	private TPBUSRegionActivity target;

	@UiThread
	public TPBUSRegionActivity_ViewBinding(TPBUSRegionActivity target) {
		// Searches from the window's decor view, so the activity's layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TPBUSRegionActivity_ViewBinding(TPBUSRegionActivity target, View source) {
		this.target = target;

		// Each lookup fails, naming the quoted field, if the id is missing or the view has another
		// type.
		target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
		target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
		target.side_bar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'side_bar'", SideBar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycle_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		if (ASMUtils.getInterface("24d35cdd04f0a21283ba6dfba14a7332", 1) != null) {
			ASMUtils.getInterface("24d35cdd04f0a21283ba6dfba14a7332", 1).accessFunc(1, new Object[0], this);
			return;
		}

		TPBUSRegionActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// target is cleared first, so a second unbind throws instead of running again.
		this.target = null;

		target.mSmartRefreshLayout = null;
		target.mMultipleStatusView = null;
		target.side_bar = null;
		target.recyclerView = null;
	}
}
