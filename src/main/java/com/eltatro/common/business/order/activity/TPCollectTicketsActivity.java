/*
 * Shows ticket pickup guidance from a TPLocalCollectTicketsModel passed in the launching intent: a
 * list of ticket codes, each inflated into its own row, and an optional tip message. init sets the
 * layout and title, records the page info and reads the extras. initView finds the views and
 * styles the toolbar. initData then shows or hides the code list and the message depending on
 * whether each is empty. initData and setTicketCodeListLayout read localCollectTicketsModel
 * directly, so the intent must carry it under the key localCollectTicketsModel.
 */
package com.eltatro.common.business.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.local.TPLocalCollectTicketsModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

/**
 * 取票指引activity
 */
@Route(path = "/common/TPCollectTicketsActivity")
public class TPCollectTicketsActivity extends BaseActivity {

	private LinearLayout layout_code_list;
	private TextView tv_tip_message;
	/**
	 * Set by getExtras during init; stays null when the intent has no extras.
	 */
	private TPLocalCollectTicketsModel localCollectTicketsModel;

	/**
	 * 获取上一个Activity传过来的参数信息
	 */
	private void getExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The cast expects the serializable stored under this key to be a
			// TPLocalCollectTicketsModel.
			localCollectTicketsModel = (TPLocalCollectTicketsModel) extras.getSerializable("localCollectTicketsModel");
		}
	}

	/**
	 * 设置动态布局的车票序列号
	 */
	private void setTicketCodeListLayout() {
		List<String> ticketCodeList = localCollectTicketsModel.getTicketCodeList();
		// Clearing first means that calling this again rebuilds the rows instead of adding a
		// second copy of them.
		layout_code_list.removeAllViews();
		for (int i = 0; i < ticketCodeList.size(); i++) {
			// Each code gets its own inflated holder view, so the number of rows added equals the
			// size of ticketCodeList.
			View view = View.inflate(mContext, R.layout.holder_collect_tickets_code, null);
			((TextView) view.findViewById(R.id.tv_ticket_code)).setText(ticketCodeList.get(i));
			layout_code_list.addView(view);
		}
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void finish() {
		super.finish();
		// Sets the closing transition: 0 gives the activity being returned to no enter animation,
		// and this one fades out with dialog_fade_out.
		overridePendingTransition(0, R.anim.dialog_fade_out);
	}

	@Override
	public void init() {
		setContentView(R.layout.activity_collect_tickets);
		setTitle(TPI18nUtil.getString(R.string.key_bottomnavigationbar_station));
		PageID = "";
		ServiceInfoUtil.pushPageInfo("TPCollectTicketsActivity");

		int color = getResources().getColor(R.color.window_bg_light_white);
		StatusBarUtils.setColor(this, color);

		// initData reads localCollectTicketsModel, so the extras have to be read before it runs.
		getExtras();
	}

	@Override
	public void initView() {
		layout_code_list = (LinearLayout) findViewById(R.id.layout_ticket_code_list);
		tv_tip_message = (TextView) findViewById(R.id.tv_tip_message);
		StatusBarFontUtils.statusBarLightMode(this);//白色背景需要设置黑色字体
		//======toolbar setting======
		Toolbar toolbar = getToolbar();
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));
		toolbar.setNavigationIcon(R.drawable.common_icon_nav_back_grey);
		toolbar.setTitleTextColor(getResources().getColor(R.color.textColorPrimary));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
				// Logs the back action before finishing, then passes the clicked view to
				// UbtCollectUtils.collectClick.
				ServiceInfoUtil.pushActionControl("TPCollectTicketsActivity", "click navigation");
				finish();
				UbtCollectUtils.collectClick(v);
			}
		});
		//======toolbar setting======
	}

	@Override
	public void initData() {
		List<String> ticketCodeList = localCollectTicketsModel.getTicketCodeList();
		String message = localCollectTicketsModel.getMessage();
		// A null or empty code list hides the container, so setTicketCodeListLayout only runs when
		// there is at least one code.
		if(CommonUtils.isEmptyOrNull(ticketCodeList)){
			layout_code_list.setVisibility(View.GONE);
		}else{
			layout_code_list.setVisibility(View.VISIBLE);
			setTicketCodeListLayout();
		}
		// The tip view is shown only for a non-empty message; for a null or empty message it is
		// hidden.
		if(!CommonUtils.isEmptyOrNull(message)){
			tv_tip_message.setVisibility(View.VISIBLE);
			tv_tip_message.setText(message);
		}else{
			tv_tip_message.setVisibility(View.GONE);
		}
	}

	@Override
	public void initListener() {

	}
}
