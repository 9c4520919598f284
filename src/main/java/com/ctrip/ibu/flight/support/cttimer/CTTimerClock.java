/*
 * Count-down timer that does nothing on each tick and, when time runs out, sends one event through
 * CtripEventCenter with a null payload. The event is the caller's key if one was given, otherwise
 * a fixed event name chosen by page type.
 */
package com.ctrip.ibu.flight.support.cttimer;

import android.os.Looper;

import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

public class CTTimerClock extends CTCountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String uniqueKey;
    private EPageType mPageType;

    public CTTimerClock(long millisInFuture, long countDownInterval, Looper looper, EPageType pageType) {
        super(millisInFuture, countDownInterval, looper);
        this.mPageType = pageType;
    }

    public CTTimerClock(long millisInFuture, long countDownInterval, Looper looper, String key) {
        super(millisInFuture, countDownInterval, looper);
        uniqueKey = key;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //Nothing happen
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4197, new Class[0]).isSupported) {
            return;
        }

        // Each constructor sets only one of the key and the page type. A non-empty key wins, and a
        // page type other than the three listed sends nothing.
        if (!StringUtil.stringIsEmpty(uniqueKey)) {
            CtripEventCenter.getInstance().sendMessage(uniqueKey, null);
        } else if (mPageType == EPageType.TYPE_LIST) {
            CtripEventCenter.getInstance().sendMessage("LIST_PAGE_TIME_OUT", null);
        } else if (mPageType == EPageType.TYPE_BOOK) {
            CtripEventCenter.getInstance().sendMessage("BOOKING_PAGE_TIME_OUT", null);
        } else if (mPageType == EPageType.TYPE_X_PRODUCT) {
            CtripEventCenter.getInstance().sendMessage("X_PRODUCT_PAGE_TIME_OUT", null);
        }
    }

}
