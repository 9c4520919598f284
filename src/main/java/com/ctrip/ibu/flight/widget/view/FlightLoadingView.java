/*
 * Inflates a loading layout into a LinearLayout: the standard constructors use the default loading
 * layout, and the Activity constructor can supply its own layout resource.
 */
package com.ctrip.ibu.flight.widget.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class FlightLoadingView extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;

	public FlightLoadingView(Context context) {
		super(context);
		initView(0);
	}

	public FlightLoadingView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(0);
	}

	public FlightLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(0);
	}

	/**
	 * Passing 0 as loadingLayoutId gives the default layout.
	 */
	public FlightLoadingView(Activity activity, int loadingLayoutId) {
		super(activity);
		initView(loadingLayoutId);
	}

	private void initView(int loadingLayoutId) {
		if (PatchProxy.proxy(new Object[]{new Integer(loadingLayoutId)}, this, changeQuickRedirect, false, 5550, new Class[]{int.class}).isSupported) {
			return;
		}
		// Zero means no layout was supplied; any nonzero id is inflated as given and attached to
		// this view.
		if (loadingLayoutId == 0) {
			LayoutInflater.from(getContext()).inflate(R.layout.layout_flight_loading_view, this);
		} else {
			LayoutInflater.from(getContext()).inflate(loadingLayoutId, this);
		}

	}
}
