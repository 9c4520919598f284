/*
 * Feeds a list widget with one row per album, showing a cover image, a name and an item count. The
 * constructor keeps the caller's list, or an empty one for null. getView reuses row views through
 * a holder kept in the view tag, then fills that holder from the album at the given position. The
 * cover is the album's first image, loaded from its uri if it has one, else from its thumbnail or
 * full path. An album with no images gets a bitmap looked up by the album id instead.
 */
package com.ctrip.basecomponents.pic.album.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.basecomponents.pic.support.AlbumInfo;
import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompStringUtil;
import com.eltatro.train.R;

import app.media2.MediaUtils;

import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.foundation.util.DeviceUtil;

import java.util.LinkedList;

public class AlbumListAdapter  extends BaseAdapter {

    /**
     * Caches the three child views of one row, so findViewById runs only when a row is first
     * inflated.
     */
    public class AlbumViewHolder {
        ImageView imageView;

        TextView nameView;

        TextView countView ;

    }

    /**
     * Never null after construction, so getCount and getItem need no null check. It is assigned,
     * not copied, so later changes by the caller show up after notifyDataSetChanged.
     */
    private LinkedList<AlbumInfo> albums;
    private Context context;

    public AlbumListAdapter(Context activity, LinkedList<AlbumInfo> albums) {
        this.context = activity;
        if (albums != null) {
            this.albums = albums;
        } else {
            this.albums = new LinkedList<AlbumInfo>();
        }
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        // LinkedList.get walks the list, so each call costs time in proportion to the position.
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an album when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AlbumViewHolder holder;
        // A null view means no recycled row is available; otherwise the holder stored in the tag
        // on first inflation is reused.
        if(view == null){
            // Passing the parent with attachToRoot false gives the row its layout params from the
            // parent without adding it to the parent.
            view = LayoutInflater.from(context).
                    inflate(R.layout.bc_album_pop_window_item, viewGroup, false);
            holder = new AlbumViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.pop_album_pic);
            holder.nameView = (TextView) view.findViewById(R.id.pop_album_name);
            holder.countView = (TextView) view.findViewById(R.id.pop_album_count);
            view.setTag(holder);
        }else{
            holder = (AlbumViewHolder) view.getTag();
        }

        AlbumInfo info = albums.get(position);
        // For example, an mCount of 12 shows as (12).
        holder.countView.setText("("+info.mCount+")");

        // A null or empty display name falls back to the localized all-images label.
        String name = TextUtils.isEmpty(info.displayName) ? BaseCompLanguage.getString(R.string.key_image_select_text_all_images) : info.displayName;
        holder.nameView.setText(name);

        if(info.images.size() > 0){

            ImageInfo imageInfo = info.images.get(0);
            String url = imageInfo.uri;

            String path = imageInfo.allPath;
            // A non-empty thumbnail path replaces the full path, but the chosen path is used only
            // when the uri is empty.
            if (BaseCompStringUtil.isNotEmpty(imageInfo.thumbPath)) {
                path = imageInfo.thumbPath;
            }
            final ImageView imageView = holder.imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //记录图片路径
            imageView.setTag(imageInfo.path);

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnLoading(R.drawable.bc_album_pic_loading_bg);
            builder.showImageForEmptyUri(R.drawable.bc_album_pic_loading_bg);
            builder.showImageOnFail(R.drawable.bc_album_pic_loading_bg);
            builder.cacheInMemory(true).cacheOnDisk(true);
            builder.setBitmapConfig(Bitmap.Config.RGB_565);
            builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //去掉显示图片的渐变事件
            builder.setFadeDuration(0);
            builder.setStaticImage(true);
            // Images are decoded as a square a third of the screen wide; for example, a 1080 px
            // screen gives 360 by 360.
            int cellSize = DeviceUtil.getScreenWidth() / 3;
            builder.setImageResizeOptions(new ImageResizeOptions(cellSize,cellSize));

            // A non-empty uri goes through the URL loader; otherwise the local path is loaded as a
            // file.
            if(!TextUtils.isEmpty(url)){
                BaseCompImage.INSTANCE.displayImage2(url, imageView, builder.build());
            }else{
                BaseCompImage.INSTANCE.displayFile(path,imageView,builder.build());
            }
        }else{
            // With no images, the cover is fetched by album id, which also replaces whatever a
            // recycled row was showing.
            holder.imageView.setImageBitmap(MediaUtils.getThumbnail(context,info.id));
        }
        return view;
    }

}
