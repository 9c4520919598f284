/*
 * Decides whether to show the app-rating dialog and records what the user did with it.
 * showRateWithContext traces the call and, if no listener is given, creates an
 * IBUOnRateClickListener. The "common" and "setting" sources skip all checks. Other sources need a
 * Cargo value of "1" and must pass checkShowRules before showDialog runs; otherwise inValidScene
 * runs. Both paths report the result through onRateCallbackShowResult and an "IBURateDialogOpen"
 * event. History lives in one IBURateModel in a file cache: cacheShowRecord writes it and
 * checkShowRules reads it. The dialogRef field, shared across calls on the singleton, stops a
 * second dialog from stacking.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.cargo.Cargo;
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.calendar.DateUtil;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.model.cache.FileCache;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DateTimeUtil;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.util.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.json.JSONObject;

public class IBURate {

  /**
   * Operation types for cacheShowRecord; each selects which last-action timestamp is updated.
   */
  public static final int TYPE_REVIEW = 1;
  public static final int TYPE_FEEDBACK = 2;
  public static final int TYPE_CLOSE = 3;

  /**
   * Length in days of one frequency window. A day gap from the first show divided by this gives
   * the window index, e.g. 31 / 15 = 2.
   */
  public static final int PERIOD_THRESHOLD = 15;

  /**
   * Days after a review during which checkShowRules blocks every show.
   */
  public static final int THREE_MONTHS = 90;

  /**
   * Show type stored in each record; only SHOW_TYPE_DIALOG records take part in the frequency
   * checks.
   */
  public static final int SHOW_TYPE_DIALOG = 1;
  public static final int SHOW_TYPE_VIEW = 2;

  public static final String IBURATE_FOLDER = "IBURateRules";

  /**
   * 单例实现
   */
  public static final IBURate getInstance() {
    // Holder idiom: the instance is created on the first getInstance call, and JVM class
    // initialization makes that creation thread-safe.
    return IBURate.IBURateHolder.INSTANCE;
  }

  public static class IBURateHolder {
    private static final IBURate INSTANCE = new IBURate();

    private IBURateHolder() {}
  }

  /**
   * 主入口：检查并显示评价弹窗
   */
  public void showRateWithContext(Context context, IBURateOptions options) {
    // A null listener makes the three-argument overload create a default IBUOnRateClickListener.
    showRateWithContext(context, options, null);
  }

  /**
   * 主入口：检查并显示评价弹窗
   */
  public void showRateWithContext(Context context,
                                  @NonNull IBURateOptions options,
                                  @Nullable OnRateClickListener clickListener) {
    TripKitTraceUtil.traceWithFixedPageID(context, "tripkit_usage_iburate");
    // Null options fall back to the "common" source, which bypasses the rule checks below.
    if (options == null) {
      options = new IBURateOptions("common");
    }

    String source = options.rateSourceIdentifier;
    final DateTime now = new DateTime();
    Map<String, Object> properties = new HashMap<>();
    properties.put("source", source);
    // The time is sent as whole seconds in string form; the dialog later traces the same value.
    properties.put("dateTime", now.getMillis() / 1000 + "");
    properties.put("rateSource", DeviceUtil.getProductName());
    UbtUtil.trace("ibu.rate.component.call", properties);

    // The default listener stores the outcome with the dialog show type, so later checkShowRules
    // calls count this show.
    if (clickListener == null) {
      clickListener = new IBUOnRateClickListener(source, now, SHOW_TYPE_DIALOG);
    }

    // These two sources skip the Cargo and history checks, but showDialog's finishing and
    // already-showing guards still apply.
    if ("common".equals(source) || "setting".equals(source)) {
      showDialog(context, clickListener, source, now);
      return;
    }

    // The && short-circuits, so the file cache is not read when the Cargo switch is off.
    if (checkCargoConfig(source) && checkShowRules(source, now, SHOW_TYPE_DIALOG)) {
      showDialog(context, clickListener, source, now);
    } else {
      inValidScene(clickListener, source, now);
    }
  }

  /**
   * Reports a suppressed prompt: trace, then the time-limit callback, then a false show result.
   * JSONObject.put throws the checked JSONException, so an event failure is only printed.
   */
  private void inValidScene(@NotNull OnRateClickListener clickListener, String source, DateTime now) {
    Map<String, Object> properties = new HashMap<>();
    properties.put("source", source);
    properties.put("dateTime", now.getMillis() / 1000 + "");
    properties.put("rateSource", DeviceUtil.getProductName());
    UbtUtil.trace("ibu.rate.component.callback", properties);

    clickListener.onRateCallbackWithTimeLimit();
    clickListener.onRateCallbackShowResult(false);
    try {
      CtripEventCenter.getInstance().sendMessage("IBURateDialogOpen", new JSONObject().put("open", false));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 读取 cargo 配置，值为 "1" 时开启
   */
  private boolean cargoConfig(String source) {
    // The value is looked up per source key and current locale. Only the exact string "1" enables
    // the prompt; a missing value yields false.
    String configLocale = IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen();
    String ruleValue = (String) Cargo.engine().appId("CARGO_APP_ID").key(source).locale(configLocale).getValue();
    return "1".equals(ruleValue);
  }

  /**
   * 展示弹窗
   */
  private void showDialog(Context context, @NotNull OnRateClickListener clickListener, String source,
                          DateTime now) {
    // A finishing Activity cannot host the dialog, so the result is reported as not shown.
    // Non-Activity contexts skip this check.
    if (context instanceof Activity) {
      if (((Activity) context).isFinishing()) {
        clickListener.onRateCallbackShowResult(false);
        try {
          CtripEventCenter.getInstance().sendMessage("IBURateDialogOpen", new JSONObject().put("open", false));
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }
    }

    // The weak reference does not keep a closed dialog alive. While an earlier dialog is still
    // showing, no second one is opened.
    if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
      clickListener.onRateCallbackShowResult(false);
      try {
        CtripEventCenter.getInstance().sendMessage("IBURateDialogOpen", new JSONObject().put("open", false));
      } catch (Exception e) {
        e.printStackTrace();
      }
      return;
    }

    // setData and setListener must come before show(), because show() traces source and date and
    // the button handlers read the listener.
    IBURateDialog dialog = new IBURateDialog(context);
    dialogRef = new WeakReference<>(dialog);
    dialog.setData(source, now.getMillis() / 1000 + "");
    dialog.setListener(clickListener);
    dialog.show();

    // Reported as shown only after show() has returned.
    clickListener.onRateCallbackShowResult(true);
    try {
      CtripEventCenter.getInstance().sendMessage("IBURateDialogOpen", new JSONObject().put("open", true));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private WeakReference<IBURateDialog> dialogRef;

  /**
   * 动态cargo 配置检查
   */
  public boolean checkCargoConfig(String source) {
    // A null or empty source disables the prompt.
    if (TextUtils.isEmpty(source)) return false;
    return cargoConfig(source);
  }

  /**
   * 评价弹窗弹出规则检查，包含两部分：
   * 1. 弹窗频率控制：以首次弹出时间为起点，按 15 天分段检查
   * 2. review 后 90 天内、feedback/close 后两个分段内不再弹
   */
  public boolean checkShowRules(String source, DateTime now, int showType) {
    // A missing model means nothing was ever recorded, so the first prompt is allowed.
    if (TextUtils.isEmpty(source)) return false;
    IBURateModel rateModel = rateModelFromFolder(IBURATE_FOLDER);
    if (rateModel == null) return true;

    LinkedList<IBURateModel.ShowRateRecord> showRateRecords = rateModel.getShowTimeQueue();
    // Newest record (getLast) becomes secondTime and oldest (getFirst) becomes thirdTime. All
    // times use now's zone so the day gaps match.
    DateTime firstTime = new DateTime(rateModel.firstTimestamp, now.getZone());
    DateTime secondTime = new DateTime(showRateRecords.getLast().getShowTimeStamp(), now.getZone());
    DateTime thirdTime = new DateTime(showRateRecords.getFirst().getShowTimeStamp(), now.getZone());
    DateTime lastReview = rateModel.lastReviewTimestamp > 0
                          ? new DateTime(rateModel.lastReviewTimestamp, now.getZone())
                          : null;
    DateTime lastFeedback = rateModel.lastFeedbackTimestamp > 0
                            ? new DateTime(rateModel.lastFeedbackTimestamp, now.getZone())
                            : null;
    DateTime lastClose = rateModel.lastCloseTimestamp > 0
                         ? new DateTime(rateModel.lastCloseTimestamp, now.getZone())
                         : null;

    //最后一条记录、第一条记录、现在 各自距首次弹出时间的 15 天分段序号
    //称作基准值
    int firstToSecond = DateTimeUtil.getGapDayCountV2(firstTime, secondTime) / PERIOD_THRESHOLD;
    int firstToThird = DateTimeUtil.getGapDayCountV2(firstTime, thirdTime) / PERIOD_THRESHOLD;
    int firstToNow = DateTimeUtil.getGapDayCountV2(firstTime, now) / PERIOD_THRESHOLD;

    //feedback，close 时间距首次弹出时间的分段序号
    //用于和基准值比较
    int firstToFeedback = DateTimeUtil.getGapDayCountV2(firstTime, lastFeedback) / PERIOD_THRESHOLD;
    int firstToClose = DateTimeUtil.getGapDayCountV2(firstTime, lastClose) / PERIOD_THRESHOLD;

    //1.频率控制
    if (showType == SHOW_TYPE_DIALOG) {
      //1.1.两条记录与现在都在同一分段内，不再弹
      if (firstToThird == firstToSecond && firstToNow == firstToSecond
          && thirdTime.getMillis() != secondTime.getMillis()) {
        // Two distinct records and now all share one window, so at most two dialogs per window.
        // E.g. records on day 16 and day 20, now day 25: all have index 1, so the show is blocked.
        // The time comparison skips a one-record queue, where first and last are the same entry.
        return false;
      }
      //1.2.现在与某条记录在同一分段时检查历史记录
      if (firstToNow == firstToSecond || firstToNow == firstToThird) {
        // Only runs when now shares a window with the newest or oldest record; records of the view
        // show type are ignored.
        for (IBURateModel.ShowRateRecord showRateRecord : showRateRecords) {
          if (showRateRecord.getShowType() == SHOW_TYPE_DIALOG) {
            DateTime recordTime = new DateTime(showRateRecord.getShowTimeStamp(), now.getZone());
            //1.3.当天已弹过不再弹
            if (DateUtil.isSameDay(now, recordTime)) {
              // A dialog already shown on the same calendar day blocks any source.
              return false;
            }

            int recordGap = DateTimeUtil.getGapDayCountV2(firstTime, recordTime) / PERIOD_THRESHOLD;
            if (recordGap == firstToNow) {
              //   1.4.同一分段内已经在 source 这个入口弹过不再弹
              if (source.equals(showRateRecord.getSource())) {
                // Within the current window, each source may show the dialog once.
                return false;
              }
            }
          }
        }
      }
    }
    //2.review 后 90 天内、feedback/close 后两个分段内不再弹
    if (lastReview != null && DateTimeUtil.getGapDayCountV2(lastReview, now) < IBURate.THREE_MONTHS) {
      // Example: a review on day 10 with now on day 99 gives a gap of 89, which is below 90, so
      // the show is blocked.
      return false;
    }
    // A window difference below 2 blocks. Feedback in window 1 blocks windows 1 and 2; from window
    // 3 (day 45) the prompt is allowed again.
    if (lastFeedback != null && (firstToNow - firstToFeedback) < 2) {
      return false;
    }
    // lastCloseTimestamp is set only from a repeated close, so a single close does not block later
    // windows.
    if (lastClose != null && (firstToNow - firstToClose) < 2) {
      return false;
    }

    return true;
  }

  /**
   * 记录弹窗点击事件
   */
  public void cacheShowRecord(String source, DateTime now, String folderName, int operationType,
                              int showType) {
    // Reads the client-ID file first and falls back to the user-ID file, but always writes back
    // under the client-ID name.
    FileCache<IBURateModel> rateModelCache = new IBURateFileCache(ContextHolder.sContext,
        folderName);
    String recordFileName = getRecordFileName();
    IBURateModel rateModel = rateModelCache.get(recordFileName);
    if (rateModel == null) {
      rateModel = rateModelCache.get(userIdAsShowRecordCacheName());
    }

    // No history yet: this show's time becomes firstTimestamp, the anchor for every window index.
    if (rateModel == null) {
      rateModel = new IBURateModel();
      //创建第一次弹出时间，不检查重复性，直接放入队列尾
      rateModel.firstTimestamp = now.getMillis();
      LinkedList<IBURateModel.ShowRateRecord> list = new LinkedList<>();
      IBURateModel.ShowRateRecord rateRecord = new IBURateModel.ShowRateRecord();
      rateRecord.setSource(source);
      rateRecord.setShowType(showType);
      rateRecord.setShowTimeStamp(now.getMillis());
      list.add(rateRecord);
      rateModel.setShowTimeQueue(list);
    } else {
      // Evicts the oldest record so the queue keeps the two most recent shows.
      if (rateModel.getShowTimeQueue().size() == 2) {
        rateModel.getShowTimeQueue().pollFirst();
      }

      IBURateModel.ShowRateRecord rateRecord = new IBURateModel.ShowRateRecord();
      rateRecord.setSource(source);
      rateRecord.setShowType(showType);
      rateRecord.setShowTimeStamp(now.getMillis());
      rateModel.getShowTimeQueue().add(rateRecord);
    }

    switch (operationType) {
    case TYPE_REVIEW:
      rateModel.lastReviewTimestamp = now.getMillis();
      break;
    case TYPE_FEEDBACK:
      rateModel.lastFeedbackTimestamp = now.getMillis();
      break;
    case TYPE_CLOSE: {
      // 进入新的 15 天分段时重置关闭计数，否则从第二次关闭起记录关闭时间
      DateTime firstTime = new DateTime(rateModel.firstTimestamp, now.getZone());
      // The new record is already appended, so getFirst is the older retained show, or this show
      // when it is the only one.
      DateTime lastTime = new DateTime(rateModel.getShowTimeQueue().getFirst().getShowTimeStamp(),
          now.getZone());
      int firstToNow = DateTimeUtil.getGapDayCountV2(firstTime, now) / PERIOD_THRESHOLD;
      int firstToLast = DateTimeUtil.getGapDayCountV2(firstTime, lastTime) / PERIOD_THRESHOLD;

      // Example: first show day 0, older record day 5, close on day 16. firstToNow = 1 >
      // firstToLast = 0, so closeCount resets to 1 and the close timestamp is cleared. This close
      // then counts as the first one in the new window.
      if (rateModel.closeCount > 0 && rateModel.getShowTimeQueue().size() > 1 && firstToNow > firstToLast) {
        rateModel.closeCount = 1;
        rateModel.lastCloseTimestamp = 0;
        break;
      }

      // With an earlier close on record, this close stamps lastCloseTimestamp, which
      // checkShowRules then uses to block.
      if (rateModel.closeCount > 0) {
        rateModel.lastCloseTimestamp = now.getMillis();
      } else if (rateModel.closeCount > 1) {
        rateModel.closeCount = 0;
      }
      rateModel.closeCount++;
      break;
    }
    }
    // Written back even when it was loaded from the user-ID fallback file.
    rateModelCache.put(recordFileName, rateModel);
  }

  /**
   * Falls back to "iburate" when no user ID is available.
   */
  public String userIdAsShowRecordCacheName() {
    return TextUtils.isEmpty(AccountManager.get().getUid())
           ? "iburate" : AccountManager.get().getUid();
  }

  /**
   * Falls back to "iburate" when the client ID is empty.
   */
  public String getRecordFileName() {
    String clientId = ClientID.getClientID();
    return TextUtils.isEmpty(clientId) ? "iburate" : clientId;
  }

  /**
   * Same lookup order as cacheShowRecord; returns null when neither file holds a model.
   */
  private IBURateModel rateModelFromFolder(String folderName) {
    FileCache<IBURateModel> rateModelCache = new IBURateFileCache(ContextHolder.sContext,
        folderName);
    IBURateModel rateModel = rateModelCache.get(getRecordFileName());
    if (rateModel == null) {
      rateModel = rateModelCache.get(userIdAsShowRecordCacheName());
    }
    return rateModel;
  }


}
