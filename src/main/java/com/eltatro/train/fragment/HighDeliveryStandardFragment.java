/*
 * Builds the standard-class fare list for the delivery choice screen from the advance-fare models
 * given to the constructor, and returns the chosen fare to the host activity. addStandarTicket,
 * called from initData, turns each model's outbound and inbound standard info into
 * TrainPalTicketsModel rows priced at or above originalPrice. It refills the one standarList that
 * the TicketTypeAdapter displays, and an empty list shows a message instead. A row tap logs the
 * fare, marks the position in the adapter and calls onSelectTicket. That method flags row 0 as
 * cheapest, sets a RESULT_OK intent and finishes the activity.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TicketTypeAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class HighDeliveryStandardFragment extends BaseFragment implements View.OnClickListener {

	private TextView mTvEmptyStandard;
	private LinearLayout standarLayout;
	private ListView listView;
	private TicketTypeAdapter adapter;
	private LayoutInflater mTransferInflater = null;

	/**
	 * This list is final; addStandarTicket clears and refills it, so a rerun lists each fare once.
	 */
	private final ArrayList<TrainPalTicketsModel> standarList = new ArrayList<TrainPalTicketsModel>();

	/**
	 * Leaves the model list null and originalPrice at 0, so addStandarTicket produces no rows and
	 * the empty standard-class message is shown.
	 */
	public HighDeliveryStandardFragment() {

	};

	private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel;
	private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
	private String ticketId;

	/**
	 * Keeps the inputs for initData: ticketId is passed to the adapter, and originalPrice sets the
	 * minimum price a listed fare must have.
	 */
	@SuppressLint("ValidFragment")
	public HighDeliveryStandardFragment(Context context, TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel,ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList,String ticketId,double originalPrice) {
		this.context = context;
		this.trainUkSearchDetailResponseModel = trainUkSearchDetailResponseModel;
		this.trainUkLocalAdvanceModelArrayList =trainUkLocalAdvanceModelArrayList;
		this.ticketId = ticketId;
		this.originalPrice = originalPrice;
	}


	private Context context;
	private double originalPrice;

	@Override
	protected int initXML() {
		return R.layout.fragment_standard;
	}

	@Override
	protected void init() {
		ServiceInfoUtil.pushPageInfo("DeliveryStandardFragment");
		adapter = new TicketTypeAdapter(getActivity());
	}

	@Override
	protected void initView() {
		standarLayout = (LinearLayout) mView.findViewById(R.id.standarLayout);
		mTransferInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mTvEmptyStandard = (TextView) mView.findViewById(R.id.empty_standard);
		listView = (ListView) mView.findViewById(R.id.listview);
	}


	/**
	 * Depends on init having created the adapter and on initView having found listView and
	 * mTvEmptyStandard.
	 */
	@Override
	protected void initData() {
		addStandarTicket();
		if(standarList != null && standarList.size() > 0){
			listView.setVisibility(View.VISIBLE);
			mTvEmptyStandard.setVisibility(View.GONE);
			// The adapter receives the same standarList object that the click handler indexes, so
			// tapped positions line up with fares.
			adapter.setmodels(standarList);
			adapter.setTicketId(ticketId);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}else{
			listView.setVisibility(View.GONE);
			mTvEmptyStandard.setVisibility(View.VISIBLE);
			mTvEmptyStandard.setText(TPI18nUtil.getString(R.string.key_train_empty_empty_standrdard));
		}
	}


	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// position maps straight into standarList because that list is the adapter's data.
				ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity", "stander",standarList.get(position).getFareID());

				adapter.setClickPosition(position);
				// the first entry is the cheapest fare
				onSelectTicket(standarList.get(position).getFareID(),position == 0 ? true : false);
			}

		});
	}



	/**
	 * A model with both outbound and inbound standard info merges into one return fare, and a
	 * model with only outbound info becomes a single fare. A model with null outbound info is
	 * skipped whatever its inbound info holds. Kept rows follow input order, with no sorting.
	 */
	private void addStandarTicket() {
		standarList.clear();
		if(null != trainUkLocalAdvanceModelArrayList && trainUkLocalAdvanceModelArrayList.size() > 0){

			for(int i=0;i<trainUkLocalAdvanceModelArrayList.size();i++){
				if(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel() != null && trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel() != null){
					TrainPalTicketsModel trainUkTicketsModel = new TrainPalTicketsModel();
					// The fare ID joins the legs with "+", so "S1" and "S2" give "S1+S2", which is
					// what onSelectTicket returns for this row.
					trainUkTicketsModel.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareID() +"+" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getFareID());
					trainUkTicketsModel.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getTicketName() + "+" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getTicketName());
					trainUkTicketsModel.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getDescription()  + "\n" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getDescription());
					// The leg prices are summed and passed through PubFun.doubleWei once for the
					// stored price and once for the originalPrice check, so the filter and the
					// display use the same figure.
					Double price =  trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getPrice() + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getPrice();
					trainUkTicketsModel.setPrice(PubFun.doubleWei(price));
					// Fare source comes from the outbound leg alone.
					trainUkTicketsModel.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareSrc());
					// Validity codes are joined with "@+@", so "V1" and "V2" give "V1@+@V2".
					trainUkTicketsModel.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getValidityCode() + "@+@" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getValidityCode());
					if(PubFun.doubleWei(price) >= originalPrice){
						standarList.add(trainUkTicketsModel);
					}

			
				}else{
					if(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel() != null){
						TrainPalTicketsModel trainUkTicketsModel = new TrainPalTicketsModel();
						trainUkTicketsModel.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareID());
						trainUkTicketsModel.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getTicketName());
						trainUkTicketsModel.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getDescription());
						trainUkTicketsModel.setPrice(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getPrice());
						trainUkTicketsModel.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareSrc());
						trainUkTicketsModel.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getValidityCode());
						// Single-leg fares are checked using the raw outbound price, without
						// doubleWei. With originalPrice 30, a fare at 29.5 is left out and one at
						// 30 is kept.
						if( trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getPrice()  >= originalPrice){
							standarList.add(trainUkTicketsModel);
						}

					}

				
				}

			}
		}
	}

	/**
	 * isCheapest is true only for position 0 of standarList, which is the first kept fare in input
	 * order. The extras use the same "ticketId" and "isCheapest" keys as the first-class fragment,
	 * and the activity finishes right after setting the result.
	 */
	public void onSelectTicket(String fareId,boolean isCheapest) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("ticketId", fareId);
		bundle.putBoolean("isCheapest", isCheapest);
		intent.putExtras(bundle);

		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onClick(View v) {

	}

}
