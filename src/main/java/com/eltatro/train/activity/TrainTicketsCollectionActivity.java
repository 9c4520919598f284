/*
 * Tells the user whether tickets can be collected at a station, with the station name in bold
 * after a localized hint. initViews reads station_init from the intent extras, and initListeners
 * finds the views. initData makes the find-other layout clickable, and onClick opens
 * TrainSearchStationListActivity. initEvents runs checkData, which looks up the station through
 * TrainDBUtil and picks one of two hint texts. Each method first asks ASMUtils for a replacement
 * handler at its index and runs that instead when one exists.
 */
package com.eltatro.train.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import org.xutils.view.annotation.ContentView;

/**
 * Ticket collection
 */
@ContentView(R.layout.activity_ticketcollection)
public class TrainTicketsCollectionActivity extends BaseActivity {

	private String station_init;
	private String station_init_code;
	private LinearLayout mLlFindOther;
	private TextView mTvCollectionStationText;

	@Override
	protected void initViews() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 1) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 1).accessFunc(1, new Object[]{}, this);
			return;
		}

		setTitle(TPI18nUtil.getString(R.string.key_train_ticket_collection));
		ServiceInfoUtil.pushPageInfo("TrainTicketsCollectionActivity");
		StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

		// The intent must carry extras, or getExtras() returns null and this line throws a
		// NullPointerException.
		station_init = getIntent().getExtras().getString("station_init");
		station_init_code =  getIntent().getExtras().getString("station_init_code");
	}

	@Override
	protected void initListeners() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 2) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 2).accessFunc(2, new Object[]{}, this);
			return;
		}

		mLlFindOther = (LinearLayout) findViewById(R.id.layout_find_other);
		mTvCollectionStationText = (TextView) findViewById(R.id.tv_collect_station);
	}

	@Override
	protected void initData() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 3) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 3).accessFunc(3, new Object[]{}, this);
			return;
		}

		// Relies on initListeners having already assigned mLlFindOther; clicks arrive in this
		// activity's onClick.
		mLlFindOther.setOnClickListener(this);
	}

	@Override
	protected void initEvents() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 4) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 4).accessFunc(4, new Object[]{}, this);
			return;
		}

		checkData();
	}

	@Override
	public void onClick(View v) {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 5) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 5).accessFunc(5, new Object[]{v}, this);
			return;
		}

		switch (v.getId()) {
		case R.id.layout_find_other:
			ServiceInfoUtil.pushActionControl("TrainTicketsCollectionActivity", "find_other");
			navigateTo(TrainSearchStationListActivity.class);
			break;
		}

	}

	/**
	 * Check whether the ticket collection site is supported.
	 */
	private void checkData() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 6) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 6).accessFunc(6, new Object[]{}, this);
			return;
		}

		// Collection counts as supported only when the lookup returns a station whose getEname
		// value equals station_init ignoring case. A null result or a differing name shows the
		// other text.
		TrainPalStationModel station = TrainDBUtil.findCollectTicketsStation(station_init);
		if (station != null) {
			if(station_init.equalsIgnoreCase(station.getEname())){
				setData_can();
			}else {
				setData_cannot();
			}
		} else
			setData_cannot();
	}

	private void setData_can() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 7) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 7).accessFunc(7, new Object[]{}, this);
			return;
		}

		String text_0 = TPI18nUtil.getString(R.string.key_train_collect_from_machine_hint);
		// The span covers only the appended station name. With a 10-character hint and
		// station_init "Leeds", the bold style covers offsets 10 to 15.
		String textall = text_0 + station_init;
		SpannableString sStyle = new SpannableString(textall);
		sStyle.setSpan(new TextAppearanceSpan(this,
				R.style.TextStyle_Collect_bold),
				text_0.length(), textall.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// BufferType.SPANNABLE keeps the span on the text the TextView stores.
		mTvCollectionStationText.setText(sStyle, TextView.BufferType.SPANNABLE);
	}

	private void setData_cannot() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 8) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 8).accessFunc(8, new Object[]{}, this);
			return;
		}

		// Built the same way as setData_can, but with the hint for a station where collection is
		// not supported.
		String text_0 = TPI18nUtil.getString(R.string.key_train_collect_ticket_hint);
		String textall = text_0 + station_init;
		SpannableString sStyle = new SpannableString(textall);
		sStyle.setSpan(new TextAppearanceSpan(this,
				R.style.TextStyle_Collect_bold),
				text_0.length(), textall.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvCollectionStationText.setText(sStyle, TextView.BufferType.SPANNABLE);

	}

	@Override
	public void onBackPressed() {
		if (ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 9) != null) {
			ASMUtils.getInterface("08f37c3f7397a4bd3df757a989f5da1a", 9).accessFunc(9, new Object[]{}, this);
			return;
		}

		super.onBackPressed();
		// The back action is logged after the activity starts closing.
		ServiceInfoUtil.pushActionControl("TrainTicketsCollectionActivity", "back_press");
	}
}
