/*
 * Debug screen with four text buttons that each start a share action: plain text, one image, a
 * list of images, or the app's own share dialog. init stores the activity reference that onClick
 * passes to the share helpers. initListener registers this activity as the click handler for all
 * four views. onClick tells the buttons apart by view id and logs a tracking event before each
 * action.
 */
package com.eltatro.debug.doraemon.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.web.entity.JsShareResponseEntity;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.base.view.dialog.ShareDialogBuilder;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.bridge.RefreshStyles;

import app.share.ShareUtils;

import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

/**
 * describe:TestSystemShareActivity
 *
 */
public class TestSystemShareActivity extends BaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private TextView tvText;
    private TextView tvImage;
    private TextView tvImage_list;
    private TextView tv_my_share;
    /**
     * Set in init and used by onClick as the context for the share helpers.
     */
    private Activity activity;


    @Override
    public void init() {
        setContentView(R.layout.activity_test_share);
        setTitle("Share");
        UbtTracker.trackNoop("TestSystemShareActivity");

        //设置状态栏颜色
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));

        activity= this;
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = findViewById(R.id.m_multiple_status_view);
        tvText = findViewById(R.id.tv_text);
        tvImage = findViewById(R.id.tv_image);
        tvImage_list = findViewById(R.id.tv_image_list);
        tv_my_share = findViewById(R.id.tv_my_share);
    }

    @Override
    public void initData() {
        setRefresh();
        // Switches the status view straight to content; nothing is fetched first.
        onPageLoadSuccess();
    }

    @Override
    public void initListener() {
        // All four views share this activity's onClick, which branches on their ids.
        tvText.setOnClickListener(this);
        tvImage.setOnClickListener(this);
        tvImage_list.setOnClickListener(this);
        tv_my_share.setOnClickListener(this);
    }


    private void setRefresh() {
        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_text) {
            UbtTracker.trackEvent("TestSystemShareActivity","tv_text");
            ShareUtils.shareText(activity,ShareUtils.shareText);
        } else if (v.getId() == R.id.tv_image) {
            UbtTracker.trackEvent("TestSystemShareActivity","tv_image");
            ShareUtils.shareResourceImage(activity,ShareUtils.defaultShareImage);
        } else if (v.getId() == R.id.tv_image_list) {
            UbtTracker.trackEvent("TestSystemShareActivity","tv_image_list");
            // Same default image as the single-image branch, but sent through the multi-image
            // share call.
            ShareUtils.shareResourceImages(activity,ShareUtils.defaultShareImage);
        }else if (v.getId() == R.id.tv_my_share) {
            UbtTracker.trackEvent("TestSystemShareActivity","tv_my_share");
            // Builds the share dialog from sample data with the story option on; closing the
            // dialog shows a confirmation dialog with a fixed message.
            ShareDialogBuilder shareDialogBuilder=new ShareDialogBuilder(this);
            JsShareResponseEntity shareData=new JsShareResponseEntity();
            shareData.setShareTitle("1111");
            shareData.setShareUrl("www.baidu.com");
            shareData.setOpenStory(true);
            shareDialogBuilder.setShareData(shareData)
                    .setDismissListener(new ShareDialogBuilder.ShareDismissListener(){
                        @Override
                        public void onDismissed() {
                            showEnsureDialog("Dismiss");
                        }
                    })
                    .build().show();
        }
    }


    public void onPageLoading(String msg) {
        MultipleStatusUtil.showLoadingState(mMultipleStatusView, msg);
    }

    public void onPageLoadSuccess() {
        MultipleStatusUtil.showContent(mMultipleStatusView);
    }

    public void onPageLoadEmpty(String msg) {
        MultipleStatusUtil.showEmptyState(mMultipleStatusView, msg);
    }

    public void onPageLoadError(String msg) {
        // No error state is shown once the activity is finishing.
        if (TestSystemShareActivity.this.isFinishing()) {
            return;
        }

        MultipleStatusUtil.showErrorState(mMultipleStatusView, msg);
    }
}
