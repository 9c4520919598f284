package app.goods.model;

import java.util.List;

/**
 * One goods entry of a video, as the goods list service sends it. exposed is kept on the client: it marks an entry whose show was already traced.
 */
public class TallaRelData {
    public String goodsId;
    public String goodsType;
    public String goodsName;
    public String productId;
    public String productName;
    public String productType;
    public String type;
    public String code;
    public String title;
    public String subTitle;
    public String subTitleIcon;
    public String groupName;
    public String label;
    public String labelColor;
    public String imageUrl;
    public String detailUrl;
    public String currency;
    public String currentPrice;
    public String originPrice;
    public String score;
    public String totalScore;
    public String recommendCount;
    public String statusCode;
    public String serviceType;
    public String departCityName;
    public String arriveCityName;
    public String roundTrip;
    public String doubleArrowFlag;
    public List<String> rankInfo;
    public String rankIcon;
    public List<String> strengthenedTags;
    public List<String> discountTags;
    public List<String> normalTags;
    public String sourceType;
    public String traceId;
    public String trackingId;
    public boolean paused;
    public boolean exposed;
    // seconds into the video between which this goods card shows
    public long startTime;
    public long endTime;

    public String getGoodsId() {
        return goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getScore() {
        return score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getRecommendCount() {
        return recommendCount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSubTitleIcon() {
        return subTitleIcon;
    }

    public List<String> getRankInfo() {
        return rankInfo;
    }

    public List<String> getStrengthenedTags() {
        return strengthenedTags;
    }

    public List<String> getDiscountTags() {
        return discountTags;
    }

    public List<String> getNormalTags() {
        return normalTags;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }
}
