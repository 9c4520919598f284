/*
 * Builds and drives a bottom-anchored passenger picker dialog: adult and child counters plus a
 * list of selected garvoria entries, each with its own count. Callers set options and data on the
 * Builder, call create() to inflate the layout, wire every button to onClick and apply the state
 * through setData(), then call show(). Counter clicks re-read both counts from their text views,
 * update the fields and button images, and keep the adapter's add button in step with the rule
 * that the garvoria total may not exceed the passenger total. Done checks that rule again, then
 * dismisses and reports the counts and list to OnDoneListener.
 */
package com.eltatro.eu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPGarvoriaSelectedAdapterV2;
import com.eltatro.train.common.Login;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.uk.helper.UKTraceHelperV2;
import com.eltatro.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer Dialog only forwards its two constructors; the Builder creates and returns a
 * CustomerDialog, not an instance of this class.
 */
public class TPUKSelectPassengerDialogV2 extends Dialog {

	public TPUKSelectPassengerDialogV2(Context context) {
		super(context);
	}

	public TPUKSelectPassengerDialogV2(Context context, int themeResId) {
		super(context, themeResId);
	}
	
	/**
	 * Holds all state between calls. create() must run before show(), setDismiss() or any click,
	 * because it assigns dialog and every view field.
	 */
	public static class Builder implements View.OnClickListener{
		/**
		 * Each counter may reach zero on its own, but the decrease branches of onClick raise the
		 * other counter to 1 when both would be zero.
		 */
		public static final int MIN_PASSENGER_ADULT_AMOUNT = 0;
		public static final int MIN_PASSENGER_CHILD_AMOUNT = 0;
		
		/**
		 * setInit overwrites this with 9 on every setData call, so 8 applies only before create().
		 */
		public int MAX_PASSENGER_AMOUNT = 8;//Maximum number of passengers
		
		private Context context;
		/**
		 * Null until create() runs, so the setters below return null when called before it.
		 */
		private CustomerDialog dialog;
		private Activity activityContext;
		private Fragment fragment;
		
		private boolean cancelable = true;
		private boolean canCancelOutside = true;
		
		/**
		 * Working copies of the counts. Every counter click first re-parses both from the text
		 * views, so the displayed numbers are what the next click starts from.
		 */
		private int adultAmount;
		private int childAmount;
		
		/**
		 * Selected garvoria list
		 */
		private List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();
		private NoScrollListView mCardListView;
		private TPGarvoriaSelectedAdapterV2 adapter;
		private TPI18nTextView tv_add_garvoria;
		private RelativeLayout layout_no_garvoria;
		/**
		 * Minus images are grey at zero and blue otherwise. Plus images are grey when the total
		 * has reached MAX_PASSENGER_AMOUNT.
		 */
		private RelativeLayout layout_delete; private TPI18nTextView tv_done;private ImageView mIvAdultDecrease, mIvAdultIncrease, mIvChildDecrease, mIvChildIncrease;
		private TPI18nTextView mTvAdultAmount, mTvChildAmount;
		private TPI18nTextView tv_adult_age, tv_child_age, tv_tip, tv_bottom_tip;
		
		private OnDoneListener onDoneListener;
		private OnSelectCardClickedListener listener;
		
		public Builder(Context context){
			this.context = context;
		}
		
		/**
		 * Stored only; create() and setData() apply it to the dialog, so a call made after
		 * create() has no effect until setData() runs again.
		 */
		public CustomerDialog setCancelable(boolean cancelable){
			this.cancelable = cancelable;
			return dialog;
			
		}

		public CustomerDialog setCanCancelOutside(boolean canCancelOutside) {
			this.canCancelOutside = canCancelOutside;
			return dialog;
		}
		
		public CustomerDialog setActivityContext(Activity activityContext){
			this.activityContext = activityContext;
			return dialog;
		}
		
		/**
		 * Only this overload sets fragment, which the tv_add_garvoria click passes to the garvoria
		 * picker.
		 */
		public CustomerDialog setActivityContext(Fragment fragment){
			// The tv_add_garvoria click passes this field to RouterHelper, so it stays null unless
			// this overload was called.
			this.fragment = fragment;
			this.activityContext = fragment.getActivity();
			return dialog;
		}
		
