/*
 * Feeds a RecyclerView gallery from a list of GalleryImageItem, where each item's cell style
 * string picks one of five cell kinds: image tile, category title, "more" button, bottom tips, or
 * header spacer. getItemViewType maps the style to a type code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the holder and forwards clicks to the
 * ImageItemClickListener. The list arrives through setData, and the optional CustomViewConfig
 * controls image aspect ratio, title counts and the tips text and link. isOneSpan lets a grid span
 * lookup give every non-image cell a full row.
 */
package com.ctrip.basecomponents.gallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.gallery.model.CustomViewConfig;
import com.ctrip.basecomponents.gallery.model.GalleryImageItem;
import com.ctrip.basecomponents.gallery.view.RatioImageView;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompRouter;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.ctrip.basecomponents.utils.TextViewUtil;
import com.ctrip.basecomponents.widget.recycleview.BaseCompRVAdapter;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;

import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.imageloader.listener.DrawableInfoListener;
import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.foundation.util.DeviceUtil;

import java.util.List;

public class GalleryItemListAdapter extends BaseCompRVAdapter {
    /**
     * Decode size for thumbnails is half the screen width in both dimensions, read once when the
     * class loads; on a 1080-pixel-wide screen that is 540 by 540. Because initImageOptions reads
     * it in the constructor, a change only affects adapters created afterwards.
     */
    public static int IMAGE_LOAD_RESIZE_WIDTH = DeviceUtil.getScreenWidth() / 2;
    public static int IMAGE_LOAD_RESIZE_HEIGHT = DeviceUtil.getScreenWidth() / 2;
    /**
     * Type codes returned by getItemViewType; any unrecognised cell style yields 0 instead, which
     * gets an EmptyViewHolder.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_MORE = 3;
    private static final int TYPE_TIPS = 4;
    private static final int TYPE_HEADER = 5;
    /**
     * Adapter positions index straight into this list; it is only assigned through setData.
     */
    private List<GalleryImageItem> mData;
    private ImageItemClickListener imageItemClickListener;
    private Context mContext;
    /**
     * May be null; each use checks for null and falls back to a ratio of 1.0, no title counts, and
     * no tips text or link.
     */
    private CustomViewConfig setInfo;
    private DisplayImageOptions mImageOptions;
    /**
     * When true, image clicks report classA joined to classB instead of classB alone.
     */
    private boolean isAllKeyTitle = false;
    private boolean isScrolling = false;
    /**
     * Pixel height given to header spacer cells at bind time, so a change through setHeaderHeght
     * only shows on cells bound afterwards.
     */
    private int headerHeght = 0;

    /**
     * The parent view only supplies the context; the image options are built once here and shared
     * by every image cell.
     */
    public GalleryItemListAdapter(GalleryViewPagerItemView parentView, ImageItemClickListener imageItemClickListener, CustomViewConfig setInfo, boolean isAllKeyTitle, int headerHeght) {
        this.imageItemClickListener = imageItemClickListener;
        mContext = parentView.getContext();
        this.setInfo = setInfo;
        this.isAllKeyTitle = isAllKeyTitle;
        this.headerHeght = headerHeght;
        initImageOptions(mContext);
    }

    /**
     * The same grey placeholder is shown for an empty URL, a failed load and a load in progress.
     * Tap-to-retry is off, so a failed tile keeps the placeholder; corners are rounded by 2dp and
     * center-crop fills the tile.
     */
    private void initImageOptions(Context pContext) {
        Drawable placeholdDraw = pContext.getResources().getDrawable(R.drawable.bc_gallery_placehoder_grey);
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(placeholdDraw)
                .showImageOnFail(placeholdDraw)
                .showImageOnLoading(placeholdDraw)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .setTapToRetryEnabled(false)
                .setImageResizeOptions(new ImageResizeOptions(IMAGE_LOAD_RESIZE_WIDTH, IMAGE_LOAD_RESIZE_HEIGHT))
                .setRoundParams(new RoundParams(DensityUtil.dp2px(2.0F), 0, 0))
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();

    }

