/*
 * Holds shared constants and nothing else: String values used as lookup keys, and int values used
 * as request codes, result codes, pay versions, upload states and trip types. Every field is final
 * except KeyMaxNum. Final String and primitive fields set from constant expressions are inlined
 * into the classes that read them, so a changed value only reaches classes recompiled against it.
 * Key strings follow several forms (K_, K_Key, Key_, Key_Key, key_, dotted, or no prefix), so a
 * value cannot be inferred from its field name.
 */
package com.ctrip.ibu.framework.common.business.constant;

/**
 * Keys to identify the object.
 */
public class Key {

  // For hotel
  public static final String KeyHotelBaseInfoType = "KeyHotelBaseInfoType";
  /**
   * Keys match by exact, case-sensitive string value, so callers must use these constants rather
   * than retyping them. The hotel keys around here mostly take the K_ prefix, while
   * KeyHotelBaseInfoType, KeyRoomDesc and KeyAllPhotos each follow a different form.
   */
  public static final String KeyCurrency = "K_Currency";
  public static final String KeyHotelName = "K_HotelName";
  public static final String KeyHotelSearchInfo = "K_HotelSearchInfo";
  /**
   * Separate from KeyHotelId two lines below: the values K_HotelID and K_HotelId differ only in
   * letter case, so under String equality a value stored with one is not found when looked up with
   * the other.
   */
  public static final String KeyHotelID = "K_HotelID";
  public static final String KeyHotel = "K_Hotel";
  public static final String KeyHotelId = "K_HotelId";
  public static final String KeyGuestCount = "K_GuestCount";
  public static final String KeyCheckInDate = "K_CheckInDate";
  public static final String KeyCheckOutDate = "K_CheckOutDate";
  public static final String KeySelectedObject = "K_SelectedObject";
  public static final String KeySelectedIndex = "K_SelectedIndex";
  public static final String KeyHotelFilterParams = "K_HotelFilterParams";
  public static final String KeyRoomID = "K_RoomID";
  public static final String KeyRoomType = "K_RoomType";
  public static final String KeyHotelOrderFrom = "K_HotelOrderFrom";
  public static final String KeyHotelBookInfo = "K_HotelBookInfo";
  public static final String KeyHotelCancelTips = "K_HotelCancelTips";
  public static final String KeyBreakfastStatus = "K_BreakfastStatus";
  public static final String KeyLocation = "K_Location";

  /**
   * The only dotted, all-lowercase key value in this class.
   */
  public static final String KeyRoomDesc = "key.room.desc";

  public static final String KeyAllPhotos = "Key_allPhotos";

  //For train
  public static final String KeyTrainInfo = "K_TrainInfo";
  public static final String KeyTrainNumber = "K_TrainNumber";

