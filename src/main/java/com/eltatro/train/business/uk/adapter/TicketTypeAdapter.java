/*
 * Shows ticket fares as single-choice ListView rows, each with a name, an optional description, a
 * price, a selection mark and a restrictions link. Until setClickPosition is first called, each
 * bind marks a row selected when its fare ID equals ticketId, ignoring case. After that, the
 * selection flags held in the models decide alone. The first row always gets the cheapest badge.
 * Tapping restrictions opens a restrictions page built from the row's outbound ticket name and its
 * split validity codes.
 */
package com.eltatro.train.business.uk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketTypeAdapter extends BaseAdapter {
    /**
     * Caches a row's views. It is stored as the row's tag so recycled rows skip findViewById.
     */
    public class ViewHolder {
        private ImageView selectImage;
        private TextView ticketType,
                ticketDisc,
                ticketDescription;

        private TextView priceText;
        private TextView cheapestView;
        private RelativeLayout content;
        private RelativeLayout ticket_restrictions;
    }

    public interface OnContentClickListener {
        void onContentClick(TrainPalTicketsModel ticketTypeModels, int position);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by setOnContentClickListener; getView itself never invokes it.
     */
    private OnContentClickListener listener;
    private LayoutInflater mInflater = null;
    /**
     * Starts as an empty list, so getCount is 0 before setmodels. getCount also returns 0 when the
     * list is null.
     */
    private ArrayList<TrainPalTicketsModel> models = new ArrayList<>();
    private final Context context;
    /**
     * Fare ID that picks the initial selection. It is only consulted while isClick is false.
     */
    private String ticketId;
    private String currency = "";
    /**
     * Becomes true on the first setClickPosition and never resets. From then on, ticketId no
     * longer drives selection.
     */
    private boolean isClick = false;

    public TicketTypeAdapter(Context context) {
        AppMethodBeat.i(79703);
        this.context = context;
        // The inflater is created once here and reused for every new row.
        mInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AppMethodBeat.o(79703);
    }

    public void setOnContentClickListener(OnContentClickListener l) {
        this.listener = l;
    }

    /**
     * Replaces the reference without a redraw, so the caller must call notifyDataSetChanged.
     */
    public void setmodels(ArrayList<TrainPalTicketsModel> models) {
        this.models = models;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(79704);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18030,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            int count = (Integer) proxyResult.result;
            AppMethodBeat.o(79704);
            return count;
        }
        int count = models != null ? models.size() : 0;
        AppMethodBeat.o(79704);
        return count;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(79705);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                18031, new Class[]{int.class}, Object.class);
        if (proxyResult.isSupported) {
            Object item = proxyResult.result;
            AppMethodBeat.o(79705);
            return item;
        }
        Object item = models.get(position);
        AppMethodBeat.o(79705);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(79706);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this,
                changeQuickRedirect, false, 18032, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            View proxyView = (View) proxyResult.result;
            AppMethodBeat.o(79706);
            return proxyView;
        }

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the list attaches the row itself.
            convertView = mInflater.inflate(2131428251, null);

            viewHolder = new ViewHolder();
            viewHolder.selectImage = convertView.findViewById(2131233446);
            viewHolder.ticketType = convertView.findViewById(2131233775);
            viewHolder.ticketDisc = convertView.findViewById(2131233770);
            viewHolder.ticketDescription = convertView.findViewById(2131233769);
            viewHolder.priceText = convertView.findViewById(2131233134);
            viewHolder.cheapestView = convertView.findViewById(2131231225);
            viewHolder.content = convertView.findViewById(R.id.content);
            viewHolder.ticket_restrictions = convertView.findViewById(2131233778);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final TrainPalTicketsModel ticketTypeModel = models.get(position);

        //未点击过时，按 ticketId 选中
        if (!isClick) {
            // Writes the result into the model, so it persists and later feeds the selection
            // image. getFareID must be non-null here.
            ticketTypeModel.setSelected(ticketTypeModel.getFareID().equalsIgnoreCase(ticketId));
        }

        // Both branches set the badge and the price colour, because a recycled view may still
        // carry row 0's styling.
        if (position == 0) {
            viewHolder.priceText.setTextColor(context.getResources().getColor(2131034502));
            viewHolder.cheapestView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cheapestView.setVisibility(View.GONE);
            viewHolder.priceText.setTextColor(context.getResources().getColor(2131034153));
        }

        String ticketType =  ticketTypeModel.getTicketName();
        String outboundTicketType = ticketType;
        // Example: "A+B" is displayed as "A", a line break, then "+ B", with "A" as the outbound
        // name. For "A+B+C", only the first two parts are kept.
        if (ticketType.contains("+")) {
            String[] typeArr = ticketType.split("\\+");
            ticketType = typeArr[0] + "\n+ " + typeArr[1];
            outboundTicketType = typeArr[0];
        }
        viewHolder.ticketType.setText(ticketType);
        // The description only shows when it is non-empty and the fare source equals "R", ignoring
        // case.
        if (!StringUtil.emptyOrNull(ticketTypeModel.getDescription()) && "R".equalsIgnoreCase(ticketTypeModel.getFareSrc())) {
            viewHolder.ticketDescription.setVisibility(View.VISIBLE);
            viewHolder.ticketDescription.setText(ticketTypeModel.getDescription());
        } else {
            viewHolder.ticketDescription.setVisibility(View.GONE);
        }
        viewHolder.ticketDisc.setText(TPI18nUtil.getString(2131770313));
        // The price is formatted with the currency from setCurrency, which defaults to empty.
        viewHolder.priceText.setText(PriceUtils.toFixedPrice(ticketTypeModel.getPrice(), currency));

        final String validityCode = ticketTypeModel.getValidityCode();
        List<String> validityCodes = new ArrayList<>();
        // Example: "X@+@Y" becomes [X, Y] and "X" becomes [X]. With three or more parts, only the
        // first two are kept. The validity code must be non-null.
        if (validityCode.contains("@+@")) {
            final String[] validityCodeList = validityCode.split("@\\+@");
            validityCodes.add(validityCodeList[0]);
            validityCodes.add(validityCodeList[1]);
        } else {
            validityCodes.add(validityCode);
        }

        // Final copies let the click handler capture this row's values, not later ones.
        final String finalTicketType = outboundTicketType;
        final List<String> finalValidityCodes = validityCodes;
        // A new listener is set on every bind, so a recycled row never opens an earlier row's
        // restrictions.
        viewHolder.ticket_restrictions.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(79702);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18034,
                        new Class[]{View.class}, void.class).isSupported) {
                    // The click is still recorded when the proxy handles the call.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(79702);
                    return;
                }

                LocalTicketRestrictionModel ticketRestrictionModel = new LocalTicketRestrictionModel();
                ticketRestrictionModel.setValidityCodes(finalValidityCodes);
                ticketRestrictionModel.setOutboundTicketType(finalTicketType);
                RouterHelper.gotoTicketRestrictions(context, ticketRestrictionModel);
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(79702);
            }
        });
        // Uses the selection flag just computed or set by setClickPosition.
        viewHolder.selectImage.setImageResource(ticketTypeModel.isSelected() ?
                2131166733 : 2131166734);
        AppMethodBeat.o(79706);
        return convertView;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setClickPosition(int position) {
        AppMethodBeat.i(79707);
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18033,
                new Class[]{int.class}, void.class).isSupported) {
            AppMethodBeat.o(79707);
            return;
        }

        // Selects exactly the row at position. An out-of-range position leaves no row selected.
        // The full redraw then shows the new marks.
        isClick = true;
        for (int i = 0; i < models.size(); i++) {
            models.get(i).setSelected(position == i);
        }
        notifyDataSetChanged();
        AppMethodBeat.o(79707);
    }
}
