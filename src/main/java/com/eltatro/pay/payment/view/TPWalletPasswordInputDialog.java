/*
 * Builds and drives a six-digit password entry dialog. The Builder inflates a layout with an
 * amount, an optional message, an error line and a horizontal row of six cells, and shows the
 * result as a CustomerDialog. Tapping a cell opens a separate numeric keyboard dialog. Its keys
 * flow through showInput, which fills or clears cells in inputList at the cursor index and fires
 * the finished listener when the sixth digit lands. build() must run before show, hide, setDismiss
 * or any text setter can affect the screen, because those use the dialog and views that build()
 * creates. Every guarded method first asks PatchProxy and, when it reports support, returns the
 * proxy result instead of running its own body.
 */
package com.eltatro.pay.payment.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.base.view.input.OnKeyBoardListener;
import com.eltatro.base.view.input.TPNumberKeyboardDialog;
import com.eltatro.pay.payment.adapter.TPPasswordInputAdapter;
import com.eltatro.pay.payment.callback.OnWalletPasswordInputFinishedListener;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only constructors and an onCreate that defers to Dialog live here; the dialog actually shown is
 * the CustomerDialog made by the nested Builder.
 */
public class TPWalletPasswordInputDialog extends Dialog {

    /**
     * Holds all state for one dialog instance: the views, the six-cell input list, the cursor
     * index and the current keyboard builder.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context = null;
        private String walletPayAmount;
        private String combineMessage;
        private String errorMessage;
        private CustomerDialog dialog = null;
        private OnWalletPasswordInputFinishedListener onWalletPasswordInputFinishedListener;
        private LayoutInflater mInflater = null;
        private TPPasswordInputAdapter adapter;
        private ImageView iv_delete;
        private TPNumberKeyboardDialog.Builder builder;
        private TPI18nTextView tv_amount, tv_error, tv_combine_message;
        /**
         * Read only inside build(), so setOnCancelable must be called before build() to take
         * effect.
         */
        private boolean cancelable = true;
        private View view;
        /**
         * One entry per cell, "" meaning empty; the adapter is given this same list object, so
         * in-place changes here are what the cells display.
         */
        private List<String> inputList = new ArrayList<>();
        private DialogInterface.OnCancelListener onCancelListener;
        /**
         * Cursor into inputList and count of digits entered, from 0 (none) to 6 (full).
         */
        private int index = 0;
        private RecyclerView recyclerView;

        public Builder(Context context) {
            AppMethodBeat.i(77887);
            this.context = context;
            AppMethodBeat.o(77887);
        }

