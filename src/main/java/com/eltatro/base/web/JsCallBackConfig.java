package com.eltatro.base.web;

/**
 * JS分享返回定义值
 */

public class JsCallBackConfig {
    //根据渠道传回渠道
    public static final String KEY_SHARE_CHANNEL_CLICK = "shareChannelClickListener";
    //分享已关闭
    public static final String KEY_SHARE_DISMISS = "shareDismissListener";
    //分享成功
    public static final String KEY_SHARE_SUCCESS = "shareSuccessClickListener";
    //分享取消
    public static final String KEY_SHARE_CANCEL_CLICK = "shareCancelClickListener";
    // 分享流程检测进入页面返回是否有 之前的
    public static final String KEY_SHARE_CHECK ="shareCheckListener";

}
