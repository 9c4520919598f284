/*
 * A labelled passenger form row that is either an editable field (etName) or a read-only text
 * (tvName), with an icon on the right, a title above, an underline, an error line and a tip line
 * below. setRightIconBackground picks the mode, and only the CLEAR_TEXT mode attaches the focus,
 * text and clear-icon listeners that drive the title, hint, underline and error line. initData
 * stores two string resource ids: hintValue is used as the title, or as the hint while the field
 * is empty and unfocused, and exampleHint is used as the hint while the field is focused. Error
 * text from setErrorStatus is kept in errorValue so that etFocusChange can show it again when the
 * field gains focus. Focus loss, typing in CLEAR_TEXT mode and resetErrorStatus clear it.
 */
package com.ctrip.ibu.flight.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightEditTextCompat;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.listener.FlightSimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import org.jetbrains.annotations.Nullable;

public class FlightBookPassengerEditItemView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvNameTile;
    private TextView tvFlightError;
    private TextView bottomTipView;
    private FlightEditTextCompat etName;
    private FlightIconFontView ivRightIcon;
    private TextView tvName;
    private LinearLayout llAllLayout;
    /**
     * String resource id used for the title above the field, and as the hint when the field is
     * empty and unfocused. It is set by either initData overload.
     */
    private int hintValue;
    /**
     * String resource id shown as the hint while the field has focus. The one-argument initData
     * makes it equal to hintValue.
     */
    private int exampleHint;
    private View vBottomLine;
    /**
     * Last error message. When it is non-empty, etFocusChange shows it in the error line on focus
     * instead of the normal title. It is reset to "" on focus loss, by any text change in
     * CLEAR_TEXT mode and by resetErrorStatus.
     */
    private String errorValue;
    /**
     * Tip text shown under the field on focus only when no error is pending. TextUtils.isEmpty
     * treats null as empty, so an unset value keeps the tip hidden.
     */
    private String bottomTips;
    /**
     * Stays null until setRightIconBackground runs. Until then the shared text watcher leaves the
     * icon alone and onTouchEvent uses the default handling.
     */
    private InputType mInputType;
    /**
     * Called with true on every text change in etName. It may be null, and every use checks for
     * that.
     */
    private EditViewChanged changedCallback;

    /**
     * Touch-down position, which ACTION_UP compares against in ADD_NEW mode to tell a tap from a
     * drag.
     */
    private float mDownX;
    private float mDownY;

    /**
     * RIGHT_ARROW, GONE and ADD_NEW show the read-only tvName. Only CLEAR_TEXT shows the editable
     * etName with a clear icon.
     */
    public enum InputType {
        RIGHT_ARROW, CLEAR_TEXT, GONE, ADD_NEW;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public FlightBookPassengerEditItemView(Context context) {
        super(context);
        bindView();
    }

    public FlightBookPassengerEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindView();
    }

    /**
     * bind view
     */
    private void bindView() {
        // When the PatchProxy dispatch reports that it handled the call, the rest of the method is
        // skipped. Methods below that open with the same guard behave the same way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5471, new Class[0]).isSupported) {
            return;
        }
        // Inflates the row layout with this view as its parent, so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_flight_passenger_edit_item, this);
        llAllLayout = findViewById(R.id.rl_all_layout);

        tvNameTile = findViewById(R.id.tv_guest_name_title);
        tvFlightError = findViewById(R.id.tv_flight_error);
        etName = findViewById(R.id.et_guest_name);
        tvName = findViewById(R.id.tv_guest_name);
        ivRightIcon = findViewById(R.id.iv_right_icon);
        vBottomLine = findViewById(R.id.v_bottom_line);
        // Attached whatever the mode. In CLEAR_TEXT mode it shows the clear icon only while the
        // field is focused and non-empty, and in every mode it reports each change to
        // changedCallback. Before setRightIconBackground runs, both checks see null and do
        // nothing.
        etName.addTextChangedListener(new FlightSimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(@Nullable CharSequence text, int start, int lengthBefore, int lengthAfter) {
                if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, 5488, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
                if (mInputType == InputType.CLEAR_TEXT) {
                    if (text != null && text.length() > 0 && etName.hasFocus()) {
                        ivRightIcon.setVisibility(VISIBLE);
                    } else {
                        ivRightIcon.setVisibility(GONE);
                    }
                }

                if (changedCallback != null) {
                    changedCallback.haveChanged(true);
                }
            }
        });

        bottomTipView = findViewById(R.id.tv_flight_bottom_tip);
    }

    /**
     * Puts the row into one of the four modes and stores the change callback. Visibility of etName
     * and tvName, the icon glyph and colour, and the row background are all chosen here.
     */
    public void setRightIconBackground(final InputType type, final EditViewChanged changeCallback) {
        if (PatchProxy.proxy(new Object[]{type, changeCallback}, this, changeQuickRedirect, false, 5474, new Class[]{InputType.class, EditViewChanged.class}).isSupported) {
            return;
        }
        mInputType = type;
        this.changedCallback = changeCallback;
        // Default glyph. Whenever the arrow glyph is still chosen after the branches, the check at
        // the end hides the icon. So for RIGHT_ARROW, GONE or a null type the icon ends up GONE.
        int iconId = R.string.icon_arrow_right;

        if (type == InputType.RIGHT_ARROW) {
            ivRightIcon.setTextColor(getResources().getColor(R.color.color_secondary_gray));
            etName.setVisibility(GONE);
            tvName.setVisibility(VISIBLE);
            llAllLayout.setBackgroundResource(R.drawable.ripple_selector_btn_transparent);
            iconId = R.string.icon_arrow_right;
        } else if (type == InputType.CLEAR_TEXT) {
            // A colour state list lets the icon colour follow the view's state through the
            // selector resource, instead of one fixed colour.
            ivRightIcon.setTextColor(getResources().getColorStateList(R.color.flight_selector_cccccc_1171b7));
            etName.setVisibility(VISIBLE);
            tvName.setVisibility(GONE);
            // Routes focus changes to etFocusChange, which updates the title, hint, underline,
            // error line and tip.
            etName.addOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, FlightBookPassengerEditItemView.this, changeQuickRedirect, false, 5487, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                        return;
                    }
                    etFocusChange(hasFocus);
                }
            });

            // Any typing clears the stored error and restores the title, the example hint and the
            // tip. An error set by setErrorStatus therefore vanishes as soon as the user edits,
            // and the underline turns blue only while the field is focused.
            etName.addTextChangedListener(new FlightSimpleTextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextChanged(CharSequence text, int start, int lengthBefore,
                                          int lengthAfter) {

                    if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, 5489, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                        return;
                    }
                    errorValue = "";
                    etName.setHint(FlightI18nUtil.getString(exampleHint));
                    tvNameTile.setText(hintValue);
                    tvFlightError.setVisibility(View.GONE);
                    bottomTipView.setVisibility(etName.hasFocus() && !TextUtils.isEmpty(bottomTips) ? View.VISIBLE : View.GONE);
                    if (etName.hasFocus()) {
                        vBottomLine.setBackgroundResource(R.color.color_branding_blue);
                    }
                }

            });
            llAllLayout.setBackgroundResource(R.color.transparent);
            // Shows the clear icon on focus only if the trimmed text is non-empty, so a field
            // holding only spaces shows no icon.
            etName.addOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, FlightBookPassengerEditItemView.this, changeQuickRedirect, false, 5486, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                        return;
                    }
                    ivRightIcon.setVisibility(hasFocus && !TextUtils.isEmpty(etName.getText().toString().trim()) ? VISIBLE : GONE);
                }
            });
            // Setting the text to "" also fires the text watchers above. Then the title and hint
            // follow focus: a focused field keeps the title with the example hint, and an
            // unfocused one drops the title and shows hintValue as the hint, the same as
            // etFocusChange does on focus loss for an empty field.
            ivRightIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, FlightBookPassengerEditItemView.this, changeQuickRedirect, false, 5485, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    etName.setText("");
                    if (etName.isFocused()) {
                        tvNameTile.setText(hintValue);
                        etName.setHint(FlightI18nUtil.getString(exampleHint));
                    } else {
                        tvNameTile.setText("");
                        etName.setHint(FlightI18nUtil.getString(hintValue));
                    }
                }
            });
            // Starts hidden, and the focus and text listeners above reveal it.
            ivRightIcon.setVisibility(GONE);
            iconId = R.string.ic_delete;
        } else if (type == InputType.GONE) {
            ivRightIcon.setTextColor(getResources().getColor(R.color.color_secondary_gray));
            etName.setVisibility(GONE);
            tvName.setVisibility(VISIBLE);
            llAllLayout.setBackgroundResource(R.drawable.ripple_selector_btn_transparent);
            ivRightIcon.setVisibility(GONE);
            iconId = R.string.icon_arrow_right;
        } else if (type == InputType.ADD_NEW) {
            ivRightIcon.setTextColor(getResources().getColor(R.color.color_branding_blue));
            etName.setVisibility(GONE);
            tvName.setVisibility(VISIBLE);
            llAllLayout.setBackgroundResource(R.drawable.ripple_selector_btn_transparent);
            iconId = R.string.ic_add_new;
        }
        if (iconId == R.string.icon_arrow_right) {
            ivRightIcon.setVisibility(GONE);
        }
        ivRightIcon.setText(iconId);
    }

    /**
     * Uses one resource id for both the title and the focus hint. The hint goes to whichever of
     * etName and tvName is visible, so calling this before setRightIconBackground sends it to
     * whichever view the layout left visible.
     */
    public void initData(int hint) {
        if (PatchProxy.proxy(new Object[]{new Integer(hint)}, this, changeQuickRedirect, false, 5472, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        hintValue = hint;
        exampleHint = hint;
        if (etName.getVisibility() == View.VISIBLE) {
            etName.setHint(FlightI18nUtil.getString(hint));
        } else {
            tvName.setHint(FlightI18nUtil.getString(hint));
        }

    }

    /**
     * Same as initData(int), except that a separate id is kept as the hint shown while the field
     * is focused.
     */
    public void initData(int hint, int example) {
        if (PatchProxy.proxy(new Object[]{new Integer(hint), new Integer(example)}, this, changeQuickRedirect, false, 5473, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        hintValue = hint;
        exampleHint = example;
        if (etName.getVisibility() == View.VISIBLE) {
            etName.setHint(FlightI18nUtil.getString(hint));
        } else {
            tvName.setHint(FlightI18nUtil.getString(hint));
        }
    }

    /**
     * On focus with no pending error, this shows the title, turns the underline blue and shows the
     * tip if there is one. With a pending error it hides the tip and shows the error text instead.
     * Either way the hint becomes exampleHint. On focus loss the error is forgotten. A field that
     * is empty after trimming drops the title and moves hintValue back into the hint, while a
     * filled field keeps its title.
     */
    public void etFocusChange(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5475, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        if (hasFocus) {
            if (TextUtils.isEmpty(errorValue)) {
                tvNameTile.setText(FlightI18nUtil.getString(hintValue));
                vBottomLine.setBackgroundResource(R.color.color_branding_blue);
                tvNameTile.setTextColor(getResources().getColor(R.color.color_tertiary_black));
                tvFlightError.setVisibility(GONE);
                if (!TextUtils.isEmpty(bottomTips)) {
                    showBottomTips(bottomTips);
                }
            } else {
                bottomTipView.setVisibility(GONE);
                tvFlightError.setVisibility(VISIBLE);
                tvFlightError.setText(errorValue);
            }
            etName.setHint(FlightI18nUtil.getString(exampleHint));
        } else {
            errorValue = "";
            if (etName.getText().toString().trim().length() < 1) {
                tvNameTile.setText("");
                etName.setHint(FlightI18nUtil.getString(hintValue));
            } else {
                tvNameTile.setText(hintValue);
            }
            vBottomLine.setBackgroundResource(R.color.color_secondary_gray);
            tvNameTile.setTextColor(getResources().getColor(R.color.color_tertiary_black));
            bottomTipView.setVisibility(GONE);
        }
    }

    /**
     * Returns the inner editor in every mode, including the modes where it is hidden.
     */
    public FlightEditTextCompat getEditText() {
        return etName;
    }

    /**
     * Reads only etName, trimmed, so in the read-only modes it returns the hidden editor's text
     * rather than tvName's.
     */
    public String getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5481, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return etName.getText().toString().trim();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5484, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // In ADD_NEW mode every touch is consumed here. performClick fires only when the finger
        // lifts less than 10 px from the down point on both axes. For example, down at (100,40)
        // and up at (105,48) clicks, but up at (100,55) does not.
        if (mInputType == InputType.ADD_NEW) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = x;
                    mDownY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(x - mDownX) < 10 && Math.abs(y - mDownY) < 10) {
                        performClick();
                    }
                    break;
                default:
            }
            // Returning true for ACTION_DOWN is what lets this view receive the later ACTION_UP.
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Stores the message so that a later focus gain shows it again. It also hides the tip and
     * turns the error text and underline red, but leaves the title as it is.
     */
    public void setErrorStatus(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 5479, new Class[]{String.class}).isSupported) {
            return;
        }
        errorValue = errorMsg;
        tvFlightError.setText(errorMsg);
        tvFlightError.setVisibility(VISIBLE);
        bottomTipView.setVisibility(GONE);
        tvFlightError.setTextColor(getResources().getColor(R.color.color_red));
        vBottomLine.setBackgroundResource(R.color.color_red);
    }

    /**
     * hasNoValue checks whichever of etName and tvName is visible, without trimming. If neither is
     * visible it stays false, and the title is set to hintValue.
     */
    public void resetErrorStatus() {
        boolean hasNoValue = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5478, new Class[0]).isSupported) {
            return;
        }
        errorValue = "";
        if (etName.getVisibility() == View.VISIBLE) {
            hasNoValue = TextUtils.isEmpty(etName.getText().toString());
        } else if (tvName.getVisibility() == View.VISIBLE) {
            hasNoValue = TextUtils.isEmpty(tvName.getText().toString());
        }
        if (hasNoValue) {
            tvNameTile.setText("");
        } else {
            tvNameTile.setText(hintValue);
        }
        // The colour is set back to red while the error line is hidden.
        tvFlightError.setTextColor(getResources().getColor(R.color.color_red));
        tvFlightError.setVisibility(GONE);
        vBottomLine.setBackgroundResource(R.color.color_secondary_gray);
    }

    /**
     * Resolves the resource to a string and keeps it in errorValue, because etFocusChange shows
     * errorValue as text. The call ends with red error text and a red underline.
     */
    public void setErrorStatus(int msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(msg)}, this, changeQuickRedirect, false, 5480, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        errorValue = FlightI18nUtil.getString(msg);
        tvFlightError.setTextColor(getResources().getColor(R.color.color_secondary_black));
        tvFlightError.setText(msg);
        tvFlightError.setVisibility(VISIBLE);
        bottomTipView.setVisibility(GONE);
        tvFlightError.setTextColor(getResources().getColor(R.color.color_red));
        vBottomLine.setBackgroundResource(R.color.color_red);
    }

    /**
     * Called from etFocusChange only on focus, only when no error is pending and bottomTips is
     * non-empty.
     */
    private void showBottomTips(String tipsMsg) {
        if (PatchProxy.proxy(new Object[]{tipsMsg}, this, changeQuickRedirect, false, 5483, new Class[]{String.class}).isSupported) {
            return;
        }
        bottomTipView.setTextColor(getResources().getColor(R.color.color_black_alias));
        bottomTipView.setText(tipsMsg);
        bottomTipView.setVisibility(VISIBLE);
    }

    /**
     * Writes the name to whichever view is visible and sets the title to hintValue, even when the
     * name is empty.
     */
    public void setEtName(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5476, new Class[]{String.class}).isSupported) {
            return;
        }
        if (etName.getVisibility() == View.VISIBLE) {
            etName.setText(name);
        } else {
            tvName.setText(name);
        }
        tvNameTile.setText(hintValue);
    }

    public void setEtName(String name, int hint) {
        if (PatchProxy.proxy(new Object[]{name, new Integer(hint)}, this, changeQuickRedirect, false, 5477, new Class[]{String.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (etName.getVisibility() == View.VISIBLE) {
            etName.setText(name);
        } else {
            tvName.setText(name);
        }
        tvNameTile.setText(hintValue);
    }

    /**
     * Set max input length
     *
     * @param length maximum number of characters
     */
    public void setMaxInputLength(int length) {
        if (PatchProxy.proxy(new Object[]{new Integer(length)}, this, changeQuickRedirect, false, 5482, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // setFilters replaces every existing filter on etName with this single length filter.
        InputFilter.LengthFilter lengthFilter;
        lengthFilter = new InputFilter.LengthFilter(length);
        etName.setFilters(new InputFilter[]{lengthFilter});
    }

    /**
     * Supplied through setRightIconBackground. The shown code always passes true.
     */
    public interface EditViewChanged {
        void haveChanged(boolean haveChanged);
    }
}
