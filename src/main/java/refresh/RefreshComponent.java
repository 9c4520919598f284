/*
 * Contract shared by headers and footers. Besides the refresh listener callbacks, a component
 * reports its spinner style, receives the kernel and its heights on initialization, reacts to
 * start, finish and horizontal drag, and supplies the view the layout hosts.
 */
package refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import listener.RefreshListener;

public interface RefreshComponent extends RefreshListener {


    SpinnerStyle getSpinnerStyle();



    void onStartAnimator(RefreshLayout layout, int headHeight,int extendHeight);

    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX,int offsetMax);

    boolean isSupportHorizontalDrag();

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);


    @NonNull
    View getView();

    void setPrimaryColors(@ColorInt int... colors);
}
