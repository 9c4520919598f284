/*
 * An activity that hosts a single FlightInjectH5Fragment. onCreate copies a fixed set of intent
 * extras into a new argument bundle: URL, page name, title, nav bar flags, inject script, loaded
 * title and right-button values. It then installs the fragment under H5Fragment.TAG and may open a
 * check-in info float built from the intent's extras. Activity results and first presses of the
 * back key are forwarded to the fragment, so onCreate must have created it first.
 */
package com.ctrip.ibu.flight.widget.jseval;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.ibu.flight.module.floatinfo.CheckInInfoFloatFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.foundation.util.LogUtil;

@UIWatchIgnore
public class FlightPageH5Container extends FlightH5Container {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initFragment. onActivityResult and onKeyDown call it directly, so it is expected to
     * be set by onCreate before they run.
     */
    public H5Fragment h5Fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5245, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Extras are copied key for key. A missing string extra is stored as null, and a missing
        // boolean, as in the two flags below, as false.
        Bundle bundle = new Bundle();
        bundle.putString("load url", getIntent().getStringExtra("load url"));
        bundle.putString(FlightInjectH5Fragment.INJECTJS_NAME, getIntent().getStringExtra(FlightInjectH5Fragment.INJECTJS_NAME));
        bundle.putString(FlightInjectH5Fragment.LOADED_FINISHED_NAME, getIntent().getStringExtra(FlightInjectH5Fragment.LOADED_FINISHED_NAME));
        bundle.putString("LOADING_TIPS", getIntent().getStringExtra("LOADING_TIPS"));
        bundle.putString(FlightInjectH5Fragment.RIGHT_BUTTON_NAME, getIntent().getStringExtra(FlightInjectH5Fragment.RIGHT_BUTTON_NAME));
        bundle.putString(FlightInjectH5Fragment.RIGHT_BUTTON_CODE, getIntent().getStringExtra(FlightInjectH5Fragment.RIGHT_BUTTON_CODE));
        bundle.putString(FlightInjectH5Fragment.RIGHT_BUTTON_SHOW_VALUE, getIntent().getStringExtra(FlightInjectH5Fragment.RIGHT_BUTTON_SHOW_VALUE));
        bundle.putString(FlightInjectH5Fragment.RIGHT_BUTTON_CLICK_VALUE, getIntent().getStringExtra(FlightInjectH5Fragment.RIGHT_BUTTON_CLICK_VALUE));
        bundle.putString(FlightInjectH5Fragment.RIGHT_BUTTON_DIALOG_CONTENT, getIntent().getStringExtra(FlightInjectH5Fragment.RIGHT_BUTTON_DIALOG_CONTENT));
        bundle.putString(FlightInjectH5Fragment.RIGHT_BUTTON_DIALOG_BTN, getIntent().getStringExtra(FlightInjectH5Fragment.RIGHT_BUTTON_DIALOG_BTN));

        LogUtil.d("load url " + getIntent().getStringExtra("load url"));
        bundle.putString("page name", getIntent().getStringExtra("page name"));
        bundle.putString("url title", getIntent().getStringExtra("url title"));
        bundle.putBoolean("hide nav bar flag", getIntent().getBooleanExtra("hide nav bar flag", false));
        bundle.putBoolean("hide_navbar_and_back_always", getIntent().getBooleanExtra("hide_navbar_and_back_always", false));
        initFragment(bundle);
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent has no extras. In that case tryOpen receives null
        // instead of a float button attribute.
        CheckInInfoFloatFragment.tryOpen(this, extras != null ? FloatButtonAttrKt.getFloatButtonAttr(extras) : null);
    }

    public void initFragment(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5248, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        // The fragment is always a FlightInjectH5Fragment, held as an H5Fragment. The bundle built
        // in onCreate becomes its arguments, which it reads in onActivityCreated.
        h5Fragment = new FlightInjectH5Fragment();
        h5Fragment.setArguments(bundle);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), h5Fragment, H5Fragment.TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5246, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the fragment once the base activity has handled it.
        h5Fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 5247, new Class[]{Integer.TYPE, KeyEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only a first back press, with repeat count 0, is offered to the fragment. Held-down
        // repeats and other keys go straight to the superclass. A first back press reaches the
        // superclass only if onKeyBack returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && h5Fragment.onKeyBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
