/*
 * Wraps the media-list selector widget for React Native and adds a manual measure and layout after
 * every layout request. The requestLayout override queues a Runnable that re-measures the view at
 * its current size with exact specs. The Runnable then lays the view out at the same bounds, so
 * its content is placed again without the view being resized.
 */
package ctrip.base.ui.mediatools.plugin.crn;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.base.ui.mediatools.selector.list.CTMediaListSelectorWidget;

public class CRNAssetSelectView extends CTMediaListSelectorWidget {
  /**
   * Every PatchProxy.proxy call in this class receives this field, and the anonymous Runnable
   * carries its own copy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public CRNAssetSelectView(Context context) {
    super(context);
  }


  @Override
  public void requestLayout() {
    // When PatchProxy.proxy reports isSupported, that call handles the method and the body below
    // is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57410,
        new Class[0]).isSupported) {
      return;
    }
    super.requestLayout();
    // This runs after super, so the normal request still goes through. Each call queues one more
    // Runnable, so several requests give several passes.
    postMeasureAndLayout();
  }

  /**
   * 手动调用onLayout
   */
  private void postMeasureAndLayout() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57411,
        new Class[0]).isSupported) {
      return;
    }
    post(new Runnable() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57412,
            new Class[0]).isSupported) {
          return;
        }
        // EXACTLY specs at the current width and height let the pass keep the view's present size
        // instead of letting its content choose one.
        int width = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);

        if (width > 0 && height > 0) {
          measure(width, height);
          layout(getLeft(), getTop(),
              getLeft() + getWidth(), getTop() + getHeight());
        }
      }
    });
  }
}
