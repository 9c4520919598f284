/*
 * Shows the app's about screen: a version label, a hint when a newer version code is stored
 * locally, and rows that open the store page, the terms page and the policy page. initView fills
 * the view fields, and initData and initListener dereference them, so initView must run before
 * either. onClick dispatches taps by view id and logs each tap through ServiceInfoUtil, while long
 * presses on the logo and on the version label copy client ids or show the channel. Every method
 * except onWindowFocusChanged first asks PatchProxy whether a patch handles the call; if one does,
 * it returns that result, skips the body, and still closes its AppMethodBeat entry mark.
 */
package com.eltatro.common.business.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.TPEUConstants;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import channel.util.ChannelUtil;
import apkchannel.ChannelInfo;
import ctrip.android.service.clientinfo.ClientID;

/**
 * Function:apk about us
 *
 */
@Route(path = "/common/TrainAboutUsActivity")
public class TrainAboutUsActivity extends BaseActivity {

    /**
     * Patch redirect read by every PatchProxy.proxy call in the activity's own methods; the
     * anonymous long-click listener keeps a separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tv_version;
    private TextView tv_new;
    private TextView tv_comment;
    private TextView tv_terms;
    private TextView tv_policy;
    private RelativeLayout rl_update;
    /**
     * 最新版本
     * */
    private TextView tv_latest_version;

    /**
     * Logo image; a long press on it copies client ids to the clipboard.
     */
    private ImageView iv_logo;


