/*
 * Supplies the image-only page of the media selector list. The page builds on
 * MediaListBasePageView and uses ImageQuery as its query and IMAGE as its group type. Each
 * overridden method first offers the call to PatchProxy with its arguments. If the returned result
 * is marked supported, the method returns that result or returns early; otherwise it falls through
 * to the superclass behaviour.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorGroupType;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.query.BaseQuery;
import ctrip.base.ui.mediatools.selector.query.ImageQuery;

public class ImageListPageView extends MediaListBasePageView {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageListPageView(Context context, IMessageChannel messageChannel) {
        super(context, messageChannel);
    }

    @NonNull
    @Override
    public BaseQuery createQuery() {
        // Unless a patch result is supported, each call builds a new ImageQuery rather than
        // reusing one.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57537, new Class[0]);
        return proxyResult.isSupported ? (BaseQuery) proxyResult.result : new ImageQuery();
    }

    @Override
    public int getCurrentMediaCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57538, new Class[0]);
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : super.getCurrentMediaCount();
    }

    @Override
    public String getCurrentAlbum() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57539, new Class[0]);
        return proxyResult.isSupported ? (String) proxyResult.result : super.getCurrentAlbum();
    }

    @NonNull
    @Override
    public CTMediaSelectorGroupType getGroupType() {
        // No PatchProxy check here, so the group type is fixed at IMAGE.
        return CTMediaSelectorGroupType.IMAGE;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 57540, new Class[]{Configuration.class}).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onScrollToLoadNexPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57541, new Class[0]).isSupported) {
            return;
        }
        super.onScrollToLoadNexPage();
    }

    @Override
    public void onItemClick(int position, CTMediaSelectorMediaInfo mediaInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), mediaInfo}, this, changeQuickRedirect, false, 57542, new Class[]{Integer.TYPE, CTMediaSelectorMediaInfo.class}).isSupported) {
            return;
        }
        super.onItemClick(position, mediaInfo);
    }

    @Override
    public void setListContentMarginBottom(int marginBottom) {
        if (PatchProxy.proxy(new Object[]{new Integer(marginBottom)}, this, changeQuickRedirect, false, 57543, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        super.setListContentMarginBottom(marginBottom);
    }

    @Override
    public void onPageIDLE() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57544, new Class[0]).isSupported) {
            return;
        }
        super.onPageIDLE();
    }

    @Override
    public void onPageSelectedChange(boolean selected) {
        // The boolean is boxed as a Byte of 1 or 0, while the declared parameter type stays
        // Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 57545, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        super.onPageSelectedChange(selected);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // A supported patch result must be a Boolean; it is unboxed and returned in place of the
        // superclass decision.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 57546, new Class[]{MotionEvent.class});
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : super.onInterceptTouchEvent(motionEvent);
    }
}