		/**
		 * Must be called before create(), since create() calls setData(), which draws these
		 * values. The list itself is stored, not copied, so adapter clicks change the caller's
		 * list.
		 */
		public CustomerDialog setInitData(int adultAmount, int childAmount, List<TrainPalGarvoRiaModel> list){
			this.adultAmount = adultAmount;
			this.childAmount = childAmount;
			this.cardList = list;
			return dialog;
		}
		
		public CustomerDialog create(){
			// Views are looked up on this inflated layout, so every field below is non-null only
			// after this method has run.
			View layout = LayoutInflater.from(context).inflate(R.layout.uk_dialog_select_passenger_v2, null);
			dialog = new CustomerDialog(context,R.style.Base_Dialog);
			dialog.setContentView(layout);//Set content layout
			
			layout_delete = layout.findViewById(R.id.layout_delete);
			tv_done = layout.findViewById(R.id.tv_done);
			mIvAdultDecrease = layout.findViewById(R.id.iv_decrease_adult);	
			mIvAdultIncrease = layout.findViewById(R.id.iv_increase_adult);
			mIvChildDecrease = layout.findViewById(R.id.iv_decrease_child);
			mIvChildIncrease = layout.findViewById(R.id.iv_increase_child);		
			mTvAdultAmount = layout.findViewById(R.id.tv_amount_adult);
			mTvChildAmount = layout.findViewById(R.id.tv_amount_child);	
			tv_adult_age = layout.findViewById(R.id.tv_adult_age);
			tv_child_age = layout.findViewById(R.id.tv_child_age);	
			tv_tip = layout.findViewById(R.id.tv_tip);	
			
			mCardListView = layout.findViewById(R.id.m_card_list_view);
			tv_add_garvoria = layout.findViewById(R.id.tv_add_garvoria);
			tv_bottom_tip = layout.findViewById(R.id.tv_bottom_tip);
			layout_no_garvoria = layout.findViewById(R.id.layout_no_garvoria);
			
			// setMatchWidth reads dialog's window, so it can only run after the CustomerDialog is
			// constructed.
			Window window = dialog.getWindow();
			dialog.setCancelable(cancelable);	//Can cancel
			dialog.setContentView(layout);
			window.setGravity(Gravity.BOTTOM);//Show dialog at the bottom of the page
			window.setWindowAnimations(R.style.upOrDownAn);//set the pop-up animation
			setMatchWidth();//set width
			
			tv_done.setOnClickListener(this);
			layout_delete.setOnClickListener(this);
			mIvAdultIncrease.setOnClickListener(this);
			mIvAdultDecrease.setOnClickListener(this);		
			mIvChildDecrease.setOnClickListener(this);
			mIvChildIncrease.setOnClickListener(this);	
			tv_add_garvoria.setOnClickListener(this);
			layout_no_garvoria.setOnClickListener(this);
			
			// Runs last because it touches every view field bound above.
			setData();
			return dialog;
		}
		
		/**
		 * For example, with 2 adults, 1 child and cards totalling 1, the minus icons go blue, the
		 * plus icons stay blue because 3 is not 9, and since 1 < 3 the minus buttons are made
		 * clickable.
		 */
		private void setInit(){
			MAX_PASSENGER_AMOUNT = 9;
			//Control Adult Reduction Button State
			if (adultAmount == 0) {
				mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
			} else {
				mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
			}
			
			//Control young people minus button state
			if (childAmount == 0) {
				mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
			} else {
				mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
			}

			// Equality only, so both plus icons go grey at exactly the limit, e.g. 6 adults and 3
			// children with a limit of 9.
			if ( childAmount + adultAmount == MAX_PASSENGER_AMOUNT) {// Handling flexible number of people
				mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
				mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
			} else {
				mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
				mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
			}
			
			// Adjust settings for initialization and refresh
			if(checkCardCountWithoutTip()){
				checkPassengerMinusZeroOrNot();
				// During create() this runs before setGarvoriaListView builds the adapter, so
				// checkCard does nothing at that point.
				checkCard();
			}
			
			setBottomTip();
		}
		
