/*
 * Holds the settings of one map marker as strings, numbers and flags, and turns the string-coded
 * style fields into CtripMapMarkerModel enum values when they are read. Setters store raw input
 * without checks. Getters for the card, color, icon, offset, dot and title-align fields match
 * fixed string keys and fall back to a default constant for empty or unknown text. Color getters
 * parse a color string on each read. getIdentify derives an id from coordinate and type on first
 * read when none is set, then caches it in the field, so later coordinate or type changes do not
 * alter it.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.model;

import android.graphics.Color;
import android.text.TextUtils;

import ctrip.android.map.CtripMapMarkerModel;
import ctrip.foundation.util.StringUtil;

/**
 * Most fields are private behind accessors, but iconstyle, icontype, cardstyle, colorStyle,
 * iconName and iconSelectedName are public. Direct writes to them skip the setters, yet still pass
 * through the same string-to-enum mapping in their getters.
 */
public class Annotation {
    private String title;
    private String subtitle;
    private String subtitle2;
    /**
     * An empty value here means "derive on read": getIdentify fills it from coordinate and type
     * and keeps the result.
     */
    private String identify;
    /**
     * Besides positioning the marker, the coordinate supplies the longitude and latitude text of
     * the derived id.
     */
    private Coordinate coordinate;
    private String accessibilityDescription;
    /**
     * Read through getIconstyle, where only the exact key "number" gives a non-default style.
     */
    public String iconstyle;  //default默认样式和number样式
    public String icontype;
    /**
     * Raw card key; getCardstyle maps it, so an unknown key is not rejected but silently shown as
     * the DEFAULT card.
     */
    public String cardstyle;
    /**
     * Raw color key; getColorStyle maps any unknown key to NORMAL, the same as "normal" itself.
     */
    public String colorStyle;  //normal等五种颜色
    private CenterOffset centerOffset;
    /**
     * Also the suffix of the derived id. If it is still null when the id is derived, string
     * concatenation appends the text "null".
     */
    private String type;
    private String coordinateType;
    private boolean isFavor;
    private boolean isHot;
    private String ext;
    private String tags1Str;
    private String tags2Str;
    private String comment;
    private String price;
    /**
     * Starts at -1 rather than Java's 0 default, so an untouched count can be told apart from an
     * explicit zero.
     */
    private int count = -1;
    private int maxStringCountInLine;
    private String btnTitle;
    private boolean disableStroke;
    /**
     * The only flag here that starts true; it stays true until setDotVisible(false) is called.
     */
    private boolean dotVisible = true;
    private boolean traceOnly;
    /**
     * Only "down" and "center" change the mapped value; every other text, including "up", reads as
     * UP.
     */
    private String offsetDirection; //方向枚举: up，center或down
    private String selectedOffsetDirection; //方向枚举: up，center或down
    public String iconName;
    public String iconSelectedName;
    private String customIconTitle;
    private String customIconTitleColor;
    private float customIconTitleFontSize;
    private String customIconTitleColorSelected;
    private float customIconTitleFontSizeSelected;
    private boolean makeButtonClickable;
    private String actionBtnTitle;
    private boolean forceShowSelectedIconForUnselected; //force show selected icon
    /**
     * Plain flag, read by hasAdded() rather than an is-prefixed getter; nothing in this class sets
     * it except setHasAdded.
     */
    private boolean hasAdded;
    private String annImageTag;
    /**
     * Color string parsed on every read by getAnnImageTagColor; an empty value reads as white.
     */
    private String annImageTagColor;
    private String annImageFromUrl;
    /**
     * Starts at -1 rather than 0, so index 0 is never the untouched value.
     */
    private int calloutOnIndex = -1;
    private String buttonJumpUrl;
    /**
     * Parsed on every read by getWordsColor; an empty value reads as black.
     */
    private String wordsAnnotaitonColor;//注释里文字的颜色
    private boolean enableInteractionForWordsAnnotation; //Annotation点击
    /**
     * All four marker size fields start at -1 rather than 0, keeping any non-negative size
     * distinguishable from an untouched field.
     */
    private float customMarkerWidth=-1;
    private float customMarkerHeight=-1;
    private float customMarkerWidthSelected=-1;
    private float customMarkerHeightSelected=-1;
    private String gatherStyleColor;
    /**
     * Starts at -1 rather than 0, like the other numeric settings that need an untouched value.
     */
    private int displayPriority=-1;
    /**
     * Both spacing fields start at -1, the same untouched value used by the marker sizes.
     */
    private float customIconSpacingOfIconAndWords=-1;
    private float customIconSpacingOfIconAndWordsSelected=-1;
    private boolean wordsMultiLine = false;
    /**
     * Raw direction key; getDotDirection knows "up", "right", "down" and "left" and reads anything
     * else as NONE.
     */
    private String dotDirection;
    private float titleFontSize;
    private boolean titleNotBold;
    private boolean cancelDefaultOffsetY;
    private boolean compactStyle;
    private String titleAlign;

