/*
 * Runs the booking page for a bus journey. It reads a serialized booking model from the launching
 * bundle, requests journey detail for the outward tickets, sorts them by price and preselects the
 * first, then draws the ticket, journey and price views and fetches a booking fee for that ticket.
 * Passenger rows are built from the senior, adult and child counts and the first row is prefilled
 * from stored login data. Contact details are checked before an order request is sent, and a
 * successful order hands a payment model to the payment manager. The fields selectTicketModel,
 * tickets and trainBookPriceModel are shared by the drawing and request paths, so any change to
 * the selected ticket must be followed by setData.
 */
package com.eltatro.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.bus.common.TPBUSRequestHelper;
import com.eltatro.bus.comparator.TPBUSTicketsPriceComparator;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.bus.model.common.TPBUSPassengerInfoModel;
import com.eltatro.bus.model.common.TPBUSTicketModel;
import com.eltatro.bus.model.common.TPBUSTicketRestrictionModel;
import com.eltatro.bus.model.eventbus.TPBUSSearchDetailErrorEvent;
import com.eltatro.bus.model.local.TPBUSLocalBookModel;
import com.eltatro.bus.model.local.TPBUSLocalCallingPointsModel;
import com.eltatro.bus.model.local.TPBUSLocalRegionModel;
import com.eltatro.bus.model.local.TPBUSLocalSelectTicketModel;
import com.eltatro.bus.model.local.TPBUSLocalTicketRestrictionModel;
import com.eltatro.bus.model.request.TPBUSCreateOrderRequestDataModel;
import com.eltatro.bus.model.request.TPBUSCreateOrderRequestModel;
import com.eltatro.bus.model.request.TPBUSSearchDetailRequestDataModel;
import com.eltatro.bus.model.request.TPBUSSearchDetailRequestModel;
import com.eltatro.bus.model.response.TPBUSSearchDetailResponseDataModel;
import com.eltatro.bus.model.response.TPBUSSearchDetailResponseModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.bus.utils.ConvertUtils;
import com.eltatro.bus.view.TPBUSJourneyView;
import com.eltatro.bus.view.sidebar.bean.TPBUSRegionModel;
import com.eltatro.eu.listener.OnTPJourneyClick;
import com.eltatro.eu.view.TPAddPassengerView;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.helper.ukbus.TPBUSPaymentHelperModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.business.TPGetPriceJourneyInfoModel;
import com.eltatro.train.model.business.TPGetPriceRequestDataModel;
import com.eltatro.train.model.business.TPGetPriceRequestModel;
import com.eltatro.train.model.business.TPGetPriceResponseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.view.bottomsheet.TPPaySheetModel;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter exposes the activity under this path, so callers can open it by route and pass the
 * booking model in the bundle.
 */
