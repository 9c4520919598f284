/*
 * Adapts a list of media items to a RecyclerView grid of square cells, each showing a cover, a
 * selection-number badge, a duration for videos and overlays for selected or unselectable items.
 * Selection state is read from a shared SelectedMediaInfoListManager. A tap on the cell body is
 * logged and forwarded to OnEventListener.onItemClick. A tap on the badge toggles the item in the
 * manager and may show a toast. Callers load data with setDataAndNotify or appendDataAndNotify.
 * Once setIsNoMore(true) is called, notifyLastRow refreshes the final row. Item height and image
 * options are computed lazily, cached, and dropped together by resetItemHeight.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;
import ctrip.base.ui.mediatools.selector.SelectedMediaInfoListManager;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo;
import ctrip.base.ui.mediatools.selector.util.CTMediaSelectorLogUtil;
import ctrip.base.ui.mediatools.styleimpl.resource.MediaToolsResourceManager;
import ctrip.base.ui.mediatools.util.CTMediaToolsDrawableUtil;
import ctrip.base.ui.mediatools.util.CTMediaToolsTimeUtils;
import ctrip.base.ui.mediatools.util.CTMediaToolsUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter-owned list; setDataAndNotify replaces its contents, and appendDataAndNotify extends
     * it. getDataList exposes this same instance, so outside changes need their own notify call.
     */
    private final List<CTMediaSelectorMediaInfo> mDataList = new ArrayList<>();
    private boolean mHideCheckBox;
    private boolean mIsNoMore;
    /**
     * -1 marks the height as not yet computed; getItemHeight recomputes it whenever the value is
     * zero or below.
     */
    private int mItemHeight = -1;
    private final SelectedMediaInfoListManager mSelectedManager;
    /**
     * Read only by notifyLastRow to find where the last row starts; the adapter does not set the
     * grid's span count itself.
     */
    private final int mSpanCount;
    private final OnEventListener mOnEventListener;
    /**
     * Built once on first use and sized from getItemHeight; resetItemHeight clears it so the next
     * bind rebuilds it with the new height.
     */
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * One listener instance is shared by every cell; it reads the position and item from the
     * ItemTagModel tag set during binding and ignores views without such a tag.
     */
    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57557, new Class[]{View.class}).isSupported) {
                return;
            }
            if (view.getTag() instanceof ItemTagModel) {
                ItemTagModel itemTagModel = (ItemTagModel) view.getTag();
                CTMediaSelectorLogUtil.itemClick(itemTagModel.mediaInfo, -100, "click");
                if (MediaListAdapter.this.mOnEventListener != null) {
                    MediaListAdapter.this.mOnEventListener.onItemClick(itemTagModel.position, itemTagModel.mediaInfo);
                }
            }
        }
    };
    /**
     * Badge listener; it does nothing when the manager is null or the view carries no ItemTagModel
     * tag.
     */
    private final View.OnClickListener mOnNumClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57558, new Class[]{View.class}).isSupported) {
                return;
            }
            if (view.getTag() instanceof ItemTagModel) {
                ItemTagModel itemTagModel = (ItemTagModel) view.getTag();
                CTMediaSelectorMediaInfo mediaInfo = itemTagModel.mediaInfo;
                if (MediaListAdapter.this.mSelectedManager != null) {
                    // Toggle selection: remove if already selected, otherwise try to add
                    if (MediaListAdapter.this.mSelectedManager.isContains(mediaInfo)) {
                        MediaListAdapter.this.mSelectedManager.removeItem(mediaInfo);
                    } else {
                        // A result of 0 counts as a successful add; only then are the item's index
                        // and current album recorded. Every result, including 0, is passed to
                        // showToast, which shows something only when the manager maps the code to
                        // non-empty text.
                        int addItem = MediaListAdapter.this.mSelectedManager.addItem(mediaInfo);
                        if (addItem == 0) {
                            mediaInfo.setIndex(itemTagModel.position);
                            if (MediaListAdapter.this.mOnEventListener != null) {
                                mediaInfo.setCurrentAlbum(MediaListAdapter.this.mOnEventListener.getCurrentAlbum());
                            }
                        }
                        MediaListAdapter.this.showToast(addItem);
                    }
                }
            }
        }
    };

    public interface OnEventListener {
        String getCurrentAlbum();

        void onItemClick(int position, CTMediaSelectorMediaInfo mediaInfo);
    }

    /**
     * onBindViewHolder and showToast call mSelectedManager without a null check, so binding needs
     * a non-null manager.
     */
    public MediaListAdapter(int spanCount, boolean hideCheckBox, SelectedMediaInfoListManager selectedManager, OnEventListener onEventListener) {
        this.mSpanCount = spanCount;
        this.mOnEventListener = onEventListener;
        this.mSelectedManager = selectedManager;
        this.mHideCheckBox = hideCheckBox;
    }

    /**
     * Snapshot of an item and its adapter position taken at bind time; it is attached as the tag
     * of both the cell and its badge.
     */
    public static class ItemTagModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final CTMediaSelectorMediaInfo mediaInfo;
        private final int position;

        public ItemTagModel(int position, CTMediaSelectorMediaInfo mediaInfo) {
            this.position = position;
            this.mediaInfo = mediaInfo;
        }
    }

    /**
     * Screen width divided by a fixed 4, minus three decoration spaces, using integer math. For
     * example, if SPACE were 4, a 1080-pixel screen gives 1080/4 - 12 = 258. The divisor does not
     * follow mSpanCount.
     */
    private int getItemHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57554, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (this.mItemHeight <= 0) {
            this.mItemHeight = (DeviceUtil.getScreenWidth() / 4) - (MediaListItemDecoration.SPACE * 3);
        }
        return this.mItemHeight;
    }

    private DisplayImageOptions getImageLoaderOptions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57555, new Class[0]);
        if (proxyResult.isSupported) {
            return (DisplayImageOptions) proxyResult.result;
        }
        if (this.mDisplayImageOptions == null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#f4f4f4"));
            // Loading, failure and empty-URI states all show the same flat colour drawable. Images
            // are decoded at item-height by item-height, and tap-to-retry is off.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().setTapToRetryEnabled(false).showImageOnFail(colorDrawable).showImageOnLoading(colorDrawable).showImageForEmptyUri(colorDrawable).setImageResizeOptions(new ImageResizeOptions(getItemHeight(), getItemHeight()));
            builder.setStaticImage(true);
            this.mDisplayImageOptions = builder.build();
        }
        return this.mDisplayImageOptions;
    }

    /**
     * Clears both caches without notifying; already bound cells keep their old height until they
     * are bound again.
     */
    public void resetItemHeight() {
        this.mItemHeight = -1;
        this.mDisplayImageOptions = null;
    }

    public static class MediaCellViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        ImageView mCoverIv;
        TextView mDurationTv;
        View mNumLayout;
        TextView mSelectedNumTv;
        View mSelectedCover;
        View mUnSelectableCover;

        public MediaCellViewHolder(@NonNull View view) {
            super(view);
            this.mContainer = view.findViewById(R.ViewIds.media_selector_item_container);
            this.mCoverIv = (ImageView) view.findViewById(R.ViewIds.media_selector_item_cover_iv);
            this.mSelectedNumTv = (TextView) view.findViewById(R.ViewIds.media_selector_item_selected_num_tv);
            this.mNumLayout = view.findViewById(R.ViewIds.media_selector_item_select_num_layout);
            this.mDurationTv = (TextView) view.findViewById(R.ViewIds.media_selector_item_duration_tv);
            this.mSelectedCover = view.findViewById(R.ViewIds.media_selector_item_selected_cover_view);
            this.mUnSelectableCover = view.findViewById(R.ViewIds.media_selector_item_unselectable_cover_view);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 57550, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // The layout is inflated with attachToRoot false, as RecyclerView attaches holder views
        // itself.
        return new MediaCellViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_media_tools_selector_list_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 57551, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
            return;
        }
        LogUtil.d("onBindViewHolder position = " + position);
        // position must be within mDataList, or get throws.
        CTMediaSelectorMediaInfo mediaInfo = this.mDataList.get(position);
        ItemTagModel itemTagModel = new ItemTagModel(position, mediaInfo);
        if (viewHolder instanceof MediaCellViewHolder) {
            MediaCellViewHolder mediaCellViewHolder = (MediaCellViewHolder) viewHolder;
            // Reused holders may carry another height, so the cached square size is written on
            // every bind.
            mediaCellViewHolder.mContainer.getLayoutParams().height = getItemHeight();
            CtripImageLoader.getInstance().displayImage(CTMediaToolsUtil.getLocalImgUrl(mediaInfo.displayCoverPath()), mediaCellViewHolder.mCoverIv, getImageLoaderOptions());
            // An empty display number means the item is not selected; it drives the badge style,
            // the selected overlay and the full-selection check below.
            String displayNum = this.mSelectedManager.getDisplayNum(mediaInfo);
            boolean selected = !TextUtils.isEmpty(displayNum);
            // An unselected item becomes unselectable once the selection is full
            boolean selectable = true;
            if (TextUtils.isEmpty(displayNum)) {
                mediaCellViewHolder.mSelectedNumTv.setText("");
                mediaCellViewHolder.mSelectedNumTv.setBackground(CTMediaToolsDrawableUtil.createOvalDrawableWithStroke(MediaToolsResourceManager.getInstance().getPicSelectUnselectCircleColor(mediaCellViewHolder.mSelectedNumTv.getContext()), -1, DeviceUtil.getPixelFromDip(1.0f)));
                if (this.mSelectedManager.isEnough()) {
                    selectable = false;
                }
            } else {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(ContextCompat.getColor(FoundationContextHolder.context, R.color.cmt_theme_blue));
                // A corner radius equal to the badge size dimension fully rounds the filled badge.
                gradientDrawable.setCornerRadius(mediaCellViewHolder.mSelectedNumTv.getResources().getDimension(R.dimen.common_selector_item_selected_view_size));
                mediaCellViewHolder.mSelectedNumTv.setBackground(gradientDrawable);
                mediaCellViewHolder.mSelectedNumTv.setText(displayNum);
            }
            // Only videos show a duration. Non-video cells hide it explicitly, because a reused
            // holder may still show one.
            if (mediaInfo instanceof CTMediaSelectorVideoInfo) {
                // Videos cannot be selected while images are selected
                if (this.mSelectedManager.isContainsImage()) {
                    selectable = false;
                }
                CTMediaSelectorVideoInfo videoInfo = (CTMediaSelectorVideoInfo) mediaInfo;
                mediaCellViewHolder.mDurationTv.setVisibility(View.VISIBLE);
                mediaCellViewHolder.mDurationTv.setText(CTMediaToolsTimeUtils.convertMillisecondsToTime(videoInfo.getDuration()));
            } else {
                mediaCellViewHolder.mDurationTv.setVisibility(View.GONE);
            }
            mediaCellViewHolder.mSelectedCover.setVisibility(selected ? View.VISIBLE : View.GONE);
            // Both flags are computed fresh on each bind. An unselected item in a full selection,
            // or any video while an image is selected, gets the unselectable overlay.
            mediaCellViewHolder.mUnSelectableCover.setVisibility(selectable ? View.GONE : View.VISIBLE);
            mediaCellViewHolder.mNumLayout.setVisibility(this.mHideCheckBox ? View.GONE : View.VISIBLE);
            // Tags and listeners are reset on every bind, so a reused holder reports its current
            // position and item.
            mediaCellViewHolder.mNumLayout.setTag(itemTagModel);
            mediaCellViewHolder.mNumLayout.setOnClickListener(this.mOnNumClickListener);
            mediaCellViewHolder.itemView.setTag(itemTagModel);
            mediaCellViewHolder.itemView.setOnClickListener(this.mOnItemClickListener);
        }
    }

    public boolean isNoMore() {
        return this.mIsNoMore;
    }

    /**
     * Only stores the flag; call notifyLastRow afterwards to refresh the final row.
     */
    void setIsNoMore(boolean noMore) {
        this.mIsNoMore = noMore;
    }

    /**
     * Copies the elements into mDataList and redraws every item; a null list makes addAll throw.
     */
    void setDataAndNotify(List<CTMediaSelectorMediaInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 57547, new Class[]{List.class}).isSupported) {
            return;
        }
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. New items are announced as a range starting at the old size: 40
     * existing plus 20 new gives notifyItemRangeInserted(40, 20).
     */
    void appendDataAndNotify(List<CTMediaSelectorMediaInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 57548, new Class[]{List.class}).isSupported) {
            return;
        }
        if (list != null) {
            int size = this.mDataList.size();
            int size2 = list.size();
            this.mDataList.addAll(list);
            notifyItemRangeInserted(size, size2);
        }
    }

    // Refreshes the items of the last row once there is no more data to load
    void notifyLastRow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57549, new Class[0]).isSupported) {
            return;
        }
        int size = this.mDataList.size();
        if (isNoMore() && size > 0) {
            int spanCount = this.mSpanCount;
            int fullRows = size / spanCount;
            // With spanCount 4 and size 10: fullRows is 2 and the remainder is 2, so start is 8
            // and 2 items refresh. With size 12 the remainder is 0, so start is 12 - 4 = 8 and 4
            // items refresh. With size 3, start is 0 and 3 items refresh.
            int start = size % spanCount > 0 ? fullRows * spanCount : size - spanCount;
            notifyItemRangeChanged(start, this.mDataList.size() - start);
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    List<CTMediaSelectorMediaInfo> getDataList() {
        return this.mDataList;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57553, new Class[0]);
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : this.mDataList.size();
    }

    private void showToast(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 57552, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // The message comes from the manager's code-to-text mapping; an empty or null result shows
        // no toast.
        String toastByErrorCode = this.mSelectedManager.getToastByErrorCode(errorCode);
        if (!TextUtils.isEmpty(toastByErrorCode)) {
            CTMediaToolsExternalApiProvider.showToast(toastByErrorCode);
        }
    }
}
