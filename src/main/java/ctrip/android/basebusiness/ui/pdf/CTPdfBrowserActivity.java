/*
 * Shows a PDF full-screen from a CTPdfBrowserConfig passed in the launching intent under
 * CONFIG_KEY. onCreate reads and logs the config and finishes at once if it is absent. Otherwise
 * it derives the URL and display name, and init wires the title bar and hands both values to
 * CTPdfBrowserWidget for download and rendering. The right button shares the same URL and name
 * through CTSystemShare, which is created on first use and, like the widget, released in
 * onDestroy. Each method first offers the call to the changeQuickRedirect hook and returns early
 * with the hook's result when the hook reports support.
 */
package ctrip.android.basebusiness.ui.pdf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.eltatro.base.view.pdf.v2.CTPdfBrowserConfig;
import com.meituan.robust.ChangeQuickRedirect;
import ctrip.android.view.h5.util.CheckDoubleClick;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.business.systemshare.CTSystemShare;
import ctrip.business.systemshare.CTSystemShareParams;

import accessibility.AccessibilityContextHelper;

/**
 * pdf文件浏览页
 */

public class CTPdfBrowserActivity extends CtripBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which CTPdfBrowserManager.openPDFBrowser stores the serializable
     * config; onCreate reads it back with the same key.
     */
    public static final String CONFIG_KEY = "config";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate from the config and used by both the widget load and the share action, so
     * both act on the same source.
     */
    private String mPdfUrl;
    /**
     * Result of getPdfName; it may be null when neither a file name nor a parsable URL path is
     * available.
     */
    private String mPdfName;
    private CTPdfBrowserConfig mConfig;
    private CTPdfBrowserWidget mPDFBrowserWidget;
    private View mBackBtn;
    private View mRightBtn;
    private TextView mTitleTv;
    /**
     * Created only on the first share tap, so onDestroy must check it for null before releasing
     * it.
     */
    private CTSystemShare mCTSystemShare;

    /**
     * 设置文件名，文件名优先级： fileName > 根据url截获
     */
    private String getPdfName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35276, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String fileName = mConfig.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            return getPdfNameFromUrl(mConfig.getPdfUrl());
        } else {
            return fileName;
        }
    }

    /**
     * 从url中解析文件名
     */
    private static String getPdfNameFromUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 35277, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            String path = Uri.parse(url).getPath();
            // A path ending in "/" gives an empty name, and a path with no slash is returned
            // whole.
            int index = path.lastIndexOf("/");
            if (index >= 0) {
                return path.substring(index + 1);
            } else {
                return path;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35271, new Class[0]).isSupported) {
            return;
        }
        mPDFBrowserWidget = findViewById(R.id.pdf_widget);
        mBackBtn = findViewById(R.id.pdf_back_btn);
        mRightBtn = findViewById(R.id.pdf_right_btn);
        mTitleTv = findViewById(R.id.pdf_title_tv);
        mBackBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        // Cleared first so stale layout text never shows when showTitle finds no title to set.
        mTitleTv.setText("");
        // Starts the asynchronous download and render. The widget shows its loading view until a
        // page count or a failure reaches its main-thread handler.
        mPDFBrowserWidget.load(mPdfUrl, mPdfName);
        showTitle();
    }

    private void onClickShareBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35274, new Class[0]).isSupported) {
            return;
        }
        if (mCTSystemShare == null) {
            mCTSystemShare = new CTSystemShare(this);
        }
        CTSystemShareParams params = new CTSystemShareParams(mPdfUrl, mPdfName);
        mCTSystemShare.share(params, null);
    }

    private void showTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35275, new Class[0]).isSupported) {
            return;
        }
        // Title priority is the config title, then the derived PDF name. If both are empty, the
        // text cleared in init stays empty.
        String title = mConfig.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = mPdfName;
        }
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35273, new Class[]{View.class}).isSupported) {
            return;
        }
        if (v == mBackBtn) {
            finish();
        } else if (v == mRightBtn) {
            // Rapid repeated taps on share are dropped so a burst starts only one share. The back
            // button is not throttled.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            onClickShareBtn();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35270, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ctrip_pdf_browser_activity_layout);
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setStatusBarForWhiteTitleBar(this);
        }

        // getSerializableExtra returns null when the extra is missing. The config is logged before
        // the null check, so launches without one are recorded too.
        mConfig = (CTPdfBrowserConfig) getIntent().getSerializableExtra(CONFIG_KEY);
        CTPdfBrowserLogUtil.logConfig(mConfig);
        if (mConfig == null) {
            // Without a config there is nothing to load, so the activity closes before any view is
            // bound. onDestroy then finds the widget and share fields still null.
            finish();
            return;
        }
        mPdfUrl = mConfig.getPdfUrl();
        // Must follow the assignment of mConfig, because getPdfName dereferences it.
        mPdfName = getPdfName();
        init();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35272, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
        // Still null when onCreate returned early without a config.
        if (mPDFBrowserWidget != null) {
            // Stops further page callbacks and frees the page producer. The freeing is deferred if
            // a document is still being opened.
            mPDFBrowserWidget.release();
        }
        if (mCTSystemShare != null) {
            mCTSystemShare.release();
        }
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        // Delegates to a shared helper with this activity as the page; the two overrides below do
        // the same for UI-watch queries.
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
