package event

/**
 * Posted on the event bus when coupons change: after sign-in ("event_main_coupon_refresh", so the
 * home screen fetches them again) or when the calendar confirms its selection
 * ("event_eu_book_coupon_select").
 */
class CouponSelectEvent(val action: String)
