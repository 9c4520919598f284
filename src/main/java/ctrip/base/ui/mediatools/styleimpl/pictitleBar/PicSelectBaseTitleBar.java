/*
 * Abstract base for the picture-selection title bar. It declares the setters a concrete bar must
 * implement, holds the event listener that subclasses call on back, album and next clicks, and
 * declares the channel a bar reads the album theme and view mode from. createTitleBar asks
 * CTMediaToolsExternalApiProvider for the instance, so callers depend only on this type.
 */
package ctrip.base.ui.mediatools.styleimpl.pictitleBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;
import ctrip.business.pic.album.core.AlbumConfig;

public abstract class PicSelectBaseTitleBar extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setTitleBarEventListener is called; subclasses check it before each use.
     */
    protected TitleBarEventListener mListener;

    public interface TitleBarEventListener {
        void onAlbumClick();

        void onBackClick();

        void onNextClick();
    }

    public interface TitleBarInfoChannel {
        AlbumConfig.AlbumTheme getAlbumTheme();

        AlbumConfig.ViewMode getViewMode();
    }

    public PicSelectBaseTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public static PicSelectBaseTitleBar createTitleBar(Context context, TitleBarInfoChannel titleBarInfoChannel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, titleBarInfoChannel}, null, changeQuickRedirect, true, 57832, new Class[]{Context.class, TitleBarInfoChannel.class});
        if (proxyResult.isSupported) {
            return (PicSelectBaseTitleBar) proxyResult.result;
        }
        // Whatever the provider returns is passed back unchanged, null included.
        return CTMediaToolsExternalApiProvider.getPicSelectTitleBar(context, titleBarInfoChannel);
    }

    public abstract void setAlbumArrowStatus(boolean z);

    public abstract void setAlbumName(String str);

    public abstract void setBackBtnShowing(boolean z);

    public abstract void setNextClickable(boolean z);

    public abstract void setNextShowing(boolean z);

    public abstract void setNextText(String str, int i2);

    public void setTitleBarEventListener(TitleBarEventListener titleBarEventListener) {
        this.mListener = titleBarEventListener;
    }

    public PicSelectBaseTitleBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both shorter constructors end here, with null attributes and a default style of 0.
     */
    public PicSelectBaseTitleBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }
}
