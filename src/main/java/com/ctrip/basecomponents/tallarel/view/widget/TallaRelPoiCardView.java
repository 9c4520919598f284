/*
 * Binds an OptionItem to an inflated card with a title, a subtitle and an icon. initData fills the
 * two texts, hiding each one whose value is empty, and attaches the caller's click listener only
 * for items that have a label. initPoiIcon is a separate call that loads the icon from the item's
 * getSecret value or falls back to a drawable resource.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatro.train.R;

import ctrip.business.imageloader.CtripImageLoader;

import app.goods.model.OptionItem;
import app.util.DisplayOptionsFactory;

public class TallaRelPoiCardView extends FrameLayout {
    private ImageView posterImage;
    private TextView titleText, subTitleText;
    private ImageView iconImage;

    public TallaRelPoiCardView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TallaRelPoiCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View cardView = inflate(getContext(), R.layout.common_video_goods_poi_card_layout, this);
        posterImage = cardView.findViewById(R.id.im_destination_picture);
        titleText = cardView.findViewById(R.id.tv_destination_title);
        subTitleText = cardView.findViewById(R.id.tv_destination_sub_title);
        iconImage = cardView.findViewById(R.id.im_destination_icon);
    }

    /**
     * Null or empty text collapses the view with GONE so it takes no space; any non-empty text
     * makes it visible again, which matters when the card is bound a second time.
     */
    private void setTextOrHide(TextView view, String str) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(str);
        }
    }

    public void initData(OptionItem poi, OnClickListener listener) {
        initData(poi, -1, listener);
    }

    /**
     * With no item or an empty getSecret value, the default drawable is set directly. Otherwise
     * that value goes to CtripImageLoader as the image source, with display options built from the
     * same default resource.
     */
    public void initPoiIcon(OptionItem poi, @DrawableRes int defaultIconRes) {
        if (poi == null || TextUtils.isEmpty(poi.getSecret())) {
            iconImage.setImageDrawable(getContext().getDrawable(defaultIconRes));
        } else {
            CtripImageLoader.getInstance()
                    .displayImage(poi.getSecret(), iconImage, DisplayOptionsFactory.createOptions(null, defaultIconRes));
        }
    }

    public void initData(OptionItem poi, @DrawableRes int defaultIconRes, OnClickListener listener) {
        // An item without a code returns here and leaves the card exactly as it was, texts and
        // listener included.
        if (poi == null || TextUtils.isEmpty(poi.getCode())) {
            return;
        }
        setTextOrHide(titleText, poi.getCode());
        setTextOrHide(subTitleText, poi.getDesc());
        // The listener is set only when both the label and the listener are present; otherwise any
        // listener set earlier on this view stays in place.
        if (!TextUtils.isEmpty(poi.getLabel()) && listener != null) {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

}
