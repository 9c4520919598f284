/*
 * A RelativeLayout that inflates the search form, fills it from TPIndexModel through
 * TPIndexHelper, and sends user actions out two ways: RouterHelper opens the date and passenger
 * screens from the stored fragment, and OnIndexClickListener receives an IndexAction for each tap.
 * Results come back through the public updateOutboundDate, updateInboundDate and updateWindow,
 * which write into indexModel and redraw the affected parts. The state and state_return fields
 * record whether each date was chosen; while they are not, the outbound follows the clock and the
 * return follows the outbound by eight hours. Each method body other than the constructors first
 * asks ASMUtils.getInterface for its key and index and, when an object comes back, runs accessFunc
 * in place of the body and returns its result.
 */
package com.eltatro.train.view.uiview.homepage;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.eu.listener.OnTPTabSelect;
import com.eltatro.eu.model.common.TPEUSelectPassengerModel;
import com.eltatro.eu.model.local.TPIndexModel;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.eu.view.dialog.TPUKSelectPassengerDialogV2;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.shark.view.TPI18nButtonView;
import com.eltatro.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.adapter.recyclerview.TPSelectedGarvoriaAdapter;
import com.eltatro.train.callback.IndexAction;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.business.TPSelectPassengerDialogModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.train.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.train.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.train.model.local.TPUKLocalPassengerDialogModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceHelperV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Home search form. It builds the trip-type tabs, date fields, passenger summary, garvoria chips
 * and search button from a TPIndexModel, and writes user changes back into that model. Call
 * setIndexModel and setActivityContext before build(): click handlers navigate through the stored
 * fragment, and the passenger check shows its dialog on the stored activity.
 */
public class TPIndexMainView extends RelativeLayout {

    /**
     * Outbound and return keep separate state pairs: state only ever holds 0 or 1 and state_return
     * only 2 or 3, so each field is compared only with its own constants.
     */
    private final static int STATE_OUTBOUND_INIT = 0;
    private final static int STATE_OUTBOUND_SELECTED = 1;
    private final static int STATE_RETURN_INIT = 2;
    private final static int STATE_RETURN_SELECTED = 3;
    /**
     * Stays STATE_OUTBOUND_INIT while the outbound means "now" (empty or past in the model). In
     * that state the search button and getOutboundDate recompute outBoundDate from the current
     * clock instead of trusting the stored string.
     */
    private int state = STATE_OUTBOUND_INIT;
    /**
     * Stays STATE_RETURN_INIT until a return date is taken from the model or set through
     * updateInboundDate; while it does, each new outbound date moves the return date to eight
     * hours after it.
     */
    private int state_return = STATE_RETURN_INIT;

    /**
     * The bound views below are filled by ButterKnife.bind in init and released by unbinder.unbind
     * in onDetachedFromWindow, so they are usable only between those two calls.
     */
    @BindView(R.id.m_index_date_view)
    TPIndexDateView mIndexDateView;
    @BindView(R.id.m_tab_view)
    TPTabSelectViewV2 mTabView;
    @BindView(R.id.layout_passenger)
    RelativeLayout layout_passenger;
    @BindView(R.id.tv_passenger)
    TPI18nTextView tv_passenger;
    @BindView(R.id.btn_search)
    TPI18nButtonView btn_search;
    /**
     * Shows one chip per card; setSelectedGarvoria hides it when there are none and otherwise
     * gives it a horizontal layout manager.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared search state read and written through TPIndexHelper. It must be set through
     * setIndexModel before build, because every set-up step and handler reads it.
     */
    private TPIndexModel indexModel;
    private OnIndexClickListener onIndexClickListener;

    /**
     * outBoundDate and returningDate hold the "yyyy-MM-dd HH:mm:ss" strings built here or the
     * values taken from the model or callers; the _show pair hold the label text, normally made by
     * DateUtil.getUKDataFormatByDateStr, or the today/now or open-return label.
     */
    private String outBoundDate;
    private String returningDate;
    private String outBoundDate_show;
    private String returningDate_show;

    /**
     * activity is where the passenger-limit alert is shown; fragment is what RouterHelper
     * navigates from; context is the inflation context kept by init and used for the card-limit
     * dialogs and the layout manager.
     */
    private Activity activity;
    private Context context;
    private Fragment fragment;

    /**
     * One entry per garvoria code; getCount() holds how many of that card are held.
     */
    private List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();

    /**
     * Expanded form of cardList with one entry per physical card, each of count 1, so a chip can
     * delete a single card. It is rebuilt by setSelectedGarvoria.
     */
    private List<TrainPalGarvoRiaModel> allCardList;

    private TPUKSelectPassengerDialogV2.Builder builder;
    /**
     * Replaced by a new instance on each setRecyclerView call. The delete callback reads this
     * field, so it works on the adapter most recently set.
     */
    private TPSelectedGarvoriaAdapter adapter;
    /**
     * Returned by ButterKnife.bind in init and unbound on detach.
     */
    Unbinder unbinder;


    /**
     * All three constructors chain to the three-argument one, so a view made from code or XML is
     * inflated and bound the same way.
     */
    public TPIndexMainView(Context context) {
        this(context, null);
    }

