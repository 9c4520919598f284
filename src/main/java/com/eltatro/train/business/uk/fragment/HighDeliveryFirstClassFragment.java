/*
 * Builds a list of first-class fares from advance fare models, shows it in a ListView or an empty
 * message, and returns the tapped fare to the host activity. The constructor stores the inputs,
 * init creates the adapter and initView finds the two views. initData then fills firstList through
 * addFirstTicket and binds it, and initListener wires taps to onSelectTicket, which sets the
 * activity result and finishes it. The list, the adapter and the click handler share firstList, so
 * list positions match adapter rows.
 */
package com.eltatro.train.business.uk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.TicketTypeAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class HighDeliveryFirstClassFragment extends BaseFragment implements View.OnClickListener {

    private ListView mLv;
    private TicketTypeAdapter adapter;
    /**
     * Replaced by addFirstTicket on each call; the click handler indexes it by row position.
     */
    private ArrayList<TrainPalTicketsModel> firstList = new ArrayList<>();
    private Context context;
    private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel;
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
    private String ticketId;
    private double originalPrice;
    private String currency = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With this constructor the fare list stays null, so addFirstTicket builds an empty list and
     * initData shows the empty message.
     */
    public HighDeliveryFirstClassFragment() {
        AppMethodBeat.i(79718);
        AppMethodBeat.o(79718);
    }

    @SuppressLint("ValidFragment")
    public HighDeliveryFirstClassFragment(Context context, TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel, ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList, String ticketId, double originalPrice, String currency) {
        super();
        AppMethodBeat.i(79719);
        this.context = context;
        this.trainUkSearchDetailResponseModel = trainUkSearchDetailResponseModel;
        this.trainUkLocalAdvanceModelArrayList = trainUkLocalAdvanceModelArrayList;
        this.ticketId = ticketId;
        this.originalPrice = originalPrice;
        this.currency = currency;
        AppMethodBeat.o(79719);
    }

    @Override
    public int initXML() {
        return 2131427822;
    }

    /**
     * Shown in place of the list when no first-class fare was built.
     */
    private TextView mTvEmptyFirst;

    @Override
    public void init() {
        AppMethodBeat.i(79720);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18060, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79720);
            return;
        }
        // initData and initListener use this adapter, so init must run before them.
        adapter = new TicketTypeAdapter(getActivity());
        AppMethodBeat.o(79720);
    }//end init

    @Override
    public void initView() {
        AppMethodBeat.i(79721);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18061, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79721);
            return;
        }
        // Both views are looked up on mView, which must already hold the inflated layout.
        mTvEmptyFirst = (TextView) mView.findViewById(R.id.tv_empty);
        mLv = (ListView) mView.findViewById(R.id.lv_firstsecond);
        AppMethodBeat.o(79721);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(79722);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18062, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79722);
            return;
        }
        // Must run before the size check, because it rebuilds firstList from the advance fare
        // models.
        addFirstTicket();
        if (null != firstList && firstList.size() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mTvEmptyFirst.setVisibility(View.GONE);
            // The adapter gets its rows, the preselected ticket id and the currency before it is
            // attached, then redraws with notifyDataSetChanged.
            adapter.setmodels(firstList);
            adapter.setTicketId(ticketId);
            adapter.setCurrency(currency);
            mLv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            mLv.setVisibility(View.GONE);
            mTvEmptyFirst.setVisibility(View.VISIBLE);
            // Empty case: the list is hidden and a localized message is shown instead.
            mTvEmptyFirst.setText(TPI18nUtil.getString(2131766293, new Object[0]));
        }
        AppMethodBeat.o(79722);
    }//end initData

    @Override
    public void initListener() {
        AppMethodBeat.i(79723);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18063, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79723);
            return;
        }
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppMethodBeat.i(79717);
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 18066, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, void.class).isSupported) {
                    AppMethodBeat.o(79717);
                    return;
                }
                // The tap is logged under the page name TrainDeliveryChooseActivity with the fare
                // id before the selection is returned.
                ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity", "first", firstList.get(position).getFareID());
                adapter.setClickPosition(position);
                // onSelectTicket finishes the host activity, so this tap ends the page.
                onSelectTicket(firstList.get(position).getFareID());
                AppMethodBeat.o(79717);
            }
        });
        AppMethodBeat.o(79723);
    }//end initListener

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(79724);
        UbtCollectUtils.collectClick(v);
        AppMethodBeat.o(79724);
    }


    /**
     * 选择该一等类车票，返回给上一级页面
     *
     * @param fareid
     */
    public void onSelectTicket(String fareid) {
        AppMethodBeat.i(79726);
        if (PatchProxy.proxy(new Object[]{fareid}, this, changeQuickRedirect, false, 18065, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(79726);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ticketId", fareid);
        bundle.putBoolean("isCheapest", false);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        AppMethodBeat.o(79726);
    }

    /**
     * 往list中加入一等票
     */
    private void addFirstTicket() {
        AppMethodBeat.i(79725);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18064, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79725);
            return;
        }
        new DecimalFormat("######0.00");

        // A fresh list on each call keeps repeated calls from adding duplicate rows.
        firstList = new ArrayList<>();
        if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() > 0) {
            TrainPalTicketsModel trainUkTicketsModel;
            for (int i = 0; i < trainUkLocalAdvanceModelArrayList.size(); i++) {
                // If a model has both outbound and inbound first-class info, they are merged into
                // one row. Fare ids and names are joined with "+", descriptions with a newline and
                // validity codes with "@+@". The fare source comes from the outbound side.
                if (trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() != null && trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel() != null) {
                    trainUkTicketsModel = new TrainPalTicketsModel();
                    trainUkTicketsModel.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareID() + "+" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getFareID());
                    trainUkTicketsModel.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getTicketName() + "+" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getTicketName());
                    trainUkTicketsModel.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getDescription() + "\n" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getDescription());
                    trainUkTicketsModel.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareSrc());
                    // Example: outbound 30.5 plus inbound 20.25 gives 50.75, which is passed
                    // through PubFun.doubleWei before being stored as the row price.
                    Double purePrice = trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getPrice() + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getPrice();
                    trainUkTicketsModel.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getValidityCode() + "@+@" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getValidityCode());
                    trainUkTicketsModel.setPrice(PubFun.doubleWei(purePrice));
                    firstList.add(trainUkTicketsModel);
                } else if (trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() != null) {
                    trainUkTicketsModel = new TrainPalTicketsModel();
                    trainUkTicketsModel.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareID());
                    trainUkTicketsModel.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getTicketName());
                    trainUkTicketsModel.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getDescription());
                    trainUkTicketsModel.setPrice(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getPrice());
                    trainUkTicketsModel.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareSrc());
                    trainUkTicketsModel.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getValidityCode());
                    firstList.add(trainUkTicketsModel);
                }
            }
        }
        AppMethodBeat.o(79725);
    }

}
