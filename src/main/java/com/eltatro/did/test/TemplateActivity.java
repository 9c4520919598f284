/*
 * A screen with three hand-managed regions (loading, empty and content), where setLoadStatus makes
 * exactly one of them visible for statuses 0 to 3. initListeners looks up all eight views through
 * $(...). initEvents then starts the loading icon's animation and shows the empty region with the
 * text "Empty". onBackPressed reports a back_press action after the default handling. As in the
 * other classes here, each method first checks ASMUtils.getInterface for this class's key and the
 * method's index; when an object is returned, it hands the call to that object's accessFunc and
 * skips its own body.
 */
package com.eltatro.did.test;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

/**
 * Template page with loading, empty and content layouts.
 */
public class TemplateActivity extends BaseActivity {
    /**
     * The eight view fields stay null until initListeners assigns them.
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
    protected void initViews() {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 1) != null) {
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.aactivity_template);
        setTitle("Template");
        ServiceInfoUtil.pushPageInfo("TemplateActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 3) != null) {
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 2) != null) {
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The fields are assigned here rather than in initViews. setLoadStatus dereferences them,
        // so it needs this method to have run, after the layout from initViews is set.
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
    protected void initEvents() {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 4) != null) {
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 4).accessFunc(4, new Object[0], this);
            return;
        }
        setLoadingView();
        // Status 3 hides content and loading, shows the empty region with its text set to "Empty"
        // and hides its button, so the loading icon set up just above ends up in a hidden layout.
        setLoadStatus(3, "Empty");
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 6) != null) {
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
    }

    private void setLoadingView() {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 5) != null) {
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Looks the icon up again with findViewById instead of reading mIvLoading, so this step
        // does not depend on the field having been assigned.
        ImageView ivLoading = (ImageView) this.findViewById(R.id.iv_loading);
        ivLoading.setImageResource(R.drawable.icon_loading_2);
        // A LinearInterpolator makes the loaded animation advance at a constant rate, without
        // easing at its start or end.
        Animation circleAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        circleAnimation.setInterpolator(lin);
        ivLoading.startAnimation(circleAnimation);
    }

    private void setLoadStatus(int loadStatus, String tips) {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 7) != null) {
            // loadStatus is boxed because the dispatcher takes all arguments as an Object array.
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 7)
                    .accessFunc(7, new Object[]{new Integer(loadStatus), tips}, this);
            return;
        }
        // Values outside 0 to 3 match no case and leave every region as it was. Error (2) and
        // empty (3) produce identical views and differ only in the tips text the caller passes.
        switch (loadStatus) {
            case 0: {   //数据加载
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {   //数据加载成功
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            }
            case 2: {   //数据加载出错
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(tips);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            }
            case 3: {   //数据为空
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(tips);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            }
        }

    }


    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 8) != null) {
            ASMUtils.getInterface("72e76927328b1dad346a1fc297f22820", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The action is reported after super.onBackPressed, so it is recorded even though the
        // default handling has already started closing the page.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TemplateActivity", "back_press");
    }


}
