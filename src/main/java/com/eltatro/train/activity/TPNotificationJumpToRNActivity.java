/*
 * Opens a CRN page from a notification and then closes itself. initViews inflates the layout,
 * records the page name, colours the status bar and reads a serialized TPLocalJumpModel from the
 * launch extras. initEvents later shows a loading state, passes the model's URL to TrainCRNRouter
 * and calls finish, so initViews must run first because localJumpModel is only set there. The
 * PageStatusListener callbacks switch the bound MultipleStatusView between loading, content, empty
 * and error. Every method first asks ASMUtils.getInterface for a handler keyed by a fixed string
 * and the method's own index; when one is returned, the call and its arguments go to its
 * accessFunc and the body below is skipped.
 */
package com.eltatro.train.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.local.TPLocalJumpModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPNotificationJumpToRNActivity extends BaseActivity implements PageStatusListener {

    // 控件声明
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * Set only in initViews from the "localJumpModel" extra; initEvents calls getUrl on it with no
     * null check, so launchers must supply that extra.
     */
    private TPLocalJumpModel localJumpModel;

    @Override
    protected void initViews() {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",1)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",1).accessFunc(1,new Object[0],this);
            return;
        }
        setContentView(R.layout.activity_notification_jump_to_rn);
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TPNotificationJumpToRNActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        localJumpModel = (TPLocalJumpModel) CommonUtils.getSerializableBundle(this, "localJumpModel");

    }

    @Override
    protected void initListeners() {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",2)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",2).accessFunc(2,new Object[0],this);
            return;
        }

    }

    @Override
    protected void initData() {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",3)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",3).accessFunc(3,new Object[0],this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",4)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",4).accessFunc(4,new Object[0],this);
            return;
        }
        // Order matters: the refresh style and loading text are applied before the hand-off, and
        // finish runs right after gotoCRNPage so this screen leaves the back stack and going back
        // from the CRN page does not land on it.
        setRefresh();
        onPageLoading(TPI18nUtil.getString(R.string.key_train_loading_hint, new Object[0]));
        TrainCRNRouter.gotoCRNPage(localJumpModel.getUrl());
        finish();
    }

    @Override
    public void onClick(View view) {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",5)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",5).accessFunc(5,new Object[]{view},this);
            return;
        }

    }

    @OnClick({})
    public void onViewClicked(View view) {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",6)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",6).accessFunc(6,new Object[]{view},this);
            return;
        }

        // Id 0 records the action "0" against this page name through ServiceInfoUtil.
        switch (view.getId()) {
            case 0:
                ServiceInfoUtil.pushActionControl("TPNotificationJumpToRNActivity", "0");
                break;
        }
    }

    private void setRefresh() {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",7)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",7).accessFunc(7,new Object[0],this);
            return;
        }
        // Needs mSmartRefreshLayout already bound; it is reached from initEvents, after
        // setContentView has run in initViews.
        MaterialRefreshHelper.setCommonMaterialRefresh(this.mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String loadingText) {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",8)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",8).accessFunc(8,new Object[]{loadingText},this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView,loadingText);
    }

    @Override
    public void onPageLoadSuccess() {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",9)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",9).accessFunc(9,new Object[0],this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String loadingText) {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",10)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",10).accessFunc(10,new Object[]{loadingText},this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView,loadingText);
    }

    @Override
    public void onPageLoadError(String loadingText) {
        if(ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",11)!=null){
            ASMUtils.getInterface("e3cc3c1f080ba5eca444c81f927bfa77",11).accessFunc(11,new Object[]{loadingText},this);
            return;
        }
        // Once the activity is finishing the error is not shown; initEvents calls finish right
        // after starting the CRN page, so errors arriving after that leave the view as it is.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, loadingText);
    }
}
