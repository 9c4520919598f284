package ctrip.android.imkit.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 区分“...”按钮，每个按钮带有priority。
 */
public enum MoreBtnType {
    /**
     * Priorities rise with declaration order from 0. UNKNOWN uses -1, so it is lower than every
     * real button.
     */
    UNKNOWN(-1), // 未知
    ALBUM(0), // 从手机相册发送照片
    PHOTO(1), // 照相机
    LOCATION(2), // 发送位置
    VOIP(3), // 拨打电话
    FILE(4), // 文件
    INVOICE(5), // 行程单
    ROOM(6), // 发起多人会话
    ORDER(7), // 我的订单
    HISTORY(8), //历史消息
    SWITCH_BIZ(9), //切换服务
    NPS(10); //nps评价

    public static ChangeQuickRedirect changeQuickRedirect;
    private int priority;

    MoreBtnType(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
