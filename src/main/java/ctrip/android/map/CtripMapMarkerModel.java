/*
 * Describes one map marker: its position, kind, card and icon styles, texts, colors, tags, sizes,
 * offsets and selection state. Apart from LayerLevel's accessors, the class has no behaviour;
 * every setting is a public field read and written directly. The title and color strings start
 * empty and most enum fields have non-null defaults. Several sizes, counts and colors start at -1.
 * The model can be Java-serialized, but its Bitmap fields are transient and come back null.
 */
package ctrip.android.map;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CtripMapMarkerModel implements Serializable {
    /**
     * yOffset is initialised to this same value, so keep the two equal if either one changes.
     */
    public static final int DEFAULT_Y_OFFSET = -19762;
    public String accessibilityDescription;
    public boolean canCacheBitmap;
    public boolean cancelDefaultOffsetY;
    public String comments;
    public boolean compactStyle;
    public float customIconTitleFontSize;
    public float customIconTitleFontSizeSelected;
    public boolean disableStroke;
    public boolean enableInteractionForWordsAnnotation;
    public int flag;
    public boolean hasTopTag;
    public String imageTag;
    public String imageUrl;
    public boolean isActionButtonClickable;
    @Deprecated
    public boolean isHighlight;
    public boolean isHighlightBlue;
    public boolean isHot;
    public boolean isLiked;
    public boolean isSelected;
    public MarkerActionType mActionBtnBgColor;
    public String mActionBtnTitle;
    /**
     * Starts null; the point carries its own coordinateType, which this model never converts.
     */
    public CtripMapLatLng mCoordinate;
    public String mCustomIconTitle;
    public String mCustomIconTitleColor;
    public String mCustomIconTitleColorSelected;
    public String mExtraInfo;
    public String mGatherStyleColor;
    public String mIconName;
    public double mIconRotate;
    public String mIconSelectedName;
    public MarkerColorType mMakerColorType;
    public String mPrice;
    public String mSubTitle;
    public String mSubTitle2;
    public String mTag;
    public String mTagIcon;
    public String mTagIcon1;
    /**
     * Transient, so Java serialization skips it and it reads back null; the same holds for
     * mTagIcon2Bmp, mTagIconBmp and mTitleIconBmp.
     */
    public transient Bitmap mTagIcon1Bmp;
    public String mTagIcon2;
    public transient Bitmap mTagIcon2Bmp;
    public transient Bitmap mTagIconBmp;
    public String mTitleIcon;
    public transient Bitmap mTitleIconBmp;
    public MarkerType mType;
    public String markerBgColor;
    public int markerRes;
    public int markerResSelected;
    public View markerView;
    public int maxStringCountInLine;
    public boolean showWithSelectedStyle;
    public String tag1;
    public String tag2;
    public float titleFontSize;
    public boolean traceOnly;
    public boolean updateAble;
    public boolean isAppTypeIBU = true;
    public MarkerIconType mIconType = MarkerIconType.DEFAULT;
    public MarkerSize mMarkerSize = MarkerSize.DEFAULT;
    public MarkerIconStyle mIconStyle = MarkerIconStyle.DEFAULT;
    public MarkerCardType mCardType = MarkerCardType.DEFAULT;
    public String mTitle = "";
    public String mTitleColor = "";
    public String mSubTitleColor = "";
    public String mSubTitle2Color = "";
    /**
     * Starts at -1 rather than 0, like markerMarginGap, wordsColor, imageTagColor, displayPriority
     * and the custom sizes, so the default stays distinct from an explicit zero.
     */
    public int mCount = -1;
    public boolean updateViewWhileSelected = true;
    public int markerMarginGap = -1;
    public boolean countFlag = true;
    /**
     * Holds two values, both 0.0f from Java array initialisation, until a caller sets them.
     */
    public float[] anchor = new float[2];
    public int xOffset = 0;
    /**
     * Starts at the DEFAULT_Y_OFFSET value, while xOffset starts at 0.
     */
    public int yOffset = -19762;
    public MarkerOffsetDirection offsetDirection = MarkerOffsetDirection.UP;
    public MarkerOffsetDirection selectedOffsetDirection = MarkerOffsetDirection.UP;
    public int wordsColor = -1;
    public boolean dotVisible = true;
    public boolean wordsMultiline = false;
    public TitleAlignDirection titleAlign = TitleAlignDirection.LEFT;
    public boolean isTitleBold = true;
    public boolean hideRightArrow = false;
    public DotDirection dotDirection = DotDirection.NONE;
    public int imageTagColor = -1;
    public float angle = -1.0f;
    @Deprecated
    public LayerLevel mLayerLevel = LayerLevel.DEFAULT;
    public int displayPriority = -1;
    public float customMarkerWidth = -1.0f;
    public float customMarkerWidthSelected = -1.0f;
    public float customMarkerHeight = -1.0f;
    public float customMarkerHeightSelected = -1.0f;
    public float customIconSpacingOfIconAndWords = -1.0f;
    public float customIconSpacingOfIconAndWordsSelected = -1.0f;

    /**
     * Each constant carries an int level, initially 0 to 3 in declaration order, so the level
     * matches the ordinal until setLevel is called.
     */
    public enum LayerLevel {
        DEFAULT(0),
        LOW(1),
        HIGH(2),
        TOP(3);

        public static ChangeQuickRedirect changeQuickRedirect;
        private int level;

        private LayerLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return this.level;
        }

        /**
         * Enum constants are single shared instances, so this changes the level of that constant
         * for every user in the process. Java serialization stores enums by name only, so the
         * changed level is not carried with a serialized model.
         */
        public void setLevel(int level) {
            this.level = level;
        }
    }

    public enum TitleAlignDirection {
        LEFT,
        CENTER,
        RIGHT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum MarkerColorType {
        NORMAL,
        HIGHLIGHT,
        BLUE,
        GREY,
        WHITE,
        CLICKED;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum MarkerActionType {
        GREY,
        ORANGE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum DotDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT,
        NONE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum MarkerOffsetDirection {
        UP,
        CENTER,
        DOWN;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum MarkerSize {
        DEFAULT,
        SMALL;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Serialized models store enum fields by constant name, so renaming a constant here or in the
     * other enums stops those values from being read back, while reordering does not.
     */
    public enum MarkerCardType {
        DEFAULT,
        DESTINATION,
        GATHERING,
        BLUE_ONE_LINE,
        GRAY_ONE_LINE,
        NORMAL_ONE_LINE,
        WHITE,
        WHITE_WITH_BUTTON,
        WHITE_WITH_ORANGE_BUTTON,
        GATHERING_BLUE,
        COMPACTONELINE,
        BLACKANDBLUE,
        WORDS,
        DETAIL_IMAGE,
        SPLIT,
        TWO_LINES,
        PRICE,
        FLIGHT_PRICE,
        CORP_TYPE_1;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum MarkerIconStyle {
        DEFAULT,
        NUMBER;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum MarkerIconType {
        POI,
        POI_HOTEL,
        HOTEL,
        SHOPPING,
        STORE,
        PLAY,
        SCENIC,
        FOOD,
        TRAFFIC,
        TRAFFIC_AIRPLANE,
        TRAFFIC_TRAIN,
        TRAFFIC_BUS,
        TRAFFIC_METRO,
        MINSU,
        CITY_CENTER,
        CURRENT_POS,
        START_POS,
        DEST_POS,
        TARGET_POS,
        PARK,
        TICKET,
        CURRENTHOTEL,
        AIRPORT,
        TRAINSTATION,
        COMMERICALAREA,
        METRO,
        LANDMARK,
        NEARBYHOTEL,
        BLUEPOING,
        CURRENTPOI,
        CUSTOMNUMBER,
        IBU_HOTEL_BLUE_BED,
        IBU_RED_POI,
        CUSTOM,
        DEFAULT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * mType has no initialiser and starts null, as do mMakerColorType and mActionBtnBgColor. The
     * other enum fields start at DEFAULT, UP, LEFT or NONE.
     */
    public enum MarkerType {
        ICON,
        CARD;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
