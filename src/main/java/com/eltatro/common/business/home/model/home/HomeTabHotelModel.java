/*
 * Serializable content for the hotel tab: images and discount text come in separate H5 and PC
 * variants, alongside a title, description lines, one button, a benefit card and a list of hotel
 * cards.
 */
package com.eltatro.common.business.home.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeTabHotelModel implements Serializable {
    public String h5Img;
    public String pcImg;
    public String title;
    public List<String> descriptions;
    public String h5DiscountDesc;
    public String pcDiscountDesc;
    public HotelButton button;
    public HotelBenefitInfo benefitInfo;
    public List<HotelDetail> hotels;

    public static class HotelButton implements Serializable {
        public String text;
        public String completeUrl;
        public String link;
    }

    public static class HotelBenefitInfo implements Serializable {
        public String hotelName;
        public String iconUrl;
        public String discount;
        public String guarantee;
        public String buttonText;
        public String buttonName;
    }

    /**
     * One hotel card; both prices are doubles that share a single currency string, the two scores
     * are strings and the comment count is an int.
     */
    public static class HotelDetail implements Serializable {
        public double displayPrice;
        public double deletePrice;
        public String currency;
        public String coverImage;
        public String hotelName;
        public String totalScore;
        public String score;
        public String link;
        public String referPosition;
        public int commentCount;
        public String completeUrl;
    }
}
