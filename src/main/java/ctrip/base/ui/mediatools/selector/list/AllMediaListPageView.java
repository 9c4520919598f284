/*
 * A media selector page that lists every kind of media. It supplies an AllQuery as its data source
 * and reports the ALL group type, while all other behaviour comes from MediaListBasePageView.
 * Every override except getGroupType first offers the call to a Robust redirect. If the redirect
 * reports isSupported, its result is returned instead of running the body.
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
import ctrip.base.ui.mediatools.selector.query.AllQuery;
import ctrip.base.ui.mediatools.selector.query.BaseQuery;

public class AllMediaListPageView extends MediaListBasePageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AllMediaListPageView(Context context, IMessageChannel channel) {
        super(context, channel);
    }

    @NonNull
    public BaseQuery createQuery() {
        // The base page uses this query to fill its list; each call builds a new AllQuery unless a
        // redirect supplies one.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57477, new Class[0]);
        if (patchProxyResult.isSupported)
            return (BaseQuery)patchProxyResult.result;
        return new AllQuery();
    }

    public String getCurrentAlbum() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57479, new Class[0]);
        if (patchProxyResult.isSupported)
            return (String)patchProxyResult.result;
        return super.getCurrentAlbum();
    }

    public int getCurrentMediaCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57478, new Class[0]);
        if (patchProxyResult.isSupported)
            return ((Integer)patchProxyResult.result).intValue();
        return super.getCurrentMediaCount();
    }

    @NonNull
    public CTMediaSelectorGroupType getGroupType() {
        // This override has no redirect check, so it returns ALL in every case.
        return CTMediaSelectorGroupType.ALL;
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[] { configuration }, this, changeQuickRedirect, false, 57480, new Class[] { Configuration.class }).isSupported)
            return;
        // Passes the configuration straight to the base page when no redirect handles the call.
        super.onConfigurationChanged(configuration);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { event }, this, changeQuickRedirect, false, 57486, new Class[] { MotionEvent.class });
        if (patchProxyResult.isSupported)
            return ((Boolean)patchProxyResult.result).booleanValue();
        // Returning the base result keeps the base page's touch interception rules; a redirect may
        // return its own boolean instead.
        return super.onInterceptTouchEvent(event);
    }

    public void onItemClick(int position, CTMediaSelectorMediaInfo mediaInfo) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(position), mediaInfo }, this, changeQuickRedirect, false, 57482, new Class[] { int.class, CTMediaSelectorMediaInfo.class }).isSupported)
            return;
        super.onItemClick(position, mediaInfo);
    }

    public void onPageIDLE() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57484, new Class[0]).isSupported)
            return;
        super.onPageIDLE();
    }

    public void onPageSelectedChange(boolean selected) {
        // The boolean is boxed as a Byte of 1 or 0 in the redirect's argument array, alongside
        // boolean.class in the signature array.
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(selected ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 57485, new Class[] { boolean.class }).isSupported)
            return;
        super.onPageSelectedChange(selected);
    }

    public void onScrollToLoadNexPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57481, new Class[0]).isSupported)
            return;
        // Paging is left to the base page, which loads the next page through the query from
        // createQuery.
        super.onScrollToLoadNexPage();
    }

    public void setListContentMarginBottom(int marginBottom) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(marginBottom) }, this, changeQuickRedirect, false, 57483, new Class[] { int.class }).isSupported)
            return;
        super.setListContentMarginBottom(marginBottom);
    }
}
