/*
 * Builds and controls a bottom-anchored, full-width dialog that shows a ten-digit number pad with
 * a delete key. A caller configures a Builder with setCancelable and setKeyListener, then calls
 * build(). build() inflates the layout, creates the dialog, sizes its window and registers the
 * Builder as click listener on every key. Each press is turned into a number and passed to the
 * OnKeyBoardListener: 0 to 9 for digits, -1 for delete. show, hide and setDismiss act on the
 * dialog that build() made and do nothing before it. The outer dialog class only adds a patch
 * check in onCreate.
 */
package com.eltatro.base.view.input;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

/**
 * Builder.build() creates a plain Dialog, not an instance of this class, so the onCreate below
 * does not run for dialogs made by the Builder.
 */
public class TPNumberKeyboardDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param context          context
     */
    public TPNumberKeyboardDialog(Context context) {
        super(context);
    }

    /**
     * @param context          context
     * @param themeResId       style
     */
    public TPNumberKeyboardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param context          context
     * @param cancelable       isCancel
     * @param cancelListener   cancelListener
     */
    public TPNumberKeyboardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(72384);
        // If a patch is registered for this method, it replaces the whole onCreate, including the
        // super call.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11048, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72384);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(72384);
    }

    /**
     * Acts as the single click listener for all eleven keys and tells them apart by view id.
     */
    public static class Builder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until build() runs. show, hide and setDismiss check it and do nothing while it is
         * null.
         */
        private Dialog dialog;
        private final Context context;
        /**
         * Read only inside build(), so changing it after build() does not affect a dialog that
         * already exists.
         */
        private boolean cancelable = true;

        /**
         * May stay null. onClick then ignores key presses but still records the click.
         */
        private OnKeyBoardListener onKeyListener;

        private TextView tv_keyboard_0;
        private TextView tv_keyboard_1;
        private TextView tv_keyboard_2;
        private TextView tv_keyboard_3;
        private TextView tv_keyboard_4;
        private TextView tv_keyboard_5;
        private TextView tv_keyboard_6;
        private TextView tv_keyboard_7;
        private TextView tv_keyboard_8;
        private TextView tv_keyboard_9;
        private FrameLayout keyboard_delete;

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog build() {
            AppMethodBeat.i(72377);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11049, new Class[0], Dialog.class);
            if (proxyResult.isSupported) {
                Dialog patched = (Dialog) proxyResult.result;
                AppMethodBeat.o(72377);
                return patched;
            }
            // Inflated with no parent; setContentView below attaches it to the dialog.
            View dialogView = View.inflate(context, R.layout.view_keyboard_dialog, null);
            // Each call to build() replaces this field, so show, hide and setDismiss then act only
            // on the newest dialog.
            dialog = new Dialog(context, R.style.FlightSeatDialogStyle);

            tv_keyboard_0 = (TextView) dialogView.findViewById(R.id.tv_keyboard_0);
            tv_keyboard_1 = (TextView) dialogView.findViewById(R.id.tv_keyboard_1);
            tv_keyboard_2 = (TextView) dialogView.findViewById(R.id.tv_keyboard_2);
            tv_keyboard_3 = (TextView) dialogView.findViewById(R.id.tv_keyboard_3);
            tv_keyboard_4 = (TextView) dialogView.findViewById(R.id.tv_keyboard_4);
            tv_keyboard_5 = (TextView) dialogView.findViewById(R.id.tv_keyboard_5);
            tv_keyboard_6 = (TextView) dialogView.findViewById(R.id.tv_keyboard_6);
            tv_keyboard_7 = (TextView) dialogView.findViewById(R.id.tv_keyboard_7);
            tv_keyboard_8 = (TextView) dialogView.findViewById(R.id.tv_keyboard_8);
            tv_keyboard_9 = (TextView) dialogView.findViewById(R.id.tv_keyboard_9);
            // Every id must exist in view_keyboard_dialog. Otherwise findViewById gives null and
            // initListener throws a NullPointerException.
            keyboard_delete = (FrameLayout) dialogView.findViewById(R.id.keyboard_delete);

            /**
             * Setting whether the dialog is cancelable or not.
             * when it's cancelable.you can cancel it by pressing the keyback.
             */
            dialog.setCancelable(cancelable);
            dialog.setContentView(dialogView);

            // The window exists once the dialog is created. Gravity and animation are set before
            // setMatchWidth reads and rewrites the window attributes.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // Must run after dialog is assigned. Calling the public setMatchWidth before build()
            // throws a NullPointerException.
            setMatchWidth();

            // Needs the key views found above, so it runs after all the findViewById calls.
            initListener();

            Dialog builtDialog = dialog;
            AppMethodBeat.o(72377);
            return builtDialog;
        }

        private void initListener() {
            AppMethodBeat.i(72378);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11050, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72378);
                return;
            }
            tv_keyboard_0.setOnClickListener(this);
            tv_keyboard_1.setOnClickListener(this);
            tv_keyboard_2.setOnClickListener(this);
            tv_keyboard_3.setOnClickListener(this);
            tv_keyboard_4.setOnClickListener(this);
            tv_keyboard_5.setOnClickListener(this);
            tv_keyboard_6.setOnClickListener(this);
            tv_keyboard_7.setOnClickListener(this);
            tv_keyboard_8.setOnClickListener(this);
            tv_keyboard_9.setOnClickListener(this);
            keyboard_delete.setOnClickListener(this);
            AppMethodBeat.o(72378);
        }

        /**
         * Returns null before build(), and after a later build() returns the newest dialog.
         */
        public Dialog getDialog() {
            return dialog;
        }

        /**
         * Hides the window but keeps the dialog, so show() can bring it back. setDismiss instead
         * dismisses it.
         */
        public void hide() {
            AppMethodBeat.i(72383);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11055, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72383);
                return;
            }
            if (dialog != null)
                dialog.hide();
            AppMethodBeat.o(72383);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(72380);
            // With a patch in place the click is still recorded, so click collection runs on both
            // paths.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11052, new Class[]{View.class}, Void.TYPE).isSupported) {
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(72380);
                return;
            }
            // For example, a press on tv_keyboard_7 calls onKey(7) and a press on keyboard_delete
            // calls onKey(-1). A view with any other id forwards nothing.
            int id = v.getId();
            if (id == R.id.tv_keyboard_0) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(0);
                }
            } else if (id == R.id.tv_keyboard_1) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(1);
                }
            } else if (id == R.id.tv_keyboard_2) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(2);
                }
            } else if (id == R.id.tv_keyboard_3) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(3);
                }
            } else if (id == R.id.tv_keyboard_4) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(4);
                }
            } else if (id == R.id.tv_keyboard_5) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(5);
                }
            } else if (id == R.id.tv_keyboard_6) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(6);
                }
            } else if (id == R.id.tv_keyboard_7) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(7);
                }
            } else if (id == R.id.tv_keyboard_8) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(8);
                }
            } else if (id == R.id.tv_keyboard_9) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(9);
                }
            } else if (id == R.id.keyboard_delete) {
                if (onKeyListener != null) {
                    onKeyListener.onKey(-1);
                }
            }
            // Runs for every click, including one whose id matched no key or that came while no
            // listener was set.
            UbtCollectUtils.collectClick(v);
            AppMethodBeat.o(72380);
        }

        /**
         * Whether the pop-up window can be cancelable or not; call it before invoking the build() method.
         *
         * @param cancelable whether the dialog can be cancelled
         * @return this object
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public void setDismiss() {
            AppMethodBeat.i(72381);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11053, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72381);
                return;
            }
            if (dialog != null)
                dialog.dismiss();
            AppMethodBeat.o(72381);
        }

        /**
         * Can be set before or after build(), because onClick reads this field at the moment of
         * each click.
         */
        public Builder setKeyListener(OnKeyBoardListener onKeyListener) {
            this.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * Sets the window width to the default display's width in pixels, so a 1080-pixel-wide
         * screen gives lp.width 1080. The height is left as it was.
         */
        public void setMatchWidth() {
            AppMethodBeat.i(72379);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11051, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72379);
                return;
            }
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
            AppMethodBeat.o(72379);
        }

        /**
         * Does nothing until build() has created the dialog.
         */
        public void show() {
            AppMethodBeat.i(72382);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11054, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72382);
                return;
            }
            if (dialog != null)
                dialog.show();
            AppMethodBeat.o(72382);
        }
    }

}
