/*
 * Builds the first-class fare list for a delivery choice screen from the advance-fare models given
 * to the constructor, and returns the chosen fare to the host activity. initData calls
 * addFirstTicket, which turns each model's outbound and inbound first-class info into
 * TrainPalTicketsModel rows priced at or above originalPrice. That list goes to a
 * TicketTypeAdapter, or a message shows instead when it is empty. A row tap logs the fare, marks
 * the row in the adapter, and onSelectTicket sets a RESULT_OK intent carrying the fare ID and
 * finishes the activity.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class HighDeliveryFirstClassFragment extends BaseFragment implements View.OnClickListener{


	private TextView mTvEmptyFirst;
	private ListView listView;
	private TicketTypeAdapter adapter;
	private ArrayList<TrainPalTicketsModel> firstList = new ArrayList<TrainPalTicketsModel>();



	/**
	 * With this constructor the model list stays null and originalPrice stays 0, so addFirstTicket
	 * yields an empty list and the empty first-class message is shown.
	 */
	public HighDeliveryFirstClassFragment(){

	};

	private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel;
	private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
	private String ticketId;

	/**
	 * Stores the inputs for initData: ticketId goes to the adapter, and originalPrice is the lower
	 * bound a fare's price must reach to be listed.
	 */
	@SuppressLint("ValidFragment")
	public HighDeliveryFirstClassFragment(Context context, TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel,ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList,String ticketId,double originalPrice){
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
		return R.layout.fragment_firstclass;
	}

	@Override
	protected void init() {
		ServiceInfoUtil.pushPageInfo("DeliveryFirstClassFragment");
		adapter = new TicketTypeAdapter(getActivity());

	}

	@Override
	protected void initView() {
		mTvEmptyFirst = (TextView) mView.findViewById(R.id.empty_fiartclass);
		listView = (ListView) mView.findViewById(R.id.listview);
	}


	/**
	 * Needs the adapter created in init and the views found in initView before it runs.
	 */
	@Override
	protected void initData() {
		// firstList is replaced by a new list on each call, so a rerun replaces the rows rather
		// than appending to them.
		addFirstTicket();
		if(firstList != null && firstList.size() > 0){
			listView.setVisibility(View.VISIBLE);
			mTvEmptyFirst.setVisibility(View.GONE);
			adapter.setmodels(firstList);
			adapter.setTicketId(ticketId);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}else{
			listView.setVisibility(View.GONE);
			mTvEmptyFirst.setVisibility(View.VISIBLE);
			mTvEmptyFirst.setText(TPI18nUtil.getString(R.string.key_train_empty_first_class));
		}
	}


	@Override
	protected void initListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// position indexes firstList directly, which holds because initData gave the
				// adapter this same list object.
				ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity", "first",firstList.get(position).getFareID());

				adapter.setClickPosition(position);
				onSelectTicket(firstList.get(position).getFareID());

			}

		});

	}



	/**
	 * A model with outbound and inbound first-class info merges into one return fare, and a model
	 * with only outbound info becomes a single fare. A model whose outbound info is null is
	 * skipped, even when inbound info is present. Kept rows stay in input order.
	 */
	private void addFirstTicket() {
		DecimalFormat df = new DecimalFormat("######0.00");
		firstList = new ArrayList<TrainPalTicketsModel>();
		if(null != trainUkLocalAdvanceModelArrayList && trainUkLocalAdvanceModelArrayList.size() > 0){
			for(int i=0;i<trainUkLocalAdvanceModelArrayList.size();i++){
				if(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() != null && trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel() != null){
					TrainPalTicketsModel trainUkTicketsModel = new TrainPalTicketsModel();
					// Return fare IDs join the two legs with "+", so outbound "A1" and inbound
					// "B2" give "A1+B2", the string onSelectTicket sends back.
					trainUkTicketsModel.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareID() +"+" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getFareID());
					trainUkTicketsModel.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getTicketName() + "+" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getTicketName());
					trainUkTicketsModel.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getDescription()  + "\n" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getDescription());
					// Fare source is taken from the outbound leg only.
					trainUkTicketsModel.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareSrc());
					// The sum of both leg prices is passed through PubFun.doubleWei for both the
					// stored price and the originalPrice check, so the filter tests the same value
					// that is shown.
					Double price = trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getPrice() + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getPrice();
					// Validity codes join with "@+@", so "V1" and "V2" give "V1@+@V2".
					trainUkTicketsModel.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getValidityCode() + "@+@" + trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getValidityCode());
					trainUkTicketsModel.setPrice(PubFun.doubleWei(price));
					if(PubFun.doubleWei(price)  >= originalPrice){
						firstList.add(trainUkTicketsModel);
					}

			
				}else{
					if(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() != null){
						TrainPalTicketsModel trainUkTicketsModel = new TrainPalTicketsModel();
						trainUkTicketsModel.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareID());
						trainUkTicketsModel.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getTicketName());
						trainUkTicketsModel.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getDescription());
						trainUkTicketsModel.setPrice(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getPrice());
						trainUkTicketsModel.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getFareSrc());
						trainUkTicketsModel.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getValidityCode());
	
						// Single-leg fares are compared using the raw outbound price, with no
						// doubleWei step. With originalPrice 45, a price of 40 is dropped and a
						// price of 45 is kept.
						if( trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getPrice()  >= originalPrice){
							firstList.add(trainUkTicketsModel);
						}

					}


				}


			}
		}


	}

	/**
	 * Puts the fare ID under "ticketId" with isCheapest always false, then finishes the host
	 * activity, so the screen closes on the first tap.
	 */
	public void onSelectTicket(String fareId) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("ticketId", fareId);
		bundle.putBoolean("isCheapest", false);
		intent.putExtras(bundle);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onClick(View v) {

	}

}
