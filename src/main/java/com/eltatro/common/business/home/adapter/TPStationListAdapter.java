/*
 * Binds station search results to list rows. Each row shows the station name with the current
 * search word highlighted, a country label, a bus or train icon, a divider that is hidden on the
 * last row, and an optional station event banner. The view model supplies the event data for each
 * station, plus the page id and business type sent with the exposure tracking event. setSearchWord
 * only stores the word, so rows use it the next time convert runs for them. convert first lets
 * PatchProxy.proxy handle the row and returns early when it does.
 */
package com.eltatro.common.business.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.common.livedata.AppLocaleLiveData;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.common.business.home.model.home.HomeStationEvent;
import com.eltatro.common.business.station.activity.StationListViewModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.trace.UbtTraceHelper;

import app.ui.HighlightTextBuilder;

import app.util2.StringUtils;

public class TPStationListAdapter extends BaseQuickAdapter<TrainPalStationModel, BaseViewHolder> {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Starts empty, so no keyword is highlighted until setSearchWord is called.
	 */
	private String searchWord = "";
	/**
	 * The same list reference passed to the base adapter. Its size decides which row counts as
	 * last when hiding the divider.
	 */
	private final List<TrainPalStationModel> stationList;
	private final StationListViewModel stationListViewModel;

    public TPStationListAdapter(int layoutResId,
                                List<TrainPalStationModel> stationModelList,
                                StationListViewModel stationListViewModel) {
        super(layoutResId, stationModelList);
        this.stationList = stationModelList;
        this.stationListViewModel = stationListViewModel;
    }

    public void setSearchWord(String searchWord){
        this.searchWord = searchWord;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, TrainPalStationModel item) {
        AppMethodBeat.i(8491);
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 27751,
                new Class[]{BaseViewHolder.class, TrainPalStationModel.class}).isSupported) {
            AppMethodBeat.o(8491);
            return;
        }
        String chinaWord;
        String englishWord;
        chinaWord = StringUtils.getDisplayName(item);
        // The name shown is the translation for the current app locale when that is non-empty.
        // Otherwise it is the display name from StringUtils; for example, a null or empty
        // translation falls back to the display name.
        String translatedName = item.getTranslation(AppLocaleLiveData.INSTANCE.getValue());
        if (!TextUtils.isEmpty(translatedName)) {
            englishWord = translatedName;
        } else {
            englishWord = chinaWord;
        }

        String defaultCountryName = item.getCountryCode();
        String translatedCountryName = item.getDisplayCountryCode();
        TextView stationNameText = viewHolder.getView(R.id.stationNameText);
        ImageView iv_type = viewHolder.getView(R.id.iv_type);
        TextView countryText = viewHolder.getView(R.id.countryText);
        View line = viewHolder.getView(R.id.line);

        // Writes the chosen name into stationNameText, highlighting searchWord within it in the
        // fixed colour #2b6df0.
        new HighlightTextBuilder().setContext(mContext)
                .setTextView(stationNameText)
                .setHighlightColor("#2b6df0")
                .setTextAndKeyword(englishWord, searchWord).apply();

        //Country
        String countryName;
        // Prefers the display country code and falls back to the raw country code when it is
        // empty.
        countryName = !TextUtils.isEmpty(translatedCountryName) ? translatedCountryName : defaultCountryName;
        countryText.setText(countryName);
        //Line Or Bus
        if (!StringUtils.isTrainType(item.getLocationType())) {
            if ("2".equalsIgnoreCase(item.getLocationType())) {
                iv_type.setImageResource(R.drawable.ic_svg_bus_v2);
            } else {
                iv_type.setImageResource(R.drawable.ic_svg_train_v2);
            }
        } else {
            iv_type.setImageResource(R.drawable.ic_svg_train_v2);
        }
        // Hides the divider under the last row. With 5 stations, position 4 equals 5 − 1, so its
        // line is GONE, while positions 0 to 3 keep theirs VISIBLE.
        line.setVisibility(viewHolder.getAdapterPosition() == StringUtils.getListSize(stationList) - 1 ? View.GONE : View.VISIBLE);

        /* 车站活动 **/
        processStationGameInfo(viewHolder, item, stationListViewModel);
        AppMethodBeat.o(8491);
    }

    /**
     * Looks up event data by the station's location code and shows the banner only when an item
     * with a non-empty iconUrl is found. Otherwise the layout is set to GONE, which also clears a
     * banner left over on a recycled row.
     */
    private void processStationGameInfo(BaseViewHolder viewHolder, TrainPalStationModel stationModel, StationListViewModel stationListViewModel) {
        HomeStationEvent.Item item = stationListViewModel.findStationExtra(stationModel.getLocationCode());

        View stationEventLayout = viewHolder.getView(R.id.stationEventLayout);
        if (item != null && !TextUtils.isEmpty(item.iconUrl)) {
            TPLottieImageView lottieImageView = viewHolder.getView(R.id.lottieView);
            TPI18nTextView eventText = viewHolder.getView(R.id.eventText);
            lottieImageView.playNetUrl(item.iconUrl);
            eventText.setText(item.atmosphereContent);
            stationEventLayout.setVisibility(View.VISIBLE);

            // Attaches the event item as the row view's tag, so whoever handles the row can read
            // it back.
            viewHolder.itemView.setTag(item);

            // Sends an exposure event with the page id, location code and business type each time
            // a row with an event is bound. Any exception while building or sending it is printed
            // and swallowed, so binding carries on.
            try {
                Map<String, Object> pageInfo = new HashMap<>();
                pageInfo.put("PageId", stationListViewModel.pageId());
                pageInfo.put("LocationCode", stationModel.getLocationCode());
                pageInfo.put("Line", stationListViewModel.getBusinessType());
                UbtTraceHelper.trackObject("TPATTDepartPage_gameIcon_exposure", pageInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            stationEventLayout.setVisibility(View.GONE);
        }
    }
}
