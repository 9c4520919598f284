/*
 * A camera view for React Native that follows every layout request with a manual measure and
 * layout of itself. Each request posts a Runnable that measures the view with exact specs at its
 * current width and height. The Runnable then lays the view out at unchanged bounds, so its
 * content is placed again while the view keeps its size.
 */
package ctrip.base.ui.mediatools.plugin.crn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.base.ui.mediatools.camera.CTCameraView;

public class CRNCameraView extends CTCameraView {
  /**
   * Every PatchProxy.proxy call in this class receives this field, and the posted Runnable has its
   * own.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public CRNCameraView(@NonNull Context context) {
    super(context);
  }

  public CRNCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CRNCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void requestLayout() {
    // When the proxy reports isSupported, it replaces the whole method.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57426, new Class[0]).isSupported) {
      return;
    }
    super.requestLayout();
    // This is called after super. Each request queues a further Runnable, so repeated requests in
    // one frame lead to repeated passes.
    postMeasureAndLayout();
  }

  /**
   * 手动调用onLayout
   */
  private void postMeasureAndLayout() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57427, new Class[0]).isSupported) {
      return;
    }
    post(new Runnable() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57428, new Class[0]).isSupported) {
          return;
        }
        // EXACTLY fixes the measured size to the current one. A view that is 300 wide and 200 high
        // is measured as 300 by 200.
        int width = View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY);

        if (width > 0 && height > 0) {
          measure(width, height);
          // The bounds are kept as they are. With left 0, top 100, width 300, height 200 and
          // padding 10, this is layout(0, 100, 300, 300).
          layout(getLeft(), getTop(),
              getLeft() + getWidth(), getTop() + getHeight());
        }
      }
    });
  }
}