    /**
     * Long-press handler for the version label: it toasts the channel read by ChannelUtil, or "No
     * ChannelInfo" when none is found, and returns true so the press is consumed and no click
     * follows.
     */
    private boolean showChannelInfo(View v){
        AppMethodBeat.i(73278);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14325, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(73278);
            return booleanValue;
        }
        ChannelInfo readChannel = ChannelUtil.getChannelInfo(mContext);
        MaterialToast.showToast(readChannel == null ? "No ChannelInfo" : readChannel.getChannel());
        AppMethodBeat.o(73278);
        return true;
    }

    @Override
    public void init() {
        AppMethodBeat.i(73271);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14318, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73271);
            return;
        }
        // initView's findViewById calls search this layout, so it must be set before initView
        // runs.
        setContentView(R.layout.activity_about_us);
        // PageID is inherited and identifies this screen for page tracking.
        PageID = PageInfo.TP_COMMON_ABOUT_PAGE;
        this.setTitle(TPI18nUtil.getString(2131764410, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TrainAboutUsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034413));
        AppMethodBeat.o(73271);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(73274);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14321, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73274);
            return;
        }
        // Label text is a fixed prefix followed by the version name from AppUtil.
        tv_version.setText("TrainPal " + AppUtil.getVersionName());
        //最新版本
        String lastestVersion = LocalStoreUtils.getLastestVersion();
        //显示最新版本
        if (!CommonUtils.isEmptyOrNull(lastestVersion) && AppUtil.getVersionCode(mContext) < Integer.parseInt(lastestVersion)) {
            // Shown only when the stored value is non-empty and parses to a code above the
            // installed one, e.g. installed 120 and stored "125"; a stored "120" or an empty value
            // takes the else branch.
            tv_latest_version.setVisibility(View.VISIBLE);
            tv_latest_version.setTextColor(getResources().getColor(2131034405));
        } else {
            // GONE rather than INVISIBLE, so the hidden label takes no layout space.
            tv_latest_version.setVisibility(View.GONE);
        }
        AppMethodBeat.o(73274);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(73273);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14320, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73273);
            return;
        }
        // The activity itself is the click listener for these six views, so their taps all reach
        // onClick.
        tv_version.setOnClickListener(this);
        tv_new.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
        tv_policy.setOnClickListener(this);
        rl_update.setOnClickListener(this);

        //设备号
        iv_logo.setOnLongClickListener(new View.OnLongClickListener() {
            // This anonymous listener class has its own patch redirect, independent of the
            // activity's field.
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onLongClick(View v) {
                AppMethodBeat.i(73270);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14326, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    boolean booleanValue = ((Boolean) result.result).booleanValue();
                    AppMethodBeat.o(73270);
                    return booleanValue;
                }
                // Two client ids joined by four spaces, e.g. "A    B", are copied as one
                // plain-text clip labelled "deviceId".
                final String paste = CoreUtil.getCIClicnetId(TrainAboutUsActivity.this.mContext) + "    " + ClientID.getClientID();
                ((android.content.ClipboardManager) TrainAboutUsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("deviceId", paste));
                MaterialToast.showToast(TPI18nUtil.getString(2131765623, new Object[0]));
                AppMethodBeat.o(73270);
                // Returning true consumes the long press, so the logo does not also receive a
                // click.
                return true;
            }
        });
        //channel info
        tv_version.setOnLongClickListener(v -> showChannelInfo(v));
        AppMethodBeat.o(73273);
    }


    @Override
    public void initView() {
        AppMethodBeat.i(73272);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14319, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73272);
            return;
        }
        tv_version = findViewById(R.id.tv_version);
        tv_new = findViewById(R.id.tv_new);
        tv_comment = findViewById(R.id.tv_comment);
        tv_terms = findViewById(R.id.tv_terms);
        tv_policy = findViewById(R.id.tv_policy);
        rl_update = findViewById(R.id.rl_update);
        tv_latest_version = findViewById(R.id.tv_latest_version);
        iv_logo = findViewById(R.id.iv_logo);

        AppMethodBeat.o(73272);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(73277);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14324, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73277);
            return;
        }
        // The back action is logged after super.onBackPressed has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "back_press");
        AppMethodBeat.o(73277);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(73275);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14322, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73275);
            return;
        }
        // Only the comment, terms, policy and update ids have branches; any other id goes straight
        // to the closing trace mark.
        int id = v.getId();
        //评论
        if (id == R.id.tv_comment) {
            // Each branch first logs the tap under this screen's name and a key for the view.
            ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "tv_toGooglePlay");
            Uri uri = Uri.parse("market://details?id=com.eltatro.train");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity throws, e.g. ActivityNotFoundException, when no installed app handles
            // the market URI; the catch shows a toast instead of crashing.
            try {
                startActivity(it);
            } catch (Exception e) {
                MaterialToast.showToast(TPI18nUtil.getString(2131766763, new Object[0]));
            }
        } else if (id == R.id.tv_terms) {
            ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "tv_terms");
            // Opens the in-app web view on the terms URL, with a localized title.
            ActivityPalHelper.showTrainWebViewActivity(this, TPEUConstants.URL_TERMS_AND_CONDITIONS, TPI18nUtil.getString(2131769432, new Object[0]));
        } else if (id == R.id.tv_policy) {
            ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "tv_policy");
            ActivityPalHelper.showTrainWebViewActivity(this, TPEUConstants.URL_TRAINPAL, TPI18nUtil.getString(2131767963, new Object[0]));
        } else if (id == R.id.rl_update) {
            ServiceInfoUtil.pushActionControl("TrainAboutUsActivity", "rl_update");
            String lastestVersion = LocalStoreUtils.getLastestVersion();
            // Same check as in initData, but read again at tap time so a version stored after the
            // screen opened still counts; installed 120 with stored "125" opens the store page,
            // and stored "120" shows the toast below.
            if (!CommonUtils.isEmptyOrNull(lastestVersion) && AppUtil.getVersionCode(mContext) < Integer.parseInt(lastestVersion)) {
                Uri uri_earlier = Uri.parse("market://details?id=com.eltatro.train");
                Intent it_earlier = new Intent(Intent.ACTION_VIEW, uri_earlier);
                try {
                    startActivity(it_earlier);
                } catch (Exception e) {
                    MaterialToast.showToast(TPI18nUtil.getString(2131766763, new Object[0]));
                }
            } else {
                // No newer version is known, so only a toast is shown.
                MaterialToast.showToast(TPI18nUtil.getString(2131766646, new Object[0]));
            }
        }
        AppMethodBeat.o(73275);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(73276);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14323, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73276);
            return;
        }
        // Only forwards to super once the patch check has passed.
        super.onPause();
        AppMethodBeat.o(73276);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Not patch-guarded; after super it passes the activity and its focus state to the tracer.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
