/*
 * An H5 fragment that shows a web page with a configurable title, an optional right-hand navbar
 * button and a script to run once the page loads. onActivityCreated reads its settings from the
 * argument bundle into string fields. onCreateView keeps the root view so initRightBtn can find
 * the navbar text view there. Each time a page finishes loading, the UI thread sets the title from
 * loadedFinishedName and runs the button setup again. Then injectJS, if it is not empty, is
 * evaluated in the web view and its result is logged.
 */
package com.ctrip.ibu.flight.widget.jseval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class FlightInjectH5Fragment extends H5Fragment {
    /**
     * These are argument keys. The hosting activity copies intent extras under these same names
     * into this fragment's bundle.
     */
    public static final String INJECTJS_NAME = "INJECTJS_NAME";
    public static final String LOADED_FINISHED_NAME = "LOADED_FINISHED_NAME";
    public static final String RIGHT_BUTTON_NAME = "RIGHT_BUTTON_NAME";
    //右按钮一系列
    public static final String RIGHT_BUTTON_CODE = "RIGHT_BUTTON_CODE";
    public static final String RIGHT_BUTTON_SHOW_VALUE = "RIGHT_BUTTON_SHOW_VALUE";
    public static final String RIGHT_BUTTON_CLICK_VALUE = "RIGHT_BUTTON_CLICK_VALUE";
    public static final String RIGHT_BUTTON_DIALOG_CONTENT = "RIGHT_BUTTON_DIALOG_CONTENT";
    public static final String RIGHT_BUTTON_DIALOG_BTN = "RIGHT_BUTTON_DIALOG_BTN";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root view from onCreateView. It is null until then, and initRightBtn does nothing while
     * it is null.
     */
    private View contentV;
    private String injectJS = "";
    private String loadedFinishedName = "";
    private String rightBtnStr = "";
    private String logCode = "";
    private String showValue = "";
    private String clickValue = "";
    private String dialogContent = "";
    private String dialogBtn = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5236, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Asks the base fragment to keep its navigation bar shown rather than hidden.
        setHideNavBar(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5237, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unlike the keys below, these two are read without a default, so a missing key sets
            // the field to null instead of keeping "".
            injectJS = bundle.getString(INJECTJS_NAME);
            loadedFinishedName = bundle.getString(LOADED_FINISHED_NAME);
            rightBtnStr = bundle.getString(RIGHT_BUTTON_NAME, "");
            logCode = bundle.getString(RIGHT_BUTTON_CODE, "");
            showValue = bundle.getString(RIGHT_BUTTON_SHOW_VALUE, "");
            clickValue = bundle.getString(RIGHT_BUTTON_CLICK_VALUE, "");
            dialogContent = bundle.getString(RIGHT_BUTTON_DIALOG_CONTENT, "");
            dialogBtn = bundle.getString(RIGHT_BUTTON_DIALOG_BTN, "");
        }
        // The fields are filled only at this point. onActivityCreated runs after onCreateView, so
        // contentV is already set when the button is looked up.
        initRightBtn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 5238, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // Keeps the view built by the base H5Fragment so the right-hand button can be found in it
        // later.
        contentV = super.onCreateView(inflater, container, savedInstanceState);
        return contentV;
    }

    @Override
    public void onPageFinishedForSubClass(WebView wv, String url) {
        if (PatchProxy.proxy(new Object[]{wv, url}, this, changeQuickRedirect, false, 5239, new Class[]{WebView.class, String.class}).isSupported) {
            return;
        }
        super.onPageFinishedForSubClass(wv, url);
        // Every finished page resets the title to loadedFinishedName and runs initRightBtn again.
        // That call only acts while the button is still hidden, so repeat loads do not change its
        // text or listener.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5242, new Class[0]).isSupported) {
                    return;
                }
                mCenterTitle.setText(loadedFinishedName);
                initRightBtn();
            }
        });
        if (StringUtil.isNotEmpty(injectJS)) {
            LogUtil.d("hybrid injectsCript", "js = " + injectJS);
            // The script runs in the page that just finished loading. The callback receives the
            // script's result as a JSON-encoded string and only logs it.
            wv.evaluateJavascript(injectJS, new ValueCallback<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onReceiveValue(String value) {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5243, new Class[]{String.class}).isSupported) {
                        return;
                    }
                    LogUtil.e("hybrid injectsCript:" + value);
                }
            });
        }
    }

    private void initRightBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5240, new Class[0]).isSupported) {
            return;
        }
        // Without a label, or before the view exists, the button is left as it is.
        if (StringUtil.isNotEmpty(rightBtnStr) && contentV != null) {
            TextView button2 = contentV.findViewById(R.id.common_right_navbar_textview1);
            // The visibility check makes setup happen once. For example, if the call from
            // onActivityCreated shows the button, the later call after a page load skips it.
            if (button2 != null && button2.getVisibility() != View.VISIBLE) {
                button2.setVisibility(View.VISIBLE);
                button2.setText(rightBtnStr);
                // A click listener is attached only when dialog content was passed in.
                if (StringUtil.isNotEmpty(dialogContent)) {
                    button2.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
        }
    }
}
