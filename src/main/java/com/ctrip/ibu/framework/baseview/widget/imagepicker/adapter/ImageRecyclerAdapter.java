/*
 * Backs a RecyclerView grid of image thumbnails for the picker, with an optional camera cell in
 * front. Whether the camera cell exists is read once from the ImagePicker config; when present it
 * shifts every image back by one position, which getItem, getItemCount and getItemViewType all
 * account for. Thumbnail cells report taps through OnImageItemClickListener and toggle selection
 * through the ImagePicker, comparing the selected list against the configured limit; each
 * selection change rebinds the whole grid so check numbers and masks stay consistent. The camera
 * cell requests the camera permission before asking the picker to take a picture.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.adapter;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.Utils;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CheckView;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.utility.ToastWrapper;
import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 图片展示适配器
 */
public class ImageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; ITEM_TYPE_CAMERA
     * is used only for position 0 while the camera cell is shown.
     */
    private static final int ITEM_TYPE_CAMERA = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private Activity mActivity;
    private ImagePicker imagePicker;

    private boolean isShowCamera;
    /**
     * Cell edge in pixels from Utils.getImageItemWidth, used as each cell's height and as the
     * thumbnail load size.
     */
    private int mImageSize;
    private LayoutInflater mInflater;
    private ArrayList<ImageItem> images;
    /**
     * Obtained once from imagePicker.getSelectedImages(); its size drives both the limit check on
     * click and the mask in bind.
     */
    private ArrayList<ImageItem> mSelectedImages;
    @Nullable
    private OnImageItemClickListener listener;

    public ImageRecyclerAdapter(Activity activity, @Nullable ArrayList<ImageItem> images) {
        this.mActivity = activity;

        // A null or empty argument becomes a fresh empty list, so the count and lookups never see
        // null.
        if (images == null || images.size() == 0) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }

        mImageSize = Utils.getImageItemWidth(this.mActivity);

        imagePicker = ImagePicker.get();
        isShowCamera = imagePicker.getConfig().isShowCamera();
        mSelectedImages = imagePicker.getSelectedImages();
        mInflater = LayoutInflater.from(activity);

        this.setHasStableIds(true);
    }


    @Nullable
    public ImageItem getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8143, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (ImageItem) proxyResult.result;
        }

        // Example: with the camera cell and three images, position 0 gives null and position 2
        // gives images[1]; without it, position 2 gives images[2]. A position past the end throws
        // from ArrayList.get.
        if (isShowCamera) {
            if (position == 0) {
                return null;
            }
            return images.get(position - 1);
        } else {
            return images.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list or the camera offset
        // moves it.
        return position;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8142, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The camera cell adds one to the count, e.g. 3 images give 4 cells.
        return isShowCamera ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (isShowCamera && position == 0) ? ITEM_TYPE_CAMERA : ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8141, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
            return;
        }

        // Dispatch by holder class; the holder was created from getItemViewType, so the camera
        // holder needs no position.
        if (holder instanceof CameraViewHolder) {
            ((CameraViewHolder) holder).bindCamera();
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8140, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // Both layouts are inflated without attaching to parent, leaving RecyclerView to add them
        // itself.
        if (viewType == ITEM_TYPE_CAMERA) {
            return new CameraViewHolder(mInflater.inflate(R.layout.ibu_baseview_adapter_camera_item, parent,
                    false));
        } else {
            return new ImageViewHolder(mInflater.inflate(R.layout.ibu_baseview_adapter_image_list_item, parent,
                    false));
        }
    }

    /**
     * 更新图片数据
     */
    public void refreshData(@Nullable ArrayList<ImageItem> images) {
        if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 8139, new Class[]{ArrayList.class}).isSupported) {
            return;
        }
        // Same null-or-empty rule as the constructor, then the whole grid is rebound; isShowCamera
        // is not read again.
        if (images == null || images.size() == 0) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }
        notifyDataSetChanged();
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        View mItemView;

        CameraViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
        }

        void bindCamera() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8144, new Class[0]).isSupported) {
                return;
            }
            // Height is forced to mImageSize on each bind so the camera cell matches the thumbnail
            // cells.
            mItemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageSize));
            mItemView.setTag(null);
            mItemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8145, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    String title = TripKitI18NUtil.getString(R.string.key_image_component_camera);
                    String message = TripKitI18NUtil.getString(R.string.key_image_component_camera_to_stay);
                    // Shows the localized title and message while requesting
                    // Manifest.permission.CAMERA; a picture is taken only when the result is
                    // granted, and a refusal does nothing here.
                    IBUPermissions.newInstance(((Activity)  mActivity)).request(title, message, Manifest.permission.CAMERA)
                            .subscribe(new Consumer<RequestPermissionsResult>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(RequestPermissionsResult result) throws Exception {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8146, new Class[]{RequestPermissionsResult.class}).isSupported) {
                                return;
                            }
                            if (result.isGranted()) {
                                imagePicker.takePicture(mActivity, 1001);
                            }
                        }
                    });
                }
            });
        }
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        View rootView;
        ImageView ivThumb;
        View mask;
        View checkViewContainer;
        CheckView cbCheck;

        ImageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            mask = itemView.findViewById(R.id.mask);
            checkViewContainer = itemView.findViewById(R.id.checkView);
            cbCheck = (CheckView) itemView.findViewById(R.id.cb_check);
            // Layout params are set once when the holder is created; a recycled holder keeps them.
            itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageSize));
        }

        void bind(final int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8148, new Class[]{Integer.TYPE}).isSupported) {
                return;
            }
            // Resolved once per bind and captured by both click listeners, so a click acts on the
            // item bound here; null only for the camera position, which never reaches this holder.
            ImageItem imageItem = getItem(position);
            ivThumb.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8150, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Passes the cell's root view, the item and the adapter position, which counts
                    // the camera cell when it is shown.
                    if (listener != null) listener.onImageItemClick(rootView, imageItem, position);
                }
            });
            checkViewContainer.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8151, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Integer.MIN_VALUE is treated as not selected: only then is the limit checked
                    // before calling addSelectedImageItem with true; any other value calls it with
                    // false.
                    int checkedNum = imagePicker.checkedNumOf(imageItem);
                    if (checkedNum == Integer.MIN_VALUE) {
                        int selectLimit = imagePicker.getConfig().getSelectLimit();
                        // Example: with a limit of 9 and 9 already selected, the toast names 9 and
                        // nothing is added.
                        if (mSelectedImages.size() >= selectLimit) {
                            ToastWrapper.makeText(mActivity.getApplicationContext(),
                                    TripKitI18NUtil.getString(R.string.key_common_baseview_select_limit, new Object[]{String.valueOf(selectLimit)}),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            imagePicker.addSelectedImageItem(position, imageItem, true);
                            notifyCheckStateChanged();
                        }
                    } else {
                        imagePicker.addSelectedImageItem(position, imageItem, false);
                        notifyCheckStateChanged();
                    }
                }
            });


            // In single mode the CheckView is hidden, yet the container's click listener above is
            // still set.
            if (imagePicker.getConfig().isMultiMode()) {
                cbCheck.setVisibility(View.VISIBLE);
                cbCheck.setCheckedNum(imagePicker.checkedNumOf(imageItem));
            } else {
                cbCheck.setVisibility(View.GONE);
            }
            // Masks cells that cannot be added: the selection is full and this cell is not
            // checked. Example: limit 3 with 3 selected masks an unchecked cell but not a checked
            // one. It comes after setCheckedNum so that, in multi mode, isChecked reflects this
            // item.
            if (mSelectedImages.size() >= imagePicker.getConfig().getSelectLimit() && !cbCheck.isChecked()) {
                mask.setVisibility(View.VISIBLE);
            } else {
                mask.setVisibility(View.GONE);
            }
            // The thumbnail's tag holds the path last loaded into it; a recycled cell already
            // showing the same path skips the reload, and the tag is updated after each new load.
            String tag = (String) ivThumb.getTag();
            if (imageItem != null && !TextUtils.equals(tag, imageItem.path)) {
                imagePicker.getImageLoader().displayImage(mActivity, imageItem.path, ivThumb, mImageSize, mImageSize);
                ivThumb.setTag(imageItem.path);
            }
        }

        /**
         * Rebinds every cell, not only this one, because reaching or leaving the limit changes the
         * masks of other cells and their check numbers can shift.
         */
        void notifyCheckStateChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8149, new Class[0]).isSupported) {
                return;
            }
            notifyDataSetChanged();
        }
    }

    public interface OnImageItemClickListener {

        /**
         * Receives the tapped cell's root view, its item and its adapter position.
         */
        void onImageItemClick(View view, ImageItem imageItem, int position);
    }
}
