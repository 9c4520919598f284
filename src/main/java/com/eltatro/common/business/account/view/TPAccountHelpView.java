/*
 * Renders an account help block of three rows (FAQ, contact us, about), inflated from a layout
 * into this RelativeLayout. Construction inflates the layout and finds the rows. build(Activity)
 * then fills each row's icon and text and attaches a click handler, so the rows stay empty and
 * inert until build is called. Each click records tracking events and then navigates to the
 * matching page.
 */
package com.eltatro.common.business.account.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.eltatro.base.model.local.TPLocalContactUsModel;
import com.eltatro.train.R;

import app.jsbridge.RnRouter;
import app.localization.StringResources;
import app.router.TrainNavigator;
import app.trace.AccountTraceHelper;
import app.trace.TrainPalEventKeys;
import app.trace.UkTraceHelper;
import trace.ubt.PageIds;
import app.util2.UbtTracker;

public class TPAccountHelpView extends RelativeLayout {
	/**
	 * Assigned in the three-argument constructor, which every constructor reaches. The bind
	 * methods read it to resolve the icon strings.
	 */
	private Context context;
	private Activity activity;

	private void initView(Context context)
	{
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// Passing this as the root attaches the inflated children directly to this view, and the
		// returned view is that root, so findViewById below searches the inflated rows.
		View view = layoutInflater.inflate(R.layout.layout_account_help_view,this);

		bindViews(view);
		onViewInflated();
	}

	private void onViewInflated()
	{

	}

	private void bindViews(View view)
	{
		faqView = (TPAccountCommonView) view.findViewById(R.id.faq_view);
		contactUsView = (TPAccountCommonView) view.findViewById(R.id.contact_us_view);
		aboutUsView = (TPAccountCommonView) view.findViewById(R.id.about_us_view);
	}

	private TPAccountCommonView faqView;
	private TPAccountCommonView contactUsView;
	private TPAccountCommonView aboutUsView;

	/**
	 * Stores the activity and fills all three rows. It returns this so it can be chained right
	 * after construction.
	 */
	public TPAccountHelpView build(Activity activity)
	{
		this.activity = activity;
		bindAllItems();
		return this;
	}

	/*********************binds******************************/
	private void bindAboutUsItem() {
		// The right text is cleared with null, and the result of the chained build() receives the
		// listener. A click records two tracking events and opens the about page.
		aboutUsView
				.setLeftImageIconID(context.getString(R.string.icon_aboutus))
				.setLeftText(StringResources.getString(R.string.key_train_about_trainpal))
				.setRightText(null)
				.build()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						UbtTracker.trackEvent("TrainSettingActivity","tv_about_us");
						AccountTraceHelper.traceEvent("about");
						TrainNavigator.openAboutPage();
					}
				});
	}

	private void bindContactUsItem() {
		contactUsView
				.setLeftImageIconID(context.getString(R.string.icon_contactus))
				.setLeftText(StringResources.getString(R.string.key_train_contact_us2))
				.setRightText(null)
				.build()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						UbtTracker.trackEvent("AccountFragment","tv_contact_us");
						UkTraceHelper.sendBaseTrace(PageIds.ACCOUNT_PAGE_ID,TrainPalEventKeys.accountContactUsClickEvent);
						AccountTraceHelper.traceEvent("contact");
						// The contact page receives a model tagged with source "account" before
						// routing.
						TPLocalContactUsModel model = new TPLocalContactUsModel();
						model.setSource("account");
						RnRouter.openContactUsPage(model);
					}
				});
	}

	/**
	 * Fills the rows in FAQ, contact us, about order. Each bind reads context and a row field,
	 * both set during construction.
	 */
	private void bindAllItems() {
		bindFaqItem();
		bindContactUsItem();
		bindAboutUsItem();
	}

	/**
	 * Same chain as the other rows; a click records three tracking events and then opens the help
	 * page.
	 */
	private void bindFaqItem() {
		faqView
				.setLeftImageIconID(context.getString(R.string.icon_question))
				.setLeftText(StringResources.getString(R.string.key_train_app_com_faqs))
				.setRightText(null)
				.build()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						UbtTracker.trackEvent("AccountFragment","tv_faq");
						UkTraceHelper.sendBaseTrace(PageIds.ACCOUNT_PAGE_ID,TrainPalEventKeys.accountFaqClickEvent);
						AccountTraceHelper.traceEvent("faq");
						RnRouter.openHelpPage();
					}
				});
	}

	/*********************Constructors***************************/

	public TPAccountHelpView(Context context)
	{
		// Delegates through the two-argument constructor to the three-argument one, which inflates
		// the layout, so every constructor ends with the rows bound.
		this(context,null);
		this.context = context;
	}

	public TPAccountHelpView(Context context, AttributeSet attrs)
	{
		this(context,attrs,0);
		this.context = context;
	}

	public TPAccountHelpView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		this.context = context;
		initView(context);
	}

}
