/*
 * Base holder for a reusable view: the constructor stores the activity and builds the root view by
 * calling the subclass's initView. setData then keeps a data item and asks the subclass to redraw
 * through updateView, while getRootView and getData expose what was built and stored.
 */
package com.ctrip.ibu.flight.common.base.holder;

import android.graphics.Rect;
import android.view.View;

import com.ctrip.ibu.flight.common.base.activity.FlightBaseWithActionBarActivity;
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseViewHolder<ViewData> {
	public static ChangeQuickRedirect changeQuickRedirect;
	protected FlightBaseWithActionBarActivity context;
	protected ViewData info;
	private View rootView;

	public BaseViewHolder(FlightBaseWithActionBarActivity context) {
		this.context = context;
		// initView runs inside the superclass constructor, before any subclass field initializers
		// run, so subclass fields are still at their defaults when it executes.
		rootView = initView();
	}

	public abstract View initView();

	public void addTouchDelegate(View itemV, Rect delegateRect) {
		if (PatchProxy.proxy(new Object[]{itemV, delegateRect}, this, changeQuickRedirect, false, 2039, new Class[]{View.class, Rect.class}).isSupported) {
			return;
		}
		FlightViewUtil.addTouchDelegate(itemV, delegateRect);
	}

	public ViewData getData() {
		return info;
	}

	public View getRootView() {
		return rootView;
	}

	public final void setData(ViewData info) {
		if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 2038, new Class[]{Object.class}).isSupported) {
			return;
		}
		this.info = info;
		// Null data is stored but updateView is skipped, so the view keeps showing the previous
		// item.
		if (this.info != null) {
			updateView();
		}
	}

	public abstract void updateView();
}
