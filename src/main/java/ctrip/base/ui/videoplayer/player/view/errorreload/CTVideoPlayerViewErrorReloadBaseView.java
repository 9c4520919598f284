/*
 * Provides the shared frame of an error panel that offers a reload action. Each constructor
 * inflates the subclass's layout into this frame and then lets the subclass bind its views through
 * onViewInflate. Subclass click handlers call callbackWhenReloadBtnClick, which forwards to the
 * one callback stored by setOnReloadViewEventCallback. Subclasses use getTextWithStatus to choose
 * the localized tip for a status.
 */
package ctrip.base.ui.videoplayer.player.view.errorreload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.videoplayer.language.CTVideoPlayerLanguageData;
import ctrip.base.ui.videoplayer.language.CTVideoPlayerLanguageManager;

public abstract class CTVideoPlayerViewErrorReloadBaseView extends FrameLayout {

    public interface OnReloadViewEventCallback {
        void onReloadBtnClick();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private View mRootView;
    /**
     * Holds a single listener; a later setOnReloadViewEventCallback replaces the earlier one.
     */
    private OnReloadViewEventCallback mCallback;

    public CTVideoPlayerViewErrorReloadBaseView(@NonNull Context context) {
        super(context);
        init();
    }

    public CTVideoPlayerViewErrorReloadBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CTVideoPlayerViewErrorReloadBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public abstract int getLayoutId();
    public abstract void onViewInflate();
    public abstract void showTextWithStatus(ErrorReloadStatus status);

    /**
     * Every constructor runs this, so getLayoutId and onViewInflate execute inside the superclass
     * constructor, before subclass field initializers. Any field that onViewInflate assigns must
     * have no initializer, or the initializer would reset it afterwards.
     */
    private void init() {
        // When the hot-patch proxy reports the call as handled, the original body is skipped; the
        // same guard opens the other methods.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60506, new Class[0]).isSupported) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        onViewInflate();
    }

    public void callbackWhenReloadBtnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60508, new Class[0]).isSupported) {
            return;
        }
        // With no callback set, a reload click is dropped without effect.
        if (mCallback != null) {
            mCallback.onReloadBtnClick();
        }
    }

    public String getTextWithStatus(ErrorReloadStatus status) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 60507, new Class[]{ErrorReloadStatus.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // NO_NET maps to the check-network text and ERROR to the playback-error text; any other
        // status, null included, yields an empty string. Comparing with == means a null status
        // never throws.
        return status == ErrorReloadStatus.NO_NET
                ? CTVideoPlayerLanguageManager.getLanguageText(CTVideoPlayerLanguageData.getCheckNetData())
                : status == ErrorReloadStatus.ERROR
                ? CTVideoPlayerLanguageManager.getLanguageText(CTVideoPlayerLanguageData.getPlayErrorData())
                : "";
    }

    public void setOnReloadViewEventCallback(OnReloadViewEventCallback callback) {
        this.mCallback = callback;
    }
}
