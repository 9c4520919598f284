/*
 * Drives a RecyclerView grid whose first cell is a camera entry and whose other cells are videos,
 * each shown as a square thumbnail with its duration. getItemViewType and getItemCount reserve
 * position 0 for the camera cell, so the video at adapter position p is videoList entry p - 1.
 * Both kinds of cell are sized to a cached size based on screen width. Clicks on either kind pass
 * their adapter position to the listener set through setOnItemClickListener, which must be set
 * before any cell is tapped. resetCellSize clears the cache, so the next bind recomputes the size.
 */
package com.ctrip.basecomponents.pic.album.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;
import album.ui.TimeFormatUtil;

import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class BCAlbumVideoAdapter extends RecyclerView.Adapter {

    private static final String TAG = "VideoGridAdapter";
    public static final String icon_video = "\uef88";
    private Context mContext;
    private boolean isScrolling;


    private OnItemClickListener mListener;

    private static final int VIEW_TYPE_ICON = 1;
    private static final int VIEW_TYPE_VIDEO = 2;
    private ArrayList<VideoInfo> videoList;

    public BCAlbumVideoAdapter(Context context, ArrayList<VideoInfo> videos) {
        mContext = context;
        videoList = videos;
    }

    /**
     * Zero means not yet computed. getCellSize fills it on first use, and resetCellSize sets it
     * back to zero.
     */
    private int cellSize;

    private int getCellSize() {
        if (cellSize <= 0) {
            // A quarter of the screen width minus 3 dp in pixels; for example, a 1080 px screen
            // where 3 dp is 9 px gives 270 - 9 = 261.
            cellSize = DeviceUtil.getScreenWidth() / 4 - DensityUtil.dp2px(3.0F);
        }
        return cellSize;
    }

    @Override
    public int getItemCount() {
        // One extra for the camera cell at position 0, so an empty video list still shows one
        // cell.
        return videoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Read once per bind, so both branches use the same size.
        final int cellSize = getCellSize();
        if (holder instanceof IconViewHolder) {
            final IconViewHolder viewHolder = (IconViewHolder) holder;
            // The cast requires this view's params to come from a GridLayoutManager, which means
            // the view is the grid item itself. Setting equal width and height makes the cell
            // square.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) viewHolder.pic_select_icon_layout.getLayoutParams();
            params.width = cellSize;
            params.height = cellSize;
            viewHolder.pic_select_icon_layout.setLayoutParams(params);
            viewHolder.pic_select_icon_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is always 0 for the camera cell.
                    mListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof VideoHolder) {
            final VideoHolder viewHolder = (VideoHolder) holder;
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) viewHolder.video_item_view.getLayoutParams();
            params.width = cellSize;
            params.height = cellSize;
            viewHolder.video_item_view.setLayoutParams(params);
            // Video cells start one after the camera cell, so position 1 maps to the first video.
            VideoInfo videoItem = videoList.get(position - 1);
            LogUtil.e("VideoGridAdapter", "postVideoList info==" + videoItem);
            LogUtil.e("VideoGridAdapter", "postVideoList getCreateTime==" + videoItem.getCreateTime());

            // The duration is divided by 1000 before formatting; for example, 65000 becomes 65,
            // and the empty-string prefix turns the result into a String.
            viewHolder.video_item_time.setText("" + TimeFormatUtil.formatDuration(videoItem.getDuration() / 1000L));

            /**
             * DisplayImageOptions
             */
            ctrip.business.imageloader.DisplayImageOptions.Builder builder = new ctrip.business.imageloader.DisplayImageOptions.Builder();
            builder.showImageOnLoading(R.drawable.bc_album_pic_loading_bg);
            builder.showImageForEmptyUri(R.drawable.bc_album_pic_loading_bg);
            builder.showImageOnFail(R.drawable.bc_album_pic_loading_bg);
            builder.cacheInMemory(true).cacheOnDisk(true);
            builder.setBitmapConfig(Bitmap.Config.RGB_565);
            builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //去掉显示图片的渐变事件
            builder.setFadeDuration(0);
            builder.setStaticImage(true);
            builder.setTapToRetryEnabled(false);
            builder.setImageResizeOptions(new ImageResizeOptions(cellSize,cellSize));
            // The thumbnail is loaded from the video file path at the cell size, with the loading
            // background shown while loading, on an empty path and on failure.
            BaseCompImage.INSTANCE.displayFile(videoItem.getVideoPath(),viewHolder.video_item_image,builder.build());
            viewHolder.video_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position includes the camera offset; the video's index in
                    // videoList is position - 1.
                    mListener.onItemClick(v, position);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // View types come from getItemViewType: 1 for the camera cell, 2 for videos.
        if (viewType == VIEW_TYPE_ICON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bc_album_go_camera_item, parent, false);
            return new IconViewHolder(view);
        } else if (viewType == VIEW_TYPE_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bc_album_select_video_item, parent, false);
            return new VideoHolder(view);
        }
        return null;
    }

    /**
     * Makes the next bind recompute the size from the current screen width; cells already bound
     * keep their old size until they are rebound.
     */
    public void resetCellSize() {
        cellSize = 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_ICON;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout pic_select_icon_layout;
        private View pic_select_icon;

        IconViewHolder(View itemView) {
            super(itemView);
            pic_select_icon_layout = (RelativeLayout) itemView.findViewById(R.id.pic_select_icon_layout);
            pic_select_icon = (View) itemView.findViewById(R.id.pic_select_icon);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public RelativeLayout video_item_view;
        public ImageView video_item_image;
        public TextView video_item_time;


        public VideoHolder(View itemView) {
            super(itemView);
            video_item_view = (RelativeLayout) itemView.findViewById(R.id.video_item_view);
            video_item_image = (ImageView) itemView.findViewById(R.id.video_item_image);
            video_item_time = (TextView) itemView.findViewById(R.id.video_item_time);
            // Applies the shared text style to the duration label once per holder, not on every
            // bind.
            ViewHelper.applyTextStyle(video_item_time,null);
        }
    }
}
