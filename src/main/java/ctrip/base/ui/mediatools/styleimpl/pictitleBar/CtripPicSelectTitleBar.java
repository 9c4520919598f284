/*
 * Builds the standard picture-selection title bar from a layout resource: a back button, an album
 * chooser with name text and an arrow, and a next button widget. The constructor stores the info
 * channel before init() runs, because init() calls setNextClickable, which reads the album theme
 * from that channel. Clicks on the three controls go to the listener held in the base class,
 * looked up at click time. The album name's maximum width is recomputed after init and on every
 * size change from the bar, arrow and next widget widths.
 */
package ctrip.base.ui.mediatools.styleimpl.pictitleBar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.base.ui.mediatools.language.MediaToolsLanguageData;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageManager;
import ctrip.base.ui.mediatools.styleimpl.resource.MediaToolsResourceManager;
import ctrip.base.ui.mediatools.util.CTMediaToolsAccessibilityUtil;
import ctrip.business.pic.album.widget.PicSelectNextButtonWidget;
import ctrip.foundation.util.DeviceUtil;

public class CtripPicSelectTitleBar extends PicSelectBaseTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mAlbumArrow;
    private View mAlbumBtn;
    private TextView mAlbumNameTv;
    private View mBackBtn;
    /**
     * Supplies the album theme whenever the next button's clickable state is set; it must be
     * non-null, since init() already uses it.
     */
    private final TitleBarInfoChannel mInfoChannel;
    private PicSelectNextButtonWidget mNextWidget;

    public CtripPicSelectTitleBar(@NonNull Context context, TitleBarInfoChannel titleBarInfoChannel) {
        super(context);
        this.mInfoChannel = titleBarInfoChannel;
        init();
    }

    private void adapterAlbumNameTvWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57818, new Class[0]).isSupported) {
            return;
        }
        // Posting with zero delay runs the work after the current message; widths are 0 before the
        // first layout pass, in which case the getWidth() check skips the update and a later
        // onSizeChanged retries.
        postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57831, new Class[0]).isSupported) {
                    return;
                }
                if (CtripPicSelectTitleBar.this.getWidth() > 0) {
                    // Max width = bar width - arrow width - arrow margins - 2 x (next widget
                    // margins + width) - 20dp. With a 1080 px bar, a 40 px arrow with 10 px
                    // margins, a 200 px next widget with 20 px margins and 20dp = 60 px: 1080 - 40
                    // - 10 - 440 - 60 = 530 px.
                    CtripPicSelectTitleBar.this.mAlbumNameTv.setMaxWidth((((CtripPicSelectTitleBar.this.getWidth() - CtripPicSelectTitleBar.this.mAlbumArrow.getWidth()) - CtripPicSelectTitleBar.this.getMargin(CtripPicSelectTitleBar.this.mAlbumArrow)) - ((CtripPicSelectTitleBar.this.getMargin(CtripPicSelectTitleBar.this.mNextWidget) + CtripPicSelectTitleBar.this.mNextWidget.getWidth()) * 2)) - DeviceUtil.getPixelFromDip(20.0f));
                }
            }
        }, 0L);
    }

    /**
     * Sums the left and right margins; if the layout params are missing or not RelativeLayout
     * params, the exception is swallowed and 0 is returned.
     */
    private int getMargin(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57819, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int i2 = 0;
        try {
            i2 = ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin + ((RelativeLayout.LayoutParams) view.getLayoutParams()).rightMargin;
        } catch (Exception unused) {
        }
        return i2;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57817, new Class[0]).isSupported) {
            return;
        }
        // Attaches the inflated layout to this view, which must come before the findViewById calls
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.common_ctrip_pic_select_titlebar, this, true);
        this.mBackBtn = findViewById(R.id.pic_select_choose_title_back);
        this.mAlbumBtn = findViewById(R.id.pic_select_choose_album);
        this.mAlbumArrow = findViewById(R.id.pic_select_album_arrow);
        this.mAlbumNameTv = (TextView) findViewById(R.id.pic_select_album_name);
        this.mNextWidget = (PicSelectNextButtonWidget) findViewById(R.id.pic_select_image_next_widget);
        // Bar and back icon colours come from the resource manager singleton rather than the
        // layout.
        setBackgroundColor(MediaToolsResourceManager.getInstance().getPicSelectTitleBarColor(getContext()));
        ((ImageView) findViewById(R.id.pic_select_choose_title_back_icon)).setColorFilter(MediaToolsResourceManager.getInstance().getPicSelectBackIconColor(getContext()));
        // Starts with next not clickable and the arrow unrotated.
        setNextClickable(false);
        setAlbumArrowStatus(false);
        CTMediaToolsAccessibilityUtil.setViewContentDescription(this.mBackBtn, MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getBackTextData()));
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(this.mBackBtn);
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(this.mAlbumBtn);
        // Each listener reads mListener at click time, so a listener set after construction is
        // still used, and clicks are ignored while none is set.
        this.mBackBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PicSelectBaseTitleBar.TitleBarEventListener titleBarEventListener;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57828, new Class[]{View.class}).isSupported || (titleBarEventListener = CtripPicSelectTitleBar.this.mListener) == null) {
                    return;
                }
                titleBarEventListener.onBackClick();
            }
        });
        this.mAlbumBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PicSelectBaseTitleBar.TitleBarEventListener titleBarEventListener;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57829, new Class[]{View.class}).isSupported || (titleBarEventListener = CtripPicSelectTitleBar.this.mListener) == null) {
                    return;
                }
                titleBarEventListener.onAlbumClick();
            }
        });
        this.mNextWidget.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PicSelectBaseTitleBar.TitleBarEventListener titleBarEventListener;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57830, new Class[]{View.class}).isSupported || (titleBarEventListener = CtripPicSelectTitleBar.this.mListener) == null) {
                    return;
                }
                titleBarEventListener.onNextClick();
            }
        });
        // First width pass; it only takes effect once the bar has a non-zero width.
        adapterAlbumNameTvWidth();
    }

    @Override // android.view.View
    public void onSizeChanged(int i2, int i3, int i4, int i5) {
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(new Object[]{new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, 57820, new Class[]{cls, cls, cls, cls}).isSupported) {
            return;
        }
        super.onSizeChanged(i2, i3, i4, i5);
        // The max width depends on the bar's current width, so it is recalculated after each
        // resize.
        adapterAlbumNameTvWidth();
    }

    @Override // ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar
    public void setAlbumArrowStatus(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57823, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // True turns the arrow upside down, false restores it.
        this.mAlbumArrow.setRotation(z ? 180.0f : 0.0f);
    }

    @Override // ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar
    public void setAlbumName(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57822, new Class[]{String.class}).isSupported) {
            return;
        }
        this.mAlbumNameTv.setText(str);
        // Keeps the album button's accessibility description in step with the displayed name.
        CTMediaToolsAccessibilityUtil.setViewContentDescription(this.mAlbumBtn, str);
    }

    @Override // ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar
    public void setBackBtnShowing(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57821, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden back button frees its space.
        this.mBackBtn.setVisibility(z ? 0 : 8);
    }

    @Override // ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar
    public void setNextClickable(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57825, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // The theme is read from the channel on every call, so the widget's state follows the
        // current theme.
        this.mNextWidget.setWidgetClickable(this.mInfoChannel.getAlbumTheme(), z);
    }

    @Override // ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar
    public void setNextShowing(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57826, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // 4 is View.INVISIBLE: a hidden next widget keeps its space, which the album name width
        // calculation still subtracts.
        this.mNextWidget.setVisibility(z ? 0 : 4);
    }

    @Override // ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar
    public void setNextText(String str, int i2) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(i2)}, this, changeQuickRedirect, false, 57824, new Class[]{String.class, Integer.TYPE}).isSupported) {
            return;
        }
        // The string and integer pass straight to the widget, which decides how they are shown.
        this.mNextWidget.setShowText(str, i2);
    }
}
