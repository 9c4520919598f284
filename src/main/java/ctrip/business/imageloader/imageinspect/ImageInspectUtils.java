/*
 * Compares each image shown in an ImageView with the view's measured size and reports images whose
 * pixel area is far larger or smaller than the view's. The static initializer loads the settings
 * and two policy objects once, and every call shares them. inspectImage reads the sizes, waiting
 * for a pre-draw pass when the view is not yet measured, and hands the area ratio to handleRatio.
 * When the ratio is out of bounds, sendInspectUbt logs metrics only if every policy accepts, and
 * showBigImageLayer draws a marker over the image either way. isNeedToLogCRNCheckData runs the
 * same policy gate without a view.
 */
package ctrip.business.imageloader.imageinspect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.business.imageloader.AbnormalImageCheck;
import ctrip.business.imageloader.AbnormalImageType;
import ctrip.business.imageloader.BadImageDrawable;
import ctrip.business.imageloader.util.LogDelegateUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageInspectUtils {
  private static final String TAG = "CtripImageLoader_ImageInspectUtils";
  /**
   * Null when the config category is missing, has no content or fails to parse. It is set only in
   * the static initializer.
   */
  private static ImageInspectConfigModel configModel;
  /**
   * Filled only when the parsed config is enabled at class load. A single policy returning false
   * from check stops a report.
   */
  private static final List<ImageInspectUbtPolicy> imageInspectUbtPolicyList = new ArrayList<>();
  public static ChangeQuickRedirect changeQuickRedirect;
  // ignore this size
  private static final int MIN_VIEW_SIZE_IGNORE = 1;

  static {
    // Any exception while reading or parsing is logged and swallowed. This leaves configModel null
    // or the policy list empty, so inspection stays off instead of class loading failing.
    try {
      CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("ImageInspect");
      if(model != null && model.configContent != null){
        configModel = JsonUtils.parse(model.configContent, ImageInspectConfigModel.class);
        if(checkConfig()){
          imageInspectUbtPolicyList.add(new SmallPixelPolicy(configModel));
          imageInspectUbtPolicyList.add(new RepeatPolicy(configModel));
        }
      }
    }catch (Exception e){
      LogUtil.e(TAG, e);
    }
  }

  /**
   * Fills node from view, then moves up the parents with one new ViewNode per level. It stops at a
   * view with a positive id, when currentDeep reaches maxSearchDeep, or when the parent is not a
   * View. Positive ids are written in hex and others in decimal. Example: an ImageView with id -1
   * inside a layout with id 255 gives the chain ImageView("-1") then layout("ff"), and the walk
   * stops at the layout.
   */
  private static void findParentViewInfo(View view, ImageInspectBean.ViewNode node, int maxSearchDeep, int currentDeep) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, node, maxSearchDeep, currentDeep, }, null, changeQuickRedirect, true, 61696, new Class[]{View.class, ImageInspectBean.ViewNode.class, Integer.TYPE, Integer.TYPE});
    if (proxyResult.isSupported) return;
    if (view == null) return;
    int id = view.getId();
    node.setViewId(id > 0 ? (Integer.toHexString(id)) : (id + ""));
    node.setViewType(view.getClass().getSimpleName());

    if (id > 0 || currentDeep >= maxSearchDeep) {
      return;
    }
    ViewParent parent = view.getParent();
    if (parent instanceof View) {
      ImageInspectBean.ViewNode pNode = new ImageInspectBean.ViewNode();
      node.setParent(pNode);
      findParentViewInfo((View) parent, pNode, maxSearchDeep, currentDeep + 1);
    }
  }

  private static ImageInspectBean.ViewNode flowView(ImageView targetView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{targetView}, null, changeQuickRedirect, true, 61695, new Class[]{ImageView.class});
    if (proxyResult.isSupported) return (ImageInspectBean.ViewNode) proxyResult.result;
    if (targetView == null) return null;
    ImageInspectBean.ViewNode viewNode = new ImageInspectBean.ViewNode();
    // With a limit of 15 starting at depth 0, at most 16 nodes are recorded: the image view and 15
    // ancestors.
    findParentViewInfo(targetView, viewNode, 15, 0);
    return viewNode;
  }

  private static void handleRatio(ImageView targetView, String url, DraweeHolder draweeHolder, float realRatio,
                        final double imageInspectConfigRatio, final double imageInspectConfigMinRatio,
                        String fromPageId, final int imageWidth, final int imageHeight, final int viewWidth, final int viewHeight){
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]
            { targetView, url, draweeHolder, new Float(realRatio), new Double(imageInspectConfigRatio), new Double(imageInspectConfigMinRatio), fromPageId, new Integer(imageWidth), new Integer(imageHeight), new Integer(viewWidth), new Integer(viewHeight) }, null, changeQuickRedirect, true, 61691, new Class[]{ ImageView.class, String.class, DraweeHolder.class, Float.TYPE, Double.TYPE, Double.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE });
    if(proxyResult.isSupported) return;
    // realRatio is image area divided by view area. With the default bounds of 3.0 and 0.3, a
    // 1200x900 image in a 300x300 view gives 12 and a 100x100 image in a 400x400 view gives
    // 0.0625, and both are reported. A ratio exactly on a bound is not reported. The marker is
    // drawn even when a policy rejects the report.
    if (realRatio > imageInspectConfigRatio || realRatio < imageInspectConfigMinRatio) {
      LogUtil.d(TAG, "1>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
      LogUtil.d(TAG, "from>"+ fromPageId + "url> " + url + " imageInspectConfig configRation> " + imageInspectConfigRatio);
      LogUtil.d(TAG, "inspectImage image: w > " + imageWidth + " h >" + imageHeight + " targetView: w > " + viewWidth + " h >" + viewHeight + " realRatio > " + realRatio);
      LogUtil.d(TAG, "Biggggggggggg!!!!!!");

      // ubt
      sendInspectUbt(url, realRatio, fromPageId, imageWidth, imageHeight, viewWidth, viewHeight, flowView(targetView), 0);

      // bad mark
      showBigImageLayer(imageWidth, imageHeight, viewWidth, viewHeight, realRatio, draweeHolder, targetView);
    }
  }

  /**
   * imageInfo, imageRequest and targetView must be non-null. The bounds and the page id are read
   * once here, and the deferred listener captures them.
   */
  public static void inspectImage(ImageInfo imageInfo, ImageRequest imageRequest, final ImageView targetView, final String url, final DraweeHolder draweeHolder) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ imageInfo, imageRequest, targetView, url, draweeHolder }, null, changeQuickRedirect, true, 61690, new Class[]{ImageInfo.class, ImageRequest.class, ImageView.class, String.class, DraweeHolder.class});
    if(proxyResult.isSupported) return;
    if (!checkConfig()) return;
    final double imageInspectConfigRatio = configModel.getRatio();
    final double imageInspectConfigMinRatio = configModel.getMinRatio();
    Map<String, String> ubtData = imageRequest.getUbtData();
    // Falls back to an empty page id when the request has no ubt data or lacks the
    // "_ubt_start_pageid" key.
    final String fromPageId = ubtData != null && ubtData.containsKey("_ubt_start_pageid") ? ubtData.get("_ubt_start_pageid") : "";

    final int imageWidth = imageInfo.getWidth();
    final int imageHeight = imageInfo.getHeight();
    final int viewWidth = targetView.getWidth();
    final int viewHeight = targetView.getHeight();
    // A width or height of 0 or 1 is treated as not yet laid out, so the check waits for the view
    // to be measured instead of using that size.
    if (viewWidth <= MIN_VIEW_SIZE_IGNORE || viewHeight <= MIN_VIEW_SIZE_IGNORE) {
      // view not measured yet, wait for the first draw
      targetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        // Runs before each frame until both sides are above 1. Every path returns true so drawing
        // continues. After its single check the listener removes itself, so later frames are not
        // inspected.
        @Override public boolean onPreDraw() {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect, false, 61698, new Class[]{ });
          if(proxyResult.isSupported) return (boolean)proxyResult.result;
          final int viewWidth = targetView.getWidth();
          final int viewHeight = targetView.getHeight();
          float realRatio = viewWidth * viewHeight;
          if (viewWidth <= MIN_VIEW_SIZE_IGNORE || viewHeight <= MIN_VIEW_SIZE_IGNORE || realRatio <= 0) {
            return true;
          }
          realRatio = imageWidth * imageHeight / realRatio;
          handleRatio(targetView, url, draweeHolder, realRatio, imageInspectConfigRatio, imageInspectConfigMinRatio, fromPageId, imageWidth, imageHeight, viewWidth, viewHeight);
          targetView.getViewTreeObserver().removeOnPreDrawListener(this);
          return true;
        }
      });
    }else{
      // The cast makes the division floating point, so a 500x500 image in a 1000x1000 view gives
      // 0.25 rather than 0.
      float realRatio = imageWidth * imageHeight / (float) (viewWidth * viewHeight);
      handleRatio(targetView, url, draweeHolder, realRatio, imageInspectConfigRatio, imageInspectConfigMinRatio, fromPageId, imageWidth, imageHeight, viewWidth, viewHeight);
    }
  }

  //only suitable for crn
  public static boolean isNeedToLogCRNCheckData(String url, float ratio, String pageid, int imageWidth, int imageHeight, int viewWidth, int viewHeight){
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, ratio, pageid, imageWidth, imageHeight, viewWidth, viewHeight, }, null, changeQuickRedirect, true, 61694, new Class[]{String.class, Float.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
    if(proxyResult.isSupported) return (boolean)proxyResult.result;
    if (!checkConfig()) return false;
    // Returns false at the first policy that rejects, and later policies are not consulted.
    // Returns true only when every registered policy accepts. This bean has no view chain.
    ImageInspectBean refBean = new ImageInspectBean(url, ratio, pageid, imageWidth, imageHeight, viewWidth, viewHeight);
    for (ImageInspectUbtPolicy policy : imageInspectUbtPolicyList) {
      boolean checkRes = policy.check(refBean);
      if (!checkRes) {
        LogUtil.d(TAG, "crn check false>>>>>>>>>>>>>>>" + policy.getClass().getSimpleName());
        LogUtil.d(TAG, "crn check false>" + refBean);
        LogUtil.d(TAG, "crn check false>" + configModel);
        return false;
      }
    }
    return true;
  }

  private static void sendInspectUbt(String url, float ratio, String pageid, int imageWidth, int imageHeight, int viewWidth, int viewHeight, ImageInspectBean.ViewNode viewTree, int inspectWhere) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, ratio, pageid, imageWidth, imageHeight, viewWidth, viewHeight, viewTree, inspectWhere, }, null, changeQuickRedirect, true, 61693, new Class[]{ String.class, Float.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageInspectBean.ViewNode.class, Integer.TYPE });
    if (proxyResult.isSupported) return;
    ImageInspectBean inspectBean = new ImageInspectBean(url, ratio, pageid, imageWidth, imageHeight, viewWidth, viewHeight, viewTree);
    inspectBean.setInspectWhere(inspectWhere);
    for (ImageInspectUbtPolicy policy : imageInspectUbtPolicyList) {
      boolean checkRes = policy.check(inspectBean);
      if (!checkRes) {
        LogUtil.d(TAG, "check false>>>>>>>>>>>>>>>" + policy.getClass().getSimpleName());
        LogUtil.d(TAG, "check false>" + inspectBean);
        LogUtil.d(TAG, "check false>" + configModel);
        return;
      }
    }

    // The suffix test runs on the raw URL text and is case-sensitive. A matching URL gets only the
    // gif metric, while any other URL gets the v2 metric plus an abnormal-image entry.
    if (url.endsWith("gif")) {
      UBTLogUtil.logMetric("o_image_inspect_gif", inspectBean.getRatio(), inspectBean.formatMap());
    } else {
      UBTLogUtil.logMetric("o_image_inspect_v2", inspectBean.getRatio(), inspectBean.formatMap());
      // The small-or-big type uses the unrounded ratio, while the metric value is the bean's
      // two-decimal ratio. So 0.996 is logged as 1.0 but still classed as small.
      AbnormalImageCheck.getInstance().logAbnormalImage(ratio < 1 ? AbnormalImageType.small : AbnormalImageType.big, url, inspectBean.formatMap());
    }
  }

  private static void showBigImageLayer(int imageWidth, int imageHeight,
                                        int viewWidth, int viewHeight,
                                        float ratio,
                                        DraweeHolder draweeHolder, final ImageView targetView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ new Integer(imageWidth), new Integer(imageHeight), new Integer(viewWidth), new Integer(viewHeight), new Float(ratio), draweeHolder, targetView }, null, changeQuickRedirect, true, 61692, new Class[]{ Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE, DraweeHolder.class, ImageView.class });
    if (proxyResult.isSupported) return;
    // No marker is drawn in that release package. Elsewhere the "imageInspect" flag in the
    // "ConfigSetting" preferences can turn the marker off; it is shown when the flag is absent.
    if (ctrip.android.basebusiness.env.Package.isMCDReleasePackage()) return;

    SharedPreferences sharedPreferences = FoundationContextHolder.getApplication().getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE);
    boolean shouldashow = sharedPreferences.getBoolean("imageInspect", true);

    if (!shouldashow) return;

    if (viewHeight <= 0 || viewWidth <= 0) {
      LogDelegateUtil.d(TAG, "view size illegal w>"+viewWidth + " h >" + viewHeight);
      return;
    };

    DraweeHierarchy hierarchy = draweeHolder.getHierarchy();
    // A GenericDraweeHierarchy takes the marker as its overlay. Otherwise the holder's top-level
    // drawable and the marker are combined in a LayerDrawable, whose later layer draws on top, and
    // that is set directly on the ImageView.
    if (hierarchy instanceof GenericDraweeHierarchy) {
      ((GenericDraweeHierarchy) hierarchy).setOverlayImage(new BadImageDrawable(viewWidth, viewHeight, imageWidth, imageHeight, ratio));
    } else {
      Drawable[] array = {draweeHolder.getTopLevelDrawable(), new BadImageDrawable(viewWidth, viewHeight, imageWidth, imageHeight, ratio)};
      targetView.setImageDrawable(new LayerDrawable(array));
    }
  }

  /**
   * whether the mobile config is loaded and enabled
   */
  private static boolean checkConfig() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 61689, new Class[0]);
    if (proxyResult.isSupported) return (boolean) proxyResult.result;
    // Both public entry points call this first, and it is true only when the config parsed and its
    // enable flag is set.
    return configModel != null && configModel.isEnable();
  }
}
