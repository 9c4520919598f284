/*
 * An EditText that, once the in-app keyboard is enabled, blocks the system input method and shows
 * a CtripKeyboardDialog instead. setCtripKeyboard records the keyboard type, maps it to a keyboard
 * xml, stores the anchor scroll container and drops any existing dialog. The dialog is built
 * lazily on a touch-up or a showCtripKeyboard call, then reused until a setter drops it again. The
 * dialog calls back into onShowNotify, onDismissNotify and onInputFinish, which pass the event to
 * listeners only while the in-app keyboard is enabled. Focus loss and the back key dismiss the
 * dialog, and keyboardHeight is measured from the first layout of a dialog's root view.
 */
package ctrip.android.basebusiness.ui.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.eltatro.train.R;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * EditText that can show the in-app keyboard dialog instead of the system keyboard
 */
public class CtripKeyboardEditText extends EditText implements View.OnFocusChangeListener {

    /**
     * Listener supplied from outside. The view always registers itself as the platform listener
     * and passes focus changes on to this one.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = null;
    private Dialog mDialog = null;
    /**
     * Stays 0 until a dialog root has been laid out, and is never reset afterwards.
     * getKeyboardHeight reports 0 whenever the in-app keyboard is off.
     */
    private int keyboardHeight = 0;
    private View mAnchorView = null;
    private int mKeyboard = 0;
    private CtripKeyboardType keyboardType = CtripKeyboardType.SOFT_KEYBOARD_IDENTITY;

    private OnInputFinishListener inputFinishListener;
    private ICtripKeyboardStatusListener statusListener;

    private List<String> numAbcTextList = null;

    /**
     * When set, each newly created input connection is routed through this wrapper.
     */
    private InputConnectionWrapper inputConnectionWrapper = null;
    private InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    public CtripKeyboardEditText(Context context) {
        this(context, null);
    }

