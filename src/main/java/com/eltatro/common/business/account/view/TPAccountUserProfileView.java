/*
 * Profile-completion card that shows the percentage from UserProfileStore as a label and a
 * progress bar. build() and update() both run the same binding, so update() reads the stored
 * percentage again and redraws. The close icon hides the whole card and logs a close event.
 */
package com.eltatro.common.business.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;

import app.localization.StringResources;
import app.locale.UserProfileStore;
import app.trace.AccountTraceHelper;

public class TPAccountUserProfileView extends RelativeLayout {

    private Context context;
    private LinearLayout popLayout;

    private TPI18nTextView labelText;

    private ImageView deleteIcon;
    private ProgressBar progressBar;

    public TPAccountUserProfileView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPAccountUserProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TPAccountUserProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_account_user_profile_view, this);
        bindViews(view);
    }

    /**
     * Looks up the card's child views once, at construction; bindData depends on these references.
     */
    private void bindViews(View view) {
        popLayout = view.findViewById(R.id.layout_pop);

        labelText = view.findViewById(R.id.tv_label);

        deleteIcon = view.findViewById(R.id.iv_delete);
        progressBar = view.findViewById(R.id.progressBar);
    }


    /**
     * Same work as update(); it is the name used when the card is first set up.
     */
    public TPAccountUserProfileView build() {
        bindData();
        return this;
    }

    public TPAccountUserProfileView update() {
        bindData();
        return this;
    }


    private void bindData() {
        // One value feeds both widgets: for example, 60 shows as "60%" in the label and sets the
        // bar's progress to 60 against the max set in the layout.
        int value = UserProfileStore.getUkCompletionPercent(context);
        labelText.setText(StringResources.getString(R.string.key_train_account_pop_label_1s, value + "%"));
        progressBar.setProgress(value);

        // Listeners are set again on every bind, so repeated update() calls replace them and do
        // not add more.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the card itself, and update() does not make it visible again.
                setVisibility(GONE);
                AccountTraceHelper.traceEvent("closeguide");
            }
        });

        // Setting a listener makes the layout clickable, so taps on it are consumed here and not
        // passed on to views behind the card.
        popLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // no content listener is kept, so a click does nothing
            }
        });

    }

    public TPAccountUserProfileView setOnClickContentListener(OnClickContentListener onClickContentListener) {
        return this;
    }


    public interface OnClickContentListener {
    }
}
