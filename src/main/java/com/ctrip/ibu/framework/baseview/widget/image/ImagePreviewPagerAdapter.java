/*
 * Serves image preview pages to a pager from views built up front, one per image entry, all
 * sharing the multi-touch listener. The views list sets the page count, and each page request
 * loads the image entry of the same index into its stored view.
 */
package com.ctrip.ibu.framework.baseview.widget.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.viewpager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<ImagePreviewPagerAdapterItemView> mList;
    private List<IBUImagePreviewActivity.ImageInfo> mImageInfos;
    private PhotoView.OnMultiTouchListener onMultiTouchListener;

    /**
     * Views are made eagerly, so five entries yield five views before any page shows.
     */
    public ImagePreviewPagerAdapter(Context context,
                                    List<IBUImagePreviewActivity.ImageInfo> imageInfos, PhotoView.OnMultiTouchListener onMultiTouchListener) {
        this.context = context;
        mImageInfos = imageInfos;
        mList = new ArrayList<>();
        this.onMultiTouchListener = onMultiTouchListener;
        for (int i = 0; i < imageInfos.size(); i++) {
            mList.add(new ImagePreviewPagerAdapterItemView(context).setOnMultiTouchListener(onMultiTouchListener));
        }
    }

    /**
     * Grows only the views list, by one per passed entry, raising getCount.
     */
    public void appendImageInfos(List<IBUImagePreviewActivity.ImageInfo> imageInfos) {
        for (int i = 0; i < imageInfos.size(); i++) {
            mList.add(new ImagePreviewPagerAdapterItemView(context).setOnMultiTouchListener(onMultiTouchListener));
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public View getView(int position, @Nullable View view, ViewGroup container) {
        ImagePreviewPagerAdapterItemView itemView = mList.get(position);
        itemView.loadData(mImageInfos.get(position).imageUrl);
        return itemView;
    }

}