  //For Flight
  public static final String KeyIsInternationalFlight = "K_InternationalFlight";
  public static final String KeyIsReturnTrip = "K_IsReturnTrip";
  /**
   * Most flight keys from here on take a K_Key prefix. KeyFirstFlight, KeySecondFlight,
   * KeyFlightPackageSearchParam and KeyIsGuarantee use plain K_, and KeyFlightOrderModelList uses
   * Key_, so copy the value rather than the pattern.
   */
  public static final String KeyFlightFares = "K_KeyFlightFares";
  public static final String KeyFlightSearchParams = "K_KeyFlightSearchParams";
  public static final String KeyFlightComey = "K_KeyFlightComey";
  public static final String KeyFlightFilterParams = "K_KeyFlightFilterParams";
  public static final String KeyFlightAirlines = "K_KeyFlightAirlines";
  public static final String KeyFlightStops = "K_KeyFlightStops";
  public static final String KeyFirstFlight = "K_FirstFlight";
  public static final String KeySecondFlight = "K_SecondFlight";
  public static final String KeyFlightPriceModel = "K_KeyFlightPriceModel";
  public static final String KeyFlightPassengerCount = "K_KeyFlightPassengerCount";
  public static final String KeyFlightRepeatOrderInfo = "K_KeyFlightRepeatOrderInfo";
  public static final String KeyFlightSecondPackage = "K_KeyFlightSecondPackage";
  public static final String KeyFlightFirstPackage = "K_KeyFlightFirstPackage";
  public static final String KeyFlightAdditional = "K_KeyFlightAdditional";
  public static final String KeyFlightAccidental = "K_KeyFlightAccidental";
  public static final String KeyFlightPackageSearchParam = "K_FlightPackageSearchParam";
  public static final String KeyFlightOrderModelList = "Key_FlightOrderModelList";
  /**
   * Request codes are spread through this class rather than kept in the requestCode block: besides
   * this 55 there are 61, 2, 60 and 23 just below, and 33 and 53 further down. A result is matched
   * to its request by int equality, so the whole class has to be checked before a number is taken.
   */
  public static final int RequestCodeFlightPackageCurrecyChange = 55;
  public static final String KeyIsGuarantee = "K_IsGuarantee";
  public static final String KeyFlightListRequest = "K_KeyFlightListRequest";
  public static final String KeyFlightsList = "K_KeyFlightsList";
  public static final String KeyFlightStatusSearchRequest = "K_KeyFlightStatusSearchRequest";
  public static final int RequestCodeFlightsRepeatOrders = 61;
  /**
   * Paired with PayVersion_CTPay (2), declared further down; these two are the only pay version
   * numbers in this class.
   */
  public static final int PayVersion_OldPay = 1;

  public static final int RequestCodeOptionsMenu = 2;
  public static final int RequestCodeFlightsFilters = 60;
  public static final int RequestCodeOrderList = 23;
  /**
   * Equals Android's Activity.RESULT_OK (-1), and ResultCodeFailed below equals RESULT_CANCELED
   * (0), so a result set with one pair compares equal to the other.
   */
  public static final int ResultCodeSuccess = -1;
  public static final int ResultCodeFailed = 0;

  //For Train begin
  public static final String KeyTrainSearchParams = "K_TrainSearchParams";
  /**
   * Every train key in this block, like the one above, uses plain K_, unlike most of the flight
   * keys before it.
   */
  public static final String KeyTrainPassengerAdultChildCount = "K_TrainPassengerAdultChildCount";
  public static final String KeyTrainDepartDate = "K_TrainDepartDate";
  public static final String KeyTrainDepartStation = "K_TrainDepartStation";
  public static final String KeyTrainArriveStation = "K_TrainArriveStation";
  /**
   * The value contains Text, which the field name leaves out; any literal used elsewhere must
   * match the value, not the name.
   */
  public static final String KeyTrainFreeGiftResponse = "K_TrainFreeGiftTextResponse";
  public static final String KeyTrainSeat = "K_TrainSeat";
  public static final String KeyValidateTicketResponse = "K_ValidateTicketResponse";

  //For PreviewPhoto
  public static final String KeyPreviewBundle = "Key_PreviewBundle";
  /**
   * After the prefix, the Key_ values in this block mix upper and lower case
   * (Key_PreviewResultBundle, Key_isOnlyImage), and that case is part of the key.
   */
  public static final String KeyPreviewResultBundle = "Key_PreviewResultBundle";
  public static final String Key_Poi_Selection = "Key_Poi_Selection";
  public static final String KeyIsOnlyImage = "Key_isOnlyImage";
  public static final String KeyIsRecommed = "Key_isRecommed";
  public static final String KeyOutHasSelected = "Key_outHaseSelected";
  public static final String KeyTripNums = "Key_tripNums";
  public static final String KeySelectorActivityHasSelected = "Key_SelectorActivityHasSelected";

  /**
   * Not final, unlike every other field here, so it is not inlined: an assignment anywhere changes
   * the key that every later read of this field returns.
   */
  public static String KeyMaxNum = "Key_selectable_photo_max_num";

  //flight search history
  public static final String Key_Flight_Search_History = "Key_Flisht_search_history";
  public static final String KeyHotelByKeyword = "K_HotelByKeyword";
  public static final String KeyIsSearchNearBy = "K_IsSearchNearBy";

