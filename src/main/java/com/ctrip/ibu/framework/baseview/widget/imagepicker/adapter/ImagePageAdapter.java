/*
 * Supplies ViewPager pages that each show one ImageItem in a PhotoView, loaded through the
 * ImagePicker's image loader at the screen size measured when the adapter is built.
 * instantiateItem creates a page, adds it to the container and returns the view itself as the page
 * key, which isViewFromObject matches by identity and destroyItem removes. Taps on a photo are
 * passed to the optional PhotoViewClickListener. Because getItemPosition always answers
 * POSITION_NONE, the pager rebuilds every page after notifyDataSetChanged, so a list swapped in
 * with setData shows once the pager is notified.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePageAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Screen size in pixels, read once in the constructor and passed to displayImagePreview as the
     * target size; nothing here updates it later.
     */
    private int screenWidth;
    private int screenHeight;

    private ArrayList<ImageItem> images = new ArrayList<>();

    private Activity mActivity;
    private ImagePicker imagePicker;

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.mActivity = activity;
        // The list is kept by reference, not copied; getCount and instantiateItem read it
        // directly.
        this.images = images;

        DisplayMetrics dm = Utils.getScreenPix(activity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        imagePicker = ImagePicker.get();
    }


    public void setData(ArrayList<ImageItem> images) {
        // Only replaces the list; nothing here tells the pager, so the count and pages change only
        // after the caller notifies it.
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When PatchProxy reports the call as supported, the body is skipped; the same guard opens
        // the other proxied methods, returning the proxy's result where there is one.
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 8137, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}).isSupported) {
            return;
        }

        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8136, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 8135, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }

        // Uses the activity as context and the loader from ImagePicker.get() rather than the
        // imagePicker field; position must lie within images or ArrayList.get throws.
        PhotoView photoView = new PhotoView(mActivity);
        ImageItem item = images.get(position);
        ImagePicker.get().getImageLoader().displayImagePreview(mActivity, item.path, photoView, screenWidth, screenHeight);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 8138, new Class[]{View.class, Float.TYPE, Float.TYPE}).isSupported) {
                    return;
                }
                // The listener is checked on every tap, so it may be set or cleared after pages
                // exist.
                if (listener != null) {
                    listener.OnPhotoTapListener(view, x, y);
                }
            }
        });
        container.addView(photoView);
        // The PhotoView itself is the page key that isViewFromObject and destroyItem later
        // receive.
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Nullable
    public PhotoViewClickListener listener;

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }
}
