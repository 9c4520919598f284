/*
 * Shows the restriction terms of ticket types for one or two validity codes, split into outbound
 * and return pages. getExtras, called from initViews, reads the codes from a serialized
 * LocalTicketRestrictionModel in the intent extras. initEvents sends the codes to the
 * TicketTypeDetail endpoint through TrainService and shows the loading panel. On success, setData
 * groups the returned tickets by code into TicketRestrictionFragment pages in the ViewPager, with
 * tabs only for two or more codes; on failure, the error text is shown in the loading panel and in
 * a dialog. Each method first asks ASMUtils for a replacement handler at its own index and, when
 * one exists, runs that instead of its body.
 */
package com.eltatro.train.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.fragment.TicketRestrictionFragment;
import com.eltatro.train.model.business.TrainTicketRestrictionRequestDataModel;
import com.eltatro.train.model.business.TrainTicketRestrictionRequestModel;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel.TicketDetailsBean;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.others.TicketDetailsTermsBean;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Ticket restrictions
 */
@ContentView(R.layout.activity_ticketrestrictions)
@Route(path = "/app/TrainTicketRestrictionsActivity")
public class TrainTicketRestrictionsActivity extends BaseActivity {

	/**
	 * Tabs are created and titled only in setData's branch for two or more validity codes.
	 */
	@ViewInject(R.id.tabLayout)
	private TabLayout tabLayout;
	/**
	 * Looked up in initListeners instead of injected; setData makes it visible and gives it its
	 * adapter.
	 */
	private ViewPager viewPager;

	/**
	 * Loading panel, shown or hidden against mLayoutContent by setLoadStatu.
	 */
	@ViewInject(R.id.layout_loading)
	private LinearLayout mLayoutLoading;
	@ViewInject(R.id.tv_loading)
	private TextView mTvLoading;
	@ViewInject(R.id.iv_loading)
	private ImageView mIvLoading;

	@ViewInject(R.id.content_layout)
	private LinearLayout mLayoutContent;
	/**
	 * Hidden when there is one validity code, shown when there are two or more.
	 */
	private LinearLayout mRlTopLayout;

	private Fragment outBoundFragment;
	/**
	 * Created only when at least two validity codes are present; otherwise it stays null.
	 */
	private Fragment returnFragment;


	// Validity codes of the outbound and return tickets
	private List<String> ValidityCodes;

