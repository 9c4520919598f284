/*
 * Shows a message row with a text and an optional count, inflated from a layout into this
 * RelativeLayout. Callers chain setMessage and setCountMessage, each returning this, after
 * construction.
 */
package com.eltatro.common.business.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;

import com.eltatro.base.util.util.StringUtils;

public class TPAccountMessageView extends RelativeLayout {
	private Context context;

	private void initView(Context context)
	{
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		View view = layoutInflater.inflate(R.layout.layout_account_message_view,this);
		bindViews(view);
		onViewInflated();
	}

	private void onViewInflated()
	{

	}

	private void bindViews(View view)
	{
		titleView = (TPI18nTextView) view.findViewById(R.id.tv_title);
		messageView = (TPI18nTextView) view.findViewById(R.id.tv_message);
		countView = (TPI18nTextView) view.findViewById(R.id.tv_count);
	}

	private TPI18nTextView titleView;
	private TPI18nTextView messageView;
	private TPI18nTextView countView;

	/***********************Getters and Setters******************************/
	public TPAccountMessageView build()
	{
		return this;
	}

	/**
	 * A message that StringUtils.isEmpty reports as empty hides the count with GONE, so it takes
	 * no space. Otherwise the count is shown with the text; for example "3" makes it visible
	 * reading 3.
	 */
	public TPAccountMessageView setCountMessage(String message)
	{
		if(!StringUtils.isEmpty(message))
		{
			countView.setVisibility(VISIBLE);
			countView.setText(message);
		}
		else
		{
			countView.setVisibility(GONE);
		}

		return this;
	}

	/**
	 * Sets the text with no empty check, unlike the count.
	 */
	public TPAccountMessageView setMessage(String message)
	{
		messageView.setText(message);

		return this;
	}

	/***********************Constructors******************************/
	public TPAccountMessageView(Context context)
	{
		this(context,null);
		this.context = context;
	}

	public TPAccountMessageView(Context context, AttributeSet attrs)
	{
		this(context,attrs,0);
		this.context = context;
	}

	/**
	 * All constructors reach this one, which inflates the layout and binds the three text views,
	 * so the setters are usable right after construction.
	 */
	public TPAccountMessageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView(context);
	}
}
