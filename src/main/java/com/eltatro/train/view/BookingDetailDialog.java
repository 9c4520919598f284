/*
 * Builds and controls a price-details dialog pinned to the bottom of the screen. Builder inflates
 * the book_details_price layout and wraps it in a CustomerDialog with the Base_Dialog style and
 * the upOrDownAn animations. It then shows, hides, widens or dismisses that one stored dialog.
 * Every method other than the constructors first asks ASMUtils.getInterface for a handler, keyed
 * by a fixed string and a per-method index. When one is returned, the arguments go to its
 * accessFunc and the local body is skipped. Builder fields are shared state, so setCancelable must
 * come before create(), and create() must come before any method that uses dialog.
 */
package com.eltatro.train.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.dialog.CustomerDialog;

/**
 * Dialog subclass whose constructors pass straight to Dialog; Builder below does not create this
 * class but a CustomerDialog.
 */
public class BookingDetailDialog extends Dialog {

    public BookingDetailDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // With a handler present, the Bundle goes to accessFunc with index 1, and super.onCreate
        // is not reached here.
        if (ASMUtils.getInterface("5a43c09b54bf805076cb0d75824dd5ff", 1) != null) {
            ASMUtils.getInterface("5a43c09b54bf805076cb0d75824dd5ff", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);
    }


    public BookingDetailDialog(Context context) {
        super(context);
    }


    public static class Builder {

        private Context context = null;
        private String data = null;
        private View layout = null;
        /**
         * Assigned only in create(), so it stays null until that call.
         */
        private CustomerDialog dialog = null;
        private LayoutInflater mInflater = null;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }


        public void setContentText(String text) {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 1) != null) {
                ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 1).accessFunc(1, new Object[]{text}, this);
                return;
            }

            this.data = text;
        }


        public String getContextText() {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 2) != null) {
                return (String) ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 2).accessFunc(2, new Object[]{}, this);
            }

            return data;
        }

        public void setCancelable(boolean cancel){
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 3) != null) {
                // The boolean is passed as a byte, 1 for true and 0 for false.
                ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 3).accessFunc(3, new Object[]{(byte) (cancel ? 1 : 0)}, this);
                return;
            }
            cancelable = cancel;
        }


        public View getLayout(int layoutId){
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 4) != null) {
                return (View) ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 4).accessFunc(4, new Object[]{layoutId}, this);
            }

            // With a null root the inflated view itself is returned and stored in layout,
            // replacing any earlier one.
            layout = LayoutInflater.from(context).inflate(layoutId, null);
            return layout;
        }


        public View getLayout(int layoutId, ViewGroup root){
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 5) != null) {
                return (View) ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 5).accessFunc(5, new Object[]{layoutId, root}, this);
            }

            // When root is not null, LayoutInflater attaches the new views to root and returns
            // root, so layout then holds root rather than the inflated view.
            layout = LayoutInflater.from(context).inflate(layoutId, root);
            return layout;
        }


        public CustomerDialog create() {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 6) != null) {
                return (CustomerDialog) ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 6).accessFunc(6, new Object[]{}, this);
            }

            // Goes through getLayout, so a handler for index 4 can supply this view instead.
            layout = getLayout(R.layout.book_details_price);
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            ImageView cancelButton = (ImageView)layout.findViewById(R.id.cancelBtn);
            LinearLayout contentlay = (LinearLayout) layout.findViewById(R.id.dataLayout);
            // cancelable defaults to true; only a setCancelable call made before this point
            // affects the dialog.
            dialog.setCancelable(cancelable);

            dialog.setContentView(layout);


            Window mWindow = dialog.getWindow();
            // Gravity.BOTTOM anchors the window to the screen bottom, and the upOrDownAn style
            // supplies its enter and exit animations.
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setWindowAnimations(R.style.upOrDownAn);

            return dialog;
        }


        public void setALLWidth() {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 7) != null) {
                ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 7).accessFunc(7, new Object[]{}, this);
                return;
            }

            // Relies on create() having run, since dialog is null before it.
            WindowManager mWindowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            Display mDisplay = mWindowManager.getDefaultDisplay();
            WindowManager.LayoutParams attrss = dialog.getWindow().getAttributes();
            // Width becomes the display width in pixels, for example 1080 on a 1080-pixel-wide
            // display; the height attribute is left as it was.
            attrss.width = mDisplay.getWidth();
            dialog.getWindow().setAttributes(attrss);
        }

        public void setdismiss() {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 8) != null) {
                ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 8).accessFunc(8, new Object[]{}, this);
                return;
            }

            // Acts on the dialog from the latest create() call, as show() and hide() also do.
            dialog.dismiss();
        }

        public CustomerDialog getDialog() {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 9) != null) {
                return (CustomerDialog) ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 9).accessFunc(9, new Object[]{}, this);
            }

            // Returns null until create() has run.
            return dialog;
        }

        public void show() {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 10) != null) {
                ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 10).accessFunc(10, new Object[]{}, this);
                return;
            }

            dialog.show();
        }

        public void hide() {
            if (ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 11) != null) {
                ASMUtils.getInterface("c6199eac1d31c2b773527c571b41dbb1", 11).accessFunc(11, new Object[]{}, this);
                return;
            }

            dialog.hide();
        }

    }
}