    public String getAccessibilityDescription() {
        return accessibilityDescription;
    }

    public String getActionBtnTitle() {
        return actionBtnTitle;
    }

    public String getAnnImageFromUrl() {
        return annImageFromUrl;
    }

    public String getAnnImageTag() {
        return annImageTag;
    }

    /**
     * Returns Color.WHITE when StringUtil.isEmpty reports the stored text empty. Otherwise it
     * hands the text to Color.parseColor, which accepts forms like "#RRGGBB" or "#AARRGGBB":
     * "#FF0000" gives opaque red, 0xFFFF0000. Text parseColor cannot read makes it throw
     * IllegalArgumentException, and nothing here catches it.
     */
    public int getAnnImageTagColor() {
        if (StringUtil.isEmpty(annImageTagColor))
            return Color.WHITE;
        else
            return Color.parseColor(annImageTagColor);
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getButtonJumpUrl() {
        return buttonJumpUrl;
    }

    public int getCalloutOnIndex() {
        return calloutOnIndex;
    }

    /**
     * Maps fourteen exact, case-sensitive keys to card types; null, empty or unmatched text gives
     * DEFAULT. Several keys differ from their constants: "ibuBusinessCircle" gives GATHERING_BLUE,
     * "ibuTwoLines" gives TWO_LINES, "wordsAnnotation" gives WORDS and "ibuFlightPrice" gives
     * FLIGHT_PRICE. A caller sending "White" instead of "white" therefore gets DEFAULT, not WHITE.
     */
    public CtripMapMarkerModel.MarkerCardType getCardstyle() {
        if (!TextUtils.isEmpty(cardstyle)) {
            switch (cardstyle) {
                case "white":
                    return CtripMapMarkerModel.MarkerCardType.WHITE;
                case "whiteWithButton":
                    return CtripMapMarkerModel.MarkerCardType.WHITE_WITH_BUTTON;
                case "compactOneLine":
                    return CtripMapMarkerModel.MarkerCardType.COMPACTONELINE;
                case "price":
                    return CtripMapMarkerModel.MarkerCardType.PRICE;
                case "gathering":
                    return CtripMapMarkerModel.MarkerCardType.GATHERING;
                case "ibuTwoLines":
                    return CtripMapMarkerModel.MarkerCardType.TWO_LINES;
                case "ibuBusinessCircle":
                    return CtripMapMarkerModel.MarkerCardType.GATHERING_BLUE;
                case "blueOneLine":
                    return CtripMapMarkerModel.MarkerCardType.BLUE_ONE_LINE;
                case "ibuFlightPrice":
                    return CtripMapMarkerModel.MarkerCardType.FLIGHT_PRICE;
                case "normalOneLine":
                    return CtripMapMarkerModel.MarkerCardType.NORMAL_ONE_LINE;
                case "grayOneLine":
                    return CtripMapMarkerModel.MarkerCardType.GRAY_ONE_LINE;
                case "wordsAnnotation":
                    return CtripMapMarkerModel.MarkerCardType.WORDS;
                case "detailImage":
                    return CtripMapMarkerModel.MarkerCardType.DETAIL_IMAGE;
                case "whiteWithOrangeButton":
                    return CtripMapMarkerModel.MarkerCardType.WHITE_WITH_ORANGE_BUTTON;
                default:
                    return CtripMapMarkerModel.MarkerCardType.DEFAULT;
            }
        }
        // Reached only when TextUtils.isEmpty is true, that is for null or a zero-length string.
        return CtripMapMarkerModel.MarkerCardType.DEFAULT;
    }

    public CenterOffset getCenterOffset() {
        return centerOffset;
    }

    /**
     * Maps five exact keys to color types. Both the default branch and the empty case return
     * NORMAL. A typo such as "gray" instead of "grey" therefore looks exactly like "normal".
     */
    public CtripMapMarkerModel.MarkerColorType getColorStyle() {
        if (!TextUtils.isEmpty(colorStyle)) {
            switch (colorStyle) {
                case "clicked":
                    return CtripMapMarkerModel.MarkerColorType.CLICKED;
                case "normal":
                    return CtripMapMarkerModel.MarkerColorType.NORMAL;
                case "grey":
                    return CtripMapMarkerModel.MarkerColorType.GREY;
                case "highlight":
                    return CtripMapMarkerModel.MarkerColorType.HIGHLIGHT;
                case "white":
                    return CtripMapMarkerModel.MarkerColorType.WHITE;
                default:
                    return CtripMapMarkerModel.MarkerColorType.NORMAL;
            }
        }
        return CtripMapMarkerModel.MarkerColorType.NORMAL;
    }

    public String getComment() {
        return comment;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public String getCoordinateType() {
        return coordinateType;
    }

    public int getCount() {
        return count;
    }

    public float getCustomIconSpacingOfIconAndWords() {
        return customIconSpacingOfIconAndWords;
    }

    public float getCustomIconSpacingOfIconAndWordsSelected() {
        return customIconSpacingOfIconAndWordsSelected;
    }

    public String getCustomIconTitle() {
        return customIconTitle;
    }

    public String getCustomIconTitleColor() {
        return customIconTitleColor;
    }

    public String getCustomIconTitleColorSelected() {
        return customIconTitleColorSelected;
    }

    public float getCustomIconTitleFontSize() {
        return customIconTitleFontSize;
    }

    public float getCustomIconTitleFontSizeSelected() {
        return customIconTitleFontSizeSelected;
    }

    public float getCustomMarkerHeight() {
        return customMarkerHeight;
    }

    public float getCustomMarkerHeightSelected() {
        return customMarkerHeightSelected;
    }

    public float getCustomMarkerWidth() {
        return customMarkerWidth;
    }

    public float getCustomMarkerWidthSelected() {
        return customMarkerWidthSelected;
    }

    public int getDisplayPriority() {
        return displayPriority;
    }

    /**
     * Unlike the other mappers this switch has no default branch, so unmatched text falls out of
     * the switch to the final return. Empty and unknown input both yield NONE. The check uses
     * StringUtil.isEmpty rather than TextUtils.isEmpty.
     */
    public CtripMapMarkerModel.DotDirection getDotDirection() {
        if (!StringUtil.isEmpty(dotDirection)) {
            switch (dotDirection) {
                case "up":
                    return CtripMapMarkerModel.DotDirection.UP;
                case "right":
                    return CtripMapMarkerModel.DotDirection.RIGHT;
                case "down":
                    return CtripMapMarkerModel.DotDirection.DOWN;
                case "left":
                    return CtripMapMarkerModel.DotDirection.LEFT;
            }
        }
        return CtripMapMarkerModel.DotDirection.NONE;
    }

    public String getExt() {
        return ext;
    }

    public String getGatherStyleColor() {
        return gatherStyleColor;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconSelectedName() {
        return iconSelectedName;
    }

    /**
     * Only "number" gives NUMBER; "default", anything else and empty input all give DEFAULT.
     */
    public CtripMapMarkerModel.MarkerIconStyle getIconstyle() {
        if (!TextUtils.isEmpty(iconstyle)) {
            switch (iconstyle) {
                case "default":
                    return CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
                case "number":
                    return CtripMapMarkerModel.MarkerIconStyle.NUMBER;
                default:
                    return CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
            }
        }
        return CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
    }

    /**
     * Maps twenty-five exact keys to icon types, with DEFAULT for empty or unmatched text. Keys
     * must match as spelled, including "bluePoing" and "commericalArea". Some differ from their
     * constants: "start" gives START_POS, "end" gives DEST_POS, "currentPos" gives CURRENT_POS and
     * "cityCenter" gives CITY_CENTER.
     */
    public CtripMapMarkerModel.MarkerIconType getIcontype() {
        if (!TextUtils.isEmpty(icontype)) {
            switch (icontype) {
                case "default":
                    return CtripMapMarkerModel.MarkerIconType.DEFAULT;
                case "bluePoing":
                    return CtripMapMarkerModel.MarkerIconType.BLUEPOING;
                case "customNumber":
                    return CtripMapMarkerModel.MarkerIconType.CUSTOMNUMBER;
                case "traffic":
                    return CtripMapMarkerModel.MarkerIconType.TRAFFIC;
                case "custom":
                    return CtripMapMarkerModel.MarkerIconType.CUSTOM;
                case "currentPos":
                    return CtripMapMarkerModel.MarkerIconType.CURRENT_POS;
                case "currentHotel":
                    return CtripMapMarkerModel.MarkerIconType.CURRENTHOTEL;
                case "nearByHotel":
                    return CtripMapMarkerModel.MarkerIconType.NEARBYHOTEL;
                case "targetPos":
                    return CtripMapMarkerModel.MarkerIconType.TARGET_POS;
                case "commericalArea":
                    return CtripMapMarkerModel.MarkerIconType.COMMERICALAREA;
                case "scenic":
                    return CtripMapMarkerModel.MarkerIconType.SCENIC;
                case "airPort":
                    return CtripMapMarkerModel.MarkerIconType.AIRPORT;
                case "hotel":
                    return CtripMapMarkerModel.MarkerIconType.HOTEL;
                case "landmark":
                    return CtripMapMarkerModel.MarkerIconType.LANDMARK;
                case "poi":
                    return CtripMapMarkerModel.MarkerIconType.POI;
                case "store":
                    return CtripMapMarkerModel.MarkerIconType.STORE;
                case "trainStation":
                    return CtripMapMarkerModel.MarkerIconType.TRAINSTATION;
                case "shopping":
                    return CtripMapMarkerModel.MarkerIconType.SHOPPING;
                case "food":
                    return CtripMapMarkerModel.MarkerIconType.FOOD;
                case "minsu":
                    return CtripMapMarkerModel.MarkerIconType.MINSU;
                case "play":
                    return CtripMapMarkerModel.MarkerIconType.PLAY;
                case "metro":
                    return CtripMapMarkerModel.MarkerIconType.METRO;
                case "start":
                    return CtripMapMarkerModel.MarkerIconType.START_POS;
                case "end":
                    return CtripMapMarkerModel.MarkerIconType.DEST_POS;
                case "cityCenter":
                    return CtripMapMarkerModel.MarkerIconType.CITY_CENTER;
                default:
                    return CtripMapMarkerModel.MarkerIconType.DEFAULT;
            }
        }
        return CtripMapMarkerModel.MarkerIconType.DEFAULT;
    }

    /**
     * Derives the id only while StringUtil.isEmpty reports the field empty, and writes it back, so
     * later calls return the cached value. Changes made afterwards through setCoordinate or
     * setType do not alter it; calling setIdentify with an empty value forces a new derivation.
     * Without a coordinate, an empty string is stored and returned.
     */
    public String getIdentify() {
        if (StringUtil.isEmpty(identify)) {
            if (coordinate != null) {
                // The parts are concatenated with no separator. If getLongitude yields 121.47,
                // getLatitude 31.23 and type is "hotel", the id is "121.4731.23hotel"; with type
                // null it is "121.4731.23null".
                identify = String.valueOf(coordinate.getLongitude()) + String.valueOf(coordinate.getLatitude()) + type;
            } else {
                identify = "";
            }
        }
        return identify;
    }

    public int getMaxStringCountInLine() {
        return maxStringCountInLine;
    }

    /**
     * Only "down" and "center" are matched; "up", any other text and empty input all return UP.
     */
    public CtripMapMarkerModel.MarkerOffsetDirection getOffsetDirection() {
        if (!TextUtils.isEmpty(offsetDirection)) {
            switch (offsetDirection) {
                case "down":
                    return CtripMapMarkerModel.MarkerOffsetDirection.DOWN;
                case "center":
                    return CtripMapMarkerModel.MarkerOffsetDirection.CENTER;
                default:
                    return CtripMapMarkerModel.MarkerOffsetDirection.UP;
            }
        }
        return CtripMapMarkerModel.MarkerOffsetDirection.UP;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Same mapping as getOffsetDirection but read from its own field. Setting one direction does
     * not affect the other: each falls back to UP on its own.
     */
    public CtripMapMarkerModel.MarkerOffsetDirection getSelectedOffsetDirection() {
        if (!TextUtils.isEmpty(selectedOffsetDirection)) {
            switch (selectedOffsetDirection) {
                case "down":
                    return CtripMapMarkerModel.MarkerOffsetDirection.DOWN;
                case "center":
                    return CtripMapMarkerModel.MarkerOffsetDirection.CENTER;
                default:
                    return CtripMapMarkerModel.MarkerOffsetDirection.UP;
            }
        }
        return CtripMapMarkerModel.MarkerOffsetDirection.UP;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getTags1Str() {
        return tags1Str;
    }

    public String getTags2Str() {
        return tags2Str;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses StringUtil.emptyOrNull for the empty test. "center" and "right" are matched; "left",
     * unknown text and empty input all return LEFT.
     */
    public CtripMapMarkerModel.TitleAlignDirection getTitleAlign() {
        if (!StringUtil.emptyOrNull(titleAlign)) {
            switch (titleAlign) {
                case "center":
                    return CtripMapMarkerModel.TitleAlignDirection.CENTER;
                case "right":
                    return CtripMapMarkerModel.TitleAlignDirection.RIGHT;
                default:
                    return CtripMapMarkerModel.TitleAlignDirection.LEFT;
            }
        }
        return CtripMapMarkerModel.TitleAlignDirection.LEFT;
    }

    public float getTitleFontSize() {
        return titleFontSize;
    }

    public String getType() {
        return type;
    }

    /**
     * Parses the stored text with Color.parseColor, or returns Color.BLACK when it is empty. An
     * unparseable string throws IllegalArgumentException from here, not from the setter.
     */
    public int getWordsColor() {
        if (!StringUtil.isEmpty(wordsAnnotaitonColor)) {
            return Color.parseColor(wordsAnnotaitonColor);
        } else
            return Color.BLACK;
    }

    /**
     * Reports only what setHasAdded last stored, false until then.
     */
    public boolean hasAdded() {
        return hasAdded;
    }

    public boolean isCancelDefaultOffsetY() {
        return cancelDefaultOffsetY;
    }

    public boolean isCompactStyle() {
        return compactStyle;
    }

    public boolean isDisableStroke() {
        return disableStroke;
    }

    /**
     * True unless setDotVisible(false) was called, since the field starts true.
     */
    public boolean isDotVisible() {
        return dotVisible;
    }

    public boolean isEnableInteractionForWordsAnnotation() {
        return enableInteractionForWordsAnnotation;
    }

    public boolean isFavor() {
        return isFavor;
    }

    public boolean isForceShowSelectedIconForUnselected() {
        return forceShowSelectedIconForUnselected;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isMakeButtonClickable() {
        return makeButtonClickable;
    }

    public boolean isTitleNotBold() {
        return titleNotBold;
    }

    public boolean isTraceOnly() {
        return traceOnly;
    }

    public boolean isWordsMultiLine() {
        return wordsMultiLine;
    }

    public void setAccessibilityDescription(String accessibilityDescription) {
        this.accessibilityDescription = accessibilityDescription;
    }

    public void setActionBtnTitle(String actionBtnTitle) {
        this.actionBtnTitle = actionBtnTitle;
    }

    public void setAnnImageFromUrl(String annImageFromUrl) {
        this.annImageFromUrl = annImageFromUrl;
    }

    public void setAnnImageTag(String annImageTag) {
        this.annImageTag = annImageTag;
    }

    /**
     * Stores the text unchecked. A malformed color only fails later, when getAnnImageTagColor
     * parses it.
     */
    public void setAnnImageTagColor(String annImageTagColor) {
        this.annImageTagColor = annImageTagColor;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setButtonJumpUrl(String buttonJumpUrl) {
        this.buttonJumpUrl = buttonJumpUrl;
    }

    /**
     * Any int is accepted, including values below the -1 the field starts with.
     */
    public void setCalloutOnIndex(int calloutOnIndex) {
        this.calloutOnIndex = calloutOnIndex;
    }

    public void setCancelDefaultOffsetY(boolean cancelDefaultOffsetY) {
        this.cancelDefaultOffsetY = cancelDefaultOffsetY;
    }

    /**
     * Stores the raw key. Any mistake appears only as a DEFAULT card from getCardstyle, not as an
     * error here.
     */
    public void setCardstyle(String cardstyle) {
        this.cardstyle = cardstyle;
    }

    public void setCenterOffset(CenterOffset centerOffset) {
        this.centerOffset = centerOffset;
    }

    /**
     * Stores the raw key; unknown keys read back as NORMAL.
     */
    public void setColorStyle(String colorStyle) {
        this.colorStyle = colorStyle;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompactStyle(boolean compactStyle) {
        this.compactStyle = compactStyle;
    }

    /**
     * Does not reset a cached id: if getIdentify already derived one, it keeps using the old
     * coordinate.
     */
    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    /**
     * Overwrites the -1 starting value; any int, including negatives, is stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomIconSpacingOfIconAndWords(float customIconSpacingOfIconAndWords) {
        this.customIconSpacingOfIconAndWords = customIconSpacingOfIconAndWords;
    }

    public void setCustomIconSpacingOfIconAndWordsSelected(float customIconSpacingOfIconAndWordsSelected) {
        this.customIconSpacingOfIconAndWordsSelected = customIconSpacingOfIconAndWordsSelected;
    }

    public void setCustomIconTitle(String customIconTitle) {
        this.customIconTitle = customIconTitle;
    }

    public void setCustomIconTitleColor(String customIconTitleColor) {
        this.customIconTitleColor = customIconTitleColor;
    }

    public void setCustomIconTitleColorSelected(String customIconTitleColorSelected) {
        this.customIconTitleColorSelected = customIconTitleColorSelected;
    }

    public void setCustomIconTitleFontSize(float customIconTitleFontSize) {
        this.customIconTitleFontSize = customIconTitleFontSize;
    }

    public void setCustomIconTitleFontSizeSelected(float customIconTitleFontSizeSelected) {
        this.customIconTitleFontSizeSelected = customIconTitleFontSizeSelected;
    }

    /**
     * Any float is stored as given, so passing -1 restores the untouched starting value.
     */
    public void setCustomMarkerHeight(float customMarkerHeight) {
        this.customMarkerHeight = customMarkerHeight;
    }

    public void setCustomMarkerHeightSelected(float customMarkerHeightSelected) {
        this.customMarkerHeightSelected = customMarkerHeightSelected;
    }

    public void setCustomMarkerWidth(float customMarkerWidth) {
        this.customMarkerWidth = customMarkerWidth;
    }

    public void setCustomMarkerWidthSelected(float customMarkerWidthSelected) {
        this.customMarkerWidthSelected = customMarkerWidthSelected;
    }

    public void setDisableStroke(boolean disableStroke) {
        this.disableStroke = disableStroke;
    }

    /**
     * Stored as given; nothing here checks the range.
     */
    public void setDisplayPriority(int displayPriority) {
        this.displayPriority = displayPriority;
    }

    /**
     * Stores the raw key; getDotDirection reads unknown text as NONE.
     */
    public void setDotDirection(String dotDirection) {
        this.dotDirection = dotDirection;
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
    }

    public void setEnableInteractionForWordsAnnotation(boolean enableInteractionForWordsAnnotation) {
        this.enableInteractionForWordsAnnotation = enableInteractionForWordsAnnotation;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Writes the isFavor field; the setter name drops the "is" prefix.
     */
    public void setFavor(boolean favor) {
        isFavor = favor;
    }

    public void setForceShowSelectedIconForUnselected(boolean forceShowSelectedIconForUnselected) {
        this.forceShowSelectedIconForUnselected = forceShowSelectedIconForUnselected;
    }

    public void setGatherStyleColor(String gatherStyleColor) {
        this.gatherStyleColor = gatherStyleColor;
    }

    public void setHasAdded(boolean hasAdded) {
        this.hasAdded = hasAdded;
    }

    /**
     * Writes the isHot field; the setter name drops the "is" prefix.
     */
    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconSelectedName(String iconSelectedName) {
        this.iconSelectedName = iconSelectedName;
    }

    /**
     * Stores the raw key, the same as writing the public iconstyle field directly.
     */
    public void setIconstyle(String iconstyle) {
        this.iconstyle = iconstyle;
    }

    /**
     * Stores the raw key; only the twenty-five keys in getIcontype give a non-default type.
     */
    public void setIcontype(String icontype) {
        this.icontype = icontype;
    }

    /**
     * An empty value re-enables derivation: the next getIdentify builds the id from the current
     * coordinate and type.
     */
    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setMakeButtonClickable(boolean makeButtonClickable) {
        this.makeButtonClickable = makeButtonClickable;
    }

    public void setMaxStringCountInLine(int maxStringCountInLine) {
        this.maxStringCountInLine = maxStringCountInLine;
    }

    /**
     * Only "down" and "center" are meaningful to getOffsetDirection; anything else reads as UP.
     */
    public void setOffsetDirection(String offsetDirection) {
        this.offsetDirection = offsetDirection;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Read by getSelectedOffsetDirection, independently of offsetDirection.
     */
    public void setSelectedOffsetDirection(String selectedOffsetDirection) {
        this.selectedOffsetDirection = selectedOffsetDirection;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setTags1Str(String tags1Str) {
        this.tags1Str = tags1Str;
    }

    public void setTags2Str(String tags2Str) {
        this.tags2Str = tags2Str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getTitleAlign matches "center" and "right"; anything else reads as LEFT.
     */
    public void setTitleAlign(String titleAlign) {
        this.titleAlign = titleAlign;
    }

    public void setTitleFontSize(float titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public void setTitleNotBold(boolean titleNotBold) {
        this.titleNotBold = titleNotBold;
    }

    public void setTraceOnly(boolean traceOnly) {
        this.traceOnly = traceOnly;
    }

    /**
     * Like setCoordinate, this does not refresh an id that getIdentify has already cached.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the text unchecked. A malformed color throws only when getWordsColor parses it.
     */
    public void setWordsAnnotaitonColor(String wordsAnnotaitonColor) {
        this.wordsAnnotaitonColor = wordsAnnotaitonColor;
    }

    /**
     * Replaces the explicit false the field starts with.
     */
    public void setWordsMultiLine(boolean wordsMultiLine) {
        this.wordsMultiLine = wordsMultiLine;
    }
}
