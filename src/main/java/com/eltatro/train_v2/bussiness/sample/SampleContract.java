/*
 * Pairs the login presenter, which takes a username and password, with the view callbacks that
 * receive success or a failure message.
 */
package com.eltatro.train_v2.bussiness.sample;

import com.eltatro.train_v2.mvp.IBaseView;
import com.eltatro.train_v2.mvp.IPresenter;

public class SampleContract {
  public interface ILoginPresenter extends IPresenter<ILoginView> {
    void login(String username, String password);
  }

  public interface ILoginView extends IBaseView {
    void LoginSuccess();
    void LoginFailed(String msg);
  }
}
