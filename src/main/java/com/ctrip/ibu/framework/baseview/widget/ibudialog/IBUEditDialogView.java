/*
 * Builds the body of an edit dialog with a title, a text field, a tip line, and cancel and confirm
 * buttons, configured by initConfig from an IBUDialogConfig. Each text change recolors the field
 * border. When the positive listener is a CRNDialogEditPositiveOnClickListener, each change is
 * also forwarded to it. Confirm either hands the text to that CRN listener and waits for its
 * callback, or runs handleConfirmClick. Either path shows a returned message in the tip, or hides
 * the keyboard and calls the ButtonClickListener from setClickListener. Detaching unregisters the
 * CRN event.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.eltatro.train.R;

import ctrip.foundation.util.threadUtils.ThreadUtils;

public class IBUEditDialogView extends LinearLayout {

    private I18nTextView tvTitle, tvCancel, tvConfirm, tvTip;
    private EditText etMessage;
    private IBUDialogInterface.ButtonClickListener clickListener;
    /**
     * Copy of config.editPositiveOnClickListener made in initConfig. It is read by the text
     * watcher and the confirm button, and stays null until then, so text changes before that are
     * not forwarded.
     */
    IBUDialogInterface.EditPositiveOnClickListener positiveOnClickListener = null;
    private IBUDialogConfig mConfig;

    public IBUEditDialogView(Context context) {
        super(context);
        init();
    }

    public IBUEditDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IBUEditDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors: inflates the edit layout into this view and looks up its
     * children before any listener is attached.
     */
    private void init() {
        inflate(getContext(), R.layout.ibu_baseview_view_dialog_edit, this);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTip = findViewById(R.id.tv_tip);

        etMessage = findViewById(R.id.et_message);
        // View.post runs showKeyboard later, after construction has returned and the field is
        // attached, so focus is requested on a live view.
        etMessage.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard(etMessage);
            }
        });
        // 增加TextWatcher
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gets the 999999 stroke drawable. Any text gets the 2681ff stroke
                // and clears the tip, so an earlier error disappears once the user types; clearing
                // back to empty leaves the tip as it was.
                if (s.toString().length() == 0) {
                    etMessage.setBackgroundResource(R.drawable.ibu_baseview_stroke_999999_corners_4);
                } else {
                    etMessage.setBackgroundResource(R.drawable.ibu_baseview_stroke_2681ff_corners_4);
                    tvTip.setText("");
                }
                // Every edit sends the whole current text through the one-argument sendEvent; the
                // confirm button uses the two-argument form with true instead.
                if (positiveOnClickListener != null) {
                    if (positiveOnClickListener instanceof CRNDialogEditPositiveOnClickListener) {
                        ((CRNDialogEditPositiveOnClickListener) positiveOnClickListener).sendEvent(etMessage.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Static, so it needs the caller's context; it hides the input method for the window that
     * holds the given view.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Non-CRN confirm path, which reads mConfig, so initConfig must have run first. A non-null
     * return from the positive listener is an error: the field gets the ee3b28 stroke, the tip
     * shows it, and the dialog stays open. For example, a return of "Required" shows "Required"
     * and clickListener is not called. With a null return, or no positive listener at all, the
     * keyboard is hidden and clickListener closes the dialog.
     */
    public void handleConfirmClick(String message) {
        String callBackMessage = null;
        if (mConfig.editPositiveOnClickListener != null) {
            callBackMessage = mConfig.editPositiveOnClickListener.onClick(message);
            if (callBackMessage != null) {
                etMessage.setBackgroundResource(R.drawable.ibu_baseview_stroke_ee3b28_corners_4);
                tvTip.setText(callBackMessage);
            }
        }
        if (clickListener != null && callBackMessage == null) {
            hideKeyboard(getContext(), etMessage);
            clickListener.onClick();
        }
    }

    /**
     * mConfig is stored before the null check, so a null config leaves mConfig null and no button
     * listeners are attached.
     */
    public void initConfig(IBUDialogConfig config) {
        mConfig = config;
        if (config == null) return;
        if (TextUtils.isEmpty(config.title)) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setText(config.title);
        }

        if (!TextUtils.isEmpty(config.message)) {
            // Setting the text fires the watcher, which applies the 2681ff border and clears the
            // tip. positiveOnClickListener is copied from this config only further down.
            etMessage.setText(config.message);
            // Puts the cursor after the last character; for example, message "abc" gives selection
            // index 3.
            etMessage.setSelection(config.message.length());
        }

        if (!TextUtils.isEmpty(config.textPositive)) {
            tvConfirm.setText(config.textPositive);
        }
        if (!TextUtils.isEmpty(config.textNegative)) {
            tvCancel.setText(config.textNegative);
        }

        positiveOnClickListener = mConfig.editPositiveOnClickListener;
        // Cancel runs the config's negative listener first, then hides the keyboard and closes
        // through clickListener if one is set.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.editNegativeOnClickListener != null) {
                    config.editNegativeOnClickListener.onClick();
                }
                if (clickListener != null) {
                    hideKeyboard(getContext(), etMessage);
                    clickListener.onClick();
                }
            }
        });

        // The CRN side answers asynchronously through this callback. A non-null message is shown
        // as an error and keeps the dialog open. A null message hides the keyboard and closes it,
        // just as a null return does in handleConfirmClick.
        if (positiveOnClickListener != null) {
            if (positiveOnClickListener instanceof CRNDialogEditPositiveOnClickListener) {
                ((CRNDialogEditPositiveOnClickListener) config.editPositiveOnClickListener).setCallback(new CRNDialogEditPositiveOnClickListener.Callback() {
                    @Override
                    public void callback(String message) {
                        if (message != null) {
                            etMessage.setBackgroundResource(R.drawable.ibu_baseview_stroke_ee3b28_corners_4);
                            tvTip.setText(message);
                        } else {
                            if (clickListener != null) {
                                hideKeyboard(getContext(), etMessage);
                                clickListener.onClick();
                            }
                        }
                    }
                });
            }
        }
        tvConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // For the CRN listener the text is sent with the true flag, without going through
                // handleConfirmClick. The dialog stays open until the callback above answers.
                if (positiveOnClickListener != null) {
                    if (positiveOnClickListener instanceof CRNDialogEditPositiveOnClickListener) {
                        ((CRNDialogEditPositiveOnClickListener) positiveOnClickListener).sendEvent(etMessage.getText().toString(),
                                true);
                        return;
                    }
                }
                handleConfirmClick(etMessage.getText().toString());
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a CRN listener has an event registration to release. The mConfig null check covers
        // a view that was never configured.
        if (mConfig != null && mConfig.editPositiveOnClickListener instanceof CRNDialogEditPositiveOnClickListener) {
            ((CRNDialogEditPositiveOnClickListener) mConfig.editPositiveOnClickListener).unregisterCRNEvent();
        }
    }

    public void setClickListener(IBUDialogInterface.ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Makes the field focusable in both modes and requests focus. showSoftInput is then posted 200
     * ms later on the main handler. A null editText does nothing.
     */
    public void showKeyboard(final EditText editText) {
        //设置可获得焦点
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                }
            }, 200);
        }
    }
}
