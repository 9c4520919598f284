/*
 * Shows how a journey was split into several tickets: a heading with the ticket count and a
 * vertical list with one row per ticket. The data model comes from the constructor. initData reads
 * its ticket list, and when that list is missing or empty it shows a generic error instead of the
 * list.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.adapter.recyclerview.MyDiverItemDecoration;
import com.eltatro.train.adapter.recyclerview.RVSplitTicketModeAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SplitTicketModeFragment extends BaseFragment implements View.OnClickListener {
	private TrainSplitTicketDataModel trainSplitTicketDataModel;
	/**
	 * Starts as an empty list, so with no model the fragment shows the error text. initData
	 * replaces it with the model's list, which may be null.
	 */
	private List<TrainSplitTicketModeModel> ticketModeList = new ArrayList<>();
	private Context context;
	private TextView mTvEmpty;
	private TextView mTvTopText;
	private LinearLayout  contentLayout;
	private RecyclerView recyclerView;

	private LinearLayoutManager mLayoutManager;

	public SplitTicketModeFragment(){

	}
	@SuppressLint("ValidFragment")
	public SplitTicketModeFragment(Context context){
		this.context = context;
	}
	/**
	 * Sets the model that initData renders; the context is used for the list layout, the divider
	 * and the adapter.
	 */
	public SplitTicketModeFragment(Context context, TrainSplitTicketDataModel trainSplitTicketDataModel){
		this.context = context;
		this.trainSplitTicketDataModel = trainSplitTicketDataModel;
	}

	@Override
	protected void init() {
		ServiceInfoUtil.pushPageInfo("SplitTicketModeFragment");
	}

	@Override
	protected int initXML() {
		return R.layout.fragment_ticket_mode;
	}

	@Override
	protected void initView() {
		mTvEmpty = (TextView)mView.findViewById(R.id.tv_empty);
		mTvTopText = (TextView)mView.findViewById(R.id.tv_topText);
		recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
		recyclerView.setFocusable(false);
		contentLayout = (LinearLayout) mView.findViewById(R.id.content);
	}

	@Override
	protected void initData() {
		// The heading counts entries, e.g. three tickets give "Splited into 3 tickets below:". A
		// null list or a null model hides the heading.
		if(null!=trainSplitTicketDataModel){
			ticketModeList = trainSplitTicketDataModel.getTicketMode();
			if (null != ticketModeList) {
				mTvTopText.setText("Splited into " + ticketModeList.size() + " tickets below:");
			} else {
				mTvTopText.setVisibility(View.GONE);
			}
		}else{
			mTvTopText.setVisibility(View.GONE);
		}

		// Both a null list and an empty list show the same error text; only a list with entries is
		// shown.
		if (null != ticketModeList && ticketModeList.size() > 0) {
			recyclerView.setVisibility(View.VISIBLE);
			mTvEmpty.setVisibility(View.GONE);
			setRecyclerView();
		} else {
			recyclerView.setVisibility(View.GONE);
			mTvEmpty.setVisibility(View.VISIBLE);
			mTvEmpty.setText(getResources().getString(R.string.error_common));
		}
	}

	/**
	 * Builds a vertical list with a 5dp spacing divider and an adapter over ticketModeList.
	 */
	private void setRecyclerView() {
		mLayoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(mLayoutManager);
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		MyDiverItemDecoration myDiverItemDecoration = new MyDiverItemDecoration(context, 1);
		myDiverItemDecoration.setDivider(R.drawable.divider_transprent_5dp);
		// The divider is added only once, so calling this again does not stack spacing.
		if (recyclerView.getItemDecorationCount() == 0) {
			recyclerView.addItemDecoration(myDiverItemDecoration);
		}
		RVSplitTicketModeAdapter adapter = new RVSplitTicketModeAdapter(context,ticketModeList);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initListener() {
		// Keeps the parent from taking touch events from the list; returning false still lets the
		// list handle them.
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 禁止父布局拦截触摸事件
				recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {

	}


}