  // 酒店评价信息
  public static final String KeyRateStarFacilities = "Key_RateStarFacilities";
  public static final String KeyRateStarService = "Key_RateStarService";
  public static final String KeyRateStarCleanliness = "Key_RateStarCleaniness";
  public static final String KeyRateStarLocation = "Key_RateStarLocation";
  public static final String KeyContent = "K_Content";

  /**
   * 从酒店详情中修改选择房间
   */
  public static final int RequestCodeHotelDetailModifySelectRoom = 33;

  public static final String KeyMessageId = "K_MessageId";
  public static final String KeyStatusString = "K_StatusString";
  public static final String KeyHasHandle = "K_HasHandle";
  public static final String KeyLanguage = "K_Language";
  public static final String KeyShowChangeDateTipType = "Key_showChangeDateTipType";
  public static final String KeySaveInstanceStateData = "Key_StateData";
  public static final String KeySaveInstanceStateSelected = "Key_StateSelected";
  /**
   * Starts with lower-case key_, unlike the Key_ values, so the two forms never match each other.
   */
  public static final String KeyPickedPhotoNum = "key_pickedPhotoNum";
  public static final String KeySelectedTypeIndex = "Key_selectedTypeIndex";
  public static final String KeySelectedDate = "K_SelectedDate";

  public static final String KeyPinCode = "K_PinCode";

  public static final String KeyCreditCardList = "K_CreditCardList";
  public static final String KeyIDCardTypeList = "K_IDCardTypeList";
  /**
   * One of several values with a doubled Key_Key prefix, alongside KeyFavouriteHotelCount, the
   * login keys and KeyReviewStatus.
   */
  public static final String KeyRequestList = "Key_KeyRequestList";
  public static final String KeyCurrentSelectedCreditCard = "K_CurrentSelectedCreditCard";
  public static final String KeyValidCreditCardTips = "K_KeyValidCreditCardTips";
  public static final String KeyUrl = "K_Url";
  public static final String KeyId = "K_Id";
  public static final String KeyBusinessType = "K_BusinessType";
  public static final String KeyTitle = "K_Title";
  public static final String KeyFlag = "K_Flag";
  /**
   * From here on, several values equal their field names with no prefix at all, including
   * KeyBackable, KeyCountryId, KeyNeedShowHomeButton, KeyProvinceId, KeyOriginObject and
   * KeyDisplayBottomBar.
   */
  public static final String KeyBackable = "KeyBackable";
  public static final String KeyCountryId = "KeyCountryId";
  public static final String KeyIsPromotionCodeAdded = "K_IsPromotionCodeAdded";
  public static final String KeyIsForSelectRoom = "K_KeyIsForSelectRoom";
  public static final String KeyIsModifying = "K_KeyIsModifying";
  public static final String KeyNeedShowHomeButton = "KeyNeedShowHomeButton";
  public static final String KeySort = "K_Sort";
  public static final String KeyGuestsAll = "K_GuestAll";
  public static final String KeyGuestsName = "K_GuestsName";
  public static final String KeyGuestsSelected = "K_GuestSelected";
  public static final String KeyContactPerson = "K_ContactPerson";
  public static final String KeyPosition = "Key_Position";
  public static final String KeyDepartTime = "Key_departTime";
  public static final String KeyDepartStationName = "Key_DepartStationName";
  /**
   * The Cn variants are separate keys from the plain station-name keys beside them, so both can
   * hold values at the same time.
   */
  public static final String KeyDepartStationNameCn = "Key_DepartStationNameCn";
  public static final String KeyArrStationName = "Key_ArrStationName";
  public static final String KeyArrStationNameCn = "Key_ArrStationNameCn";
  public static final String KeyDepartCityCode = "Key_DepartCityCode";
  public static final String KeyIsWish = "Key_IsWish";
  public static final String KeyImageIds = "Key_ImageIds";
  public static final String KeyRateStar = "K_KeyRateStar";
  public static final String KeyOrderID = "K_KeyOrderID";
  /**
   * Differs from KeyOrderID only by the _Old suffix, so the two keys can hold values side by side.
   */
  public static final String KeyOrderIDOld = "K_KeyOrderID_Old";
  public static final String KeyOrderType = "K_OrderType";
  public static final String KeyOrderRoomCount = "K_KeyOrderRoomCount";
  public static final String KeyOrderAmount = "K_KeyOrderAmount";
  public static final String KeyPhotoSelectedWay = "Key_photoSelectedWay";
  public static final String KeySelectedPhotos = "Key_selectedPhotos";
  public static final String KeyResultSelectedPhotos = "Key_ResultSelectedPhotos";
  public static final String KeyPayType = "K_PayType";
  public static final String KeyIsInAppNotification = "K_IsInAppNotification";

