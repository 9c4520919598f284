/*
 * Shows ticket collection codes and an optional tip message, both taken from a
 * TPLocalCollectTicketsModel carried in the launching intent's extras. initViews sets the layout,
 * title and status bar, then stores the model through getExtras. initEvents reads that stored
 * model to build one row per code in layout_code_list and to show or hide tv_tip_message, so it
 * depends on getExtras having run. Each method first asks ASMUtils.getInterface for a handler
 * under this class's key and its own index, and when one is returned it delegates and returns.
 * Closing, whether from the toolbar or elsewhere, goes through the overridden finish and its exit
 * animation.
 */
package com.eltatro.train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.local.TPLocalCollectTicketsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.List;

@Route(path = "/app/TPCollectTicketsActivity")
public class TPCollectTicketsActivity extends BaseActivity {


	@BindView(R.id.layout_code_list)
	LinearLayout layout_code_list;
	@BindView(R.id.tv_tip_message)
	TextView tv_tip_message;

	/**
	 * Set only by getExtras, and left null if the intent has no extras or no entry under the key;
	 * initEvents and setTicketCodeListLayout expect it to be present.
	 */
	private TPLocalCollectTicketsModel localCollectTicketsModel;

	@Override
	protected void initViews() {
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 1) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 1).accessFunc(1, new Object[0], this);
			return;
		}
		setContentView(R.layout.activity_collect_ticket);
		setTitle(TPI18nUtil.getString(R.string.key_train_collect_tickets));
		PageID = "";
		ServiceInfoUtil.pushPageInfo("TPCollectTicketsActivity");
		StatusBarUtils.setColor(this,getResources().getColor(R.color.color_white));
		getExtras();
	}

	private void getExtras() {
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 2) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 2).accessFunc(2, new Object[0], this);
			return;
		}
		Bundle bundle = getIntent().getExtras();
		// getIntent().getExtras() returns null when the intent carries no extras, and
		// getSerializable returns null when the key is absent, so in either case the model is not
		// filled.
		if (bundle != null)
			localCollectTicketsModel = (TPLocalCollectTicketsModel) bundle.getSerializable("localCollectTicketsModel");
	}

	@Override
	protected void initListeners() {
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 3) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 3).accessFunc(3, new Object[0], this);
			return;
		}
		StatusBarFontUtils.statusBarLightMode(this);
		Toolbar toolbar = getToolbar();
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));
		toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
		toolbar.setTitleTextColor(getResources().getColor(R.color.color_second_text));
		// The navigation icon is the page's close control: a tap logs the action and then calls
		// the overridden finish, so it gets the same exit animation.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ASMUtils.getInterface("79c2836be01dd78114e36cd9c693c713", 1) != null) {
					ASMUtils.getInterface("79c2836be01dd78114e36cd9c693c713", 1).accessFunc(1, new Object[]{view}, this);
					return;
				}
				ServiceInfoUtil.pushActionControl("TPCollectTicketsActivity","click navigation");
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 4) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 4).accessFunc(4, new Object[0], this);
			return;
		}
	}

	@Override
	protected void initEvents() {
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 5) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 5).accessFunc(5, new Object[0], this);
			return;
		}
		// The code list and the message are handled independently, so a model that carries only a
		// message shows the tip with the code container hidden, and the reverse also holds.
		List<String> ticketCodeList = localCollectTicketsModel.getTicketCodeList();
		String message = localCollectTicketsModel.getMessage();
		// A list that CommonUtils.isEmptyOrNull flags hides the container entirely; rows are built
		// only in the else branch.
		if(CommonUtils.isEmptyOrNull(ticketCodeList)){
			layout_code_list.setVisibility(View.GONE);
		}else{
			layout_code_list.setVisibility(View.VISIBLE);
			setTicketCodeListLayout();
		}
		if(!CommonUtils.isEmptyOrNull(message)){
			tv_tip_message.setVisibility(View.VISIBLE);
			tv_tip_message.setText(message);
		}else{
			tv_tip_message.setVisibility(View.GONE);
		}
	}

	private void setTicketCodeListLayout() {
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 6) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 6).accessFunc(6, new Object[0], this);
			return;
		}
		List<String> ticketCodeList = localCollectTicketsModel.getTicketCodeList();
		// Clearing first means a repeat call rebuilds the rows instead of appending a second copy
		// of each one.
		layout_code_list.removeAllViews();
		// One row per code, added in list order: a list of three codes yields three rows, and the
		// first code's row comes first.
		for (int i = 0; i < ticketCodeList.size(); i++) {
			// Inflating with a null parent ignores the root layout params in the XML, so addView
			// gives the row the container's default params.
			View itemView = View.inflate(mContext,R.layout.item_ticket_code_list,null);
			TextView tv_code = itemView.findViewById(R.id.tv_code);
			tv_code.setText(ticketCodeList.get(i));
			layout_code_list.addView(itemView);
		}
	}

	@Override
	public void onClick(View v) {
		// The local body is empty, so clicks routed here do nothing unless a dispatcher handler
		// exists.
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 7) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 7).accessFunc(7, new Object[]{v}, this);
			return;
		}
	}


	@Override
	public void finish() {
		if (ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 8) != null) {
			ASMUtils.getInterface("17f424a3cf3a669821d130fb660a43ff", 8).accessFunc(8, new Object[0], this);
			return;
		}
		super.finish();
		// Called right after super.finish(). The 0 gives the screen underneath no enter animation,
		// while this page leaves with activity_close_bottom.
		overridePendingTransition(0,R.anim.activity_close_bottom);
	}
}