    public CtripKeyboardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CtripKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Goes through the overridden setter, which keeps this view as the platform focus
        // listener.
        this.setOnFocusChangeListener(this);
    }

    public void setInputConnectionWrapper(InputConnectionWrapper wraper) {
        inputConnectionWrapper = wraper;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper is pointed at each freshly created connection. If that throws, the plain
        // connection is returned instead.
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        if (inputConnectionWrapper != null) {
            try {
                inputConnectionWrapper.setTarget(ic);
                return inputConnectionWrapper;
            } catch (Exception e) {
                LogUtil.e(e.getStackTrace() + e.getMessage());
            }
        }
        return ic;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed only while the dialog is showing, so the next back press gets normal
        // handling.
        if (mUseCtripKeyBoard && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void showKeyboardDialog() {
        if (mDialog == null) {
            // The dialog is built on first show and then kept until type, anchor or candidate
            // list is changed through the setters, which drop it so it is rebuilt.
            mDialog = initDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Dismisses and then nulls the dialog, so the next show builds a new one with the current
     * type, anchor and candidate list.
     */
    private void releaseDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    public int getKeyboardHeight() {
        if (mUseCtripKeyBoard) {
            return this.keyboardHeight;
        } else {
            return 0;
        }
    }

    /**
     * Only acts while no height is known, so later dialogs keep the first measured value. The
     * listener removes itself after the first layout pass. If the root id is missing, the height
     * stays 0.
     */
    private void measureKeyboardHeight(Dialog dialog) {
        if (dialog != null && keyboardHeight <= 0) {
            final View rootView = dialog.findViewById(R.id.common_keyboard_rootview);
            if (rootView == null) {
                return;
            }
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    keyboardHeight = rootView.getMeasuredHeight();

                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * The value follows the declaration order of CtripKeyboardType.
     */
    public int getViewType() {
        return keyboardType.ordinal();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (mUseCtripKeyBoard && !hasFocus) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * Stores any listener except this view for forwarding (null clears it), then always
     * re-registers this view so that dismissing on focus loss keeps working.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        if (onFocusChangeListener != this) {
            mOnFocusChangeListener = onFocusChangeListener;
        }
        super.setOnFocusChangeListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mUseCtripKeyBoard) {
            return super.onTouchEvent(event);
        }

        // In keyboard mode every touch requests focus. On ACTION_UP the system keyboard is hidden
        // both before and after the default handling, which can bring it up, and then the dialog
        // is shown.
        requestFocus();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
            boolean ret = super.onTouchEvent(event);
            inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
            showKeyboardDialog();
            return ret;
        }

        return super.onTouchEvent(event);
    }

    private boolean mUseCtripKeyBoard = false;

    public void setCtripKeyboard(boolean useCtripKeyboard) {
        setCtripKeyboard(useCtripKeyboard, CtripKeyboardType.SOFT_KEYBOARD_IDENTITY, null);
    }

    public void setCtripKeyboard(boolean useCtripKeyboard,
                                 View anchorView) {
        setCtripKeyboard(useCtripKeyboard, CtripKeyboardType.SOFT_KEYBOARD_IDENTITY, anchorView);
    }

    /**
     * An index out of range falls back to the first enum constant; for example, both -1 and
     * values().length become 0.
     */
    public void setCtripKeyboard(boolean useCtripKeyboard, int index,
                                 View anchorView) {
        if (index >= CtripKeyboardType.values().length || index < 0) {
            index = 0;
        }
        setCtripKeyboard(useCtripKeyboard, CtripKeyboardType.values()[index], anchorView);
    }

    /**
     * Ignored unless the current type is already NUMBER_ABC and the list is non-empty, so call it
     * after setCtripKeyboard with NUMBER_ABC. Changing the type later does not clear the stored
     * list.
     */
    public void setCtripNumAbcKeyboardTextList(List<String> abcList) {
        // abcList值非空校验
        if (CtripKeyboardType.NUMBER_ABC != keyboardType || abcList == null || abcList.size() <= 0) {
            return;
        }
        numAbcTextList = abcList;
        releaseDialog();
    }

    public void setCtripKeyboard(boolean useCtripKeyboard, CtripKeyboardType index,
                                 View anchorView) {
        // The type is stored and the dialog dropped in both branches, so getViewType changes even
        // when disabling.
        keyboardType = index;
        releaseDialog();
        if (!useCtripKeyboard) {
            hideCtripKeyboard();
            this.mUseCtripKeyBoard = useCtripKeyboard;
            this.mKeyboard = 0;
            this.mAnchorView = null;
            enableSystemKeyboard(true);
        } else {
            UBTLogUtil.logDevTrace("dev_idcard_keyboard", null);
            this.mUseCtripKeyBoard = useCtripKeyboard;
            enableSystemKeyboard(false);
            // Picks the keyboard xml that the dialog receives through mKeyboard; the default
            // branch matches identity.
            switch (index) {
                case SOFT_KEYBOARD_IDENTITY: {
                    mKeyboard = R.xml.common_symbols;
                    break;
                }
                case NUMBER: {
                    mKeyboard = R.xml.common_keyboard_num;
                    break;
                }
                case NUMBER_DOT: {
                    mKeyboard = R.xml.common_keyboard_num_dot;
                    break;
                }
                case NUMBER_X: {
                    mKeyboard = R.xml.common_keyboard_num_x;
                    break;
                }
                case NUMBER_ABC: {
                    mKeyboard = R.xml.common_keyboard_num_abc;
                    break;
                }
                default: {
                    mKeyboard = R.xml.common_symbols;
                    break;
                }
            }
            this.mAnchorView = anchorView;
        }
    }

    public void hideCtripKeyboard() {
        if (mUseCtripKeyBoard) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    public void showCtripKeyboard() {
        if (mUseCtripKeyBoard) {
            showKeyboardDialog();
        }
    }

    /**
     * 设置是否用系统键盘输入，true可用系统键盘输入，false不可用
     */
    public void enableSystemKeyboard(boolean enable) {
        // Looks up setShowSoftInputOnFocus two class levels above the runtime class and calls it
        // by reflection. Any failure is swallowed and leaves the setting unchanged.
        Method method;
        try {
            method = CtripKeyboardEditText.this.getClass().getSuperclass()
                    .getSuperclass()
                    .getDeclaredMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(this, enable);
        } catch (Exception e) {
        }
    }

    /**
     * Passes this view as the edit text, so the dialog's show, dismiss and finish callbacks come
     * back here. The dialog can be cancelled by back or by an outside touch.
     */
    public Dialog initDialog() {
        Dialog dialog = new CtripKeyboardDialog(getContext(),
                R.style.CtripKeyboardDialog, R.layout.common_keyboardview_layout, this,
                mAnchorView, mKeyboard, keyboardType, numAbcTextList);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        measureKeyboardHeight(dialog);
        return dialog;
    }

    public boolean isUseCtripKeyBoard() {
        return mUseCtripKeyBoard;
    }

    /**
     * Called by the dialog when input finishes; the event is passed on only while the in-app
     * keyboard is enabled.
     */
    public void onInputFinish() {
        if (null != inputFinishListener && mUseCtripKeyBoard) {
            inputFinishListener.onInputFinish();
        }
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        inputFinishListener = listener;
    }


    public interface OnInputFinishListener {
        void onInputFinish();
    }

    public void setCtripKeyboardStatusListener(
            ICtripKeyboardStatusListener listener) {
        statusListener = listener;
    }

    /**
     * Called from the dialog's onDismiss; onShowNotify is called from its onShow.
     */
    public void onDismissNotify() {
        if (null != statusListener && mUseCtripKeyBoard) {
            statusListener.onDismiss();
        }
    }

    public void onShowNotify() {
        if (null != statusListener && mUseCtripKeyBoard) {
            statusListener.onShow();
        }
    }
}
