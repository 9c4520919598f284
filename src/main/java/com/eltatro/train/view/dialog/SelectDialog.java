/*
 * Builds a two-button confirmation dialog. Builder inflates either the default select layout or a
 * caller-given resource, wraps it in a CommonDialog, and reports the pressed button to an
 * OnSelectDialogListener: true for OK, false for cancel. Texts can be set before create(), which
 * copies the stored strings into the views, or after it, when the setters also update the views
 * directly. The dialog field is null until create() runs, so setCancelable, show, hide, setdismiss
 * and the button handlers depend on create() having been called. Each method other than the
 * constructors first asks ASMUtils for a dispatcher under its own index; when one is returned, it
 * hands the call over and skips its own body.
 */
package com.eltatro.train.view.dialog;

import com.eltatro.base.view.dialog.CommonDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.callback.OnSelectDialogListener;

/**
 * The outer Dialog only forwards construction and onCreate; the Builder below produces a
 * CommonDialog, not an instance of this class.
 */
public class SelectDialog extends Dialog {

	public SelectDialog(Context context) {
		super(context);
	}
	
	public SelectDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // When a dispatcher exists for index 1, it receives the saved state and this dialog, and
        // Dialog.onCreate is not reached from here.
        if(ASMUtils.getInterface("a58b40991c63ebde1c42cd76fcffc349",1)!=null){ASMUtils.getInterface("a58b40991c63ebde1c42cd76fcffc349",1).accessFunc(1,new Object[]{savedInstanceState},this);return;}
        super.onCreate(savedInstanceState);
    }
	
	/**
	 * Keeps texts and the listener until create(), then holds the inflated views so that later
	 * setter calls change a dialog already built.
	 */
	public static class Builder {
		private Context context = null;
		private CommonDialog dialog = null;
		private View layout = null;
		private TextView titleText = null;
		private TextView contentText = null;
		private Button okBtn = null;
		private Button cancelBtn = null;
		/**
		 * All four strings start empty, so a dialog created without setters shows a blank title,
		 * blank content and blank button labels.
		 */
		private String title = "",content = "",okString = "",cancelString = "";
		private OnSelectDialogListener listener = null;
		/**
		 * Zero means no custom layout; create() then uses R.layout.base_select_dialog_layout.
		 */
		private int resourceId = 0;
		private boolean isCancelable = true;
		
		public  Builder(Context context)
		{
			this.context = context;
		}
		
		/**
		 * The given layout must contain views with ids titleText, contentText, okBtn and
		 * cancelBtn, because create() casts each of them and sets listeners or text on them.
		 */
		public Builder(Context context,int layout)
		{
			this.context = context;
			this.resourceId = layout;
		}

		public TextView getTitleText() {
			// As in every accessor here, a returned dispatcher supplies the value, cast to the
			// field's type, instead of the field.
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",1)!=null){return (TextView)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",1).accessFunc(1,new Object[]{},this);}
			
			return titleText;
		}

		public void setTitleText(TextView titleText) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",2)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",2).accessFunc(2,new Object[]{titleText},this);return;}
			
			this.titleText = titleText;
		}

		public TextView getContentText() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",3)!=null){return (TextView)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",3).accessFunc(3,new Object[]{},this);}
			
			return contentText;
		}

		public void setContentText(TextView contentText) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",4)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",4).accessFunc(4,new Object[]{contentText},this);return;}
			
			this.contentText = contentText;
		}

		public Button getOkBtn() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",5)!=null){return (Button)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",5).accessFunc(5,new Object[]{},this);}
			
			return okBtn;
		}

		public void setOkBtn(Button okBtn) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",6)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",6).accessFunc(6,new Object[]{okBtn},this);return;}
			
			this.okBtn = okBtn;
		}

		public Button getCancelBtn() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",7)!=null){return (Button)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",7).accessFunc(7,new Object[]{},this);}
			
			return cancelBtn;
		}

		public void setCancelBtn(Button cancelBtn) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",8)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",8).accessFunc(8,new Object[]{cancelBtn},this);return;}
			
			this.cancelBtn = cancelBtn;
		}

		public String getTitle() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",9)!=null){return (String)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",9).accessFunc(9,new Object[]{},this);}
			
			return title;
		}

		public void setTitle(String title) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",10)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",10).accessFunc(10,new Object[]{title},this);return;}
			
			// Before create() titleText is null, so only the stored value changes; create()
			// applies it later.
			if (titleText != null) {
				titleText.setText(title);

			}
			this.title = title;
		}

		public String getContent() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",11)!=null){return (String)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",11).accessFunc(11,new Object[]{},this);}
			
			return content;
		}


		public void setContent(String content) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",12)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",12).accessFunc(12,new Object[]{content},this);return;}
			
			// Only this path renders content through Html.fromHtml and adjusts gravity; create()
			// sets the stored string as plain text.
			if (contentText != null) {
				// longer text is left-aligned, short text centered
				if (content.length()>12) {
					// The length counts the raw string, HTML tags included: 13 characters go left,
					// while exactly 12 stay centered.
					contentText.setGravity(Gravity.LEFT);
				}else{
					contentText.setGravity(Gravity.CENTER);
				}
				contentText.setText(Html.fromHtml(content));

			}
			this.content = content;
		}

		public String getOkString() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",13)!=null){return (String)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",13).accessFunc(13,new Object[]{},this);}
			
			return okString;
		}

		public void setOkString(String okString) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",14)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",14).accessFunc(14,new Object[]{okString},this);return;}
			
			// A comma separates the label from an optional colour. "OK,#FF0000" splits into two
			// parts, so the label is "OK" and the colour goes through Color.parseColor. "OK" alone
			// gives one part and leaves the colour unchanged.
			String[] args=okString.split(",");
			if (okBtn != null) {
				okBtn.setText(args[0]);
				// A colour is applied only for exactly two parts, so "A,B,C" shows label "A" with
				// no colour change.
				if (args.length==2) {
					okBtn.setTextColor(Color.parseColor(args[1]));
				}

			}
			// Only the label is stored, so getOkString and create() never see the colour suffix.
			this.okString = args[0];
		}

		public String getCancelString() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",15)!=null){return (String)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",15).accessFunc(15,new Object[]{},this);}
			
			return cancelString;
		}

		public void setCancelString(String cancelString) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",16)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",16).accessFunc(16,new Object[]{cancelString},this);return;}
			
			// Uses the same label-then-colour format and part-count rule as setOkString.
			String[] args=cancelString.split(",");
			if (cancelBtn != null) {
				cancelBtn.setText(args[0]);
				if (args.length == 2) {
					cancelBtn.setTextColor(Color.parseColor(args[1]));
				}
			}
			this.cancelString = args[0];
		}

		public OnSelectDialogListener getListener() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",17)!=null){return (OnSelectDialogListener)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",17).accessFunc(17,new Object[]{},this);}
			
			return listener;
		}

		public void setListener(OnSelectDialogListener listener) {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",18)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",18).accessFunc(18,new Object[]{listener},this);return;}
			
			this.listener = listener;
		}

		public void setCancelable(boolean isCancelable){
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",19)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",19).accessFunc(19,new Object[]{new Byte(isCancelable ? (byte) 1 : (byte) 0)},this);return;}
			
			// Acts on the built dialog directly rather than storing a flag for create() to apply.
			dialog.setCancelable(isCancelable);
		}

		public View getLayout(int id){
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",20)!=null){return (View)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",20).accessFunc(20,new Object[]{id},this);}
			
			// With a null parent, the root's own layout params are not applied, and the result
			// replaces the builder's layout field.
			layout = LayoutInflater.from(context).inflate(id,null);
			return layout;
		}

		public View getLayout(int id,ViewGroup parent){
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",21)!=null){return (View)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",21).accessFunc(21,new Object[]{id,parent},this);}
			
			// With a non-null parent, inflate attaches the new views to parent and returns parent
			// itself, so layout then refers to the parent rather than the inflated root.
			layout = LayoutInflater.from(context).inflate(id, parent);
			return layout;
		}
		
		public CommonDialog create() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",22)!=null){return (CommonDialog)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",22).accessFunc(22,new Object[]{},this);}
			
			layout = resourceId == 0?getLayout(R.layout.base_select_dialog_layout):getLayout(resourceId);
			
			// Each call builds a fresh CommonDialog and fresh views, so calling create() again
			// repoints every field and leaves the earlier dialog unmanaged by this builder.
			dialog = new CommonDialog(context, R.style.Base_Dialog);
			
			titleText = (TextView) layout.findViewById(R.id.titleText);
			contentText = (TextView) layout.findViewById(R.id.contentText);
			okBtn = (Button) layout.findViewById(R.id.okBtn);
			cancelBtn = (Button) layout.findViewById(R.id.cancelBtn);

			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(ASMUtils.getInterface("1c7b2bc87472ed480cf90995d4333bba",1)!=null){ASMUtils.getInterface("1c7b2bc87472ed480cf90995d4333bba",1).accessFunc(1,new Object[]{v},this);return;}
					
					// The listener is read at click time, so setListener after create() still
					// takes effect; the dialog is dismissed whether or not a listener is set.
					if (listener != null) {
						listener.onSelect(true);
					}
					setdismiss();
				}
			});
			
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(ASMUtils.getInterface("814d471bb1977700a02610cd7d8c3b06",1)!=null){ASMUtils.getInterface("814d471bb1977700a02610cd7d8c3b06",1).accessFunc(1,new Object[]{v},this);return;}
					
					if (listener != null) {
						// Cancel reports false through the same listener and then dismisses, just
						// like OK.
						listener.onSelect(false);
					}
					setdismiss();
				}
			});

			// Stored strings go in as plain text, without the HTML, gravity or colour handling
			// that the setters apply.
			titleText.setText(title);
			contentText.setText(content);
			okBtn.setText(okString);
			cancelBtn.setText(cancelString);
			// Touches outside do not close the dialog; the back key still cancels it unless
			// setCancelable(false) is called after create().
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(layout);

			return dialog;
		}
		
		public void setdismiss(){
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",23)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",23).accessFunc(23,new Object[]{},this);return;}
			
			// Both button handlers end here, so this one method decides how the dialog closes
			// after a choice.
			dialog.dismiss();
		}

		public CommonDialog getDialog() {
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",24)!=null){return (CommonDialog)ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",24).accessFunc(24,new Object[]{},this);}
			
			return dialog;
		}
		
		public void show(){
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",25)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",25).accessFunc(25,new Object[]{},this);return;}
			
			dialog.show();
		}
		
		public void hide(){
			if(ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",26)!=null){ASMUtils.getInterface("da230fcda8fd6dd719d29b02c0ae5442",26).accessFunc(26,new Object[]{},this);return;}
			
			// hide keeps the dialog for a later show, unlike setdismiss, which dismisses it.
			dialog.hide();
		}
	}
}
