/*
 * The texts are static and mutable, so one update changes them for every dialog in the process.
 * initShowMsg passes each server field through pick, and a replaced text keeps the server's value
 * until another non-empty value arrives.
 */
package ctrip.android.view.slideviewlib;

import ctrip.android.view.slideviewlib.common.model.TipModel;

/**
 * Texts of the V2 slider and image-select dialogs. They start as the same defaults as
 * ISTipsConstants.V2; initShowMsg copies the server's non-empty texts over them.
 */
public class TipsConstants {
    public static String STRING_SLIDE_TITLE = "滑动校验";
    public static String STRING_SLIDE_PROCESS = "拖动滑块至最右侧";
    public static String STRING_SLIDE_FAIL = "校验失败， 请重试";
    public static String STRING_SLIDE_SUCCESS = "校验成功!";
    public static String STRING_SELECT_CLICKABLE_FALSE = "在下图上按顺序点击";
    public static String STRING_SELECT_CLICKABLE_TRUE = "再次点击图标可取消重选";
    public static String STRING_SELECT_REFRESH = "Change";
    public static String STRING_SELECT_SUBMIT = "Verify";
    public static String STRING_SELECT_SELECT_ERROR = "选字错误，请重新选择";
    public static String STRING_FORBIDDEN = "拒绝服务提示语";
    public static String STRING_NETWORK_FAIL = "网络错误，请重试";

    /**
     * A null model, or a null or empty field, keeps the current text.
     */
    public static void initShowMsg(TipModel tip) {
        if (tip == null) {
            return;
        }
        // The server's field names differ from the text names: head_msg is the title, error_msg
        // the fail text, select_layer_msg the wrong-selection text and timeout_msg the
        // network-failure text.
        STRING_SLIDE_TITLE = pick(tip.slide_head_msg, STRING_SLIDE_TITLE);
        STRING_SLIDE_PROCESS = pick(tip.slide_msg, STRING_SLIDE_PROCESS);
        STRING_SLIDE_FAIL = pick(tip.error_msg, STRING_SLIDE_FAIL);
        STRING_SLIDE_SUCCESS = pick(tip.right_msg, STRING_SLIDE_SUCCESS);
        STRING_SELECT_CLICKABLE_FALSE = pick(tip.select_msg, STRING_SELECT_CLICKABLE_FALSE);
        STRING_SELECT_CLICKABLE_TRUE = pick(tip.reselect_msg, STRING_SELECT_CLICKABLE_TRUE);
        STRING_SELECT_REFRESH = pick(tip.refresh_msg, STRING_SELECT_REFRESH);
        STRING_SELECT_SUBMIT = pick(tip.submit_msg, STRING_SELECT_SUBMIT);
        STRING_SELECT_SELECT_ERROR = pick(tip.select_layer_msg, STRING_SELECT_SELECT_ERROR);
        STRING_FORBIDDEN = pick(tip.forbidden_msg, STRING_FORBIDDEN);
        STRING_NETWORK_FAIL = pick(tip.timeout_msg, STRING_NETWORK_FAIL);
    }

    /**
     * For example, a null or "" value keeps the current text, while a single space is not empty
     * and replaces it.
     */
    private static String pick(String value, String current) {
        return value == null || value.isEmpty() ? current : value;
    }
}
