/*
 * Response model for booking-fee cash-back details: a list of BookingFeeDetailDTO entries. Each
 * entry has an AmountDTO, descriptive text, an expiry time with its time zone, ids, a jump URL, a
 * status and a type. The JSON key status is bound to the statusX field through Gson's
 * SerializedName, while the other fields carry no annotation. Boxed Integer and Double fields stay
 * null when the JSON omits them, where primitives would hold zero.
 */
package com.eltatro.common.business.home.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class OrderDetailCashBackModel extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response has no list, so callers cannot assume an empty list.
     */
    private List<BookingFeeDetailDTO> bookingFeeDetail;

    public List<BookingFeeDetailDTO> getBookingFeeDetail() {
        return bookingFeeDetail;
    }

    public void setBookingFeeDetail(List<BookingFeeDetailDTO> bookingFeeDetail) {
        this.bookingFeeDetail = bookingFeeDetail;
    }

    public static class BookingFeeDetailDTO  extends TrainPalBaseModel{
        public static ChangeQuickRedirect changeQuickRedirect;
        private AmountDTO amount;
        private String desc;
        /**
         * Kept as a raw string alongside timeZone. Nothing here parses it, so reading the expiry
         * correctly needs both fields.
         */
        private String expireTime;
        /**
         * Boxed, so a missing id stays null instead of 0.
         */
        private Integer id;
        private String jumpUrl;
        private String orderId;
        /**
         * Gson reads and writes this field under the JSON key "status". Renaming statusX leaves
         * the wire format unchanged, but editing the annotation changes it.
         */
        @SerializedName("status")
        private Integer statusX;
        private String timeZone;
        private String title;
        /**
         * A second form of the title, held as an unparsed string beside title.
         */
        private String titleJson;
        private String type;

        public AmountDTO getAmount() {
            return amount;
        }

        public void setAmount(AmountDTO amount) {
            this.amount = amount;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Integer getStatusX() {
            return statusX;
        }

        public void setStatusX(Integer statusX) {
            this.statusX = statusX;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleJson() {
            return titleJson;
        }

        public void setTitleJson(String titleJson) {
            this.titleJson = titleJson;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A money amount: a currency, a preformatted display string and a numeric price.
         */
        public static class AmountDTO  extends TrainPalBaseModel{
            public static ChangeQuickRedirect changeQuickRedirect;
            private String currency;
            private String displayPrice;
            /**
             * Boxed, so a missing price is null rather than 0.0. Unboxing it without a null check
             * throws NullPointerException.
             */
            private Double price;

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getDisplayPrice() {
                return displayPrice;
            }

            public void setDisplayPrice(String displayPrice) {
                this.displayPrice = displayPrice;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }
        }
    }
}
