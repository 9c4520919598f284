/*
 * Pages the images of a multi-image edit session, one CTImageEditView per page, and loads bitmaps
 * lazily. When pages are created, only the first page and the selected page are configured, or the
 * first two pages when starting at index 0. Other pages get an empty edit view that
 * setImageEditView(int) fills later. Every created view is kept in viewsMap for lookup by
 * position, and setPrimaryItem records the page being shown so getCurrentImageEditView can find
 * its edit view. A view's edit config doubles as the marker that it has already been loaded.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ctrip.basecomponents.pic.edit.CTImageEditView;
import com.ctrip.basecomponents.pic.edit.ImageEditOptions;
import com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig;
import com.ctrip.basecomponents.pic.edit.filter.CTFilterThumbWidget;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;
import com.ctrip.basecomponents.pic.edit.tags.model.CTAddTagModel;
import com.ctrip.basecomponents.widget.viewpager.BaseCompPagerAdapter;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleImagesEditPreAdapter extends BaseCompPagerAdapter {
    private List<MultipleImagesEditImageModel> images;
    private View mCurrentView;
    private CTMultipleImagesEditConfig imagesEditConfig;
    /**
     * Entries are added in instantiateItem and never removed in destroyItem, so a position can map
     * to a view that is no longer attached.
     */
    private Map<Integer, CTImageEditView> viewsMap = new HashMap<>();
    private int selectedIndex;
    private CTFilterThumbWidget filterWidget;

    public MultipleImagesEditPreAdapter(List<MultipleImagesEditImageModel> images, CTMultipleImagesEditConfig imagesEditConfig, int selectedIndex, CTFilterThumbWidget filterWidget) {
        this.images = images;
        this.imagesEditConfig = imagesEditConfig;
        this.selectedIndex = selectedIndex;
        this.filterWidget = filterWidget;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * 获取当前的编辑view
     *
     * @return CTImageEditView
     */
    public CTImageEditView getCurrentImageEditView() {
        // mCurrentView is null until setPrimaryItem first runs, so this returns null before the
        // first page is shown.
        if (mCurrentView != null) return (CTImageEditView) mCurrentView.findViewById(R.id.edit_images_view);
        return null;
    }

    public CTImageEditView getImageEditViewByPosition(int position) {
        return viewsMap.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.common_edit_images_pre_item, container, false);
        CTImageEditView imageEditView = itemView.findViewById(R.id.edit_images_view);
        // Starting at selectedIndex 3 loads pages 0 and 3 here; starting at 0 loads pages 0 and 1.
        if (selectedIndex > 0) {
            //从中间启动，加载第一页和当前页的数据
            if (position == 0 || position == selectedIndex) {
                setImageEditView(imageEditView, position);
            }
        } else {
            //从头开始编辑，加载第一页和第二页的数据
            if (position == 0 || position == 1) {
                setImageEditView(imageEditView, position);
            }
        }
        // Stored even when not loaded, so setImageEditView(int) can fill it later.
        viewsMap.put(position, imageEditView);
        container.addView(itemView, 0);
        // The item view itself is the page key, which isViewFromObject and destroyItem rely on.
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    public void setImageEditView(CTImageEditView imageEditView, final int position) {
        // A set config means the view was already loaded, so repeated calls leave it as it is;
        // positions beyond the list are ignored.
        if (imageEditView.getImageEditConfig() != null) return;
        if (position < images.size()) {
            final MultipleImagesEditImageModel image = images.get(position);
            ImageEditOptions.Builder builder = new ImageEditOptions.Builder();
            if (imagesEditConfig != null && imagesEditConfig.getImageCutConfig() != null)
                builder.setClipConfig(imagesEditConfig.getImageCutConfig());
            if (imagesEditConfig != null && imagesEditConfig.getImageFilterConfig() != null)
                builder.setFilterConfig(imagesEditConfig.getImageFilterConfig());
            imageEditView.setImageEditConfig(builder.build());
            // Decoding runs synchronously on the caller's thread.
            final Bitmap bitmap = ImageBitmapLoader.loadBitmap(image.getImagePath());
            imageEditView.setImageBitmap(bitmap);
            // Tags and the filter are applied in a runnable posted to the view 50 ms later, after
            // the bitmap has been set.
            imageEditView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final List<CTAddTagModel> tags = image.getTags();
                    if (tags != null && tags.size() > 0) {
                        for (CTAddTagModel tag : image.getTags()) {
                            imageEditView.addStickerTagView(tag, false, new CTImageEditView.Deletable() {
                                @Override
                                public void delete() {
                                    // Deleting a tag in the view also removes it from the model's
                                    // list, keeping the two in step.
                                    tags.remove(tag);
                                }
                            });
                        }
                    }
                    // A filter index above 0 reapplies the model's saved filter, computed from the
                    // unfiltered bitmap; a null result leaves the plain image.
                    if (image.getFilterIndex() > 0) {
                        Bitmap b = filterWidget.getFilterBitmap(bitmap, image.getFilterIndex());
                        if (b != null)
                            imageEditView.setFilterBitmap(b);
                    }
                }
            }, 50);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mCurrentView = (View) object;
    }

    /**
     * Does nothing for a position whose view has not been created yet.
     */
    public void setImageEditView(int position) {
        CTImageEditView editView = getImageEditViewByPosition(position);
        if (editView != null)
            setImageEditView(editView, position);
    }
}