		public void setData(){
			// setInit must come first because it sets MAX_PASSENGER_AMOUNT, which setBottomTip
			// reads at its end.
			setInit();//Initialize interface setup

			setDiffText();

			mTvAdultAmount.setText(adultAmount + "");//Set adult number
			mTvChildAmount.setText(childAmount + "");//Set the number of young people
			dialog.setCancelable(cancelable);//Can you cancel the operation?
			dialog.setCanceledOnTouchOutside(canCancelOutside);//Click outside to cancel
			
			setGarvoriaListView();// set garvoria list view
			
			setNoGarvoriaButton();// set no garvoria button
		}

		/**
		 * Shown for a logged-in user with no garvoria orders in the local database and nothing
		 * selected, or for a guest with nothing selected.
		 */
		private void setNoGarvoriaButton(){
			// Reads every stored bought-garvoria order from the local database on each call,
			// including after every add, minus or delete in the list.
			List<TPUserOrderGarvoRiaDetailModel> tpUserOrderGarvoRiaDetailModelList = DaoHelper.getAllBuyGarvoriaDatabase();
			// A registered user has no railcards product or garvoria
			boolean loginNoProduct = Login.isLogin()
					&& CommonUtils.isEmptyOrNull(tpUserOrderGarvoRiaDetailModelList)
					&& CommonUtils.isEmptyOrNull(cardList);
			// A Guest without a selected garvoria
            boolean nonLoginNoProduct = !Login.isLogin() && CommonUtils.isEmptyOrNull(cardList);
			if (loginNoProduct || nonLoginNoProduct){
                layout_no_garvoria.setVisibility(View.VISIBLE);
			}else {
                layout_no_garvoria.setVisibility(View.GONE);
			}
		}

		private void checkNoGarvoriaButton(){
			setNoGarvoriaButton();
		}

		private void setGarvoriaListView(){
			mCardListView.setVisibility(View.VISIBLE);
			showCardListView();
		}
		
		/**
		 * Check whether another garvoria can be added; shows a tip if not
		 */
		private boolean checkCardCount(){
			// Uses >= because the check is about adding one more. With 2 adults, 1 child and cards
			// totalling 3, it shows the card-amount alert and returns false.
			if(getCardCount() >= adultAmount + childAmount){
				TPDialogHelper.showConfirmAlertDialog(context, TPI18nUtil.getString(R.string.key_train_card_amount));
				return false;
			}
			return true;
		}
		private boolean checkCardCountWithoutTip(){
			// True only while there is room for one more card, e.g. 2 cards against 3 passengers.
			return getCardCount() < adultAmount + childAmount;
		}
		
		/**
		 * Set the age labels and the tip text
		 */
		private void setDiffText(){
			tv_adult_age.setText(TPI18nUtil.getString(R.string.key_train_passenger_yrs_16));
			tv_child_age.setText(TPI18nUtil.getString(R.string.key_train_passenger_yrs_5_15));
			tv_tip.setText(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_uk_tips));
		}
		
		public void setMatchWidth(){
			Display display = ((WindowManager)context.getSystemService(
					Context.WINDOW_SERVICE)).getDefaultDisplay();
			android.view.WindowManager.LayoutParams lp =dialog.getWindow().getAttributes();
			// Full display width. The height is fixed at 570 dp, converted to pixels for this
			// context.
			lp.width = display.getWidth();
			lp.height =(int)DisplayUtils.dp2px(context, 570.0F);
			dialog.getWindow().setAttributes(lp);
		}
		
