/*
 * Debug screen for choosing one backend environment from seven mutually exclusive switches, plus a
 * separate HTTPS toggle for Release. initView sets each switch from DebugConfig.getEnv() by a
 * case-insensitive name match, then attaches listeners. Later changes go through onCheckedChanged,
 * which keeps a single environment on and then calls setAllClose and setSpData to save the choice
 * to DebugConfig, Env and CTKVStorage. Turning any environment on also logs the user out through
 * LoginPayBridge.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.storage.CTKVStorage;

import app.bridge.LoginPayBridge;

import debug.DebugConfig;

import com.eltatro.base.util.util.StringUtils;
import app.util2.WindowStyleUtil;

public class EnvSwitchActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Read by every PatchProxy.proxy guard below; when the proxy reports the call as supported,
     * the guarded method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Release switch, and also the fallback that setAllClose turns on when no environment is
     * selected.
     */
    private SwitchCompat reswitchButton;
    /**
     * HTTPS toggle for Release; it sits outside the exclusive group, so onCheckedChanged never
     * clears it and setAllClose does not count it.
     */
    private SwitchCompat reSwitchButton_http;
    private SwitchCompat proxySwitchButton;
    private SwitchCompat uatSwitchButton;
    private SwitchCompat fat22SwitchButton;
    private SwitchCompat fat20SwitchButton;
    private SwitchCompat fat72SwitchButton;
    private SwitchCompat fwsSwitchButton;

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31434, new Class[0]).isSupported) {
            return;
        }

        // findViewById in initView can only find these switches once this layout is set.
        setContentView(R.layout.activity_env_switch);
        WindowStyleUtil.setStatusBarColor(this, StringUtils.getColor(R.color.color_statusbar));
    }

    /**
     * 所有环境开关都关闭时，默认打开 Release
     */
    private void setAllClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31438, new Class[0]).isSupported) {
            return;
        }

        // Turning Release on here fires onCheckedChanged again, so the fallback also goes through
        // the logout and save path.
        if (!reswitchButton.isChecked() && !proxySwitchButton.isChecked()
                && !uatSwitchButton.isChecked() && !fat22SwitchButton.isChecked()
                && !fat20SwitchButton.isChecked() && !fat72SwitchButton.isChecked()
                && !fwsSwitchButton.isChecked()) {
            reswitchButton.setChecked(true);
        }
    }

    /**
     * 保存相关信息到sp
     */
    private void setSpData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31437, new Class[0]).isSupported) {
            return;
        }

        // Branches are tested in a fixed order, so if more than one switch were on, the earliest
        // one in this chain would decide. Proxy and ProxyFws record only the DebugConfig name and
        // do not call Env.saveNetworkEnv. Each FAT branch also stores its sub-environment under
        // server_sub_env in the SystemParams storage.
        if (reswitchButton.isChecked()) {
            Env.saveNetworkEnv(Env.eNetworkEnvType.PRD);
            DebugConfig.setEnv("Release");
        } else if (proxySwitchButton.isChecked()) {
            DebugConfig.setEnv("Proxy");
        } else if (uatSwitchButton.isChecked()) {
            Env.saveNetworkEnv(Env.eNetworkEnvType.UAT);
            DebugConfig.setEnv("Uat");
        } else if (fat22SwitchButton.isChecked()) {
            Env.saveNetworkEnv(Env.eNetworkEnvType.FAT);
            CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", "fat22");
            DebugConfig.setEnv("Fat22");
        } else if (fat20SwitchButton.isChecked()) {
            Env.saveNetworkEnv(Env.eNetworkEnvType.FAT);
            CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", "fat20");
            DebugConfig.setEnv("Fat20");
        } else if (fat72SwitchButton.isChecked()) {
            Env.saveNetworkEnv(Env.eNetworkEnvType.FAT);
            CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", "fat72");
            DebugConfig.setEnv("Fat72");
        } else if (fwsSwitchButton.isChecked()) {
            DebugConfig.setEnv("ProxyFws");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31435, new Class[0]).isSupported) {
            return;
        }

        reswitchButton = (SwitchCompat) findViewById(R.id.reswitchButton);
        reSwitchButton_http = (SwitchCompat) findViewById(R.id.reSwitchButton_http);
        proxySwitchButton = (SwitchCompat) findViewById(R.id.proxySwitchButton);
        uatSwitchButton = (SwitchCompat) findViewById(R.id.uatSwitchButton);
        fat22SwitchButton = (SwitchCompat) findViewById(R.id.fat22SwitchButton);
        fat20SwitchButton = (SwitchCompat) findViewById(R.id.fat20SwitchButton);
        fat72SwitchButton = (SwitchCompat) findViewById(R.id.fat72SwitchButton);
        fwsSwitchButton = (SwitchCompat) findViewById(R.id.fwsSwitchButton);

        TPI18nTextView tvTitle = (TPI18nTextView) findViewById(R.id.toolbar_title);
        tvTitle.setText(R.string.debug_did_env_name);

        // A switch is on only when the saved name matches its label, ignoring case. For example, a
        // stored "uat" checks only the Uat switch, and a name matching none of them leaves all
        // seven off.
        reswitchButton.setChecked(DebugConfig.getEnv().equalsIgnoreCase("Release"));
        reSwitchButton_http.setChecked(DebugConfig.isReleaseHttps());
        proxySwitchButton.setChecked(DebugConfig.getEnv().equalsIgnoreCase("Proxy"));
        uatSwitchButton.setChecked(DebugConfig.getEnv().equalsIgnoreCase("Uat"));
        fat22SwitchButton.setChecked(DebugConfig.getEnv().equalsIgnoreCase("Fat22"));
        fat20SwitchButton.setChecked(DebugConfig.getEnv().equalsIgnoreCase("Fat20"));
        fat72SwitchButton.setChecked(DebugConfig.getEnv().equalsIgnoreCase("Fat72"));
        fwsSwitchButton.setChecked(DebugConfig.getEnv().equalsIgnoreCase("ProxyFws"));

        // Listeners are attached after the initial setChecked calls, so setting up the switches
        // does not trigger a logout or rewrite the saved environment.
        reswitchButton.setOnCheckedChangeListener(this);
        proxySwitchButton.setOnCheckedChangeListener(this);
        uatSwitchButton.setOnCheckedChangeListener(this);
        fat22SwitchButton.setOnCheckedChangeListener(this);
        fat20SwitchButton.setOnCheckedChangeListener(this);
        fat72SwitchButton.setOnCheckedChangeListener(this);
        fwsSwitchButton.setOnCheckedChangeListener(this);
        reSwitchButton_http.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31439, new Class[]{CompoundButton.class, Boolean.TYPE}).isSupported) {
                    return;
                }

                reSwitchButton_http.setChecked(b);
                // The HTTPS flag is saved on its own; it neither logs out nor changes the selected
                // environment.
                DebugConfig.setReleaseHttps(b);
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31436, new Class[]{CompoundButton.class, Boolean.TYPE}).isSupported) {
            return;
        }

        // Logout happens on every turn-on event, including the nested one fired when setAllClose
        // turns Release back on.
        if (b) {
            LoginPayBridge.logout(this);
        }

        int viewId = compoundButton.getId();
        // Turning one switch on clears all the others, and each setChecked that actually flips a
        // switch re-enters this method. Example: with Release on, turning Fat22 on unchecks
        // Release. The nested call, with b false, finds Fat22 already on, so setAllClose does
        // nothing and setSpData saves FAT with server_sub_env set to fat22.
        if (b) {
            reswitchButton.setChecked(viewId == R.id.reswitchButton);
            proxySwitchButton.setChecked(viewId == R.id.proxySwitchButton);
            uatSwitchButton.setChecked(viewId == R.id.uatSwitchButton);
            fat22SwitchButton.setChecked(viewId == R.id.fat22SwitchButton);
            fat20SwitchButton.setChecked(viewId == R.id.fat20SwitchButton);
            fat72SwitchButton.setChecked(viewId == R.id.fat72SwitchButton);
            fwsSwitchButton.setChecked(viewId == R.id.fwsSwitchButton);
        }

        // This runs on both on and off events, so turning off the only active switch falls back to
        // Release, and the save below records that choice.
        setAllClose();
        setSpData();
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view to UbtCollectUtils for click tracking; it does nothing else.
        UbtCollectUtils.collectClick(v);
    }
}
