/*
 * Base for a centered loading indicator whose layout is inflated when first needed, not at
 * construction. showLoading inflates the layout and makes the frame visible, and dismissLoading
 * only hides it. showLoadingText inflates the layout and fills in the localized loading tip, but
 * it does not change visibility by itself.
 */
package ctrip.base.ui.videoplayer.player.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.base.ui.videoplayer.language.CTVideoPlayerLanguageData;
import ctrip.base.ui.videoplayer.language.CTVideoPlayerLanguageManager;

public abstract class CTVideoPlayerLoadingBaseView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CTVideoPlayerLoadingBaseView(@NonNull Context context) {
        super(context);
    }

    public CTVideoPlayerLoadingBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTVideoPlayerLoadingBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until the first checkCreateView. Because inflate with attachToRoot true returns the
     * root, this holds the frame itself and doubles as the already-inflated flag.
     */
    private View mRootView;

    public abstract int getLayoutId();

    // inflates the layout lazily, only once
    public void checkCreateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60521, new Class[0]).isSupported) {
            return;
        }
        // This guard stops repeated show calls from adding the layout's children to the frame a
        // second time.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60518, new Class[0]).isSupported) {
            return;
        }
        checkCreateView();
        this.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60519, new Class[0]).isSupported) {
            return;
        }
        // Does not inflate, so hiding before any show just sets GONE on an empty frame.
        this.setVisibility(GONE);
    }

    public void showLoadingText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60520, new Class[0]).isSupported) {
            return;
        }
        checkCreateView();

        // Searching mRootView is the same as searching this frame, since both refer to one object.
        TextView tv = (TextView) mRootView.findViewById(R.ViewIds.videoplayer_center_loading_txt);
        // The null check lets a subclass layout leave out the text view; the call then only
        // ensures inflation.
        if (tv != null) {
            String text = CTVideoPlayerLanguageManager.getLanguageText(CTVideoPlayerLanguageData.getLoadingTipsData());
            tv.setText(text);
        }
    }
}
