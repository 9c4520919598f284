/*
 * Standard error panel that inflates its tips layout and labels the reload button with the
 * localized reload text. Button taps go to the base class callback. The tip text view is looked up
 * on the first showTextWithStatus and cached for later calls.
 */
package ctrip.base.ui.videoplayer.player.view.errorreload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.base.ui.videoplayer.language.CTVideoPlayerLanguageData;
import ctrip.base.ui.videoplayer.language.CTVideoPlayerLanguageManager;

public class CTVideoPlayerViewErrorReloadView extends CTVideoPlayerViewErrorReloadBaseView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first showTextWithStatus, because onViewInflate does not look it up.
     */
    private TextView mReloadTipsTv;
    private TextView mReloadBtn;

    public CTVideoPlayerViewErrorReloadView(@NonNull Context context) {
        super(context);
    }

    public CTVideoPlayerViewErrorReloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTVideoPlayerViewErrorReloadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_videoplayer_error_reload_tips;
    }

    /**
     * Called from the base constructor before this class's field initializers run; these fields
     * have none, so the button reference set here is kept.
     */
    @Override
    public void onViewInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60509, new Class[0]).isSupported) {
            return;
        }
        // The id must exist in the layout from getLayoutId; otherwise findViewById returns null
        // and the next line throws.
        mReloadBtn = (TextView) findViewById(R.ViewIds.videoplayer_error_reload_btn);
        mReloadBtn.setText(CTVideoPlayerLanguageManager.getLanguageText(CTVideoPlayerLanguageData.getButtonReloadData()));
        mReloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, this refers to the listener, not to the panel.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 60511, new Class[]{View.class}).isSupported) {
                    return;
                }
                // In this variant only the button gets a click listener.
                callbackWhenReloadBtnClick();
            }
        });
    }

    @Override
    public void showTextWithStatus(ErrorReloadStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 60510, new Class[]{ErrorReloadStatus.class}).isSupported) {
            return;
        }
        // Caching after the first lookup lets repeated status updates skip findViewById.
        if(mReloadTipsTv == null){
            mReloadTipsTv = (TextView) findViewById(R.ViewIds.videoplayer_error_reload_tips_tv);
        }
        mReloadTipsTv.setText(getTextWithStatus(status));
    }
}
