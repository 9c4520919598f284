/*
 * Handles the reply to a notice-tip request for the booking activity. On success it shows the tip
 * in the activity's notice text view. It adds a more-details suffix when a redirect URL exists and
 * makes the text open that URL on click. It reads and writes view fields of the enclosing activity
 * directly, so it needs those views still bound. It returns without changes if the activity is
 * killed or the reply carries no tip.
 */
package com.eltatro.train.activity;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.business.TPNoticeTipResponseDataModel;
import com.eltatro.train.model.business.TPNoticeTipResponseModel;
import com.eltatro.train.utils.CommonUtils;

/**
 * 公告tip 接口回调
 */
class TrainBookActivity$14 extends PalCallBack<TPNoticeTipResponseModel> {

    /**
     * The activity whose views this callback changes; it is set once in the constructor.
     */
    final TrainBookActivity activity;

    TrainBookActivity$14(TrainBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, TPNoticeTipResponseModel tpNoticeTipResponseModel) {
        if (ASMUtils.getInterface("b18bd8aba814aed07f699fd241672c8a", 1)
                != null) {
            ASMUtils.getInterface("b18bd8aba814aed07f699fd241672c8a", 1)
                    .accessFunc(1, new Object[]{tag, tpNoticeTipResponseModel}, this);
            return;
        }

        // Stops before touching any view of an activity that is already gone.
        if (CommonUtils.isActivityKilled(activity)) {
            return;
        }

        TPNoticeTipResponseDataModel data = tpNoticeTipResponseModel.getData();
        // A null data block and an empty tips string are treated the same way: nothing on screen
        // changes.
        if (data == null || CommonUtils.isEmptyOrNull(data.getTips())) {
            return;
        }

        // Read before the notice view is shown, so the corner update at the end depends on the
        // hint's state when the reply arrives.
        boolean isJourneyHintShow = activity.journeyHintText.getVisibility() == View.VISIBLE;

        activity.journeyInfoLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.noticeLineView.setVisibility(View.VISIBLE);
        activity.journeyNoticeText.setVisibility(View.VISIBLE);
        // Example: tips "Line closed" with a non-empty redirect URL gives "Line closed" followed
        // by the more_details string, and with an empty URL it gives only "Line closed".
        activity.journeyNoticeText.setText(String.format("%s%s", data.getTips(),
                CommonUtils.isEmptyOrNull(data.getRedirectUrl()) ? "" : activity.getString(R.string.more_details)));

        // The listener is attached whether or not a redirect URL exists and passes
        // data.getRedirectUrl() on unchanged.
        activity.journeyNoticeText.setOnClickListener(v -> {
            if (ASMUtils.getInterface("b18bd8aba814aed07f699fd241672c8a", 3) != null) {
                ASMUtils.getInterface("b18bd8aba814aed07f699fd241672c8a", 3).accessFunc(3, new Object[]{data, v}, this);
                return;
            }

            ActivityPalHelper.showJsCommonActivity(activity.mContext, data.getRedirectUrl());  // 详情跳转到JS
        });

        float endRadius = activity.getResources().getDimension(R.dimen.common_4);
        // The first four radius values are zero and the last four are endRadius, with the red hint
        // background colour.
        RoundViewHelper.setRoundTextView(activity.journeyNoticeText, new float[]{0, 0, 0, 0, endRadius, endRadius, endRadius, endRadius}, R.color.color_bg_hint_red);

        if (isJourneyHintShow) {  // 旅行提示为显示状态时，需更新圆角
            // All eight radii are zero here, so the hint view keeps the red background with no
            // rounding once the notice is shown with it.
            RoundViewHelper.setRoundTextView(activity.journeyHintText, new float[]{0, 0, 0, 0, 0, 0, 0, 0}, R.color.color_bg_hint_red);
        }
    }

    @Override
    public void onFail(int status, String errMsg) {
        // Without a handler, a failed request leaves the screen as it was.
        if (ASMUtils.getInterface("b18bd8aba814aed07f699fd241672c8a", 2) != null) {
            ASMUtils.getInterface("b18bd8aba814aed07f699fd241672c8a", 2).accessFunc(2, new Object[]{status, errMsg}, this);
            return;
        }

    }

}
