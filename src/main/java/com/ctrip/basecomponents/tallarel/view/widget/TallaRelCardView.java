/*
 * Builds a single-goods card from a layout, fills it from TallaRelData through a
 * TallaRelItemBinder, and slides its inner item layout in from the left and back out.
 * showWithAnimation is the entry point: it refuses while a card is shown, marks the card shown,
 * binds the data and posts a 400 ms slide from off-screen to zero. dismissWithAnimation, called by
 * the host or by the close button, is guarded by isDismissing and slides the item left by its
 * width plus 12 dp. resetStatus runs when that slide ends; it clears both flags, hides the view
 * and zeroes the translation, so the next show starts from a known state.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import app.goods.model.CardInfo2;
import app.goods.model.TallaRelData;
import app.util.ListUtils;
import com.ctrip.basecomponents.utils.ViewHelper;
import app.tallarel.ui.TallaRelItemBinder;

/**
 * 视频讲解单商品讲解卡片view
 */

public class TallaRelCardView extends RelativeLayout {

    /**
     * Replaced on every bind, so it always wraps the data of the card currently shown.
     */
    private TallaRelItemBinder cardBinder;

    private LinearLayout closeLayout, priceLayout, tagsLayout, trafficCityInfoLayout;
    private FrameLayout cardLayout;
    private FrameLayout picLayout;
    private LinearLayout itemLayout;
    private LinearLayout scoreLayout, rankInfoLayout, subTitleLayout, singleRankLayout;
    private ImageView goodsPicView, rankIcon, subTitleIcon, singleRankIcon, itineraryImage;
    private ImageView coverIcon;
    private TextView titleView, labelView, subTitleView, singleRankText;
    private TextView apartCityNameView, arriveCityNameView;
    private TextView originPriceView , startPriceView, currentPriceView;
    private TextView rankInfoText;
    private TextView goDetailButton;
    private TextView scoreView, totalScoreView , commentView;

    private View.OnClickListener closeClickListener;
    private Animator.AnimatorListener dismissAnimatorListener;
    private Animator.AnimatorListener enterAnimatorListener;

    /**
     * Multiplied by the measured item size inside the posted show step, e.g. 0.5 on a 600 px wide
     * item gives a pivot x of 300 px.
     */
    private float pivotPercentageX;  // 缩放的中心点x百分比
    private float pivotPercentageY;  // 缩放的中心点y百分比

    /**
     * True from showWithAnimation until resetStatus runs at the end of the exit slide, so it also
     * stays true while the card is leaving.
     */
    private boolean cardShown = false;
    /**
     * Set while the exit slide runs so repeated close taps or dismiss calls start only one
     * animation.
     */
    private boolean isDismissing;

    public TallaRelCardView(Context context) {
        super(context);
        initViews();
    }

    public TallaRelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to the card and returns the card itself,
        // so every lookup below searches the card's own subtree.
        View itemCardView = inflate(getContext(), R.layout.common_video_goods_list_item_single, this);

        goodsPicView = (ImageView) itemCardView.findViewById(R.id.im_single_goods_pic);
        labelView = itemCardView.findViewById(R.id.tv_single_goods_label);
        titleView = (TextView) itemCardView.findViewById(R.id.tv_single_goods_title);
        trafficCityInfoLayout = itemCardView.findViewById(R.id.tv_single_goods_traffic_city_info);
        apartCityNameView = itemCardView.findViewById(R.id.tv_single_goods_apart_city_name);
        itineraryImage = itemCardView.findViewById(R.id.tv_single_goods_itinerary_image);
        arriveCityNameView = itemCardView.findViewById(R.id.tv_single_goods_arrive_city_name);
        subTitleView = itemCardView.findViewById(R.id.tv_single_goods_sub_title);
        priceLayout = itemCardView.findViewById(R.id.ll_goods_price);
        closeLayout = itemCardView.findViewById(R.id.ll_goods_card_close);
        goDetailButton = itemCardView.findViewById(R.id.btn_go_detail);
        startPriceView = itemCardView.findViewById(R.id.tv_goods_start_price);
        currentPriceView = itemCardView.findViewById(R.id.tv_goods_current_price);
        originPriceView = itemCardView.findViewById(R.id.tv_goods_origin_price);
        tagsLayout = itemCardView.findViewById(R.id.ll_goods_tags);
        itemLayout = itemCardView.findViewById(R.id.ll_goods_item_single);

        scoreLayout = itemCardView.findViewById(R.id.ll_score_layout);
        scoreView = itemCardView.findViewById(R.id.tv_video_goods_goods_list_item_score);
        totalScoreView = itemCardView.findViewById(R.id.tv_video_goods_goods_list_item_total_score);
        commentView = itemCardView.findViewById(R.id.tv_video_goods_goods_list_item_comment);

