/*
 * Shows a grid of album photos, each bound into a PhotoViewHolder with a thumbnail and a selection
 * marker. Tapping the thumbnail passes both the adapter position and a shifted photo index to the
 * PhotoClickListener. Tapping the marker toggles the Photo's selected flag and mirrors it into the
 * static Result store, capped at maxImagesCount. The adapter reads the caller's dataList and
 * static Setting values, and redraws every row after a change.
 */
package com.eltatro.common.business.garvoria.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.photo.ImageEngine;
import com.eltatro.base.photo.Photo;
import com.eltatro.common.business.garvoria.view.PressedImageView;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import com.eltatro.train.photo.Result;
import com.eltatro.train.photo.Setting;

import ctrip.android.basecupui.toast.ToastUtil;

import java.util.LinkedList;

import app.localization.StringResources;

public class PhotosAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TYPE_AD = 0;
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_ALBUM_ITEMS = 2;
    /**
     * Shared with the caller. Each element must be a Photo or null, because binding and the marker
     * click cast every entry to Photo.
     */
    private final LinkedList<Object> dataList;
    private final PhotoClickListener listener;
    private final LayoutInflater mInflater;
    private final boolean unable;
    private final boolean isSingle;
    private boolean clearAd;
    /**
     * The constructor always overwrites this default of 3 with its maxImagesCount argument.
     */
    private int maxImagesCount = 3;
    private int singlePosition;
    private boolean isWithCrop = false;
    private boolean isSingleChoose = false;
    private final Context context;
    private boolean isShowCamera = true;

    public PhotosAdapter(Context context, LinkedList<Object> dataList, PhotoClickListener listener,
                         int maxImagesCount, boolean isWithCrop,
                         boolean isSingleChoose) {
        this.dataList = dataList;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
        // Read once here, so it doesn't follow photos selected or cleared later.
        this.unable = Result.count() == Setting.count;
        this.isSingle = false;
        this.maxImagesCount = maxImagesCount;
        this.isWithCrop = isWithCrop;
        this.isSingleChoose = isSingleChoose;
        this.context = context;
    }

    /**
     * The marker is hidden on the first row while isShowCamera is set, and on every row in crop or
     * single-choose mode; otherwise it is shown with a drawable chosen by isSelected. Example:
     * with isShowCamera true, position 0 stays hidden even if its photo is selected.
     */
    private void updateSelector(ImageView tvSelector, boolean isSelected, Photo photo, int position) {
        if ((isShowCamera && position == 0)||isWithCrop||isSingleChoose) {
            tvSelector.setVisibility(View.GONE);
            return;
        }
        if (isSelected) {
            tvSelector.setVisibility(View.VISIBLE);
            tvSelector.setBackgroundResource(R.drawable.ic_select_photo);
        } else {
            tvSelector.setBackgroundResource(R.drawable.photos_bg_un_select);
            tvSelector.setVisibility(View.VISIBLE);
        }
    }

    public void change() {
        notifyDataSetChanged();
    }

    /**
     * Both this and change() redraw all rows; this one also sets clearAd first.
     */
    public void clearAd() {
        clearAd = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            Photo data = (Photo) dataList.get(position);
            // A null entry leaves the holder as it was and attaches no new listeners.
            if (data == null) {
                return;
            }
            PhotoViewHolder imageHolder = (PhotoViewHolder) holder;
            updateSelector(imageHolder.tvSelector, data.selected, data, position);
            final Uri uri = data.uri;
            ImageEngine imageLoader = Setting.imageEngine;
            // Without a Setting.imageEngine no thumbnail is loaded.
            if (imageLoader != null) {
                imageLoader.loadPhoto(imageHolder.ivPhoto.getContext(),
                        uri, imageHolder.ivPhoto);
            }
            // listener
            imageHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shift the adapter position past leading non-photo items
                    int index = position;
                    if (Setting.hasPhotosAd()) {
                        index--;
                    }
                    if (Setting.isShowCamera && !Setting.isBottomRightCamera()) {
                        index--;
                    }
                    listener.onPhotoClick(position, index);
                    UbtCollectUtils.collectClick(v);
                }
            });
            imageHolder.tvSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Photo photos = (Photo) dataList.get(position);
                    // A photo whose size is at least 10 × 1024 × 1024 = 10,485,760 only gets a
                    // toast and is never toggled, whether it is selected or not.
                    if (photos != null && photos.size/(1024*1024)>=10){
                        ToastUtil.show(StringResources.getString(R.string.key_train_max_photo_size));
                        UbtCollectUtils.collectClick(v);
                        return;
                    }
                    // A photo can be selected only while Result holds fewer than maxImagesCount,
                    // but a selected one can always be deselected. Example: with a cap of 3 and 3
                    // already chosen, tapping an unselected photo does nothing, while tapping a
                    // chosen one removes it.
                    if (Result.count() < maxImagesCount || ((Photo)dataList.get(position)).selected) {
                        ((Photo)dataList.get(position)).selected = !((Photo)dataList.get(position)).selected;
                        if (((Photo)dataList.get(position)).selected) {
                            Result.addPhoto((Photo)dataList.get(position));
                        } else {
                            Result.removePhoto((Photo)dataList.get(position));
                        }
                        notifyDataSetChanged();
                    }
                    UbtCollectUtils.collectClick(v);
                }
            });
        }
    }

    private void singleSelector(Photo item, int position) {
    }

    public void goWithCrop(int position) {
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType always returns TYPE_ALBUM_ITEMS, so every row is built from this one
        // layout whatever viewType is.
        return new PhotoViewHolder(mInflater.inflate(R.layout.item_rv_photos, parent, false));
    }

    public void setShowCamera(boolean isShowCamera) {
        this.isShowCamera = isShowCamera;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        final PressedImageView ivPhoto;
        final ImageView tvSelector;

        PhotoViewHolder(View view) {
            super(view);
            ivPhoto = (PressedImageView) view.findViewById(R.id.iv_photo);
            tvSelector = (ImageView) view.findViewById(R.id.tv_selector);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ALBUM_ITEMS;
    }

    public interface PhotoClickListener {
        /**
         * position is the adapter position; index is that position minus any leading ad and camera
         * items.
         */
        void onPhotoClick(int position, int index);
    }
}
