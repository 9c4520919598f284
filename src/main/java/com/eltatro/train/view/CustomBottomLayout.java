/*
 * Bottom bar that inflates a price label, an optional description and a continue button into
 * itself. The setters only store values. show copies them into the views, the same way refreshData
 * does during construction. Button clicks go to a registered listener when one is set.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;

public class CustomBottomLayout extends RelativeLayout {

    private View contentView;
    private TextView tv_price;
    private TextView tv_description;
    private Button btn_continue;

    /**
     * Stored until refreshData copies them into the views; changing them alone does not update the
     * screen.
     */
    private String descriptionText;
    private boolean descriptionVisibility;
    private String priceText;
    private String buttonText;

    private OnContinueClickListener onContinueClickListener;

    public CustomBottomLayout(Context context) {
        this(context, null);
    }

    public CustomBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initView(context);
        initListener();
        // Runs while every field is still null or false, so the description starts hidden and the
        // labels empty.
        refreshData();
    }

    private void initView(Context context) {
        // With this as root, the layout is attached to this view and inflate returns the root, so
        // contentView is this view itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_custom_bottom_view, this);
        tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        tv_description = (TextView) contentView.findViewById(R.id.tv_description);
        btn_continue = (Button) contentView.findViewById(R.id.btn_continue);
    }

    private void initListener() {
        btn_continue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is registered are ignored.
                if (onContinueClickListener != null) {
                    onContinueClickListener.onContinueClick();
                }
            }
        });
    }

    private void refreshData() {
        tv_price.setText(priceText);
        tv_description.setVisibility(descriptionVisibility ? VISIBLE : GONE);
        tv_description.setText(descriptionText);
        btn_continue.setText(buttonText);
    }

    /**
     * Call after the setters; it is the only public way to push stored values onto the screen.
     */
    public void show() {
        refreshData();
    }

    public View getLayout() {
        return contentView;
    }

    /**
     * Each setter returns this so calls can be chained before show().
     */
    public CustomBottomLayout setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        return this;
    }

    public CustomBottomLayout setDescriptionVisibility(boolean descriptionVisibility) {
        this.descriptionVisibility = descriptionVisibility;
        return this;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public CustomBottomLayout setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    public String getPriceText() {
        return priceText;
    }

    public CustomBottomLayout setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public String getButtonText() {
        return buttonText;
    }

    public CustomBottomLayout setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
        return this;
    }

    public interface OnContinueClickListener {
        void onContinueClick();
    }
}
