/*
 * Shows a custom keyboard in a bottom-anchored Dialog and keeps the edited field visible while it
 * is open. Construction records the scroll offset of an optional scroll target, inflates the
 * layout and lets CtripKeyboardController wire the keys to the EditText. When shown, the dialog
 * scrolls the target so the field's bottom sits above the dialog; when dismissed it scrolls back
 * to the recorded offset. Both events are passed on to the field if it is a CtripKeyboardEditText,
 * and the done key, the finish button and the quick-text buttons all end input through
 * finishInput.
 */
package ctrip.android.pay.base.view.keyboard;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardEditText;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardType;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardView;

import ctrip.android.pay.base.util.DeviceUtil2;

import java.util.List;

public class CtripKeyboardDialog2 extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView finishButton;
    private View scrollTarget;
    private EditText editText;
    private Context context;
    /**
     * Captured once at construction; every dismiss restores this value, even if the dialog is
     * shown again after the target was scrolled elsewhere.
     */
    private int savedScrollY;

    public CtripKeyboardDialog2(Context context, int theme, int layoutResID, EditText mEditText, View scrollTarget, int keyboardXmlID, CtripKeyboardType CtripKeyboardType, List<String> keyboardTextList) {
        super(context, theme);
        this.context = context;
        this.scrollTarget = scrollTarget;
        this.editText = mEditText;
        // Read before setupKeyboard and before any show, so it is the position prior to the
        // scrolling done in onShow.
        if(scrollTarget!=null){
            savedScrollY = scrollTarget.getScrollY();
        }

        setupKeyboard(context,layoutResID,mEditText,keyboardXmlID,CtripKeyboardType,keyboardTextList);
    }

    public void setOnVisiableListener(VisibleListener listener) {
    }

    /**
     * Dismisses first, then tells a CtripKeyboardEditText that input is finished; a plain EditText
     * gets no extra call. The dismiss also reaches onDismiss through the listener set in
     * setupKeyboard.
     */
    private void finishInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45681, new Class[0]).isSupported) {
            return;
        }
        dismiss();
        if (editText instanceof CtripKeyboardEditText) {
            ((CtripKeyboardEditText) editText).onInputFinish();
        }
    }

    /**
     * The quick-text row appears only for NUMBER_ABC with a non-empty list; other types and empty
     * or null lists leave it as the layout defines it.
     */
    private void setupCommonButtons(final EditText mEditText, CtripKeyboardType mCtripKeyboardType, List<String> mKeyboardTextList, View layoutView) {
        if (PatchProxy.proxy(new Object[]{mEditText, mCtripKeyboardType, mKeyboardTextList, layoutView}, this, changeQuickRedirect, false, 45680, new Class[]{EditText.class, CtripKeyboardType.class, List.class, View.class}).isSupported) {
            return;
        }
        if (mKeyboardTextList != null && mKeyboardTextList.size() > 0 && CtripKeyboardType.NUMBER_ABC == mCtripKeyboardType) {
            layoutView.findViewById(R.id.common_keyboard_horizontalscrollview).setVisibility(View.VISIBLE);
            String text_str = "";
            View.OnClickListener mOnclick = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45688, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Tapping a quick-text button replaces the whole field with that button's text
                    // and puts the caret at its end, so "CA" leaves the caret at 2; input then
                    // finishes even when the click came from a non-Button view.
                    if (v instanceof Button && mEditText != null) {
                        CharSequence text = ((Button) v).getText();
                        mEditText.setText(text);
                        if (text != null) {
                            mEditText.setSelection(text.length());
                        }
                    }
                    finishInput();
                }
            };

            // Five slots exist; a list of seven fills buttons 0 to 4 and ignores the last two,
            // while a list of two leaves slots 2 to 4 untouched.
            if (mKeyboardTextList.size() >= 1) {
                Button btn0 = (Button) layoutView.findViewById(R.id.common_keyboard_text_0);
                btn0.setVisibility(View.VISIBLE);
                text_str = mKeyboardTextList.get(0);
                btn0.setText(text_str);
                btn0.setOnClickListener(mOnclick);
            }
            if (mKeyboardTextList.size() >= 2) {
                Button btn1 = (Button) layoutView.findViewById(R.id.common_keyboard_text_1);
                btn1.setVisibility(View.VISIBLE);
                text_str = mKeyboardTextList.get(1);
                btn1.setText(text_str);
                btn1.setOnClickListener(mOnclick);
            }
            if (mKeyboardTextList.size() >= 3) {
                Button btn2 = (Button) layoutView.findViewById(R.id.common_keyboard_text_2);
                btn2.setVisibility(View.VISIBLE);
                text_str = mKeyboardTextList.get(2);
                btn2.setText(text_str);
                btn2.setOnClickListener(mOnclick);
            }
            if (mKeyboardTextList.size() >= 4) {
                Button btn3 = (Button) layoutView.findViewById(R.id.common_keyboard_text_3);
                btn3.setVisibility(View.VISIBLE);
                text_str = mKeyboardTextList.get(3);
                btn3.setText(text_str);
                btn3.setOnClickListener(mOnclick);
            }
            if (mKeyboardTextList.size() >= 5) {
                Button btn4 = (Button) layoutView.findViewById(R.id.common_keyboard_text_4);
                btn4.setVisibility(View.VISIBLE);
                text_str = mKeyboardTextList.get(4);
                btn4.setText(text_str);
                btn4.setOnClickListener(mOnclick);
            }

        }
    }

    /**
     * Scrolls only upward and only when the field's bottom would fall below the dialog's top; it
     * reads the dialog's decor height, so the dialog must already be laid out, which onShow
     * provides.
     */
    public void adjustScrollForKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45682, new Class[0]).isSupported) {
            return;
        }

        if (scrollTarget != null) {
            // 获取EditText在屏幕中的坐标
            int[] location = new int[2];
            editText.getLocationOnScreen(location);

            // 获取EditText的高度
            int editHeight = editText.getHeight();

            // 获取屏幕高度（由于软键盘的出现键盘的高度也不知道），这里直接获取整个屏幕的高度，不减去状态栏的高度（因为这里操作的View并不是整个屏幕的高度，所以整个屏幕的高度减去View的高度等于View在屏幕上到屏幕下的高度）
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int screenHeight = dm.heightPixels;

            // 获取键盘的高度
            final int keyboardHeight = getWindow().getDecorView().getHeight();

            // 计算 View 的底部到键盘顶部的距离
            int viewBottom = location[1] + editHeight;
            // Worked example: screen 2000 px, dialog 800 px, field top at 1100 and height 150 give
            // viewBottom 1250 and distance 2000 - 800 - 1250 = -50, so the target scrolls by 50; a
            // distance of 0 or more leaves it alone.
            int distanceToBottom = screenHeight - keyboardHeight - viewBottom;

            if (distanceToBottom < 0) {
                // 向上滚动，滚动距离大小等于 View 的底部到键盘顶部的距离的相反数
                scrollTarget.scrollBy(0, -distanceToBottom);

            }
        }
    }

    /**
     * Must run before the dialog is shown, since it sets the content view and window attributes;
     * the constructor calls it once.
     */
    public void setupKeyboard(Context context, int layoutResID, final EditText editText, final int keyboardXmlID, CtripKeyboardType mCtripKeyboardType, List<String> mKeyboardTextList) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutResID), editText, new Integer(keyboardXmlID), mCtripKeyboardType, mKeyboardTextList}, this, changeQuickRedirect, false, 45679, new Class[]{Context.class, Integer.TYPE, EditText.class, Integer.TYPE, CtripKeyboardType.class, List.class}).isSupported) {
            return;
        }
        View layoutView = LayoutInflater.from(context).inflate(layoutResID, null);
        setContentView(layoutView);

        // The controller is not stored; it stays reachable through the action listener it
        // registers on the keyboard view, and its done key ends input here.
        CtripKeyboardController keyboardViewController = new CtripKeyboardController(context, layoutView, editText, keyboardXmlID, mCtripKeyboardType, new CtripKeyboardController.KeyDownListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void keyDown() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45686, new Class[0]).isSupported) {
                    return;
                }
                finishInput();
            }
        });

        WindowManager.LayoutParams keyboard_params = getWindow().getAttributes();
        keyboard_params.setTitle("CtripSoftKeyboard");
        keyboard_params.gravity = Gravity.BOTTOM;
        keyboard_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        keyboard_params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Assigning rather than adding the flag clears any other window flags; a non-focusable
        // window does not take input focus away from the window that holds the field.
        keyboard_params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // The dialog listens to its own show and dismiss events, so the scroll handling and field
        // notifications run whichever path opened or closed it.
        setOnDismissListener(this);
        setOnShowListener(this);
        // Same type test as the controller, so the finish button goes with the keyboard_view path;
        // every other type hides the finish row and relies on the done key or quick-text buttons.
        if(mCtripKeyboardType == null || mCtripKeyboardType == CtripKeyboardType.SOFT_KEYBOARD_IDENTITY){
            finishButton = layoutView.findViewById(R.id.input_finish);
            finishButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45687, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    finishInput();
                }
            });
        }else{
            FrameLayout input_finish_rootlayout = layoutView.findViewById(R.id.input_finish_rootlayout);
            input_finish_rootlayout.setVisibility(View.GONE);
            LinearLayout common_keyboard_rootview = (LinearLayout) layoutView.findViewById(R.id.common_keyboard_rootview);
            common_keyboard_rootview.setBackgroundResource(R.color.common_keyboard_bg);
            final CtripKeyboardView keyboard_view_v2 = (CtripKeyboardView) layoutView.findViewById(R.id.keyboard_view_v2);
            // 2 dp of vertical padding converted to pixels for the screen density.
            int keyboardViewPadding = DeviceUtil2.dpToPx(2.0F);
            keyboard_view_v2.setPadding(0, keyboardViewPadding, 0, keyboardViewPadding);
            // Quick-text buttons are set up only on this path, and setupCommonButtons further
            // requires NUMBER_ABC.
            setupCommonButtons(editText, mCtripKeyboardType, mKeyboardTextList, layoutView);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 45683, new Class[]{DialogInterface.class}).isSupported) {
            return;
        }
        // Restores the offset from construction, undoing the scroll made in onShow.
        if (scrollTarget != null) {
            scrollTarget.scrollTo(0, savedScrollY);
        }
        if (editText instanceof CtripKeyboardEditText) {
            ((CtripKeyboardEditText) editText).onDismissNotify();
        }
    }

    @Override
    public void onShow(DialogInterface arg0) {
        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 45684, new Class[]{DialogInterface.class}).isSupported) {
            return;
        }
        // Runs on every show, so the field is brought above the dialog each time, not only on
        // first display.
        adjustScrollForKeyboard();
        if (editText instanceof CtripKeyboardEditText) {
            ((CtripKeyboardEditText) editText).onShowNotify();
        }
    }

    public interface VisibleListener {
    }
}
