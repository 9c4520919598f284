/*
 * A base activity that reads an optional container tag from the intent that launched it and keeps
 * it in mContainerTag. A missing extra becomes an empty string. Pause and destroy only pass
 * through to the superclass.
 */
package com.ctrip.ibu.flight.widget.jseval;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class FlightH5Container extends CtripBaseActivity {
    public static final String FLIGHT_H5_CONTAINER_TAG = "flight_h5_container_tag";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, and after onCreate it is never null, so subclasses can compare it without a
     * null check.
     */
    protected String mContainerTag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5233, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Intent bundle = getIntent();
        if (bundle != null) {
            mContainerTag = bundle.getStringExtra(FLIGHT_H5_CONTAINER_TAG);
            // getStringExtra returns null when the extra is absent, and that null is mapped back
            // to "".
            mContainerTag = mContainerTag == null ? "" : mContainerTag;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5234, new Class[0]).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5235, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
