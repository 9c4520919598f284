/*
 * Shows an in-app keyboard as a dialog pinned to the bottom of the screen and ties it to one
 * EditText through CtripKeyboardUtil. Each constructor stores the edit text and an optional scroll
 * container with that container's current scroll offset, then calls init. init inflates the
 * layout, sets up the window, registers the dialog as its own show and dismiss listener, and sets
 * up either a finish button or candidate buttons, depending on the keyboard type. On show the
 * container is scrolled so the edit text sits above the dialog. On dismiss the saved offset is
 * restored, and both the edit text and an optional listener are told about each change.
 */
package ctrip.android.basebusiness.ui.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import java.util.List;

/**
 * Dialog形式的键盘辅助类
 */
public class CtripKeyboardDialog extends Dialog implements DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener {

    /**
     * Callback pair called from onShow and onDismiss, after the edit text (if it is a
     * CtripKeyboardEditText) has been notified.
     */
    public interface OnVisiableListener {
        void onShow();

        void onDismiss();
    }

    /**
     * Optional; when null, show and dismiss notify only the edit text.
     */
    private OnVisiableListener mOnVisiableListener = null;
    private Context mContext = null;
    private EditText mEditText = null;
    /**
     * Nullable. When null, the dialog neither scrolls the container on show nor restores it on
     * dismiss.
     */
    private View mScrollView = null;
    private TextView mFinishView = null;
    /**
     * Scroll offset of mScrollView taken at construction and restored in onDismiss; stays 0 when
     * there is no scroll view.
     */
    private int savedViewScrollY;

    /**
     * constructor,initial a keyboard dialog
     *
     * @param context   global context info
     * @param theme     dialog theme
     * @param layout    keyboard view layout
     * @param editText  inputer
     * @param scrollView  view which is scroll container of editText. And if you ignore which, soft keyboard will not adjust showing position automatic.
     * @param keyboard  keyboard xml
     */
    public CtripKeyboardDialog(Context context, int theme, int layout, EditText editText,
                               View scrollView,
                               int keyboard) {
        // The three constructors differ only in what they pass on: a missing keyboardType becomes
        // null, which init treats like SOFT_KEYBOARD_IDENTITY.
        super(context, theme);
        mContext = context;
        mScrollView = scrollView;
        mEditText = editText;
        if (scrollView != null) {
            // Captured before any show, so the scrollBy done in scrollViewForEdit can be undone on
            // dismiss.
            savedViewScrollY = scrollView.getScrollY();
        }
        init(context, layout, editText, keyboard, null);
    }

    /**
     * constructor,initial a keyboard dialog
     *
     * @param context   global context info
     * @param theme     dialog theme
     * @param layout    keyboard view layout
     * @param editText  inputer
     * @param scrollView  view which is scroll container of editText. And if you ignore which, soft keyboard will not adjust showing position automatic.
     * @param keyboard  keyboard xml
     * @param keyboardType  keyboard type
     */
    public CtripKeyboardDialog(Context context, int theme, int layout, EditText editText,
                               View scrollView,
                               int keyboard, CtripKeyboardType keyboardType) {
        super(context, theme);
        mContext = context;
        mScrollView = scrollView;
        mEditText = editText;
        if (scrollView != null) {
            savedViewScrollY = scrollView.getScrollY();
        }
        init(context, layout, editText, keyboard, keyboardType);
    }

    /**
     * constructor,initial a keyboard dialog
     *
     * @param context   global context info
     * @param theme     dialog theme
     * @param layout    keyboard view layout
     * @param editText  inputer
     * @param scrollView  view which is scroll container of editText. And if you ignore which, soft keyboard will not adjust showing position automatic.
     * @param keyboard  keyboard xml
     * @param keyboardType  keyboard type
     * @param numAbcTextList  candidate texts shown above the NUMBER_ABC keyboard
     */
    public CtripKeyboardDialog(Context context, int theme, int layout, EditText editText,
                               View scrollView,
                               int keyboard, CtripKeyboardType keyboardType, List<String> numAbcTextList) {
        super(context, theme);
        mContext = context;
        mScrollView = scrollView;
        mEditText = editText;
        if (scrollView != null) {
            savedViewScrollY = scrollView.getScrollY();
        }
        init(context, layout, editText, keyboard, keyboardType, numAbcTextList);
    }

    public void init(Context context, int layout, EditText editText, int keyboard) {
        init(context, layout, editText, keyboard, null);
    }

    public void setOnVisiableListener(OnVisiableListener listener) {
        mOnVisiableListener = listener;
    }

    public void init(Context context, int layout, EditText editText, int keyboard,
                     CtripKeyboardType keyboardType) {
        init(context, layout, editText, keyboard, keyboardType, null);
    }