	@Override
	protected void initViews() {
		// When ASMUtils returns a handler for this key and index, its accessFunc runs with this
		// method's arguments and the rest of the body is skipped; the same check opens every
		// method here.
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 1) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 1).accessFunc(1, new Object[]{}, this);
			return;
		}

		setTitle(TPI18nUtil.getString(R.string.key_train_ticket_restrictions));
		StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

		ServiceInfoUtil.pushPageInfo("TrainTicketRestrictionsActivity");
		StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
		// Fills ValidityCodes, which initEvents and setData read.
		getExtras();
	}

	private void getExtras() {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 2) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 2).accessFunc(2, new Object[]{}, this);
			return;
		}

		Bundle extras = getIntent().getExtras();
		// The intent must carry extras holding a LocalTicketRestrictionModel under this key; with
		// no extras, or no model, a NullPointerException is thrown here or on the next line.
		LocalTicketRestrictionModel localTicketRestrictionModel = (LocalTicketRestrictionModel) extras
				.getSerializable("localTicketRestrictionModel");
		ValidityCodes = localTicketRestrictionModel.getValidityCodes();
	}

	@Override
	protected void initListeners() {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 3) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 3).accessFunc(3, new Object[]{}, this);
			return;
		}

		StatusBarFontUtils.statusBarLightMode(this);
		Toolbar mToolbar = getToolbar();
		mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
		mToolbar.setTitleTextColor(getResources().getColor(R.color.color_second_text));
		mToolbar.setNavigationIcon(R.drawable.ic_svg_delete);
		// setElevation exists only from API 21, so older devices keep the default toolbar shadow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			mToolbar.setElevation(0f);
		}
		mRlTopLayout = (LinearLayout) findViewById(R.id.top_layout);
		viewPager = (ViewPager) findViewById(R.id.ticket_viewpager);
		initLoadingView();
	}

	private void initLoadingView() {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 4) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 4).accessFunc(4, new Object[]{}, this);
			return;
		}

		mIvLoading.setImageResource(R.drawable.icon_loading_2);
		// A LinearInterpolator makes the loading animation run at a constant rate, with no easing
		// at its start or end.
		Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		mIvLoading.startAnimation(operatingAnim);
	}

	@Override
	protected void initData() {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 5) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 5).accessFunc(5, new Object[]{}, this);
			return;
		}

	}

	@Override
	protected void initEvents() {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 6) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 6).accessFunc(6, new Object[]{}, this);
			return;
		}

		// The request carries only the validity codes, wrapped in a data model.
		TrainTicketRestrictionRequestModel ticketModel = new TrainTicketRestrictionRequestModel();
		TrainTicketRestrictionRequestDataModel requestDataModel = new TrainTicketRestrictionRequestDataModel();
		requestDataModel.setValidityCodes(ValidityCodes);
		ticketModel.setData(requestDataModel);
		// State 0 hides the content and shows the spinner with the hint; the leading spaces pad
		// the hint text.
		setLoadStatu(0, "    " + TPI18nUtil.getString(R.string.key_train_loading_hint));
		TrainService.getInstance().requestTicketRestriction(mContext, "uk/api/v1/Search/TicketTypeDetail",
				ticketModel, new PalCallBack<TrainTicketRestrictionResponseModel>() {

					@Override
					public void onSuccess(String action,
										  TrainTicketRestrictionResponseModel responseModel) {
						if (ASMUtils.getInterface("671f89a88dda98d68257213faa823904", 1) != null) {
							ASMUtils.getInterface("671f89a88dda98d68257213faa823904", 1).accessFunc(1, new Object[]{action, responseModel}, this);
							return;
						}

						StopLoading();
						// State 1 shows the content layout; when the response or its data is null,
						// nothing is filled in and the pager is left empty.
						setLoadStatu(1, null);
						if (null != responseModel && null != responseModel.getData())
							setData(responseModel.getData());
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						if (ASMUtils.getInterface("671f89a88dda98d68257213faa823904", 2) != null) {
							ASMUtils.getInterface("671f89a88dda98d68257213faa823904", 2).accessFunc(2, new Object[]{errorCode, errorMessage}, this);
							return;
						}

						StopLoading();
						// State 2 hides the spinner but keeps the panel, so the error text stays
						// on screen behind the dialog.
						setLoadStatu(2, errorMessage);
						showEnsureDialog(errorMessage);
					}
				});
	}

	private void setData(TrainTicketRestrictionResponseDataModel responseDataModel) {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 8) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 8).accessFunc(8, new Object[]{responseDataModel}, this);
			return;
		}

		viewPager.setVisibility(View.VISIBLE);
		// At least one validity code is needed, since the loop calls ValidityCodes.get(0) for
		// every ticket.
		List<TicketDetailsBean> ticketTypeDetails = responseDataModel
				.getTicketTypeDetails();
		List<TicketDetailsBean> outboundList = new ArrayList<>();
		List<TicketDetailsBean> returnList = new ArrayList<>();

		for (int i = 0; i < ticketTypeDetails.size(); i++) {
			TicketDetailsBean ticketDetailsBean = ticketTypeDetails.get(i);
			List<TicketDetailsTermsBean> terms = ticketDetailsBean.getTerms();
			TicketDetailsTermsBean ticketDetailsTermsBean = new TicketDetailsTermsBean();
			ticketDetailsTermsBean.setKey("Ticket Type");
			ticketDetailsTermsBean.setValue(ticketDetailsBean.getTicketType());
			// Inserts a "Ticket Type" term at index 0 of each ticket's own terms list, changing
			// the response objects, so it appears first on every page.
			terms.add(0, ticketDetailsTermsBean);
			// Codes are matched ignoring case. With codes ["A","B"] and tickets coded "a", "B" and
			// "C", outbound gets the "a" ticket, return gets "B", and "C" is dropped. If both
			// codes are equal, a ticket lands in both lists.
			if (ValidityCodes.get(0).equalsIgnoreCase(
					ticketDetailsBean.getValidityCode())) {
				outboundList.add(ticketDetailsBean);
			}
			if (ValidityCodes.size() > 1) {
				if (ValidityCodes.get(1).equalsIgnoreCase(
						ticketDetailsBean.getValidityCode())) {
					returnList.add(ticketDetailsBean);
				}
			}
		}

		// With exactly one code, the outbound list is used as it arrived, with no sorting or
		// removal of duplicates. Zero codes matches neither branch, so no fragment is built.
		int type = ValidityCodes.size();
		if (type == 1) {
			mRlTopLayout.setVisibility(View.GONE);
			outBoundFragment = TicketRestrictionFragment
					.newInstance(outboundList);
		} else if (type >= 2) {
			mRlTopLayout.setVisibility(View.VISIBLE);
			// Sorted by ticket type; the same set is reused for the return list
			Set<TicketDetailsBean> outSet = new TreeSet<>((ticketDetailsBean, ticketDetailsBean2) -> {
				if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 12) != null) {
					// The comparator has its own ASMUtils hook, called with a null target because
					// the lambda is not bound to the activity.
					return (Integer) ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 12).accessFunc(12, new Object[]{ticketDetailsBean, ticketDetailsBean2}, null);
				}

				return ticketDetailsBean.getTicketType().compareTo(ticketDetailsBean2.getTicketType());
			});
			outSet.addAll(outboundList);
			// The set is copied into a new list before clear(), so emptying the set for the return
			// list does not empty the outbound page's data.
			outBoundFragment = TicketRestrictionFragment.newInstance(new ArrayList<>(outSet));

			outSet.clear();
			outSet.addAll(returnList);
			returnFragment = TicketRestrictionFragment.newInstance(new ArrayList<>(outSet));
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		ArrayList<Fragment> listfragment = new ArrayList<>();
		if (type == 1) {
			listfragment.add(outBoundFragment);
			FragmentAdapter fragmentAdapter = new FragmentAdapter(
					fragmentManager, listfragment);
			viewPager.setAdapter(fragmentAdapter);
		} else if (type >= 2) {
			final String titles[] = {
					TPI18nUtil.getString(R.string.key_train_app_com_outbound),
					TPI18nUtil.getString(R.string.key_train_return_hint) };

			for (int i = titles.length; i > 0; i--) {
				TabLayout.Tab tab = tabLayout.newTab();
				tabLayout.addTab(tab);
			}

			// Passing true keeps the tabs in step with the adapter if it changes later.
			tabLayout.setupWithViewPager(viewPager, true);

			listfragment.add(outBoundFragment);
			listfragment.add(returnFragment);
			FragmentAdapter fragmentAdapter = new FragmentAdapter(
					fragmentManager, listfragment);
			viewPager.setAdapter(fragmentAdapter);

			// Titles are set after setAdapter because setupWithViewPager rebuilds the tabs from
			// the adapter when one is attached, which would drop text set earlier. The adapter
			// holds exactly two fragments, which matches the two entries in titles.
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				TabLayout.Tab tab = tabLayout.getTabAt(i);
				tab.setText(titles[i]);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				getToolbar().setElevation(0f);
			}
		}
	}

	/**
	 * Load-state codes for setLoadStatu. NETFAIL and LOADFAIL render the same way, and NODATA is
	 * the state that shows the content.
	 */
	private static final int LOAD_STATU_LOADING = 0;
	private static final int LOAD_STATU_NODATA = 1;
	private static final int LOAD_STATU_LOADFAIL = 2;
	private static final int LOAD_STATU_NETFAIL = 3;

	private void setLoadStatu(int statu, String content) {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 9) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 9).accessFunc(9, new Object[]{statu, content}, this);
			return;
		}

		// Any other value leaves every view as it is.
		switch (statu) {
			case LOAD_STATU_NODATA:
				mLayoutContent.setVisibility(View.VISIBLE);
				mLayoutLoading.setVisibility(View.GONE);
				break;
			case LOAD_STATU_LOADING:
				mLayoutContent.setVisibility(View.GONE);
				mLayoutLoading.setVisibility(View.VISIBLE);
				mIvLoading.setVisibility(View.VISIBLE);
				mTvLoading.setText(content);
				break;
			case LOAD_STATU_NETFAIL:
				mLayoutContent.setVisibility(View.GONE);
				mLayoutLoading.setVisibility(View.VISIBLE);
				mIvLoading.setVisibility(View.GONE);
				mTvLoading.setText(content);
				break;
			case LOAD_STATU_LOADFAIL:
				mLayoutContent.setVisibility(View.GONE);
				mLayoutLoading.setVisibility(View.VISIBLE);
				mIvLoading.setVisibility(View.GONE);
				mTvLoading.setText(content);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 10) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 10).accessFunc(10, new Object[]{}, this);
			return;
		}

		super.onBackPressed();
		// The back action is logged after super.onBackPressed() starts closing the activity.
		ServiceInfoUtil.pushActionControl("TrainTicketRestrictionsActivity", "back_press");
	}

	@Override
	public void finish() {
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 11) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 11).accessFunc(11, new Object[]{}, this);
			return;
		}

		super.finish();
		// No enter animation is played for the screen underneath, and this screen leaves with the
		// activity_close_bottom animation.
		overridePendingTransition(0, R.anim.activity_close_bottom);
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View v) {
		// Apart from the hook, clicks do nothing here.
		if (ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 7) != null) {
			ASMUtils.getInterface("f6925f1c8b2804716af22233d30d72f4", 7).accessFunc(7, new Object[]{v}, this);
			return;
		}
	}

}
