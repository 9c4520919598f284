/*
 * Shows the detail screen of one frequent-flyer card, chosen by a numeric token passed in the
 * launching intent. start() puts the token in an intent extra, and onCreate reads it back, sets up
 * the toolbar and views, then asks the presenter to fetch the card. The presenter reports back
 * through showLoadingView, showContentView, showFailView and onRequestGetFFPCardSuccess, which
 * fills the card view and the two progress rows. The failure screen's retry button sends the same
 * request again with the stored token. Each method first hands its call to PatchProxy, and when
 * the result is marked supported it returns that result instead of running its own body.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.CardInfoType;
import com.ctrip.ibu.flight.business.jmodel.DetailCardInfoType;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightTravelerCards;
import com.ctrip.ibu.flight.module.passengerpackage.presenter.FlightTravelerCardsPresenter;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.widget.view.FlightEmptyView;
import com.ctrip.ibu.flight.widget.view.FlightTravelerCardExpView;
import com.ctrip.ibu.flight.widget.view.FlightTravelerCardView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class FlightTravelerCardsActivity extends FlightBaseActivity implements IFlightTravelerCards.IView {

    /**
     * start() writes the extra under this key and getDataFromIntent() reads it, so both sides must
     * use the same key or the token arrives as the default.
     */
    private static final String PARAM_TOKEN = "param_token";

    // Robust hot-patch redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in createPresenter_2; onCreate and the retry callback both call through it.
     */
    private IFlightTravelerCards.IPresenter mPresenter;

    /**
     * Token of the card being shown, read once in onCreate and reused for every retry; 0 when the
     * intent carries no extra.
     */
    private long mToken;

    private FlightTravelerCardView mCardView;
    /**
     * The two progress rows are shown or hidden on each successful response, depending on whether
     * a next-level target is present.
     */
    private FlightTravelerCardExpView mMileageExpView;
    private FlightTravelerCardExpView mLegExpView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_flight_traveler_cards;
    }

    @Override
    public PVPair getPVPair() {
        // If the patch proxy handles this call, its result is returned and the trace pair below is
        // skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4056, new Class[0]);
        if (proxyResult.isSupported) {
            return (PVPair) proxyResult.result;
        }
        return new PVPair("10650011793", "FFPCardDetail");
    }

    private void getDataFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4058, new Class[0]).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // With no extra present this yields 0, and that 0 is still sent in the request made in
        // onCreate.
        mToken = intent.getLongExtra(PARAM_TOKEN, 0);
    }

    private void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4060, new Class[0]).isSupported) {
            return;
        }
        getToolbar().setTitle(FlightI18nUtil.getString(R.string.key_flight_frequent_flyer_card_detail_title))
                .setTitleColor(R.color.color_black_alias)
                .showShadow();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4061, new Class[0]).isSupported) {
            return;
        }
        mCardView = findViewById(R.id.traveler_card);
        mMileageExpView = findViewById(R.id.mileage_view);
        mLegExpView = findViewById(R.id.leg_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4059, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The token must be read before the request at the end of this method, because that
        // request sends it.
        getDataFromIntent();
        initToolbar();
        initView();

        // mPresenter must already be assigned here, and only createPresenter_2 assigns it.
        mPresenter.requestGetFFPCard(mToken);
    }

    @Override
    public IFlightBasePresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4066, new Class[0]);
        if (proxyResult.isSupported) {
            return (IFlightBasePresenter) proxyResult.result;
        }
        return createPresenter_2();
    }

    public static void start(Context context, long token) {
        // The token is boxed because the proxy takes its arguments as an Object array, and the
        // receiver is null because this method is static.
        if (PatchProxy.proxy(new Object[]{context, new Long(token)}, null, changeQuickRedirect, true, 4055, new Class[]{Context.class, Long.TYPE}).isSupported) {
            return;
        }
        Intent intent = new Intent(context, FlightTravelerCardsActivity.class);
        intent.putExtra(PARAM_TOKEN, token);
        context.startActivity(intent);
    }

    @Override
    public void onRequestGetFFPCardSuccess(@Nullable CardInfoType cardInfoType) {
        if (PatchProxy.proxy(new Object[]{cardInfoType}, this, changeQuickRedirect, false, 4065, new Class[]{CardInfoType.class}).isSupported) {
            return;
        }
        // A null response leaves all views as they were.
        if (cardInfoType == null) {
            return;
        }
        BaseCardInfoType baseCardInfo = cardInfoType.baseInfo;
        DetailCardInfoType detailCardInfo = cardInfoType.detailInfo;
        // The card view takes its fields from both parts of the response: the base info and the
        // canUseMileage value from the detail info.
        mCardView.setData(baseCardInfo.airlineCode, baseCardInfo.airlineName, baseCardInfo.ffpCardLevel, detailCardInfo.canUseMileage,
                baseCardInfo.ffpCardNo, baseCardInfo.cardName);

        // The mileage row appears only when a next-level target exists. For example, upMileage
        // 3000 and upMileageNext 5000 give the label, four spaces and "3000/5000", and the row is
        // given 3000 of 5000. A target of 0 hides the row.
        if (detailCardInfo.upMileageNext != 0) {
            String txt = FlightI18nUtil.getString(R.string.key_flight_traveler_card_detail_update_mileage) + "    " + detailCardInfo.upMileage + "/" + detailCardInfo.upMileageNext;
            mMileageExpView.setData(txt, detailCardInfo.upMileage, detailCardInfo.upMileageNext);
            mMileageExpView.setVisibility(View.VISIBLE);
        } else {
            mMileageExpView.setVisibility(View.GONE);
        }

        // This is the same rule for segments, compared against 0f. For upSeg 4 and upSegNext 10
        // the row reads the label, four spaces and "4/10".
        if (detailCardInfo.upSegNext != 0f) {
            String txt = FlightI18nUtil.getString(R.string.key_flight_traveler_card_detail_update_segment) + "    " + detailCardInfo.upSeg + "/" + detailCardInfo.upSegNext;
            mLegExpView.setData(txt, detailCardInfo.upSeg, detailCardInfo.upSegNext);
            mLegExpView.setVisibility(View.VISIBLE);
        } else {
            mLegExpView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4062, new Class[0]).isSupported) {
            return;
        }
        showFlightLoadingView();
    }

    @Override
    public void showContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4063, new Class[0]).isSupported) {
            return;
        }
        showFlightContentView();
    }

    @Override
    public void showFailView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4064, new Class[0]).isSupported) {
            return;
        }
        // The empty view gets a builder supplier that sets the network-error type and a retry
        // button. The retry repeats the original request with mToken.
        showFlightEmptyView(() -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4067, new Class[0]);
            if (proxyResult.isSupported) {
                return (FlightEmptyView.Builder) proxyResult.result;
            }
            FlightEmptyView.Builder builder = new FlightEmptyView.Builder();
            return builder.setRetryBtnCallback(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4068, new Class[]{View.class}).isSupported) {
                    return;
                }
                mPresenter.requestGetFFPCard(mToken);
            }).setEmptyType(FlightEmptyView.EmptyType.NetworkError);
        });
    }

    /**
     * Builds the presenter and keeps it in mPresenter, so other methods can reach it through that
     * field as well as through the value returned to createPresenter.
     */
    public IFlightTravelerCards.IPresenter createPresenter_2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4057, new Class[0]);
        if (proxyResult.isSupported) {
            return (IFlightTravelerCards.IPresenter) proxyResult.result;
        }
        mPresenter = new FlightTravelerCardsPresenter();
        return mPresenter;
    }
}