    public void init(Context context, int layout, EditText editText, int keyboard,
                     CtripKeyboardType keyboardType, List<String> numAbcTextList) {
        // Inflated without a parent because it becomes the whole content view of the dialog on the
        // next line.
        View keyboardView = LayoutInflater.from(context).inflate(layout, null);
        setContentView(keyboardView);
        // The key-down callback ends input the same way as the finish button and the candidate
        // buttons do.
        new CtripKeyboardUtil(context, keyboardView, editText, keyboard, keyboardType,
                new CtripKeyboardUtil.IKeyDownListener() {
                    @Override
                    public void keyDown() {
                        dismissWithInputFinish();
                    }
                });

        // Bottom gravity with MATCH_PARENT width makes the dialog a full-width strip at the screen
        // bottom, as tall as its content. FLAG_NOT_FOCUSABLE keeps input focus in the underlying
        // window, so the EditText keeps its focus and cursor while keys are tapped. Note that
        // flags is assigned, not OR-ed, so it replaces any flags the theme set.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.setTitle("CtripSoftKeyboard");
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // The dialog listens to itself, so the scroll restore and the notifications run however it
        // is shown or dismissed: back key, outside touch or finish.
        setOnDismissListener(this);
        setOnShowListener(this);

        // Null or identity type keeps the finish bar. Every other type hides that bar, switches
        // the root background, gives the keyboard view 2dp of vertical padding and may show
        // candidate buttons.
        if (keyboardType == null || keyboardType == CtripKeyboardType.SOFT_KEYBOARD_IDENTITY) {
            mFinishView = (TextView) keyboardView.findViewById(R.id.input_finish);
            mFinishView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissWithInputFinish();
                }
            });
        } else {
            FrameLayout signoutLayout = (FrameLayout) keyboardView.findViewById(R.id.input_finish_rootlayout);
            signoutLayout.setVisibility(View.GONE);
            LinearLayout rootLayout = (LinearLayout) keyboardView.findViewById(R.id.common_keyboard_rootview);
            rootLayout.setBackgroundResource(R.color.common_keyboard_bg);
            CtripKeyboardView keyboardTemp = (CtripKeyboardView) keyboardView.findViewById(R.id.keyboard_view_v2);
            int padding = DeviceUtil.getPixelFromDip(2.0f);
            keyboardTemp.setPadding(0, padding, 0, padding);

            bindNumAbcButtons(editText, keyboardType, numAbcTextList, keyboardView);
        }
    }

    /**
     * The candidate row appears only for NUMBER_ABC with a non-empty list. Entries fill buttons
     * text_0 to text_4 in order, and entries after the fifth are ignored. For example, a list of
     * three strings makes buttons 0 to 2 visible with those texts, while buttons 3 and 4 keep
     * their visibility from the layout.
     */
    private void bindNumAbcButtons(final EditText editText, CtripKeyboardType keyboardType,
                                   List<String> numAbcTextList, View keyboardView) {
        if (numAbcTextList != null && numAbcTextList.size() > 0 && CtripKeyboardType.NUMBER_ABC == keyboardType) {
            View scrollView = keyboardView.findViewById(R.id.common_keyboard_horizontalscrollview);
            scrollView.setVisibility(View.VISIBLE);
            // One listener is shared by all candidate buttons. It replaces the whole edit text
            // content with the tapped button's label, puts the cursor at its end and then finishes
            // input.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof Button && editText != null) {
                        CharSequence text = ((Button) v).getText();
                        editText.setText(text);
                        if (text != null) {
                            editText.setSelection(text.length());
                        }
                    }
                    dismissWithInputFinish();
                }
            } ;
            if (numAbcTextList.size() >= 1) {
                Button button = (Button) keyboardView.findViewById(R.id.common_keyboard_text_0);
                button.setVisibility(View.VISIBLE);
                button.setText(numAbcTextList.get(0));
                button.setOnClickListener(listener);
            }
            if (numAbcTextList.size() >= 2) {
                Button button = (Button) keyboardView.findViewById(R.id.common_keyboard_text_1);
                button.setVisibility(View.VISIBLE);
                button.setText(numAbcTextList.get(1));
                button.setOnClickListener(listener);
            }
            if (numAbcTextList.size() >= 3) {
                Button button = (Button) keyboardView.findViewById(R.id.common_keyboard_text_2);
                button.setVisibility(View.VISIBLE);
                button.setText(numAbcTextList.get(2));
                button.setOnClickListener(listener);
            }
            if (numAbcTextList.size() >= 4) {
                Button button = (Button) keyboardView.findViewById(R.id.common_keyboard_text_3);
                button.setVisibility(View.VISIBLE);
                button.setText(numAbcTextList.get(3));
                button.setOnClickListener(listener);
            }
            if (numAbcTextList.size() >= 5) {
                Button button = (Button) keyboardView.findViewById(R.id.common_keyboard_text_4);
                button.setVisibility(View.VISIBLE);
                button.setText(numAbcTextList.get(4));
                button.setOnClickListener(listener);
            }

        }
    }

    /**
     * The path shared by the finish button, the key-down callback and the candidate buttons. A
     * back-key or outside-touch dismiss skips it, so onInputFinish does not run in those cases.
     */
    private void dismissWithInputFinish() {
        dismiss();
        if (mEditText instanceof CtripKeyboardEditText) {
            ((CtripKeyboardEditText) mEditText).onInputFinish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores the offset taken when the dialog was built, not when it was last shown.
        if (mScrollView != null) {
            mScrollView.scrollTo(0, savedViewScrollY);
        }
        if (mEditText instanceof CtripKeyboardEditText) {
            ((CtripKeyboardEditText) mEditText).onDismissNotify();
        }
        if (mOnVisiableListener != null) {
            mOnVisiableListener.onDismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        scrollViewForEdit();
        if (mEditText instanceof CtripKeyboardEditText) {
            ((CtripKeyboardEditText) mEditText).onShowNotify();
        }
        if (mOnVisiableListener != null) {
            mOnVisiableListener.onShow();
        }
    }

    /**
     * adjust view showing position automatic.
     */
    public void scrollViewForEdit() {
        if (mScrollView != null) {
            final int[] location = new int[2];
            mEditText.getLocationOnScreen(location);
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int screenHeight = dm.heightPixels;
            screenHeight -= getWindow().getDecorView().getHeight();
            int margin = screenHeight
                    - (location[1] + mEditText.getHeight());
            if (margin < 0) {
                mScrollView.scrollBy(0, -margin);
            }
        }
    }
}
