/*
 * Lays out three tappable sections (wallet, garvoria, tp card), inflated from a layout, each with
 * an optional count or tag. Construction inflates and binds the views and installs one click
 * handler per section that forwards to a listener field. Because the handlers read that field at
 * click time, the setOn...ClickListener methods can be called at any point afterwards. Setters and
 * build each return this for chaining.
 */
package com.eltatro.common.business.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.util.CurrencyUtil;
import com.eltatro.train.R;

import currency.CurrencyStore;
import app.localization.StringResources;
import com.eltatro.base.util.util.StringUtils;

/**
 * Summary of the wallet, garvoria and tp card sections. Call build() to fill the tp card tip from
 * the current currency.
 */
public class TPAccountPalSaveView extends RelativeLayout {
	/**
	 * Views must be bound before the click listeners are installed, because bindClickListeners
	 * calls methods on the bound layouts.
	 */
	private void initView(Context context)
	{
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		View view = layoutInflater.inflate(R.layout.layout_account_discount_view,this);
		bindViews(view);
		bindClickListeners();
	}

	// Each section's click goes to the listener set for it, if any.
	private void bindClickListeners()
	{
		walletLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (walletClickListener != null) walletClickListener.onWalletClick();
			}
		});

		garvoriaLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (garvoriaClickListener != null) garvoriaClickListener.onGarvoriaClick();
			}
		});

		tpCardLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tpCardClickListener != null) tpCardClickListener.onTPCardClick();
			}
		});
	}

	/**
	 * Looks up each child by id in the tree inflated from the discount layout in initView.
	 */
	private void bindViews(View view)
	{
		walletMessageView = (TPI18nTextView)view.findViewById(R.id.tv_wallet_message);
		walletLayout = (RelativeLayout)view.findViewById(R.id.layout_wallet);
		garvoriaLayout = (RelativeLayout)view.findViewById(R.id.layout_garvoria);
		tpCardLayout = (RelativeLayout)view.findViewById(R.id.layout_tpcard);
		leftLine = view.findViewById(R.id.line_left);
		garvoriaNumberView = (TPI18nTextView)view.findViewById(R.id.rcNumber);
		tpNumberView = (TPI18nTextView)view.findViewById(R.id.tpNumber);
		walletTagView = (TPI18nTextView)view.findViewById(R.id.walletTag);
		tpCardMessageView = (TPI18nTextView)view.findViewById(R.id.tv_tpcard_message);
	}

	private TPI18nTextView walletMessageView;
	private TPI18nTextView garvoriaNumberView;
	private TPI18nTextView tpNumberView;
	private TPI18nTextView walletTagView;
	private TPI18nTextView tpCardMessageView;
	private RelativeLayout walletLayout;
	private RelativeLayout garvoriaLayout;
	private RelativeLayout tpCardLayout;
	private View leftLine;
	private WalletClickListener walletClickListener;
	private GarvoriaClickListener garvoriaClickListener;
	private TPCardClickListener tpCardClickListener;

	/***********************Public Interfaces************************************/
	public static interface WalletClickListener
	{
		void onWalletClick();
	}

	public static interface GarvoriaClickListener
	{
		void onGarvoriaClick();
	}

	public static interface TPCardClickListener
	{
		void onTPCardClick();
	}

	/**
	 * Picks a fixed amount per currency: the current code from CurrencyStore gives 40 for "GBP"
	 * and 47 for any other code. The amount is formatted in that currency with zero fraction
	 * digits.
	 */
	private void updateTpCardMessage()
	{
		String currencyCode = CurrencyStore.INSTANCE.getCurrency();

		double needUpPriceNumber = 47;
		if("GBP".equals(currencyCode)){
			needUpPriceNumber = 40;
		}

        String needUpPriceStr = CurrencyUtil.formatCurrencyWithDigits(needUpPriceNumber, currencyCode, 0);
		// The localized tip string takes a single format argument, the formatted amount.
		Object[] param = new Object[1];
		param[0] = needUpPriceStr;
		tpCardMessageView.setText(StringResources.getString(R.string.key_train_account_save_up_tip, param));
	}

	/***********************Getters and Setters************************************/
	public TPAccountPalSaveView setWalletMessage(String message)
	{
		// Returns early, unchanged, when the view was not found in the layout.
		if(walletMessageView == null)
		{
			return this;
		}

		// An empty message leaves the previous text in place rather than clearing it.
		if(!StringUtils.isEmpty(message))
		{
			walletMessageView.setText(message);
		}

		return this;
	}

	public TPAccountPalSaveView setGarvoriaNumber(int number)
	{
		// Only a positive count is shown; for example 3 displays "3", while 0 or a negative number
		// hides the count with GONE.
		if(garvoriaNumberView != null && number > 0)
		{
			garvoriaNumberView.setVisibility(VISIBLE);
			garvoriaNumberView.setText(number + "");
		}
		else
		{
			garvoriaNumberView.setVisibility(GONE);
		}

		return this;
	}

	public TPAccountPalSaveView setTpCardNumber(int number)
	{
		// Same rule as the garvoria count: a positive number shows it, and 0 or below hides it.
		if(tpNumberView != null && number > 0)
		{
			tpNumberView.setVisibility(VISIBLE);
			tpNumberView.setText(number + "");
		}
		else
		{
			tpNumberView.setVisibility(GONE);
		}

		return this;
	}

	public TPAccountPalSaveView setTPCardVisibility(boolean visibility)
	{
		// The left divider follows the tp card section, so hiding the card also removes the line
		// beside it.
		tpCardLayout.setVisibility(visibility ? VISIBLE : GONE);
		leftLine.setVisibility(visibility? VISIBLE:GONE);

		return this;
	}

	public TPAccountPalSaveView setWalletTagVisibility(boolean visibility)
	{
		// Shows the wallet tag only when visibility is true; false hides it with GONE.
		if(walletTagView != null && visibility)
		{
			walletTagView.setVisibility(VISIBLE);
		}
		else
		{
			walletTagView.setVisibility(GONE);
		}

		return this;
	}

	/**
	 * Reads the currency at call time, so calling build again after a currency change refreshes
	 * the tip text.
	 */
	public TPAccountPalSaveView build()
	{
		updateTpCardMessage();
		return this;
	}
	/**************************Constructors**********************************/
	public TPAccountPalSaveView(Context context)
	{
		this(context,null);

	}

	public TPAccountPalSaveView(Context context, AttributeSet attrs)
	{
		this(context,attrs,0);

	}

	/**
	 * The shorter constructors delegate here with null attributes and style 0, so every instance
	 * is inflated and wired on construction.
	 */
	public TPAccountPalSaveView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initView(context);
	}

	/*************************Listeners***********************************/
	public TPAccountPalSaveView setOnWalletClickListener(WalletClickListener walletClickListener)
	{
		// Replaces any earlier listener. Null makes wallet clicks do nothing, because the handler
		// checks for null.
		this.walletClickListener = walletClickListener;
		return this;
	}

	public TPAccountPalSaveView setOnGarvoriaClickListener(GarvoriaClickListener listener)
	{
		this.garvoriaClickListener = listener;
		return this;
	}

	public TPAccountPalSaveView setOnTPCardClickListener(TPCardClickListener listener)
	{
		this.tpCardClickListener = listener;
		return this;
	}

}
