/*
 * Lists strings in a RecyclerView, marks one position as selected with branded medium text and a
 * visible check icon, and hides the divider under the last row. The selected index is fixed when
 * the adapter is built. A tap only reports the tapped position to the listener and does not change
 * what this adapter draws. The holder is an inner class so it can reach the adapter's context when
 * it styles text.
 */
package com.ctrip.ibu.flight.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.tools.utils.FlightListUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.view.FlightSelectItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.List;

public class FlightSelectItemAdapter extends RecyclerView.Adapter<FlightSelectItemAdapter.SelectItemHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared with each bound position, so a value outside the item range leaves every row
     * unselected.
     */
    private int selectedPosition = 0;
    private List<String> items;
    private FlightSelectItemView.IOnItemSelectedListener listener;
    private Context context;

    public FlightSelectItemAdapter(Context context, List<String> items, int selectedPosition, final FlightSelectItemView.IOnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3370, new Class[0]);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        return FlightListUtil.sizeOfList(items);
    }

    @Override
    public SelectItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3368, new Class[]{ViewGroup.class, Integer.TYPE});
        if(proxyResult.isSupported){
            return (SelectItemHolder)proxyResult.result;
        }
        // The view is inflated against the parent so it gets the parent's layout params, but
        // attachToRoot is false because RecyclerView adds the view itself.
        return new SelectItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_flight_item_common_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectItemHolder holder, int position) {
        if(PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3369, new Class[]{SelectItemHolder.class, Integer.TYPE}).isSupported){
            return;
        }
        // Only the final index hides the divider; with three items, position 2 is the last.
        holder.setData(items.get(position), selectedPosition == position, position == items.size() - 1);
        // A new click listener is set on each bind and replaces the one from the row's previous
        // binding.
        holder.itemView.setOnClickListener((view) -> {
            if(PatchProxy.proxy(new Object[]{holder,view}, this, changeQuickRedirect, false, 3373, new Class[]{SelectItemHolder.class,View.class}).isSupported){
                return;
            }
            // With a null listener, taps do nothing.
            if (listener != null) {
                // The position is read at click time instead of being captured at bind time, so a
                // row that moved since binding reports its current index. During removal this can
                // be RecyclerView.NO_POSITION (-1).
                listener.updateSelect(holder.getAdapterPosition());
            }
        });
    }

    public class SelectItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FlightTextView tvItem;
        private FlightIconFontView ivSelected;

        private View viewBottomDivider;

        SelectItemHolder(View itemView) {
            super(itemView);
            tvItem = (FlightTextView) itemView.findViewById(R.id.tv_content);
            ivSelected = (FlightIconFontView) itemView.findViewById(R.id.iv_selected);
            viewBottomDivider = itemView.findViewById(R.id.view_bottom_divider);
        }

        void setData(String content, boolean isSelected, boolean isLastItem) {
            if(PatchProxy.proxy(new Object[]{content, new Byte(isSelected?(byte)1:(byte)0), new Byte(isLastItem?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 3374, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}).isSupported){
                return;
            }
            tvItem.setText(content);
            // The text appearance is applied before the color because setTextAppearance also sets
            // the text color from the style. Setting the color afterward makes the branded or
            // black color take effect.
            tvItem.setTextAppearance(context, isSelected ? R.style.TextAppearance_Trip_Medium_Title_16sp : R.style.TextAppearance_Trip_Title_16sp);
            tvItem.setTextColor(ContextCompat.getColor(context,isSelected ? R.color.trip_flight_color_branding : R.color.trip_flight_color_black));
            ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // Hidden on the last row so no line is drawn below the final item.
            viewBottomDivider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        }
    }

}
