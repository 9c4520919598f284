/*
 * Builds a text input row: a RelativeLayout holding an inner keyboard edit field on the left and
 * an SVG clear icon pinned to its right edge. The constructor reads up to six optional XML
 * attributes, then creates both children from them. Text changes, focus changes and clicks on the
 * field pass through three internal listeners, which toggle the clear icon and then forward the
 * event to listeners the caller supplied. While typing, the icon follows the text only on displays
 * at least 720px wide; gaining focus and setEditorText show it on any width when the field holds
 * text. The remaining methods restyle the field or the icon, or hand keyboard control to the inner
 * field.
 */
package ctrip.android.pay.base.view.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardEditText;
import ctrip.android.pay.base.util.SvgTouchHelper;
import ctrip.android.pay.base.util.StringUtils;
import ctrip.android.pay.base.util.ViewUtil2;
import ctrip.android.pay.base.view.svg.SVGImageView;

public class PayEditText extends RelativeLayout {
    /**
     * Id given to the clear icon so that the field's LEFT_OF rule in the constructor can anchor to
     * it.
     */
    protected static final int ID_CLEAR_BUTTON = R.ViewIds.pay_edit_text_clear_button_id;
    /**
     * Most methods first pass their arguments and a fixed number to PatchProxy.proxy; when the
     * result reports isSupported they return at once, using the proxied result in the methods that
     * return a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Display width in pixels that isSupportClearBtn compares against.
     */
    public static final int MINI_RESOLUTION_OF_CLEAR_BTN = 720;
    /**
     * These hold resource ids, not color or style values; the constructor resolves the hint color
     * through getResources().getColor.
     */
    private static final int defaultHintColor;
    private static final int defaultTextAppearance;
    private String actionCode;
    private View.OnClickListener clearClickListener;
    /**
     * Called after the internal focus handling has already updated the selected state and the
     * icon.
     */
    public View.OnFocusChangeListener onFocusListen;
    /**
     * Receives every text callback that textWatcher gets, except afterTextChanged calls that
     * textWatcher drops as repeats.
     */
    private TextWatcher editorWatchListener;
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Reached only through clearClickListener when the inner field is clicked, never from clicks
     * on the layout itself.
     */
    private View.OnClickListener externalClickListener;
    private SVGImageView clearButton;
    private CtripKeyboardEditText editText;
    private String hintText;
    private int backgroundRes;
    private int inputType;
    private int hintColorRes;
    /**
     * Becomes the LengthFilter cap in the constructor; 300 is used when no attribute sets it.
     */
    private int maxLength;
    private int textAppearanceRes;
    private TextWatcher textWatcher;

    /**
     * Instances created in code have no attributes, so readStyledAttributes takes its default
     * branch.
     */
    public PayEditText(Context paramContext) {
        this(paramContext, (AttributeSet) null);
    }