		private void showCardListView(){
			cardList = CommonUtils.getNotNullList(cardList);
			// The adapter and its callbacks are built only for a non-empty list. With an empty
			// list, any earlier adapter is removed.
			if(cardList != null && cardList.size() > 0){
				// A new adapter is built on every call, so updateGarvoriaListView replaces the
				// previous one and its callbacks.
				adapter = new TPGarvoriaSelectedAdapterV2(context);
				adapter.setList(cardList);
				mCardListView.setAdapter(adapter);
				// adjust the style of the garvoria setting
				checkCard();
				
				adapter.setOnSelectCardClickedListener(new TPGarvoriaSelectedAdapterV2.OnSelectCardClickedListener() {
					
					@Override
					public void OnAdd(int position) {
						// The callbacks read the cardList field when they run, not the list
						// captured here, so they follow any list set later through
						// updateGarvoriaListView.
						ServiceInfoUtil.pushActionControl("SearchFragment", "btn_add", cardList.get(position).getName());
						
						// When the card total already equals or exceeds the passengers, the click
						// only disables add. For example, with 1 adult, 1 child and one card of
						// count 1, 1 < 2, so the count becomes 2 and checkCard then disables add.
						if(getCardCount() >=  adultAmount + childAmount){
							adapter.setAddAvailable(false);
						} else{
							adapter.setAddAvailable(true);
							
							int n = cardList.get(position).getCount();
							cardList.get(position).setCount(n + 1);
							
							checkCard();
						}
						checkNoGarvoriaButton();
						// Passing true makes this a no-op; only removals recheck the minus
						// buttons.
						garvoriaCheckPassenger(true);
						if(listener != null){
							// Reached whether or not the count was raised, with the builder's live
							// list.
							listener.OnAdd(cardList);
						}
					}
					
					@Override
					public void OnMinus(int position) {
						ServiceInfoUtil.pushActionControl("SearchFragment", "btn_minus", cardList.get(position).getName());
						
						// A count of 1 removes the entry instead of going to zero, so no entry
						// ever holds a count below 1 after a minus. Later positions shift down by
						// one.
						int n = cardList.get(position).getCount();
						if(n > 1){
							cardList.get(position).setCount(n - 1);
						}else{
							ServiceInfoUtil.pushActionControl("SearchFragment", "btn_minus", cardList.get(position).getName(), "Minus the last one");
							cardList.remove(position);
						}
						
						// The adapter is kept even if the list is now empty; notifyDataSetChanged
						// inside checkCard redraws it with no rows.
						checkCard();
						checkNoGarvoriaButton();
						garvoriaCheckPassenger(false);
						if(listener != null){
							listener.OnMinus(cardList);
						}
					}
					
					@Override
					public void OnDelete(int position) {
						ServiceInfoUtil.pushActionControl("SearchFragment", "btn_delete", cardList.get(position).getName());
						
						// Removes the whole entry whatever its count, e.g. a card of count 3
						// lowers the total by 3.
						cardList.remove(position);
						checkCard();
						checkNoGarvoriaButton();
						garvoriaCheckPassenger(false);
						if(listener != null){
							listener.OnDelete(cardList);
						}
					}
				});
			} else {
				adapter = null;
				mCardListView.setAdapter(null);
			}
		}
		private void garvoriaCheckPassenger(boolean add){
			// Only a removal can bring the card total below the passenger total, so only then are
			// the minus buttons re-enabled.
			if(add == false && checkCardCountWithoutTip()){
				checkPassengerMinusZeroOrNot();
			}
		}
		/**
		 * Adjust the minus button for the case where the number of passengers is zero
 		 */
		private void checkPassengerMinusZeroOrNot(){
			// Besides the image, clickability is set here, so a counter at zero ignores taps until
			// it is raised again.
			if(adultAmount == MIN_PASSENGER_ADULT_AMOUNT){
				mIvAdultDecrease.setImageResource( R.drawable.ic_svg_minus_gray);
				mIvAdultDecrease.setClickable(false);
			}else{
				mIvAdultDecrease.setImageResource( R.drawable.ic_svg_minus_blue);
				mIvAdultDecrease.setClickable(true);
			}
			
			//Control young people minus button state
			if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
				mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
				mIvChildDecrease.setClickable(false);
			} else {
				mIvChildDecrease.setImageResource( R.drawable.ic_svg_minus_blue);
				mIvChildDecrease.setClickable(true);
			}
		}
		/**
		 * Get the number of railcards
		 */
		private int getCardCount(){
			// Sums getCount over non-null entries, e.g. counts 2 and 1 give 3. A null or empty
			// list gives 0.
			int count = 0;
			if(cardList != null && cardList.size() > 0){
				for(TrainPalGarvoRiaModel card : cardList){
					if(card != null){
						count += card.getCount();
					}
				}
			}
			return count;
		}
		
		private void checkCard(){
			// Does nothing when the list was empty at the last showCardListView, since the adapter
			// is then null.
			if(adapter != null){
				if(getCardCount() >= adultAmount + childAmount){
					adapter.setAddAvailable(false);
				} else{
					adapter.setAddAvailable(true);
				}
				adapter.notifyDataSetChanged();
			}
		}
		/**
		 * Refresh the garvoria list with updated data
 		 */
		public void updateGarvoriaListView(List<TrainPalGarvoRiaModel> cardList){
			// Stores the reference, rebuilds the adapter and rechecks the no-garvoria button, but
			// leaves the passenger buttons as they are.
			this.cardList = cardList;
			showCardListView();
			checkNoGarvoriaButton();
		}
		
		@Override
		public void onClick(View v) {
			// The counter branches parse the text views with Integer.parseInt, which relies on
			// their text holding only the integers this class writes there.
			switch (v.getId()) {
			case R.id.layout_delete:
				ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "CancelButton");
				setDismiss();
				break;
			case R.id.iv_decrease_adult:
				ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_Del_Button");
				adultAmount = Integer.parseInt(mTvAdultAmount.getText()
						.toString().trim());
				childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());
				
				if (adultAmount > MIN_PASSENGER_ADULT_AMOUNT) {
					// Checked before the decrement. With a limit of 9, 5 adults and 4 children
					// give 5 <= 5, so the child plus icon turns blue.
					if (adultAmount <= MAX_PASSENGER_AMOUNT - childAmount) {// handle flexible number of people
						mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
					} else {
						mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
					}
					adultAmount--;

					mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
					mIvAdultDecrease.setClickable(true);
					mIvAdultIncrease.setClickable(true);

					// The total is never allowed to fall to zero here. For example, 1 adult and 0
					// children become 0 adults and 1 child.
					if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
						mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
						if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
							mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
							mIvChildDecrease.setClickable(true);
							childAmount = 1;
							mTvChildAmount.setText(childAmount + "");
						}
					} else {
						mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
						// Adjust settings for rash state
						checkCardCountWithoutTip();
					}
					// This branch may leave fewer passengers than cards, e.g. 3 cards with 2
					// passengers. checkCard then disables add, and onDone refuses to finish until
					// the counts match.
					checkCard();
				} else {
					// Reached when the displayed count is already zero. It pins it there and
					// disables the minus button.
					adultAmount = MIN_PASSENGER_ADULT_AMOUNT;
					if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
						mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
						mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
						mIvAdultDecrease.setClickable(false);
						mIvAdultIncrease.setClickable(true);
					}
				}
				mTvAdultAmount.setText(adultAmount + "");
				setBottomTip();
				break;
			case R.id.iv_decrease_child:
				ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Del_Button");
				adultAmount = Integer.parseInt(mTvAdultAmount.getText()
						.toString().trim());
				childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());
				
				if (childAmount > MIN_PASSENGER_CHILD_AMOUNT) {
					// Compares the adult count against the room left beside the children before
					// their decrement. For example, 3 adults and 6 children give 3 <= 3, so the
					// adult plus icon turns blue.
					if (adultAmount <= MAX_PASSENGER_AMOUNT - childAmount) {// handle flexible number of people
						mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
					} else {
						mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
					}
					childAmount--;

					mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
					mIvChildDecrease.setClickable(true);
					mIvChildIncrease.setClickable(true);

					if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
						mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
						// Mirrors the adult branch: when the child count hits zero with no adults,
						// the adult counter is raised to 1.
						if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
							mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
							mIvAdultDecrease.setClickable(true);
							adultAmount = 1;
							mTvAdultAmount.setText(adultAmount + "");
						}
					} else {
						mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
						// Adjust settings for rash state
						checkCardCountWithoutTip();
					}
					checkCard();
				} else {
					childAmount = MIN_PASSENGER_CHILD_AMOUNT;
					mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
					mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);					
					mIvChildDecrease.setClickable(false);
					mIvChildIncrease.setClickable(true);
				}
				mTvChildAmount.setText(childAmount + "");
				setBottomTip();
				break;

			case R.id.iv_increase_adult:
				ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_add_Button");
				adultAmount = Integer.parseInt(mTvAdultAmount.getText()
						.toString().trim());
				childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());
				// For example, with a limit of 9, 3 children and 5 adults, the adult count becomes
				// 6, which equals 9 - 3, so both plus icons go grey.
				if (adultAmount < MAX_PASSENGER_AMOUNT - childAmount) {
					adultAmount++;
					mIvAdultIncrease.setClickable(true);
					mIvAdultDecrease.setClickable(true);
					mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
					if (adultAmount == MAX_PASSENGER_AMOUNT - childAmount) {
						mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
						mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
					} else {
						mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
						mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
					}

					// Adjust settings for rash state
					if(checkCardCountWithoutTip()){
						checkPassengerMinusZeroOrNot();
						checkCard();
					}
					
				} else {
					if (adultAmount < MIN_PASSENGER_ADULT_AMOUNT) {
						mIvAdultDecrease.setImageResource( R.drawable.ic_svg_minus_gray);
						mIvAdultIncrease.setImageResource( R.drawable.ic_svg_add_blue);
						mIvAdultDecrease.setClickable(false);
						mIvAdultIncrease.setClickable(true);
					}
					// Clamps to the room left, e.g. 7 adults with 3 children and a limit of 9
					// become 6 adults.
					adultAmount = MAX_PASSENGER_AMOUNT - childAmount;
				}
				mTvAdultAmount.setText(adultAmount + "");
				setBottomTip();
				break;
			case R.id.iv_increase_child:
				ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Add_Button");
				adultAmount = Integer.parseInt(mTvAdultAmount.getText()
						.toString().trim());
				childAmount = Integer.parseInt(mTvChildAmount.getText()
						.toString().trim());

				// The same rule as the adult branch, with the roles swapped: the child count may
				// grow only while it is below the limit minus the adults.
				if (childAmount < MAX_PASSENGER_AMOUNT - adultAmount) {
					childAmount++;
					mIvChildIncrease.setClickable(true);
					mIvChildDecrease.setClickable(true);
					mIvChildDecrease.setImageResource( R.drawable.ic_svg_minus_blue);

					if (childAmount == MAX_PASSENGER_AMOUNT - adultAmount) {
						mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
						mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
					} else {
						mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
						mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
					}

					// Adjust settings for rash state
					if(checkCardCountWithoutTip()){
						checkPassengerMinusZeroOrNot();
						checkCard();
					}
					
				} else {
					if (childAmount < MIN_PASSENGER_CHILD_AMOUNT) {
						mIvChildDecrease.setImageResource( R.drawable.ic_svg_minus_gray);
						mIvChildIncrease.setImageResource( R.drawable.ic_svg_add_blue);					
						mIvChildDecrease.setClickable(false);
						mIvChildIncrease.setClickable(true);
					}
					childAmount = MAX_PASSENGER_AMOUNT - adultAmount;
				}
				mTvChildAmount.setText(childAmount + "");
				setBottomTip();
				break;
				
			case R.id.tv_add_garvoria:
				// Stops before navigating when the card total already equals or exceeds the
				// passenger total.
				if(checkCardCount() == false){
					return;
				}
				ServiceInfoUtil.pushActionControl("SearchFragment", "railcardsLayout");
				RouterHelper.gotoRailcardsSelect(fragment);
				UKTraceHelperV2.sendHomePageGarvoriaAddTrace();		
				// Leaves the dialog open with its window animation switched off. setDismiss
				// switches it back before dismissing.
				dialog.window.setWindowAnimations(R.style.noAnimation);
				break;
				
			case R.id.layout_no_garvoria:
				ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "no_garvoria_btn");
				// Opens the garvoria purchase page and, like the add button, turns the window
				// animation off without dismissing.
				TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
				UKTraceHelperV2.sendHomePageGarvoriaBuyTrace();
				dialog.window.setWindowAnimations(R.style.noAnimation);
				break;
				
				case R.id.tv_done:
					ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "DoneButton");
					onDone();
					break;
			default:
				break;
			}
			
		}
		
		private void onDone(){
			// Counts are taken from the text views rather than the fields.
			int adult = Integer.parseInt(CommonUtils.getText(mTvAdultAmount));
			int child = Integer.parseInt(CommonUtils.getText(mTvChildAmount));
			if(adult == 0 && child == 0){
				showDialog(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_zero_tips));
			}else if(getCardCount() > adult + child ){
				TPDialogHelper.showConfirmAlertDialog(context, TPI18nUtil.getString(R.string.key_train_card_amount));
			}else{
				setDismiss();
				if(onDoneListener != null){
					// Receives the builder's live card list after any adapter edits.
					onDoneListener.onDone(adult, child, cardList);
				}
				TPHomePageGarvoriaInfoDoneTraceModel model = new TPHomePageGarvoriaInfoDoneTraceModel();
				model.setAdult(adult);
				model.setChild(child);
				model.setGarvoRia(cardList);
				UKTraceHelperV2.sendHomePageGarvoriaInfoDoneTrace(model);
			}
		}
		
		private void showDialog(String message){
			TPDialogHelper.showConfirmAlertDialog(context,message);
		}
		
		/**
		 * Update the content of the bottom tip when clicking on the number of passengers
		 */
		private void setBottomTip(){
			// Also uses equality, so the tip shows only at exactly the limit and is formatted with
			// that limit.
			if(adultAmount + childAmount == MAX_PASSENGER_AMOUNT){
				tv_bottom_tip.setVisibility(View.VISIBLE);
				tv_bottom_tip.setText(TPI18nUtil.getString(R.string.key_train_passengers_bottom_tip,MAX_PASSENGER_AMOUNT+""));
			}else{
				tv_bottom_tip.setVisibility(View.GONE);
			}
		}
		/**
		 * dismiss dialog
		 */
		public void setDismiss() {
			/**--------Add cancel animation--------*/
			if (dialog != null&&dialog.isShowing()) {
				// Restores the up/down animation, which the garvoria buttons switch off, before
				// dismissing.
				dialog.window.setWindowAnimations(R.style.upOrDownAn);

				// Dismisses on a later pass of the view's message queue, after the animation has
				// been restored, and checks dialog again in case it has been cleared by then.
				tv_done.postDelayed (() -> {
						if (dialog != null) {
							dialog.dismiss();
						}
				}, 1L);
			}
		}
	/**
	 * Null until create() has run.
	 */
	public CustomerDialog getDialog(){
		return dialog;
	}
		
		/**
		 * Show the dialog
		 */
		public void show(){
			// Null-guarded, so calling it before create() does nothing.
			if(dialog!=null){
			dialog.show();
			}
		}
		/**
		 * Hide the dialog
		 */
		public void hide(){
			// Dialog.hide only hides the window without dismissing it, so show() can display the
			// same dialog again.
			if(dialog!=null){
				dialog.hide();
			}
		}
		
		public CustomerDialog setOnDoneListener(OnDoneListener onDoneListener) {
			// Read only when Done succeeds, so it can be set before or after create().
			this.onDoneListener = onDoneListener;
			return dialog;
		}
		
		public void setOnSelectCardClickedListener(OnSelectCardClickedListener listener){
			// Read when each adapter callback fires, so a later call replaces the earlier listener
			// for every following click.
			this.listener = listener;
		}
		
		//Custom interface on clickDoneEvent
		public interface OnDoneListener {
			/**
			 * Called at most once per successful Done, after setDismiss has been started, with
			 * counts parsed from the text views.
			 */
			void onDone(int adultAmount, int childAmount,
                        List<TrainPalGarvoRiaModel> cardList);
		}
		
		/**
		 * Each method receives the builder's live list after that click's change. OnAdd is also
		 * called when the add was refused.
		 */
		public interface OnSelectCardClickedListener{
			void OnAdd(List<TrainPalGarvoRiaModel> list);
			void OnMinus(List<TrainPalGarvoRiaModel> list);
			void OnDelete(List<TrainPalGarvoRiaModel> list);
		}
		
	}

}
