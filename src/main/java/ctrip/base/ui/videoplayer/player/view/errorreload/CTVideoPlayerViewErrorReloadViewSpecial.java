/*
 * Alternate error panel with its own layout and view ids. It behaves like the standard panel,
 * except that a tap anywhere on the panel also asks the callback to reload. The tip text view is
 * found on the first showTextWithStatus and cached.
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

public class CTVideoPlayerViewErrorReloadViewSpecial extends CTVideoPlayerViewErrorReloadBaseView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mReloadTipsTv;
    private TextView mReloadBtn;

    public CTVideoPlayerViewErrorReloadViewSpecial(@NonNull Context context) {
        super(context);
    }

    public CTVideoPlayerViewErrorReloadViewSpecial(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTVideoPlayerViewErrorReloadViewSpecial(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_videoplayer_error_reload_tips_u;
    }

    /**
     * Runs inside the base constructor, ahead of this class's field initializers; the fields have
     * none, so the references assigned here survive.
     */
    @Override
    public void onViewInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60512, new Class[0]).isSupported) {
            return;
        }
        // These ids belong to the alternate layout; if the layout lacks this id, findViewById
        // returns null and setText throws.
        mReloadBtn = (TextView) findViewById(R.ViewIds.videoplayer_error_reload_btn_u);
        mReloadBtn.setText(CTVideoPlayerLanguageManager.getLanguageText(CTVideoPlayerLanguageData.getButtonReloadData()));
        mReloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 60514, new Class[]{View.class}).isSupported) {
                    return;
                }
                callbackWhenReloadBtnClick();
            }
        });
        // the whole view also triggers a reload
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here this is the anonymous listener rather than the panel.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 60515, new Class[]{View.class}).isSupported) {
                    return;
                }
                callbackWhenReloadBtnClick();
            }
        });
    }

    @Override
    public void showTextWithStatus(ErrorReloadStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 60513, new Class[]{ErrorReloadStatus.class}).isSupported) {
            return;
        }
        // Looked up once and kept, so later status changes reuse the same text view.
        if(mReloadTipsTv == null){
            mReloadTipsTv = (TextView) findViewById(R.ViewIds.videoplayer_error_reload_tips_tv_u);
        }
        mReloadTipsTv.setText(getTextWithStatus(status));
    }
}
