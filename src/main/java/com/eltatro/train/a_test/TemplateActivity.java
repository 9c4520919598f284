/*
 * Provides a page skeleton with a title bar and three panels (loading, empty or error, and
 * content), of which one is shown at a time. setupPage installs the layout and reports the page
 * name. initViews then looks views up in that layout, so the layout must be set before it runs.
 * initListeners routes the back control to onClick, and loadData starts the spinner animation and
 * then switches to the empty panel. setLoadStatus is the one place that changes panel visibility,
 * and it reads the panel fields, so it works only after initViews has assigned them.
 */
package com.eltatro.train.a_test;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

/**
 * 开发模板页
 */
public class TemplateActivity extends BaseActivity {

    /**
     * Back control in the title bar; this activity is registered as its click listener, so taps
     * arrive in onClick.
     */
    private LinearLayout title_back;
    private TextView tv_title;

    /**
     * The panel fields below stay null until initViews assigns them, and setLoadStatus
     * dereferences them without checks.
     */
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private RelativeLayout mLayoutContent;

    @Override
    protected void setupPage() {
        setContentView(R.layout.aactivity_template);
        ServiceInfoUtil.pushPageInfo("TemplateActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initViews() {
        title_back = (LinearLayout) findViewById(R.id.title_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Template");

        mLayoutLoading = (LinearLayout) $(R.id.layout_loading);
        mIvLoading = (ImageView) $(R.id.iv_loading);
        mTvLoading = (TextView) $(R.id.tv_loading);
        mLayoutEmpty = (RelativeLayout) $(R.id.layout_empty);
        mIvEmpty = (ImageView) $(R.id.iv_empty);
        mTvEmpty = (TextView) $(R.id.tv_empty);
        mBtnEmpty = (Button) $(R.id.btn_empty);
        mLayoutContent = (RelativeLayout) $(R.id.layout_content);
    }

    @Override
    protected void initListeners() {
        title_back.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        setLoadingView();
        // Status 3 hides the loading and content panels and shows the empty panel with this text,
        // so the spinner started just above ends up hidden.
        setLoadStatus(3, "Empty");
    }

    /**
     * Looks the loading image up again by id instead of using mIvLoading. The linear interpolator
     * makes the loaded animation run at a constant rate instead of its default easing.
     */
    private void setLoadingView() {
        ImageView iv_loading = (ImageView) findViewById(R.id.iv_loading);
        iv_loading.setImageResource(R.drawable.icon_loading_2);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        iv_loading.startAnimation(animation);//开始动画
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                ServiceInfoUtil.pushActionControl("TemplateActivity","title_back");
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 切换各状态
     *
     * @param loadStatus 0-加载中，1-正常，2-错误，3-空
     */
    private void setLoadStatus(int loadStatus, String description) {
        // Each case sets all three panels so that exactly one is visible. Cases 2 and 3 produce
        // identical views and differ only in meaning, and any other value leaves visibility
        // unchanged.
        switch (loadStatus) {
            case 0://加载状态
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1://正常状态
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2://错误状态
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(description);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3://空状态
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(description);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TemplateActivity","back_press");
    }
}