  public static final String KeyIsOverseas = "K_IsOverseas";
  public static final String KeyHotelPhone = "K_HotelPhone";
  public static final String KeyHotelEarlyTime = "K_HotelEarlyTime";
  public static final String KeyHotelLastTime = "K_HotelLastTime";
  public static final String KeyHotelAddress = "K_HotelAddress";
  public static final String KeyHotelPrice = "K_HotelPrice";
  public static final String KeyHotelNotifies = "K_HotelNotifies";
  public static final String KeyCanUseCoupon = "K_CanUseCoupon";
  public static final String KeyCheckResponse = "K_CheckResponse";
  public static final String KeyOrderCheckResponse = "K_KeyOrderCheckResponse";
  public static final String KeyOffsetInfo = "K_OffsetInfo";
  public static final String KeyCacheKey = "K_CacheKey";
  /**
   * The value is K_Promotions, not a form built from the field name.
   */
  public static final String KeyPromotionIds = "K_Promotions";
  public static final String KeyCityName = "K_KeyCityName";
  public static final String KeyProvinceId = "KeyProvinceId";
  public static final String KeyIsLatLngAssigned = "KeyIsLatLngAssigned";
  public static final String KeyVerifyedCreditCard = "K_VerifyedCreditCard";
  public static final String KeyFirstDate = "K_FirstDate";
  public static final String KeySecondDate = "K_SecondDate";
  public static final String KeyFirstCity = "K_FirstCity";
  public static final String KeySecondCity = "K_SecondCity";
  public static final String KeyOrderTotal = "K_OrderTotal";
  public static final String KeyPaymentCurrency = "K_PaymentCurrency";
  public static final String KeyHasSpecialRequest = "K_HasSpecialRequest";
  public static final String KeyCityId = "K_KeyCityId";
  public static final String KeyCityDescription = "K_KeyCityDescription";
  public static final String KeyCityDataSource = "K_KeyCityDataSource";
  public static final String KeyProductKeyInfo = "K_ProductKeyInfo";
  public static final String KeyFromMap = "K_FromMap";
  public static final String KeyPayVersion = "K_PayVersion";

  public static final String KeyZoneList = "K_ZoneList";

  public static final String KeyPromotionText = "K_KeyPromotionText";

  public static final String KeyIsPromotionMessagesList = "KeyIsPromotionMessagesList";
  public static final String KeyMaxMonthCount = "K_MaxMonthCount";
  public static final String KeyAmount = "K_Amount";
  public static final String KeyPromotionIsForUse = "K_PromotionIsForUse";
  public static final String KeyPromotionSelectedCode = "K_PromotionSelectedCode";
  public static final String KeyAction = "K_Action";
  public static final String KeyFavouriteHotelCount = "Key_KeyFavouriteHotelCount";
  public static final String KeyReturnDate = "K_ReturnDate";
  //Key-Value pairs for login
  public static final String KeyFromWhere = "Key_KeyFromWhere";
  public static final String KeyEmail = "Key_KeyEmail";
  public static final String KeyPassWord = "Key_KeyPassWord";
  public static final String KeyHistoryStatus = "Key_KeyHistoryStatus";

  public static final String KeyReturnOrigin = "Key_ReturnOrigin";

  public static final String KeyCmoneyCount = "K_KeyCmoneyCount";

  //flying date
  public static final String KeyDepartDate = "K_DepartDate";

  public static final String KeyTraceLog = "K_TraceLog";

  public static final String KeyPromotionValidateResponse = "K_PromotionValidateResponse";

