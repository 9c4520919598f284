/*
 * Maps a page Annotation to the map's CtripMapMarkerModel and back, field by field.
 * getMarkerModelFromAnnotation copies the style, text, icon, size and flag fields;
 * getAnnotationFromMarkerModel copies a smaller set back and turns each style value into a page
 * key through keyOf. keyOf sets each candidate key on a throwaway Annotation and compares what the
 * matching getter returns, so the key tables must hold spellings those getters accept, or that
 * style comes back null.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import android.text.TextUtils;

import com.ctrip.ibu.crnplugin.newcrnmap.model.Annotation;
import com.ctrip.ibu.crnplugin.newcrnmap.model.Coordinate;

import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;

/**
 * Converts between the page's annotation (as sent by the CRN map views) and the map's marker
 * model. Coordinates are not set by getMarkerModelFromAnnotation: callers set mCoordinate
 * themselves in the coordinate type they need.
 */
public class ModelConvertUtil {

    /** Page keys of the style strings, in the spelling Annotation's getters read. */
    private static final String[] ICON_STYLE_KEYS = {"default", "number"};
    /**
     * keyOf stops at the first key that reads back to the value, so when two keys give the same
     * value the one listed first wins.
     */
    private static final String[] ICON_TYPE_KEYS = {"default", "bluePoing", "customNumber", "traffic", "custom",
            "currentPos", "currentHotel", "nearByHotel", "targetPos", "commericalArea", "scenic", "airPort", "hotel",
            "landmark", "poi", "store", "trainStation", "shopping", "food", "minsu", "play", "metro", "start", "end",
            "cityCenter"};
    private static final String[] CARD_STYLE_KEYS = {"white", "whiteWithButton", "compactOneLine", "price",
            "gathering", "ibuTwoLines", "ibuBusinessCircle", "blueOneLine", "ibuFlightPrice", "normalOneLine",
            "grayOneLine", "wordsAnnotation", "detailImage", "whiteWithOrangeButton"};
    /**
     * Searched only for the model's color type; the same first-match rule holds here.
     */
    private static final String[] COLOR_STYLE_KEYS = {"clicked", "normal", "grey", "highlight", "white"};

    /**
     * The marker model for an annotation, null for null. Type "icon" gives an icon marker, any
     * other type a card marker.
     */
    public static CtripMapMarkerModel getMarkerModelFromAnnotation(Annotation annotation) {
        // Null in gives null out, so callers check the result before using it.
        if (annotation == null) {
            return null;
        }
        CtripMapMarkerModel model = new CtripMapMarkerModel();
        // Only an exact, case-sensitive "icon" gives ICON; null, "card", "Icon" or any other type
        // gives CARD.
        model.mType = "icon".equals(annotation.getType()) ? CtripMapMarkerModel.MarkerType.ICON : CtripMapMarkerModel.MarkerType.CARD;
        model.mIconStyle = annotation.getIconstyle();
        model.mIconType = annotation.getIcontype();
        model.mCardType = annotation.getCardstyle();
        model.mMakerColorType = annotation.getColorStyle();
        // A null title leaves the model's own mTitle instead of writing null over it.
        if (annotation.getTitle() != null) {
            model.mTitle = annotation.getTitle();
        }
        model.mSubTitle = annotation.getSubtitle();
        model.mSubTitle2 = annotation.getSubtitle2();
        model.accessibilityDescription = annotation.getAccessibilityDescription();
        model.isHot = annotation.isHot();
        model.isLiked = annotation.isFavor();
        model.mExtraInfo = annotation.getExt();
        model.tag1 = annotation.getTags1Str();
        model.tag2 = annotation.getTags2Str();
        model.comments = annotation.getComment();
        model.mPrice = annotation.getPrice();
        model.mCount = annotation.getCount();
        model.maxStringCountInLine = annotation.getMaxStringCountInLine();
        // actionBtnTitle wins when it is non-empty, otherwise btnTitle is used, e.g. "" and "Book"
        // gives "Book".
        model.mActionBtnTitle = !TextUtils.isEmpty(annotation.getActionBtnTitle()) ? annotation.getActionBtnTitle() : annotation.getBtnTitle();
        model.isActionButtonClickable = annotation.isMakeButtonClickable();
        model.disableStroke = annotation.isDisableStroke();
        model.dotVisible = annotation.isDotVisible();
        model.traceOnly = annotation.isTraceOnly();
        model.offsetDirection = annotation.getOffsetDirection();
        model.selectedOffsetDirection = annotation.getSelectedOffsetDirection();
        model.mIconName = annotation.getIconName();
        model.mIconSelectedName = annotation.getIconSelectedName();
        model.mCustomIconTitle = annotation.getCustomIconTitle();
        model.mCustomIconTitleColor = annotation.getCustomIconTitleColor();
        model.mCustomIconTitleColorSelected = annotation.getCustomIconTitleColorSelected();
        model.customIconTitleFontSize = annotation.getCustomIconTitleFontSize();
        model.customIconTitleFontSizeSelected = annotation.getCustomIconTitleFontSizeSelected();
        model.showWithSelectedStyle = annotation.isForceShowSelectedIconForUnselected();
        model.imageTag = annotation.getAnnImageTag();
        model.imageTagColor = annotation.getAnnImageTagColor();
        model.imageUrl = annotation.getAnnImageFromUrl();
        model.wordsColor = annotation.getWordsColor();
        model.enableInteractionForWordsAnnotation = annotation.isEnableInteractionForWordsAnnotation();
        model.customMarkerWidth = annotation.getCustomMarkerWidth();
        model.customMarkerHeight = annotation.getCustomMarkerHeight();
        model.customMarkerWidthSelected = annotation.getCustomMarkerWidthSelected();
        model.customMarkerHeightSelected = annotation.getCustomMarkerHeightSelected();
        model.mGatherStyleColor = annotation.getGatherStyleColor();
        model.displayPriority = annotation.getDisplayPriority();
        model.customIconSpacingOfIconAndWords = annotation.getCustomIconSpacingOfIconAndWords();
        model.customIconSpacingOfIconAndWordsSelected = annotation.getCustomIconSpacingOfIconAndWordsSelected();
        model.wordsMultiline = annotation.isWordsMultiLine();
        model.dotDirection = annotation.getDotDirection();
        model.titleFontSize = annotation.getTitleFontSize();
        // The annotation holds the negative flag, so it is inverted: titleNotBold false gives a
        // bold title.
        model.isTitleBold = !annotation.isTitleNotBold();
        model.cancelDefaultOffsetY = annotation.isCancelDefaultOffsetY();
        model.compactStyle = annotation.isCompactStyle();
        model.titleAlign = annotation.getTitleAlign();
        return model;
    }

