/*
 * Fills one row per nearby station with its local name and display distance, and draws a divider
 * under every row but the last. The base adapter calls convert(holder, Object), which casts the
 * item to TrainPalStationModel and runs the typed overload. setSearchWord only stores the text.
 */
package com.eltatro.common.business.station.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.StringUtils;

import java.util.List;

public class NearbyStationAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reference to the list passed in; the divider rule compares row positions against its size,
     * so it must match what the adapter displays.
     */
    private final List<TrainPalStationModel> stationList;
    private String searchWord = "";


    public NearbyStationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.stationList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 29468, new Class[]{BaseViewHolder.class, Object.class}).isSupported) {
            return;
        }
        convert(holder, (TrainPalStationModel) item);
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void convert(BaseViewHolder helper, TrainPalStationModel item) {
        AppMethodBeat.i(9804);

        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 29467,
                new Class[]{BaseViewHolder.class, TrainPalStationModel.class}).isSupported) {
            AppMethodBeat.o(9804);
            return;
        }

        TextView nearbyStationName = (TextView) helper.getView(R.id.nearbyStationName);
        TextView nearbyDistance = (TextView) helper.getView(R.id.nearbyDistance);
        View line = helper.getView(R.id.line);

        // Each view is null-checked, so a layout lacking one of these ids still binds the others.
        if(nearbyStationName != null) {
            nearbyStationName.setText(item.getLocalName());
        }
        if(nearbyDistance != null) {
            nearbyDistance.setText(item.getShowDistance());
        }
        // With 3 stations, positions 0 and 1 show the line and position 2 (size 3 minus 1) hides
        // it.
        if(line != null) {
            // the last item hides its divider line
            line.setVisibility(helper.getAdapterPosition() ==
                    StringUtils.getSize(stationList) - 1 ? View.GONE : View.VISIBLE);
        }

        AppMethodBeat.o(9804);
    }
}
