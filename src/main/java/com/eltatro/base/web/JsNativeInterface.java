/*
 * Lists the device, app and account queries and the page-opening calls a web page can make. Here
 * every getter returns null and every go method has an empty body.
 */
package com.eltatro.base.web;

/**
 * webview调登录
 */

public class JsNativeInterface {
  /**
   * Callers receive null from each of these getters and must handle it before use.
   */
  public String getMobileSystemModel() {
    return null;
  }

  public String getAppVersion() {
    return null;
  };

  public String getAppVersionName() {
    return null;
  }

  public String getAuth() {
    return null;
  }

  public String getClientID() {
    return null;
  }

  public String getAndID() {
    return null;
  }

  public String getLoginEmail() {
    return null;
  }


  public String getDeviceID() {
    return null;
  }

  public String getDevOS() {
    return null;
  }

  public String getDevTimezone() {
    return null;
  }

  public String getDevLanguage() {
    return null;
  }

  public String getDevScreen() {
    return null;
  }

  public String getDevDeviceName() {
    return null;
  }

  public String getDevNetwork() {
    return null;
  }

  /**
   * The go methods take no arguments and return nothing, so a page gets no result from them.
   */
  public void goLoginPage() {

  }

  public void goRegisterPage() {

  }

  public void goSearchListPage() {

  }

  public void goCouponPage() {

  }

  public void goSplitTicketPage() {

  }
}
