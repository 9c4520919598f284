/*
 * Floating-label input field: the upper auto-complete view shows the hint where the text will go,
 * and the bottom edit text holds what the user types. When the bottom field gains focus, or the
 * label is moved up, the label is animated onto the caption view's position, then hidden while the
 * caption view is shown and the line container is given the caption's width through setStartX.
 * Error state recolours the line and caption and shows an error row, and any edit that is not
 * case-only clears it. The constructor resolves colours and attributes before inflating views,
 * because view setup reads hint and captionEnable.
 */
package ctrip.android.pay.base.view.inputtext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.context.PayConfig;
import ctrip.android.pay.base.shark.PayI18nTextView;
import ctrip.android.pay.base.util.PayUtilsProxy;
import ctrip.android.pay.base.util.ViewUtil2;
import ctrip.android.pay.base.view.keyboard.PayKeyboardHelper;
import ctrip.android.pay.paybase.utils.interfaces.IPayStyleConfig;

import java.util.ArrayList;
import java.util.List;

public class PayTextInput extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Colours are resolved once in the constructor; errorColor wins over focusColor whenever
     * errorShowing is true, as setLineFocus shows.
     */
    private final int lineColor;
    private final int focusColor;
    private final int textColor;
    /**
     * Carries the hint as its text and is the view that moves during the caption animation; it is
     * disabled while moving and gone once the caption view takes over.
     */
    private PayAutoCompleteTextView upperInput;
    /**
     * Holds the user's input; getEditText returns it, and its focus drives the caption, the line
     * colour and the registered focus listeners.
     */
    private PayDropDownEditTextClearView bottomInput;
    /**
     * Null until animateCaptionToTop first runs; the bottom input's focus-loss branch reverses it
     * only when it exists.
     */
    private ValueAnimator captionAnimator;
    private PayInputLayoutWithBorder lineContainer;
    private PayI18nTextView captionView;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private View rootLayout;
    private LinearLayout errorLayout;
    private TextView errorText;
    private ImageView errorIcon;
    /**
     * Set by showErrorText and cleared by clearErrorText, which any forwarded edit calls;
     * setLineFocus checks it so focus changes do not replace the error colour.
     */
    private boolean errorShowing;
    /**
     * When false no floating caption is used: updateLayoutPadding hides the upper input, moves the
     * hint onto the bottom input and adds 8dp top padding, and updateCaptionVisibility does
     * nothing.
     */
    private boolean captionEnable = true;
    /**
     * When false, showErrorText does nothing and clearErrorText only resets colours, leaving the
     * error views as they are.
     */
    private boolean errorEnable = true;
    private final int errorColor;
    /**
     * May become null in readAttributes, since TypedArray.getString returns null for an unset
     * attribute; setAutoCompleteCaptionText treats null like empty and hides the caption.
     */
    private String hint = "";
    /**
     * Becomes the bottom input's hint once the label has reached the top.
     */
    private String secondHint = "";

    public PayTextInput(Context context) {
        this(context, null);
    }

    public PayTextInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The parent's saved-state dispatch skips this view and its children, so Android does not
        // restore their state through the hierarchy.
        setSaveFromParentEnabled(false);
        errorColor = ContextCompat.getColor(context, R.color.pay_pwd_error_text_color);
        focusColor = ContextCompat.getColor(context, R.color.pay_submit_buttom_color);
        lineColor = ContextCompat.getColor(context, R.color.pay_sdk_color_secondary_gray);
        textColor = ContextCompat.getColor(context, R.color.pay_sdk_color_text_grey_dark);
        // readAttributes must run first: initViews uses hint, and updateLayoutPadding inside it
        // uses captionEnable.
        readAttributes(context, attrs);
        initViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // When PatchProxy.proxy reports isSupported the method returns without running its own
        // body; most methods here start with the same guard.
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 45639,
                new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        // The indices passed to the getters are positions in this inline array: 1 is
        // captionEnable, 3 errorEnable, 5 hint and 6 secondHint; the other entries are not read
        // here.
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.appId, R.attr.captionEnable, R.attr.editable, R.attr.errorEnable, R.attr.helpText,
                        R.attr.hint, R.attr.secondHint});
        captionEnable = array.getBoolean(1, true);
        errorEnable = array.getBoolean(3, true);
        hint = array.getString(5);
        secondHint = array.getString(6);
        // The array must not be read after recycle, so every value is copied into a field first.
        array.recycle();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45640, new Class[0]).isSupported) {
            return;
        }
        // With a root given, inflate attaches the layout to this view and returns this view, so
        // container.findViewById and findViewById search the same tree.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.layout_pay_text_input, this);
        rootLayout = container.findViewById(R.id.cl_root);
        leftContainer = container.findViewById(R.id.ll_left);
        upperInput = container.findViewById(R.id.auto_complete_upper);
        captionView = findViewById(R.id.auto_complete_caption);
        upperInput.setClearTextEnabled(false);
        bottomInput = container.findViewById(R.id.auto_complete_bottom);
        rightContainer = container.findViewById(R.id.ll_right);
        errorText = container.findViewById(R.id.tv_error);
        errorText.setMovementMethod(LinkMovementMethod.getInstance());
        errorIcon = container.findViewById(R.id.iv_error);
        lineContainer = findViewById(R.id.line_container);
        errorLayout = findViewById(R.id.error_layout);
        // The hint goes into the upper view as text and into the caption view ahead of time, so
        // the label reads the same before and after it moves.
        upperInput.setText(hint);
        setAutoCompleteCaptionText(hint);
        // In caption mode the bottom input has no hint of its own; updateLayoutPadding puts the
        // hint there when captions are off, and animateCaptionToTop later sets secondHint.
        bottomInput.setHint("");
        // Copies this view's start, top and bottom padding onto the bottom input, with zero end
        // padding.
        bottomInput.setPaddingRelative(getPaddingStart(), getPaddingTop(), 0, getPaddingBottom());
        // When PayConfig's isAppId37 check passes, the caption and both inputs take the regular
        // typeface from the style config.
        if (PayConfig.INSTANCE.isAppId37()) {
            final IPayStyleConfig styleConfig = PayUtilsProxy.INSTANCE.getStyleConfig();
            captionView.setTypeface(styleConfig.getRegularTypeface());
            upperInput.setTypeface(styleConfig.getRegularTypeface());
            bottomInput.setTypeface(styleConfig.getRegularTypeface());
            upperInput.setTypeface(styleConfig.getRegularTypeface());
            captionView.setTypeface(styleConfig.getRegularTypeface());
        }
        // Focusing the resting label floats it up; with a null callback the animation ends by
        // moving focus to the bottom input.
        upperInput.addOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 45669, new Class[]{View.class, boolean.class}).isSupported) {
                    return;
                }
                if (hasFocus) {
                    animateCaptionToTop(null);
                }
            }
        });
        // Three cases: gaining focus shows the caption, the focus colour and the keyboard; losing
        // focus with text keeps the caption and only resets the line colour; losing focus while
        // empty puts the label back at rest, restores the hint and hides the caption. Registered
        // listeners run after these steps.
        bottomInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 45670, new Class[]{View.class, boolean.class}).isSupported) {
                    return;
                }
                if (!captionEnable) {
                    setLineFocus(hasFocus);
                }
                if (hasFocus) {
                    // The clear icon appears only while the field is focused and non-empty.
                    bottomInput.setClearIcon(bottomInput.getText().length() > 0);
                } else {
                    bottomInput.setClearIcon(false);
                }
                if (hasFocus || !TextUtils.isEmpty(bottomInput.getText().toString())) {
                    if (!hasFocus) {
                        setLineFocus(false);
                    } else {
                        updateCaptionVisibility(true);
                        setLineFocus(true);
                        PayKeyboardHelper.INSTANCE.showKeyboardIfAttached(bottomInput);
                    }
                } else {
                    // Only caption mode shows the upper input again; with captions off it stays
                    // gone, as updateLayoutPadding left it.
                    if (captionEnable) {
                        upperInput.setEnabled(true);
                        upperInput.setVisibility(VISIBLE);
                    }
                    updateCaptionVisibility(false);
                    // The update listener scales the offset captured in animateCaptionToTop by the
                    // animated fraction, so reversing runs the fraction from 1 to 0 and moves the
                    // label back to its resting place at full text size over 170 ms; the new float
                    // values do not change that path.
                    if (captionAnimator != null) {
                        captionAnimator.setFloatValues(0, getCaptionOffset()[0]);
                        captionAnimator.setDuration(170);
                        captionAnimator.reverse();
                    }
                    bottomInput.clearFocus();
                    // With captions on, the upper input shows the hint, so the bottom hint is
                    // emptied; with captions off the hint stays on the bottom input.
                    bottomInput.setHint(captionEnable ? "" : hint);
                    setLineFocus(false);
                }
                // Listeners get the view and flag from this callback after the internal state
                // above has been applied.
                if (!focusListeners.isEmpty()) {
                    for (FocusChangeListener listener : focusListeners) {
                        listener.onFocusChanged(view, hasFocus);
                    }
                }
            }
        });
        updateLayoutPadding();
        resetState();
        // Every forwarded edit, including text set through setText, clears any error and hides the
        // resting label; case-only edits are filtered out by FilteredTextWatcher.
        bottomInput.addTextChangedListener(new FilteredTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChangedFiltered(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this,
                        changeQuickRedirect, false, 45671, new Class[]{CharSequence.class, int.class, int.class, int.class})
                        .isSupported) {
                    return;
                }
                clearErrorText();
                if (upperInput.getVisibility() != GONE) {
                    upperInput.setVisibility(GONE);
                }
            }
        });
    }


    /**
     * Returns at once in caption mode, so it only ever applies the no-caption layout: root top and
     * bottom padding 0, upper input gone, hint on the bottom input, and 8dp top padding on the
     * bottom input and both side containers.
     */
    private void updateLayoutPadding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45645, new Class[0]).isSupported || captionEnable) {
            return;
        }
        rootLayout.setPaddingRelative(rootLayout.getPaddingStart(), 0, rootLayout.getPaddingEnd(), 0);
        upperInput.setVisibility(GONE);
        bottomInput.setHint(hint);

        int padding = ViewUtil2.INSTANCE.dpToPxInt(getContext(), 8);
        bottomInput.setPaddingRelative(bottomInput.getPaddingStart(), padding, bottomInput.getPaddingEnd(), bottomInput.getPaddingBottom());
        leftContainer.setPaddingRelative(leftContainer.getPaddingStart(), padding, leftContainer.getPaddingEnd(), leftContainer.getPaddingBottom());
        rightContainer.setPaddingRelative(rightContainer.getPaddingStart(), padding, rightContainer.getPaddingEnd(), rightContainer.getPaddingBottom());
    }

    /**
     * Brings colours and enabled flags to the resting state. When the bottom input already has
     * text, the caption is shown through post, because its width is only known after layout;
     * otherwise the line start is reset and the caption hidden.
     */
    private void resetState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45641, new Class[0]).isSupported) {
            return;
        }
        upperInput.setEnabled(true);
        bottomInput.setEnabled(true);
        upperInput.setText(hint);
        upperInput.setTextColor(textColor);
        lineContainer.setBackground(null);
        lineContainer.setColor(lineColor);
        bottomInput.setTextColor(getResources().getColor(R.color.pay_sdk_color_text_blue_dark));
        if (bottomInput.getText().length() > 0) {
            post(this::showCaptionAtStart);
        } else {
            // -1 is the same start value showCaptionAtStart passes when the caption has no text.
            lineContainer.setStartX(-1);
            captionView.setVisibility(INVISIBLE);
        }
    }

    /**
     * An empty or null caption only hides the view and leaves its old text; a non-empty caption
     * sets the text without changing visibility, which the show helpers handle.
     */
    private void setAutoCompleteCaptionText(String caption) {
        if (PatchProxy.proxy(new Object[]{caption}, this, changeQuickRedirect, false, 45654, new Class[]{String.class}).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(caption)) {
            captionView.setText(caption);
        } else {
            captionView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The error colour takes priority; otherwise focus picks focusColor for both, and no focus
     * gives lineColor for the line and textColor for the caption.
     */
    private void setLineFocus(boolean focus) {
        if (PatchProxy.proxy(new Object[]{new Byte(focus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45652,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (errorShowing) {
            lineContainer.setColor(errorColor);
            captionView.setTextColor(errorColor);
        } else {
            lineContainer.setColor(focus ? focusColor : lineColor);
            captionView.setTextColor(focus ? focusColor : textColor);
        }
    }

    /**
     * Only false changes the layout, since updateLayoutPadding returns early in caption mode.
     */
    public void setCaptionEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45646,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        captionEnable = enable;
        updateLayoutPadding();
    }

    public void setErrorEnable(boolean enable) {
        errorEnable = enable;
    }


    public void addRightView(View right) {
        if (PatchProxy.proxy(new Object[]{right}, this, changeQuickRedirect, false, 45651, new Class[]{View.class}).isSupported) {
            return;
        }
        rightContainer.addView(right);
    }

    public void addLeftView(View left) {
        if (PatchProxy.proxy(new Object[]{left}, this, changeQuickRedirect, false, 45650, new Class[]{View.class}).isSupported) {
            return;
        }
        leftContainer.addView(left);
    }

    /**
     * Colours follow the bottom input's current focus, as in setLineFocus with no error.
     */
    public void clearErrorText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45649, new Class[0]).isSupported) {
            return;
        }
        errorShowing = false;
        lineContainer.setColor(bottomInput.hasFocus() ? focusColor : lineColor);
        captionView.setTextColor(bottomInput.hasFocus() ? focusColor : textColor);
        // The error row is hidden and emptied only when errors are enabled.
        if (errorEnable) {
            errorText.setVisibility(View.GONE);
            errorIcon.setVisibility(GONE);
            errorLayout.setVisibility(View.GONE);
            errorText.setText("");
        }
    }

    /**
     * Returns the bottom input, which holds the entered text, not the upper label.
     */
    public EditText getEditText() {
        return bottomInput;
    }

    /**
     * Returns the error view's current text; clearErrorText empties it only when errors are
     * enabled.
     */
    @Nullable
    public CharSequence getErrorText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45648, new Class[0]);
        if (proxyResult.isSupported) return (CharSequence) proxyResult.result;
        return errorText.getText();
    }

    /**
     * True from a showErrorText call with errors enabled and non-empty text until the next
     * clearErrorText.
     */
    public boolean isShowingError() {
        return errorShowing;
    }

    /**
     * Same path as focusing the resting label: a 170 ms move, then focus on the bottom input in
     * the focus colour.
     */
    public void moveToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45656, new Class[0]).isSupported) {
            return;
        }
        animateCaptionToTop(null);
    }

    /**
     * true fixes left-to-right direction whatever the content; false lets the first strong
     * character decide.
     */
    public void needKeepLTRLayout(boolean keepLTR) {
        if (PatchProxy.proxy(new Object[]{new Byte(keepLTR ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45660,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (keepLTR) {
            bottomInput.setTextDirection(View.TEXT_DIRECTION_LTR);
        } else {
            bottomInput.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45658, new Class[0]).isSupported) {
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t),
                new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 45659,
                new Class[]{boolean.class, int.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Caption may not be wider than the parent minus its side margins.
        int availableWidth = (int) (((ViewGroup) getParent()).getWidth() - getResources().getDimension(R.dimen.DP_8) * 2);
        // setMaxWidth requests a new layout, so it is only called when the value changes, which
        // avoids a layout request on every pass. Example: a parent 1000px wide with a 24px
        // dimension gives 952px.
        if (captionView.getMaxWidth() != availableWidth) {
            captionView.setMaxWidth(availableWidth);
        }
    }

    /**
     * Updates both the resting label and the caption with the new hint.
     */
    public void setHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 45653, new Class[]{String.class}).isSupported) {
            return;
        }
        this.hint = hint;
        upperInput.setText(hint);
        setAutoCompleteCaptionText(hint);
    }

    /**
     * A zero or negative max is ignored; a positive max replaces every filter on the bottom input
     * with a single length filter, e.g. 19 caps input at 19 characters.
     */
    public void setMaxInputLength(int max) {
        if (PatchProxy.proxy(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, 45661,
                new Class[]{int.class}).isSupported) {
            return;
        }

        if (max > 0) {
            bottomInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
    }

    /**
     * Takes effect the next time the label reaches the top, when animateCaptionToTop copies it
     * into the bottom hint.
     */
    public void setSecondHint(String secondHint) {
        this.secondHint = secondHint;
    }

    /**
     * Empty or null text is ignored, so this cannot clear the field. If the resting label is
     * visible, the change is posted so layout has placed the views before getCaptionOffset
     * measures them, then the label jumps up with zero duration and the text is set in the
     * callback; otherwise the text goes straight into the bottom input.
     */
    public void setText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 45655, new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (upperInput.getVisibility() == VISIBLE) {
            post(() -> setTextAnimated(text));
        } else {
            bottomInput.setText(text);
        }
    }

    /**
     * Empty or null errors are ignored and do not clear an existing error. The error colour is set
     * directly here and kept by setLineFocus until clearErrorText runs.
     */
    public void showErrorText(@Nullable CharSequence error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 45647, new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(error)) {
            return;
        }

        if (errorEnable) {
            errorShowing = true;
            errorLayout.setVisibility(VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorText.setText(error);
            lineContainer.setColor(errorColor);
            captionView.setTextColor(errorColor);
        }
    }

    public static abstract class CaptionTextWatcher extends FilteredTextWatcher {
    }

    /**
     * The field initializer runs right after super(...) in the constructor, so the list exists
     * before initViews installs the focus listener that reads it.
     */
    @NonNull
    private final List<FocusChangeListener> focusListeners = new ArrayList<>();

    /**
     * A listener already present, by equals, is not added a second time.
     */
    public void addFocusChangedListener(FocusChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 45657, new Class[]{FocusChangeListener.class}).isSupported) {
            return;
        }
        if (!focusListeners.contains(listener)) {
            focusListeners.add(listener);
        }
    }

    public void setTextChangedListener(CaptionTextWatcher watcher) {
    }

    /**
     * Runs in place of the default focus step when the label reaches the top; setTextAnimated uses
     * it to set the text.
     */
    public interface AnimationEndCallback {
        void callback();
    }

    public interface FocusChangeListener {
        void onFocusChanged(View v, boolean hasFocus);
    }

    /**
     * Disables and shows the upper input, then moves it toward the caption view by the offset from
     * getCaptionOffset while its text shrinks. After a delay equal to the animation's duration, a
     * Handler sets secondHint, runs the callback or else focuses the bottom input in the focus
     * colour, hides the upper input and shows the caption. The animator is kept in captionAnimator
     * so that focus loss can reverse it.
     */
    private void animateCaptionToTop(AnimationEndCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 45642, new Class[]{AnimationEndCallback.class}).isSupported) {
            return;
        }
        upperInput.setEnabled(false);
        if (upperInput.getVisibility() != VISIBLE) {
            upperInput.setVisibility(VISIBLE);
        }
        final int[] offset = getCaptionOffset();
        // The size is captured before the animator starts, so each frame scales from the same base
        // and not from the previous frame's size.
        final float textSize = upperInput.getTextSize();
        captionAnimator = ValueAnimator.ofFloat(0, offset[0]);
        captionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 45672,
                        new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                // Uses the 0-to-1 fraction rather than the animated value, so the motion depends
                // only on the captured offset.
                final float animatedFloatValue = animation.getAnimatedFraction();
                upperInput.setTranslationX(offset[0] * animatedFloatValue);
                upperInput.setTranslationY(offset[1] * animatedFloatValue);
                // At full fraction the size is 81.25% of the start: 16px becomes 16 − 16 × 0.1875
                // = 13px.
                upperInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - (textSize * animatedFloatValue * 0.1875f));
            }
        });
        // With a callback the label jumps at once (0 ms); otherwise it moves over 170 ms.
        final int duration = callback == null ? 170 : 0;
        captionAnimator.setDuration(duration);
        captionAnimator.start();
        // The end steps run on a delay equal to the duration rather than from an animator
        // listener; Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45673, new Class[0]).isSupported) {
                    return;
                }
                bottomInput.setHint(secondHint);
                if (callback != null) {
                    callback.callback();
                } else {
                    bottomInput.requestFocus();
                    setLineFocus(true);
                }
                // The upper input is hidden only after it has reached the top, and the caption
                // view takes its place.
                upperInput.setVisibility(GONE);
                updateCaptionVisibility(true);
            }
        }, duration);
    }


    /**
     * Used by setText when the resting label is visible: the label jumps up and then the text is
     * set, so in this path the bottom input is not asked to take focus.
     */
    private void setTextAnimated(final CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 45662, new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        animateCaptionToTop(new AnimationEndCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callback() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45674, new Class[0]).isSupported) {
                    return;
                }
                bottomInput.setText(text);
            }
        });
    }

    /**
     * Does nothing with captions off. Showing copies the upper input's text and hint into the
     * caption, disables it and posts showCaptionOnLayout so its width is measured; hiding resets
     * the line start and makes the caption invisible.
     */
    private void updateCaptionVisibility(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45644,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (!captionEnable) return;
        if (isShow) {
            setAutoCompleteCaptionText(upperInput.getText().toString());
            captionView.setHint(upperInput.getHint());
            captionView.setEnabled(false);
            post(this::showCaptionOnLayout);
        } else {
            lineContainer.setStartX(-1);
            captionView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Passes the caption's laid-out width to the line container's setStartX, or -1 when the
     * caption text is empty, then makes the caption visible; resetState reaches it through post.
     */
    private void showCaptionAtStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45664, new Class[0]).isSupported) {
            return;
        }
        int width = -1;
        if (!TextUtils.isEmpty(captionView.getText())) {
            width = captionView.getWidth();
        }
        lineContainer.setStartX(width);
        captionView.setVisibility(VISIBLE);
    }

    /**
     * Runs through post from updateCaptionVisibility, after layout has sized the caption, so the
     * width it reads matches the caption text just set.
     */
    private void showCaptionOnLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45663, new Class[0]).isSupported) {
            return;
        }
        int width = -1;
        if (!TextUtils.isEmpty(captionView.getText())) {
            width = captionView.getWidth();
        }
        lineContainer.setStartX(width);
        captionView.setVisibility(VISIBLE);
    }

    /**
     * Returns {dx, dy} in pixels from the upper input's screen position to the caption view's.
     * Example: caption at (48, 100) and upper input at (48, 140) give {0, -40}, a 40px move up.
     * Screen locations include current translations, and both views must be laid out for the
     * numbers to mean anything.
     */
    @Size(2)
    private int[] getCaptionOffset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45643, new Class[0]);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        int[] offset = new int[2];
        int[] captionLocation = new int[2];
        captionView.getLocationOnScreen(captionLocation);
        int[] editLocation = new int[2];
        upperInput.getLocationOnScreen(editLocation);
        offset[0] = captionLocation[0] - editLocation[0];
        offset[1] = captionLocation[1] - editLocation[1];
        return offset;
    }
}