        cardLayout = itemCardView.findViewById(R.id.fl_goods_card_layout);
        picLayout = itemCardView.findViewById(R.id.fl_single_goods_pic);
        rankInfoLayout = itemCardView.findViewById(R.id.ll_rank_info_layout);
        rankIcon = itemCardView.findViewById(R.id.im_rank_icon);
        rankInfoText = itemCardView.findViewById(R.id.tv_rank_info);
        coverIcon = itemCardView.findViewById(R.id.im_cover_icon);

        subTitleLayout = itemCardView.findViewById(R.id.ll_single_goods_sub_title);
        subTitleIcon = itemCardView.findViewById(R.id.im_single_goods_sub_title_icon);
        singleRankLayout = itemCardView.findViewById(R.id.ll_single_goods_rankInfo);
        singleRankIcon = itemCardView.findViewById(R.id.im_single_goods_rank_icon);
        singleRankText = itemCardView.findViewById(R.id.tv_single_goods_rank);

        // 批量设置信息流的字体
        ViewHelper.applyTextStyles(new TextView[]{subTitleView, singleRankText,
                startPriceView, originPriceView, scoreView, totalScoreView, commentView, labelView});
        ViewHelper.applyFontStyles(titleView, apartCityNameView, arriveCityNameView, currentPriceView, rankInfoText);
    }

    /**
     * Fixed 285 dp width in pixels, used for the tag space budget and the enter offset instead of
     * any measured width.
     */
    private int getGoodsCardWidth() {
        return DeviceUtil.getPixelFromDip(285);
    }

    /**
     * Fixed 74 dp picture width in pixels, subtracted from the card width when sizing the tag row.
     */
    private int getGoodsPicWidth() {
        //noinspection UnnecessaryLocalVariable
        int result = DeviceUtil.getPixelFromDip(74);
        return result;
    }

    /**
     * Does nothing for null data, which leaves the previous content in place.
     */
    private void bindCardData(final TallaRelData tallaRelData, CardInfo2 cardInfo) {
        if (tallaRelData == null) {
            return;
        }

        // A new binder is created per bind, so nothing carries over from the previous goods.
        cardBinder = new TallaRelItemBinder(tallaRelData);

        cardBinder.bindGoodsPic(goodsPicView);

        // When ListUtils reports the rank list empty, the rank row is hidden and the subtitle
        // views go to the binder; otherwise the subtitle is hidden and the rank row takes its
        // slot.
        if (ListUtils.isEmpty(tallaRelData.getRankInfo())) {
            singleRankLayout.setVisibility(GONE);
            cardBinder.bindSubTitle(subTitleView, subTitleLayout, subTitleIcon);
        } else {
            subTitleLayout.setVisibility(GONE);
            singleRankLayout.setVisibility(VISIBLE);
            cardBinder.bindRankInfo(singleRankIcon, singleRankText);
        }

        cardBinder.bindGoodsLabel(getContext(), labelView);
        // Tag row width is the card width minus the picture width minus three 6 dp gaps, e.g. at
        // density 2: 570 − 148 − 36 = 386 px.
        cardBinder.bindGoodsTags(getContext(), tagsLayout, getGoodsCardWidth() - getGoodsPicWidth() - DeviceUtil.getPixelFromDip(6) * 3);
        cardBinder.bindScoreAndPrice(scoreLayout,scoreView, totalScoreView, commentView, priceLayout, startPriceView, currentPriceView, originPriceView);

        // True if any of the depart city, arrive city or roundTrip text is null or empty.
        boolean cityInfoMissing = TextUtils.isEmpty(tallaRelData.departCityName) || TextUtils.isEmpty(tallaRelData.arriveCityName) || TextUtils.isEmpty(tallaRelData.roundTrip);

        // Only flight and train goods, matched case-insensitively, can replace the title with a
        // depart/arrive row, and only when all three city fields are present.
        if ("flight".equalsIgnoreCase(tallaRelData.serviceType)
                || "train".equalsIgnoreCase(tallaRelData.serviceType)) {
            if (cityInfoMissing) {
                trafficCityInfoLayout.setVisibility(View.GONE);
                cardBinder.bindTitleWithCount(titleView);
            } else {
                titleView.setVisibility(View.GONE);
                trafficCityInfoLayout.setVisibility(View.VISIBLE);
                apartCityNameView.setText(tallaRelData.departCityName);
                arriveCityNameView.setText(tallaRelData.arriveCityName);

                // Only the text "false", in any case, picks the one-way arrow; any other non-empty
                // roundTrip value picks the double arrow.
                if ("false".equalsIgnoreCase(tallaRelData.roundTrip)) {
                    itineraryImage.setImageResource(R.drawable.video_goods_icon_arrow);
                } else {
                    itineraryImage.setImageResource(R.drawable.video_goods_icon_double_arrow);

                }
            }
        } else {
            trafficCityInfoLayout.setVisibility(View.GONE);
            cardBinder.bindTitleWithCount(titleView);
        }

        // This card hides the rank-info strip and the cover icon whatever the data holds.
        rankInfoLayout.setVisibility(View.GONE);
        coverIcon.setVisibility(View.GONE);

        // Set again on each bind; the card starts its own dismiss before notifying the host's
        // close listener, and that dismiss is ignored if the card is not shown or is already
        // leaving.
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithAnimation();

                if (closeClickListener != null) {
                    closeClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Posted so that itemLayout has a measured width. It slides from 0 to −(width + 12 dp) over
     * 400 ms, e.g. a 570 px item at density 2 ends at −594 px, and every callback is forwarded to
     * the caller's listener.
     */
    private void runDismissAnimation(final Animator.AnimatorListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                int offset = itemLayout.getWidth()+ DeviceUtil.getPixelFromDip(12);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(itemLayout, "translationX", new float[]{0, -offset});
                objectAnimator.setDuration(400);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationStart(animator);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Runs before the caller's end callback, so that callback already sees
                        // cardShown false and may show a new card at once.
                        resetStatus();

                        if (listener != null) {
                            listener.onAnimationEnd(animator);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationCancel(animator);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationRepeat(animator);
                        }
                    }
                });

                objectAnimator.start();
            }
        });
    }

    /**
     * Moves the item off-screen to the left before making the view visible, so it does not appear
     * at its resting position first. The offset uses the fixed 285 dp width because the item may
     * not be measured yet at this point.
     */
    private void runShowAnimation(final TallaRelData tallaRelData, final CardInfo2 cardInfo) {
        if (tallaRelData == null) {
            return;
        }

        // E.g. at density 3: 855 + 36 = 891 px to the left.
        final int offset = getGoodsCardWidth()+ DeviceUtil.getPixelFromDip(12);
        itemLayout.setTranslationX(-offset);
        setVisibility(VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                //translate
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(itemLayout, "translationX", new float[]{-offset, 0});

                // Pivots are set inside the posted step, where the item's width and height are
                // known.
                itemLayout.setPivotX(itemLayout.getWidth() * pivotPercentageX);
                itemLayout.setPivotY(itemLayout.getHeight() * pivotPercentageY);
                translationAnim.setDuration(400);
                translationAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The field is read when the callback fires, so events go to the listener
                        // passed to the latest showWithAnimation.
                        if (enterAnimatorListener != null) {
                            enterAnimatorListener.onAnimationStart(animator);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (enterAnimatorListener != null) {
                            enterAnimatorListener.onAnimationEnd(animator);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        if (enterAnimatorListener != null) {
                            enterAnimatorListener.onAnimationCancel(animator);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        if (enterAnimatorListener != null) {
                            enterAnimatorListener.onAnimationRepeat(animator);
                        }
                    }
                });

                translationAnim.start();
            }
        });
    }

    public boolean isTallaRelCardShown() {
        return cardShown;
    }

    /**
     * Can also be called directly to hide the card without animation; afterwards showWithAnimation
     * is accepted again.
     */
    public void resetStatus() {
        cardShown = false;
        isDismissing = false;

        setVisibility(GONE);
        itemLayout.setTranslationX(0);
    }

    /**
     * Only the no-argument dismissWithAnimation reads this, and the close button uses that path.
     */
    public void setDismissAnimatorListener(Animator.AnimatorListener listener) {
        dismissAnimatorListener = listener;
    }

    public void setOnCloseButtonClickListener(OnClickListener listener) {
        closeClickListener = listener;
    }

    public void setPivotPercentageX(float pivotPercentageX) {
        this.pivotPercentageX = pivotPercentageX;
    }

    public void setPivotPercentageY(float pivotPercentageY) {
        this.pivotPercentageY = pivotPercentageY;
    }

    /**
     * Ignored for null data or while a card is shown, including during its exit slide. To show
     * other goods, dismiss first and wait for the end callback. cardShown is set before binding.
     */
    public void showWithAnimation(TallaRelData tallaRelData, CardInfo2 cardInfo, Animator.AnimatorListener listener) {
        if (cardShown || tallaRelData == null) {
            return;
        }

        cardShown = true;

        enterAnimatorListener = listener;
        bindCardData(tallaRelData, cardInfo);
        runShowAnimation(tallaRelData, cardInfo);

    }

    public void dismissWithAnimation() {
        dismissWithAnimation(dismissAnimatorListener);
    }

    /**
     * Does nothing unless the card is shown and not already leaving; the listener passed here is
     * used for this one exit only.
     */
    public void dismissWithAnimation(Animator.AnimatorListener listener) {
        if (!cardShown || isDismissing) {
            return;
        }

        isDismissing = true;
        runDismissAnimation(listener);
    }
}
