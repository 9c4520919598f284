/*
 * Holds one report about an image whose size does not match its view: the image URL, its area
 * ratio to the view rounded to two decimals, the page id, both pixel sizes, an optional chain of
 * view ancestors and an inspectWhere code. ImageInspectUtils builds these beans and passes each
 * one to every inspection policy's check. When all policies accept, formatMap turns the bean into
 * the key-value payload of the metric and abnormal-image logs. ViewNode links a view to its
 * ancestors through parent references.
 */
package ctrip.business.imageloader.imageinspect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * Data about an inspected image whose size ratio to its view is abnormal.
 */
public class ImageInspectBean {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Fixed platform tag with no setter, sent under the "from" key of every formatted map.
   */
  private String from = "Android";
  private String url;
  private float ratio;
  private String pageid;
  private int imageWidth;
  private int imageHeight;
  private int viewWidth;
  private int viewHeight;
  private ViewNode viewTree;
  private int inspectWhere;

  public ImageInspectBean(String url, float ratio, String pageid, int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
    this(url, ratio, pageid, imageWidth, imageHeight, viewWidth, viewHeight, null);
  }

  public ImageInspectBean(String url, float ratio, String pageid, int imageWidth, int imageHeight, int viewWidth, int viewHeight, ViewNode viewTree) {
    this.url = url;
    this.ratio = ratio;
    // The ratio is kept rounded half-up to two decimals, so 3.14159 is stored as 3.14 and 0.996 as
    // 1.0. getRatio, formatMap and toString all expose this rounded value.
    BigDecimal bd = new BigDecimal(ratio);
    bd = bd.setScale(2, RoundingMode.HALF_UP);
    this.ratio = bd.floatValue();
    this.pageid = pageid;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
    this.viewTree = viewTree;
  }

  public String getFrom() {
    return from;
  }

  public int getImageHeight() {
    return imageHeight;
  }

  public int getImageWidth() {
    return imageWidth;
  }

  public int getInspectWhere() {
    return inspectWhere;
  }

  public String getPageid() {
    return pageid;
  }

  public int getViewHeight() {
    return viewHeight;
  }

  public int getViewWidth() {
    return viewWidth;
  }

  public float getRatio() {
    return ratio;
  }

  public String getUrl() {
    return url;
  }

  public ViewNode getViewNode() {
    return viewTree;
  }

  /**
   * Builds a new map on each call, using an instance initializer on an anonymous HashMap subclass.
   * A null url, page id or view chain is stored as a null value. The view chain is stored as the
   * ViewNode object itself, not as text.
   */
  public Map<String, Object> formatMap() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61685, new Class[0]);
    if (proxyResult.isSupported) return (Map<String, Object>) proxyResult.result;
    return new HashMap<String, Object>() {{
      put("url", url);
      put("ratio", ratio);
      put("pageid", pageid);
      put("imageWidth", imageWidth);
      put("imageHeight", imageHeight);
      put("viewWidth", viewWidth);
      put("viewHeight", viewHeight);
      put("from", from);
      put("viewTree", viewTree);
      put("inspectWhere", inspectWhere);
    }};
  }

  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61686, new Class[0]);
    if (proxyResult.isSupported) return (String) proxyResult.result;
    return "ImageInspectBean{" +
        "url='" + url + '\'' +
        ", ratio=" + ratio +
        ", pageid='" + pageid + '\'' +
        ", imageWidth=" + imageWidth +
        ", imageHeight=" + imageHeight +
        ", viewWidth=" + viewWidth +
        ", viewHeight=" + viewHeight +
        ", from='" + from + '\'' +
        ", viewTree=" + viewTree +
        '}';
  }

  public void setInspectWhere(int inspectWhere) {
    this.inspectWhere = inspectWhere;
  }

  /**
   * One step of a view's ancestor path: the view's simple class name, its id as text, and the next
   * node upward, or null where the recorded chain ends.
   */
  public static class ViewNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String viewType;
    private String viewId;
    private ViewNode parent;

    public ViewNode getParent() {
      return parent;
    }

    public String getViewId() {
      return viewId;
    }

    public String getViewType() {
      return viewType;
    }

    public void setParent(ViewNode parent) {
      this.parent = parent;
    }

    public void setViewId(String viewId) {
      this.viewId = viewId;
    }

    public void setViewType(String viewType) {
      this.viewType = viewType;
    }

    @Override
    public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61687, new Class[0]);
      if (proxyResult.isSupported) return (String) proxyResult.result;
      // Prints the parent inline, so the text nests one ViewNode{...} per ancestor, up to sixteen
      // when the chain is built by ImageInspectUtils.
      return "ViewNode{" +
          "viewType='" + viewType + '\'' +
          ", viewId='" + viewId + '\'' +
          ", parent=" + parent +
          '}';
    }
  }
}