  //upload states
  public static final int KeyNormalStatus = 0;
  public static final int KeyUpLoadingStatus = 1;
  public static final int KeyRetryStatus = 2;
  public static final int KeyUpLoadingFromRetry = 3;
  public static final int KeyRetryFromUpLoading = 4;
  public static final int KeyNormalFromUpLoading = 5;
  /**
   * Same number as KeyUpLoadingStatus, PayVersion_OldPay and RequestCodeLogin; nothing in the int
   * type keeps these groups apart.
   */
  public static final int StartFromOrder = 1;

  public static final String KeyListPosition = "K_ListPosition";

  public static final String KeyIsFromList = "Key_isFromList";

  public static final String KeyIsShowImageOnly = "Key_isShowImageOnly";
  //Flight
  public static final String KeyTripType = "K_KeyTripType";
  /**
   * Distinct from KeyIsInternationalFlight (K_InternationalFlight) near the top, so the two keys
   * address different entries.
   */
  public static final String KeyIsInternational = "Key_IsInternational";

  public static final String KeyPromotionItems = "K_PromotionItems";

  public static final String KeyPaymentItem = "K_Payment";

  /**
   * 是否从预定流程进入
   */
  public static final String KeyFromBook = "K_FromBook";

  //flight payment process models
  public static final String KeyFlightBookingInfoResponse = "K_KeyFlightBookingInfoResponse";
  public static final String KeyOrderCreateResponse = "K_KeyOrderCreateResponse";

  public static final String KeyCanUseCardPaymentWay = "K_KeyCanUseCardPaymentWay";

  public static final String KeyHotelPayType = "K_HotelPayType";
  public static final String KeyIsContinuePay = "K_KeyIsContinuePay";
  public static final String KeyEnabledPayCatalog = "K_EnabledPayCatalog";

  public static final String KeyFlightTaxes = "K_KeyFlightTaxes";
  /**
   * The only upper-case K_ value; because matching is case-sensitive, a lower-case spelling would
   * be a different key.
   */
  public static final String KeyIsFavoriteChecked = "K_IS_FAVORITE_CHECKED";
  public static final String KeyOriginObject = "KeyOriginObject";
  public static final String KeySelectCountryTitle = "KeySelectCountryTitle";
  public static final String KeyLatitude = "KeyLatitude";
  public static final String KeyLongitude = "KeyLongitude";

  public static final String KeySelectedLanguage = "K_Selected_Language";
  public static final String KeyFromDeepLink = "K_FromDeepLink";
  public static final String KeyFromMenu = "KeyFromMenu";
  public static final String KeyFromNotification = "K_FromNotification";
  public static final String KeyFromTripList = "K_FromTripList";
  public static final String KeyFromOrderDetail = "K_FromOrderDetail";
  public static final String KeyFromNotificationDeepLink = "K_FromNotificationDeepLink";
  public static final String KeyDisplayBottomBar = "KeyDisplayBottomBar"; //是否显示底部的bottom bar
  public static final String KeyDisplayCountryCode = "KeyDisplayCountryCode";
  public static final String KeyReviewStatus = "Key_KeyReviewStatus";

  public static final String KeyNeedVerifyChineseIdCard = "K_NeedVerifyChineseIdCard";

  public static final String KeyFlightClass = "K_FlightClass";

  public static final String KeyPreHoldSeatProgress = "K_PreHoldSeatProgress";

  /**
   * Second of the two pay version numbers; PayVersion_OldPay is 1.
   */
  public static final int PayVersion_CTPay = 2;//预定并支付新协议

  // add business types here
  public static final int TypeOthers = 0;
  /**
   * Numbered in steps of 10 with 20 unused, and declared out of numeric order (TypeBookforOthers
   * 60 comes before TypeSolo 50), so these map by value, never by position.
   */
  public static final int TypeBusiness = 10;
  public static final int TypeFamily = 30;
  public static final int TypeFriends = 40;
  public static final int TypeBookforOthers = 60;
  public static final int TypeSolo = 50;
  public static final int TypeCouple = 70;

  /**
   * Another request code outside the requestCode block below; 53 does not appear there.
   */
  public static final int RequestCodeAddContact = 53;

