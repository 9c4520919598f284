/*
 * Holds the fields of one GoodsVideo entry: texts, links, counts, tag options, string maps, nested
 * lists, a tab config and a location section. Most values are reached through getters or setters,
 * and a few flags are public fields with is-getters. toJson builds JSON with fastjson, so the
 * output depends on which getters and public fields exist. getBadge, getMenu and getTagGroup
 * return null instead of reading a field.
 */
package app.goods.model;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

public class TallaRelDetail implements GoodsVideo {
    /**
     * Set through setVideoUrl but has no getter, so toJson leaves it out of the JSON.
     */
    private String videoUrl;
    /**
     * visible, showing, expanded and loaded are public and start false, so callers can change them
     * directly as well as through the setters that exist.
     */
    public boolean visible;
    public boolean showing;
    private String remarkText;
    private String descText;
    private int count;
    private String labelText;
    private String cityText;
    private String dateText;
    private String subtitleText;
    private String nameText;
    private String titleText;
    private Map<String, String> infoMap;
    private String brandText;
    private String linkUrl;
    private String footerText;
    private String hotelText;
    /**
     * setTabConfig stores the CardGroup by reference, so later changes to that group show through
     * getTabConfig.
     */
    private CardGroup tabConfig;
    private int rowCount;
    /**
     * primaryTag and secondaryTag have getters but no setters in this class.
     */
    private OptionItem primaryTag;
    private String idText;
    private double ratio;
    private OptionItem secondaryTag;
    private double score;
    private List<SubItem> itemList;
    /**
     * tabIndex and pageIndex start at 0 and are stored as given, with no range check.
     */
    private int tabIndex;
    private String originText;
    private int pageIndex;
    public boolean expanded;
    private String colorText;
    private Map<String, String> tagMap;
    private ActionItem loader;
    private String priceText;
    /**
     * Both enabled flags start true, unlike the other booleans, so a new detail reads as enabled
     * until they are cleared.
     */
    public boolean primaryEnabled = true;
    private LocationInfo detailSection;
    public boolean secondaryEnabled = true;
    public boolean loaded;
    // after a collect, whether to show the "added to favorites" toast
    public boolean showAddedToast;
    private String titleHint;
    /**
     * sectionCount has a setter but no getter and is not derived from sectionList, so the two can
     * disagree.
     */
    private int sectionCount;
    private List<TallaRelData> sectionList;
    private List<CardInfo2> cardList;
    private ExtraConfig extraConfig;

    public String getTitleHint() {
        return titleHint;
    }

    public BadgeInfo getBadge() {
        return null;
    }

    public Map<String, String> getInfoMap() {
        return infoMap;
    }

    public String getBrandText() {
        return brandText;
    }

    public String getDateText() {
        return dateText;
    }

    public MenuInfo getMenu() {
        return null;
    }

    public ActionItem getLoader() {
        return loader;
    }

    public int getCount() {
        return count;
    }

    public List<TallaRelData> getSectionList() {
        return sectionList;
    }

    public double getScore() {
        return score;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public double getRatio() {
        return ratio;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }

    public void setSectionCount(int i) {
        this.sectionCount = i;
    }

    public void setTabConfig(CardGroup cardGroup) {
        this.tabConfig = cardGroup;
    }

    public void setTabIndex(int i) {
        this.tabIndex = i;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setPageIndex(int i) {
        this.pageIndex = i;
    }

    public void setLabelText(String str) {
        this.labelText = str;
    }

    public void setVideoUrl(String str) {
        this.videoUrl = str;
    }

    public void setDescText(String str) {
        this.descText = str;
    }

    /**
     * fastjson serializes getters and public fields; the getters that return null add nothing,
     * because fastjson leaves null values out by default.
     */
    @Override
    public String toJson() {
        return JSON.toJSONString(this);
    }

    public void setCardList(List<CardInfo2> list) {
        this.cardList = list;
    }

    public CardGroup getTabConfig() {
        return tabConfig;
    }

    public void setFooterText(String str) {
        this.footerText = str;
    }

    public String getCityText() {
        return cityText;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public ExtraConfig getExtraConfig() {
        return extraConfig;
    }

    public void setIdText(String str) {
        this.idText = str;
    }

    public String getHotelText() {
        return hotelText;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public LocationInfo getDetailSection() {
        return detailSection;
    }

    public void setRowCount(int i) {
        this.rowCount = i;
    }

    public List<SubItem> getItemList() {
        return itemList;
    }

    public void setColorText(String str) {
        this.colorText = str;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTitleHint(String str) {
        this.titleHint = str;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setSectionList(List<TallaRelData> list) {
        this.sectionList = list;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLinkUrl(String str) {
        this.linkUrl = str;
    }

    public String getDescText() {
        return descText;
    }

    public List<CardInfo2> getCardList() {
        return cardList;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getOriginText() {
        return originText;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getNameText() {
        return nameText;
    }

    public OptionItem getSecondaryTag() {
        return secondaryTag;
    }

    public TagGroup getTagGroup() {
        return null;
    }

    public Map<String, String> getTagMap() {
        return tagMap;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public String getIdText() {
        return idText;
    }

    public int getRowCount() {
        return rowCount;
    }

    public OptionItem getPrimaryTag() {
        return primaryTag;
    }

    public String getColorText() {
        return colorText;
    }
}
