/*
 * Lets the user pick an airline and returns it to the caller as the activity result. On create,
 * the presenter is asked for the airline list, and it sends the list back through showAirlineData
 * into the adapter. Each change to the keyword field is sent to the presenter's onSearchChanged,
 * and the clear icon is visible only while the field holds text. Tapping a row sets RESULT_OK with
 * the chosen AirlineInfoType under "KeyFlightSelectAirlineClub" and finishes the screen.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightSelectAirlineClub;
import com.ctrip.ibu.flight.module.passengerpackage.adapter.FlightAirlineClubAdapter;
import com.ctrip.ibu.flight.module.passengerpackage.presenter.FlightSelectAirlineClubPresenter;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightEditText;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.listener.FlightSimpleTextWatcher;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.List;

public class FlightSelectAirlineClubActivity extends FlightBaseActivity<IFlightSelectAirlineClub.IPresenter>
        implements IFlightSelectAirlineClub.IView {

    /**
     * Read by each PatchProxy check in this activity; a check that reports isSupported makes the
     * method return before its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightEditText etKeyword;
    private FlightIconFontView ivClear;
    private FlightAirlineClubAdapter mAdapter;
    private IFlightSelectAirlineClub.IPresenter mPresenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_flight_select_airline_club;
    }

    private void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4014, new Class[0]).isSupported) {
            return;
        }
        getToolbar().setTitle(FlightI18nUtil.getString(R.string.key_flight_travel_airline_title));
        getToolbar().setTitleColor(R.color.color_black_alias);
        getToolbar().showShadow();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4015, new Class[0]).isSupported) {
            return;
        }

        ivClear = findViewById(R.id.iv_flight_clear);
        // etKeyword is assigned only a few lines below, but the listener reads it at click time,
        // when it is already set.
        ivClear.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4021, new Class[]{View.class}).isSupported) {
                return;
            }
            // Setting empty text fires the watcher too, so the presenter receives "" and the clear
            // icon is hidden.
            etKeyword.setText("");
        });

        etKeyword = findViewById(R.id.et_flight_airline_keyword);
        etKeyword.addTextChangedListener(new FlightSimpleTextWatcher() {
            // This static field belongs to the anonymous watcher and is not the activity's field
            // of the same name.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 4022, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                // Runs on every edit, deletions included, with the whole current text rather than
                // only the changed part.
                mPresenter.onSearchChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 4023, new Class[]{Editable.class}).isSupported) {
                    return;
                }
                // The check runs after every edit, so the icon shows as soon as there is one
                // character and hides when the field is emptied.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

            }
        });
        RecyclerView rvAirline = findViewById(R.id.rv_airline);
        rvAirline.setLayoutManager(new LinearLayoutManager(this));
        rvAirline.setHasFixedSize(true);
        // The adapter's item callback is the only path that sets a result.
        mAdapter = new FlightAirlineClubAdapter(airlineInfoType -> {
            if (PatchProxy.proxy(new Object[]{airlineInfoType}, this, changeQuickRedirect, false, 4020, new Class[]{AirlineInfoType.class}).isSupported) {
                return;
            }
            // The component class only builds the intent; setResult sends it back to whichever
            // activity started this one for a result.
            Intent intent = new Intent(FlightSelectAirlineClubActivity.this, FlightAddPassengerCardActivity.class);
            intent.putExtra("KeyFlightSelectAirlineClub", airlineInfoType);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        rvAirline.setAdapter(mAdapter);
    }

    @Override
    public PVPair getPVPair() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4012, new Class[0]);
        if (proxy.isSupported) {
            return (PVPair) proxy.result;
        }
        return new PVPair("10650011787", "SelectFFPAirline");
    }

    @Override
    public IFlightSelectAirlineClub.IPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4011, new Class[0]);
        if (proxy.isSupported) {
            return (IFlightSelectAirlineClub.IPresenter) proxy.result;
        }
        // Kept in a field so initViews, the watcher and onCreate can call the presenter's own
        // methods.
        mPresenter = new FlightSelectAirlineClubPresenter();
        return mPresenter;
    }

    @Override
    public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4016, new Class[0]).isSupported) {
            return;
        }
        showFlightLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4017, new Class[0]).isSupported) {
            return;
        }
        hideFlightLoadingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4013, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        initToolbar();
        initViews();
        // Comes after initViews because showAirlineData uses mAdapter, which initViews creates.
        mPresenter.requestAirlineClub();
    }

    @Override
    public void showAirlineData(List<AirlineInfoType> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4018, new Class[]{List.class}).isSupported) {
            return;
        }
        // Each result replaces the bound list, and notifyDataSetChanged then redraws every row.
        mAdapter.bindData(list);
        mAdapter.notifyDataSetChanged();
    }

}