  public static final String KeyCouponsCount = "K_CouponsCount";

  public static final String KeyOrderDetail = "K_KeyOrderDetail";

  public static final String KeyCouponAmount = "K_CouponAmount";

  /**
   * Upper-case value equal to its field name.
   */
  public static final String KEY_XPRODUCT_CODE = "KEY_XPRODUCT_CODE";

  //=======requestCode=======
  public static final int RequestCodeOptionsLanguage = 11; //语言
  public static final int RequestCodeOptionsCurrency = 12; //货币
  /**
   * The block is not in numeric order: 11 and 12 come first, then 1 and upward, with gaps in this
   * block such as 34 to 39 and 44 to 49.
   */
  public static final int RequestCodeLogin = 1;
  public static final int RequestCodeCitySearch = 4;
  public static final int RequestCodeCalendarA = 5;
  public static final int RequestCodeCalendarB = 6;
  public static final int RequestCodeFilters = 7;
  public static final int RequestCodeCountry = 8;
  public static final int RequestCodeGuests = 9;
  public static final int RequestCodeGuestEdit = 10;
  public static final int RequestCodeOptionsYear = 13;
  public static final int RequestCodeOptionsMonth = 14;
  public static final int RequestCodeOptionsIDCardType = 15;
  public static final int RequestCodeCreditCard = 16;
  public static final int RequestCodeMenu = 17;
  public static final int RequestCodeDepartCitySearch = 18;
  public static final int RequestCodeArrivalCitySearch = 19;
  public static final int RequestCodeCallDialog = 20;
  public static final int RequestCodeOptionsDay = 21;
  public static final int RequestCodeOptionsGender = 22;
  public static final int RequestCodeUsedCreditCard = 24;
  public static final int RequestCodeUsedCouponsPay = 25;
  public static final int RequestCodeDistanceUnit = 26;
  public static final int RequestCodeHotelOrderModifyType = 27;
  public static final int RequestCodeHotelOrderBigModify = 28;
  public static final int RequestCodeHotelOrderModifySelectRoom = 29;
  public static final int RequestCodeWishList = 29;
  public static final int RequestCodeHotelMain = 30;
  public static final int RequestCodeTripType = 31;
  public static final int RequestCodeCommentReviews = 32;
  public static final int RequestCodeFeedbackTopic = 40;
  public static final int RequestCodeFlightClass = 41;
  public static final int RequestCodeRegister = 42;
  public static final int RequestCodeChangeRoom = 43;
  public static final int RequestCodeShare = 50;
  public static final int RequestCodeAddNewCreditcard = 51;
  public static final int RequestCodeAdditionalRequests = 52;
  public static final int RequestCodeHotelAdvancedSearch = 54;
  public static final int RequestCodeSelectPromotionCode = 56;
  public static final int RequestCodeHotelListSearch = 57;
  public static final int RequestCodePickContact = 58;
  public static final int RequestCodeHotelDetails = 70;
  public static final int RequestCodeMap = 71;
  public static final int RequestCodePhotoSelectWay = 72;
  public static final int RequestCodeSelectPhoto = 73;
  public static final int RequestCodeCamera = 74;
  public static final int RequestCodePreviewPhoto = 75;
  public static final int RequestCodePoi = 76;
  public static final int RequestCodeHotelOrderSmallModify = 77;
  public static final int RequestCodeMemberDealLogin = 80;
  public static final int RequestCodeFavouriteHotel = 81;
  public static final int RequestCodeContinuePay = 90;
  /**
   * The one request code above 90 in this class.
   */
  public static final int RequestCodeGuestAdd = 1001;

  /**
   * 酒店地图相关
   */
  public static final String KEY_HOTEL_MAP = "key_hotel_map";
  public static final String KEY_HOTEL_FILTER = "key_hotel_filter";
  public static final String KEY_HOTEL_SORT = "key_hotel_sort";

  /**
   * Uses the K_ form, unlike the map keys just above.
   */
  public static final String KeyHotelPoiDataReady = "K_HotelPoiDataReady";
}
