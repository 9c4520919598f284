/*
 * Loads the device's media album list and caches it for later callers. queryAlbum answers from the
 * cache unless forced. Otherwise it gives the listener an empty list and starts doQuery. doQuery
 * reads albums on a background thread, puts the combined entries from getTopAlbum in front, and
 * stores the result on the UI thread. The cache is written only on the UI thread and only with a
 * non-empty list.
 */
package ctrip.base.ui.mediatools.selector.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.mediatools.selector.listener.OnAlbumQueryResultListener;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;
import ctrip.base.ui.mediatools.selector.query.AlbumQuery;
import ctrip.base.ui.mediatools.selector.query.CountQuery;
import ctrip.base.ui.mediatools.selector.util.CTMediaSelectorPermissionsUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumQueryManager {
    static final String ALL_VIDEO_NAME = "视频";
    public static final String ALL_NAME = "全部";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a query returns albums; never replaced by an empty list, so an empty scan keeps
     * the earlier value.
     */
    private List<CTMediaSelectorAlbumInfo> mAlbumInfoList;

    private void doQuery() {
        // Without media picker permissions nothing is queried and the cache stays as it was. Each
        // method first offers the call to a Robust redirect and skips its body when that reports
        // isSupported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57472, new Class[0]).isSupported || !CTMediaSelectorPermissionsUtil.hasMediaPickerPermissions())
            return;
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57475, new Class[0]).isSupported)
                    return;
                final List<CTMediaSelectorAlbumInfo> list = AlbumQuery.query();
                // The top entries are added only when the scan found albums, so an empty scan
                // yields no combined entries either.
                if (list != null && list.size() > 0)
                    list.addAll(0, getTopAlbum());
                ThreadUtils.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57476, new Class[0]).isSupported)
                            return;
                        // Checked again because this assignment is the only place the list is
                        // published; an empty result must not wipe a cached one.
                        if (list != null && list.size() > 0)
                            AlbumQueryManager.this.mAlbumInfoList = list;
                    }
                });
            }
        });
    }

    private static List<CTMediaSelectorAlbumInfo> getTopAlbum() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 57473, new Class[0]);
        if (patchProxyResult.isSupported)
            return (List<CTMediaSelectorAlbumInfo>)patchProxyResult.result;
        ArrayList<CTMediaSelectorAlbumInfo> arrayList = new ArrayList();
        CountQuery.CountQueryResult countQueryResult = CountQuery.queryAllCount();
        // Example: 120 items of which 8 are videos gives two entries: the whole-library one with a
        // null id first, then the video one. With 0 videos only the first is returned.
        if (countQueryResult.count > 0) {
            CTMediaSelectorAlbumInfo albumInfo = new CTMediaSelectorAlbumInfo();
            albumInfo.setId(null);
            albumInfo.setCount(countQueryResult.count);
            albumInfo.setCoverPath(countQueryResult.coverPath);
            albumInfo.setName(ALL_NAME);
            arrayList.add(albumInfo);
        }
        countQueryResult = CountQuery.queryAllVideoCount();
        if (countQueryResult.count > 0) {
            CTMediaSelectorAlbumInfo ctMediaSelectorAlbumInfo = new CTMediaSelectorAlbumInfo();
            ctMediaSelectorAlbumInfo.setId("all_video_album_id");
            ctMediaSelectorAlbumInfo.setCount(countQueryResult.count);
            ctMediaSelectorAlbumInfo.setCoverPath(countQueryResult.coverPath);
            ctMediaSelectorAlbumInfo.setName(ALL_VIDEO_NAME);
            arrayList.add(ctMediaSelectorAlbumInfo);
        }
        return (List)arrayList;
    }

    void queryAlbum(boolean forceQuery, OnAlbumQueryResultListener listener) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(forceQuery ? (byte) 1 : (byte) 0), listener }, this, changeQuickRedirect, false, 57471, new Class[] { boolean.class, OnAlbumQueryResultListener.class }).isSupported)
            return;
        // A non-forced call with a cached, non-empty list answers at once and starts no scan.
        if (!forceQuery) {
            if (this.mAlbumInfoList != null && !this.mAlbumInfoList.isEmpty()) {
                if (listener != null)
                    listener.onAlbumQueryResult(this.mAlbumInfoList);
                return;
            }
        }
        // The listener gets a fresh empty list, not the scan result. The scanned albums only reach
        // mAlbumInfoList, so a later non-forced call returns them. A null listener still triggers
        // the scan.
        if (listener != null)
            listener.onAlbumQueryResult(new ArrayList());
        doQuery();
    }
}
