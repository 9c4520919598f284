/*
 * Shows the about screen, which has a version label, links to the terms, the policy and the store
 * listing, an update row, and a long press on the logo that copies device identifiers. View fields
 * are looked up in initListeners and used only afterwards, so that step must run before initData
 * wires the handlers and initEvents fills in the text. A single onClick switch routes every tapped
 * view by its id and logs an action name before acting. Both the update hint and the update row
 * compare the installed version code with a stored latest version string parsed as an integer.
 */
package com.eltatro.train.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;

import ctrip.android.service.clientinfo.ClientID;

@Route(path = "/app/TrainAboutUsActivity")
public class TrainAboutUsActivity extends BaseActivity {

    /**
     * Each view field stays null until initListeners assigns it from the layout, and initData and
     * initEvents dereference them without checks.
     */
    private TextView tv_version, tv_new, tv_comment, tv_terms, tv_policy;
    private RelativeLayout rl_update;
    private TextView tv_latest_version;
    private ImageView iv_logo;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_about_us);
        PageID = PageInfo.TP_COMMON_ABOUT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_about_us_activity_title));
        ServiceInfoUtil.pushPageInfo("TrainAboutUsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        // Despite its name, this method only binds views and registers no listeners.
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_new = (TextView) findViewById(R.id.tv_news);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_terms = (TextView) findViewById(R.id.tv_terms);
        tv_policy = (TextView) findViewById(R.id.tv_policy);
        rl_update = (RelativeLayout) findViewById(R.id.rl_update);
        tv_latest_version = (TextView) findViewById(R.id.tv_latest_version);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
    }

    @Override
    protected void initData() {
        // The activity itself listens for clicks on all six views, so each id here needs a
        // matching case in onClick; the logo gets only a long-press handler.
        tv_version.setOnClickListener(this);
        tv_new.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
        tv_policy.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        iv_logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Joins two client identifiers with four spaces, so both end up in one clipboard
                // entry.
                String deviceId = CoreUtil.getCIClicnetId(mContext) + "    " + ClientID.getClientID();
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("deviceId", deviceId);
                cm.setPrimaryClip(mClipData);
                MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_device_id_copied));
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    protected void initEvents() {
        tv_version.setText("TrainPal " + AppUtil.getVersionName(mContext));
        // The label is shown only when a stored latest version exists and exceeds the installed
        // code. For example, a stored "45" with version code 42 shows it in red, while a stored
        // "42" or an empty value hides it.
        if (!CommonUtils.isEmptyOrNull(LocalStoreUtils.getLastestVersion()) && AppUtil.getVersionCode(mContext) < Integer.parseInt(LocalStoreUtils.getLastestVersion())) {
            tv_latest_version.setVisibility(View.VISIBLE);
            tv_latest_version.setTextColor(getResources().getColor(R.color.color_red));
        } else {
            tv_latest_version.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Uri uri;
        switch (v.getId()) {
            case R.id.tv_policy:
                // Each case first logs an action name under this screen and then acts; the logged
                // name can differ from the view id, as it does for tv_comment.
                ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "tv_policy");
                navigateTo(TrainPolicyActivity.class);
                break;
            case R.id.tv_terms:
                ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "tv_terms");
                ActivityPalHelper.showTrainWebViewActivity(this,
                        TPEUConstants.URL_TERMS_AND_CONDITIONS,
                        TPI18nUtil.getString(R.string.key_train_terms_and_conditions));
                break;
            case R.id.tv_comment:
                ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "tv_toGooglePlay");
                uri = Uri.parse("market://details?id=com.eltatro.train");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws when no app handles the market URI, so the failure becomes
                // an error toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_mark_error));
                }
                break;
            case R.id.rl_update:
                ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "rl_update");
                // A missing stored version counts as 0, which sends any installed version to the
                // already-latest toast. With a stored "45" and an installed 42, the store listing
                // opens instead.
                int lastestVersionName = CommonUtils.isEmptyOrNull(LocalStoreUtils.getLastestVersion()) ? 0 : Integer.parseInt(LocalStoreUtils.getLastestVersion());
                int nowVersionName = AppUtil.getVersionCode(mContext);
                if (nowVersionName < lastestVersionName) {
                    uri = Uri.parse("market://details?id=com.eltatro.train");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_mark_error));
                    }
                } else {
                    //当前已是最新版本
                    MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_later_train_version_hint));
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is logged after super.onBackPressed, so it still runs while the activity may
        // already be finishing.
        ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "back_press");
    }
}
