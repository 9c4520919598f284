/*
 * Plain data for a business-line floating panel shown in chat: type, title, data, jump link,
 * button texts, a URL and whether it pops up on its own. needCRNCallback turns the string flag
 * into a boolean, and CloseType names how the panel was closed.
 */
package ctrip.android.imkit.commonview.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>
 * Description: 业务线悬浮框
 * </p>
 */
public class IMBUFloat {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 业务线类型
    public String floatType;
    // 标题
    public String floatTitle;
    // 数据
    public String floatData;
    // 跳转链接
    public String floatJump;
    // 提交按钮
    public String submit;
    public String floatCheck;
    // 关闭按钮
    public String close;
    // 是否需要业务线回传, "1" 表示需要
    public String needCRNCallback;
    public String floatUrl;
    // 是否需要自动弹出
    public boolean autoPop;


    public boolean needCRNCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37699, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Case-insensitive match on "1", so null, "0" or "true" all give false.
        return "1".equalsIgnoreCase(needCRNCallback);
    }

    // 关闭类型
    public enum CloseType {
        CANCEL,
        COMPLETE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
