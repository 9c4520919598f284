/*
 * Builds a horizontal strip of tab buttons, each a Button with a drawable above its text, wrapped
 * in a RelativeLayout that takes an equal weighted share of the width. Tab data arrives as a
 * TabEntity list through addRadion, or as parallel arrays through setData, which first turns them
 * into entities. The fields selection and currTabButton track the highlighted tab. A click or
 * selectItem first returns the old button to its default look through resetCurrentTabButton, then
 * paints the new one. The values isWeight, itemHeight and the starting selection are read only
 * while buttons are created, so their setters affect only tabs added afterwards.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.PubFun;

import java.util.ArrayList;
import java.util.HashMap;

public class UITabBarView extends LinearLayout{
	/**
	 * selected text color
	 */
	private int selectTxtColor;
	/**
	 * default text color
	 */
	private int defalultTxtColor;
	/**
	 * text size,sp
	 */
	private int textSize;
	/**
	 * Entities behind the tabs, indexed by button id; resetCurrentTabButton and selectItem look an
	 * entity up by that id.
	 */
	private ArrayList<TabEntity> radioEntities;
	/**
	 * whether the width is weight
	 */
	private boolean isWeight = true;
	/**
	 * Index of the highlighted tab; it picks which button starts highlighted during creation and
	 * makes a repeat click on the selected tab do nothing.
	 */
	private int selection = 0;
	
	/**
	 * Button currently drawn in the selected style, or null before any tab is highlighted;
	 * resetCurrentTabButton uses it to know which button to revert.
	 */
	private Button currTabButton;
	/**
	 * item height
	 */
	private int itemHeight = 0;
	
	/**
	 * onClick calls this directly, so it must be set before the user taps any tab other than the
	 * selected one.
	 */
	private RadioButtonClickListener radioButtonClickListener;
	
	public UITabBarView(Context context) {
		super(context);
		  selectTxtColor = getResources().getColor(R.color.color_second_text);
		  defalultTxtColor = getResources().getColor(R.color.color_gray);
		  // Size in sp, applied as-is only when both device dimensions exceed 800 or when the
		  // device info lookup fails.
		  textSize = 11;
		 
		 setOrientation(LinearLayout.HORIZONTAL);
	}

	public UITabBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		selectTxtColor = getResources().getColor(R.color.color_second_text);
		defalultTxtColor = getResources().getColor(R.color.color_gray);
		textSize = 11;
		

		 setOrientation(LinearLayout.HORIZONTAL);
	}
	/**
	 * add child views
	 * @param radioEntities
	 */
	public void addRadion(ArrayList<TabEntity> radioEntities) {
		// When ASMUtils returns a handler for this key and index, the arguments go to it and the
		// local body is skipped; most methods below open the same way.
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 1) != null) {
    		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 1).accessFunc(1, new Object[]{radioEntities},this);
    		 return;
		}
		
		// Each entity's index becomes its button's id, so child i of this layout wraps the button
		// with id i, which selectItem relies on.
		this.radioEntities = radioEntities;
		if (null != radioEntities) {
			int size = radioEntities.size();
			if (size > 0) {
				TabEntity radioEntity = null;
				for (int i = 0; i < size; i++) {
					radioEntity = radioEntities.get(i);
					addView(createRadioButton(radioEntity, i));
				}
			}
		}
	}
	
	/**
	 * create a radio button
	 * @param entity
	 * @param id
	 * @return
	 */
    private View createRadioButton(TabEntity entity, int id) {
    	if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 2) != null) {
   		 return (View)ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 2).accessFunc(2, new Object[]{entity,id},this);
   		}
    	// The wrapper fills the strip's height and, with weight 1, shares the width equally with
    	// the other tabs.
    	LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    	llparams.weight = 1.0f;
    	llparams.gravity = Gravity.CENTER;
    	
    	RelativeLayout routButtonParent = new RelativeLayout(getContext());
    	routButtonParent.setLayoutParams(llparams);
    	
		// With isWeight the button fills its wrapper's width; otherwise it wraps its content and
		// sits centred in the wrapper.
		int itemWidth = isWeight?RelativeLayout.LayoutParams.MATCH_PARENT:RelativeLayout.LayoutParams.WRAP_CONTENT;
		// An itemHeight of 0 means no fixed height, so the button fills the wrapper vertically;
		// any other value is used as a pixel height.
		int itemhight = itemHeight!=0?itemHeight:RelativeLayout.LayoutParams.MATCH_PARENT;
		RelativeLayout.LayoutParams rL = new RelativeLayout.LayoutParams(itemWidth, itemhight);
		rL.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		Button button = new Button(getContext());
		TypedValue outValue = new TypedValue();
		// Resolves the theme's selectableItemBackground so the button shows the platform touch
		// feedback instead of the default button background.
		getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
		button.setBackgroundResource(outValue.resourceId);
		// The id equals the tab index; the selection checks, resetCurrentTabButton and the click
		// listener all compare or look up by this value.
		button.setId(id);
		button.setGravity(Gravity.CENTER);
		
		// Only the tab whose index equals selection starts highlighted and becomes currTabButton;
		// if selection matches no index, no tab starts highlighted.
		if (selection == id) {
			Drawable drawable= getResources().getDrawable(entity.getSelectbg());
			// setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
			// width and height before being placed above the text.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			button.setCompoundDrawables(null, drawable, null, null);
			
			button.setTextColor(selectTxtColor);
			currTabButton = button;
		}
		else{
			Drawable drawable= getResources().getDrawable(entity.getDefaultbg());
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			button.setCompoundDrawables(null, drawable, null, null);
			button.setTextColor(defalultTxtColor);
		}
		
		button.setAllCaps(false);
		
		// Text size steps with the device dimensions: both above 800 gives textSize, both above
		// 540 gives 11, both above 480 gives 10, otherwise 8. For example, width 720 and height
		// 1280 fail the 800 check on width and get 11.
		HashMap<String,Object> deviceMap = PubFun.getDeviceInfo();
		try{
			if((Integer)deviceMap.get("width") > 480 && (Integer)deviceMap.get("height") > 480){
				if((Integer)deviceMap.get("width") > 540 && (Integer)deviceMap.get("height") > 540){
					if((Integer)deviceMap.get("width") > 800 && (Integer)deviceMap.get("height") > 800){
						button.setTextSize(textSize);
					}else{
						button.setTextSize(11);
					}
				}else{
					button.setTextSize(10);
				}
			}else{
				button.setTextSize(8);
			}
		}catch(Exception e){
			button.setTextSize(textSize);
		}
		
		button.setText(entity.getItemTxt());
		// Each listener holds its own entity and button, so a click repaints that button without a
		// lookup in radioEntities.
		button.setOnClickListener(new ButtonClickListener(entity, button));
		routButtonParent.addView(button, rL);
		
		return routButtonParent;
	}
    
    /**
     * Handles a tap on one tab button: it moves the highlight to that button and reports its id to
     * radioButtonClickListener.
     */
    public class ButtonClickListener implements View.OnClickListener{
    	
    	Button button;
    	TabEntity tabEntity;
    	
    	public ButtonClickListener(TabEntity tabEntity,Button button){
    		this.button = button;
    		this.tabEntity = tabEntity;
    	}

		@Override
		public void onClick(View v) {
			if (ASMUtils.getInterface("2a6bc12be4eb0356d5c27e56762df4a9", 1) != null) {
	    		 ASMUtils.getInterface("2a6bc12be4eb0356d5c27e56762df4a9", 1).accessFunc(1, new Object[]{v},this);
	    		 return;
			}
			// Tapping the tab that is already selected does nothing, so the callback fires only on
			// a change; the old button is reset before currTabButton and selection are
			// overwritten.
			if (button.getId() != selection) {
				resetCurrentTabButton();
				Drawable drawable= getResources().getDrawable(tabEntity.getSelectbg());
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				button.setCompoundDrawables(null, drawable, null, null);
				button.setTextColor(selectTxtColor);
				currTabButton = button;
				selection = button.getId();
				radioButtonClickListener.itemClick(button.getId());
			}
		}
    	
    }

    /**
     * Returns the highlighted button to its default drawable and color, finding its entity by
     * button id; selection and currTabButton stay unchanged, so callers set them afterwards.
     */
    public void resetCurrentTabButton(){
    	if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 3) != null) {
   		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 3).accessFunc(3, new Object[]{},this);
   		 return;
    	}
    	if (currTabButton!=null) {
			TabEntity entity = radioEntities.get(currTabButton.getId());
			Drawable drawable= getResources().getDrawable(entity.getDefaultbg());
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			currTabButton.setCompoundDrawables(null, drawable, null, null);
			currTabButton.setTextColor(defalultTxtColor);
		}
    }
	
	/**
	 * select item
	 * @param id
	 */
	public void selectItem(int id){
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 4) != null) {
    		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 4).accessFunc(4, new Object[]{id},this);
    		 return;
 		}
		// Highlights the tab without calling the click callback; a child must exist at index id,
		// because the wrapper and its first child are cast directly.
		resetCurrentTabButton();
		
		RelativeLayout routButton = (RelativeLayout)getChildAt(id);
		Button button = (Button)routButton.getChildAt(0);
		TabEntity entity = radioEntities.get(button.getId());
		Drawable drawable= getResources().getDrawable(entity.getSelectbg());
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		button.setCompoundDrawables(null, drawable, null, null);
		button.setTextColor(selectTxtColor);
		currTabButton = button;
		selection = button.getId();
	}
	
	
	/**
	 * Interface definition for a callback to be invoked when a radioButton is clicked.
	 */
	public interface RadioButtonClickListener{
		/**
		 * itemClickListener
		 * @param id
		 */
		public void itemClick(int id);
	}
	
	public void setRadioButtonClickListener(
			RadioButtonClickListener radioButtonClickListener) {
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 5) != null) {
   		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 5).accessFunc(5, new Object[]{radioButtonClickListener},this);
   		 return;
		}
		this.radioButtonClickListener = radioButtonClickListener;
	}
	
	public void setSelectTxtColor(int selectTxtColor) {
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 6) != null) {
   		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 6).accessFunc(6, new Object[]{selectTxtColor},this);
   		 return;
		}
		this.selectTxtColor = selectTxtColor;
	}

	public void setDefalultTxtColor(int defalultTxtColor) {
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 7) != null) {
		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 7).accessFunc(7, new Object[]{defalultTxtColor},this);
		 return;
		}
		this.defalultTxtColor = defalultTxtColor;
	}


	public void setWeight(boolean isWeight) {
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 8) != null) {
   		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 8).accessFunc(8, new Object[]{new Byte(isWeight ? (byte) 1 : (byte) 0)},this);
   		 return;
		}
		this.isWeight = isWeight;
	}


	/**
	 * Changes only which tab starts highlighted when buttons are next created; buttons that
	 * already exist keep their look.
	 */
	public void setSelection(int selection) {
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 9) != null) {
   		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 9).accessFunc(9, new Object[]{selection},this);
   		 return;
		}
		this.selection = selection;
	}

	public void setItemHeight(int itemHeight) {
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 10) != null) {
   		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 10).accessFunc(10, new Object[]{itemHeight},this);
   		 return;
		}
		this.itemHeight = itemHeight;
	}

	public void setData(int[] defalultBg,int[] selectBg,String[] buttonStrings){
		if (ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 11) != null) {
   		 ASMUtils.getInterface("6064e6805c5645c34f7346f37fa75f39", 11).accessFunc(11, new Object[]{defalultBg,selectBg,buttonStrings},this);
   		 return;
		}
		// Old children are removed and currTabButton is cleared so that resetCurrentTabButton
		// never repaints a discarded button.
		this.removeAllViews();
		currTabButton = null;
		int length = 0;
		// The tab count comes from buttonStrings, else from defalultBg. The arrays that are given
		// are read at every index below it, so each must be at least that long.
		if (buttonStrings != null) {
			length = buttonStrings.length;
		}
		else if (defalultBg != null) {
			length = defalultBg.length;
		}
		ArrayList<TabEntity> tablist = new ArrayList<TabEntity>();
		for (int i = 0; i < length; i++) {
			TabEntity entity = new TabEntity();
			entity.setDefaultbg(defalultBg[i]);
			entity.setSelectbg(selectBg[i]);
			// Without buttonStrings each tab gets null text and shows only its drawables.
			entity.setItemTxt(buttonStrings != null ? buttonStrings[i] : null);
			tablist.add(entity);
		}
		addRadion(tablist);
	}

	
}
