/*
 * Supplies the pages of one category pager. Each position maps to a category title, and its page
 * is a GalleryViewPagerItemView built from that title's ImageCategory, the shared config and the
 * click callback. Built views are cached by position and reattached instead of rebuilt;
 * destroyItem only detaches them from the container.
 */
package com.ctrip.basecomponents.gallery;

import android.view.View;
import android.view.ViewGroup;

import com.ctrip.basecomponents.gallery.model.CustomViewConfig;
import com.ctrip.basecomponents.gallery.model.ImageCategory;
import com.ctrip.basecomponents.widget.viewpager.BaseCompPagerAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GalleryPagerAdapter extends BaseCompPagerAdapter {

    private Map<String, ImageCategory> mMapData;
    private List<String> mAtitles;

    /**
     * Keeps a page's view and data after destroyItem detaches it; clearCache forces the next
     * instantiation to rebuild.
     */
    private Map<Integer, GalleryViewPagerItemView> cacheView = new LinkedHashMap<>();
    private CustomViewConfig setInfo;
    private GalleryListActivity.ImageItemCallBack imageItemCallBack;

    public GalleryPagerAdapter(List<String> atitles, Map<String, ImageCategory> mapData, CustomViewConfig info, GalleryListActivity.ImageItemCallBack imageItemCallBack) {
        this.setInfo = info;
        this.mAtitles = atitles;
        this.mMapData = mapData;
        this.imageItemCallBack = imageItemCallBack;
    }

    /**
     * Rebuilds happen only for positions instantiated after this call.
     */
    public void clearCache() {
        if (cacheView != null) {
            cacheView.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 移除不再显示的页面
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (this.mAtitles != null) {
            return this.mAtitles.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GalleryViewPagerItemView wvCache = null;
        if (cacheView != null && cacheView.get(position) != null) {
            wvCache = cacheView.get(position);
        } else {
            String title = this.mAtitles.get(position);
            // A page is flagged as default when its title equals the config title.
            Boolean isDefault = title != null && title.equals(this.setInfo.getTitle());
            wvCache = new GalleryViewPagerItemView(container.getContext(), this.setInfo, isDefault, imageItemCallBack);
            wvCache.setData(this.mMapData.get(title));
            cacheView.put(position, wvCache);
        }
        // The same cached view is reattached at full size each time its position is shown.
        container.addView(wvCache, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return wvCache;
    }

    @Override
    public int getItemPosition(Object object) {
        return -1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the match test.
        return view == object;
    }

}
