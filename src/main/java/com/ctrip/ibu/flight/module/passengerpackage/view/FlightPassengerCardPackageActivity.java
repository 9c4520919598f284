/*
 * Displays the user's saved passenger cards and lets them add, delete and open a card. The
 * presenter drives the list: it calls setData with bound items or showEmptyView when there are
 * none, and either call switches which of the RecyclerView and the empty layout is visible. Adding
 * opens FlightAddPassengerCardActivity for a result, and the returned card goes back to the
 * presenter. A long press asks for confirmation before the presenter deletes the card. An
 * "update_passenger_card" message-hub event makes the presenter request the whole list again.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightPassengerCardEvent;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightPassengerCardList;
import com.ctrip.ibu.flight.module.passengerpackage.adapter.FlightPsgCardPkgBindData;
import com.ctrip.ibu.flight.module.passengerpackage.adapter.FlightPsgCardPkgListAdapter;
import com.ctrip.ibu.flight.module.passengerpackage.presenter.FlightPassengerCardListPresenter;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.FlightMultiViewSupport2Kt;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.view.FlightEmptyView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import messagehub.MessageHubCounter;
import messagehub.MessageHubSubscribe;

import java.util.List;

public class FlightPassengerCardPackageActivity extends FlightBaseActivity<IFlightPassengerCardList.IPresenter> implements IFlightPassengerCardList.IView, IFlightPassengerCardEvent {
    /**
     * Passed to every PatchProxy check in this class. When a check reports isSupported, the method
     * returns at once, or returns the proxy's result, and skips the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout llEmptyView;
    private RecyclerView rvCard;
    /**
     * The same object that createPresenter returns; it must be set before onCreate reaches
     * initData, or that call fails.
     */
    private IFlightPassengerCardList.IPresenter mPresenter;
    /**
     * Created on the first setData and reused by later calls.
     */
    private FlightPsgCardPkgListAdapter mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_flight_passenger_card_list;
    }

    private void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3991, new Class[0]).isSupported) {
            return;
        }
        getToolbar().setTitle(FlightI18nUtil.getString(R.string.key_flight_frequent_flyer_card_list));
        getToolbar().setTitleColor(R.color.color_black_alias);
        getToolbar().showShadow();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3992, new Class[0]).isSupported) {
            return;
        }
        // These fields are read by setData and showEmptyView, so initViews has to run before the
        // presenter can call either of them.
        llEmptyView = findViewById(R.id.ll_empty);
        rvCard = findViewById(R.id.rv_card);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        final FlightTextView tvAdd = findViewById(R.id.flight_tv_add_passenger_card);
        // One tap logs a trace before and after onClickAdd, and onClickAdd logs a third one of its
        // own.
        tvAdd.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4010, new Class[]{View.class}).isSupported) {
                return;
            }
            FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_add");
            onClickAdd();
            FlightLogUtil.logTrace("addfrequentflyer");
        });
    }

    @Override
    public PVPair getPVPair() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3988, new Class[0]);
        if (proxy.isSupported) {
            return (PVPair) proxy.result;
        }
        return new PVPair("10650011785", "FFPCardList");
    }

    @Override
    public IFlightPassengerCardList.IPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3987, new Class[0]);
        if (proxy.isSupported) {
            return (IFlightPassengerCardList.IPresenter) proxy.result;
        }
        mPresenter = new FlightPassengerCardListPresenter();
        return mPresenter;
    }

    @Override
    public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3993, new Class[0]).isSupported) {
            return;
        }
        showFlightLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3994, new Class[0]).isSupported) {
            return;
        }
        hideFlightLoadingDialog();
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3995, new Class[0]).isSupported) {
            return;
        }
        // Each of showEmptyView and setData sets both visibilities, so only one of the list and
        // the empty layout is ever shown.
        rvCard.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<FlightPsgCardPkgBindData> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3996, new Class[]{List.class}).isSupported) {
            return;
        }
        llEmptyView.setVisibility(View.GONE);
        rvCard.setVisibility(View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new FlightPsgCardPkgListAdapter();
        }
        // The activity passes itself to bindData, and setAdapter is called again even when the
        // adapter instance is reused.
        mAdapter.bindData(list, this);
        rvCard.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3997, new Class[0]).isSupported) {
            return;
        }
        FlightLogUtil.logDevClick("tool_bar_back");
        super.onBackPressed();
    }

    @Override
    public void showErrorMessage(String showMessage) {
        if (PatchProxy.proxy(new Object[]{showMessage}, this, changeQuickRedirect, false, 3998, new Class[]{String.class}).isSupported) {
            return;
        }
        FlightMultiViewSupport2Kt.showFlightAlertDialog(this, showMessage);
    }

    @Override
    public void showFailedView(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3999, new Class[]{String.class}).isSupported) {
            return;
        }
        // The builder is created only when the empty view is shown. Its retry button asks the
        // presenter for the list again, and the presenter's later setData or showEmptyView call
        // replaces this failure view.
        showFlightEmptyView(() -> {
            PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4008, new Class[]{String.class});
            if (proxy1.isSupported) {
                return (FlightEmptyView.Builder) proxy1.result;
            }
            return new FlightEmptyView.Builder().setTips(msg)
                    .setRetryBtnCallback(view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4009, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        this.mPresenter.requestPassengerCardList();
                    }).setEmptyType(FlightEmptyView.EmptyType.NetworkError);
        });
    }

    @Override
    public void onClickAdd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4000, new Class[0]).isSupported) {
            return;
        }
        Intent intent = new Intent(this, FlightAddPassengerCardActivity.class);
        // Request code 10032 is the one onActivityResult matches to take the added card.
        startActivityForResult(intent, 10032);
        FlightLogUtil.logTrace("addmorefrequentflyer");
    }

    @Override
    public void onCardLongClick(final PassengerCardInfoType cardInfoType) {
        if (PatchProxy.proxy(new Object[]{cardInfoType}, this, changeQuickRedirect, false, 4001, new Class[]{PassengerCardInfoType.class}).isSupported) {
            return;
        }

        // The cancel button has a null listener, so only the done button leads to
        // deletePassengerCard.
        FlightMultiViewSupport2Kt.showFlightAlertDialog(this,
                FlightI18nUtil.getString(R.string.key_flight_traveler_card_delete_tips),
                FlightI18nUtil.getString(R.string.key_flight_cancel), null,
                FlightI18nUtil.getString(R.string.key_flight_done), () -> {
                    if (PatchProxy.proxy(new Object[]{cardInfoType}, this, changeQuickRedirect, false, 4007, new Class[]{PassengerCardInfoType.class}).isSupported) {
                        return;
                    }
                    mPresenter.deletePassengerCard(cardInfoType);
                });
    }

    @Override
    public void onClickSeeDetail(PassengerCardInfoType cardInfoType) {
        if (PatchProxy.proxy(new Object[]{cardInfoType}, this, changeQuickRedirect, false, 4002, new Class[]{PassengerCardInfoType.class}).isSupported) {
            return;
        }

        // The intent is created only in the else branch and stays null when keepLogIn is true.
        Intent intent = null;
        if (cardInfoType.keepLogIn) {
            // A card with keepLogIn opens the travelers' card screen with only its token.
            FlightTravelerCardsActivity.start(FlightPassengerCardPackageActivity.this, cardInfoType.token);
        } else {
            intent = new Intent(FlightPassengerCardPackageActivity.this, FlightValidatePassengerCardActivity.class);
            // A card without keepLogIn is handed whole to the validation screen under
            // "KeyFlightPassengerCardInfo".
            intent.putExtra("KeyFlightPassengerCardInfo", cardInfoType);
            startActivity(intent);
        }
        FlightLogUtil.logTrace("seedetails");
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3990, new Class[0]).isSupported) {
            return;
        }
        super.onStart();

        FlightLogUtil.logTrace("S_FLT_IBU_FFPmanage");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3989, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initToolbar();
        initViews();
        // getExtras is null when the launching intent carried no extras, and it is passed on as
        // is.
        mPresenter.initData(getIntent().getExtras());
        // Registers this activity for @MessageHubSubscribe methods such as updatePassengerCard;
        // onDestroy unregisters it.
        MessageHubCounter.getInstance().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4003, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is never checked, so any non-null data with code 10032 reaches the presenter,
        // including data from a cancelled add.
        if (null == data) {
            return;
        }

        switch (requestCode) {
            case 10032: {
                // If the "KeyFlightAddedCardInfo" extra is missing, the cast gives null, and the
                // presenter receives it.
                BaseCardInfoType cardInfoType = (BaseCardInfoType) data.getSerializableExtra("KeyFlightAddedCardInfo");
                mPresenter.onPassengerCardAdded(cardInfoType);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4005, new Class[0]).isSupported) {
            return;
        }
        // The presenter is detached and the hub subscription removed before super.onDestroy, so no
        // list refresh reaches a destroyed view.
        mPresenter.detach();
        MessageHubCounter.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDeleteSuccess() {
    }

    /**
     * isAdd is not read; every event starts a full list request whatever its value.
     */
    @MessageHubSubscribe(tag = "update_passenger_card")
    public void updatePassengerCard(boolean isAdd) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4004, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        mPresenter.requestPassengerCardList();
    }

}