        /**
         * Resets the cursor and refills the existing list in place with six empty strings,
         * returning that same object so the adapter keeps its reference.
         */
        private List<String> initInputData() {
            AppMethodBeat.i(77896);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16300, new Class[0], List.class);
            if (proxy.isSupported) {
                List result = (List) proxy.result;
                AppMethodBeat.o(77896);
                return result;
            }
            index = 0;
            inputList.clear();
            for (int i = 0; i < 6; i++) {
                inputList.add("");
            }
            AppMethodBeat.o(77896);
            return inputList;
        }

        /**
         * Depends on recyclerView having been found, so it is only called from build() after
         * findViewById.
         */
        private void setInputLayout() {
            AppMethodBeat.i(77895);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16299, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77895);
                return;
            }
            // Starts every freshly built dialog with six empty cells and the cursor at 0.
            initInputData();
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter = new TPPasswordInputAdapter(R.layout.ib_pay_adapter_spinner_item2, inputList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // A tap on any cell opens the keyboard; the tapped position is not used, since input
            // always goes to the cursor.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AppMethodBeat.i(77884);
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 16309, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(77884);
                        return;
                    }
                    // builder is null until the first keyboard is created; the isShowing check
                    // keeps a second tap from stacking another keyboard over a visible one.
                    if (builder == null || !builder.getDialog().isShowing()) {
                        showKeyBoardDialog();
                    }
                    AppMethodBeat.o(77884);
                }
            });
            AppMethodBeat.o(77895);
        }

        /**
         * Wires the delete icon to dismiss the whole password dialog, not to erase a digit.
         */
        private void setListener() {
            AppMethodBeat.i(77899);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16303, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77899);
                return;
            }
            iv_delete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(77886);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16311, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The click is recorded on both the patched and the normal path.
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(77886);
                        return;
                    }
                    setDismiss();
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(77886);
                }
            });
            AppMethodBeat.o(77899);
        }

        /**
         * Takes a keyboard key code: -1 erases, any other value is written as its decimal text
         * into the cell at the cursor.
         */
        private void showInput(int inputString) {
            AppMethodBeat.i(77898);
            if (PatchProxy.proxy(new Object[]{new Integer(inputString)}, this, changeQuickRedirect, false, 16302, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77898);
                return;
            }
            // Each key press blanks the error text; setErrorMessage("") leaves tv_error visible
            // but empty, so the layout does not shift.
            setErrorMessage("");
            // -1 is the keyboard's delete key
            if (inputString != -1) {
                if (index > 6) {
                    AppMethodBeat.o(77898);
                    return;
                }
                // Removing and re-inserting at the same position replaces the cell while keeping
                // the list at six entries.
                inputList.remove(index);
                inputList.add(index, "" + inputString);
                adapter.replaceData(inputList);
                // Example: index 2 and key 7 set cell 2 to "7" and move index to 3.
                index++;
                // Fires once, when the sixth digit moves index from 5 to 6; after that onKey drops
                // every key, including delete, until updateInput resets the cursor.
                if (index == 6 && onWalletPasswordInputFinishedListener != null) {
                    onWalletPasswordInputFinishedListener.onWalletPasswordInputFinished();
                }
            } else {
                // Delete with no digits entered does nothing.
                if (index == 0) {
                    AppMethodBeat.o(77898);
                    return;
                }
                // Decrementing first makes delete clear the last filled cell: with index 3, cell 2
                // is emptied and index becomes 2.
                index--;
                inputList.remove(index);
                inputList.add(index, "");
                adapter.replaceData(inputList);
            }
            AppMethodBeat.o(77898);
        }

        /**
         * Creates a new keyboard dialog on every call and replaces the stored builder, so the
         * showing check on cell taps only sees the latest one.
         */
        private void showKeyBoardDialog() {
            AppMethodBeat.i(77897);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16301, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77897);
                return;
            }
            builder = new TPNumberKeyboardDialog.Builder(context);
            builder.setKeyListener(new OnKeyBoardListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onKey(int key) {
                    AppMethodBeat.i(77885);
                    if (PatchProxy.proxy(new Object[]{new Integer(key)}, this, changeQuickRedirect, false, 16310, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(77885);
                        return;
                    }
                    // Keys are forwarded only while fewer than six digits are entered.
                    if (index < 6) {
                        showInput(key);
                    }
                    AppMethodBeat.o(77885);
                }
            }).build().show();
            AppMethodBeat.o(77897);
        }

        /**
         * Inflates the layout into a transparent CustomerDialog, applies the cancel settings,
         * looks up the views, then sets up the cells and the delete icon. Calling it again builds
         * a new dialog and resets the input to empty.
         */
        public CustomerDialog build() {
            AppMethodBeat.i(77894);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16298, new Class[0], CustomerDialog.class);
            if (proxy.isSupported) {
                CustomerDialog result = (CustomerDialog) proxy.result;
                AppMethodBeat.o(77894);
                return result;
            }
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = LayoutInflater.from(context).inflate(R.layout.ib_pay_dialog_wallet_password_input, null);
            dialog = new CustomerDialog(context, R.style.Theme_Transparent);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(onCancelListener);
            dialog.setContentView(view);
            // Stretches the dialog to the screen width, keeping padding at the sides.
            DialogUtils.setMatchWidthWithPadding(context, dialog);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_error = view.findViewById(R.id.tv_error);
            recyclerView = view.findViewById(R.id.rv_password_input);
            tv_combine_message = view.findViewById(R.id.tv_combine_message);
            setInputLayout();
            setListener();
            AppMethodBeat.o(77894);
            return dialog;
        }

        /**
         * Returns null until build() has run.
         */
        public CustomerDialog getDialog() {
            return dialog;
        }

        /**
         * Joins the non-empty cells in order. For example, cells "1","2","3","","","" give "123",
         * and an empty or null list gives "".
         */
        public String getInputPassword() {
            AppMethodBeat.i(77893);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16297, new Class[0], String.class);
            if (proxy.isSupported) {
                String result = (String) proxy.result;
                AppMethodBeat.o(77893);
                return result;
            }
            String inputPassword = "";
            if (!CommonUtils.isEmptyOrNull(inputList)) {
                for (int i = 0; i < inputList.size(); i++) {
                    String s = inputList.get(i);
                    if (!CommonUtils.isEmptyOrNull(s)) {
                        inputPassword += s;
                    }
                }
            }
            AppMethodBeat.o(77893);
            return inputPassword;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            return onCancelListener;
        }

        /**
         * Hides the built dialog; build() must have run first.
         */
        public void hide() {
            AppMethodBeat.i(77902);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16306, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77902);
                return;
            }
            dialog.hide();
            AppMethodBeat.o(77902);
        }

        /**
         * Shows the text when it is non-empty and removes the view from the layout otherwise. It
         * only has a visible effect after build(), because before that the view is null and only
         * the field is stored.
         */
        public Builder setCombineMessage(String combineMessage) {
            AppMethodBeat.i(77889);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{combineMessage}, this, changeQuickRedirect, false, 16293, new Class[]{String.class}, Builder.class);
            if (proxy.isSupported) {
                Builder result = (Builder) proxy.result;
                AppMethodBeat.o(77889);
                return result;
            }
            this.combineMessage = combineMessage;
            if (tv_combine_message != null && !CommonUtils.isEmptyOrNull(combineMessage)) {
                tv_combine_message.setVisibility(View.VISIBLE);
                tv_combine_message.setText(combineMessage);
            } else if (tv_combine_message != null) {
                tv_combine_message.setVisibility(View.GONE);
            }
            AppMethodBeat.o(77889);
            return this;
        }

        /**
         * Dismisses the built dialog; this is also what the delete icon triggers.
         */
        public void setDismiss() {
            AppMethodBeat.i(77900);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16304, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77900);
                return;
            }
            dialog.dismiss();
            AppMethodBeat.o(77900);
        }

        /**
         * A non-empty message is shown. An empty or null one keeps the view visible with blank
         * text, unlike setCombineMessage, which hides its view.
         */
        public Builder setErrorMessage(String errorMessage) {
            AppMethodBeat.i(77890);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 16294, new Class[]{String.class}, Builder.class);
            if (proxy.isSupported) {
                Builder result = (Builder) proxy.result;
                AppMethodBeat.o(77890);
                return result;
            }
            this.errorMessage = errorMessage;
            if (tv_error != null && !CommonUtils.isEmptyOrNull(errorMessage)) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(errorMessage);
            } else if (tv_error != null) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText("");
            }
            AppMethodBeat.o(77890);
            return this;
        }

        /**
         * Stores the listener for a later build() and also applies it at once to an already built
         * dialog; unlike the other setters it does not return the Builder.
         */
        public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            if (dialog != null) {
                dialog.setOnCancelListener(onCancelListener);
            }
        }

        /**
         * Only stores the flag; see cancelable.
         */
        public Builder setOnCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Called from showInput when the sixth digit is entered.
         */
        public Builder setOnWalletPasswordInputFinishedListener(OnWalletPasswordInputFinishedListener onWalletPasswordInputFinishedListener) {
            this.onWalletPasswordInputFinishedListener = onWalletPasswordInputFinishedListener;
            return this;
        }

        /**
         * Updates the amount text only if build() has already found tv_amount; otherwise only the
         * field is stored.
         */
        public Builder setWalletPayAmount(String walletPayAmount) {
            AppMethodBeat.i(77888);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{walletPayAmount}, this, changeQuickRedirect, false, 16292, new Class[]{String.class}, Builder.class);
            if (proxy.isSupported) {
                Builder result = (Builder) proxy.result;
                AppMethodBeat.o(77888);
                return result;
            }
            this.walletPayAmount = walletPayAmount;
            if (tv_amount != null) {
                tv_amount.setText(walletPayAmount);
            }
            AppMethodBeat.o(77888);
            return this;
        }

        /**
         * Shows the built dialog; build() must have run first.
         */
        public void show() {
            AppMethodBeat.i(77901);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16305, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77901);
                return;
            }
            dialog.show();
            AppMethodBeat.o(77901);
        }

        /**
         * Opens a new keyboard without the isShowing check used on cell taps, so calling it while
         * one is visible opens another.
         */
        public Builder showKeyboard() {
            AppMethodBeat.i(77891);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16295, new Class[0], Builder.class);
            if (proxy.isSupported) {
                Builder result = (Builder) proxy.result;
                AppMethodBeat.o(77891);
                return result;
            }
            showKeyBoardDialog();
            AppMethodBeat.o(77891);
            return this;
        }

        /**
         * Empties all six cells, puts the cursor back at 0 and refreshes the cells, which lets
         * keys reach showInput again after all six were filled.
         */
        public Builder updateInput() {
            AppMethodBeat.i(77892);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16296, new Class[0], Builder.class);
            if (proxy.isSupported) {
                Builder result = (Builder) proxy.result;
                AppMethodBeat.o(77892);
                return result;
            }
            this.inputList = initInputData();
            if (adapter != null) {
                adapter.replaceData(inputList);
            }
            AppMethodBeat.o(77892);
            return this;
        }
    }
    /**
     * Passed to PatchProxy.proxy by onCreate, the only guarded method of the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPWalletPasswordInputDialog(Context context) {
        super(context);
    }

    public TPWalletPasswordInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TPWalletPasswordInputDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Does nothing beyond Dialog's own onCreate unless the patch proxy takes over.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(77905);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16291, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77905);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(77905);
    }
}
