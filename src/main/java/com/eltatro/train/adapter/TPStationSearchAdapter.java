/*
 * Binds station models into search result rows showing the station name, its country and a bus or
 * train icon. setData(String) stores the current search word for keyword styling. Each row bind
 * goes from convert through bindStation to the private setData. Every method first yields to an
 * ASMUtils dispatcher under one key and its own index when one is returned.
 */
package com.eltatro.train.adapter;

import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.utils.CommonUtils;

import java.util.List;

public class TPStationSearchAdapter extends BaseQuickAdapter{
    private List<TrainPalStationModel> stationModels;

    /**
     * Holds the current search word for getStyleText.
     */
    private String searchWord = "";

    public TPStationSearchAdapter(int mLayoutResId, List stations) {
        super(mLayoutResId, stations);
        stationModels = stations;
    }

    /**
     * Only stores the word; it does not refresh rows.
     */
    public void setData(String searchWord){
        if (ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 1) != null) {
            ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 1).accessFunc(1, new Object[]{searchWord}, this);
            return;
        }
        this.searchWord = searchWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindStation(helper , (TrainPalStationModel) item);
    }

    protected void bindStation(BaseViewHolder holder, final TrainPalStationModel model) {
        if (ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 2) != null) {
            ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 2).accessFunc(2, new Object[]{holder, model}, this);
            return;
        }
        setData(holder , model);
    }

    /**
     * Shows a station with its country and transport type icon.
     * @param holder
     */
    private void setData(BaseViewHolder holder, TrainPalStationModel model) {
        if (ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 3) != null) {
            ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 3).accessFunc(3, new Object[]{holder, model}, this);
            return;
        }
        ImageView iconTypeView = holder.getView(R.id.iv_type);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCountry = holder.getView(R.id.tv_country);

        // Skips binding when the adapter's list is null, empty or shorter than this row's layout
        // position. stationModels is the same list the base adapter was built with.
        int position = holder.getLayoutPosition();
        if(stationModels == null || stationModels.size() == 0 || stationModels.size() <= position){
            return;
        }
        if(model != null){
            tvName.setText(model.getEname());
            // A country code of GB, in any case, becomes the localized full-caps UK string; other
            // codes are shown as they are.
            String country = ("GB".equalsIgnoreCase(model.getCountryCode())) ? TPI18nUtil.getString(R.string.key_train_uk_full_caps) : model.getCountryCode();
            tvCountry.setText(country);
            // A location type of "2" gives the green bus icon, while any other value, or an empty
            // or null type, gives the blue train icon.
            if(!CommonUtils.isEmptyOrNull(model.getLocationType())){
                if("2".equalsIgnoreCase(model.getLocationType())){
                    iconTypeView.setImageResource(R.drawable.ic_svg_bus_green_new);
                }else {
                    iconTypeView.setImageResource(R.drawable.ic_svg_train_blue_new);
                }
            }else {
                iconTypeView.setImageResource(R.drawable.ic_svg_train_blue_new);
            }
        }
    }

    /**
     * 根据关键字变色
     * @param text
     * @return
     */
    private Spanned getStyleText(String text){
        // String.split treats searchWord as a regular expression. Each piece equal to the word,
        // ignoring case, is wrapped in bold font tags, the pieces are joined, and the result is
        // parsed with Html.fromHtml.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 4);
        if (dispatcher != null) {
            return (Spanned) ASMUtils.getInterface("fff269af72fec9f52f4286c28c969536", 4).accessFunc(4, new Object[]{text}, this);
        }
        String result = "";
        String[] split = text.split(searchWord);
        for (int i = 0; i < split.length; i++) {
            if(split[i].equalsIgnoreCase(searchWord)){
                result += "<b><font>"+split[i]+"</font></b>";
            }else {
                result += split[i];
            }
        }
        return Html.fromHtml(result);
    }
}
