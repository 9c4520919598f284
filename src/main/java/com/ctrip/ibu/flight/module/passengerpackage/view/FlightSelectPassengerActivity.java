/*
 * Lists the user's saved passengers so that one of them can be picked, with an add row at the top.
 * That row opens FlightAddPassengerActivity, and the passenger it returns is put at the head of
 * the list. onCreate builds the toolbar and the RecyclerView and then asks the presenter to load
 * passengers; the presenter answers through onRequestGetPassengerSuccess or
 * onRequestGetPassengerFail. mAllPassengerList is shared by the adapter, the row holders and
 * clearAllCheckBox, and each Passenger's isChecked flag mirrors the tick drawn on its row. At most
 * one passenger is held in mSelectedPassenger, and finish, which the toolbar's done view also
 * calls, hands it back to the caller.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfo;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightSelectPassenger;
import com.ctrip.ibu.flight.module.passengerpackage.presenter.FlightSelectPassengerPresenter;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightListUtil;
import com.ctrip.ibu.flight.tools.utils.FlightPassengerUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.view.FlightEmptyView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.accessibility2.BaseContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票，选择乘客
 */
public class FlightSelectPassengerActivity extends FlightBaseActivity implements BaseContextWrapper, IFlightSelectPassenger.IView {

    /**
     * Static hook that PatchProxy checks at the start of each method; when the proxy reports a
     * call as supported, its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_CODE = 10000;  // 去往添加乘客页面的请求码
    /**
     * Extra key under which finish returns the selected Passenger as a Serializable inside the
     * result intent.
     */
    public final static String PARAM_SELECTED_PASSENGER = "param_selected_passenger";

    /**
     * Set only in createPresenter; onCreate and the retry button both call through it, so they
     * rely on createPresenter having run first.
     */
    private IFlightSelectPassenger.IPresenter mPresenter;
    private RecyclerView mRecyclerView;

    /*注意，必须是 @NonNull，因为要直接用 .add 来把新增的乘客添加到列表*/
    @NonNull
    private final List<Passenger> mAllPassengerList = new ArrayList<>();

    /**
     * The ticked passenger, or null when none is ticked. The row click handler compares it by
     * reference, so it has to be the same object as the entry in mAllPassengerList.
     */
    private Passenger mSelectedPassenger;  // 选择的乘客