    public TPIndexMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPIndexMainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * When ASMUtils supplies an interface for index 1, accessFunc runs and neither
     * super.onDetachedFromWindow nor unbind is called. Otherwise the view detaches and releases
     * its bindings, after which the bound fields must not be touched.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 1) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 1).accessFunc(1, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        unbinder.unbind();

    }

    /**
     * Saves the context and inflates the layout with this view as root, so the layout's children
     * become children of this RelativeLayout, then binds the annotated fields against it.
     */
    private void init(Context context) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 2) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 2).accessFunc(2, new Object[]{context}, this);
            return;
        }
        this.context = context;
        // With a non-null root, LayoutInflater.inflate attaches the layout and returns the root,
        // so view is this same object.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_main_view_app, this);
        unbinder = ButterKnife.bind(view);
    }

    /**
     * initData must run first, because setIndexDateView shows the date strings it fills and the
     * search button reads the state it sets. setPassengerView may show the over-limit alert, so
     * activity must already be set. setPassengerView and setSelectedGarvoria both read the
     * railcards from indexModel.
     */
    public void build() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 3) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 3).accessFunc(3, new Object[0], this);
            return;
        }
        initData();
        setTabView();
        setIndexDateView();
        setPassengerView();
        setSelectedGarvoria();
        setSearchButton();
    }

    /**
     * The outbound date is resolved first because a missing or past return date is derived from
     * outBoundDate.
     */
    private void initData() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 4) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 4).accessFunc(4, new Object[0], this);
            return;
        }
        initOutboundDate();
        initInboundDate();
    }

    /**
     * An empty or past saved date falls back to the current local time with the today/now label
     * and leaves state at STATE_OUTBOUND_INIT. A later saved date is kept, formatted for display
     * and marks the outbound as chosen. Example: a saved time already gone by is handled like an
     * empty one, so the field reads the today/now label.
     */
    private void initOutboundDate() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 5) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 5).accessFunc(5, new Object[0], this);
            return;
        }
        String date = TPIndexHelper.getOutboundDate(indexModel);
        // isPast gets the same isUK flag that the fallback formatter below receives.
        if (CommonUtils.isEmptyOrNull(date) || MyDateUtils.isPast(date, TPIndexHelper.isUK())) {
            this.outBoundDate = MyDateUtils.getDateByCalendar(MyDateUtils.getLocalCalendar(), "yyyy-MM-dd HH:mm:ss", TPIndexHelper.isUK());
            this.outBoundDate_show = TPI18nUtil.getString(R.string.key_train_today_now);
        } else {
            this.outBoundDate = date;
            this.outBoundDate_show = DateUtil.getUKDataFormatByDateStr(outBoundDate);
            this.state = STATE_OUTBOUND_SELECTED;
        }
    }

    /**
     * A missing or past return date becomes outBoundDate plus eight hours and leaves state_return
     * at STATE_RETURN_INIT, so later outbound changes keep moving it. A saved later date is kept
     * and marks the return as chosen.
     */
    private void initInboundDate() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 6) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 6).accessFunc(6, new Object[0], this);
            return;
        }
        String date = TPIndexHelper.getInboundDate(indexModel);
        if (CommonUtils.isEmptyOrNull(date) || MyDateUtils.isPast(date)) {
            // Example: an outbound of 10:00 gives a return of 18:00 on the same day; an outbound
            // of 20:00 gives 04:00 on the next day, since Calendar.add carries into the date
            // fields.
            returningDate = getDelayedDateByHour(this.outBoundDate, 8);
        } else {
            returningDate = date;
            this.state_return = STATE_RETURN_SELECTED;
        }
        // The label is formatted here in both branches, whereas the outbound fallback uses its own
        // text label instead.
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
    }

    /**
     * Parses inDate, adds eight hours to HOUR_OF_DAY with Calendar.add and formats the result with
     * the two-argument getDateByCalendar, which receives no isUK flag.
     */
    private String getDelayedDateByHour(String inDate, int delay) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 7) != null) {
            return (String) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 7).accessFunc(7, new Object[]{inDate, delay}, this);
        }
        Calendar calendar = MyDateUtils.getCalendarByDateStr(inDate);
        calendar.add(Calendar.HOUR_OF_DAY, 8);
        return MyDateUtils.getDateByCalendar(calendar, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns the Calendar formatted by DateUtil.getCalendarStrBySimpleDateFormat with selector 2.
     */
    private String getStandardDate(Calendar calendar) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 8) != null) {
            return (String) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 8).accessFunc(8, new Object[]{calendar}, this);
        }
        return DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
    }

    /**
     * UK gets three tabs including open return; every other market gets two.
     */
    private void setTabView() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 9) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 9).accessFunc(9, new Object[0], this);
            return;
        }
        boolean isUK = TPIndexHelper.isUK();
        if (isUK) {
            setUKTab();
        } else {
            setEUTab();
        }
    }

    /**
     * Builds the two EU tabs; the left tab is single and the right tab is return, matching
     * selectTab positions 0 and 1.
     */
    private void setEUTab() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 10) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // searchType 0 selects the single tab and 1 the return tab; any other value, such as 2
        // saved from a UK search, passes false for both.
        int searchType = TPIndexHelper.getSearchType(indexModel);
        boolean is0Select = searchType == 0;
        boolean is1Select = 1 == searchType;

        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(TPI18nUtil.getString(R.string.key_train_single_high_case),
                TPI18nUtil.getString(R.string.key_train_return_hint)));

        mTabView.setTabs(arrayList)
                .setSelected(is0Select, is1Select)
                .setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        if (ASMUtils.getInterface("b59a8a82b74f6e902acabe2c7f78a321", 1) != null) {
                            ASMUtils.getInterface("b59a8a82b74f6e902acabe2c7f78a321", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // Each tab click logs the action, tells the listener if one is set, then
                        // updates the model and date view through selectTab, so the listener sees
                        // the click before the search type changes.
                        ServiceInfoUtil.pushActionControl("SearchFragment", "singTab");
                        if (onIndexClickListener != null) {
                            onIndexClickListener.onIndexClick(IndexAction.CLICK_SINGLE);
                        }
                        selectTab(0);
                    }
                }).setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
            @Override
            public void onRightClick() {
                if (ASMUtils.getInterface("e7f921a3399607354ff2a705d36452e3", 1) != null) {
                    ASMUtils.getInterface("e7f921a3399607354ff2a705d36452e3", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "returnTab");
                if (onIndexClickListener != null) {
                    onIndexClickListener.onIndexClick(IndexAction.CLICK_RETURN);
                }
                selectTab(1);
            }
        });
    }

    /**
     * Builds the three UK tabs; left, center and right map to search types 0, 1 and 2.
     */
    private void setUKTab() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 11) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 11).accessFunc(11, new Object[0], this);
            return;
        }
        int searchType = TPIndexHelper.getSearchType(indexModel);
        boolean is0Select = searchType == 0;
        boolean is1Select = 1 == searchType;
        // Unlike the EU tabs, searchType 2 gets its own selected tab here.
        boolean is2Select = 2 == searchType;

        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(TPI18nUtil.getString(R.string.key_train_single_high_case),
                TPI18nUtil.getString(R.string.key_train_return_hint),
                TPI18nUtil.getString(R.string.key_train_open_return)));

        mTabView.setTabs(arrayList)
                .setSelected(is0Select, is1Select, is2Select)
                .setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        if (ASMUtils.getInterface("86554ee6ae43115c73ef3db4049b9db3", 1) != null) {
                            ASMUtils.getInterface("86554ee6ae43115c73ef3db4049b9db3", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "singTab");
                        if (onIndexClickListener != null) {
                            onIndexClickListener.onIndexClick(IndexAction.CLICK_SINGLE);
                        }
                        selectTab(0);
                    }
                })
                .setOnCenterClickListener(new OnTPTabSelect.OnCenterClickListener() {
                    @Override
                    public void onCenterClick() {
                        if (ASMUtils.getInterface("0dba41054a9efee9813146f2c1045b0b", 1) != null) {
                            ASMUtils.getInterface("0dba41054a9efee9813146f2c1045b0b", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The center tab reuses the return action key and IndexAction.CLICK_RETURN
                        // that the EU right tab sends.
                        ServiceInfoUtil.pushActionControl("SearchFragment", "returnTab");
                        if (onIndexClickListener != null) {
                            onIndexClickListener.onIndexClick(IndexAction.CLICK_RETURN);
                        }
                        selectTab(1);
                    }
                })
                .setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        if (ASMUtils.getInterface("eac4db3a9ee202198bac6879eb9f6149", 1) != null) {
                            ASMUtils.getInterface("eac4db3a9ee202198bac6879eb9f6149", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // Open return has its own action key and IndexAction, separate from the
                        // return tab.
                        ServiceInfoUtil.pushActionControl("SearchFragment", "openReturnTab");
                        if (onIndexClickListener != null) {
                            onIndexClickListener.onIndexClick(IndexAction.CLICK_OPEN_RETURN);
                        }
                        selectTab(2);
                    }
                });
    }

    /**
     * Pushes the search type and both labels into the date view and attaches click handlers. For
     * searchType 2 the inbound field shows the open-return label, and an inbound handler is
     * attached only for searchType 1; single and open return pass null.
     */
    private void setIndexDateView() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 12) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 12).accessFunc(12, new Object[0], this);
            return;
        }

        int searchType = TPIndexHelper.getSearchType(indexModel);

        mIndexDateView.setSearchType(searchType)
                .setOutboundDateText(outBoundDate_show)
                .setInboundDateText(searchType == 2 ? TPI18nUtil.getString(R.string.key_train_open_return) : returningDate_show)
                .setOnOutboundClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("38702d923909af02784d65ab20caba0c", 1) != null) {
                            ASMUtils.getInterface("38702d923909af02784d65ab20caba0c", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("SearchFragment", "outBoundLayout");
                        // The outbound picker opens at getNearlyDate(outBoundDate), not at the raw
                        // stored value. A picked date is applied through the public
                        // updateOutboundDate.
                        TPLocalSelectOutboundDateModel localSelectOutboundDateModel = new TPLocalSelectOutboundDateModel();
                        localSelectOutboundDateModel.setOut_date(getNearlyDate(outBoundDate));
                        localSelectOutboundDateModel.setEU(TPIndexHelper.isEU());
                        localSelectOutboundDateModel.setNew(true);
                        // Navigation starts from the stored fragment, so
                        // setActivityContext(Fragment) must have been called; the Activity
                        // overload alone leaves fragment unset.
                        RouterHelper.gotoSelectOutbound(fragment, localSelectOutboundDateModel);
                        if (onIndexClickListener != null) {
                            onIndexClickListener.onIndexClick(IndexAction.CLICK_OUTBOUND);
                        }
                        UbtUtil.sendPageStartView(PageInfo.TP_UK_TO_DATE_PAGE);
                    }
                }).setOnInboundClickListener(searchType == 1 ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("d37543c6f6a52cc694ee2b8e1bcbccae", 1) != null) {
                    ASMUtils.getInterface("d37543c6f6a52cc694ee2b8e1bcbccae", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "returningLayout");
                TPLocalSelectInboundDateModel localSelectInboundDateModel = new TPLocalSelectInboundDateModel();
                // As on the outbound side, the picker starts from the adjusted return date;
                // updateInboundDate applies a picked one.
                localSelectInboundDateModel.setIn_date(getNearlyDate(returningDate));
                localSelectInboundDateModel.setEU(TPIndexHelper.isEU());
                localSelectInboundDateModel.setNew(true);
                RouterHelper.gotoSelectInbound(fragment, localSelectInboundDateModel);
                if (onIndexClickListener != null) {
                    onIndexClickListener.onIndexClick(IndexAction.CLICK_INBOUND);
                }
                UbtUtil.sendPageStartView(PageInfo.TP_UK_FROM_DATE_PAGE);
            }
        } : null);
    }

    /**
     * Parses origin, passes the Calendar through MyDateUtils.getNearlyCalendar and formats a clone
     * of the result, so the Calendar handed to the formatter is not the instance getNearlyCalendar
     * returned.
     */
    private String getNearlyDate(String origin) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 13) != null) {
            return (String) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 13).accessFunc(13, new Object[]{origin}, this);
        }
        Calendar calendar = MyDateUtils.getCalendarByDateStr(origin);
        return MyDateUtils.getDateByCalendar((Calendar) MyDateUtils.getNearlyCalendar(calendar).clone(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param position 0:单程 1：返程 2 开口返程
     */
    private void selectTab(int position) {
        // Logs the trip type, writes it into indexModel, then refreshes the date view. Position 0
        // changes only the search type and leaves the earlier inbound text and handler on the
        // view; positions 1 and 2 reset the inbound text, and only 1 attaches a click handler.
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 14) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 14).accessFunc(14, new Object[]{position}, this);
            return;
        }
        UKTraceHelper.sendHomePageReturnTypeTrace(position);
        indexModel = TPIndexHelper.updateSearchType(indexModel, position);
        // updateOutboundDate can leave the open-return label in returningDate_show, so the label
        // is rebuilt from returningDate before a switch to the return tab shows it.
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
        if (position == 0) {
            mIndexDateView.setSearchType(position);
        } else {
            // For position 2 the open-return label replaces the date, and null removes the inbound
            // click handler.
            mIndexDateView.setSearchType(position)
                    .setInboundDateText(position == 2 ? TPI18nUtil.getString(R.string.key_train_open_return) : returningDate_show)
                    .setOnInboundClickListener(position == 1 ? new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ASMUtils.getInterface("f092b7e1465b7e9ae994c15a3a206349", 1) != null) {
                                ASMUtils.getInterface("f092b7e1465b7e9ae994c15a3a206349", 1).accessFunc(1, new Object[]{v}, this);
                                return;
                            }
                            ServiceInfoUtil.pushActionControl("SearchFragment", "returningLayout");
                            TPLocalSelectInboundDateModel localSelectInboundDateModel = new TPLocalSelectInboundDateModel();
                            localSelectInboundDateModel.setIn_date(getNearlyDate(returningDate));
                            localSelectInboundDateModel.setEU(TPIndexHelper.isEU());
                            localSelectInboundDateModel.setNew(true);
                            RouterHelper.gotoSelectInbound(fragment, localSelectInboundDateModel);
                            if (onIndexClickListener != null) {
                                onIndexClickListener.onIndexClick(IndexAction.CLICK_INBOUND);
                            }
                            UbtUtil.sendPageStartView(PageInfo.TP_UK_FROM_DATE_PAGE);
                        }
                    } : null);
        }
    }

    /**
     * Reads all five counts from indexModel, binds the passenger click, then overwrites the
     * placeholder label with the market summary and runs the limit check. It is rerun after every
     * passenger or railcard change.
     */
    private void setPassengerView() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 15) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 15).accessFunc(15, new Object[0], this);
            return;
        }
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        int seniorCount = TPIndexHelper.getSeniorCount(indexModel);
        int youthCount = TPIndexHelper.getYouthCount(indexModel);
        int babyCount = TPIndexHelper.getBabyCount(indexModel);

        // Placeholder text; both branches below replace it with the summary.
        tv_passenger.setText(TPI18nUtil.getString(R.string.key_train_passengers));
        layout_passenger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("f1529674d1677b8f7c4390a66e802466", 1) != null) {
                    ASMUtils.getInterface("f1529674d1677b8f7c4390a66e802466", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Opens the passenger screen first and notifies the listener afterwards.
                ServiceInfoUtil.pushActionControl("SearchFragment", "passengerLayout");
                goToSelectPassenger();
                if (onIndexClickListener != null) {
                    onIndexClickListener.onIndexClick(IndexAction.CLICK_PASSENGER);
                }
            }
        });

        // The first argument picks the unit wording; going by the count each is paired with, 1 is
        // senior, 2 adult, 3 child, 6 youth, 7 baby, and the UK branch uses 4 for railcards.
        String s_senior = PluralsUnitUtils.getCountUnit(1, seniorCount);
        String s_adult = PluralsUnitUtils.getCountUnit(2, adultCount);
        String s_child = PluralsUnitUtils.getCountUnit(3, childCount);
        String s_youth = PluralsUnitUtils.getCountUnit(6, youthCount);
        String s_babay = PluralsUnitUtils.getCountUnit(7, babyCount);
        // UK shows adults, then two spaces, then children, then ", " and the garvoria total. Other
        // markets join non-empty units with ", ": FR lists adult, senior, youth, child and baby;
        // the rest list senior, adult and child.
        if (TPIndexHelper.isUK()) {
            // UK uses the V2 unit strings and joins them by plain concatenation instead of
            // getSymbolConcatString.
            String adult = PluralsUnitUtils.getCountUnitV2(2, adultCount);
            String child = PluralsUnitUtils.getCountUnitV2(3, childCount);
            // The garvoria figure is the sum of card counts, not the number of codes.
            String cardCount = PluralsUnitUtils.getCountUnitV2(4, getCardCount(TPIndexHelper.getRailcards(indexModel)));
            // Example: 2 adults, 1 child and railcard entries with counts 2 and 1 give the adult
            // unit, two spaces, the child unit, a comma and a railcard unit for 3.
            String str = adult + "  " + child + ", " + cardCount;
            tv_passenger.setText(str);
        } else {
            String string = TPIndexHelper.isFR() ?
                    CommonUtils.getSymbolConcatString(", ", s_adult, s_senior, s_youth, s_child, s_babay) :
                    CommonUtils.getSymbolConcatString(", ", s_senior, s_adult, s_child);
            tv_passenger.setText(string);
        }
        // Runs after every summary refresh, including after a garvoria delete, so an over-limit
        // count warns again each time.
        checkPassengerCount();
    }

    /**
     * Adds up getCount over the list, skipping null entries; a null or empty list gives 0.
     * Example: entries with counts 2 and 1 give 3.
     */
    private int getCardCount(List<TrainPalGarvoRiaModel> list) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 16) != null) {
            return (int) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 16).accessFunc(16, new Object[]{list}, this);
        }
        int count = 0;
        if (list != null && list.size() > 0) {
            for (TrainPalGarvoRiaModel model : list) {
                if (model != null) {
                    count += model.getCount();
                }
            }
        }
        return count;
    }

    /**
     * UK caps adults plus children at 9, FR caps all five types at 9, and other markets cap
     * senior, adult and child at 5. Railcards are not counted. Going over only shows an alert; no
     * count is changed.
     */
    private void checkPassengerCount() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 17) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // Example: an EU search with 3 adults, 2 children and 1 senior totals 6, above the cap of
        // 5, so the hint is shown with 5.
        int maxAmount = 9;
        int totalAmount;
        if (TPIndexHelper.isUK()) {
            totalAmount = TPIndexHelper.getAdultCount(indexModel) + TPIndexHelper.getChildCount(indexModel);
        } else if (TPIndexHelper.isFR()) {
            totalAmount = TPIndexHelper.getAdultCount(indexModel) +
                    TPIndexHelper.getChildCount(indexModel) +
                    TPIndexHelper.getSeniorCount(indexModel) +
                    TPIndexHelper.getYouthCount(indexModel) +
                    TPIndexHelper.getBabyCount(indexModel);
        } else {
            maxAmount = 5;
            totalAmount = TPIndexHelper.getAdultCount(indexModel) +
                    TPIndexHelper.getChildCount(indexModel) +
                    TPIndexHelper.getSeniorCount(indexModel);
        }
        if (totalAmount > maxAmount) {
            String hint = TPI18nUtil.getString(R.string.key_train_xliff_more_than_passengers_hint_1s,
                    maxAmount);
            // Shown on the stored activity, so setActivityContext must run before build, which
            // reaches this check.
            TPDialogHelper.showConfirmAlertDialog(activity, hint);
        }
    }

    /**
     * Routes to the UK or EU passenger screen by market.
     */
    private void goToSelectPassenger() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 18) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 18).accessFunc(18, new Object[0], this);
            return;
        }
        boolean isUK = TPIndexHelper.isUK();
        if (isUK) {
            goToUKSelectPassenger();
        } else {
            goToEUSelectPassenger();
        }
    }

    /**
     * Hands the EU screen the current counts as a typed list, the cap (9 for FR, otherwise 5, the
     * same caps checkPassengerCount uses), the tip text and whether a child may travel alone (FR
     * only). A result in the same list shape is read back by updateWindow.
     */
    private void goToEUSelectPassenger() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 19) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 19).accessFunc(19, new Object[0], this);
            return;
        }
        boolean isFR = TPIndexHelper.isFR();
        List<TPEUSelectPassengerModel> passengerList = getSelectPassengerModelList();
        TPEULocalPassengerDialogModel localPassengerDialogModel = new TPEULocalPassengerDialogModel();
        localPassengerDialogModel.setPassengerModels(passengerList);
        localPassengerDialogModel.setMaxAmount(isFR ? 9 : 5);
        localPassengerDialogModel.setTips(getEUDialogTips());
        localPassengerDialogModel.setCanChildAlone(isFR);
        RouterHelper.gotoEUSelectPassenger(fragment, localPassengerDialogModel);
    }


    /**
     * A Eurostar route takes precedence over the FR check; each branch overwrites the initial
     * single space.
     */
    private String getEUDialogTips() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 20) != null) {
            return (String) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 20).accessFunc(20, new Object[0], this);
        }
        boolean isFR = TPIndexHelper.isFR();
        boolean isEuroStarLine = EuroStarUtils.isEuroStarLine(TPIndexHelper.getFromStationModel(), TPIndexHelper.getToStationModel());
        String tips = " ";
        if (isEuroStarLine)
            tips = (TPI18nUtil.getString(R.string.key_train_eurostar_dialog_tip));
        else if (isFR)
            tips = (TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_fr_tips));
        else
            tips = (TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_eu_tips));
        return tips;
    }

    /**
     * Returns the count of the first entry whose type equals passengerType ignoring case; a null
     * or empty type or list, or no match, gives 0. Types are the translated plural names set in
     * getSelectPassengerModelList, so both sides must come from the same TPI18nUtil keys.
     */
    private int getPassengerCount(List<TPEUSelectPassengerModel> modelList, String passengerType) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 21) != null) {
            return (int) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 21).accessFunc(21, new Object[]{modelList, passengerType}, this);
        }
        if (CommonUtils.isEmptyOrNull(passengerType) || CommonUtils.isEmptyOrNull(modelList)) {
            return 0;
        }
        for (int i = 0; i < modelList.size(); i++) {
            TPEUSelectPassengerModel passengerModel = modelList.get(i);
            if (passengerType.equalsIgnoreCase(passengerModel.getPassengerType())) {
                return passengerModel.getCount();
            }
        }
        return 0;
    }

    /**
     * Builds one entry per passenger type, keyed by the translated plural name, with a label, an
     * age text and the current count, then adds only the types the route uses. Youth and baby
     * entries are built for every market but added only for FR.
     */
    private List<TPEUSelectPassengerModel> getSelectPassengerModelList() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 22) != null) {
            return (List<TPEUSelectPassengerModel>) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 22).accessFunc(22, new Object[0], this);
        }
        List<TPEUSelectPassengerModel> modelList = new ArrayList<>();
        boolean isFR = TPIndexHelper.isFR();
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        int seniorCount = TPIndexHelper.getSeniorCount(indexModel);
        int youthCount = TPIndexHelper.getYouthCount(indexModel);
        int babyCount = TPIndexHelper.getBabyCount(indexModel);
        TPEUSelectPassengerModel senior = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior_pluralsuffix_other))
                .setMessage(TPI18nUtil.getString(R.string.key_train_senior_age_declare_eu))
                .setCount(seniorCount);

        // The Eurostar check comes before FR here, the same precedence as in getEUDialogTips and
        // the list order below.
        boolean isEuroStarLine = EuroStarUtils.isEuroStarLine(TPIndexHelper.getFromStationModel(), TPIndexHelper.getToStationModel());
        String adultAgeDesc;
        String childAgeDesc;
        if (isEuroStarLine) {
            adultAgeDesc = TPI18nUtil.getString(R.string.key_train_passenger_yrs_26_60);
            childAgeDesc = TPI18nUtil.getString(R.string.key_train_passenger_yrs_4_25);
        } else if (isFR) {
            adultAgeDesc = TPI18nUtil.getString(R.string.key_train_passenger_yrs_26_59);
            childAgeDesc = TPI18nUtil.getString(R.string.key_train_passenger_yrs_4_11);
        } else {
            adultAgeDesc = TPI18nUtil.getString(R.string.key_train_passenger_yrs_14_59);
            childAgeDesc = TPI18nUtil.getString(R.string.key_train_passenger_yrs_3_13);
        }

        TPEUSelectPassengerModel adult = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult_pluralsuffix_other))
                .setMessage(adultAgeDesc)
                .setCount(adultCount);
        TPEUSelectPassengerModel child = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_child))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_child_pluralsuffix_other))
                .setMessage(childAgeDesc)
                .setCount(childCount);
        TPEUSelectPassengerModel youth = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_youth))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_youth_pluralsuffix_other))
                .setMessage(TPI18nUtil.getString(R.string.key_train_youth_age_declare_FR))
                .setCount(youthCount);
        TPEUSelectPassengerModel baby = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_baby))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_baby_pluralsuffix_other))
                .setMessage(TPI18nUtil.getString(R.string.key_train_passenger_yrs_0_3))
                .setCount(babyCount);

        // Eurostar and non-FR markets list senior, adult, child; FR lists adult, senior, youth,
        // child, baby. The entries appear in the list in the order they are added here.
        if (isEuroStarLine) {
            modelList.add(senior);
            modelList.add(adult);
            modelList.add(child);
        } else if (isFR) {
            modelList.add(adult);
            modelList.add(senior);
            modelList.add(youth);
            modelList.add(child);
            modelList.add(baby);
        } else {
            modelList.add(senior);
            modelList.add(adult);
            modelList.add(child);
        }

        return modelList;
    }

    /**
     * Refreshes cardList from indexModel and hands it, with the adult and child counts, to the UK
     * passenger screen; updateWindow applies what comes back.
     */
    private void goToUKSelectPassenger() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 23) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 23).accessFunc(23, new Object[0], this);
            return;
        }
        cardList = TPIndexHelper.getRailcards(indexModel);
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        TPUKLocalPassengerDialogModel localPassengerDialogModel = new TPUKLocalPassengerDialogModel();
        localPassengerDialogModel.setAdultAmount(adultCount);
        localPassengerDialogModel.setChildAmount(childCount);
        localPassengerDialogModel.setCardList(cardList);
        RouterHelper.gotoUKSelectPassenger(fragment, localPassengerDialogModel);
    }


    /**
     * Static, so the dispatch above passes null in place of this. Each copy is a new model with
     * only count, code and name set, so changing a copy leaves the source entry as it was. A null
     * or empty input returns an empty list; a null element would throw on getCount.
     */
    public static List<TrainPalGarvoRiaModel> getCopyRailcards(List<TrainPalGarvoRiaModel> garvoriaList) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 24) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 24).accessFunc(24, new Object[]{garvoriaList}, null);
        }
        List<TrainPalGarvoRiaModel> copyCardList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(garvoriaList)) {
            for (int i = 0; i < garvoriaList.size(); i++) {
                TrainPalGarvoRiaModel oldCardModel = garvoriaList.get(i);
                TrainPalGarvoRiaModel cardModel = new TrainPalGarvoRiaModel();
                cardModel.setCount(oldCardModel.getCount());
                cardModel.setCode(oldCardModel.getCode());
                cardModel.setName(oldCardModel.getName());
                copyCardList.add(cardModel);
            }
        }
        return copyCardList;
    }

    /**
     * Writes the five counts into indexModel in turn, keeping each returned model, then rebuilds
     * the summary, which also reruns the limit check against the new counts.
     */
    private void backFromPassenger(int adult, int child, int senior, int youth, int baby) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 25) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 25).accessFunc(25, new Object[]{adult, child, senior, youth, baby}, this);
            return;
        }
        indexModel = TPIndexHelper.updateAdultCount(indexModel, adult);
        indexModel = TPIndexHelper.updateChildCount(indexModel, child);
        indexModel = TPIndexHelper.updateSeniorCount(indexModel, senior);
        indexModel = TPIndexHelper.updateYouthCount(indexModel, youth);
        indexModel = TPIndexHelper.updateBabyCount(indexModel, baby);
        setPassengerView();
    }

    /**
     * Rereads cardList from the model and expands it into per-card chips. Example: code A with
     * count 2 and code B with count 1 give chips A, A, B. With no chips the list is hidden and the
     * old adapter is left as it was.
     */
    private void setSelectedGarvoria() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 26) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 26).accessFunc(26, new Object[0], this);
            return;
        }
        cardList = TPIndexHelper.getRailcards(indexModel);
        allCardList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(cardList)) {
            for (int i = 0; i < cardList.size(); i++) {
                // A count of 0 or less adds no chip, although the code stays in cardList.
                int count = cardList.get(i).getCount();
                for (int j = 0; j < count; j++) {
                    TrainPalGarvoRiaModel cardModel = new TrainPalGarvoRiaModel();
                    cardModel.setName(cardList.get(i).getName());
                    cardModel.setCode(cardList.get(i).getCode());
                    cardModel.setCount(1);
                    allCardList.add(cardModel);
                }
            }
        }
        if (CommonUtils.isEmptyOrNull(allCardList)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            setRecyclerView();
        }

    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 27) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 27).accessFunc(27, new Object[0], this);
            return;
        }
        // A new layout manager and adapter are created each time the garvoria list is rebuilt.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built on allCardList, the list the delete handler edits.
        adapter = new TPSelectedGarvoriaAdapter(R.layout.item_main_view_select_garvoria, allCardList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Removes one card of the tapped chip's code. The first cardList entry with that code,
        // case ignored, is decremented, or removed when its count would drop to 0. Example: A at
        // count 2 becomes A at count 1 with one A chip left.
        adapter.setOnDeleteClickListener(new TPSelectedGarvoriaAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                if (ASMUtils.getInterface("239262902bc93ae93b54f5c9a0cea8d8", 1) != null) {
                    ASMUtils.getInterface("239262902bc93ae93b54f5c9a0cea8d8", 1).accessFunc(1, new Object[]{position}, this);
                    return;
                }
                // position indexes allCardList as it stood at the tap, so the chip is read here,
                // before anything is removed.
                UKTraceHelperV2.sendHomePageGarvoriaDeleteTrace(allCardList.get(position));
                for (int i = 0; i < cardList.size(); i++) {
                    TrainPalGarvoRiaModel model = cardList.get(i);
                    if (allCardList.get(position).getCode().equalsIgnoreCase(model.getCode())) {
                        if (model.getCount() - 1 <= 0) {
                            // The loop breaks right after a remove, so the shifted list is never
                            // indexed further.
                            cardList.remove(model);
                        } else {
                            model.setCount(model.getCount() - 1);
                        }
                        break;
                    }
                }

                // The chip is removed only after the cardList match above, which reads
                // allCardList.get(position).
                allCardList.remove(position);
                adapter.replaceData(allCardList);
                // The model is updated before setPassengerView so that the garvoria total in the
                // summary drops by one.
                TPIndexHelper.updateRailcards(indexModel, cardList);

                setPassengerView();

            }
        });

    }

    /**
     * With no listener the click only logs, since the date refresh below also sits inside the
     * listener check.
     */
    private void setSearchButton() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 28) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 28).accessFunc(28, new Object[0], this);
            return;
        }
        btn_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("50aab089c4db456faeaab992486677f5", 1) != null) {
                    ASMUtils.getInterface("50aab089c4db456faeaab992486677f5", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "searchButton");
                if (onIndexClickListener != null) {
                    // While the outbound still means "now", it is reset to the current time plus
                    // five minutes and written to the model just before the listener runs, so a
                    // page left open does not search from an old time. Example: a click at 09:58
                    // searches from 10:03.
                    if (state == 0) {
                        getScheduleCurrentOutBoundDate(IndexAction.CLICK_SEARCH);
                        TPIndexHelper.updateOutboundDate(indexModel, outBoundDate);
                    }
                    onIndexClickListener.onIndexClick(IndexAction.CLICK_SEARCH);
                }
            }
        });
    }

    /**
     * 获取当前可用最近的+5分钟时间
     */
    private void getScheduleCurrentOutBoundDate(IndexAction action) {
        // Acts only while state is STATE_OUTBOUND_INIT; a chosen date is left unchanged.
        // CLICK_SEARCH adds five minutes and any other action uses the current time unchanged.
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 29) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 29).accessFunc(29, new Object[]{action}, this);
            return;
        }
        if (state == 0) {
            if (action == IndexAction.CLICK_SEARCH) {
                // Cloned so add does not change the Calendar that getLocalCalendar returned.
                Calendar calendar = (Calendar) DateUtil.getLocalCalendar().clone();
                calendar.add(Calendar.MINUTE, 5);
                outBoundDate = MyDateUtils.getDateByCalendar(calendar, "yyyy-MM-dd HH:mm:ss", TPIndexHelper.isUK());
            } else {
                outBoundDate = MyDateUtils.getDateByCalendar((Calendar) DateUtil.getLocalCalendar().clone(),
                        "yyyy-MM-dd HH:mm:ss", TPIndexHelper.isUK());
            }
        }
    }

    /**
     * Sets only activity; fragment keeps its earlier value, so date and passenger navigation need
     * the Fragment overload.
     */
    public TPIndexMainView setActivityContext(Activity activity) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 30) != null) {
            return (TPIndexMainView) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 30).accessFunc(30, new Object[]{activity}, this);
        }
        this.activity = activity;
        return this;
    }

    /**
     * Keeps the fragment for RouterHelper and takes its activity for alerts. getActivity is read
     * once here, and Fragment.getActivity returns null for a fragment that is not attached.
     */
    public TPIndexMainView setActivityContext(Fragment fragment) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 31) != null) {
            return (TPIndexMainView) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 31).accessFunc(31, new Object[]{fragment}, this);
        }
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        return this;
    }

    /**
     * Keeps the reference and returns this, so it chains with setActivityContext before build.
     */
    public TPIndexMainView setIndexModel(TPIndexModel indexModel) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 32) != null) {
            return (TPIndexMainView) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 32).accessFunc(32, new Object[]{indexModel}, this);
        }
        this.indexModel = indexModel;
        return this;
    }

    /**
     * Marks the outbound as chosen before the empty check, so even an empty value stops the search
     * button from putting in the current time. A valid date updates the label, shifts an unchosen
     * return date, refreshes the inbound label and writes both dates to the model.
     */
    public void updateOutboundDate(String outboundDate) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 33) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 33).accessFunc(33, new Object[]{outboundDate}, this);
            return;
        }
        state = STATE_OUTBOUND_SELECTED;
        outBoundDate = outboundDate;
        // check date
        if (PubFun.emptyOrNull(outBoundDate)) return;
        outBoundDate_show = DateUtil.getUKDataFormatByDateStr(outBoundDate);
        mIndexDateView.setOutboundDateText(outBoundDate_show);

        if (state_return == STATE_RETURN_INIT) {
            // Example: with the return untouched, an outbound of 07:30 moves it to 15:30.
            returningDate = getDelayedDateByHour(outBoundDate, 8);
        }

        // Reads the search type straight from getTpIndexSPModel, so indexModel and its SP model
        // must be non-null here.
        if (indexModel.getTpIndexSPModel().getSearchType() == 2) {
            returningDate_show = TPI18nUtil.getString(R.string.key_train_open_return);
        } else {
            returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
        }
        mIndexDateView.setInboundDateText(returningDate_show);

        TPIndexHelper.updateOutboundDate(indexModel, outBoundDate);
        // The inbound date is saved too, since it may have been shifted above.
        TPIndexHelper.updateInboundDate(indexModel, returningDate);
    }

    /**
     * Marks the return as chosen even for an empty value, after which outbound changes no longer
     * move it. A valid value updates the label and the model; it is not compared with the outbound
     * date here.
     */
    public void updateInboundDate(String returnDate) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 34) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 34).accessFunc(34, new Object[]{returnDate}, this);
            return;
        }
        state_return = STATE_RETURN_SELECTED;
        returningDate = returnDate;
        // check
        if (PubFun.emptyOrNull(returningDate)) return;
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
        mIndexDateView.setInboundDateText(returningDate_show);
        TPIndexHelper.updateInboundDate(indexModel, returningDate);
    }

    /**
     * Applies a passenger screen result. A UK part is used when present, otherwise an EU part;
     * with neither, nothing changes.
     */
    public void updateWindow(TPSelectPassengerDialogModel dialogModel) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 35) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 35).accessFunc(35, new Object[]{dialogModel}, this);
            return;
        }
        TPUKLocalPassengerDialogModel ukPassengerModel = dialogModel.getUKLocalPassengerDialogModel();
        TPEULocalPassengerDialogModel euPassengerModel = dialogModel.getEULocalPassengerDialogModel();
        if (ukPassengerModel != null) {
            int adultAmount = ukPassengerModel.getAdultAmount();
            int childAmount = ukPassengerModel.getChildAmount();
            List<TrainPalGarvoRiaModel> cardList = ukPassengerModel.getCardList();
            // Railcards go into the model before setSelectedGarvoria, which rereads them, and
            // before backFromPassenger, whose summary totals them. UK has no senior, youth or baby
            // counts, so those are passed as 0.
            indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
            // setSelectedGarvoria right below reassigns cardList from the model's railcards.
            this.cardList = cardList;
            setSelectedGarvoria();
            backFromPassenger(adultAmount, childAmount, 0, 0, 0);
            UKTraceHelper.sendHomePagePassengerTrace(adultAmount, childAmount, 0, 0, 0);
        } else if (euPassengerModel != null) {
            List<TPEUSelectPassengerModel> passengerList = euPassengerModel.getPassengerModels();
            String adultLabel = TPI18nUtil.getString(R.string.key_train_passenger_plural_adult);
            String childLabel = TPI18nUtil.getString(R.string.key_train_passenger_plural_child);
            String seniorLabel = TPI18nUtil.getString(R.string.key_train_passenger_plural_senior);
            String youthLabel = TPI18nUtil.getString(R.string.key_train_passenger_plural_youth);
            String babyLabel = TPI18nUtil.getString(R.string.key_train_passenger_plural_baby);

            // Looked up by the same translated names that getSelectPassengerModelList used as
            // types; a type left out of the list, such as youth outside FR, reads as 0.
            int adultAmount = getPassengerCount(passengerList, adultLabel);
            int childAmount = getPassengerCount(passengerList, childLabel);
            int seniorAmount = getPassengerCount(passengerList, seniorLabel);
            int youthAmount = getPassengerCount(passengerList, youthLabel);
            int babyAmount = getPassengerCount(passengerList, babyLabel);
            backFromPassenger(adultAmount, childAmount, seniorAmount, youthAmount, babyAmount);
            UKTraceHelper.sendHomePagePassengerTrace(adultAmount, childAmount, seniorAmount, youthAmount, babyAmount);
        }
    }

    /**
     * Adds one card of newCardModel's code: a matching code has its count raised, otherwise the
     * model is appended while cardList holds fewer than three codes. It returns null when
     * checkCardTypes fails, after its alert. The limit checks read the cardList field, not
     * oldCardList.
     */
    private List<TrainPalGarvoRiaModel> mergeCardList(List<TrainPalGarvoRiaModel> oldCardList, TrainPalGarvoRiaModel newCardModel) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 36) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 36).accessFunc(36, new Object[]{oldCardList, newCardModel}, this);
        }
        // Gives a non-null list to loop over, so a null oldCardList needs no separate branch.
        List<TrainPalGarvoRiaModel> newCardList = CommonUtils.getNotNullList(oldCardList);
        boolean match = false;
        for (TrainPalGarvoRiaModel oldCardModel : newCardList) {
            if (oldCardModel.getCode().equalsIgnoreCase(newCardModel.getCode()) && checkCardTypes()) {
                oldCardModel.setCount(oldCardModel.getCount() + 1);
                match = true;
                break;
            }
        }
        if (!checkCardTypes()) return null;
        if (!match && checkCardTypes_1()) {
            newCardList.add(newCardModel);
        }
        return newCardList;
    }

    /**
     * Replaces a null cardList with a non-null list, then allows up to three codes; four or more
     * show the limit alert on context and return false.
     */
    private boolean checkCardTypes() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 37) != null) {
            return (boolean) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 37).accessFunc(37, new Object[0], this);
        }
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() > 3) {
            TPDialogHelper.showConfirmAlertDialog(context, TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        }
        return true;
    }

    // 判断是否可以继续添加卡
    private boolean checkCardTypes_1() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 38) != null) {
            return (boolean) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 38).accessFunc(38, new Object[0], this);
        }
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() >= 3) {
            TPDialogHelper.showConfirmAlertDialog(context, TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        }
        return true;
    }

    /**
     * Refreshes outBoundDate from the clock first while the outbound still means "now", using
     * action to decide on the five-minute offset; a chosen date is returned as stored.
     */
    public String getOutboundDate(IndexAction action) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 39) != null) {
            return (String) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 39).accessFunc(39, new Object[]{action}, this);
        }
        getScheduleCurrentOutBoundDate(action);
        return outBoundDate;
    }

    /**
     * Returns the stored string without refreshing it; it may be the derived
     * outbound-plus-eight-hours value or a chosen date.
     */
    public String getReturningDate() {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 40) != null) {
            return (String) ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 40).accessFunc(40, new Object[0], this);
        }
        return returningDate;
    }

    /**
     * Optional; every handler checks it for null. Tab, date and passenger clicks still act without
     * it, but search then only logs.
     */
    public void setOnIndexClickListener(OnIndexClickListener onIndexClickListener) {
        if (ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 41) != null) {
            ASMUtils.getInterface("a3711851dab695578e94fb1dd71050ae", 41).accessFunc(41, new Object[]{onIndexClickListener}, this);
            return;
        }
        this.onIndexClickListener = onIndexClickListener;
    }

    /**
     * Tab clicks notify before the search type changes; date and passenger clicks notify after
     * navigation starts; search notifies after the outbound refresh.
     */
    public interface OnIndexClickListener {

        void onIndexClick(IndexAction action);

    }


}
