/*
 * Builds a bottom-anchored, full-width pick list dialog: Builder collects a title, a list of row
 * models, a cancelable flag and one click listener, and build() inflates a row for each model into
 * a CommonDialog. The Builder returns a CommonDialog rather than an instance of the enclosing
 * class, and it keeps that dialog so that show, hide and setDismiss can act on it later. A tap on
 * a row passes the row's position to the listener through the view tag, then dismisses the dialog.
 * Every method first asks ASMUtils for an interface under a fixed key and index, and when one
 * exists, its accessFunc takes the call in place of the body.
 */
package com.eltatro.train.view.dialog;

import com.eltatro.base.view.dialog.CommonDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.others.TPBottomDialogModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the two Dialog constructors and an onCreate; all of the list UI comes from Builder.
 */
public class CommonBottomDialog extends Dialog {

	public CommonBottomDialog(Context context) {
		super(context);
	}

	public CommonBottomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * When ASMUtils returns an interface, accessFunc runs and super.onCreate is skipped; otherwise
	 * only the default Dialog setup runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//hotfixParamTypes:android.os.Bundle
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("84c4b5316ff4840d4de19655400e2a31", 1) != null){ASMUtils.getInterface("84c4b5316ff4840d4de19655400e2a31", 1).accessFunc(1, new Object[]{savedInstanceState}, this);return;}
		super.onCreate(savedInstanceState);
	}

	/**
	 * Fields hold settings until build() runs, so setters called after build() do not change a
	 * dialog that is already built.
	 */
	@SuppressLint("InflateParams")
	public static class Builder {		
		private Context context;
		
		/**
		 * Starts empty, so build() with no setDataList gives a dialog with a title and no rows.
		 */
		private List<TPBottomDialogModel> dataList = new ArrayList<TPBottomDialogModel>();   
		private String title = "TrainPal";		
		/**
		 * Null until build(); show, hide and setDismiss do nothing before that, and getDialog
		 * returns null.
		 */
		private CommonDialog dialog;
		private View.OnClickListener listener;
		private boolean cancelable = true;		

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String msg) {
			//hotfixParamTypes:java.lang.String
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 1) != null){ return (com.eltatro.train.view.dialog.CommonBottomDialog.Builder)ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 1).accessFunc(1, new Object[]{msg}, this);}
			this.title = msg;
			return this;
		}

		public String getTitle() {
			//hotfixParamTypes:
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 2) != null){ return (java.lang.String)ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 2).accessFunc(2, new Object[]{}, this);}
			return title;
		}

		/**
		 * The boolean reaches accessFunc boxed as a Byte of 1 or 0.
		 */
		public Builder setCancelable(boolean flag) {
			//hotfixParamTypes:boolean
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 3) != null){ return (com.eltatro.train.view.dialog.CommonBottomDialog.Builder)ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 3).accessFunc(3, new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this);}
			this.cancelable = flag;
			return this;
		}

		/**
		 * The list is kept by reference and must not be null when build() runs, since build()
		 * calls size() on it.
		 */
		public Builder setDataList(List<TPBottomDialogModel> list) {
			//hotfixParamTypes:java.util.List
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 4) != null){ return (com.eltatro.train.view.dialog.CommonBottomDialog.Builder)ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 4).accessFunc(4, new Object[]{list}, this);}
			this.dataList = list;
			return this;
		}
		
		/**
		 * The listener gets the tapped row view, whose tag holds the row index as an Integer.
		 */
		public Builder setOnItemListener(View.OnClickListener listener) {
			//hotfixParamTypes:android.view.View.OnClickListener
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 5) != null){ return (com.eltatro.train.view.dialog.CommonBottomDialog.Builder)ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 5).accessFunc(5, new Object[]{listener}, this);}
			this.listener = listener;
			return this;
		}
		
		/**
		 * Each call inflates a new layout and replaces the stored dialog, so any earlier dialog is
		 * no longer reached by show, hide or setDismiss.
		 */
		public CommonDialog build() {
			//hotfixParamTypes:
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 6) != null){ return (CommonDialog)ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 6).accessFunc(6, new Object[]{}, this);}
			View layout = View.inflate(context, R.layout.layout_select_bottom_dialog, null);
		    dialog = new CommonDialog(context, R.style.Base_Dialog);
			TextView dialogTitle = (TextView) layout.findViewById(R.id.title);
			LinearLayout dataLayout = (LinearLayout) layout.findViewById(R.id.dataLayout);
			dialogTitle.setText(title);
		    // Adds one row per model, in list order, so a row's index matches its model's position
		    // in dataList.
		    for (int i = 0; i < dataList.size(); i++) {
		        final View view = View.inflate(context, R.layout.item_dialog_select_bottom, null);
		        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		        TextView textView = (TextView) view.findViewById(R.id.tv_content);
		        textView.setText(dataList.get(i).getContent());	
		        setImageView(iv_icon,dataList.get(i).getImageType());		       
		        // The lambda needs an effectively final copy of the loop index.
		        final int finalI = i;
		        view.setOnClickListener(v -> {
                    //hotfixParamTypes:int,android.view.View
                    //hotfixCallSuper:false
                    if (ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 13) != null) {
                        ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 13).accessFunc(13, new Object[]{finalI, v}, Builder.this);
                        return;
                    }
                    if (listener != null) {
                        // The tag is set before onClick so the listener can read the position with
                        // getTag; tapping the third row gives a tag of 2.
                        v.setTag(finalI);
                        listener.onClick(v);
                    }
                    // Runs with or without a listener, so every row tap closes the dialog.
                    setDismiss();
                });
		        dataLayout.addView(view);
			}
			// The flag is read here, at build time, so the value in effect at that moment is the
			// one the dialog keeps.
			dialog.setCancelable(cancelable);
			dialog.setContentView(layout);
			Window dialogWindow = dialog.getWindow();
			// Bottom gravity and the window animation are set on the dialog's own window, and only
			// after setContentView.
			dialogWindow.setGravity(Gravity.BOTTOM);
		    dialogWindow.setWindowAnimations(com.eltatro.train.R.style.upOrDownAn);
			// Must come after the dialog is assigned, because setMatchWidth reads that dialog's
			// window.
			setMatchWidth();
			return dialog;
		}
	
		/**
		 * Sets the window width to the default display's width in pixels; it needs build() to have
		 * run first, or dialog is null.
		 */
		public void setMatchWidth() {
			//hotfixParamTypes:
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 7) != null){ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 7).accessFunc(7, new Object[]{}, this);return;}
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay();
			WindowManager.LayoutParams llp = dialog.getWindow().getAttributes();
			llp.width = d.getWidth();
			dialog.getWindow().setAttributes(llp);
		}
		
		public void setDismiss() {
			//hotfixParamTypes:
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 8) != null){ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 8).accessFunc(8, new Object[]{}, this);return;}
			if (null != dialog) { dialog.dismiss();	}
		}

		public CommonDialog getDialog() {
			//hotfixParamTypes:
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 9) != null){ return (CommonDialog)ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 9).accessFunc(9, new Object[]{}, this);}
			return this.dialog;
		}
		
		public void show() {
			//hotfixParamTypes:
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 10) != null){ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 10).accessFunc(10, new Object[]{}, this);return;}
			if (null != dialog) { dialog.show(); }
		}
		
		public void hide() {
			//hotfixParamTypes:
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 11) != null){ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 11).accessFunc(11, new Object[]{}, this);return;}
			if (null != dialog) { dialog.hide();  }
		}
		
		/**
		 * A type of 0 hides the icon, 1 and 2 choose a drawable, and any other value shows the
		 * icon with whatever image the row layout already gives it.
		 */
		private void setImageView(ImageView view,int type){
			//hotfixParamTypes:android.widget.ImageView,int
			//hotfixCallSuper:false
			if(ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 12) != null){ASMUtils.getInterface("d11c1ca47eb2d7420eda1da95fe2ae07", 12).accessFunc(12, new Object[]{view,type}, this);return;}
			if (type==0) {
				view.setVisibility(View.GONE);
			}else {
				view.setVisibility(View.VISIBLE);
				switch (type) {
				case 1:
					view.setImageResource(R.drawable.ic_svg_entire);
					break;
				case 2:
					view.setImageResource(R.drawable.ic_svg_part);
					break;
				default:
					break;
				}
			}
		} 
	}

}
