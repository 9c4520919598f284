/*
 * Holds process-wide exposure settings as static fields that ExposureHandler and the
 * ExposureDataProvider defaults read. The on/off switches are read on every handler lifecycle call
 * and every report, so changing them takes effect at once. The ratio and time limit are copied
 * into a handler when it is built or when a provider is applied, so later changes reach only
 * handlers set up afterwards. The setters for ratio and time limit drop out-of-range input and
 * keep the previous value.
 */
package exposure;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExposureConfig {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * ExposureDataProvider.ignoreExposure returns this when a provider doesn't override it, and
   * every handler starts with it as its flag, so while it is true a handler stays ignored until a
   * provider says otherwise.
   */
  public static boolean ignoreExposureDefault = true;
  // 默认key
  public static String defaultCustomKey = "";
  // ---------- 动态配置、可通过接口调整 ----------
  // 默认曝光面积占比（单次曝光面积 / 总面积，范围 1-100）
  private static int effectiveExposureRatio = 100;

  // 默认曝光时间限制（单位/毫秒）
  private static long effectiveTimeLimit = 200;

  // 控制曝光是否打开
  private static boolean exposureEnabled = true;
  // 控制CRN曝光专用开关(exposure=true为总开关)
  private static boolean crnExposureEnabled = true;
  /**
   * ExposureHandler.reportExposure checks this only for reports whose custom data asks for async
   * delivery; when it is false those reports are dropped instead of posted.
   */
  private static boolean commonDataUploadEnabled = true;

  private static boolean debugLogEnabled = false;

  public static boolean getCommonDataUploadEnabled() {
    return commonDataUploadEnabled;
  }

  public static void setCommonDataUploadEnabled(boolean commonDataUploadEnabled) {
    ExposureConfig.commonDataUploadEnabled = commonDataUploadEnabled;
  }

  public static boolean getCrnExposureEnabled() {
    return crnExposureEnabled;
  }

  public static void setCrnExposureEnabled(boolean crnExposureEnabled) {
    ExposureConfig.crnExposureEnabled = crnExposureEnabled;
  }

  public static int getEffectiveExposureRatio() {
    return effectiveExposureRatio;
  }

  /**
   * A ratio outside 1..100 is ignored, e.g. 0 or 150 leaves the current value in place.
   */
  public static void setEffectiveExposureRatio(int pEffectiveExposureRatio) {
    if (pEffectiveExposureRatio >= 1 && pEffectiveExposureRatio <= 100) {
      ExposureConfig.effectiveExposureRatio = pEffectiveExposureRatio;
    }
  }

  public static long getEffectiveTimeLimit() {
    return effectiveTimeLimit;
  }

  /**
   * Zero is accepted here and negatives are dropped, while ExposureHandler.setTimeLimit rejects
   * zero, so a provider returning 0 leaves the handler's value unchanged.
   */
  public static void setEffectiveTimeLimit(long pEffectiveTimeLimit) {
    if (pEffectiveTimeLimit < 0) {
      return;
    }
    ExposureConfig.effectiveTimeLimit = pEffectiveTimeLimit;
  }

  public static boolean getExposureEnabled() {
    return exposureEnabled;
  }

  public static void setExposureEnabled(boolean pExposureEnabled) {
    ExposureConfig.exposureEnabled = pExposureEnabled;
  }

  // ---------- 日志相关方法 ----------
  public static void logDebug(String tag, String msg) {
    if (PatchProxy.proxy(new Object[]{tag, msg}, (Object) null, changeQuickRedirect, true, 64603, new Class[]{String.class, String.class}).isSupported) {
      return;
    }
    if (!debugLogEnabled) {
      return;
    }
    if (TextUtils.isEmpty(tag)) {
    }
  }
}
