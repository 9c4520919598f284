/*
 * Shows a modal message dialog with an optional title, a message or custom body, and one or two
 * buttons. The constructor inflates a fixed layout and init looks up its views, so every setter
 * relies on that lookup having run first. Button setters ignore empty text, which lets the nested
 * Builder pass null fields through without extra checks. show widens the window after the base
 * show so that the dialog is 80dp narrower than the screen.
 */
package com.ctrip.ibu.framework.baseview.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.ViewUtil;
import com.eltatro.train.R;

public class IBUMessageDialog extends AppCompatDialog {
    private Context context;
    private boolean isSingle;
    private ConstraintLayout rootView;
    private LinearLayout body, btnGroup;
    private TextView title, positiveBtn, negativeBtn;



    /**
     * Creates a fresh text view for each message, with the content color and 14sp size; it has no
     * layout params until setBody adds it.
     */
    private TextView getDefaultContentView() {
        TextView bodyContent = new TextView(context);
        bodyContent.setTextColor(ContextCompat.getColor(context, R.color.common_dialog_content_text_color));
        bodyContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return bodyContent;
    }

    public IBUMessageDialog(Context context) {
        this(context, false);
    }

    /**
     * The isSingle flag is stored before setContentView and init because init reads it to hide or
     * show the cancel button.
     */
    public IBUMessageDialog(Context context, boolean isSingle) {
        super(context, R.style.IBUDialogTheme);
        this.context = context;
        this.isSingle = isSingle;
        // Outside taps do not dismiss the dialog, so it closes only through a button or back
        // handling.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.ibu_baseview_layout_custom_dialog);
        init();
    }

    private void init() {
        rootView = findViewById(R.id.dialog_container);
        title = findViewById(R.id.title);
        body = findViewById(R.id.body);
        btnGroup = findViewById(R.id.dialog_button_group);

        positiveBtn = findViewById(R.id.dialog_button_confirm);
        negativeBtn = findViewById(R.id.dialog_button_cancel);

        if (isSingle) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            negativeBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setBackgroundResource(int drawableResId) {
        rootView.setBackgroundResource(drawableResId);
    }

    /**
     * Clears the body first, so each call replaces the previous content instead of stacking views;
     * the content fills the width and wraps its height.
     */
    public void setBody(View contentView) {
        body.removeAllViews();
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        body.addView(contentView, contentParams);
    }

    public void setTitleText(String text) {
        title.setVisibility(View.VISIBLE);
        title.setText(text);
    }

    /**
     * Resolves the resource id through Shark and then makes the title visible like the String
     * overload.
     */
    public void setTitleText(int text) {
        setTitleText(Shark.getString(text));
    }

    /**
     * Empty or null messages are skipped, so the body keeps its layout default visibility and
     * content.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            TextView content = getDefaultContentView();
            // Scrolling movement lets a long message scroll inside the text view; the spacing adds
            // 1px plus a 1.2 multiplier per line.
            content.setMovementMethod(ScrollingMovementMethod.getInstance());
            content.setLineSpacing(1, 1.2f);
            content.setText(message);
            body.setVisibility(View.VISIBLE);
            setBody(content);
        }
    }

    /**
     * Showing the button group is needed because the layout may hide it; both text setters make it
     * visible.
     */
    private void setPositiveText(String text) {
        btnGroup.setVisibility(View.VISIBLE);
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
    }

    private void setNegativeText(String text) {
        btnGroup.setVisibility(View.VISIBLE);
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
    }

    /**
     * The listener is attached only when text is non-empty, so a null or empty label leaves the
     * button untouched and unwired.
     */
    public void setPositiveOnClickListener(String text, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            setPositiveText(text);
            positiveBtn.setOnClickListener(onClickListener);
        }
    }

    public void setNegativeOnClickListener(String text, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            setNegativeText(text);
            negativeBtn.setOnClickListener(onClickListener);
        }
    }

    /**
     * The window attributes are changed after super.show so the width is applied to the shown
     * window. Example: a 1080px-wide screen at density 3 gives 1080 - 240 = 840px.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewUtil.getScreenSize(context).x - ViewUtil.dp2px(context, 80);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Collects settings and applies them in create; each int overload resolves its string resource
     * through Shark right away.
     */
    public static class Builder {
        private Context context;
        private int bgResId;
        @Nullable
        private String title;
        @Nullable
        private String positiveString;
        @Nullable
        private String negativeString;
        @Nullable
        private CharSequence message;
        @Nullable
        private View.OnClickListener confirmClickListener;
        @Nullable
        private View.OnClickListener cancelClickListener;
        private boolean isSingle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder title(@StringRes int title) {
            this.title = Shark.getString(title);
            return this;
        }

        public Builder message(@Nullable CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder message(@StringRes int message) {
            this.message = Shark.getString(message);
            return this;
        }

        public Builder single(boolean single) {
            this.isSingle = single;
            return this;
        }

        public Builder positiveText(@Nullable String positiveString) {
            this.positiveString = positiveString;
            return this;
        }

        public Builder positiveText(@StringRes int positiveString) {
            this.positiveString = Shark.getString(positiveString);
            return this;
        }

        public Builder negativeText(@Nullable String negativeString) {
            this.negativeString = negativeString;
            return this;
        }

        public Builder negativeText(@StringRes int negativeString) {
            this.negativeString = Shark.getString(negativeString);
            return this;
        }

        public Builder positiveClickListener(View.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public Builder negativeClickListener(View.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public Builder backgroundResource(int resId) {
            this.bgResId = resId;
            return this;
        }



        /**
         * Builds a new dialog on each call, passing isSingle into the constructor so the cancel
         * button visibility is set before the buttons are wired.
         */
        public IBUMessageDialog create() {
            final IBUMessageDialog dialog = new IBUMessageDialog(context, isSingle);
            // setTitleText always makes the title visible, even when the builder's title is null.
            dialog.setTitleText(title);
            dialog.setMessage(message);
            // Cases: single, or no negative text, wires only positive; negative text without
            // positive wires only negative; both wire both. When both texts are empty nothing is
            // wired, because each setter ignores empty text.
            if (isSingle || TextUtils.isEmpty(negativeString)) {
                dialog.setPositiveOnClickListener(positiveString, confirmClickListener);
            } else {
                if (TextUtils.isEmpty(positiveString)) {
                    dialog.setNegativeOnClickListener(negativeString, cancelClickListener);
                } else {
                    dialog.setPositiveOnClickListener(positiveString, confirmClickListener);
                    dialog.setNegativeOnClickListener(negativeString, cancelClickListener);
                }
            }

            // Zero means no background was given, so the layout's own background is kept.
            if (bgResId != 0) {
                dialog.setBackgroundResource(bgResId);
            }
            return dialog;
        }

    }
}
