/*
 * Test screen with three text views, each of which starts a system share through
 * SystemShareHelper: plain text, a single image, or an image list, each using a test constant.
 * onCreate binds the views once the base class has run. initViews sets the layout, title and
 * status bar and stores the activity reference used for sharing, and initEvents styles the refresh
 * layout and shows the content state. Each tap is logged with ServiceInfoUtil.pushActionControl
 * under the view's name before its share starts. Every method opens with an ASMUtils.getInterface
 * check that hands the call to a handler and returns when one is found.
 */
package com.eltatro.did.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.third_praty.systemshare.SystemShareHelper;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestSystemShareActivity extends BaseActivity implements PageStatusListener {
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_image_list)
    TextView tvImage_list;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set in initViews and passed as the context to each SystemShareHelper call; it is null until
     * initViews has run.
     */
    private Activity activity;


    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 1) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_test_share);
        setTitle("Share");

        ServiceInfoUtil.pushPageInfo("TestSystemShareActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        activity = this;

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 4) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 4).accessFunc(4, new Object[0], this);
            return;
        }

        setRefresh();

        // Shows the content view directly, since nothing here is loaded before the share buttons
        // can be used.
        onPageLoadSuccess();

    }


    @OnClick({R.id.tv_text, R.id.tv_image, R.id.tv_image_list})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 6) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }
        // Only the three ids listed in @OnClick reach this switch; any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.tv_text:
                ServiceInfoUtil.pushActionControl("TestSystemShareActivity", "tv_text");
                SystemShareHelper.shareText(activity, SystemShareHelper.TEST_TEXT);
                break;
            case R.id.tv_image:
                ServiceInfoUtil.pushActionControl("TestSystemShareActivity", "tv_image");
                SystemShareHelper.shareImage(activity, SystemShareHelper.TEST_IMAGE);
                break;
            case R.id.tv_image_list:
                ServiceInfoUtil.pushActionControl("TestSystemShareActivity", "tv_image_list");
                SystemShareHelper.shareImageList(activity, SystemShareHelper.TEST_IMAGE);
                break;

        }
    }

    /**
     * 初始化小幅转本地刷新样式
     */
    private void setRefresh() {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 7) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 7).accessFunc(7, new Object[0], this);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }


    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 8) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 8).accessFunc(8, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 9) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 9).accessFunc(9, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 10) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 10).accessFunc(10, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 11) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 11).accessFunc(11, new Object[]{msg}, this);
            return;
        }
        // A finishing activity skips the error state.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 12) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 12).accessFunc(12, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate returns; until then the @BindView fields are
        // null, so code run inside super.onCreate must not read them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListeners() {
        // Beyond the handler check this method does nothing, and neither do initData and onClick
        // below.
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 2) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 3) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 5) != null) {
            ASMUtils.getInterface("a8092abe55258a0bbe2e0da282d43e17", 5).accessFunc(5, new Object[]{view}, this);
            return;
        }
    }


}
