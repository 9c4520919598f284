/*
 * Turns a list of advance-fare rows into first-class ticket entries and shows them in a ListView,
 * or shows an empty-state message when there are none. On a tap, it hands the chosen fare ID back
 * to the hosting activity as its result and finishes it. init creates the adapter and initView
 * finds the views, and initData and initListener both use those fields, so they must run after
 * them. Every method first asks ASMUtils for a dispatcher under this class's key and its own
 * index; when one is returned, the call goes to it with the arguments and this, and the local body
 * is skipped.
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

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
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
public class DeliveryFirstClassFragment extends BaseFragment implements
		View.OnClickListener {

	private ListView listView;
	/**
	 * Replaced with a new list on each addFirstTicket call; the adapter gets that list in initData
	 * and the click handler reads whichever list the field holds at tap time.
	 */
	private ArrayList<TrainPalTicketsModel> firstList = new ArrayList<TrainPalTicketsModel>();
	private TicketTypeAdapter adapter;
	private TextView mTvEmptyFirst;
	private Context context;
	private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel;
	private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
	private String ticketId;

	public DeliveryFirstClassFragment() {
		super();
	}

	/**
	 * When the framework recreates this fragment it uses the no-argument constructor, so the
	 * models and ticketId stay null; addFirstTicket then builds an empty list and initData shows
	 * the empty message.
	 */
	@SuppressLint("ValidFragment")
	public DeliveryFirstClassFragment(
			Context context,
			TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel,
			ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList,
			String ticketId) {
		super();
		this.context = context;
		this.trainUkSearchDetailResponseModel = trainUkSearchDetailResponseModel;
		this.trainUkLocalAdvanceModelArrayList = trainUkLocalAdvanceModelArrayList;
		this.ticketId = ticketId;
	}

	@Override
	protected void init() {
		if (ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 2) != null) {
			ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 2).accessFunc(2, new Object[0], this);
			return;
		}
		ServiceInfoUtil.pushPageInfo("DeliveryFirstClassFragment");
		// Built with the host activity, which must be attached at this point; initData fills it
		// and the item click handler updates its click position.
		adapter = new TicketTypeAdapter(getActivity());
	}

	@Override
	protected void initView() {
		if (ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 3) != null) {
			ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 3).accessFunc(3, new Object[0], this);
			return;
		}
		mTvEmptyFirst = (TextView) mView.findViewById(R.id.empty_fiartclass);
		listView = (ListView) mView.findViewById(R.id.listview);
	}

	@Override
	protected void initData() {
		if (ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 4) != null) {
			ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 4).accessFunc(4, new Object[0], this);
			return;
		}
		addFirstTicket();
		if (firstList != null && firstList.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			mTvEmptyFirst.setVisibility(View.GONE);
			adapter.setmodels(firstList);
			adapter.setTicketId(ticketId);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			listView.setVisibility(View.GONE);
			mTvEmptyFirst.setVisibility(View.VISIBLE);
			mTvEmptyFirst.setText(TPI18nUtil.getString(R.string.key_train_empty_first_class));
		}
	}

	@Override
	protected void initListener() {
		if (ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 5) != null) {
			ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 5).accessFunc(5, new Object[0], this);
			return;
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (ASMUtils.getInterface("413fe7783d541de6ab6c6038f5724cd3", 1) != null) {
					ASMUtils.getInterface("413fe7783d541de6ab6c6038f5724cd3", 1)
							.accessFunc(1, new Object[]{parent, view, position, id}, this);
					return;
				}
				// Records the tap under the host page name with the tab label "first" and the fare
				// ID before the selection is returned.
				ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity",
						"first",
						firstList.get(position).getFareID());
				adapter.setClickPosition(position);
				// The tap position is used as an index into firstList, so the adapter must show
				// the rows in list order.
				onSelectTicket(firstList.get(position).getFareID());
			}

		});

	}

	private void addFirstTicket() {
		IChangeDispatcher dispatcher = ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 7);
		if (dispatcher != null) {
			ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 7).accessFunc(7, new Object[0], this);
			return;
		}
		DecimalFormat df = new DecimalFormat("######0.00");
		// Starting from a fresh list means repeated calls never duplicate rows; a null or empty
		// source leaves it empty.
		firstList = new ArrayList<>();
		if (trainUkLocalAdvanceModelArrayList != null
				&& trainUkLocalAdvanceModelArrayList.size() > 0) {
			for (int j = 0; j < trainUkLocalAdvanceModelArrayList.size(); j++) {
				// A row with both outbound and inbound first-class fares becomes one combined
				// entry; one with only an outbound fare becomes a single entry; any other row,
				// including inbound-only, is skipped.
				if (trainUkLocalAdvanceModelArrayList.get(j)
						.getOutFirstInfoModel() != null
						&& trainUkLocalAdvanceModelArrayList.get(j)
								.getInFirstInfoModel() != null) {
					// return journey: outbound and inbound fares joined into one ticket
					TrainPalTicketsModel model = new TrainPalTicketsModel();
					// Outbound and inbound IDs are joined with a plus, so fares A1 and B2 give the
					// ID A1+B2; this joined string is what onSelectTicket returns.
					model.setFareID(trainUkLocalAdvanceModelArrayList.get(j)
							.getOutFirstInfoModel().getFareID()
							+ "+"
							+ trainUkLocalAdvanceModelArrayList.get(j)
									.getInFirstInfoModel().getFareID());
					model.setTicketName(trainUkLocalAdvanceModelArrayList
							.get(j).getOutFirstInfoModel().getTicketName()
							+ "+"
							+ trainUkLocalAdvanceModelArrayList.get(j)
									.getInFirstInfoModel().getTicketName());
					model.setDescription(trainUkLocalAdvanceModelArrayList
							.get(j).getOutFirstInfoModel().getDescription()
							+ "\n"
							+ trainUkLocalAdvanceModelArrayList.get(j)
									.getInFirstInfoModel().getDescription());
					// Fare source is taken from the outbound fare only; the inbound source is not
					// kept.
					model.setFareSrc(trainUkLocalAdvanceModelArrayList.get(j)
							.getOutFirstInfoModel().getFareSrc());

					// The two fare prices are added, for example 45.50 and 30.25 give 75.75, and
					// the sum goes through PubFun.doubleWei before being stored.
					Double price = trainUkLocalAdvanceModelArrayList.get(j)
							.getOutFirstInfoModel().getPrice()
							+ trainUkLocalAdvanceModelArrayList.get(j)
									.getInFirstInfoModel().getPrice();

					// Validity codes are joined with the three-character separator @+@, unlike the
					// plain plus used for IDs and names.
					model.setValidityCode(trainUkLocalAdvanceModelArrayList
							.get(j).getOutFirstInfoModel().getValidityCode()
							+ "@+@"
							+ trainUkLocalAdvanceModelArrayList.get(j)
									.getInFirstInfoModel().getValidityCode());
					model.setPrice(PubFun.doubleWei(price));

					firstList.add(model);
				} else if (trainUkLocalAdvanceModelArrayList.get(j)
						.getOutFirstInfoModel() != null) {
					// One-way entry: every field, price included, is copied from the outbound fare
					// as is, without the PubFun.doubleWei step used for combined prices.
					TrainPalTicketsModel model = new TrainPalTicketsModel();
					model.setFareID(trainUkLocalAdvanceModelArrayList.get(j)
							.getOutFirstInfoModel().getFareID());
					model.setTicketName(trainUkLocalAdvanceModelArrayList
							.get(j).getOutFirstInfoModel().getTicketName());
					model.setDescription(trainUkLocalAdvanceModelArrayList
							.get(j).getOutFirstInfoModel().getDescription());
					model.setPrice(trainUkLocalAdvanceModelArrayList.get(j)
							.getOutFirstInfoModel().getPrice());
					model.setFareSrc(trainUkLocalAdvanceModelArrayList.get(j)
							.getOutFirstInfoModel().getFareSrc());

					model.setValidityCode(trainUkLocalAdvanceModelArrayList
							.get(j).getOutFirstInfoModel().getValidityCode());
					firstList.add(model);
				}

			}
		}

	}

	/**
	 * Puts the fare ID under ticketId in a result intent, sets it as the activity's OK result and
	 * then finishes the activity; the result is set before finish so the caller receives it.
	 */
	public void onSelectTicket(String fareId) {
		if (ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 8) != null) {
			ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 8).accessFunc(8, new Object[]{fareId}, this);
			return;
		}
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putString("ticketId", fareId);
		// First-class choices are never flagged as cheapest; only the standard list can send true.
		mBundle.putBoolean("isCheapest", false);
		intent.putExtras(mBundle);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	protected int initXML() {
		// The dispatcher's return value is unboxed as the layout resource ID, so it must return an
		// Integer.
		if (ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 1) != null) {
			return (Integer) ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 1)
					.accessFunc(1, new Object[0], this);
		}
		return R.layout.fragment_firstclass;
	}

	@Override
	public void onClick(View v) {
		if (ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 6) != null) {
			ASMUtils.getInterface("38ecd84aaf175cc7d6f030af95ac0fac", 6).accessFunc(6, new Object[]{v}, this);
			return;
		}

	}

}
