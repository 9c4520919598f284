/*
 * Holds the inspection settings parsed from the "ImageInspect" mobile config category by
 * ImageInspectUtils: an enable flag, upper and lower bounds for the image-to-view area ratio, and
 * three integer limits. The whole model is handed to the inspection policies. The initializers
 * give a new instance its defaults, and inspection stays off until enable is true.
 */
package ctrip.business.imageloader.imageinspect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.ProguardKeep;

/**
 * config interface of images inspection config file from mobile config
 **/
@ProguardKeep
public class ImageInspectConfigModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Default upper bound: an image whose pixel area is more than three times the view's area is
   * reported.
   */
  private final double IMAGE_INSPECT_DEFAULT_RATIO = 3.0d;
  /**
   * Default lower bound: an image whose pixel area is less than three tenths of the view's area is
   * reported.
   */
  private final double IMAGE_INSPECT_DEFAULT_MIN_RATIO = 0.3d;
  private final int IMAGE_INSPECT_DEFAULT_MIN_WIDTH = 100;
  private final int IMAGE_INSPECT_DEFAULT_MIN_HEIGHT = 100;
  private final int IMAGE_INSPECT_DEFAULT_MAX_CACHE = 1000;
  /**
   * False by default, so checkConfig in ImageInspectUtils rejects a parsed model unless this flag
   * is set to true.
   */
  private boolean enable;
  private double ratio = IMAGE_INSPECT_DEFAULT_RATIO;
  private double minRatio = IMAGE_INSPECT_DEFAULT_MIN_RATIO;
  private int minImageWidth = IMAGE_INSPECT_DEFAULT_MIN_WIDTH;
  private int minImageHeight = IMAGE_INSPECT_DEFAULT_MIN_HEIGHT;
  private int repeatCacheMaxSize = IMAGE_INSPECT_DEFAULT_MAX_CACHE;

  public int getMinImageHeight() {
    return minImageHeight;
  }

  public int getMinImageWidth() {
    return minImageWidth;
  }

  public double getMinRatio() {
    return minRatio;
  }

  public double getRatio() {
    return ratio;
  }

  public int getRepeatCacheMaxSize() {
    return repeatCacheMaxSize;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public void setMinImageHeight(int minImageHeight) {
    this.minImageHeight = minImageHeight;
  }

  public void setMinImageWidth(int minImageWidth) {
    this.minImageWidth = minImageWidth;
  }

  public void setMinRatio(double minRatio) {
    this.minRatio = minRatio;
  }

  public void setRatio(double ratio) {
    this.ratio = ratio;
  }

  public void setRepeatCacheMaxSize(int repeatCacheMaxSize) {
    this.repeatCacheMaxSize = repeatCacheMaxSize;
  }

  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61688, new Class[0]);
    if (proxyResult.isSupported) return (String) proxyResult.result;
    return "ImageInspectConfigModel{" +
        "enable=" + enable +
        ", ratio=" + ratio +
        ", minRatio=" + minRatio +
        ", minImageWidth=" + minImageWidth +
        ", minImageHeight=" + minImageHeight +
        ", repeatCacheMaxSize=" + repeatCacheMaxSize +
        '}';
  }
}
