/*
 * A text input with a floating label. It inflates a layout holding an overlay label (autoUpper)
 * that sits over the empty field, a caption above the bordered line, the editing field
 * (autoCompleteBottom), left and right containers, and error and help rows. When the field gains
 * focus, the overlay label slides and shrinks toward the caption position, then hides while the
 * caption shows and the line leaves a gap as wide as the caption; losing focus with empty text
 * reverses this. Typed text is mirrored into the inputText LiveData, and values arriving from
 * elsewhere are written back into the field. Error, focus and editable state all recolor the same
 * line and caption, and setLineFocus gives the error state priority.
 */
package com.ctrip.ibu.framework.baseview.widget.textinputview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.ctrip.ibu.framework.baseview.widget.dropdownview.DropDownEditTextClearView;
import com.ctrip.ibu.framework.baseview.widget.dropdownview.adapter.DropDownItem;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.util.ViewSavedStateHandleKt;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ListUtil;
import com.eltatro.train.R;

import app.accessibility2.FontChangeListener;
import app.accessibility2.FontScaleManager;
import app.accessibility2.DynamicTypeFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBUTextInput extends LinearLayout {

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow; its only effect is to
     * keep isTalkbackEnable current.
     */
    FontChangeListener accessibleChangeListener;
    /**
     * Resolved once in the constructor: red marks errors, blue marks focus, white is the idle line
     * color and gray is the idle label and caption color.
     */
    private final int red;
    private final int blue;
    private final int white;
    private final int gray;
    private final int disabledLineColor;
    private final int disabledTextColor;
    private View clearView;
    /**
     * Set by setText when the overlay label was visible, and consumed once by showCaption to
     * redraw an asterisk caption with its red span; the disabled branch of configEditable resets
     * it.
     */
    private boolean fromSetText = false;
    /**
     * Boxed, but always assigned in initAttr before configEditable reads it, so the unboxing in
     * configEditable and getEditable does not meet null.
     */
    private Boolean editable;
    /**
     * When false, the inputText observer ignores every value, so restored or externally set text
     * is not copied into the field.
     */
    private boolean saveFromParent = true;
    /**
     * Starts as a snapshot at construction; it decides whether the clear button is offered, and
     * the drop-down text listener is registered only if it was true during init.
     */
    private boolean isTalkbackEnable = FontScaleManager.INSTANCE.isVoiceOverEnabled();
    private static final int ANIMATOR_DURATION = 170;
    /**
     * While true, setLineFocus keeps the line and caption red whatever the focus.
     */
    private boolean showError;
    private boolean showAsterisk;
    private LinearLayout errorLayout;
    private TextView tvError;
    private IconFontView ivError;
    private InputLayoutWithBorder line;
    private LinearLayout leftContainer;
    private IBUAutoCompleteTextView autoUpper;
    private TextView autoCompleteCaption;
    private DropDownEditTextClearView autoCompleteBottom;
    private LinearLayout rightContainer;
    private String hint = "";
    private String helpText;
    private String secondHint = "";
    private I18nTextView tvHelpText;
    private @NonNull
    final MutableLiveData<CharSequence> inputText = ViewSavedStateHandleKt.savedStateLiveDataOf(this, "inputText");
    /**
     * Created anew by each animatoToTop call and reused to reverse the animation on blur; while it
     * is null (no animation yet) the reverse is skipped.
     */
    private ValueAnimator valueAnimator;
    /**
     * True only around the setValue call in the text watcher, so the observer does not write the
     * same text back into the field it came from.
     */
    private boolean isTextInputting = false;
    private boolean captionEnable = true;
    private boolean errorEnable = true;
    private TextChangedListener textChangedListener;

    @NonNull
    private final List<OnFocusChangedListener> onFocusChangedListenerList = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Field initializers run after the LinearLayout constructor returns, so the time traced at the
     * end of init covers color lookup, attribute reading and inflation.
     */
    private long start = SystemClock.elapsedRealtime();
    private View clRoot;

    public IBUTextInput(Context context) {
        this(context, null);
    }

    public IBUTextInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBUTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the parent from saving and restoring this view tree with its own state; the field
        // text is carried through inputText instead.
        setSaveFromParentEnabled(false);
        red = ContextCompat.getColor(context, R.color.deep_red);
        blue = ContextCompat.getColor(context, R.color.color_branding_blue);
        white = ContextCompat.getColor(context, R.color.color_tertiary_gray);
        gray = ContextCompat.getColor(context, R.color.color_tertiary_black);
        disabledLineColor = ContextCompat.getColor(context, R.color.color_CED2D9_70);
        disabledTextColor = ContextCompat.getColor(context, R.color.color_disabled_text);
        // Must precede init, which reads hint, showAsterisk, captionEnable and editable while
        // building the views.
        initAttr(context, attrs);
        init();

        // Puts a value set from outside the watcher into the field and drops focus, so a restored
        // value does not leave the field focused.
        inputText.observeForever(s -> {
            if (isTextInputting || !saveFromParent) {
                return;
            }
            autoCompleteBottom.setText(s);
            autoCompleteBottom.clearFocus();
        });
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Attributes are read by their position in the IBUTextInput styleable; a missing hint,
        // secondHint or helpText stays null, which configCaption and updateHelpTextStatus handle.
        TypedArray a = context.obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.IBUTextInput);
        captionEnable = a.getBoolean(1, true);
        errorEnable = a.getBoolean(3, true);
        hint = a.getString(5);
        secondHint = a.getString(6);
        helpText = a.getString(4);
        String appId = a.getString(0);
        editable = a.getBoolean(2, true);
        showAsterisk = a.getBoolean(7, false);
        a.recycle();
        // With an appId, the three strings just read are passed to Shark under that appId and
        // replaced by what it returns.
        if (!TextUtils.isEmpty(appId)) {
            hint = Shark.getStringWithAppid(appId, hint);
            secondHint = Shark.getStringWithAppid(appId, secondHint);
            helpText = Shark.getStringWithAppid(appId, helpText);
        }
    }

    private void init() {
        // Inflates straight into this LinearLayout, so every lookup below searches this view's own
        // children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_ibu_text_input, this);

        clRoot = root.findViewById(R.id.cl_root);
        AccessibilityUtilsKt.bindAutoTestKey(clRoot, "input view");
        leftContainer = root.findViewById(R.id.ll_left);
        autoUpper = root.findViewById(R.id.auto_complete_upper);
        autoCompleteCaption = findViewById(R.id.auto_complete_caption);
        AccessibilityUtilsKt.bindAutoTestKey(autoCompleteCaption, "input title");
        autoUpper.setClearTextEnabled(false);
        autoCompleteBottom = root.findViewById(R.id.auto_complete_bottom);
        rightContainer = root.findViewById(R.id.ll_right);
        tvError = root.findViewById(R.id.tv_error);
        tvError.setMovementMethod(LinkMovementMethod.getInstance());
        ivError = root.findViewById(R.id.iv_error);
        tvHelpText = findViewById(R.id.tv_help_text);
        AccessibilityUtilsKt.bindAutoTestKey(tvHelpText, "tips");
        line = findViewById(R.id.line_container);
        // The cast requires line_container's parent in the layout to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
        // The line grows by half of the font-scale increase: with factor 1.3 the multiplier is 1 +
        // 0.3 / 2 = 1.15, so a 48 px line becomes 55 px after truncation.
        layoutParams.height = (int) (layoutParams.height * (1f + (FontScaleManager.INSTANCE.getFontState().getFontScaleFactor() - 1f) / 2));
        errorLayout = findViewById(R.id.error_layout);
        AccessibilityUtilsKt.bindAutoTestKey(errorLayout, "error tips");
        clearView = findViewById(R.id.clear_view);
        clearView.setContentDescription(TripKitI18NUtil.getString("key.tripkit.city.selector.clear"));
        // The clear button empties the field, then gives focus back to the field so the user can
        // keep typing.
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCompleteBottom.setText("");
                clearView.clearFocus();
                requestLayout();
                autoCompleteBottom.requestFocus();
            }

        });
        // Reported to accessibility services as a Button so screen readers announce it as one.
        clearView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
        accessibleChangeListener = new FontChangeListener() {
            @Override
            public void onFontFactorChange(@NonNull DynamicTypeFont dynamicTypeFont) {

            }

            @Override
            public void onVoiceOverChange(boolean b) {
                isTalkbackEnable = b;
            }
        };

        // The overlay label starts out showing the hint, with a red " *" when required; the
        // caption gets the same hint.
        if (showAsterisk) {
            setHintWithAsterisk(hint);
        } else {
            autoUpper.setText(hint);
            autoUpper.setHint(hint);
        }
        setAutoCompleteCaptionText(hint);

        // The field copies this view's start, top and bottom padding; its end padding is zeroed,
        // leaving that edge to the right container.
        autoCompleteBottom.setPaddingRelative(getPaddingStart(), getPaddingTop(), 0, getPaddingBottom());
        autoCompleteCaption.setTypeface(IbuFontUtils.getRegularTypeface());
        autoUpper.setTypeface(IbuFontUtils.getRegularTypeface());
        autoCompleteBottom.setTypeface(IbuFontUtils.getRegularTypeface());
        autoUpper.setTypeface(IbuFontUtils.getRegularTypeface());
        autoCompleteCaption.setTypeface(IbuFontUtils.getRegularTypeface());

        // Tapping the overlay label gives it focus; that starts the animation, which then hands
        // focus to the real field.
        autoUpper.addOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    animatoToTop(null);
                    autoCompleteBottom.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
            }
        });

        autoCompleteBottom.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Without a caption no animation runs, so the line color must follow focus here
                // directly.
                if (!captionEnable) {
                    setLineFocus(hasFocus);
                }
                // On focus the clear button appears only when there is text and TalkBack is on;
                // otherwise the field's own clear icon is used.
                if (hasFocus) {
                    if (autoUpper.getVisibility() != View.GONE) {
                        autoUpper.setVisibility(View.GONE);
                    }
                    final boolean hasText = autoCompleteBottom.getText().length() > 0;
                    clearView.setVisibility(hasText && isTalkbackEnable ? View.VISIBLE : View.GONE);
                    autoCompleteBottom.setClearIcon(hasText);
                } else {
                    autoCompleteBottom.setClearIcon(false);
                    clearView.setVisibility(View.GONE);
                }

                // Blurred and empty: the overlay label returns, the caption hides and the float
                // animation plays backwards to its start.
                if (!hasFocus && TextUtils.isEmpty(autoCompleteBottom.getText().toString())) {

                    if (captionEnable) {
                        autoUpper.setEnabled(true);
                        autoUpper.setVisibility(View.VISIBLE);
                    }

                    showCaption(false);

                    if (valueAnimator != null) {
                        // Restarts the animator's range from the current caption offset before
                        // reversing, so the label returns to its resting spot.
                        valueAnimator.setFloatValues(0f, calCaptionOffset()[0]);
                        valueAnimator.setDuration(ANIMATOR_DURATION);
                        valueAnimator.reverse();
                    }

                    autoCompleteBottom.clearFocus();

                    // With a caption and a hint, the hint is kept on the field but alpha 0 hides
                    // it so only the overlay shows. Without a hint the field is hidden with
                    // secondHint. Captionless with a hint, the field shows its own hint.
                    if (captionEnable && !TextUtils.isEmpty(hint)) {
                        autoCompleteBottom.setHint(hint);
                        autoCompleteBottom.setAlpha(0);
                        autoCompleteBottom.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    } else {
                        if (TextUtils.isEmpty(hint)) {
                            autoCompleteBottom.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                            autoCompleteBottom.setAlpha(0);
                            autoCompleteBottom.setHint(secondHint);
                        } else {
                            autoCompleteBottom.setHint(hint);
                            autoCompleteBottom.setAlpha(1.0f);
                        }
                    }
                    setLineFocus(false);
                } else {
                    // Reached when the field has text, or when it just gained focus.
                    if (!hasFocus) {    //editText loses focus
                        autoCompleteBottom.setAlpha(1.0f);
                        setLineFocus(false);
                        //editText got focus
                    } else {
                        autoCompleteBottom.setAlpha(1.0f);
                        showCaption(true);
                        setLineFocus(true);
                        // Opens the soft keyboard on the field right after it gains focus.
                        IBUTextInputViewUtil.showKeyBoard(autoCompleteBottom);
                    }

                }
                // Listeners are called in the order they were added, after this view has updated
                // its own state.
                if (ListUtil.hasItems(onFocusChangedListenerList)) {
                    for (OnFocusChangedListener it : onFocusChangedListenerList) {
                        it.onFocusChanged(v, hasFocus);
                    }
                }
            }
        });

        configCaption();
        configEditable();
        updateHelpTextStatus(helpText, false);
        // Suggestions are off until setAutoCompeleteEnable(true) is called.
        autoCompleteBottom.setAutoCompeleteEnable(false);

        // Ignores clicks on an empty adapter and on items that are not DropDownItem; otherwise the
        // item's label is passed to onItemSelectedListener.
        autoCompleteBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (autoCompleteBottom.getAdapter() == null || autoCompleteBottom.getAdapter().getCount() <= 0) {
                    return;
                }

                Object item = autoCompleteBottom.getAdapter().getItem(position);

                if (!(item instanceof DropDownItem)) {
                    return;
                }

                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(((DropDownItem) item).getLabel());
                }
            }
        });

        // Every real edit clears the error, hides the overlay label and notifies
        // textChangedListener before inputText is updated.
        autoCompleteBottom.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void onRealTextChange(CharSequence s, int start, int before, int count) {
                clearErrorText();
                if (autoUpper.getVisibility() != View.GONE) {
                    autoUpper.setVisibility(View.GONE);
                }
                if (textChangedListener != null) {
                    textChangedListener.onRealTextChange(s, start, before, count);
                }
                isTextInputting = true;
                inputText.setValue(s);
                isTextInputting = false;
            }
        });
        if (isTalkbackEnable) {
            // Keeps the clear button in step with typing: it is shown only while the text is
            // non-empty and the field is focused.
            autoCompleteBottom.setOnDropDownTextChangeListener(new DropDownEditTextClearView.DropDownTextChangeListener() {
                @Override
                public void onDropDownTextChange(String s) {
                    clearView.setVisibility(!s.isEmpty() && autoCompleteBottom.isFocused() ? View.VISIBLE : View.GONE);
                }
            });
        }
        // Reports the construction time in milliseconds under the textfield type.
        long cost = SystemClock.elapsedRealtime();
        Map<String, Object> data1 =  new HashMap<>();
        data1.put("cost", cost - start);
        data1.put("type", "textfield");

        UbtUtil.trace("ibu.component.time.cost", data1);
    }

    /**
     * With a null callback the move is animated and then focuses the field; with a callback the
     * duration is 0, so the label jumps and the callback replaces the focus request.
     */
    private void animatoToTop(final Callback animateFinishCallback) {
        // Disabled while it moves so a second tap cannot restart the animation.
        autoUpper.setEnabled(false);

        if (autoUpper.getVisibility() != View.VISIBLE) {
            autoUpper.setVisibility(View.VISIBLE);
        }

        final int[] offset = calCaptionOffset();
        final float textSize = autoUpper.getTextSize();
        // The range only sets the animator's timing; the update listener uses the animated
        // fraction, so both axes follow the same 0 to 1 progress.
        valueAnimator = ValueAnimator.ofFloat(0f, offset[0]);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                autoUpper.setTranslationX(offset[0] * fraction);
                autoUpper.setTranslationY(offset[1] * fraction);
                // At fraction 1 the text has shrunk by 18.75 %: a 16 px label ends at 16 - 3 = 13
                // px.
                autoUpper.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - (fraction * textSize * 0.1875f));
            }
        });

        long duration = animateFinishCallback == null ? ANIMATOR_DURATION : 0;
        valueAnimator.setDuration(duration);
        valueAnimator.start();

        // The Handler binds to the calling thread's looper. It runs after the same duration as the
        // animation and swaps the overlay label for the real field and caption.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field now shows secondHint, since the hint has moved into the caption.
                autoCompleteBottom.setHint(secondHint);
                autoCompleteBottom.setAlpha(1.0f);

                if (animateFinishCallback != null) {
                    animateFinishCallback.callback();
                } else {
                    autoCompleteBottom.requestFocus();
                    setLineFocus(true);
                }

                autoUpper.setVisibility(View.GONE);
                showCaption(true);
            }
        }, duration);
    }

    @Size(2)
    private int[] calCaptionOffset() {
        int[] offset = new int[2];

        int[] fromLocation = new int[2];
        autoCompleteCaption.getLocationOnScreen(fromLocation);

        int[] toLocation = new int[2];
        autoUpper.getLocationOnScreen(toLocation);

        offset[0] = fromLocation[0] - toLocation[0];
        offset[1] = fromLocation[1] - toLocation[1];

        return offset;
    }

    /**
     * Acts only when the caption is disabled or the hint is null. Enabling the caption with a
     * non-null hint changes nothing here.
     */
    private void configCaption() {
        if (!captionEnable) {
            // Without a caption the root loses its vertical padding, and the hint moves from the
            // overlay label onto the field.
            clRoot.setPaddingRelative(clRoot.getPaddingStart(), 0, clRoot.getPaddingEnd(), 0);
            autoUpper.setVisibility(View.GONE);
            autoCompleteBottom.setHint(hint);
        } else if (hint == null) {
            // With a null hint the overlay label is blank, and the field shows secondHint instead.
            autoUpper.setText(null);
            autoUpper.setHint(null);
            autoCompleteBottom.setHint(secondHint);
        }
    }

    /**
     * Applies enabled or disabled colors, text and line background, then opens or closes the line
     * gap depending on whether the field has text.
     */
    private void configEditable() {
        if (editable) {
            autoUpper.setEnabled(true);
            autoCompleteBottom.setEnabled(true);

            if (showAsterisk) {
                setHintWithAsterisk(hint);
                setAutoCompleteCaptionTextColor(false);
            } else {
                autoUpper.setText(hint);
                autoUpper.setHint(hint);
            }

            autoUpper.setTextColor(gray);
            line.setBackground(null);
            line.setColor(white);
            autoCompleteBottom.setTextColor(getResources().getColor(R.color.color_black));

            if (autoCompleteBottom.getText().length() > 0) {
                // Posted because the caption width used for the line gap is only known after
                // layout. -1 is passed whenever there is no caption to leave room for.
                post(() -> {

                    int offsetX = !TextUtils.isEmpty(autoCompleteCaption.getText()) ? autoCompleteCaption.getWidth() : -1;
                    line.setStartX(offsetX);
                    autoCompleteCaption.setVisibility(View.VISIBLE);
                });
            } else {
                line.setStartX(-1);
                autoCompleteCaption.setVisibility(View.INVISIBLE);
            }

        } else {
            // Disabling drops focus from both inputs first so no keyboard or focus color is left
            // behind. The asterisk is appended as plain text, without the red span.
            fromSetText = false;
            autoUpper.clearFocus();
            autoCompleteBottom.clearFocus();
            autoUpper.setEnabled(false);
            autoCompleteBottom.setEnabled(false);
            if (showAsterisk && hint != null) {
                setAutoCompleteCaptionText(hint + " *");
            } else {
                setAutoCompleteCaptionText(hint);
            }
            line.setColor(disabledLineColor);
            // The disabled look swaps in a drawable background; the enabled branch removes any
            // background with setBackground(null).
            line.setBackgroundResource(R.drawable.bg_text_input_not_editable);
            autoUpper.setTextColor(disabledTextColor);
            autoCompleteCaption.setTextColor(disabledTextColor);
            autoCompleteBottom.setTextColor(disabledTextColor);
            if (autoCompleteBottom.getText().length() > 0) {
                post(() -> {

                    int offsetX = !TextUtils.isEmpty(autoCompleteCaption.getText()) ? autoCompleteCaption.getWidth() : -1;
                    line.setStartX(offsetX);
                    autoCompleteCaption.setVisibility(View.VISIBLE);
                });
            } else {
                autoUpper.setText(showAsterisk && hint != null ? hint + " *" : hint);
                autoUpper.setHint(hint);
                line.setStartX(-1);
                autoCompleteCaption.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        configEditable();
    }

    public void setCaptionEnable(boolean captionEnable) {
        this.captionEnable = captionEnable;
        configCaption();
    }

    public void setErrorEnable(boolean enable) {
        this.errorEnable = enable;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
        updateHelpTextStatus(helpText, false);
    }

    /**
     * show error message in input field
     *
     * @param errorText error message
     */
    public void showErrorText(@Nullable CharSequence errorText) {
        // Empty text is ignored; it does not clear an existing error, which clearErrorText does.
        if (TextUtils.isEmpty(errorText)) {
            return;
        }
        // When errors are disabled, nothing changes and showError stays false.
        if (errorEnable) {
            showError = true;
            errorLayout.setVisibility(VISIBLE);
            tvError.setVisibility(VISIBLE);
            ivError.setVisibility(VISIBLE);
            tvError.setText(errorText);

            line.setColor(red);
            // Rewrites an asterisk caption as plain text so the whole caption, asterisk included,
            // turns red.
            if (autoCompleteCaption.getText().length() > 0 && showAsterisk) {
                autoCompleteCaption.setText(hint + " *");
            }
            autoCompleteCaption.setTextColor(red);
            updateHelpTextStatus(helpText, true);
        }
    }

    /**
     * clear error information
     */
    public void clearErrorText() {
        // Colors are reset to the focus state even when errors are disabled. The text watcher
        // calls this on every real edit.
        showError = false;
        line.setColor(autoCompleteBottom.hasFocus() ? blue : white);
        autoCompleteCaption.setTextColor(autoCompleteBottom.hasFocus() ? blue : gray);

        if (errorEnable) {
            tvError.setVisibility(GONE);
            ivError.setVisibility(GONE);
            errorLayout.setVisibility(GONE);
            tvError.setText("");

            updateHelpTextStatus(helpText, false);
        }
    }

    /**
     * add view on LEFT
     *
     * @param view view to add
     */
    public void addLeftView(View view) {
        leftContainer.addView(view);
    }

    /**
     * add view on RIGHT
     *
     * @param view view to add
     */
    public void addRightView(View view) {
        rightContainer.addView(view);
    }

    public void setOnItemSelected(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    public void setAutoCompeleteEnable(boolean enable) {
        if (autoCompleteBottom != null) {
            autoCompleteBottom.setAutoCompeleteEnable(enable);
        }
    }

    public void setAutoCompleteCaptionText(String text) {
        // An empty text only hides the caption; its previous text is kept.
        if (!TextUtils.isEmpty(text)) {
            autoCompleteCaption.setText(text);
        } else {
            autoCompleteCaption.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unfocused, a caption ending in "*" is split in two: "Name *" has the asterisk at 5, so 0..4
     * "Name" is gray and 4..6 " *" is red. Any other caption, or a lone "*", is plain gray.
     */
    private void setAutoCompleteCaptionTextColor(boolean isFocus) {
        if (isFocus) {
            autoCompleteCaption.setTextColor(blue);
        } else {
            CharSequence captionText = autoCompleteCaption.getText();
            if (TextUtils.isEmpty(captionText) || !captionText.toString().endsWith("*")) {
                autoCompleteCaption.setTextColor(gray);
                return;
            }

            String text = captionText.toString();
            int asteriskIndex = text.lastIndexOf('*');
            if (asteriskIndex < 1 || asteriskIndex != text.length() - 1) {
                autoCompleteCaption.setTextColor(gray);
                return;
            }
            int secondIndex = asteriskIndex - 1;
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(gray), 0, secondIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.deep_red)), secondIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            autoCompleteCaption.setText(spannable);
        }

    }

    /**
     * "Email" becomes "Email *" with the span from 5 to 7 in red, set as both text and hint of the
     * overlay label. An empty hint is set unchanged.
     */
    private void setHintWithAsterisk(String hint) {
        if (TextUtils.isEmpty(hint)) {
            autoUpper.setText(hint);
            autoUpper.setHint(hint);
            return;
        }
        String str = hint + " *";
        SpannableString spannable = new SpannableString(str);
        int start = hint.length();
        int end = str.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.deep_red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        autoUpper.setText(spannable);
        autoUpper.setHint(spannable);
    }

    /**
     * Error wins over focus. Otherwise blue marks focus, and an asterisk caption keeps its red
     * star when unfocused.
     */
    private void setLineFocus(boolean focus) {
        if (showError) {
            line.setColor(red);
            autoCompleteCaption.setTextColor(red);
        } else {
            line.setColor(focus ? blue : white);
            if (showAsterisk) {
                setAutoCompleteCaptionTextColor(focus);
            } else {
                autoCompleteCaption.setTextColor(focus ? blue : gray);
            }
        }
    }

    /**
     * Does nothing when the caption is disabled. Showing copies the overlay label's text and hint
     * into the caption; hiding removes the line gap at once.
     */
    private void showCaption(boolean show) {
        if (!captionEnable) {
            return;
        }
        if (show) {
            setAutoCompleteCaptionText(autoUpper.getText().toString());
            autoCompleteCaption.setHint(autoUpper.getHint());
            // After setText, the caption holds the plain copy of the label text, so the asterisk
            // span is rebuilt once here.
            if (showAsterisk && fromSetText) {
                fromSetText = false;
                setAutoCompleteCaptionTextColor(false);
            }
            autoCompleteCaption.setEnabled(false);

            // Posted so the caption width is measured before the line gap is set to it.
            post(() -> {

                int offsetX = !TextUtils.isEmpty(autoCompleteCaption.getText()) ? autoCompleteCaption.getWidth() : -1;
                line.setStartX(offsetX);
                autoCompleteCaption.setVisibility(View.VISIBLE);
            });
        } else {
            line.setStartX(-1);
            autoCompleteCaption.setVisibility(View.INVISIBLE);
        }
    }

    public void addFocusChangedListener(OnFocusChangedListener listener) {
        // Duplicates are skipped by equals. Listeners cannot be removed, and each one is called on
        // every focus change of the field.
        if (!onFocusChangedListenerList.contains(listener)) {
            onFocusChangedListenerList.add(listener);
        }
    }

    public interface OnFocusChangedListener {
        /**
         * 焦点变化回调
         */
        void onFocusChanged(View view, boolean hasFocus);
    }

    /**
     * 获取输入框控件
     *
     * @return 输入框
     */
    public EditText getEditText() {
        // Returns the inner field itself, so text set on it directly still goes through the text
        // watcher and inputText.
        return autoCompleteBottom;
    }

    /**
     * Help text is hidden while an error shows, or when it is empty; otherwise it is shown with
     * the given text.
     */
    private void updateHelpTextStatus(String helpText, boolean hideWithErrorText) {
        if (hideWithErrorText) {    //should hide help text when error is showing
            tvHelpText.setVisibility(GONE);
        } else if (TextUtils.isEmpty(helpText)) {
            tvHelpText.setVisibility(GONE);
        } else {
            tvHelpText.setText(helpText);
            tvHelpText.setVisibility(!TextUtils.isEmpty(helpText) ? VISIBLE : GONE);
        }
    }

    public boolean isShowingError() {
        return showError;
    }

    public boolean getEditable() {
        return editable;
    }

    @Nullable
    public CharSequence getErrorText() {
        return tvError.getText();
    }

    /**
     * Runs the animated move with a null callback, so the field takes focus when the move ends.
     */
    public void moveToTop() {
        animatoToTop(null);
    }

    public void setText(CharSequence charSequence) {
        // Empty text is ignored, so setText cannot clear the field; clear it through getEditText.
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        // If the overlay label still covers the field, it is swapped out here without animation.
        // fromSetText is set before the posted showCaption runs and reads it.
        if (autoUpper.getVisibility() == View.VISIBLE) {
            autoUpper.setVisibility(View.GONE);
            autoCompleteBottom.setText(charSequence);
            autoCompleteBottom.setHint(secondHint);
            autoCompleteBottom.setAlpha(1);
            post(() -> showCaption(true));
            fromSetText = true;
        } else {
            autoCompleteBottom.setText(charSequence);
            autoCompleteBottom.setAlpha(1);
        }
    }

    /**
     * The field always ends up with the new hint. While it is empty, alpha 0 hides it so the
     * overlay label shows the hint instead.
     */
    public void setHint(String hint) {
        this.hint = hint;
        if (showAsterisk) {
            setHintWithAsterisk(hint);
        } else {
            autoUpper.setText(hint);
            autoUpper.setHint(hint);
        }
        if (!autoCompleteBottom.getText().toString().isEmpty()) {
            autoCompleteBottom.setAlpha(1f);
        } else {
            autoCompleteBottom.setHint(hint);
            autoCompleteBottom.setAlpha(0);
        }
        autoCompleteBottom.setHint(hint);
        setAutoCompleteCaptionText(hint);
    }

    /**
     * Only stored; it shows the next time the field's hint is set to secondHint, such as at the
     * end of the animation or in setText.
     */
    public void setSecondHint(String hint) {
        secondHint = hint;
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Turning the asterisk off does not redraw the plain hint; call setHint to refresh it.
     */
    public void setAsterisk(boolean asterisk) {
        showAsterisk = asterisk;
        if (showAsterisk) {
            setHintWithAsterisk(hint);
        }
    }

    public void setSaveFromParent(boolean enable) {
        this.saveFromParent = enable;
    }

    @Override
    public void onAttachedToWindow() {
        TripKitTraceUtil.traceWithFixedPageID(getContext(), "tripkit_usage_ibutextinput");
        // Paired with the removal in onDetachedFromWindow, so the TalkBack state is tracked only
        // while attached.
        FontScaleManager.INSTANCE.addListener(accessibleChangeListener);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FontScaleManager.INSTANCE.removeListener(accessibleChangeListener);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The caption may be at most the parent's width minus 2 × 8 dp. The parent must be a
        // ViewGroup, and the width is set only when it changes, avoiding a relayout on every pass.
        final int maxWidth = (int) (((ViewGroup) getParent()).getWidth() - 2 * getResources().getDimension(R.dimen.ct_dp_8));
        if (autoCompleteCaption.getMaxWidth() != maxWidth) {
            autoCompleteCaption.setMaxWidth(maxWidth);
        }
    }

    /**
     * Public listener type for setTextChangedListener; it receives the same onRealTextChange calls
     * as the internal watcher.
     */
    public abstract static class TextChangedListener extends TextWatcherWrapper {
    }

    /**
     * Passed to animatoToTop to replace its focus request; moveToTop and the overlay focus
     * listener both pass null.
     */
    public interface Callback {
        void callback();
    }
}