    /**
     * Matching is exact and case-sensitive, so a style such as "Image_Cell" falls through to 0.
     */
    @Override
    public int getItemViewType(int position) {
        GalleryImageItem st = mData.get(position);
        if ("image_cell".equals(st.getCellStyleType())) {
            return TYPE_IMAGE;
        } else if ("title_cell".equals(st.getCellStyleType())) {
            return TYPE_TITLE;
        } else if ("more_cell".equals(st.getCellStyleType())) {
            return TYPE_MORE;
        } else if ("tips_cell".equals(st.getCellStyleType())) {
            return TYPE_TIPS;
        } else if ("image_header".equals(st.getCellStyleType())) {
            return TYPE_HEADER;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView does not ask for a view type or a binding,
        // which both index mData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_IMAGE:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.basecomp_view_gallery_item, parent, false);
                vh = new ImageViewHolder(itemView);
                break;
            case TYPE_TITLE:
                View titleItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.basecomp_view_gallery_item_title, parent, false);
                vh = new TitleViewHolder(titleItemView);
                break;
            case TYPE_MORE:
                View moreItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.basecomp_view_gallery_item_more, parent, false);
                vh = new MoreViewHolder(moreItemView);
                break;
            case TYPE_TIPS:
                View tipItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.basecomp_view_gallery_item_tips, parent, false);
                vh = new TipsViewHolder(tipItemView);
                break;

            case TYPE_HEADER:
                // Header cells reuse the tips layout; HeaderViewHolder uses that layout's text
                // view as a blank spacer whose height is set on bind.
                View headerItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.basecomp_view_gallery_item_tips, parent, false);
                vh = new HeaderViewHolder(headerItemView);
                break;
            default:
                break;
        }

        // Unrecognised types get a bare TextView so this method never returns null;
        // onBindViewHolder matches none of its branches for it, so the cell stays blank.
        if (vh == null) {
            return new EmptyViewHolder(new TextView(mContext));
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GalleryImageItem item = mData.get(position);
        if (holder instanceof ImageViewHolder) {
            final ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.imageBottomTagTv.setText(item.getCopyright());

            // The thumbnail loads with the shared options, and afterwards the tile's aspect ratio
            // comes from the config, or 1.0 without one. That cast requires the layout's image
            // view to be a RatioImageView.
            BaseCompImage.INSTANCE.displayCroppedImage(item.getThumbnailURL(),
                    imageHolder.imageIv, mImageOptions, new DrawableInfoListener() {

                        @Override
                        public void onLoadingStarted(String s, ImageView imageView) {
                            // Clearing the tag when a load starts keeps a recycled view from
                            // carrying the previous image's info; the tag is filled again only
                            // when the current load completes.
                            imageHolder.imageIv.setTag(R.id.gallery_list_image_info_tag_id, null);
                        }

                        @Override
                        public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                        }

                        @Override
                        public void onLoadingComplete(String s, ImageView imageView, Drawable drawable, CtripImageInfo imageInfor) {
                            // The loaded image's info is stored on the view under this tag id, so
                            // it can be read back from the view later.
                            imageHolder.imageIv.setTag(R.id.gallery_list_image_info_tag_id, imageInfor);
                        }

                        @Override
                        public void onLoadingComplete(String s, ImageView imageView, Drawable drawable) {
                        }
                    });

            ((RatioImageView) imageHolder.imageIv).setRatio((setInfo == null ? 1.0f : setInfo.getRatio()));
            // The listener captures the item and the position from this bind, so the reported
            // position is the one the cell had when it was bound.
            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (imageItemClickListener != null) {
                        String currentClassA = item.getClassB();

                        // For example, classA "Room" and classB "Bed" give "RoomBed", with no
                        // separator.
                        if (isAllKeyTitle) currentClassA = item.getClassA() + item.getClassB();
                        imageItemClickListener.onClickImage(currentClassA, position, item);
                    }
                }
            });

        } else if (holder instanceof TitleViewHolder) {
            final TitleViewHolder titleHolder = (TitleViewHolder) holder;

            String txtCount = "";
            // The count is appended only when the config enables the border, and it is capped: 42
            // shows as "(42)", 12345 as "(9999+)".
            if (setInfo != null && setInfo.isShowBorder()) {
                if (item.getAllCount() > 9999) {
                    txtCount = "(" + "9999+" + ")";
                } else {
                    txtCount = "(" + item.getAllCount() + ")";
                }
            }
            // Without a config or with the border off, txtCount stays empty and the title is
            // classB alone.
            String titleWithCount = item.getClassB() + txtCount;
            titleHolder.imageTitleTv.setText(titleWithCount);
        } else if (holder instanceof MoreViewHolder) {
            final MoreViewHolder moreHolder = (MoreViewHolder) holder;
            String num = "";
            // The remaining count is capped the same way (10000 becomes "9999+"), then inserted
            // into the localized surplus string and wrapped in parentheses.
            if (item.getLeftCount() > 9999) {
                num = "9999+";
            } else {
                num = item.getLeftCount() + "";
            }
            moreHolder.moreTextCountTv.setText("(" + BaseCompLanguage.getString(R.string.key_gallery_surplus, num) + ")");
            moreHolder.moreTextTv.setText(BaseCompLanguage.getString(R.string.key_gallery_bottom_more));
            moreHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (imageItemClickListener != null) {
                        // The "more" click reports classB as the button name together with the
                        // bind-time position.
                        imageItemClickListener.onClickMore(item.getClassB(), position);
                    }
                }
            });
        } else if (holder instanceof TipsViewHolder) {
            TipsViewHolder tipsHolder = (TipsViewHolder) holder;
            // With no config the tips text is left as the layout provides it.
            if (setInfo != null) {
                TextViewUtil.setTextOrHide(tipsHolder.bottomTipsTv, setInfo.getTitleText());
            }

            tipsHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener is told first, then the config's subtitle, if set, is opened as
                    // a URL; each step runs whether or not the other one can.
                    if (imageItemClickListener != null) {
                        imageItemClickListener.onClickTips(position);
                    }
                    if (setInfo != null && setInfo.getSubtitle() != null)
                        BaseCompRouter.openUrl(mContext, setInfo.getSubtitle());
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header holds no content; its text view's height sets the spacer size and the
            // cell gets a fixed background colour.
            headerViewHolder.headerView.setHeight(headerHeght);
            headerViewHolder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
    }

    /**
     * Returns true for every cell except image cells, unknown styles included, so a grid span
     * lookup can give those cells a full row while image tiles share rows.
     */
    public boolean isOneSpan(int position) {
        return !("image_cell".equals(mData.get(position).getCellStyleType()));
    }

    // view holders

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for unrecognised types; binding leaves it untouched.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView imageTitleTv;

        public TitleViewHolder(View view) {
            super(view);
            imageTitleTv = (TextView) view.findViewById(R.id.gallery_item_title_tv);
            ViewHelper.applyTextStyle(imageTitleTv, null);

        }
    }

    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        TextView moreTextTv;
        TextView moreTextCountTv;

        public MoreViewHolder(View view) {
            super(view);
            moreTextTv = (TextView) view.findViewById(R.id.gallery_item_more_tv);
            moreTextCountTv = (TextView) view.findViewById(R.id.gallery_item_more_count_tv);
            ViewHelper.applyTextStyle(moreTextTv, null);
            ViewHelper.applyTextStyle(moreTextCountTv, null);
        }
    }

    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView bottomTipsTv;

        public TipsViewHolder(View view) {
            super(view);
            bottomTipsTv = (TextView) view.findViewById(R.id.gallery_item_bottom_tips_tv);
            ViewHelper.applyTextStyle(bottomTipsTv, null);
        }
    }

    /**
     * Looks up the tips text view id because header cells are inflated from the tips layout.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerView;

        public HeaderViewHolder(View view) {
            super(view);
            headerView = (TextView) view.findViewById(R.id.gallery_item_bottom_tips_tv);
            ViewHelper.applyTextStyle(headerView, null);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView imageBottomTagTv;

        public ImageViewHolder(View view) {
            super(view);
            imageBottomTagTv = (TextView) view.findViewById(R.id.gallery_item_image_bottom_tag_tv);
            ViewHelper.applyTextStyle(imageBottomTagTv, null);

            // onBindViewHolder casts this view to RatioImageView, so the item layout must supply
            // one under this id.
            imageIv = (ImageView) view.findViewById(R.id.image);
        }
    }

    /**
     * Returns the same list object the adapter reads, not a copy.
     */
    public List<GalleryImageItem> getData() {
        return mData;
    }

    /**
     * Only stores the reference; the caller must call one of the adapter's notify methods for
     * RecyclerView to show the new list.
     */
    public void setData(List<GalleryImageItem> data) {
        mData = data;
    }

    public void setHeaderHeght(int headerHeght) {
        this.headerHeght = headerHeght;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    /**
     * The id parameters receive the adapter position captured at bind time.
     */
    public interface ImageItemClickListener {
        public void onClickImage(String btnName, int id, GalleryImageItem item);

        public void onClickMore(String btnName, int id);

        public void onClickTips(int id);
    }
}
