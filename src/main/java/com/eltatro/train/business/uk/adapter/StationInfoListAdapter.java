/*
 * Feeds a list of station models to an Android list view and renders each row as the station name
 * followed by a grey country label. setStations stores the list and triggers a redraw, after which
 * getCount, getItem and getView all read that same list. Rows are recycled through a ViewHolder
 * kept in each row view's tag. getCount, getItem, getView and setStations first offer the call to
 * PatchProxy and return its result when it reports the call handled, and paired AppMethodBeat i/o
 * markers bracket those bodies and the constructor.
 */
package com.eltatro.train.business.uk.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class StationInfoListAdapter extends BaseAdapter {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the returned isSupported
     * flag decides whether the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 填充数据的list
    private List<TrainPalStationModel> Stations;
    // 用来导入布局
    private LayoutInflater mInflater = null;

    /**
     * 构造器
     */
    public StationInfoListAdapter(Context context) {
        AppMethodBeat.i(79630);
        // Fetched once and reused for every row inflated in getView.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AppMethodBeat.o(79630);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        AppMethodBeat.i(79632);
        // On a handled call the patched value is returned and the list is never read;
        // AppMethodBeat.o runs before each return so the markers stay paired.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17962, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int _v = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(79632);
            return _v;
        }
        // Before setStations is called the list is null, so the view shows zero rows.
        int count = this.Stations != null ? this.Stations.size() : 0;
        AppMethodBeat.o(79632);
        return count;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(79633);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17963, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            Object _v = proxy.result;
            AppMethodBeat.o(79633);
            return _v;
        }
        Object item = this.Stations.get(position);
        AppMethodBeat.o(79633);
        return item;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {

        // The position itself is the id, so an id names a slot rather than a station and can
        // change after setStations.
        return position;
    }

    public List<TrainPalStationModel> getStations() {
        // Returns the held list itself, not a copy.
        return this.Stations;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(79634);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 17964, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            View _v = (View) proxy.result;
            AppMethodBeat.o(79634);
            return (View) _v;
        }

        ViewHolder localViewHolder = null;
        // Inflate and look up child views only when no recycled row is offered; a recycled row
        // reuses the holder saved in its tag, avoiding repeated findViewById calls.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.layout_item_station_view, null);
            localViewHolder = new ViewHolder();
            localViewHolder.stationNameText = (TextView) convertView.findViewById(R.id.itemStation);
            localViewHolder.mIvFlag = (ImageView) convertView.findViewById(R.id.iv_stationFlag);
            localViewHolder.countryText = (TextView) convertView.findViewById(R.id.itemCountry);
            convertView.setTag(localViewHolder);
        } else {
            localViewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every call because a recycled row keeps whatever state it had before.
        localViewHolder.mIvFlag.setImageResource(R.mipmap.alt_train);
        TrainPalStationModel info = (TrainPalStationModel) this.Stations.get(position);
        String stationName = CommonUtils.getStationName(info);
        String countryCode = "";
        // GB is shown as UK, while IT and DE are shown unchanged; DE also swaps the name for the
        // local name, and any other code leaves the label empty. A GB station named Leeds becomes
        // "Leeds", eight spaces, then UK in grey.
        if (info.getCountryCode().equalsIgnoreCase("GB")) {
            countryCode = "UK";
        } else if (info.getCountryCode().equalsIgnoreCase("IT")) {
            countryCode = "IT";
        } else if (info.getCountryCode().equalsIgnoreCase("DE")) {
            countryCode = "DE";
            stationName = info.getLocalName();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(stationName);
        builder.append("        ");
        builder.append("<font color='" + "#999999" + "'>");
        builder.append(countryCode);
        builder.append("</font>");
        stationName = builder.toString();
        localViewHolder.stationNameText.setText(Html.fromHtml(stationName));
        // Hidden because the country code is already inlined in the name text.
        localViewHolder.countryText.setVisibility(View.GONE);
        AppMethodBeat.o(79634);
        return convertView;
    }

    public void setStations(List<TrainPalStationModel> stations) {
        AppMethodBeat.i(79631);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stations}, this, changeQuickRedirect, false, 17961, new Class[]{List.class}, Void.TYPE);
        if (proxy.isSupported) {
            AppMethodBeat.o(79631);
            return;
        }
        // Keeps the caller's list reference; notifyDataSetChanged makes the list view query count
        // and rows again.
        this.Stations = stations;
        notifyDataSetChanged();
        AppMethodBeat.o(79631);
    }

    /**
     * Holds the three child views of one row so they are looked up only when the row is inflated.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView stationNameText;
        private ImageView mIvFlag;
        private TextView countryText;

        ViewHolder() {}
    }
}
