/*
 * Debug screen for a WebSocket log connection: it shows whether the log server is reachable,
 * stores a custom or default server URL and restarts the log client, and toggles two persisted log
 * switches. onCreate inflates the layout, wires the buttons in initViews, shows the current
 * status, then registers a local broadcast receiver so status broadcasts refresh the label;
 * onDestroy unregisters it. The server URL and the CRN switch live in the preferences from
 * CRNDebugTool.getCRNSP(), while the general switch uses SharedPreferenceUtil. Toggling the
 * general switch also loads a script file and hands it to AppCheckManager.
 */
package com.ctrip.ibu.framework.common.wslog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.ctrip.ibu.utility.IBUStorageEnvironment;
import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basecupui.toast.ToastUtil;
import ctrip.android.reactnative.tools.CRNDebugTool;
import ctrip.android.reactnative.tools.CRNLogClient;
import ctrip.android.tools.appcheck.AppCheckManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.EncodeUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;

import accessibility.AccessibilityContextHelper;

public class WsLogActivity extends CtripBaseActivity {
    /**
     * Preference key for the general log switch; public, so it can be referenced outside this
     * class.
     */
    public static final String WS_LOG_SWITCH = "ws_log_switch";
    TextView connectStatus;
    EditText editText;
    Button defaultUrlBtn;
    Button customUrlBtn;
    Button logSwitchBtn,crnLogSwitchBtn;

    /**
     * The status and msg extras are read, but the label is refreshed only from
     * CRNLogClient.isLogServerAvaiable(), not from these extras.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("status");
            String msg = intent.getStringExtra("msg");
            updateConnectStatus();
        }
    };

    private void initViews() {
        editText = findViewById(R.id.custom_url_edit);
        connectStatus = findViewById(R.id.connect_status);
        customUrlBtn = findViewById(R.id.custom_url);
        defaultUrlBtn = findViewById(R.id.default_url);
        logSwitchBtn = findViewById(R.id.wslog_switch_btn);
        crnLogSwitchBtn = findViewById(R.id.crn_wslog_switch_btn);

        // Prefills the field with the stored server URL, falling back to the same default that the
        // default button writes.
        editText.setText(CRNDebugTool.getCRNSP().getString("ws-debug-server", "ws://203.0.113.10:5389"));
        customUrlBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Persists whatever text is in the field before restarting the client, then
                // re-reads the connection state for the label.
                CRNDebugTool.getCRNSP().edit().putString("ws-debug-server", editText.getText().toString()).apply();
                CRNLogClient.instance().restart();
                updateConnectStatus();
                CommonUtil.showToast("Sample common toast默认底部显示，多行测试实验。多行测试实验。多行测试实验。");

            }
        });

        defaultUrlBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CRNDebugTool.getCRNSP().edit().putString("ws-debug-server", "ws://203.0.113.10:5389").apply();
                CRNLogClient.instance().restart();
                updateConnectStatus();
                ToastUtil.show("Sample common toast指定居中显示，多行测试实验。多行测试实验。多行测试实验。", true);

            }
        });

        // The label names the action a tap would perform, so it shows the disable text while the
        // switch is stored as true.
        logSwitchBtn.setText(isLogOpen() ? "diable log" : "enable log");
        logSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the inverse of the stored value and reads it back for the label; for
                // example, stored false becomes true and the label switches to the disable text.
                SharedPreferenceUtil.put(WsLogActivity.this, WS_LOG_SWITCH, !isLogOpen());
                logSwitchBtn.setText(isLogOpen() ? "diable log" : "enable log");
                testAppCheck();
            }
        });
        crnLogSwitchBtn.setText(isCRNLogOpen() ? "disable log of CRN " : "enable log of CRN");
        crnLogSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the CRN switch; reading back right after apply() sees the new
                // value because SharedPreferences updates its in-memory copy at once.
                CRNDebugTool.getCRNSP().edit().putBoolean("crn_ws_debug_switch", !isCRNLogOpen()).apply();
                crnLogSwitchBtn.setText(isCRNLogOpen() ? "disable log of CRN " : "enable log of CRN");
            }
        });
    }

    /**
     * Static, so it can be queried without an instance; returns false when the key was never
     * written.
     */
    public static boolean isCRNLogOpen(){
        return CRNDebugTool.getCRNSP().getBoolean("crn_ws_debug_switch",false);
    }


    private boolean isLogOpen() {
        return SharedPreferenceUtil.getBoolean(WS_LOG_SWITCH, false);
    }

    /**
     * Reads Hybrid3RunJS.x from IBUStorageEnvironment.temporaryPath. Non-empty text goes through
     * EncodeUtil.Encode, Base64 encode, Base64 decode and EncodeUtil.Decode, and that result
     * replaces runJS only when it is non-empty. Otherwise the file text as read is passed to
     * runJS.
     */
    private void testAppCheck(){

        String path = "/Hybrid3RunJS.x";
        String runJS = "";
        String directDir = IBUStorageEnvironment.temporaryPath;
        String jsFilePath = directDir + path;
        runJS = FileUtil.readFile(jsFilePath);

        String content = "";
        if(!StringUtil.isEmpty(runJS)) {
            // getBytes() here and new String below both use the platform default charset.
            byte[] result = EncodeUtil.Encode(runJS.getBytes());
            String enStr = Base64.encodeToString(result, Base64.NO_WRAP);
            content = new String(EncodeUtil.Decode(Base64.decode(enStr, Base64.NO_WRAP)));
        }
        if(!StringUtil.isEmpty(content)){
            runJS = content;
        }
        AppCheckManager.getInstance().runJS(runJS);
    }
    /**
     * Reads availability at call time; it runs on create, after each URL button and on each status
     * broadcast.
     */
    private void updateConnectStatus() {
        boolean isConnected = CRNLogClient.isLogServerAvaiable();
        connectStatus.setText("current WS status:" + (isConnected ? "connected" : "disconnect"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wslog_activity_layout);
        initViews();
        updateConnectStatus();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ctrip.android.view.Ctrip_WSSOCKET_STATUS");
        // Registered on the context from FoundationContextHolder; onDestroy must unregister this
        // same receiver instance, or the receiver keeps this activity referenced.
        LocalBroadcastManager.getInstance(FoundationContextHolder.getContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(FoundationContextHolder.getContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back finishes the activity explicitly, and the event is still passed to super
	    // afterwards.
	    if(keyCode == KeyEvent.KEYCODE_BACK){
	        finish();
        }
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        // Delegates to the helper, passing this activity along with the base context.
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

}
