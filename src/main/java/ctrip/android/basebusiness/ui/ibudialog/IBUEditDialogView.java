/*
 * Builds the body of a single-line input dialog: a title, an edit field, a tip line for validation
 * errors, and cancel and confirm buttons. initConfig fills these from an IBUDialogConfig and wires
 * the buttons; setClickListener supplies the action that closes the dialog. Confirm validates
 * either synchronously through the config's EditPositiveOnClickListener (handleConfirmClick) or
 * asynchronously through CRNDialogEditPositiveOnClickListener, whose Callback comes back into this
 * view. The dialog closes only when validation yields no tip text, and detaching from the window
 * removes the CRN event registration.
 */
package ctrip.android.basebusiness.ui.ibudialog;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class IBUEditDialogView extends LinearLayout
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleText;
    private EditText messageEdit;
    private TextView cancelText;
    private TextView confirmText;
    private TextView tipText;

    /**
     * Closes the dialog; every path that calls it hides the keyboard first.
     */
    private IBUDialogInterface.ButtonClickListener clickListener;
    /**
     * Kept so that handleConfirmClick and onDetachedFromWindow can read the listeners after
     * initConfig has returned.
     */
    private IBUDialogConfig config;

    public IBUEditDialogView(Context context)
    {
        super(context);
        initViews();
    }

    public IBUEditDialogView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public IBUEditDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so the child views exist before initConfig or setClickListener
     * is called.
     */
    private void initViews()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33611, new Class[0]).isSupported)
        {
            return;
        }
        inflate(getContext(), R.layout.common_basebusinessio_baseview_view_dialog_edit, this);
        titleText = findViewById(R.id.tv_title);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        tipText = findViewById(R.id.tv_tip);

        messageEdit = findViewById(R.id.et_message);
        // show the keyboard once the edit field has been laid out
        messageEdit.post(new Runnable()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run()
            {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33617, new Class[0]).isSupported)
                {
                    return;
                }
                showKeyboard(messageEdit);
            }
        });
        messageEdit.addTextChangedListener(new TextWatcher()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {

                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 33618, new Class[]{Editable.class}).isSupported)
                {
                    return;
                }
                // Emptying the field keeps any tip shown; the first non-empty text after an error
                // clears it.
                if (s.toString().length() == 0)
                {
                    return;
                }
                tipText.setText("");
            }
        });

    }

    /**
     * A null result from the listener means the text is accepted and the dialog closes; any
     * non-null result, even an empty string, is written to the tip line and keeps the dialog open.
     * With no positive listener at all, tipStr stays null and the dialog closes.
     */
    public void handleConfirmClick(String text)
    {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 33613, new Class[]{String.class}).isSupported)
        {
            return;
        }
        String tipStr = null;

        IBUDialogInterface.EditPositiveOnClickListener editPositiveOnClickListener = config.editPositiveOnClickListener;
        if (editPositiveOnClickListener != null)
        {
            tipStr = editPositiveOnClickListener.onClick(text);
            if (tipStr != null)
            {
                tipText.setText(tipStr);
            }

        }
        //没有异常信息提示时需要隐藏键盘
        if (clickListener != null && tipStr == null)
        {
            hideKeyboard(getContext(), messageEdit);
            clickListener.onClick();
        }
    }

    public void initConfig(final IBUDialogConfig config)
    {

        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 33612, new Class[]{IBUDialogConfig.class}).isSupported)
        {
            return;
        }
        // Stored before the null check, so a null config also turns onDetachedFromWindow into a
        // no-op.
        this.config = config;
        if (config == null)
        {
            return;
        }
        if (TextUtils.isEmpty(config.title))
        {
            titleText.setVisibility(GONE);
        }
        else
        {
            titleText.setText(config.title);
        }
        if (!TextUtils.isEmpty(config.message))
        {
            messageEdit.setText(config.message);
            // Places the cursor after the prefilled text, e.g. after the fifth character for
            // "Hello".
            messageEdit.setSelection(config.message.length());
        }
        if (!TextUtils.isEmpty(config.textPositive))
        {
            confirmText.setText(config.textPositive);
        }
        if (!TextUtils.isEmpty(config.textNegative))
        {
            cancelText.setText(config.textNegative);
        }
        // Captured once here; later changes to config.editPositiveOnClickListener do not affect
        // the confirm button, although handleConfirmClick and onDetachedFromWindow read the field
        // again.
        final IBUDialogInterface.EditPositiveOnClickListener editPositiveOnClickListener = config.editPositiveOnClickListener;
        cancelText.setOnClickListener(new OnClickListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view)
            {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33619, new Class[]{View.class}).isSupported)
                {
                    return;
                }
                // Read from config at click time, and called before the dialog is closed.
                IBUDialogInterface.EditNegativeOnClickListener editNegativeOnClickListener = config.editNegativeOnClickListener;
                if (editNegativeOnClickListener != null)
                {
                    editNegativeOnClickListener.onClick();
                }
                if (clickListener != null)
                {
                    hideKeyboard(getContext(), messageEdit);
                    clickListener.onClick();
                }

            }
        });
        // Installs the Callback that finishes the asynchronous confirm: a null tip closes the
        // dialog, anything else is shown in the tip line, mirroring handleConfirmClick.
        if (editPositiveOnClickListener instanceof CRNDialogEditPositiveOnClickListener)
        {
            ((CRNDialogEditPositiveOnClickListener) config.editPositiveOnClickListener).setCallback(new CRNDialogEditPositiveOnClickListener.Callback()
            {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void callback(String errortips)
                {

                    if (PatchProxy.proxy(new Object[]{errortips}, this, changeQuickRedirect, false, 33620, new Class[]{String.class}).isSupported)
                    {
                        return;
                    }
                    if (errortips == null)
                    {
                        if (clickListener != null)
                        {
                            //没有异常信息提示时需要隐藏键盘
                            hideKeyboard(getContext(), messageEdit);
                            clickListener.onClick();
                        }
                    }
                    else
                    {
                        tipText.setText(errortips);
                    }
                }
            });
        }
        confirmText.setOnClickListener(new OnClickListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view)
            {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33621, new Class[]{View.class}).isSupported)
                {
                    return;
                }
                // The CRN listener only publishes the text here; the decision arrives later
                // through the Callback installed above.
                if (editPositiveOnClickListener instanceof CRNDialogEditPositiveOnClickListener)
                {
                    ((CRNDialogEditPositiveOnClickListener) editPositiveOnClickListener).sendEvent(messageEdit.getText().toString());
                }
                else
                {
                    handleConfirmClick(messageEdit.getText().toString());
                }
            }
        });
    }

    public void setClickListener(IBUDialogInterface.ButtonClickListener buttonClickListener)
    {
        this.clickListener = buttonClickListener;
    }

    /**
     * Unregisters so that an answer arriving after the view is gone does not reach a Callback that
     * writes to detached views.
     */
    @Override
    public void onDetachedFromWindow()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33616, new Class[0]).isSupported)
        {
            return;
        }
        super.onDetachedFromWindow();
        if (config == null)
        {
            return;
        }
        IBUDialogInterface.EditPositiveOnClickListener editPositiveOnClickListener = config.editPositiveOnClickListener;
        if (editPositiveOnClickListener instanceof CRNDialogEditPositiveOnClickListener)
        {
            ((CRNDialogEditPositiveOnClickListener) editPositiveOnClickListener).unregisterCRNEvent();
        }
    }

    /**
     * Makes the field focusable and focused before asking the input method service to show the
     * keyboard for it.
     */
    public void showKeyboard(EditText editText)
    {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 33614, new Class[]{EditText.class}).isSupported)
        {
            return;
        }
        InputMethodManager inputManager;
        if (editText != null)
        {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            inputManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Uses the view's window token, so mView must still be attached for the hide request to match
     * a window.
     */
    public static void hideKeyboard(Context mContext, View mView)
    {
        if (PatchProxy.proxy(new Object[]{mContext, mView}, null, changeQuickRedirect, true, 33615, new Class[]{Context.class, View.class}).isSupported)
        {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
}
