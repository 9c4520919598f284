/*
 * Shows the filters as a horizontal strip of thumbnails and sends the chosen one to a background
 * filter worker. Construction inflates the layout and builds the item list; initCpuFilter then
 * starts the worker, and setFilterData supplies the source bitmap and the initial selection. A tap
 * submits the source bitmap with that item's model path and moves the highlight. selectedPosition,
 * the items' selected flags and the masks are kept in step, and index 0, the original, never shows
 * a mask. destroy releases the worker.
 */
package com.ctrip.basecomponents.pic.edit.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.utils.ViewHelper;

import com.ctrip.basecomponents.pic.edit.data.CTFilterItem;
import com.ctrip.basecomponents.pic.edit.data.FilterSelectionState;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.ibu.utility.ViewUtil;
import com.eltatro.train.R;

import java.util.List;

public class CTFilterThumbWidget extends RelativeLayout {
    private Context context;
    private BitmapFilterWorker filterWorker;
    private RecyclerView recyclerView;
    private CTFilterThumbWidget.CTFilterThumbAdapter adapter;
    private List<CTFilterItem> filterItems;
    private LinearLayoutManager layoutManager;
    /**
     * Index of the highlighted item; starts at 0, the original.
     */
    private int selectedPosition;
    /**
     * Wall-clock milliseconds of the latest submission to the worker.
     */
    public long startTime;

    /**
     * Owned copy: setFilterData copies fields into it rather than keeping the caller's object.
     */
    private final FilterSelectionState filterState = new FilterSelectionState();

    public CTFilterThumbWidget(Context context) {
        this(context, null);
    }

    /**
     * Needs initCpuFilter first, since filterWorker is used without a check. It also needs
     * setFilterData first, or a null source bitmap is submitted. The position is passed along with
     * the request.
     */
    private void applyFilter(int position) {
        startTime = System.currentTimeMillis();
        filterWorker.submit(filterState.getSourceBitmap(), filterItems.get(position).getModelPath(), position);
    }

    private void initViews() {

        LayoutInflater.from(context).inflate(R.layout.common_clip_images_filter_widget, this, true);
        recyclerView = findViewById(R.id.filter_widget_list);
        // 布局管理初始化
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CTLeftSpaceItemDecoration(ViewUtil.dp2px(context, 8.0F)));
        // Built before the adapter is attached, so getItemCount sees the full list on the first
        // layout.
        filterItems = CTFilterReader.buildFilterItems();
        adapter = new CTFilterThumbWidget.CTFilterThumbAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing if initCpuFilter was never called.
     */
    public void destroy() {
        if (filterWorker != null) {
            filterWorker.release();
        }
    }

    /**
     * 对中间的bitmap图像添加滤镜
     *
     * @param bitmap 滤镜图像
     * @param position    滤镜索引
     * @return 添加滤镜的图像
     */
    public Bitmap getFilterBitmap(Bitmap bitmap, int position) {
        // Runs the style on the caller's thread and returns its result directly. Returns null when
        // the worker is not started or anything throws, including an out-of-range position.
        if (filterWorker != null) {
            try {
                return filterWorker.applyStyle(bitmap, filterItems.get(position).getModelPath());
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    public void initCpuFilter(Handler handler) {
        filterWorker = new BitmapFilterWorker();
        filterWorker.start(handler);
    }

    /**
     * Scrolls only when the target is at or past either visible edge. With items 3 to 7 visible, 5
     * stays put while 7 or 8 triggers scrollToPosition.
     */
    public void moveToPosition(int position) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem || position >= lastItem) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Moves the highlight without applying a filter: the old item is cleared and the new one set.
     * Only non-zero positions are rebound, because bindData never changes the mask of item 0.
     * Scrolling runs even when the selection is unchanged.
     */
    public void moveToSelectedPosition(int position) {
        if (selectedPosition != position) {
            filterItems.get(selectedPosition).setSelected(false);
            if (selectedPosition != 0) {
                adapter.notifyItemChanged(selectedPosition);
            }
            filterItems.get(position).setSelected(true);
            if (position != 0) {
                adapter.notifyItemChanged(position);
            }
            selectedPosition = position;
        }
        moveToPosition(selectedPosition);

    }


    /**
     * The posted runnable reads the index from the argument, not from the copy. No filter is
     * applied here; only the highlight and scroll position change.
     */
    public void setFilterData(FilterSelectionState filterState) {
        this.filterState.setSourceBitmap(filterState.getSourceBitmap());
        this.filterState.setSelectedIndex(filterState.getSelectedIndex());
        // 在列表的消息队列中执行定位
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                moveToSelectedPosition(filterState.getSelectedIndex());
            }
        });
    }

    public CTFilterThumbWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initViews runs once, with the context already stored.
     */
    public CTFilterThumbWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }


    public class CTFilterThumbVH extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView thumbImage;
        TextView nameText;
        View mask;

        public CTFilterThumbVH(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ct_filter_thumb_item_container);
            thumbImage = itemView.findViewById(R.id.ct_filter_thumb_item_ig);
            nameText = itemView.findViewById(R.id.ct_filter_thumb_item_name);
            ViewHelper.applyTextStyle(nameText, null);
            mask = itemView.findViewById(R.id.ct_filter_thumb_item_ig_mask);
        }

        /**
         * Position 0 keeps the mask visibility from the inflated layout. The click listener is
         * reattached on every bind and captures this position.
         */
        public void bindData(int position) {
            CTFilterItem item = filterItems.get(position);
            BaseCompImage.INSTANCE.displayResource(item.getIconRes(), thumbImage);
            nameText.setText(BaseCompLanguage.getString(item.getDisplayNameRes()));
            if (position != 0) {
                mask.setVisibility(item.isSelected() ? VISIBLE : INVISIBLE);
            }
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats the selection update of moveToSelectedPosition, but submits the
                    // filter first and does not scroll. A tap on the already selected item does
                    // nothing.
                    if (selectedPosition != position) {
                        applyFilter(position);
                        filterItems.get(selectedPosition).setSelected(false);
                        if (selectedPosition != 0) {
                            adapter.notifyItemChanged(selectedPosition);
                        }
                        filterItems.get(position).setSelected(true);
                        if (position != 0) {
                            adapter.notifyItemChanged(position);
                        }
                        selectedPosition = position;
                    }
                }
            });
        }
    }

    public class CTFilterThumbAdapter extends RecyclerView.Adapter<CTFilterThumbVH> {

        private CTFilterThumbAdapter() {}

        @NonNull
        @Override
        public CTFilterThumbVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ct_filter_thumb_item, parent, false);
            return new CTFilterThumbVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CTFilterThumbVH holder, int position) {

            if (holder != null) {
                holder.bindData(position);
            }
        }

        @Override
        public int getItemCount() {
            // Zero while the list is unset.
            return filterItems == null ? 0 : filterItems.size();
        }

    }
}
