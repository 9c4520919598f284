/*
 * Carries an int message, such as MESSAGE_REFRESH_PAGE, and an int source meant to be one of the
 * SOURCE_ constants. The accessors use ASMUtils indices 1 to 4 and fall back to the fields.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Description : 用于订单详情页面的EventBus对象
 */
public class EventOrderDetailsMessage
{
    /**
     * Value 1 is the only message constant here; the source constants start at 11, so the two
     * ranges do not overlap.
     */
    public static final int MESSAGE_REFRESH_PAGE = 1;


    /**
     * 刷新来源:退款确认页面
     */
    public static final int SOURCE_REFUND_CONFIRM_PAGE = 11;

    /**
     * 刷新来源:订单变更付款页面
     */
    public static final int SOURCE_CHANGE_BOOKING_PAGE = 12;


    private int message;

    /**
     * 刷新的来源,具体可参考以SOURCE_开头的常量
     */
    private int source;

    /**
     * Leaves source at its default 0, which matches neither SOURCE_REFUND_CONFIRM_PAGE (11) nor
     * SOURCE_CHANGE_BOOKING_PAGE (12).
     */
    public EventOrderDetailsMessage(int message)
    {
        this.message = message;
    }


    public EventOrderDetailsMessage(int message, int source)
    {
        this.message = message;
        this.source = source;
    }

    public int getMessage()
    {
        if (ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 1) != null) {
            return (int) ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 1).accessFunc(1, new Object[0], this);
        }
        return message;
    }

    public void setMessage(int message)
    {
        if (ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 2) != null) {
            ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        this.message = message;
    }

    public int getSource()
    {
        // A handler's result is unboxed to int, so it must be an Integer.
        if (ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 3) != null) {
            return (int) ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 3).accessFunc(3, new Object[0], this);
        }
        return source;
    }

    public void setSource(int source)
    {
        if (ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 4) != null) {
            ASMUtils.getInterface("8408ad790aa2fab3ec810b236561a5b3", 4).accessFunc(4, new Object[]{source}, this);
            return;
        }
        this.source = source;
    }
}
