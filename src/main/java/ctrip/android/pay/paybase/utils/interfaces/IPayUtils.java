package ctrip.android.pay.paybase.utils.interfaces;

import android.app.Activity;

import app.pay.http.ErrorCodeHandler;
import app.pay.http.PayHttpSender;
import app.pay.http.PayTraceLog;
import ctrip.android.pay.base.shark.SharkTextProvider;
import ctrip.android.pay.paybase.utils.password.IPayPassword;
import ctrip.android.pay.paybase.utils.permission.IPayPermission;
import ctrip.android.pay.paybase.utils.uri.PayUriConfig;

/**
 * 第三方负责实现
 */
public interface IPayUtils {
    /*
     * Every member is nullable. The host supplies only what it supports, and callers null-check
     * each one, as PayThirdTools does with payTraceLogImpl.
     */
    String getUserId();

    Activity getCurrentActivity();

    SharkTextProvider getShark();

    IPayAlert getAlert();

    IPayLoading getLoading();

    IPayToast getToast();

    PayHttpSender getVerifyNetworkProvider();

    // 埋点
    PayTraceLog getPayTraceLogImpl();

    // 存储
    IPayStorage getStorage();

    // 国家列表
    ErrorCodeHandler getCountryCodeImpl();

    /** 指纹 **/
    IPayPassword getPasswordImpl();

    IPay102RequsetConfig get102RequsetConfig();

    IPayPermission getPermission();

    IPayPreLoad getPayPreLoad();

    /** 样式 **/
    IPayStyleConfig getStyleConfig();

    IPayEventBus getEventBus();

    PayUriConfig getPayUriConfig();

    IPayOpenApi getOpenApi();
}
