/*
 * Alternate loading indicator that differs from the default only in its layout. The base class
 * inflates that layout lazily on the first showLoading or showLoadingText, so the constructors add
 * no children.
 */
package ctrip.base.ui.videoplayer.player.view.loading;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.train.R;

public class CTVideoPlayerLoadingViewSpecial extends CTVideoPlayerLoadingBaseView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CTVideoPlayerLoadingViewSpecial(@NonNull Context context) {
        super(context);
    }

    public CTVideoPlayerLoadingViewSpecial(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTVideoPlayerLoadingViewSpecial(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout should contain the loading text id if showLoadingText is to fill in the tip;
     * otherwise that call only inflates.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_common_videoplayer_center_loading_u;
    }

}
