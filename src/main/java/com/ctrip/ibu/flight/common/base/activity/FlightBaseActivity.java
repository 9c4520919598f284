/*
 * Activity base for MVP screens. onCreate asks the subclass for a presenter through
 * createPresenter and attaches this activity to it. onDestroy later detaches that presenter and
 * drops the reference, so the presenter lives exactly as long as the created activity.
 */
package com.ctrip.ibu.flight.common.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于MVP模式
 */
public abstract class FlightBaseActivity<P extends IFlightBasePresenter>
        extends FlightBaseWithActionBarActivity
        implements IFlightBaseView {

	public static ChangeQuickRedirect changeQuickRedirect;
	private P mPresenter;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1990, new Class[]{Bundle.class}).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);

		mPresenter = createPresenter();
		// createPresenter must not return null; a null aborts creation with
		// IllegalArgumentException before attachView runs.
		if(mPresenter == null) {
			throw new IllegalArgumentException("presenter is null! Do you return null in createPresenter()?");
		}
		mPresenter.attachView(this);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1991, new Class[0]).isSupported) {
			return;
		}
		super.onDestroy();

		// Depends on onCreate having set mPresenter. Nulling the field afterwards means the
		// destroyed activity no longer refers to the presenter.
		mPresenter.detach();
		mPresenter = null;
	}

	public abstract P createPresenter();
}