@Route(path = "/app/bus/TPBUSBookActivity")
public class TPBUSBookActivity extends BaseActivity implements
    PageStatusListener {

  /**
   * ButterKnife fills these bound fields by view id, which is why they cannot be private.
   */
  @BindView(R.id.toolbar_base)
  Toolbar toolbarBase;
  @BindView(R.id.layout_out_journey_view)
  TPBUSJourneyView layoutOutJourneyView;
  @BindView(R.id.layout_in_journey_view)
  TPBUSJourneyView layoutInJourneyView;
  @BindView(R.id.iv_type)
  ImageView ivType;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_cheapest)
  TextView tvCheapest;
  @BindView(R.id.layout_type)
  RelativeLayout layoutType;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_description)
  TextView tvDescription;
  @BindView(R.id.iv_question)
  ImageView iv_question;
  @BindView(R.id.layout_passenger)
  LinearLayout layout_passenger;
  @BindView(R.id.tv_region_number)
  TextView tvRegionNumber;
  @BindView(R.id.layout_select_region)
  RelativeLayout layoutSelectRegion;
  @BindView(R.id.phoneEdit)
  TextInputEditText phoneEdit;
  @BindView(R.id.phoneLayout)
  TextInputLayout phoneLayout;
  @BindView(R.id.emailEdit)
  TextInputEditText emailEdit;
  @BindView(R.id.emailLayout)
  TextInputLayout emailLayout;
  @BindView(R.id.bottom_sheet)
  BottomSheetLayout bottom_sheet;
  @BindView(R.id.m_multiple_status_view)
  MultipleStatusView mMultipleStatusView;
  private TextView tv_bottomPrice;
  /**
   * The ticket the user has chosen. It stays null until search detail succeeds, and from then on
   * its fare id and price drive the booking-fee request, the order request and the displayed
   * price.
   */
  private TPBUSTicketModel selectTicketModel;
  /**
   * Outward tickets from the search-detail response, sorted by ascending price. After
   * updateTickets runs, each ticket's selected flag says whether its fare id matches
   * selectTicketModel.
   */
  private List<TPBUSTicketModel> tickets = new ArrayList<>();

  /**
   * Replaced by the first entry of the phone-code asset in initRegionModel, and later by the
   * region picker's result. Its phone code is copied into every passenger sent with the order.
   */
  private TPBUSRegionModel selectRegionModel = new TPBUSRegionModel();
  private TPBUSSearchDetailResponseDataModel searchDetailResponseDataModel;
  /**
   * Booking input read from the bundle: journeys, list id and passenger counts. Almost every
   * method dereferences it, so it must be present before initEvents runs.
   */
  private TPBUSLocalBookModel localBookModel;

  /**
   * Holds the ticket price, coupon and booking fee shown in the bottom sheet. The order request
   * reads its booking fee, and the payment model receives it.
   */
  private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

  /**
   * One view per passenger, in the order seniors, adults, children. Index 0 is the one prefilled
   * from login data and saved back as the booker's name.
   */
  private List<TPAddPassengerView> passengerViewList = new ArrayList<>();

  private boolean isBookingFeeLoading = false;

  /**
   * Counter tagging each booking-fee request. For example, if the ticket changes twice quickly,
   * requests 1 and 2 go out; a late reply to request 1 sees bookingFeeRequestId equal to 2 and is
   * dropped, so only the newest fee is applied.
   */
  private int bookingFeeRequestId = 0;

  @Override
  protected void initViews() {
    setContentView(R.layout.bus_activity_book);
    PageID = PageInfo.TP_BUS_BOOK_PAGE;
    setTitle(TPI18nUtil.getString(R.string.key_train_book_activity_title));
    ServiceInfoUtil.pushPageInfo("TPBUSBookActivity");
    StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    // Read the extras here so localBookModel exists before the passenger, journey and request code
    // dereferences it.
    getExtras();
  }

  private void getExtras() {
    localBookModel = (TPBUSLocalBookModel) CommonUtils.getSerializableBundle(this, "localBookModel");
  }

  @Override
  protected void initListeners() {
    // Hints go on the TextInputLayout rather than the edit text, so the layout can float them
    // above the input.
    phoneLayout.setHint(TPI18nUtil.getString(R.string.key_train_enter_phone_number));
    emailLayout.setHint(TPI18nUtil.getString(R.string.key_train_enter_valid_email));
  }

  @Override
  protected void initData() {
    // Both watchers clear an error set by checkInfoError as soon as the user edits the field, so a
    // message lasts only until the next change.
    emailEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (emailLayout.getError() != null) {
          emailLayout.setError(null);
          emailLayout.setErrorEnabled(false);
        }
      }
    });
    phoneEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (phoneLayout.getError() != null) {
          phoneLayout.setError(null);
          phoneLayout.setErrorEnabled(false);
        }
      }
    });
  }

  /**
   * One ButterKnife handler serves three views; each case logs the tap through ServiceInfoUtil
   * before routing.
   */
  @OnClick({R.id.iv_question, R.id.layout_type, R.id.layout_select_region})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_select_region:
        ServiceInfoUtil.pushActionControl("TPBUSBookActivity","layout_select_region");
        // Passes the current region so the picker can mark it; a pick comes back through
        // onActivityResult.
        TPBUSRouterHelper.GOTO_REGION(this, getLocalRegionModel());
        break;
      case R.id.layout_type:
        ServiceInfoUtil.pushActionControl("TPBUSBookActivity","layout_type");
        // Hands the picker the live ticket list with selected flags brought up to date.
        TPBUSRouterHelper.GOTO_SELECT_TICKET(this, getLocalSelectTicketModel());
        break;
      case R.id.iv_question:
        ServiceInfoUtil.pushActionControl("TPBUSBookActivity","iv_question");
        // Shows the restrictions of the currently selected ticket.
        openTicketRestriction(selectTicketModel);
        break;
    }
  }

  private void openTicketRestriction(TPBUSTicketModel model) {
    TPBUSLocalTicketRestrictionModel ticketRestrictionModel = new TPBUSLocalTicketRestrictionModel();
    ticketRestrictionModel.setTicketRestriction(getTicketRestrictionList(model));
    TPBUSRouterHelper.GOTO_BUS_TICKET_RESTRICTION(ticketRestrictionModel);
  }

  /**
   * Builds at most two key/value rows: the ticket name under the ticket-type label, and the first
   * refund-policy entry under the refund label. A row whose value is empty is left out; for
   * example, a ticket with a name but no refund policy yields a one-row list.
   */
  private List<TPBUSTicketRestrictionModel> getTicketRestrictionList(
      TPBUSTicketModel ticketModel) {
    List<String> refundPolicy = ticketModel.getRefundPolicy();
    List<TPBUSTicketRestrictionModel> ticketRestrictionModelList = new ArrayList<>();
    // With no refund policy, value stays empty, so getTicketRestrictionModel returns null for the
    // refund row and that row is skipped below.
    String value = "";
    if (!CommonUtils.isEmptyOrNull(refundPolicy)) {
      value = refundPolicy.get(0);
    }
    TPBUSTicketRestrictionModel ticketRestrictionModel1 = getTicketRestrictionModel(
        TPI18nUtil.getString(R.string.key_train_eu_ticket_type), ticketModel.getTicketName());
    TPBUSTicketRestrictionModel ticketRestrictionModel2 = getTicketRestrictionModel(
        TPI18nUtil.getString(R.string.key_train_bus_refund), value);
    if (ticketRestrictionModel1 != null) {
      ticketRestrictionModelList.add(ticketRestrictionModel1);
    }
    if (ticketRestrictionModel2 != null) {
      ticketRestrictionModelList.add(ticketRestrictionModel2);
    }
    return ticketRestrictionModelList;
  }

  /**
   * Returns null when the value is empty or null. Callers rely on this to drop rows that have
   * nothing to show.
   */
  private TPBUSTicketRestrictionModel getTicketRestrictionModel(
      String key, String value) {
    TPBUSTicketRestrictionModel ticketRestrictionModel = null;
    if (!CommonUtils.isEmptyOrNull(value)) {
      ticketRestrictionModel = new TPBUSTicketRestrictionModel();
      ticketRestrictionModel.setKey(key);
      ticketRestrictionModel.setValue(value);
    }
    return ticketRestrictionModel;
  }

  /**
   * Wraps the selected region so the picker can show which one is current.
   */
  private TPBUSLocalRegionModel getLocalRegionModel() {
    TPBUSLocalRegionModel localRegionModel = new TPBUSLocalRegionModel();
    localRegionModel.setRegionBean(selectRegionModel);
    return localRegionModel;
  }

  private TPBUSLocalSelectTicketModel getLocalSelectTicketModel() {
    TPBUSLocalSelectTicketModel localSelectTicketModel = new TPBUSLocalSelectTicketModel();
    // Refreshes the selected flags first so the picker sees the current choice. The same list
    // object is then handed over.
    updateTickets();
    localSelectTicketModel.setTickets(tickets);
    localSelectTicketModel.setLocalBookModel(localBookModel);
    return localSelectTicketModel;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (200 == requestCode) {
      if (resultCode == RESULT_OK) {
        // Request code 200 with RESULT_OK carries the chosen ticket under "selectTicketModel".
        // updateTickets realigns the flags, and setData redraws the page and asks for a new
        // booking fee for that fare.
        selectTicketModel = (TPBUSTicketModel) data.getExtras()
            .getSerializable("selectTicketModel");
        updateTickets();
        setData();
      }
    } else if (100 == requestCode) {
      if (resultCode == RESULT_OK) {
        // Request code 100 with RESULT_OK carries the chosen region. The code is shown with a
        // leading plus, so phone code 44 displays as "+44".
        selectRegionModel = (TPBUSRegionModel) data.getExtras()
            .getSerializable("selectRegionModel");
        tvRegionNumber.setText("+" + selectRegionModel.getPhoneCode());
      }
    }
  }

  @Override
  protected void initEvents() {
    // Order matters: initAddPassenger must build passengerViewList before setTravellerInfo reads
    // its first entry. requestSearchDetail runs last and fills in the ticket.
    initRegionModel();
    initAddPassenger();
    setTravellerInfo();
    requestSearchDetail();
    addFirebaseSelect("Single");
  }

  private void initRegionModel() {
    // Parses the asset's JSON array into region models with Gson. The first entry becomes the
    // default region and is flagged as selected.
    String json = CommonUtils.readAssetsTxt(mContext, "CountryPhoneCode.json");
    Gson gson = new Gson();
    List<TPBUSRegionModel> regionModels = gson
        .fromJson(json, new TypeToken<List<TPBUSRegionModel>>() {
        }.getType());
    selectRegionModel = regionModels.get(0);
    selectRegionModel.setSelected(true);
  }

  /**
   * setBookPriceModel must run before requestBookingFee, because the fee request sends the ticket
   * price it stores. setBottomLayout runs last to draw the sheet with the state the earlier steps
   * left.
   */
  private void setData() {
    setBookPriceModel();
    requestBookingFee();
    setTypeLayout();
    setOutJourneyView();
    setInJourneyView();
    setBottomLayout();
  }

  /**
   * Views are cleared first, so calling this again does not duplicate rows. With one passenger the
   * label is the passenger word plus " -" and the type. With more, each is numbered: 1 senior and
   * 1 adult give the passenger word plus " 1-" and the senior label, then " 2-" and the adult
   * label. The type label is also stored on the view, and getTPBUSPassengerInfoModel reads it back
   * to pick the passenger type.
   */
  private void initAddPassenger() {
    List<String> persons = setPassengersList();
    String pass = TPI18nUtil.getString(R.string.key_train_app_com_passenger);
    layout_passenger.removeAllViews();
    passengerViewList.clear();
    for (int i = 0; i < persons.size(); i++) {
      View view = View.inflate(mContext, R.layout.bus_item_book_passenger, null);
      TPAddPassengerView passengerView = view.findViewById(R.id.passengerView);
      String person = persons.get(i);
      passengerView.setPassengerData(getTotalPassengerCount() == 1 ? pass + " -" + person
          : pass + " "
              + (i + 1)
              + "-"
              + person, person)
          .setGenderVisibility(false);
      layout_passenger.addView(view);
      passengerViewList.add(passengerView);
    }
  }

  /**
   * Total passenger count from the outbound request model's senior, adult and child counts.
   */
  private int getTotalPassengerCount() {
    return localBookModel.getOutboundRequestDataModel().getSenior()
        + localBookModel.getOutboundRequestDataModel().getAdult()
        + localBookModel.getOutboundRequestDataModel().getChild();
  }

  /**
   * Returns one localized type label per passenger, seniors first, then adults, then children. For
   * example, 1 senior, 2 adults and 0 children gives [senior, adult, adult].
   */
  private List<String> setPassengersList() {
    int senior = localBookModel.getOutboundRequestDataModel().getSenior();
    int adult = localBookModel.getOutboundRequestDataModel().getAdult();
    int child = localBookModel.getOutboundRequestDataModel().getChild();
    List<String> persons = new ArrayList<>();
    if (senior != 0) {
      for (int i = 0; i < senior; i++) {
        String senior1 = TPI18nUtil.getString(R.string.key_train_passenger_plural_senior);
        persons.add(senior1);
      }
    }
    if (adult != 0) {
      for (int i = 0; i < adult; i++) {
        String adult1 = TPI18nUtil.getString(R.string.key_train_passenger_plural_adult);
        persons.add(adult1);
      }
    }
    if (child != 0) {
      for (int i = 0; i < child; i++) {
        String child1 = TPI18nUtil.getString(R.string.key_train_passenger_plural_child);
        persons.add(child1);
      }
    }
    return persons;
  }

  /**
   * Clears any coupon and takes the ticket price from the selected ticket, or from the outward
   * journey's total when no ticket is selected yet. The price is passed through PubFun.doubleWei
   * before it is stored.
   */
  private void setBookPriceModel() {
    trainBookPriceModel.setCouponCode("");
    trainBookPriceModel.setCouponPrice(0);
    double ticketPrice = selectTicketModel == null ? localBookModel.getOutwardJourney()
        .getTotalPrice()
        : selectTicketModel.getPrice();
    trainBookPriceModel.setTicketPrice(PubFun.doubleWei(ticketPrice));
  }

  /**
   * Rebuilds the bottom sheet on each call from the current price model and loading flag, with the
   * currency fixed to GBP. Its button starts requestCreateOrder.
   */
  private void setBottomLayout() {
    TPPaySheetModel TPPaySheetModel = new TPPaySheetModel();
    TPPaySheetModel.setPriceModel(trainBookPriceModel);
    TPPaySheetModel.setCurency("GBP");
    bottom_sheet
        .isLoading(isBookingFeeLoading)
        .setTPPaySheetModel(TPPaySheetModel)
        .setOnBottomButtonClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPBUSBookActivity","btn_continue");
                requestCreateOrder();
              }
            })
        .build();
  }

  /**
   * Flags the ticket whose fare id matches the selected one, ignoring case, and clears the flag on
   * the rest; an empty list is left alone. Whenever tickets is non-empty, selectTicketModel must
   * be set, since its fare id is read on every pass.
   */
  private void updateTickets() {
    if (!CommonUtils.isEmptyOrNull(tickets)) {
      for (int i = 0; i < tickets.size(); i++) {
        TPBUSTicketModel ticketModel = tickets.get(i);
        if (ticketModel.getFareId().equalsIgnoreCase(selectTicketModel.getFareId())) {
          ticketModel.setSelected(true);
        } else {
          ticketModel.setSelected(false);
        }
      }
    }
  }

  private void setTypeLayout() {
    // With no inward journey the single-trip icon is shown; otherwise the return icon.
    ivType.setImageResource(
        localBookModel.getInwardJourney() == null ? R.drawable.booking_sgl : R.drawable.booking_rtn);
    String price =
        selectTicketModel != null ? StringUtil.doubleWeiPriceUK(selectTicketModel.getPrice())
            : StringUtil.doubleWeiPriceUK(localBookModel.getOutwardJourney().getTotalPrice());
    tvPrice.setText(price);
    // tvType uses INVISIBLE rather than GONE, so the layout keeps its space when no name is shown.
    setCheapest();
    if (selectTicketModel != null
        && !CommonUtils.isEmptyOrNull(selectTicketModel.getTicketName())) {
      tvType.setVisibility(View.VISIBLE);
      tvType.setText(selectTicketModel.getTicketName());
    } else {
      tvType.setVisibility(View.INVISIBLE);
    }
    if (selectTicketModel != null
        && !CommonUtils.isEmptyOrNull(selectTicketModel.getDescription())) {
      tvDescription.setVisibility(View.VISIBLE);
      tvDescription.setText(selectTicketModel.getDescription());
    } else {
      tvDescription.setVisibility(View.VISIBLE);
      tvDescription.setText("");
    }
  }

  /**
   * The cheapest badge is shown when no ticket is selected yet. Otherwise it is shown only when
   * PubFun.compareDouble returns true for the selected ticket's price against the outward
   * journey's total price.
   */
  private void setCheapest() {
    if (selectTicketModel != null) {
      if (PubFun.compareDouble(selectTicketModel.getPrice(),
          localBookModel.getOutwardJourney().getTotalPrice())) {
        tvCheapest.setVisibility(View.VISIBLE);
        RoundViewHelper
            .setRoundCommonTextView(tvCheapest, com.eltatro.train.R.color.common_red);
      } else {
        tvCheapest.setVisibility(View.GONE);
      }
    } else {
      tvCheapest.setVisibility(View.VISIBLE);
      RoundViewHelper
          .setRoundCommonTextView(tvCheapest, com.eltatro.train.R.color.common_red);
    }
  }

  /**
   * Tapping the outward journey opens its calling points, built from that journey's id and
   * segments.
   */
  private void setOutJourneyView() {
    layoutOutJourneyView
        .setTvJourneyType(true, "OUT")
        .setJourney(localBookModel.getOutwardJourney())
        .setOnContentClickListener(new OnTPJourneyClick.OnContentClickListener() {
          @Override
          public void onContentClick() {
            ServiceInfoUtil.pushActionControl("TPBUSBookActivity","out_view_stops");
            TPBUSRouterHelper.GOTO_BUS_CALLING_POINTS(
                getLocalCallingPointsModel(localBookModel.getOutwardJourney()));
          }
        });
  }

  private void setInJourneyView() {
    // A one-way booking has no inward journey, so its view is removed from the layout with GONE.
    if (localBookModel.getInwardJourney() == null) {
      layoutInJourneyView.setVisibility(View.GONE);
    } else {
      layoutInJourneyView.setVisibility(View.VISIBLE);
      layoutInJourneyView
          .setTvJourneyType(true, "IN")
          .setJourney(localBookModel.getInwardJourney())
          .setOnContentClickListener(new OnTPJourneyClick.OnContentClickListener() {
            @Override
            public void onContentClick() {
              ServiceInfoUtil.pushActionControl("TPBUSBookActivity","in_view_stops");
              TPBUSRouterHelper.GOTO_BUS_CALLING_POINTS(
                  getLocalCallingPointsModel(localBookModel.getInwardJourney()));
            }
          });
    }
  }

  /**
   * Builds the calling-points model from the journey's id and segments together with the booking's
   * list id.
   */
  private TPBUSLocalCallingPointsModel getLocalCallingPointsModel(
      TPBUSJourneyModel journeyModel) {
    TPBUSLocalCallingPointsModel localCallingPointsModel = new TPBUSLocalCallingPointsModel();
    localCallingPointsModel.setJourneyID(journeyModel.getID());
    localCallingPointsModel.setListID(localBookModel.getListID());
    localCallingPointsModel.setSegmentList(journeyModel.getSegmentList());
    return localCallingPointsModel;
  }

  /**
   * The email prefers the stored booking email over the registration email, and the cursor moves
   * to the end of the text. Names come from the stored booking name, or else the user name, split
   * at the first space; for example "Ann Marie Lee" gives first name "Ann" and surname "Marie
   * Lee". The stored EU first and last names, when StringUtil.emptyOrNull reports them as not
   * empty, then replace both fields.
   */
  private void setTravellerInfo() {
    if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {
      String bookEmail = Login.getBookEmail(this);
      emailEdit.setText(bookEmail);
      emailEdit.setSelection(bookEmail.length());
    } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {
      String registerEmail = Login.getRegisterEmail(this);
      emailEdit.setText(registerEmail);
      emailEdit.setSelection(registerEmail.length());
    }

    // Only the first passenger is prefilled, which requires at least one passenger row to exist.
    TPAddPassengerView passengerView = passengerViewList.get(0);

    if (!StringUtil.emptyOrNull(Login.getBookName(this))) {
      String[] names = Login.getBookName(this).split(" ", 2);
      if (names.length == 1) {
        passengerView.getFistNameEdit().setText(names[0]);
        passengerView.getFistNameEdit().setSelection(names[0].length());
      } else if (names.length == 2) {
        passengerView.getFistNameEdit().setText(names[0]);
        passengerView.getSurNameEdit().setText(names[1]);
        passengerView.getFistNameEdit().setSelection(names[0].length());
        passengerView.getSurNameEdit().setSelection(names[1].length());
      }
    } else if (!StringUtil.emptyOrNull(Login.getUserName(this))) {
      String[] names = Login.getUserName(this).split(" ", 2);
      if (names.length == 1) {
        passengerView.getFistNameEdit().setText(names[0]);
        passengerView.getFistNameEdit().setSelection(names[0].length());
      } else if (names.length == 2) {
        passengerView.getFistNameEdit().setText(names[0]);
        passengerView.getSurNameEdit().setText(names[1]);
        passengerView.getFistNameEdit().setSelection(names[0].length());
        passengerView.getSurNameEdit().setSelection(names[1].length());
      }
    }

    if (!StringUtil.emptyOrNull(Login.getEUBookFirstName(this), Login.getEUBookLastName(this))) {
      passengerView.getFistNameEdit().setText(Login.getEUBookFirstName(this));
      passengerView.getSurNameEdit().setText(Login.getEUBookLastName(this));
    }
  }

  private void requestSearchDetail() {
    // Shows the loading state while the request runs. The inward journey id is sent only for a
    // return trip.
    onPageLoading("");
    TPBUSSearchDetailRequestDataModel requestDataModel = new TPBUSSearchDetailRequestDataModel();
    requestDataModel.setOutwardJourneyID(localBookModel.getOutwardJourney().getID());
    TPBUSJourneyModel inwardJourney = localBookModel.getInwardJourney();
    if (inwardJourney != null) {
      requestDataModel.setInwardJourneyID(inwardJourney.getID());
    }
    requestDataModel.setListID(localBookModel.getListID());
    TPBUSSearchDetailRequestModel requestModel = new TPBUSSearchDetailRequestModel();
    requestModel.setData(requestDataModel);
    TPBUSRequestHelper.getInstance()
        .reqBUSSearchDetail(this, requestModel,
            new PalCallBack<TPBUSSearchDetailResponseModel>() {
              @Override
              public void onSuccess(String method,
                  TPBUSSearchDetailResponseModel busSearchDetailResponseModel) {
                // On success the page shows its content, tickets is replaced by the response's
                // outward tickets sorted ascending by price, and the first (cheapest) ticket
                // becomes selectTicketModel before setData draws everything.
                if (busSearchDetailResponseModel != null
                    && busSearchDetailResponseModel.getData() != null) {
                  onPageLoadSuccess();
                  searchDetailResponseDataModel = busSearchDetailResponseModel.getData();
                  tickets = searchDetailResponseDataModel.getOutwardJourney().getTickets();
                  Collections.sort(tickets, new TPBUSTicketsPriceComparator("ASC"));
                  selectTicketModel = tickets.get(0);
                  setData();
                } else {
                  // A null response or missing data is treated as a failure with the generic error
                  // text.
                  String errorMsg = TPI18nUtil.getString(R.string.key_train_error_common);
                  onPageLoadError(errorMsg);
                  sendErrorEvent(errorMsg);
                }
              }

              @Override
              public void onFail(int errType, String errMessage) {
                // Each failure shows the error state and also a blocking dialog through
                // sendErrorEvent.
                onPageLoadError(errMessage);
                sendErrorEvent(errMessage);
              }
            });
  }

  /**
   * Shows a dialog that cannot be dismissed by back or an outside touch. Its OK button posts
   * TPBUSSearchDetailErrorEvent on the default EventBus and closes the page, so without journey
   * detail the user can only leave.
   */
  private void sendErrorEvent(String errorMsg) {
    ServiceInfoUtil.pushActionControl("TPBUSBookActivity", "searchDetailError");
    TPDialogConfig dialogConfig = new TPDialogConfig();
    dialogConfig
        .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setMessage(errorMsg)
        .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
        .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
          @Override
          public void onClick() {
            ServiceInfoUtil.pushActionControl("TPBUSBookActivity", "searchDetailError", "ok");
            EventBus.getDefault().post(new TPBUSSearchDetailErrorEvent());
            finish();
          }
        });
    TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig);
  }

  /**
   * Returns true at the first problem found, after setting that field's error and focusing it. The
   * checks run in this order: each passenger view's own check, empty email, badly formed email
   * (PubFun.checkEmail), empty phone. The watchers in initData clear these errors when the user
   * edits the field.
   */
  private boolean checkInfoError() {
    for (int i = 0; i < passengerViewList.size(); i++) {
      if (passengerViewList.get(i).checkPassengerError()) {
        return true;
      }
    }
    String email = emailEdit.getText().toString().trim();
    if (StringUtil.emptyOrNull(email)) {
      emailLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_email));
      emailEdit.requestFocus();
      return true;
    }
    if (!PubFun.checkEmail(email)) {
      emailLayout.setError(TPI18nUtil.getString(R.string.key_train_input_invalid_email));
      emailEdit.requestFocus();
      return true;
    }
    if (StringUtil.emptyOrNull(phoneEdit.getText().toString().trim())) {
      phoneLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_phone));
      phoneEdit.requestFocus();
      return true;
    }
    return false;
  }

  /**
   * Builds one request model per passenger view. The stored type label maps senior to 3, adult to
   * 2 and anything else to 1. The gender text maps to 1 for male, 2 for female and -1 otherwise.
   * Every passenger receives the same phone, region phone code and email from the contact fields.
   */
  private List<TPBUSPassengerInfoModel> getTPBUSPassengerInfoModel() {
    List<TPBUSPassengerInfoModel> busPassengerInfoModels = new ArrayList<>();
    for (int i = 0; i < passengerViewList.size(); i++) {
      TPAddPassengerView addPassengerView = passengerViewList.get(i);
      TPBUSPassengerInfoModel passengerInfoModel = new TPBUSPassengerInfoModel();
      String firstName = addPassengerView.getFirstName();
      String lastName = addPassengerView.getLastName();
      if (addPassengerView.getPerson()
          .equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior))) {
        passengerInfoModel.setPassengerType(3);
      } else if (addPassengerView.getPerson()
          .equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult))) {
        passengerInfoModel.setPassengerType(2);
      } else {
        passengerInfoModel.setPassengerType(1);
      }
      passengerInfoModel.setGender(
          TPI18nUtil.getString(R.string.key_train_app_com_male)
              .equalsIgnoreCase(addPassengerView.getGender()) ? 1
              : TPI18nUtil.getString(R.string.key_train_app_com_female)
                  .equalsIgnoreCase(addPassengerView.getGender()) ? 2 : -1);
      passengerInfoModel.setFirstName(firstName);
      passengerInfoModel.setLastName(lastName);
      passengerInfoModel.setPhone(phoneEdit.getText().toString().trim());
      passengerInfoModel.setPhoneCountryCode(selectRegionModel.getPhoneCode());
      passengerInfoModel.setEmail(emailEdit.getText().toString().trim());
      busPassengerInfoModels.add(passengerInfoModel);
    }
    return busPassengerInfoModels;
  }

  /**
   * Nothing is sent if any field fails validation.
   */
  private void requestCreateOrder() {
    if (checkInfoError()) {
      return;
    }
    TPBUSCreateOrderRequestModel requestModel = new TPBUSCreateOrderRequestModel();
    TPBUSCreateOrderRequestDataModel createOrderRequestDataModel = new TPBUSCreateOrderRequestDataModel();
    createOrderRequestDataModel.setPassengerInfoList(getTPBUSPassengerInfoModel());
    createOrderRequestDataModel.setTicketingOption("ETICKET");
    createOrderRequestDataModel.setEmail(emailEdit.getText().toString().trim());
    createOrderRequestDataModel.setListID(localBookModel.getListID());
    // The contact is the first passenger's model, taken from a fresh call that rebuilds the whole
    // list.
    createOrderRequestDataModel
        .setContactInfo(getTPBUSPassengerInfoModel().get(0));
    TrainPalTicketInfoModel ticketInfoModel = new TrainPalTicketInfoModel();
    ticketInfoModel.setOutwardJourneyID(localBookModel.getOutwardJourney().getID());
    if (localBookModel.getInwardJourney() != null) {
      ticketInfoModel.setInwardJourneyID(localBookModel.getInwardJourney().getID());
    }
    // The order carries the selected ticket's fare id and the booking fee last stored by
    // requestBookingFee.
    ticketInfoModel.setPackageFareId(selectTicketModel.getFareId());
    createOrderRequestDataModel
        .setTicketInfo(ticketInfoModel);
    createOrderRequestDataModel.setBookingFee(trainBookPriceModel.getBookingPrice());
    requestModel.setData(createOrderRequestDataModel);
    // Stores the email and the first passenger's names before sending, so they are kept even if
    // the order fails.
    updateLocalStore();
    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
    TPBUSRequestHelper.getInstance()
        .reqBUSCreateOrder(this, requestModel,
            new PalCallBack<TrainPalCreateOrderResponseModel>() {
              @Override
              public void onSuccess(String method,
                  TrainPalCreateOrderResponseModel orderResponseModel) {
                // The callbacks return early once the activity is finishing, so no loading or
                // dialog is shown on a page that is closing.
                if (isFinishing()) {
                  return;
                }
                StopLoading();
                // Only a response with data counts as success; it is logged to analytics and then
                // passed to payment.
                if (orderResponseModel != null && orderResponseModel.getData() != null) {
                  addFirebaseOrderPlace();
                  gotoPaymentPage(orderResponseModel);
                } else {
                  showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                }
              }

              @Override
              public void onFail(int errType, String errMessage) {
                if (isFinishing()) {
                  return;
                }
                StopLoading();
                // An empty failure message falls back to the generic error text.
                showEnsureDialog(StringUtil.emptyOrNull(errMessage) ? TPI18nUtil
                    .getString(R.string.key_train_error_common) : errMessage);
              }
            });
  }

  /**
   * Builds the payment input from converted journeys, the list id, the selected ticket, passenger
   * counts and the email.
   */
  private void gotoPaymentPage(TrainPalCreateOrderResponseModel orderResponseModel) {
    TPBUSPaymentHelperModel helperModel = new TPBUSPaymentHelperModel();
    helperModel.setCreateOrderResponseModel(orderResponseModel);
    helperModel.setOutwardJourneyModel(ConvertUtils.convertJourney(localBookModel.getOutwardJourney()));
    if (localBookModel.getInwardJourney() != null){
      helperModel.setInwardJourneyModel(ConvertUtils.convertJourney(localBookModel.getInwardJourney()));
    }
    helperModel.setListID(localBookModel.getListID());
    helperModel.setOutTicket(ConvertUtils.convertTicket(selectTicketModel));
    helperModel.setInTicket(ConvertUtils.convertTicket(selectTicketModel));
    // The ticket price is overwritten with the order price from the response, so payment uses the
    // server's figure rather than the one shown on this page.
    trainBookPriceModel.setTicketPrice(orderResponseModel.getData().getOrderPrice());
    helperModel.setTrainBookPriceModel(trainBookPriceModel);
    helperModel.setAdult(localBookModel.getOutboundRequestDataModel().getAdult());
    helperModel.setChild(localBookModel.getOutboundRequestDataModel().getChild());
    helperModel.setEmail(emailEdit.getText().toString().trim());
    TPPaymentManager.pay(helperModel);
  }

  /**
   * Saves the contact email and the first passenger's names through Login. setTravellerInfo reads
   * them back to prefill the next booking.
   */
  private void updateLocalStore() {
    String bookFirstName = passengerViewList.get(0).getFirstName();
    String bookLastName = passengerViewList.get(0).getLastName();
    Login.setBookEmail(this, emailEdit.getText().toString().trim());
    Login.setEUBookFirstName(this, bookFirstName);
    Login.setEUBookLastName(this, bookLastName);
  }

  private void requestBookingFee() {
    // Increments the id and records it for this call. Loading is set and the sheet redrawn before
    // the request, so the sheet shows the loading state while it runs.
    final int requestId = ++bookingFeeRequestId;
    isBookingFeeLoading = true;
    setBottomLayout();
    TPGetPriceRequestModel requestModel = new TPGetPriceRequestModel();
    TPGetPriceRequestDataModel requestDataModel = new TPGetPriceRequestDataModel();
    requestDataModel.setBusinessType(TPBusinessType.GB_BUS.getBusinessType());
    requestDataModel.setTransnational(false);
    TPGetPriceJourneyInfoModel journeyInfoModel = new TPGetPriceJourneyInfoModel();
    journeyInfoModel.setListID(localBookModel.getListID());
    journeyInfoModel.setOutwardJourneyID(localBookModel.getOutwardJourney().getID());
    journeyInfoModel.setOutwardFareID(selectTicketModel.getFareId());
    journeyInfoModel.setTicketPrice(trainBookPriceModel.getTicketPrice());
    requestDataModel.setJourneyInfo(journeyInfoModel);
    requestModel.setData(requestDataModel);
    TrainService.getInstance()
        .requestGetPrice(mContext, requestModel, new PalCallBack<TPGetPriceResponseModel>() {
          @Override
          public void onSuccess(String method, TPGetPriceResponseModel responseModel) {
            // A reply whose id is no longer the latest is ignored, leaving the loading state to
            // the newer request.
            if (requestId != bookingFeeRequestId) {
              return;
            }
            isBookingFeeLoading = false;
            if (responseModel != null
                && responseModel.getData() != null
                && !CommonUtils.isEmptyOrNull(responseModel.getData().getPaymentItems())) {
              // The first payment item's price becomes the booking fee. With no items, or on
              // failure, the previous fee is kept and only the loading state ends.
              double bookingPrice = responseModel.getData().getPaymentItems().get(0).getPrice();
              trainBookPriceModel.setBookingPrice(bookingPrice);
            }
            setBottomLayout();
          }

          @Override
          public void onFail(int errType, String errMessage) {
            if (requestId != bookingFeeRequestId) {
              return;
            }
            isBookingFeeLoading = false;
            setBottomLayout();
          }
        });
  }

  /**
   * Logs the add-to-cart event to Firebase and through ServiceInfoUtil, each name carrying the
   * suffix from CommonUtils.getTrackSuffix.
   */
  private void addFirebaseOrderPlace() {
    Bundle params = new Bundle();
    params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
    String trackSuffix = CommonUtils.getTrackSuffix(true);
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART + trackSuffix, params);
    ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart" + trackSuffix);
  }

  /**
   * Logs a select-content event with the given content type, plus a matching ServiceInfoUtil
   * event, using the same suffix rule.
   */
  private void addFirebaseSelect(String type) {
    Bundle params = new Bundle();
    params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket");
    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
    String trackSuffix = CommonUtils.getTrackSuffix(true);
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT + trackSuffix, params);
    ServiceInfoUtil.afTrackEvent(this, "af_content_view" + trackSuffix);
  }

  /**
   * Page states map onto the MultipleStatusView through MultipleStatusViewUtils.
   */
  @Override
  public void onPageLoading(String msg) {
    MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
  }

  @Override
  public void onPageLoadSuccess() {
    MultipleStatusViewUtils.showContent(mMultipleStatusView);
  }

  @Override
  public void onPageLoadEmpty(String msg) {
    MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
  }

  @Override
  public void onPageLoadError(String msg) {
    // The error state is skipped once the activity is finishing.
    if (isFinishing()) {
      return;
    }
    MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
  }

  @Override
  public void onClick(View view) {
    // Clicks are handled in onViewClicked
  }
}
