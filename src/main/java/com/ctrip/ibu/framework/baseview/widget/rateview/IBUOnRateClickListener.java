/*
 * Records which button the user pressed on the rating dialog into IBURate's file cache. The
 * source, time and show type are fixed when the listener is built, and the pressed button supplies
 * the review, feedback or close type. The time-limit callback writes nothing.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import org.joda.time.DateTime;

/**
 * 将评价弹窗的点击结果记录到本地缓存
 */
public class IBUOnRateClickListener implements OnRateClickListener {
  String source;
  DateTime dateTime;
  int showType;

  public IBUOnRateClickListener(String source, DateTime dateTime, int showType) {
    this.source = source;
    this.dateTime = dateTime;
    this.showType = showType;
  }

  /**
   * Called only when IBURate suppressed the dialog, so a prompt that was never shown leaves no
   * show record.
   */
  @Override
  public void onRateCallbackWithTimeLimit() {
    // ignore
  }

  @Override
  public void onRateCallbackConfirm() {
    IBURate.getInstance().cacheShowRecord(
        source, dateTime, IBURate.IBURATE_FOLDER, IBURate.TYPE_REVIEW, showType);
  }

  @Override
  public void onRateCallbackFeedback() {
    IBURate.getInstance().cacheShowRecord(
        source, dateTime, IBURate.IBURATE_FOLDER, IBURate.TYPE_FEEDBACK, showType);
  }

  @Override
  public void onRateCallbackCancel() {
    IBURate.getInstance().cacheShowRecord(
        source, dateTime, IBURate.IBURATE_FOLDER, IBURate.TYPE_CLOSE, showType);
  }
}
