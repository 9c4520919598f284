/*
 * Feeds an image grid from a copied list of ImageInfo, optionally led by a camera cell. Unless the
 * album config hides the camera button, adapter position 0 is the camera icon and each later
 * position maps to list index position-1. getItemCount, getItemViewType and
 * getRelPositionInListView all share this offset. Binding loads a thumbnail sized to a square cell
 * a quarter of the screen wide, then draws selection numbers and the full-selection overlay from
 * the BCAlbumConfig's checked images. Taps go to an ItemClickListener with the adapter position,
 * so the listener must be set before any cell is clicked.
 */
package com.ctrip.basecomponents.pic.album.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.pic.album.core.AlbumThemeColor;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.eltatro.train.R;

import album.ui.AlbumThemeDrawables;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class BCAlbumImageAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ImageGridAdapter";
    /**
     * onCreateViewHolder inflates the camera layout for ICON and treats any other type as an image
     * cell.
     */
    private static final int VIEW_TYPE_ICON = 17;
    private static final int VIEW_TYPE_IMG = 18;

    /**
     * All three methods receive adapter positions, not list indexes; when the camera cell is
     * shown, a listener indexing the image list must subtract one.
     */
    public interface ItemClickListener {
        void doCamera(int position, View v);

        void onImageClick(int position, View v);

        void select(int position, View v);
    }

    /**
     * Copied once in the constructor; later changes to the config do not add or remove the camera
     * cell.
     */
    private boolean isHideTakePhoto;//是否隐藏拍照按钮

    /**
     * Cached square cell side in pixels; 0 means it is recomputed on the next bind.
     */
    private int cellSize;
    private ItemClickListener mListener;
    /**
     * Adapter-owned copy; notifyData replaces its contents instead of holding the caller's list.
     */
    private ArrayList<ImageInfo> mList = new ArrayList<>();
    private Context mContext;
    private BCAlbumConfig mAlbumConfig;
    private boolean isScrolling;

    public static final String icon_camera = "\uef87";

    /**
     * albumConfig must not be null here, since the constructor reads it directly even though
     * getAlbumConfig copes with null later.
     */
    public BCAlbumImageAdapter(Context context, BCAlbumConfig albumConfig) {
        isHideTakePhoto = albumConfig.isHideTakePhoto();
        mContext = context;
        mAlbumConfig = albumConfig;
    }

    /**
     * With no config, a fresh default is built on every call, so nothing set on it is kept between
     * calls.
     */
    private BCAlbumConfig getAlbumConfig() {
        return mAlbumConfig == null ? new BCAlbumConfig() : mAlbumConfig;
    }

    private int getCellSize() {
        if (cellSize <= 0) {
            // Example: a 1080-px screen at density 3 gives 1080/4 - 9 = 261 px per cell.
            cellSize = DeviceUtil.getScreenWidth() / 4 - DensityUtil.dp2px(3f);
        }
        return cellSize;
    }

    /**
     * With the camera cell shown, adapter position 3 is list index 2; with it hidden, the two are
     * equal.
     */
    private int getRelPositionInListView(int position) {
        if (isHideTakePhoto) {
            return position;
        } else {
            return position - 1;
        }
    }

    /**
     * Returns false for a missing file, and also when the check throws, for example on a null
     * path.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the camera cell, so an empty list still shows it.
        if (isHideTakePhoto) {
            return mList.size();
        } else {
            return mList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHideTakePhoto) {
            return VIEW_TYPE_IMG;
        } else {
            return position == 0 ? VIEW_TYPE_ICON : VIEW_TYPE_IMG;
        }
    }

    /**
     * A null list is ignored and the old contents stay; an empty list clears the images.
     */
    public void notifyData(ArrayList<ImageInfo> lists) {
        if (lists != null) {
            mList.clear();
            mList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int cellSize = getCellSize();

        if (viewHolder instanceof IconViewHolder) {
            IconViewHolder holder = (IconViewHolder) viewHolder;
            // Forces the cell to the computed square size, overriding the layout file's
            // dimensions.
            RecyclerView.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.pic_select_icon_layout.getLayoutParams();
            layoutParams.width = cellSize;
            layoutParams.height = cellSize;
            holder.pic_select_icon_layout.setLayoutParams(layoutParams);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.doCamera(position, v);
                }
            });

        } else if (viewHolder instanceof RecyclerHolder) {
            RecyclerHolder holder = (RecyclerHolder) viewHolder;
            RecyclerView.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.pic_select_root_layout.getLayoutParams();
            layoutParams.width = cellSize;
            layoutParams.height = cellSize;
            holder.pic_select_root_layout.setLayoutParams(layoutParams);
            LogUtil.e(TAG, "images position==" + position);
            // Shifts the adapter position to the list index before the lookup.
            int fixPosition = getRelPositionInListView(position);
            ImageInfo infos = mList.get(fixPosition);
            // A null entry, or one with a negative id, returns before the image, selection state
            // and click listeners are bound. The holder's cell is hidden instead.
            if (infos == null) {
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            if (infos.id < 0) {// id 小于 0 时不展示
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);
            String path = infos.thumbPath;
            LogUtil.e(TAG, "images thumbPath==" + path);
            // The thumbnail is used if it is set and on disk, else the full image; an edit path,
            // when set, overrides both so edited images show their edited version.
            if (StringUtil.emptyOrNull(path) || !fileIsExists(path)) {
                path = infos.allPath;
            }

            if (!TextUtils.isEmpty(infos.editPath)){
                path = infos.editPath;
            }

            LogUtil.e(TAG, "images path==" + path);


            DisplayImageOptions.Builder settings = new DisplayImageOptions.Builder();
            // All three placeholders are one drawable, loaded on the first image bind and reused
            // afterwards.
            if (mEmptyUrlDrawable == null) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bc_album_pic_loading_bg);
                mEmptyUrlDrawable = drawable;
                mFailedDrawable = drawable;
                mLoadingDrawable = drawable;
            }
            settings.showImageOnLoading(mLoadingDrawable);
            settings.showImageForEmptyUri(mEmptyUrlDrawable);
            settings.showImageOnFail(mFailedDrawable);
            settings.cacheInMemory(true).cacheOnDisk(true);
            // RGB_565 uses two bytes per pixel instead of four, and decoding is resized to
            // cellSize x cellSize, which keeps each thumbnail's memory small.
            settings.setBitmapConfig(Bitmap.Config.RGB_565);
            settings.setScaleType(ImageView.ScaleType.CENTER_CROP);
            settings.setFadeDuration(0);
            settings.setTapToRetryEnabled(false);
            settings.setStaticImage(true);
            settings.setImageResizeOptions(new ImageResizeOptions(cellSize, cellSize));
            BaseCompImage.INSTANCE.displayFile(path, holder.pic_select_pic_imgview, settings.build());

            if (getAlbumConfig().getMaxCount() == 1) {// 当只能选择一张时，白色框没用
                holder.pic_select_pic_panel.setVisibility(View.GONE);
            } else {
                holder.pic_select_pic_panel.setVisibility(View.VISIBLE);
                // A selected image shows its number from getSelectorNumber on a theme-coloured
                // circle, and its empty marker is hidden.
                if (getAlbumConfig().hasContains(infos)) {// 已经选过的
                    holder.pic_select_pic_unselect_imageview.setVisibility(View.GONE);
                    holder.pic_select_pic_num.setVisibility(View.VISIBLE);
                    int color = AlbumThemeColor.getThemeColor(holder.pic_select_pic_num.getContext());
                    AlbumThemeDrawables.applyCircleBackground(color, holder.pic_select_pic_num);
                    LogUtil.e(TAG, "imageInfo.position=ImageGridAdapter=" + infos.position);
                    LogUtil.e(TAG, "imageInfo.position=ImageGridAdapter AlbumConfig.getSelectorNumber(info)=" + getAlbumConfig().getSelectorNumber(infos));
                    holder.pic_select_pic_num.setText(getAlbumConfig().getSelectorNumber(infos));
                } else {// 没有选过时
                    holder.pic_select_pic_unselect_imageview.setVisibility(View.VISIBLE);
                    holder.pic_select_pic_num.setVisibility(View.GONE);
                }
            }

            // The grid counts as full once checked images reach maxCount; for example, with
            // maxCount 1 and one image checked, every cell gets an overlay.
            if (getAlbumConfig().checkedImages.size() < getAlbumConfig().getMaxCount()) {// 没有选满
                holder.pic_select_pic_white_view.setVisibility(View.GONE);
            } else {
                // 已经选满
                holder.pic_select_pic_white_view.setVisibility(View.VISIBLE);
                if (!getAlbumConfig().hasContains(infos)) {
                    // 选满，但当前未选中
                    holder.pic_select_pic_white_view.setBackgroundResource(R.drawable.bc_album_max_unselected_image_bg);
                } else {
                    // 已经选满，但是当前选中
                    holder.pic_select_pic_white_view.setBackgroundResource(R.drawable.bc_album_max_selected_image_bg);
                }
            }

            // The listener gets the adapter position captured at bind time, still including the
            // camera-cell offset.
            holder.pic_select_pic_imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onImageClick(position, v);
                }
            });

            // The empty marker and the badge panel both call select.
            holder.pic_select_pic_unselect_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.select(position, v);
                }
            });

            holder.pic_select_pic_panel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.select(position, v);
                }
            });

        }
    }

    /**
     * Filled on the first image bind; all three refer to the same drawable.
     */
    private Drawable mEmptyUrlDrawable;
    private Drawable mFailedDrawable;
    private Drawable mLoadingDrawable;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ICON:
                View v = LayoutInflater.
                        from(viewGroup.getContext()).inflate(R.layout.bc_album_go_camera_item, viewGroup, false);
                return new IconViewHolder(v);

            default:
                View root = LayoutInflater.
                        from(viewGroup.getContext()).inflate(R.layout.bc_album_image_item, viewGroup, false);
                return new RecyclerHolder(root);
        }
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout pic_select_icon_layout;
        private View pic_select_icon;

        IconViewHolder(View itemView) {
            super(itemView);
            pic_select_icon_layout = itemView.findViewById(R.id.pic_select_icon_layout);
            pic_select_icon = itemView.findViewById(R.id.pic_select_icon);
        }
    }



    public class RecyclerHolder extends RecyclerView.ViewHolder {
        public FrameLayout pic_select_root_layout = null;
        public FrameLayout pic_select_pic_panel = null;
        public ImageView pic_select_pic_imgview = null;
        public View pic_select_pic_white_view = null;
        public View pic_select_pic_unselect_imageview = null;
        public TextView pic_select_pic_num;


        private RecyclerHolder(View itemView) {
            super(itemView);
            pic_select_root_layout = (FrameLayout) itemView.findViewById(R.id.pic_select_root_layout);
            pic_select_pic_panel = (FrameLayout) itemView.findViewById(R.id.pic_select_pic_panel);
            pic_select_pic_imgview = (ImageView) itemView.findViewById(R.id.pic_select_pic_imgview);
            pic_select_pic_white_view = (View) itemView.findViewById(R.id.pic_select_pic_white_view);
            pic_select_pic_unselect_imageview = itemView.findViewById(R.id.pic_select_pic_unselect_imageview);
            pic_select_pic_num = (TextView) itemView.findViewById(R.id.pic_select_pic_num);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    /**
     * Clears the cached size so the next bind recomputes it from the current screen width; cells
     * already bound keep their old size until they are bound again.
     */
    public void resetCellSize() {
        this.cellSize = 0;
    }
}
