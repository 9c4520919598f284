/*
 * Checks a username and password against fixed values and reports the outcome to the attached
 * login view. login forwards to handleLogin only while a view is attached. handleLogin chooses
 * success or a failure message and, in most branches, also switches the view to its content, empty
 * or error state. The MVP attach and resume hooks just call the base class unless an ASMUtils
 * handler is registered for them.
 */
package com.eltatro.train_v2.bussiness.sample;

import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.mvp.BasePresenter;

public class SamplePresenterImpl extends BasePresenter<SampleContract.ILoginView> implements
    SampleContract.ILoginPresenter {

  @Override
  public void login(String username, String password) {
    if (ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 1) != null) {
      ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 1).accessFunc(1, new Object[]{username, password}, this);
      return;
    }

    // With no view attached, the call does nothing and reports nothing.
    if(isViewAttached()) {
      handleLogin(getView(),username,password);
    }
  }

  private void handleLogin(SampleContract.ILoginView iLoginView, String username, String password) {
    if (ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 2) != null) {
      ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 2).accessFunc(2, new Object[]{iLoginView, username, password}, this);
      return;
    }

    // A null username or password throws NullPointerException here; an empty one takes the final
    // else branch.
    if (!username.isEmpty() && !password.isEmpty()) {
      // Length is checked before the credentials, so a 5-character password fails with the length
      // message even for the right username. Lengths 6 and 20 both pass.
      if (password.length()<6 || password.length()>20){
        iLoginView.LoginFailed("密码须在6-20位之间");
        iLoginView.showEmpty();
      }else {
        if (username.equals("mvp")) {
          if (password.equals("123456")) {
            iLoginView.LoginSuccess();
            iLoginView.showContent();
          } else {
            iLoginView.LoginFailed("密码错误");
            iLoginView.showError();
          }
        } else {
          // A wrong username reports failure but leaves the view's display state unchanged.
          iLoginView.LoginFailed("用户名错误");
        }
      }
    } else {
      iLoginView.LoginFailed("账号和密码不能为空");
      iLoginView.showContent();
    }
  }

  @Override
  public void onMvpAttachView(SampleContract.ILoginView view, Bundle savedInstanceState) {
    if (ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 3) != null) {
      ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
      return;
    }

    super.onMvpAttachView(view, savedInstanceState);

  }

  @Override
  public void onMvpResume() {
    if (ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 4) != null) {
      ASMUtils.getInterface("abb9e5c167c283250684389c24a9ee61", 4).accessFunc(4, new Object[]{}, this);
      return;
    }

    super.onMvpResume();

  }
}
