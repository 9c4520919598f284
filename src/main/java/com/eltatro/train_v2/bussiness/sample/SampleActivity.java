/*
 * Shows a login screen with username and password fields and a button. A click trims both fields
 * and passes them to the presenter's login, and the presenter reports back through LoginSuccess or
 * LoginFailed, each of which shows a toast. createPresenter goes through createLoginPresenter to
 * build a SamplePresenterImpl. Every method except createPresenter first asks ASMUtils for a
 * handler under this class's key string and an index from 1 to 10, and runs that handler in place
 * of its own body when one is returned.
 */
package com.eltatro.train_v2.bussiness.sample;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train_v2.mvp.BaseMvpActivity;
import com.eltatro.train_v2.mvp.IPresenter;

public class SampleActivity extends BaseMvpActivity implements SampleContract.ILoginView {


    /**
     * ButterKnife fills these three fields from views with these ids, so the ids must exist in the
     * layout set in initData.
     */
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;


    /**
     * This method has no handler check of its own, but createLoginPresenter does, so a handler at
     * index 2 also decides the presenter returned here.
     */
    @Override
    protected IPresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 1) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // The content view is set here in initData, and a handler at index 1 skips it entirely.
        setContentView(R.layout.activity_mvp_sample);
    }

    protected SampleContract.ILoginPresenter createLoginPresenter() {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 2) != null)
            return (SampleContract.ILoginPresenter) ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 2).accessFunc(2, new Object[0], this);

        return new SamplePresenterImpl();
    }

    @Override
    public void LoginSuccess() {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 3) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // The toast text is a fixed string, not a message from the presenter.
        MaterialToast.showToast("LoginSuccess");
    }

    @Override
    public void LoginFailed(String reason) {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 4) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 4).accessFunc(4, new Object[]{reason}, this);
            return;
        }

        // The reason argument is not shown in the toast; only a handler at index 4 receives it.
        MaterialToast.showToast("LoginFailed");
    }

    @OnClick({R.id.btn_login})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 5) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 5).accessFunc(5, new Object[]{view}, this);
            return;
        }

        // Only the login button id is handled; any other view id leaves the switch without doing
        // anything.
        switch (view.getId()) {
            case R.id.btn_login:
                // trim drops outer whitespace, so " bob " becomes "bob", and an empty field still
                // reaches login as an empty string. The cast below assumes presenter holds an
                // ILoginPresenter, which createPresenter supplies.
                String username = etUsername.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                ((SampleContract.ILoginPresenter) presenter).login(username, password);
                break;
        }
    }

    @Override
    public void showLoading() {
        // With no handler at index 6, showLoading returns without effect; hideLoading,
        // showContent, showEmpty and showError behave the same for indices 7 to 10.
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 6) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 6).accessFunc(6, new Object[0], this);
            return;
        }

    }

    @Override
    public void hideLoading() {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 7) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 7).accessFunc(7, new Object[0], this);
            return;
        }

    }

    @Override
    public void showContent() {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 8) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 8).accessFunc(8, new Object[0], this);
            return;
        }

    }

    @Override
    public void showEmpty() {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 9) != null) {
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 9).accessFunc(9, new Object[0], this);
            return;
        }

    }

    @Override
    public void showError() {
        if (ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 10) != null) {
            // Index 10 is the highest one this class uses.
            ASMUtils.getInterface("5db5146ad6591f4d120c9e7499091f78", 10).accessFunc(10, new Object[0], this);
            return;
        }

    }
}