    /**
     * The listeners are created before the children, because the children are wired to them
     * further down.
     */
    public PayEditText(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        hintText = "";
        hintColorRes = defaultHintColor;
        textAppearanceRes = defaultTextAppearance;
        backgroundRes = 0;
        inputType = 1;
        editorWatchListener = null;
        maxLength = 300;
        actionCode = "";
        onFocusListen = null;
        // Shared by the clear icon and the inner field; the type of the clicked view decides which
        // branch runs.
        clearClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View paramView) {
                if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 45757,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // A click on the field is passed to the caller's listener, if there is one, and
                // otherwise does nothing.
                if (paramView instanceof android.widget.EditText) {
                    if (externalClickListener != null)
                        externalClickListener.onClick(paramView);

                } else if (paramView instanceof ImageView) {
                    // The explicit hide below is needed because textWatcher updates the icon only
                    // when isSupportClearBtn() holds. Without it, narrow screens would keep the icon
                    // after clearing.
                    editText.setText(null);
                    showClearButton(false);
                }
            }
        };
        // Runs on the inner field's focus changes.
        focusChangeListener = new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View paramView, boolean paramBoolean) {
                boolean bool = true;
                if (PatchProxy.proxy(new Object[]{paramView, Byte.valueOf(paramBoolean ? (byte)1 : (byte)0)}, this,
                        changeQuickRedirect, false, 45758, new Class[]{View.class, boolean.class})
                        .isSupported) {
                    return;
                }
                if (paramBoolean) {
                    StringUtils.isEmpty(actionCode);
                }
                // Mirrors the focus onto the container's selected state, so a selector background
                // on this layout can react to focus.
                setSelected(paramBoolean);
                PayEditText localPayEditText = PayEditText.this;
                // The icon shows only when the field is gaining focus and holds text, and this
                // path does not check the screen width. Losing focus always hides it.
                if (paramBoolean && !StringUtils.isEmpty(editText.getText().toString()))
                    bool = true;
                else
                    bool = false;
                localPayEditText.showClearButton(bool);
                // Forwarded last, after the icon and the selected state are already updated.
                if (onFocusListen != null)
                    onFocusListen.onFocusChange(paramView, paramBoolean);
            }
        };
        // Keeps the clear icon in step with the text and relays each callback to
        // editorWatchListener.
        textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Last text seen by afterTextChanged, so that content which has not changed is
            // skipped.
            private String lastText = "";

            public void afterTextChanged(Editable paramEditable) {
                if (PatchProxy.proxy(new Object[]{paramEditable}, this, changeQuickRedirect, false,
                        45761, new Class[] {Editable.class}).isSupported) {
                    return;
                }
                // If the field already reads "12" and setText("12") runs again, afterTextChanged
                // returns here, so neither the icon nor editorWatchListener sees it.
                // beforeTextChanged and onTextChanged still forward that event.
                if (this.lastText.equals(paramEditable.toString()))
                    return;
                this.lastText = paramEditable.toString();
                // On a 1080px-wide screen, typing "5" shows the icon and deleting it hides it. On
                // a 480px screen this branch is skipped.
                if (PayEditText.this.isSupportClearBtn())
                    PayEditText.this.showClearButton(paramEditable.length() > 0);
                if (editorWatchListener != null)
                    editorWatchListener.afterTextChanged(paramEditable);
            }

            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2,
                    int paramInt3) {
                if (PatchProxy.proxy(
                        new Object[] {paramCharSequence, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2),
                                Integer.valueOf(paramInt3)},
                        this, changeQuickRedirect, false, 45760,
                        new Class[] {CharSequence.class, int.class, int.class, int.class}).isSupported) {
                    return;
                }
                if (editorWatchListener != null)
                    editorWatchListener.beforeTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
            }

            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
                if (PatchProxy.proxy(
                        new Object[] {paramCharSequence, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2),
                                Integer.valueOf(paramInt3)},
                        this, changeQuickRedirect, false, 45759,
                        new Class[] {CharSequence.class, int.class, int.class, int.class}).isSupported) {
                    return;
                }
                if (editorWatchListener != null)
                    editorWatchListener.onTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
            }
        };
        // Must run before the children are built, because the field setup below reads the values
        // it fills in.
        readStyledAttributes(paramContext, paramAttributeSet);
        // A value of 0 means no background attribute was given, and the layout keeps whatever
        // background it already has.
        if (backgroundRes > 0)
            setBackgroundResource(backgroundRes);
        clearButton = new SVGImageView(paramContext);
        clearButton.setId(ID_CLEAR_BUTTON);
        clearButton.setSvgPaintColor(getResources().getColor(R.color.pay_color_cccccc));
        clearButton.setSvgSrc(R.raw.pay_draw_delete_icon, paramContext);
        // Starts hidden; the text watcher, focus changes or setEditorText reveal it later.
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(clearClickListener);
        SvgTouchHelper.bindTouchFeedback(getContext(), clearButton, R.color.ui_clear_grey_pressed,
                R.raw.pay_draw_delete_icon, R.color.pay_color_cccccc, R.raw.pay_draw_delete_icon);
        // 22dp square icon. The 2 margins are raw pixels, not dp.
        LayoutParams localLayoutParams1 = new LayoutParams(ViewUtil2.INSTANCE.intDpToPx(Integer.valueOf(22)),
                ViewUtil2.INSTANCE.intDpToPx(Integer.valueOf(22)));
        localLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        localLayoutParams1.leftMargin = 2;
        localLayoutParams1.rightMargin = 2;
        addView(clearButton, localLayoutParams1);
        // The field is a PayNumberKeyboardEditText, held through its CtripKeyboardEditText type so
        // that the keyboard methods below can reach it.
        editText = new PayNumberKeyboardEditText(paramContext);
        editText.setBackgroundResource(0);
        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Applied before the hint and input type, so those settings are not overwritten by the
        // text appearance.
        editText.setTextAppearance(getContext(), textAppearanceRes);
        editText.setHint(hintText);
        editText.setInputType(inputType);
        editText.setPadding(ViewUtil2.INSTANCE.intDpToPx(2), 0, ViewUtil2.INSTANCE.intDpToPx(2), 0);
        // Resolves the hint color resource into a color value here, because setEditorHintColor
        // expects a color value.
        setEditorHintColor(getResources().getColor(hintColorRes));
        // Caps the input at maxLength characters, 300 by default; setInputMaxLength and
        // setEditorFilters replace this array later.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        // The LEFT_OF rule on the clear icon makes the field end where the icon begins.
        LayoutParams localLayoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams2.addRule(RelativeLayout.LEFT_OF, ID_CLEAR_BUTTON);
        localLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(editText, localLayoutParams2);
        // The watcher is always attached so editorWatchListener receives callbacks. Below 720px
        // width it leaves the icon alone.
        editText.addTextChangedListener(textWatcher);
        if (!isSupportClearBtn())
            showClearButton(false);
        editText.setOnFocusChangeListener(focusChangeListener);
        // Clicks on the field go to clearClickListener, which passes them on to
        // externalClickListener.
        editText.setOnClickListener(clearClickListener);
    }

    static {
        defaultTextAppearance = R.style.pay_text_16_555555;
        defaultHintColor = R.color.pay_color_cccccc;
    }

    /**
     * Fills textAppearanceRes, backgroundRes, hintText, inputType, hintColorRes and maxLength from
     * XML before the children exist.
     */
    private void readStyledAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 45725, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        if (attrs != null) {
            // Each value is read back by its index in this array: 0 appearance, 1 background, 2
            // hint color, 3 hint text, 4 input type, 5 max length.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.edit_appearance,
                    R.attr.edit_background,
                    R.attr.edit_hint_color,
                    R.attr.edit_hint_value,
                    R.attr.edit_inputType,
                    R.attr.edit_maxLength
            });
            textAppearanceRes = ta.getResourceId(0, defaultTextAppearance);
            backgroundRes = ta.getResourceId(1, 0);
            // getString returns null when the hint attribute is absent, which leaves the field
            // with no hint.
            hintText = ta.getString(3);
            // This is the same default as without attributes.
            inputType = ta.getInt(4, InputType.TYPE_CLASS_TEXT);
            // If edit_hint_color is missing, the hint falls back to defaultHintColor.
            hintColorRes = ta.getResourceId(2, defaultHintColor);
            maxLength = ta.getInt(5, 300);
            ta.recycle();
        } else {
            // Without attributes, hintColorRes and backgroundRes keep the values the constructor
            // gave them, so the hint uses the default color and no background is set.
            textAppearanceRes = defaultTextAppearance;
            hintText = null;

            inputType = 1;
            maxLength = 300;
        }
    }


    /**
     * Returns the field's current content as a String; an empty field gives "".
     */
    public String getEditorText() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45726, new Class[0]);
        if (localPatchProxyResult.isSupported)
            return (String) localPatchProxyResult.result;
        return this.editText.getText().toString();
    }

    public int getKeyboardHeight() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45751, new Class[0]);
        if (localPatchProxyResult.isSupported)
            return ((Integer) localPatchProxyResult.result).intValue();
        return this.editText.getKeyboardHeight();
    }

    public EditText getmEditText() {
        return this.editText;
    }

    public TextWatcher getmTextWatch() {
        return this.textWatcher;
    }

    public void hideCtripKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45747, new Class[0]).isSupported)
            return;
        this.editText.hideCtripKeyboard();
    }

    /**
     * A 1080px-wide display returns true, and a 480px one returns false.
     */
    public boolean isSupportClearBtn() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45752, new Class[0]);
        if (localPatchProxyResult.isSupported)
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        return getContext().getResources().getDisplayMetrics().widthPixels >= MINI_RESOLUTION_OF_CLEAR_BTN;
    }

    /**
     * Only detaches watchers that were registered on the inner field itself. The listener given to
     * setEditorWatchListener is never registered there, so clearing it means passing null to that
     * setter.
     */
    public void removeEditorWatchListener(TextWatcher listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 45735, new Class[]{TextWatcher.class}).isSupported)
            return;
        if (listener != null)
            this.editText.removeTextChangedListener(listener);
    }

    /**
     * Takes a resource id, unlike View.setBackground, which takes a Drawable.
     */
    public void setBackground(int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 45727, new Class[]{Integer.TYPE}).isSupported)
            return;
        setBackgroundResource(resId);
    }

    /**
     * Recolors the icon with level as its paint color, then places it in a square of viewHeight
     * pixels. timeAlign 80 puts the image at the bottom right, 81 puts it at the bottom center,
     * and any other value keeps the icon's current padding.
     */
    public void setClearIconStyle(int viewHeight, int imageSize, int level, int timeAlign) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(viewHeight), Integer.valueOf(imageSize), Integer.valueOf(level), Integer.valueOf(timeAlign)}, this, changeQuickRedirect, false, 45753, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported)
            return;
        clearButton.setSvgPaintColor(level);
        clearButton.setSvgSrc(R.raw.pay_draw_delete_icon, getContext());
        // An image larger than its square keeps the recolor but leaves the old layout and padding
        // in place.
        if (imageSize > viewHeight)
            return;
        LayoutParams localLayoutParams = new LayoutParams(viewHeight, viewHeight);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (timeAlign == 80) {
            // These new params drop the constructor's CENTER_VERTICAL.
            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (timeAlign == 81){
            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        clearButton.setLayoutParams(localLayoutParams);
        // With viewHeight 60, imageSize 40 and 2dp = 6px, the padding is left 20, top 14, right 0,
        // bottom 6, which leaves a 40x40 image in the bottom-right corner.
        if (timeAlign == 80) {
            int i = ViewUtil2.INSTANCE.intDpToPx(Integer.valueOf(2));
            clearButton.setPadding(viewHeight - imageSize, viewHeight - imageSize - i, 0, i);
        } else if (timeAlign == 81) {
            int i = ViewUtil2.INSTANCE.intDpToPx(Integer.valueOf(2));
            // With the same numbers, the padding is 10 on each side horizontally, top 14 and
            // bottom 6, so the image sits at the bottom center.
            clearButton.setPadding((viewHeight / 2) - (imageSize / 2), viewHeight - imageSize - i, (viewHeight / 2) - (imageSize / 2), i);
        }
    }

    /**
     * Recolors the icon and centers it in a square of viewHeight pixels. Unlike setClearIconStyle,
     * it applies the layout even when the image is larger than the square.
     */
    public void setClearIconStyleVersionB(int viewHeight, int imageSize, int paintColor, boolean withRightMargin, int rightMargin) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(viewHeight), Integer.valueOf(imageSize), Integer.valueOf(paintColor), Byte.valueOf(withRightMargin ? (byte)1 : (byte)0), Integer.valueOf(rightMargin)}, this, changeQuickRedirect, false, 45754, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}).isSupported)
            return;
        clearButton.setSvgPaintColor(paintColor);
        clearButton.setSvgSrc(R.raw.pay_draw_delete_icon, getContext());
        LayoutParams localLayoutParams = new LayoutParams(viewHeight, viewHeight);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // rightMargin is ignored unless withRightMargin is true; the constructor's 2px margins are
        // dropped in either case, because new params replace them.
        if (withRightMargin == true) {
            localLayoutParams.rightMargin = rightMargin;
        }
        clearButton.setLayoutParams(localLayoutParams);

        // viewHeight 60 and imageSize 40 give 10 on every side. Because of integer division, 61
        // and 40 also give 10, which leaves 41px for the image.
        if (imageSize <= viewHeight) {
            int j = (viewHeight - imageSize) / 2;
            clearButton.setPadding(j, j, j, j);
        }
    }

    public void setCtripKeyboard(boolean paramBoolean) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(paramBoolean ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 45744, new Class[]{Boolean.TYPE}).isSupported)
            return;
        this.editText.setCtripKeyboard(paramBoolean);
    }

    public void setCtripKeyboard(boolean paramBoolean, int paramInt, View paramView) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(paramBoolean ? (byte)1 : (byte)0), Integer.valueOf(paramInt), paramView}, this, changeQuickRedirect, false, 45746, new Class[]{Boolean.TYPE, Integer.TYPE, View.class}).isSupported)
            return;
        this.editText.setCtripKeyboard(paramBoolean, paramInt, paramView);
    }

    public void setCtripKeyboard(boolean paramBoolean, View paramView) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(paramBoolean ? (byte)1 : (byte)0), paramView}, this, changeQuickRedirect, false, 45745, new Class[]{Boolean.TYPE, View.class}).isSupported)
            return;
        this.editText.setCtripKeyboard(paramBoolean, paramView);
    }

    public void setCtripKeyboardStatusListener(KeyboardStateListener paramCtripKeyboardStateListener) {
        if (PatchProxy.proxy(new Object[]{paramCtripKeyboardStateListener}, this, changeQuickRedirect, false, 45750, new Class[]{KeyboardStateListener.class}).isSupported)
            return;
        this.editText.setCtripKeyboardStatusListener(paramCtripKeyboardStateListener);
    }

    /**
     * Wraps the whole hint string in one TextAppearanceSpan built from the style resource
     * paramInt, then sets it through the CharSequence overload.
     */
    public void setEditTextHintStyle(String paramString, int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramString, Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45756, new Class[]{String.class, Integer.TYPE}).isSupported)
            return;
        SpannableString localSpannableString = new SpannableString(paramString);
        TextAppearanceSpan localTextAppearanceSpan = new TextAppearanceSpan(getContext(), paramInt);
        // The span styles only the hint, not typed text.
        localSpannableString.setSpan(localTextAppearanceSpan, 0, paramString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setEditorHint(localSpannableString);
    }

    /**
     * Makes the field fill the row's height and rest on its bottom edge; LEFT_OF and
     * CENTER_VERTICAL stay, because addRule only adds to the existing rules.
     */
    public void setEditTextMatch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45755, new Class[0]).isSupported)
            return;
        if (this.editText != null) {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.editText.getLayoutParams();
            // Bottom gravity replaces the constructor's CENTER_VERTICAL|LEFT.
            localLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.editText.setLayoutParams(localLayoutParams);
            this.editText.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Takes a style resource id; hint text given as a span through setEditTextHintStyle keeps its
     * own styling.
     */
    public void setEditTextStyle(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45739, new Class[]{Integer.TYPE}).isSupported)
            return;
        if (this.editText == null)
            return;
        this.editText.setTextAppearance(getContext(), paramInt);
    }

    /**
     * Takes a color value, not a resource id.
     */
    public void setEditorColor(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45740, new Class[]{Integer.TYPE}).isSupported)
            return;
        if (this.editText != null)
            this.editText.setTextColor(paramInt);
    }

    /**
     * Replaces the whole filter array, including the length filter set in the constructor or by
     * setInputMaxLength; null leaves the current filters.
     */
    public void setEditorFilters(InputFilter[] paramArrayOfInputFilter) {
        if (PatchProxy.proxy(new Object[]{paramArrayOfInputFilter}, this, changeQuickRedirect, false, 45738, new Class[]{InputFilter[].class}).isSupported)
            return;
        if (paramArrayOfInputFilter != null)
            this.editText.setFilters(paramArrayOfInputFilter);
    }

    /**
     * Takes a string resource id; the CharSequence and String overloads set the text directly.
     */
    public void setEditorHint(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45730, new Class[]{Integer.TYPE}).isSupported)
            return;
        this.editText.setHint(paramInt);
    }

    public void setEditorHint(CharSequence paramCharSequence) {
        if (PatchProxy.proxy(new Object[]{paramCharSequence}, this, changeQuickRedirect, false, 45729, new Class[]{CharSequence.class}).isSupported)
            return;
        this.editText.setHint(paramCharSequence);
    }

    public void setEditorHint(String paramString) {
        if (PatchProxy.proxy(new Object[]{paramString}, this, changeQuickRedirect, false, 45736, new Class[]{String.class}).isSupported)
            return;
        this.editText.setHint(paramString);
    }

    /**
     * Takes a color value; the constructor passes a color already resolved from hintColorRes.
     */
    public void setEditorHintColor(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45737, new Class[]{Integer.TYPE}).isSupported)
            return;
        this.editText.setHintTextColor(paramInt);
    }

    /**
     * setText first runs textWatcher, which may already toggle the icon on wide screens; this
     * method then decides the icon itself.
     */
    public void setEditorText(CharSequence paramCharSequence) {
        if (PatchProxy.proxy(new Object[]{paramCharSequence}, this, changeQuickRedirect, false, 45731, new Class[]{CharSequence.class}).isSupported)
            return;
        this.editText.setText(paramCharSequence);
        // For "12" on a focused field the icon shows; for "12" on an unfocused field, or for "",
        // it hides. For null, it keeps whatever textWatcher left.
        if (paramCharSequence != null) {
            boolean bool = true;
            EditText localNumberKeyboardEditText = this.editText;
            if ((!localNumberKeyboardEditText.hasFocus()) || (StringUtils.isEmpty(paramCharSequence.toString())))
                bool = false;
            showClearButton(bool);
        }
    }

    /**
     * The listener receives callbacks forwarded by textWatcher and is not registered on the field.
     */
    public void setEditorWatchListener(TextWatcher paramTextWatcher) {
        this.editorWatchListener = paramTextWatcher;
    }

    /**
     * Values from 0 to 300 set a single LengthFilter, so 11 allows at most 11 characters. A
     * negative value removes every filter. Above 300, for example 500, the current filters stay in
     * place and only the field changes.
     */
    public void setInputMaxLength(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45733, new Class[]{Integer.TYPE}).isSupported)
            return;
        this.maxLength = paramInt;
        if ((paramInt >= 0) && (paramInt <= 300)) {
            this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(paramInt) });
        } else if (paramInt < 0) {
            InputFilter[] arrayOfInputFilter = new InputFilter[0];
            this.editText.setFilters(arrayOfInputFilter);
        }
    }

    /**
     * 1 switches the field to single-line mode through setSingleLine; any other value only limits
     * the visible lines.
     */
    public void setInputMaxLines(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45734, new Class[]{Integer.TYPE}).isSupported)
            return;
        if (paramInt == 1) {
            this.editText.setSingleLine();
        } else {
            this.editText.setMaxLines(paramInt);
        }
    }

    /**
     * Changes only the inner field; the inputType field read at construction keeps its value.
     */
    public void setInputType(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45732, new Class[]{Integer.TYPE}).isSupported)
            return;
        this.editText.setInputType(paramInt);
    }

    /**
     * Does not call super, so the layout itself gets no click listener. The listener is stored and
     * only fires when the inner field is clicked.
     */
    public void setOnClickListener(View.OnClickListener paramOnClickListener) {
        this.externalClickListener = paramOnClickListener;
    }

    public void setOnInputFinishListener(CtripKeyboardEditText.OnInputFinishListener paramInputFinishListener) {
        if (PatchProxy.proxy(new Object[]{paramInputFinishListener}, this, changeQuickRedirect, false, 45749, new Class[]{CtripKeyboardEditText.OnInputFinishListener.class}).isSupported)
            return;
        this.editText.setOnInputFinishListener(paramInputFinishListener);
    }

    /**
     * An overload, not View.setPadding. Both arguments are in dp and become the field's left and
     * right padding, and the vertical padding is reset to 0. Passing 2 and 2 restores the
     * constructor's padding.
     */
    public void setPadding(int padding, int rightPadding) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{padding, rightPadding}, this, changeQuickRedirect, false, 45728, new Class[]{Integer.TYPE, Integer.TYPE});
        if (proxy.isSupported) {
            return;
        }
        editText.setPadding(ViewUtil2.INSTANCE.intDpToPx(padding), 0, ViewUtil2.INSTANCE.intDpToPx(rightPadding), 0);
    }

    /**
     * The first argument is the SVG raw resource, and the second is its paint color.
     */
    public void setSVGCleanImg(int paramInt1, int paramInt2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, this, changeQuickRedirect, false, 45742, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported)
            return;
        this.clearButton.setSvgPaintColor(paramInt2);
        this.clearButton.setSvgSrc(paramInt1, getContext());
    }

    /**
     * The index must lie within the current text length.
     */
    public void setSelection(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 45743, new Class[]{Integer.TYPE}).isSupported)
            return;
        this.editText.setSelection(paramInt);
    }

    public void setmActionCode(String paramString) {
        this.actionCode = paramString;
    }

    public void setmOnCleanClickListener(CleanClickListener paramCleanClickListener) {
    }

    /**
     * Hides the icon with GONE, not INVISIBLE. Every automatic toggle in this class goes through
     * here.
     */
    public void showClearButton(boolean paramBoolean) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(paramBoolean ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 45741, new Class[]{Boolean.TYPE}).isSupported)
            return;
        this.clearButton.setVisibility(paramBoolean ? VISIBLE : GONE);
    }

    /**
     * Delegates to the inner field, which owns the keyboard and its state listener.
     */
    public void showCtripKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45748, new Class[0]).isSupported)
            return;
        this.editText.showCtripKeyboard();
    }

    public interface CleanClickListener {

    }
}
