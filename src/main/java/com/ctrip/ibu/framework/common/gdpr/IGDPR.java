/*
 * Declares the GDPR consent contract. check and record each come in a short form using the current
 * account and a full form taking uid, ticket, locale and ip explicitly, and both report through a
 * callback. The checkbox default and the enable switch are answered synchronously.
 */
package com.ctrip.ibu.framework.common.gdpr;

public interface IGDPR {
    /**
     * 检测用户是否需要签署GDPR协议
     */
    void check(DGPRCallback<GDPRCheckResult> gdprRecordCallback);

    /**
     * 检测用户是否需要签署GDPR协议
     */
    void check(String uid, String ticket, String locale, String ip, DGPRCallback<GDPRCheckResult> gdprRecordCallback);

    /**
     * 记录GDPR协议
     */
    void record(String token, String pageId, String content, boolean checked, DGPRCallback<GDPRResult> gdprRecordCallback);

    /**
     * 记录GDPR协议
     */
    void record(String uid, String ticket, String locale, String token, String ip, String pageId, String content,
                boolean checked, DGPRCallback<GDPRResult> gdprRecordCallback);

    /**
     * 获取是否应该展示GDPR勾选框， 返回是否勾选
     */
    CheckBoxState defaultCheckBoxState();

    /**
     * 是否开启GDPR功能
     */
    boolean isEnable();

    /**
     * T is bounded by GDPRResult, so every result delivered carries the success flag and error
     * code and message fields.
     */
    interface DGPRCallback<T extends GDPRResult> {
        void callback(T result);
    }
}
