/*
 * Dialog body made of a title, an icon-font icon, a message, a tip line, a text input, and cancel
 * and confirm buttons, inflated from a layout by every constructor. Once built, it focuses the
 * input and asks for the soft keyboard, and any typed text hides the tip. initConfig then shows or
 * hides each part from a TPDialogConfig. It also wires both buttons to the single
 * TPDialogClickListener given through setClickListener.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltatro.base.view.iconfont.IconFontView;
import com.eltatro.train.R;

public class TPEditDialogView extends LinearLayout {

    private TextView cancelView;
    private TextView confirmView;

    private EditText inputView;
    /**
     * Read only when a button is clicked, so it can be set before or after initConfig.
     */
    private TPDialogClickListener clickListener;
    private TextView messageView;
    private TextView titleView;
    private IconFontView iconFont;
    private TextView tipView;

    public TPEditDialogView(Context context) {
        super(context);
        initViews();
    }

    public TPEditDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TPEditDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.material_baseview_view_dialog_edit, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        iconFont = findViewById(R.id.iconView);

        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        tipView = (TextView) findViewById(R.id.tv_tip);

        inputView = (EditText) findViewById(R.id.et_input);
        // Posted so focus and the keyboard are requested after construction has finished, not
        // while the layout is still being inflated.
        inputView.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard(inputView);
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing hides the tip; nothing in this class shows it again, even when the text
                // is cleared.
                if(s.toString().length() != 0){
                    tipView.setVisibility(GONE);
                }
            }
        });
    }

    public void initConfig(TPDialogConfig config) {
        // The title is only ever hidden here, so when a title is given it keeps the visibility the
        // layout gives it.
        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(config.title);
        }

        if (TextUtils.isEmpty(config.iconCode)) {
            iconFont.setVisibility(GONE);
        } else {
            iconFont.setVisibility(VISIBLE);
            iconFont.setCode(config.iconCode);
        }

        if (!TextUtils.isEmpty(config.message)) {
            messageView.setVisibility(VISIBLE);
            messageView.setText(config.message);
        } else {
            messageView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(config.textPositive)) {
            confirmView.setVisibility(VISIBLE);
            confirmView.setText(config.textPositive);
        } else {
            confirmView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(config.textNegative)) {
            cancelView.setVisibility(VISIBLE);
            cancelView.setText(config.textNegative);
        } else {
            cancelView.setVisibility(GONE);
        }

        // Both buttons call the same no-argument callback. With no listener set, a click does
        // nothing, and neither handler dismisses anything itself.
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
    }

    public void setClickListener(TPDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the text currently typed in the input field, so the click listener can read it.
     */
    public String getInputText() {
        // Returns an empty string when nothing has been typed.
        return inputView.getText().toString();
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // Flags 0 asks for the keyboard without the implicit or forced flags.
            inputManager.showSoftInput(editText, 0);
        }
    }
}