    /**
     * The annotation a marker model stands for, null for null: the fields the page reads back in
     * marker events (title, subtitle, type, styles, button title, coordinate).
     */
    public static Annotation getAnnotationFromMarkerModel(CtripMapMarkerModel model) {
        // Null in gives null out.
        if (model == null) {
            return null;
        }
        Annotation annotation = new Annotation();
        annotation.setTitle(model.mTitle);
        annotation.setSubtitle(model.mSubTitle);
        annotation.setSubtitle2(model.mSubTitle2);
        // Anything but ICON, null included, is written as "card", which
        // getMarkerModelFromAnnotation reads back as CARD.
        annotation.setType(model.mType == CtripMapMarkerModel.MarkerType.ICON ? "icon" : "card");
        // Each style value goes back to its page key string; a value that no key in the table
        // produces becomes null.
        annotation.setIconstyle(keyOf(ICON_STYLE_KEYS, model.mIconStyle, KeyKind.ICON_STYLE));
        annotation.setIcontype(keyOf(ICON_TYPE_KEYS, model.mIconType, KeyKind.ICON_TYPE));
        annotation.setCardstyle(keyOf(CARD_STYLE_KEYS, model.mCardType, KeyKind.CARD_STYLE));
        annotation.setColorStyle(keyOf(COLOR_STYLE_KEYS, model.mMakerColorType, KeyKind.COLOR_STYLE));
        // The same title goes into both button fields, and getMarkerModelFromAnnotation would read
        // it back from actionBtnTitle first.
        annotation.setBtnTitle(model.mActionBtnTitle);
        annotation.setActionBtnTitle(model.mActionBtnTitle);
        annotation.setAccessibilityDescription(model.accessibilityDescription);
        annotation.setExt(model.mExtraInfo);
        annotation.setPrice(model.mPrice);
        annotation.setComment(model.comments);
        annotation.setCount(model.mCount);
        annotation.setHot(model.isHot);
        annotation.setFavor(model.isLiked);
        annotation.setIconName(model.mIconName);
        annotation.setIconSelectedName(model.mIconSelectedName);
        // A Coordinate is attached on every call, left empty when the model has none, so the page
        // never finds the coordinate missing.
        Coordinate coordinate = new Coordinate();
        CtripMapLatLng latLng = model.mCoordinate;
        if (latLng != null) {
            coordinate.setLatitude(latLng.getLatitude());
            coordinate.setLongitude(latLng.getLongitude());
            // With no coordinate type, the two type fields stay unset while latitude and longitude
            // are still copied.
            if (latLng.getCoordinateType() != null) {
                // Upper case, as the pages write the type ("WGS84", "GCJ02", "BD09").
                String type = CtripMapLatLng.getStringFromMapType(latLng.getCoordinateType()).toUpperCase();
                coordinate.setType(type);
                // The same string goes into both type fields, so the page finds it under either
                // key.
                coordinate.setCoordinatetype(type);
            }
        }
        annotation.setCoordinate(coordinate);
        return annotation;
    }

    /**
     * Picks which Annotation setter and getter pair keyOf probes.
     */
    private enum KeyKind {ICON_STYLE, ICON_TYPE, CARD_STYLE, COLOR_STYLE}

    /**
     * The page key that Annotation reads as value, found by reading each key back through
     * Annotation's own getter; null when value is null or no key gives it (the getter's default).
     */
    private static String keyOf(String[] keys, Object value, KeyKind kind) {
        if (value == null) {
            return null;
        }
        // A fresh Annotation serves as a probe, so the getters' own string conversion decides the
        // match and no second mapping table is needed here.
        Annotation probe = new Annotation();
        for (String key : keys) {
            Object read;
            switch (kind) {
                case ICON_STYLE:
                    probe.setIconstyle(key);
                    read = probe.getIconstyle();
                    break;
                case ICON_TYPE:
                    probe.setIcontype(key);
                    read = probe.getIcontype();
                    break;
                case CARD_STYLE:
                    probe.setCardstyle(key);
                    read = probe.getCardstyle();
                    break;
                default:
                    probe.setColorStyle(key);
                    read = probe.getColorStyle();
                    break;
            }
            // Compared by identity, so a match needs the very object the getter returns for that
            // key, as enum constants are.
            if (value == read) {
                return key;
            }
        }
        // The caller then stores null for that style.
        return null;
    }
}
