/*
 * Shows ticket terms as key-value ListView rows. A row whose key is "Ticket Type" becomes a
 * heading: it shows its value in 20sp in the key view and hides the value view. Every other row
 * shows both texts, with the key in 14sp. The list is fixed at construction.
 */
package com.eltatro.train.business.uk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.model.others.TicketDetailsTermsBean;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TicketTypesAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final List<TicketDetailsTermsBean> list;

    public TicketTypesAdapter(Context context, List<TicketDetailsTermsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(79708);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18035,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            int count = (Integer) proxyResult.result;
            AppMethodBeat.o(79708);
            return count;
        }

        // A null list is treated as empty.
        if (list != null) {
            int size = list.size();
            AppMethodBeat.o(79708);
            return size;
        } else {
            AppMethodBeat.o(79708);
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(79709);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                18036, new Class[]{int.class}, Object.class);
        if (proxyResult.isSupported) {
            Object item = proxyResult.result;
            AppMethodBeat.o(79709);
            return item;
        }

        // A null list gives null for every position.
        if (list != null) {
            Object item = list.get(position);
            AppMethodBeat.o(79709);
            return item;
        } else {
            AppMethodBeat.o(79709);
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(79710);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this,
                changeQuickRedirect, false, 18037, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            View proxyView = (View) proxyResult.result;
            AppMethodBeat.o(79710);
            return proxyView;
        }

        TicketTypesAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            // Tag and view references are set together, so recycled rows reuse the same two
            // TextViews.
            convertView = View.inflate(context, 2131427915, null);
            viewHolder = new TicketTypesAdapter.ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.mTvKey = convertView.findViewById(2131234108);
            viewHolder.mTvValue = convertView.findViewById(2131234355);
        } else {
            viewHolder = (TicketTypesAdapter.ViewHolder) convertView.getTag();
        }
        TicketDetailsTermsBean fullRule = list.get(position);
        String key = fullRule.getKey();
        String value = fullRule.getValue();
        viewHolder.mTvKey.setText(key);
        viewHolder.mTvValue.setText(value);

        // Example: a key "Ticket Type" with value "Anytime" shows "Anytime" at 20sp with no value
        // column. Both branches reset the size and visibility, because views are recycled.
        if ("Ticket Type".equals(key)) {
            viewHolder.mTvKey.setTextSize(20);
            viewHolder.mTvKey.setText(value);
            viewHolder.mTvValue.setVisibility(View.GONE);
        } else {
            viewHolder.mTvKey.setTextSize(14);
            viewHolder.mTvValue.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(79710);
        return convertView;
    }

    /**
     * Holds the key and value TextViews. It is stored as the row's tag.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextView mTvKey;
        private TextView mTvValue;

        ViewHolder() {}
    }
}