    @Override
    public PVPair getPVPair() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4027, new Class[0]);
        if (proxyResult.isSupported) return (PVPair) proxyResult.result;

        return new PVPair("10650011788", "SelectPaxForFFP");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_flight_select_passenger;
    }

    @Override
    public IFlightSelectPassenger.IPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4028, new Class[0]);
        if (proxyResult.isSupported) return (IFlightSelectPassenger.IPresenter) proxyResult.result;

        // Assigns the field as well as returning the presenter, so the activity keeps its own
        // typed handle on the instance it created.
        return mPresenter = new FlightSelectPassengerPresenter();
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        return super.createAccessibleContextWithBase(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4029, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        // initView runs before the load request because onRequestGetPassengerSuccess calls
        // notifyDataSetChanged on the adapter that initView attaches.
        super.onCreate(savedInstanceState);
        initToolbar();
        initView();

        mPresenter.requestGetPassengers();
    }

    @Override
    public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4035, new Class[0]).isSupported) {
            return;
        }

        showFlightLoadingView();
    }

    @Override
    public void showContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4034, new Class[0]).isSupported) {
            return;
        }

        showFlightContentView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4036, new Class[]{int.class, int.class, Intent.class}).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-passenger screen is handled here; other request
        // codes and cancelled results get just the base handling.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // The new passenger arrives as a Serializable extra named param_new_passenger and is
            // inserted exactly as returned.
            Bundle extras = data.getExtras();
            if (extras != null) {
                /* 接收新增完乘客的数据 */
                Passenger passenger = (Passenger) extras.getSerializable("param_new_passenger");

                /* 更新列表，新增在第一位 */
                mAllPassengerList.add(0, passenger);
                // A full notify is needed because row types can change. Going from 0 to 1
                // passenger, the item count stays 2, but position 1 turns from the empty row into
                // a passenger row. Inserting at index 0 puts the new passenger at adapter position
                // 1, right under the add row, and the background turns white because the list is
                // no longer empty.
                mRecyclerView.getAdapter().notifyDataSetChanged();
                mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_content_white));
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4037, new Class[0]).isSupported) {
            return;
        }

        // setResult is called only when someone is ticked; with no selection the activity finishes
        // without it, so the caller sees the default cancelled result.
        if (mSelectedPassenger != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(PARAM_SELECTED_PASSENGER, mSelectedPassenger);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onRequestGetPassengerSuccess(@NonNull List<? extends Passenger> passengerList) {
        if (PatchProxy.proxy(new Object[]{passengerList}, this, changeQuickRedirect, false, 4032, new Class[]{List.class}).isSupported) {
            return;
        }

        // The list is emptied and refilled rather than reassigned, because the final list object
        // is read directly by the adapter; a repeat or retried load therefore leaves no
        // duplicates.
        mAllPassengerList.clear();
        mAllPassengerList.addAll(passengerList);
        mRecyclerView.getAdapter().notifyDataSetChanged();

        // A gray background marks the empty state, where the adapter shows the add row plus one
        // empty-state row; white is used once there are passengers.
        if (ListUtil.isNullOrEmpty(mAllPassengerList)) {
            mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_quaternary_gray));
        } else {
            mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_content_white));
        }
    }

    @Override
    public void onRequestGetPassengerFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4033, new Class[0]).isSupported) {
            return;
        }

        // Replaces the content with a network-error view whose retry button repeats the same
        // presenter request, which again ends in one of the two callbacks.
        showFlightEmptyView(() -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4041, new Class[0]);
            if (proxyResult.isSupported) return (FlightEmptyView.Builder) proxyResult.result;

            return new FlightEmptyView.Builder()
                    .setRetryBtnCallback(v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4042, new Class[]{View.class}).isSupported) {
                            return;
                        }

                        mPresenter.requestGetPassengers();
                    })
                    .setEmptyType(FlightEmptyView.EmptyType.NetworkError);
        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4038, new Class[0]).isSupported) {
            return;
        }

        super.onBackPressed();
        // The back click is logged only after the base handling has run.
        FlightLogUtil.logDevClick("tool_bar_back");
    }

    private void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4030, new Class[0]).isSupported) {
            return;
        }

        // The done view is a plain TextView built in code, and tapping it calls finish, which
        // hands back the current selection.
        TextView textView = new TextView(this);
        TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Trip_Title_16sp);
        textView.setText(FlightI18nUtil.getString(R.string.key_flight_done));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.color_branding_blue));
        getToolbar().setTitle(FlightI18nUtil.getString(R.string.key_flight_frequent_flyer_card_select_traveler))
                .setTitleColor(R.color.color_black_alias)
                .setRightView(textView, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4043, new Class[]{View.class}).isSupported) {
                        return;
                    }

                    finish();
                })
                .showShadow();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4031, new Class[0]).isSupported) {
            return;
        }

        // The adapter reads mAllPassengerList directly with no copy, which is why every change to
        // that list in this class is followed by notifyDataSetChanged.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new SelectPassengerAdapter());
    }

    /**
     * 清空 CheckBox
     */
    private void clearAllCheckBox() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4039, new Class[0]).isSupported) {
            return;
        }

        // Only rows currently attached to the RecyclerView can be reset here, and detached or
        // recycled holders are not reached. The isChecked flags in mAllPassengerList are cleared
        // too, so a row bound later still draws as unchecked.
        final int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mRecyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(childAt);
            if (holder instanceof PassengerViewHolder) {
                final PassengerViewHolder pvHolder = ((PassengerViewHolder) holder);
                pvHolder.mCheckBox.setSelected(false);
                pvHolder.mCheckBox.setTextColor(getResources().getColor(R.color.color_secondary_black));
            }
        }

        /*不要漏了 mAllPassengerList*/
        for (Passenger p : mAllPassengerList) {
            p.isChecked = false;
        }
    }

    /**
     * The add row is fixed at position 0 and passenger rows follow at positions 1 to n, so a
     * passenger's list index is its position minus 1.
     */
    public class SelectPassengerAdapter extends RecyclerView.Adapter {
        private static final int TYPE_ADD = 1;
        private static final int TYPE_PASSENGER = 2;
        private static final int TYPE_EMPTY = 3;
        public static ChangeQuickRedirect changeQuickRedirect;

        private SelectPassengerAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4053, new Class[]{int.class});
            if (proxyResult.isSupported) return (Integer) proxyResult.result;

            /*常规情况*/
            if (ListUtil.hasItems(mAllPassengerList)) {
                if (position == 0) {
                    return TYPE_ADD;
                } else {
                    return TYPE_PASSENGER;
                }
            } else {/*为空的情况*/
                if (position == 0) {
                    return TYPE_ADD;
                } else {
                    return TYPE_EMPTY;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4050, new Class[]{ViewGroup.class, int.class});
            if (proxyResult.isSupported) return (RecyclerView.ViewHolder) proxyResult.result;

            // Each known type inflates its own layout against the parent without attaching it,
            // because RecyclerView attaches rows itself.
            switch (viewType) {
                case TYPE_ADD:
                    return new AddPassengerViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_layout_select_passenger_add, parent, false));

                case TYPE_PASSENGER:
                    return new PassengerViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_layout_select_passenger, parent, false));

                case TYPE_EMPTY:
                    return new EmptyViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_layout_select_passenger_empty, parent, false));

                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4051, new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
                return;
            }

            if (holder == null) return;

            boolean hasDivider = true;
            switch (getItemViewType(position)) {
                case TYPE_ADD:
                    // Opens the add-passenger screen with REQUEST_CODE, which onActivityResult
                    // matches in order to read the new passenger back.
                    holder.itemView.setOnClickListener(view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4054, new Class[]{View.class}).isSupported) {
                            return;
                        }

                        Intent intent = new Intent(FlightSelectPassengerActivity.this, FlightAddPassengerActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                        FlightLogUtil.logTrace("addpassenger");
                    });
                    break;
                case TYPE_PASSENGER:
                    final Passenger passenger = FlightListUtil
                            .getItem(mAllPassengerList, position - 1);/*注意需要减去主页头 1*/
                    if (passenger != null) {
                        // The divider shows on every passenger row except the last. With 3
                        // passengers, positions 1 and 2 get one, while position 3 equals the list
                        // size and gets none.
                        hasDivider = position != FlightListUtil.sizeOfList(mAllPassengerList);
                        ((PassengerViewHolder) holder).setData(passenger, hasDivider);
                    }
                    break;

                // The empty-state row has nothing to bind and falls through to the default break.
                case TYPE_EMPTY:

                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4052, new Class[0]);
            if (proxyResult.isSupported) return (Integer) proxyResult.result;

            // n passengers give n + 1 rows, the add row plus one per passenger; an empty list
            // gives 2, the add row and the empty-state row.
            return ListUtil.hasItems(mAllPassengerList) ? FlightListUtil.sizeOfList(mAllPassengerList) + 1 : 2;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AddPassengerViewHolder extends RecyclerView.ViewHolder {
        AddPassengerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of one passenger row. setData rebinds all of them on every bind, because a
     * holder is reused for different passengers as the list scrolls.
     */
    public class PassengerViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView tvPassengerName;
        private LinearLayout llCardContainer;
        private FlightIconFontView mCheckBox;
        private View mViewDivider;

        PassengerViewHolder(View itemView) {
            super(itemView);
            tvPassengerName = itemView.findViewById(R.id.tv_passenger_name);
            llCardContainer = itemView.findViewById(R.id.ll_card_container);
            mCheckBox = itemView.findViewById(R.id.cb_check);
            mViewDivider = itemView.findViewById(R.id.view_divider);
        }

        void setData(final Passenger passenger, final boolean showDivider) {
            if (PatchProxy.proxy(new Object[]{passenger, new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4045, new Class[]{Passenger.class, boolean.class}).isSupported) {
                return;
            }

            /*设置乘客名字*/
            tvPassengerName.setText(FlightPassengerUtil.getPassengerName(passenger));

            /*添加乘客证件*/
            addPassengerCard(passenger.passengerCards);

            /*设置分割线是否可见*/
            mViewDivider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);

            /*设置 CheckBox 的开启状态*/
            if (passenger.isChecked) {
                // The tick is drawn from passenger.isChecked, not from mSelectedPassenger, so the
                // flag on the model has to be kept in step; both style helpers do that.
                showCheckedStyle(passenger);
            } else {
                showUncheckedStyle(passenger);
            }

            // The listener is recreated on each bind so that it captures the passenger this holder
            // is showing now.
            itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{passenger, v}, this, changeQuickRedirect, false, 4049, new Class[]{Passenger.class, View.class}).isSupported) {
                    return;
                }

                /* 如果点开的是不同乘客，则先清空其他的 CheckBox */
                if (mSelectedPassenger != passenger) {
                    // Tapping a different passenger first clears every tick and the selection, so
                    // the branch below then ticks the tapped one. Tapping the ticked passenger
                    // again skips this and unticks it. Example: with A ticked, a tap on B clears
                    // A, sets mSelectedPassenger to null, then ticks B.
                    clearAllCheckBox();
                    mSelectedPassenger = null;
                }

                /* 当前选择是选中的，则需要设置为非选中 */
                if (mSelectedPassenger != null) {
                    mSelectedPassenger = null;
                    showUncheckedStyle(passenger);
                } else { /*当前选择是非选中的，设置为选中*/
                    mSelectedPassenger = passenger;
                    showCheckedStyle(passenger);
                }
            });
        }

        /**
         * 添加乘客证件，用 TextView 来呈现  <br>
         */
        private void addPassengerCard(List<PassengerCardInfo> cards) {
            if (PatchProxy.proxy(new Object[]{cards}, this, changeQuickRedirect, false, 4048, new Class[]{List.class}).isSupported) {
                return;
            }

            // With cards, the container is emptied before it is refilled, so a reused holder does
            // not keep the previous passenger's cards. With none, it is hidden with GONE so that
            // it takes no space.
            if (ListUtil.hasItems(cards)) {
                llCardContainer.setVisibility(View.VISIBLE);
                llCardContainer.removeAllViews();
                for (PassengerCardInfo card : cards) {
                    TextView textView = new FlightTextView(itemView.getContext());
                    // Each card shows as its name and number separated by a space, with the end
                    // ellipsized.
                    textView.setText(card.cardName + " " + card.cardNo);
                    textView.setTextColor(getResources().getColor(R.color.color_tertiary_black));
                    TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Trip_Body_14sp);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // Adds a view only while the container holds fewer children than there are
                    // cards; it is emptied above, so each card gets one view.
                    if (llCardContainer.getChildCount() < FlightListUtil.sizeOfList(cards)) {
                        llCardContainer.addView(textView);
                    }
                }
            } else {
                llCardContainer.setVisibility(View.GONE);
            }
        }

        /**
         * 展示非选中效果
         */
        private void showUncheckedStyle(Passenger passenger) {
            if (PatchProxy.proxy(new Object[]{passenger}, this, changeQuickRedirect, false, 4047, new Class[]{Passenger.class}).isSupported) {
                return;
            }

            // Both style helpers write isChecked on the passenger as well as restyling the icon,
            // so the model and the drawn row agree after any later rebind.
            mCheckBox.setSelected(false);
            passenger.isChecked = false;
            mCheckBox.setTextColor(getResources().getColor(R.color.color_secondary_black));
        }

        /**
         * 展示选中效果
         */
        private void showCheckedStyle(Passenger passenger) {
            if (PatchProxy.proxy(new Object[]{passenger}, this, changeQuickRedirect, false, 4046, new Class[]{Passenger.class}).isSupported) {
                return;
            }

            // The selected state together with blue text is what marks a ticked row; the unchecked
            // style reverses both.
            mCheckBox.setSelected(true);
            passenger.isChecked = true;
            mCheckBox.setTextColor(getResources().getColor(R.color.color_branding_blue));
        }
    }
}
