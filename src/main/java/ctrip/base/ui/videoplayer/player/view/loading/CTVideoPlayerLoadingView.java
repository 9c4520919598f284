/*
 * Default loading indicator that only supplies the layout the base class inflates. Nothing is
 * inflated in the constructors; the layout appears on the first showLoading or showLoadingText.
 */
package ctrip.base.ui.videoplayer.player.view.loading;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.train.R;

public class CTVideoPlayerLoadingView extends CTVideoPlayerLoadingBaseView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CTVideoPlayerLoadingView(@NonNull Context context) {
        super(context);
    }

    public CTVideoPlayerLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTVideoPlayerLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read only while inflation is still pending, so it takes effect once per instance.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_common_videoplayer_center_loading;
    }
}
