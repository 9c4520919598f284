/*
 * Lists candidate places with at most one marked as selected. setData replaces the list and picks
 * the selection by index, optionally refreshing and optionally reporting the selection to the
 * listener with autoSend true. Tapping a row reports that item with autoSend false, and
 * updateSelection moves the tick and rebinds every row. Rows show the tick when their item equals
 * currentSelected.
 */
package com.ctrip.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;

import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

public class POIListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PlaceItem> poiListInfos;
    private LayoutInflater inflater;
    private OnPoiClickListener poiClickListener;
    public PlaceItem currentSelected;

    public POIListAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    public void clearData() {
        // Uses an empty list rather than null, so the item count becomes 0.
        poiListInfos = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<PlaceItem> getData() {
        // Returns the adapter's own list, so changes to it affect what is shown.
        return poiListInfos;
    }

    @Override
    public int getItemCount() {
        return poiListInfos == null ? 0 : poiListInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceItem item = poiListInfos.get(position);
        // The cast holds because onCreateViewHolder creates only POIListViewHolder.
        POIListViewHolder poiHolder = (POIListViewHolder) holder;
        poiHolder.onBind(item, item.equals(currentSelected), poiClickListener);
    }

    public void setData(List<PlaceItem> dataList, int selection, boolean notify, boolean autoSend) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        this.poiListInfos = dataList;
        // An index outside the list, e.g. -1 or size(), clears the selection.
        if (selection >= 0 && selection < dataList.size()) {
            currentSelected = this.poiListInfos.get(selection);
        } else {
            currentSelected = null;
        }
        if (notify && poiListInfos != null) {
            notifyDataSetChanged();
        }
        // The listener must be set before an autoSend call, or this throws NullPointerException;
        // it is called even when the selection is null.
        if (autoSend) {
            poiClickListener.onPoiClick(currentSelected, autoSend);
        }
    }

    public void setPoiClickListener(OnPoiClickListener listener) {
        this.poiClickListener = listener;
    }

    public void updateSelection(PlaceItem item) {
        currentSelected = item;
        // Rebinds all rows so the old tick is hidden and the new one shown.
        notifyDataSetChanged();
    }

    @Override
    public POIListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.imkit_item_location_poi, parent, false);
        POIListViewHolder holder = new POIListViewHolder(rootView);
        return holder;
    }


    public static class POIListViewHolder extends RecyclerView.ViewHolder {
        private IMTextView poiName;
        private IMTextView poiDetail;
        private IMKitFontView poiSelected;

        public POIListViewHolder(View itemView) {
            super(itemView);
            poiName = itemView.findViewById(R.id.poi_name);
            poiDetail = itemView.findViewById(R.id.poi_detail);
            poiSelected = itemView.findViewById(R.id.poi_select);
            poiSelected.setNeedMirror(false);
            poiSelected.setCode("\uF89D");
        }

        public void onBind(final PlaceItem item, boolean selected, final OnPoiClickListener listener) {
            poiName.setText(item.name);
            // An empty or null address hides the detail line so only the name shows.
            if (TextUtils.isEmpty(item.address)) {
                poiDetail.setVisibility(View.GONE);
            } else {
                poiDetail.setText(item.address);
                poiDetail.setVisibility(View.VISIBLE);
            }

            if (selected) {
                poiSelected.setVisibility(View.VISIBLE);
            } else {
                poiSelected.setVisibility(View.GONE);
            }
            // Set on every bind because a reused holder now shows a different item, and the
            // listener captures this item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Taps report with autoSend false, unlike setData.
                        listener.onPoiClick(item,false);
                    }
                }
            });
        }
    }

    public interface OnPoiClickListener {
        void onPoiClick(PlaceItem item,boolean autoSend);
    }
}
