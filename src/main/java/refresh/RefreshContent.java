/*
 * Contract for the content wrapped by the refresh layout. It answers whether the content can still
 * scroll in a direction, with an optional ScrollBoundaryHandler. It lets the layout measure,
 * offset, translate and lay out the content, and it is attached to the kernel together with the
 * header and footer views.
 */
package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public interface RefreshContent {


    boolean canScrollTo(int direction);

    void setScrollBoundaryHandler(ScrollBoundaryHandler boundary);
    boolean isContentMoving();
    boolean isScrollable();

    int getSpinnerOffset();

    View getScrollableView();

    View getView();

    ViewGroup.LayoutParams getLayoutParams();

    void measureContent(int w, int h);



    void setOffsets(int first, int second);



    void handleTouchEvent(MotionEvent e);

    void translateContent(int h);

    int getContentHeight();

    void setRefreshEnabled(boolean e);

    void attachLayout(RefreshKernel kernel, View headerView, View footerView);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(RefreshKernel kernel, int start, int end, final int delay);

    void reset();

    void layout(int left, int top, int right, int bottom, boolean footer);
}
