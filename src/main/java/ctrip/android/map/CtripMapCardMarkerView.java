/*
 * Builds the contents of a map marker card from a CtripMapMarkerModel. It clears its own children,
 * then builds a layout picked by the model's card type and fills text, colors, images and
 * visibility from model fields. createOrUpdateMarker is the entry point and hands off to one
 * builder per card type. The builders share helpers: parseHighlightText and handleBoldText turn
 * tagged markup into spans, getTextWidth measures text for layout choices, bindOnlineImageView
 * loads icons, and changeDrawableColor, getDotDrawable and getCorpDotDrawable tint backgrounds.
 * Every method first asks PatchProxy.proxy; when the result reports isSupported, the method
 * returns at once, or returns the proxy's result, and its own body is skipped.
 */
package ctrip.android.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.basebusiness.ui.image.RoundAngleImageView;
import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.map.util.BitmapDescriptor;
import ctrip.android.map.util.BitmapDescriptorFactory;
import ctrip.android.map.util.CMapTextStyleUtil;
import ctrip.android.map.util.CTMapAccessibilityUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import app.shared.UIImageLoaderProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose children are thrown away and rebuilt on each createOrUpdateMarker call. A
 * single instance can therefore be reused for successive models.
 */
public class CtripMapCardMarkerView extends FrameLayout {

    /**
     * Static handle passed into every PatchProxy.proxy call in this class; the shown code never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One colored run found by the color-markup branch of parseHighlightText: start and end index
     * in the tag-free text, plus the parsed color int. It is a non-static inner class, so each
     * instance holds a reference to the enclosing view; it is created and read only inside
     * parseHighlightText.
     */
    public class colorTextModel{
        public static ChangeQuickRedirect changeQuickRedirect;

        private int paintStartIndex;
        private int paintEndIndex;
        private int colorValue;
        public colorTextModel(int paintStartIndex,int paintEndIndex,int colorValue) {
            this.paintStartIndex = paintStartIndex;
            this.paintEndIndex = paintEndIndex;
            this.colorValue = colorValue;
        }

    }

    /**
     * Each constructor runs initViews, so mHighLightColor is loaded before any marker is built.
     */
    public CtripMapCardMarkerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CtripMapCardMarkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Loaded once in initViews from a color resource. parseHighlightText reads it to color
     * <highlight> runs.
     */
    private int mHighLightColor;

    /**
     * 174dp in pixels, computed once when the class loads. createDefaultMarkerView compares
     * measured widths to MAX_WIDTH / 2 and to 2 * MAX_WIDTH - 65dp. At density 2 these come to
     * 348px, 174px and 566px.
     */
    private static final int MAX_WIDTH = ResoucesUtils.getPixelFromDip(174);

    /**
     * Reads the highlight color resource into the field; later builders reuse it and do not look
     * it up again.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43938, new Class[0]).isSupported) {
            return;
        }
        mHighLightColor = ResoucesUtils.getColor(R.color.marker_action_highlight_text);
    }

    /**
     * Passes no custom view. Only OutOfMemoryError is caught and printed: a large inflate or
     * bitmap then leaves the view with whatever was added before the error, and the app does not
     * crash. Other errors, such as a bad color string, still reach the caller.
     */
    public void createOrUpdateMarker(CtripMapMarkerModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 43939, new Class[]{CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        try {
            createOrUpdateMarker(model, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * A null model returns before removeAllViews, so the previous card stays on screen. The custom
     * view is handed on only for the DEFAULT, DESTINATION, GATHERING, the three ONE_LINE types,
     * WHITE and the two WHITE_WITH_BUTTON types; every other type ignores it.
     */
    public void createOrUpdateMarker(CtripMapMarkerModel model, View view) {
        if (PatchProxy.proxy(new Object[]{model, view}, this, changeQuickRedirect, false, 43940, new Class[]{CtripMapMarkerModel.class, View.class}).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        // View.inflate with this as root appends to the current children. Without this clear, each
        // update would stack a new card on top of the old one.
        this.removeAllViews();
        // A card type that matches no branch, null included, leaves the view empty after the
        // clear. The gathering builders return a BitmapDescriptor, but this dispatch only keeps
        // the views they add.
        if (model.mCardType == CtripMapMarkerModel.MarkerCardType.DEFAULT) {
            createDefaultMarkerView(getContext(), model, view);
        } else if (model.mCardType == CtripMapMarkerModel.MarkerCardType.DESTINATION) {
            createDestMarkerView(getContext(), model, view);
        } else if (model.mCardType == CtripMapMarkerModel.MarkerCardType.GATHERING) {
            createGatherMarkerView(getContext(), model, view);
        } else if (model.mCardType == CtripMapMarkerModel.MarkerCardType.GATHERING_BLUE) {
            createGatherBlueMarkerView(getContext(), model);
        } else if (model.mCardType == CtripMapMarkerModel.MarkerCardType.BLUE_ONE_LINE ||
                model.mCardType == CtripMapMarkerModel.MarkerCardType.GRAY_ONE_LINE ||
                model.mCardType == CtripMapMarkerModel.MarkerCardType.NORMAL_ONE_LINE) {
            createOneLineMarkerView(getContext(), model, view);
        } else if (model.mCardType == CtripMapMarkerModel.MarkerCardType.WHITE) {
            createWhiteCardMarkerView(getContext(), model, view);
        } else if (model.mCardType == CtripMapMarkerModel.MarkerCardType.WHITE_WITH_BUTTON || model.mCardType == CtripMapMarkerModel.MarkerCardType.WHITE_WITH_ORANGE_BUTTON) {
            createWhiteWithButtonCardMarkerView(getContext(), model, view);
        } else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.COMPACTONELINE){
            createCompactOneLineMarkerView(getContext(), model);
        }else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.WORDS){
            createWordsCardMarkerView(getContext(), model);
        }else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.DETAIL_IMAGE){
            createDetailImageCardMarkerView(getContext(), model);
        }else if(model.mCardType ==  CtripMapMarkerModel.MarkerCardType.BLACKANDBLUE){
            createBlackAndBlueMarkerView(getContext(), model);
        }else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.SPLIT){
            createSplitMarkerView(getContext(), model);
        }else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.TWO_LINES){
            createTwoLinesMarkerView(getContext(), model);
        }else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.PRICE){
            createPriceMarkerView(getContext(), model);
        }else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.FLIGHT_PRICE){
            createFlightPriceMarkerView(getContext(), model);
        }else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.CORP_TYPE_1){
            createCorpWhiteCardMarkerView(getContext(), model);
        }
    }

    /**
     * 商旅白卡样式
     * @param context
     * @param model
     */
    private void createCorpWhiteCardMarkerView(@NonNull Context context,@NonNull CtripMapMarkerModel model) {
        // The layout depends on mSubTitle2 alone: an empty value picks the normal layout, anything
        // else the time layout. The same view ids are then looked up in whichever layout was
        // inflated. Fields left empty keep the layout's own text.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43960, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        if(model == null)return;
        View markView = View.inflate(context, TextUtils.isEmpty(model.mSubTitle2) ? R.layout.cmap_marker_corp_type_normal : R.layout.cmap_marker_corp_type_time, this);
        TextView tvTitle = (TextView)markView.findViewById(ViewIds.tv_title);
        ImageView arrowView = (ImageView)markView.findViewById(ViewIds.arrow_iv);
        ImageView imageView = (ImageView)markView.findViewById(ViewIds.corp_dot);
        if(!TextUtils.isEmpty(model.mTitle))
            tvTitle.setText(model.mTitle);
        if(!TextUtils.isEmpty(model.mTitleColor)){
            // Color.parseColor throws IllegalArgumentException on a malformed string. Nothing here
            // catches it, so it leaves createOrUpdateMarker as well.
            tvTitle.setTextColor(Color.parseColor(model.mTitleColor));
        }
        TextView tvContent = (TextView)markView.findViewById(ViewIds.tv_content);
        if(!TextUtils.isEmpty(model.mSubTitle))
            tvContent.setText(model.mSubTitle);
        if(!TextUtils.isEmpty(model.mSubTitleColor)){
            tvContent.setTextColor(Color.parseColor(model.mSubTitleColor));
        }
        TextView tvTime = (TextView)markView.findViewById(ViewIds.tv_time);
        if(!TextUtils.isEmpty(model.mSubTitle2))
            tvTime.setText(model.mSubTitle2);
        if(!TextUtils.isEmpty(model.mSubTitle2Color)){
            tvTime.setTextColor(Color.parseColor(model.mSubTitle2Color));
        }

        // INVISIBLE rather than GONE, so the arrow's space is kept and the card width does not
        // change.
        if(model.hideRightArrow){
            arrowView.setVisibility(View.INVISIBLE);
        }

        // -1 means "keep the layout's dot drawable." Because -1 is the int 0xFFFFFFFF, an opaque
        // white color takes this same path and is never applied to the dot.
        if(model.wordsColor == -1){
            return;
        }

        // The dot drawable comes from resources and its gradient is set to a single solid color;
        // see getCorpDotDrawable.
        Drawable d = getCorpDotDrawable(context,model.wordsColor);
        imageView.setImageDrawable(d);

    }

    /**
     * 紧凑型等一行价格样式
     * @param context
     * @param model
     */
    private void createCompactOneLineMarkerView(@NonNull Context context,@NonNull CtripMapMarkerModel model) {
        // Renders one price string in a pill whose background and text color follow the model's
        // color type. An optional like icon can appear beside it.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43951, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        // View.inflate with a non-null root attaches the layout and returns the root. markView is
        // therefore this view, and findViewById searches all of its children.
        View markView = View.inflate(context, R.layout.compact_price_view , this);
        if (markView == null) {
            return;
        }

        TextView tvPrice = markView.findViewById(ViewIds.compact_price_tv);

        // An empty or null title leaves the layout's own text unstyled; only the colors below
        // still apply.
        String price = model.mTitle;

        if(!TextUtils.isEmpty(price)){
            SpannableString spannableString = new SpannableString(price);

            // The span runs from the first digit to the last. For example, "¥1,299" gives
            // startIndex 1 and len 5.
            char[] arr = price.toCharArray();

            int startIndex = -1;
            int len = 0;
            for(int i=0;i<arr.length;i++){
                if(Character.isDigit(arr[i])){
                    if(startIndex == -1){
                        startIndex = i;
                    }
                    len = i - startIndex + 1;
                }
            }

            // With no digit at all, startIndex stays -1, so only the bold span applies. For "¥12",
            // startIndex is 1 and len is 2, so the 1.4x size covers only "12".
            if(startIndex != -1){
                spannableString.setSpan( new RelativeSizeSpan(1.4f), startIndex, startIndex + len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // Bold is applied last and covers the whole string, digits and currency sign alike.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD) , 0 , price.length() , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spannableString);
        }
        // HIGHLIGHT uses an orange background and GREY a grey one, both with white text. WHITE
        // gets a white background with grey text. Any other value, null included, gets a white
        // background with the same highlight color resource that initViews loads.
        if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT) {
            tvPrice.setBackgroundResource(R.drawable.cmap_marker_card_orange_bg);
            tvPrice.setTextColor(0xFFFFFFFF);

        }else if(model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.GREY){
            tvPrice.setBackgroundResource(R.drawable.cmap_marker_card_grey);
            tvPrice.setTextColor(0xFFFFFFFF);
        }else if(model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.WHITE){
            tvPrice.setBackgroundResource(R.drawable.cmap_marker_card_white_bg);
            tvPrice.setTextColor(context.getResources().getColor(R.color.marker_action_grey_text));
        }else {
            tvPrice.setBackgroundResource(R.drawable.cmap_marker_card_white_bg);
            tvPrice.setTextColor(context.getResources().getColor(R.color.marker_action_highlight_text));
        }

        // The icon is only ever shown, never hidden, so its hidden state must come from the
        // layout's default.
        ImageView icon = markView.findViewById(ViewIds.like_tag_iv);
        if (model.isLiked && icon != null) {
            icon.setVisibility(View.VISIBLE);
        }

        CMapTextStyleUtil.setTextAppearance(tvPrice);

    }

    /**
     * split类型样式
     * @param context
     * @param model
     */
    private void createSplitMarkerView(Context context, CtripMapMarkerModel model) {
        // Shows a title in either a one-line or a two-line view, with two subtitles beside it
        // separated by a line. HIGHLIGHT swaps the subtitle color and the arrow image.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43944, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        View markView = View.inflate(context, R.layout.cmap_marker_card_split_view, this);
        if (markView == null) {
            return;
        }
        TextView oneLineMainTitle = markView.findViewById(ViewIds.one_line_main_title_tv);
        TextView twoLinesMainTitle = markView.findViewById(ViewIds.two_lines_main_title_tv);
        TextView subTitle1 = markView.findViewById(ViewIds.sub_title1_tv);
        TextView subTitle2 = markView.findViewById(ViewIds.sub_title2_tv);
        View splitLine = markView.findViewById(ViewIds.title_split_view);
        ImageView arrow = markView.findViewById(ViewIds.arrow_iv);

        // Only HIGHLIGHT changes colors. Every other color type keeps what the layout defines.
        if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT) {
            subTitle1.setTextColor(Color.parseColor("#0086f6"));
            subTitle2.setTextColor(Color.parseColor("#0086f6"));
            arrow.setImageResource(R.drawable.cmap_split_card_arrow_blue);
        }

        if(!StringUtil.emptyOrNull(model.mSubTitle)){
            subTitle1.setText(model.mSubTitle);
        }
        if (!StringUtil.emptyOrNull(model.mSubTitle2)) {
            subTitle2.setText(model.mSubTitle2);
        }
        if (!StringUtil.emptyOrNull(model.mTitle)) {

            // The choice counts characters, not pixels. "Hotel Name" (10 chars) goes to the
            // one-line view; an 11-char title goes to the two-line view, and the unused view is
            // hidden.
            if (model.mTitle.length() <= 10) {
                twoLinesMainTitle.setVisibility(GONE);
                oneLineMainTitle.setText(model.mTitle);
            } else {
                oneLineMainTitle.setVisibility(GONE);
                twoLinesMainTitle.setText(model.mTitle);
            }

            // The subtitle views and the split line are hidden only inside the title branch. With
            // an empty title, all of them keep their layout visibility.
            if (StringUtil.emptyOrNull(model.mSubTitle) && StringUtil.emptyOrNull(model.mSubTitle2)) {
                subTitle1.setVisibility(GONE);
                subTitle2.setVisibility(GONE);
                splitLine.setVisibility(GONE);
            }
        }

        CMapTextStyleUtil.setTextAppearance(oneLineMainTitle,twoLinesMainTitle,subTitle1,subTitle2);
    }


    /**
     * 文字卡片类型样式
     * @param context
     * @param model
     */
    private void createWordsCardMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model) {
        // Draws a text label as two copies, a stroke copy and a colored copy, kept identical in
        // text, size, typeface, line limit and gravity. A dot can be placed on one of four sides.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43948, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        View markView = View.inflate(context, R.layout.cmap_marker_words_card, this);
        if (markView == null) {
            return;
        }

        ImageView dotIvLeft = markView.findViewById(ViewIds.left_dot_iv);
        ImageView dotIvTop = markView.findViewById(ViewIds.top_dot_iv);
        ImageView dotIvRight = markView.findViewById(ViewIds.right_dot_iv);
        ImageView dotIvBottom = markView.findViewById(ViewIds.bottom_dot_iv);

        // Any change to one copy must be made to the other too, or the two will drift apart in
        // size or line breaks.
        TextView strokeTv = markView.findViewById(ViewIds.stroke_tv);
        TextView wordsTv = markView.findViewById(ViewIds.words_tv);
        if (!StringUtil.isEmpty(model.mTitle)) {
            strokeTv.setText(model.mTitle);
            wordsTv.setText(model.mTitle);
        }

        // -1 keeps the layout's text color; it is applied to the colored copy only, never to the
        // stroke copy.
        if (model.wordsColor != -1) {
            wordsTv.setTextColor(model.wordsColor);
        }

        // titleFontSize is taken as dp and turned into pixels; 0 keeps the layout size.
        if (model.titleFontSize != 0) {
            strokeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResoucesUtils.getPixelFromDip(model.titleFontSize));
            wordsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResoucesUtils.getPixelFromDip(model.titleFontSize));
        }
        if (model.isTitleBold) {
            strokeTv.setTypeface(Typeface.DEFAULT_BOLD);
            wordsTv.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Multiline wraps by em count, at most maxStringCountInLine per line or 7 by default. For
        // example, a value of 5 limits each line to about five character widths.
        if (model.wordsMultiline) {
            if (model.maxStringCountInLine != 0) {
                strokeTv.setMaxEms(model.maxStringCountInLine);
                wordsTv.setMaxEms(model.maxStringCountInLine);
            } else {
                strokeTv.setMaxEms(7);
                wordsTv.setMaxEms(7);
            }
            strokeTv.setSingleLine(false);
            wordsTv.setSingleLine(false);

            // Only CENTER and RIGHT change gravity. LEFT, or any other value, keeps the layout's
            // gravity.
            if(model.titleAlign != CtripMapMarkerModel.TitleAlignDirection.LEFT){
                if(model.titleAlign == CtripMapMarkerModel.TitleAlignDirection.CENTER){
                    strokeTv.setGravity(Gravity.CENTER);
                    wordsTv.setGravity(Gravity.CENTER);
                }else if(model.titleAlign == CtripMapMarkerModel.TitleAlignDirection.RIGHT){
                    strokeTv.setGravity(Gravity.END);
                    wordsTv.setGravity(Gravity.END);
                }
            }
        }

        // Hiding the stroke copy leaves just the colored text.
        if (model.disableStroke) {
            strokeTv.setVisibility(View.GONE);
        }
        // NONE skips the dot entirely. Otherwise the matching side view is made visible; when
        // dotVisible is false it shows a transparent drawable, so the spacing stays the same.
        if (model.dotDirection != CtripMapMarkerModel.DotDirection.NONE) {
            Drawable d;
            // The dot is tinted with wordsColor. If that is the -1 sentinel, the tint is the int
            // -1, i.e. opaque white.
            if (model.dotVisible) {
                d = getDotDrawable(context, model.wordsColor);
            }else{
                Drawable dotDrawable = context.getResources().getDrawable(R.drawable.cmap_word_card_dot_view_transparent);
                d = dotDrawable;
            }
            switch (model.dotDirection) {
                case LEFT:
                    dotIvLeft.setVisibility(View.VISIBLE);
                    dotIvLeft.setImageDrawable(d);
                    break;
                case UP:
                    dotIvTop.setVisibility(View.VISIBLE);
                    dotIvTop.setImageDrawable(d);
                    break;
                case RIGHT:
                    dotIvRight.setVisibility(View.VISIBLE);
                    dotIvRight.setImageDrawable(d);
                    break;
                case DOWN:
                    dotIvBottom.setVisibility(View.VISIBLE);
                    dotIvBottom.setImageDrawable(d);
                    break;
            }
        }
        CMapTextStyleUtil.setTextAppearance(wordsTv);
        CMapTextStyleUtil.setTextAppearance(strokeTv);
    }

    /**
     * Loads the word-card dot resource and, when it is a GradientDrawable, sets both gradient
     * stops to color, which makes it a solid fill. Other drawable types come back untinted.
     */
    private Drawable getDotDrawable(@NonNull Context context, @NonNull int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, color}, this, changeQuickRedirect, false, 43949, new Class[]{Context.class, int.class});
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        Drawable draw = context.getResources().getDrawable(R.drawable.cmap_word_card_dot_view);
        if (draw != null && draw instanceof GradientDrawable) {
            ((GradientDrawable) draw).setColors(new int[]{color, color});
        }
        return draw;
    }

    /**
     * Same tinting as getDotDrawable, but for the corporate-card dot resource; it is used only by
     * createCorpWhiteCardMarkerView.
     */
    private Drawable getCorpDotDrawable(@NonNull Context context, @NonNull int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, color}, this, changeQuickRedirect, false, 43950, new Class[]{Context.class, int.class});
        if (result.isSupported) {
            return (Drawable) result.result;
        }

        Drawable draw = context.getResources().getDrawable(R.drawable.marker_corp_dot);

        if (draw != null && draw instanceof GradientDrawable) {
            ((GradientDrawable) draw).setColors(new int[]{color, color});
        }
        return draw;

    }

    /**
     * 图文样式
     *
     * @param context
     * @param model
     */
    private void createDetailImageCardMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model) {
        // Image-and-text card in two forms: a compact layout with two subtitles, and a complete
        // layout with label, mark, comments and tags. The action button is placed by comparing
        // estimated text widths.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43947, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        View markView;
        // Both layouts share the ids looked up just below; the ids used by only one form are
        // looked up inside its own branch.
        if (model.compactStyle) {
            markView = View.inflate(context, R.layout.cmap_marker_simple_image_view, this);
        }else {
            markView = View.inflate(context, R.layout.cmap_marker_detail_image_view_complete, this);
        }

        if (markView != null) {
            RoundAngleImageView rminimageView = markView.findViewById(ViewIds.detail_image_iv);
            TextView mainTitleTv = markView.findViewById(ViewIds.main_title_tv);
            TextView subTitleTv = markView.findViewById(ViewIds.sub_title_tv);
            TextView actionBtnTv = markView.findViewById(ViewIds.action_btn);
            // Compact form: empty subtitles are hidden, and the button is placed only when
            // mActionBtnTitle is set, otherwise it is hidden.
            if (model.compactStyle) {
                TextView subTitle2Tv = markView.findViewById(ViewIds.sub_title2_tv);
                bindOnlineImageView(rminimageView,model.imageUrl);
                if (!StringUtil.isEmpty(model.mTitle)) {
                    mainTitleTv.setText(model.mTitle);
                }
                if (!StringUtil.isEmpty(model.mSubTitle)) {
                    subTitleTv.setText(model.mSubTitle);
                }else{
                    subTitleTv.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(model.mSubTitle2)) {
                    subTitle2Tv.setText(model.mSubTitle2);
                }else{
                    subTitle2Tv.setVisibility(View.GONE);
                }

                if (!StringUtil.isEmpty(model.mActionBtnTitle)) {
                    actionBtnTv.setText(model.mActionBtnTitle);
                    if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT) {
                        actionBtnTv.setTextColor(0xFFFFFFFF);
                        actionBtnTv.setBackgroundResource(R.drawable.marker_action_orange_bg);
                    } else {
                        actionBtnTv.setTextColor(Color.parseColor("#333333"));
                        actionBtnTv.setBackgroundResource(R.drawable.marker_action_white_bg);
                    }

                    // Button width estimate = text width + 4dp margin + 24dp padding. At density
                    // 2, 60px of text gives 60 + 8 + 48 = 116px.
                    int marginStart = ResoucesUtils.getPixelFromDip(4);
                    int horizontalPadding = ResoucesUtils.getPixelFromDip(24);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionBtnTv.getLayoutParams();
                    layoutParams.setMarginStart(ResoucesUtils.getPixelFromDip(4));

                    // A fresh Paint uses only the text size, not the TextView's typeface or spans,
                    // so these widths are estimates.
                    Paint paint = new Paint();
                    paint.setTextSize(actionBtnTv.getTextSize());
                    int buttonWidth = Math.round(getTextWidth(paint, actionBtnTv.getText())) + marginStart + horizontalPadding;

                    paint.setTextSize(mainTitleTv.getTextSize());
                    int mainWidth = Math.round(getTextWidth(paint, mainTitleTv.getText()));

                    paint.setTextSize(subTitleTv.getTextSize());
                    int subTitle1Width = Math.round(getTextWidth(paint, subTitleTv.getText()));

                    paint.setTextSize(subTitle2Tv.getTextSize());
                    int subTitle2Width = Math.round(getTextWidth(paint, subTitle2Tv.getText()));

                   // Both subtitles hidden: the button aligns to the title's end when the title is
                   // at least as wide, otherwise to the parent's end. If subtitle 1 is hidden
                   // while subtitle 2 shows, no branch matches and no rule is added.
                   if(subTitleTv.getVisibility() == View.GONE
                           && subTitle2Tv.getVisibility() == View.GONE){
                       if(mainWidth >= buttonWidth){
                           layoutParams.addRule(RelativeLayout.ALIGN_END,ViewIds.main_title_tv);
                       }else{
                           layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                       }
                   }else if(subTitleTv.getVisibility() == View.VISIBLE
                           && subTitle2Tv.getVisibility() == View.GONE){
                       // The button sits right after the subtitle if subtitle plus button would
                       // reach the title width; otherwise it goes to the parent end. For example,
                       // subtitle 80, button 116 and title 150 gives 196 >= 150, so END_OF the
                       // subtitle.
                       if(subTitle1Width + buttonWidth >= mainWidth){
                           layoutParams.addRule(RelativeLayout.END_OF,ViewIds.sub_title_tv);
                       }else{
                           layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                       }
                   }else if(subTitleTv.getVisibility() == View.VISIBLE
                           && subTitle2Tv.getVisibility() == View.VISIBLE){
                       // With both subtitles showing, the wider one decides which view the button
                       // follows.
                       if(subTitle1Width >= subTitle2Width){
                           if(subTitle1Width + buttonWidth >= mainWidth){
                               layoutParams.addRule(RelativeLayout.END_OF,ViewIds.sub_title_tv);
                           }else{
                               layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                           }
                       }else{
                           if(subTitle2Width + buttonWidth >= mainWidth){
                               layoutParams.addRule(RelativeLayout.END_OF,ViewIds.sub_title2_tv);
                           }else{
                               layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                           }
                       }
                   }
                    actionBtnTv.setLayoutParams(layoutParams);
                }else{
                    actionBtnTv.setVisibility(View.GONE);
                }

            }else{
                TextView labelTv = markView.findViewById(ViewIds.label_tv);
                TextView markTv = markView.findViewById(ViewIds.mark_tv);
                TextView commentsTv = markView.findViewById(ViewIds.comments_tv);
                TextView tag1Tv = markView.findViewById(ViewIds.tag1_tv);
                TextView tag2Tv = markView.findViewById(ViewIds.tag2_tv);
                LinearLayout tagsLl = markView.findViewById(ViewIds.tags_container);

                // 0 and -1 both mean "keep the label background". Any other color recolors it
                // through changeDrawableColor(Drawable, int).
                if(model.imageTagColor != -1 && model.imageTagColor != 0){
                    labelTv.setBackground(changeDrawableColor(labelTv.getBackground(),model.imageTagColor));
                }

                if (!StringUtil.isEmpty(model.imageTag)) {
                    labelTv.setText(model.imageTag);
                }else{
                    labelTv.setVisibility(View.GONE);
                }
                bindOnlineImageView(rminimageView,model.imageUrl);
                if (!StringUtil.isEmpty(model.mTitle)) {
                    mainTitleTv.setText(model.mTitle);
                }
                if (!StringUtil.isEmpty(model.mSubTitle)) {
                    subTitleTv.setText(model.mSubTitle);
                }else{
                    subTitleTv.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(model.mExtraInfo)) {
                    markTv.setText(model.mExtraInfo);
                }else{
                    markTv.setVisibility(View.GONE);
                }
                if(!StringUtil.isEmpty(model.comments)){
                    commentsTv.setText(model.comments);
                }else{
                    commentsTv.setVisibility(View.GONE);
                }

                // Tags are only made visible here, never hidden, so an empty tag keeps the
                // layout's default visibility.
                if(!StringUtil.isEmpty(model.tag1)){
                    tag1Tv.setVisibility(View.VISIBLE);
                    tag1Tv.setText(model.tag1);
                }
                if(!StringUtil.isEmpty(model.tag2)){
                    tag2Tv.setVisibility(View.VISIBLE);
                    tag2Tv.setText(model.tag2);
                }


                if (!StringUtil.isEmpty(model.mActionBtnTitle)) {
                    actionBtnTv.setText(model.mActionBtnTitle);
                    if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT) {
                        actionBtnTv.setTextColor(0xFFFFFFFF);
                        actionBtnTv.setBackgroundResource(R.drawable.marker_action_orange_bg);
                    } else {
                        actionBtnTv.setTextColor(Color.parseColor("#333333"));
                        actionBtnTv.setBackgroundResource(R.drawable.marker_action_white_bg);
                    }

                    // The complete form uses larger spacing in its estimate: 10dp margin plus 39dp
                    // padding are added to the text width.
                    int marginStart = ResoucesUtils.getPixelFromDip(10);
                    int horizontalPadding = ResoucesUtils.getPixelFromDip(39);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionBtnTv.getLayoutParams();

                    Paint paint = new Paint();
                    paint.setTextSize(actionBtnTv.getTextSize());
                    int buttonWidth = Math.round(getTextWidth(paint, actionBtnTv.getText())) + marginStart + horizontalPadding;

                    paint.setTextSize(mainTitleTv.getTextSize());
                    int mainWidth = Math.round(getTextWidth(paint, mainTitleTv.getText()));

                    paint.setTextSize(subTitleTv.getTextSize());
                    int subTitleWidth = Math.round(getTextWidth(paint, subTitleTv.getText()));

                    paint.setTextSize(markTv.getTextSize());
                    int markWidth = Math.round(getTextWidth(paint, markTv.getText()));

                    paint.setTextSize(commentsTv.getTextSize());
                    int commentsWidth = Math.round(getTextWidth(paint, commentsTv.getText()));

                    paint.setTextSize(tag1Tv.getTextSize());
                    int tag1Widtg = Math.round(getTextWidth(paint, tag1Tv.getText()));

                    paint.setTextSize(tag2Tv.getTextSize());
                    int tag2Widtg = Math.round(getTextWidth(paint, tag2Tv.getText()));

                    // SparseIntArray keeps entries sorted by key, which here is the view id.
                    // valueAt order therefore follows id values, not insertion order, and the max
                    // below covers every entry whatever the order.
                    int maxWidth = 0;
                    SparseIntArray widthArray = new SparseIntArray();
                    widthArray.put(ViewIds.main_title_tv,mainWidth);
                    widthArray.put(ViewIds.sub_title_tv,subTitleWidth);
                    widthArray.put(ViewIds.marker_comment_container,markWidth + commentsWidth);
                    // A tag counts as having length only when its measured width is non-zero; an
                    // empty tag counts as 0 characters.
                    int tag1Len = tag1Widtg == 0 ? 0 : tag1Tv.getText().length();
                    int tag2Len = tag2Widtg == 0 ? 0 : tag2Tv.getText().length();
                    // One tag longer than 12 characters is hidden and gets no width entry. With
                    // two tags over 12 characters combined, each tag over 6 is hidden. For
                    // example, lengths 8 and 5 make 13, so tag 1 is hidden and tag 2 stays.
                    if(tag2Widtg == 0){
                        if(tag1Len > 12){
                            tag1Tv.setVisibility(GONE);
                        }else{
                            widthArray.put(ViewIds.tags_container, tag1Widtg + buttonWidth);
                        }
                    }else{
                        if(tag1Len + tag2Len > 12){
                            if(tag1Len > 6){
                                tag1Tv.setVisibility(GONE);
                            }
                            if(tag2Len > 6){
                                tag2Tv.setVisibility(GONE);
                            }

                        }

                        if(tag1Tv.getVisibility() == VISIBLE ||
                                tag2Tv.getVisibility() == VISIBLE){
                            // The entry still adds both measured widths, even when one of the tags
                            // was just hidden, plus a 4dp gap and the button estimate.
                            widthArray.put(ViewIds.tags_container, tag1Widtg + tag2Widtg + ResoucesUtils.getPixelFromDip(4) + buttonWidth);
                        }
                    }

                    // Takes the largest of the three or four widths. The fourth entry exists only
                    // when the tags container was added above.
                    maxWidth = Math.max(Math.max(widthArray.valueAt(0), Math.max(widthArray.valueAt(1), widthArray.valueAt(2))), widthArray.size() == 4 ? widthArray.valueAt(3) : 0);

                    // When widths tie, the later entry in key order wins, because the loop keeps
                    // overwriting id.
                    int id = 0;
                    for (int i = 0; i < widthArray.size(); i++){
                        if(maxWidth == widthArray.valueAt(i)){
                            id = widthArray.keyAt(i);
                        }
                    }
                    // The button follows the tags container only when that row is the widest;
                    // otherwise it goes to the parent's end.
                    if(id != 0){
                        if(id == ViewIds.tags_container){
                            layoutParams.addRule(RelativeLayout.END_OF,id);
                        }else{
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        }
                    }else{
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    }

                    actionBtnTv.setLayoutParams(layoutParams);
                }

                CMapTextStyleUtil.setTextAppearance(labelTv);
                CMapTextStyleUtil.setTextAppearance(markTv);
                CMapTextStyleUtil.setTextAppearance(commentsTv);
                CMapTextStyleUtil.setTextAppearance(tag1Tv);
                CMapTextStyleUtil.setTextAppearance(tag2Tv);
            }
            CMapTextStyleUtil.setTextAppearance(mainTitleTv);
            CMapTextStyleUtil.setTextAppearance(subTitleTv);
            CMapTextStyleUtil.setTextAppearance(actionBtnTv);
        }
    }

    /**
     * 黑蓝样式
     * @param context
     * @param model
     */
    private void createBlackAndBlueMarkerView(Context context, CtripMapMarkerModel model) {
        // Built in code with no layout file: a vertical container with 4dp padding holds an 8dp
        // title of up to 2 lines and a 1-line subtitle, each capped at 102dp and center-aligned.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43945, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }

        int horizontalPadding = DeviceUtil.getPixelFromDip(4);
        int verticalPadding = DeviceUtil.getPixelFromDip(4);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        linearLayout.setBackgroundResource(R.drawable.marker_black_and_blue_card_bg);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxWidth(DeviceUtil.getPixelFromDip(102));
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        textView.setTextColor(context.getResources().getColor(R.color.black2));
        // handleBoldText turns <bold>…</bold> runs into bold spans; a null title leaves the view
        // with no text.
        handleBoldText(textView, model.mTitle);
        linearLayout.addView(textView);

        TextView subTitleTv = new TextView(context);
        subTitleTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams subLayoutParams = subTitleTv.getLayoutParams();
        if(subLayoutParams != null && subLayoutParams instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) subLayoutParams).setMargins(0,DeviceUtil.getPixelFromDip(3),0,0);
            subTitleTv.requestLayout();
        }
        subTitleTv.setGravity(Gravity.CENTER);
        subTitleTv.setMaxWidth(DeviceUtil.getPixelFromDip(102));
        subTitleTv.setMaxLines(1);
        subTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        subTitleTv.setTextColor(context.getResources().getColor(R.color.card_blue));
        handleBoldText(subTitleTv, model.mSubTitle);
        linearLayout.addView(subTitleTv);

        this.addView(linearLayout);
        CMapTextStyleUtil.setTextAppearance(textView);
        CMapTextStyleUtil.setTextAppearance(subTitleTv);
    }


    /**
     * 两行样式
     * @param context
     * @param model
     */
    private void createTwoLinesMarkerView(Context context, CtripMapMarkerModel model) {
        // Shows a title and a subtitle, each parsed by parseHighlightText with highlighting turned
        // on, and bolded afterwards.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43943, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        View markView = View.inflate(context, R.layout.cmap_marker_two_lines_card_view, this);
        if (markView == null) {
            return;
        }
        RelativeLayout rlTextContainer = markView.findViewById(ViewIds.text_container);
        TextView mainTitleTv = markView.findViewById(ViewIds.main_title_tv);
        TextView subTitleTv = markView.findViewById(ViewIds.sub_title_tv);

        // With both empty it returns after inflating, so the layout's own placeholder content
        // stays and no bold appearance is applied.
        if(StringUtil.emptyOrNull(model.mTitle) && StringUtil.emptyOrNull(model.mSubTitle)){
            return;
        }

        // When only one text is present, that one is shown and the other view is hidden. The
        // container keeps its layout height.
        if(StringUtil.emptyOrNull(model.mTitle) || StringUtil.emptyOrNull(model.mSubTitle)){
            if(!StringUtil.emptyOrNull(model.mTitle)){
                parseHighlightText(mainTitleTv, model.mTitle, true);
                subTitleTv.setVisibility(GONE);
            }else {
                parseHighlightText(subTitleTv, model.mSubTitle, true);
                mainTitleTv.setVisibility(GONE);
            }
        }else{

            // Both present: the text container is fixed at 56dp tall to fit two lines.
            ViewGroup.LayoutParams layoutParams = rlTextContainer.getLayoutParams();
            layoutParams.height = ResoucesUtils.getPixelFromDip(56);
            rlTextContainer.setLayoutParams(layoutParams);

            parseHighlightText(mainTitleTv, model.mTitle, true);
            parseHighlightText(subTitleTv, model.mSubTitle, true);
        }


        CMapTextStyleUtil.setBoldTextAppearance(mainTitleTv);
        CMapTextStyleUtil.setBoldTextAppearance(subTitleTv);
    }

    /**
     * 价格样式
     * @param context
     * @param model
     */
    private void createPriceMarkerView(Context context, CtripMapMarkerModel model) {
        // Price pill: the background follows the color type, and the text is bold in a price color
        // that turns white on GREY and HIGHLIGHT.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43942, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        int priceColor = Color.parseColor("#3264FF");

        int whiteColor = Color.parseColor("#FFFFFF");
        View markView = View.inflate(context, R.layout.cmap_marker_price_card_view, this);
        if (markView == null) {
            return;
        }

        // An empty title returns right after inflating, before any color or background is set.
        if(StringUtil.emptyOrNull(model.mTitle)){
            return;
        }

        // Searching this view or markView gives the same result, since markView is this view.
        LinearLayout linLayout = (LinearLayout) findViewById(ViewIds.text_container);
        TextView titleTv = (TextView) markView.findViewById(ViewIds.title_tv);

        int bgResId = 0;
        // GREY picks the sold-out background and HIGHLIGHT the selected one, both with white text.
        // CLICKED gets the viewed background. Anything else, null included, gets the unselected
        // background with the default price color.
        if(model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.GREY){
            priceColor = whiteColor;
            bgResId = R.drawable.map_marker_white_card_bg_soldout;
        }else if(model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT){
            priceColor = whiteColor;
            bgResId = R.drawable.map_marker_white_card_bg_selected;
        }else{
            if(model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.CLICKED){
                bgResId = R.drawable.map_marker_white_card_bg_viewed_v2;
            } else{
                bgResId = R.drawable.map_marker_white_card_bg_unselected;
            }
        }


        titleTv.setTextColor(priceColor);
        linLayout.setBackgroundResource(bgResId);

        // The bold span covers the whole title.
        SpannableString spannableString = new SpannableString(model.mTitle);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,model.mTitle.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        titleTv.setText(spannableString);

        if(model.isLiked){
            ImageView icon = markView.findViewById(ViewIds.icon_favor);
            icon.setVisibility(View.VISIBLE);
        }

        CMapTextStyleUtil.setTextAppearance(titleTv);
    }

    /**
     * 航班价格样式
     * @param context
     * @param model
     */
    private void createFlightPriceMarkerView(Context context, CtripMapMarkerModel model) {
        // Flight card with a title and a price. It switches to a blue background with white text
        // when the model is selected or has the HIGHLIGHT color type.
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43941, new Class[]{Context.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        boolean bHighLight = false;
        if(model.isSelected || model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT){
            bHighLight = true;
        }
        View markView = View.inflate(context, R.layout.cmap_marker_flight_price_card_view, this);
        if (markView == null) {
            return;
        }
        RelativeLayout bgContainer = markView.findViewById(ViewIds.container);
        TextView tvTitle = markView.findViewById(ViewIds.title_tv);
        TextView tvPrice = markView.findViewById(ViewIds.price_tv);

        // An empty title returns after inflating, so highlight styling and width limits are not
        // applied.
        if(StringUtil.emptyOrNull(model.mTitle)){
            return;
        }

        tvTitle.setText(model.mTitle);
        if(!StringUtil.emptyOrNull(model.mPrice)){
            tvPrice.setText(model.mPrice);
        }

        // Each text is capped at half the screen width minus 16dp. A 1080px screen at density 3
        // gives 540 - 48 = 492px.
        tvTitle.setMaxWidth(DeviceUtil.getScreenWidth()/2 - ResoucesUtils.getPixelFromDip(16));
        tvPrice.setMaxWidth(DeviceUtil.getScreenWidth()/2 - ResoucesUtils.getPixelFromDip(16));

        // When not highlighted, the background and text colors stay as the layout defines them.
        if(bHighLight){
            bgContainer.setBackgroundResource(R.drawable.cmap_marker_card_price_blue_bg);
            tvTitle.setTextColor(0xFFFFFFFF);
            tvPrice.setTextColor(0xFFFFFFFF);
        }
        CMapTextStyleUtil.setTextAppearance(tvTitle);
        CMapTextStyleUtil.setTextAppearance(tvPrice);

    }

    /**
     * 白卡带按钮样式
     *
     * @param context
     * @param model
     */
    private void createWhiteWithButtonCardMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model, View customView) {
        // A non-null custom view takes the card's place entirely. Otherwise a white card is built
        // in code: a title of up to 2 lines above a right-aligned action button.
        if (PatchProxy.proxy(new Object[]{context, model, customView}, this, changeQuickRedirect, false, 43961, new Class[]{Context.class, CtripMapMarkerModel.class, View.class}).isSupported) {
            return;
        }
        if (customView != null) {
            CtripMapCardMarkerView.this.addView(customView);

        } else {
            int horizontalPadding = DeviceUtil.getPixelFromDip(14);
            int verticalPadding = DeviceUtil.getPixelFromDip(14);

            LinearLayout mainContainer = new LinearLayout(context);
            mainContainer.setOrientation(LinearLayout.VERTICAL);
            // 14dp padding on three sides and 18dp at the bottom.
            mainContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, ResoucesUtils.getPixelFromDip(18));
            mainContainer.setBackgroundResource(R.drawable.map_marker_white_card_bg_new);

            TextView titleTv = new TextView(context);
            titleTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleTv.setMaxWidth(DeviceUtil.getPixelFromDip(172));
            titleTv.setMaxLines(2);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            titleTv.setTextColor(context.getResources().getColor(R.color.color_333333));
            CMapTextStyleUtil.setMapTextSize(titleTv, 14);
            titleTv.setText(model.mTitle);
            mainContainer.addView(titleTv);

            // The button is 28dp tall with an 8dp top margin; gravity END pushes it to the right
            // inside the vertical container.
            LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceUtil.getPixelFromDip(28));
            btnLayoutParams.setMargins(0, DeviceUtil.getPixelFromDip(8), 0, 0);
            btnLayoutParams.gravity = Gravity.END;
            //底部详情
            int btnHorizontalPadding = DeviceUtil.getPixelFromDip(16);

            TextView detailTv = new TextView(context);
            // The button is given the markerActionTxt id, so it can be found by id in this card
            // just as in the default layouts.
            detailTv.setId(ViewIds.markerActionTxt);
            detailTv.setGravity(Gravity.CENTER);
            detailTv.setPadding(btnHorizontalPadding, 0, btnHorizontalPadding, 0);
            // Only WHITE_WITH_BUTTON and WHITE_WITH_ORANGE_BUTTON reach here. The first gets a
            // white background with dark text, the second an orange background with white text.
            detailTv.setBackgroundResource(model.mCardType == CtripMapMarkerModel.MarkerCardType.WHITE_WITH_BUTTON ? R.drawable.map_marker_white_detail_bg : R.drawable.map_marker_orange_detail_bg);
            detailTv.setLayoutParams(btnLayoutParams);
            detailTv.setTextColor(context.getResources().getColor(model.mCardType == CtripMapMarkerModel.MarkerCardType.WHITE_WITH_BUTTON ? R.color.color_333333 : R.color.color_ffffff));
            CMapTextStyleUtil.setMapTextSize(detailTv, 12);
            // An empty button title falls back to the des_detail string resource.
            detailTv.setText(TextUtils.isEmpty(model.mActionBtnTitle) ? context.getResources().getString(R.string.des_detail) : model.mActionBtnTitle);
            mainContainer.addView(detailTv);

            CtripMapCardMarkerView.this.addView(mainContainer);

            CMapTextStyleUtil.setTextAppearance(titleTv);
            CMapTextStyleUtil.setTextAppearance(detailTv);
        }
    }

    /**
     * 白卡
     *
     * @param context
     * @param model
     */
    private void createWhiteCardMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model, View customView) {
        // A non-null custom view replaces the card. Otherwise the card is a single TextView of up
        // to 2 lines, capped at 172dp, drawn on the white card background.
        if (PatchProxy.proxy(new Object[]{context, model, customView}, this, changeQuickRedirect, false, 43959, new Class[]{Context.class, CtripMapMarkerModel.class, View.class}).isSupported) {
            return;
        }
        if (customView != null) {
            CtripMapCardMarkerView.this.addView(customView);

        } else {
            int horizontalPadding = ResoucesUtils.getPixelFromDip(16);
            int verticalPadding = ResoucesUtils.getPixelFromDip(8);

            TextView titleTv = new TextView(context);
            titleTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleTv.setMaxWidth(DeviceUtil.getPixelFromDip(172));
            titleTv.setBackgroundResource(R.drawable.map_marker_white_card_bg_new);
            titleTv.setMaxLines(2);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            titleTv.setTextColor(context.getResources().getColor(R.color.color_333333));
            CMapTextStyleUtil.setMapTextSize(titleTv, 14);
            titleTv.setText(model.mTitle);
            // Padding is set after the background because setting a background can replace the
            // view's padding with the drawable's own padding.
            titleTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, ResoucesUtils.getPixelFromDip(18));

            CtripMapCardMarkerView.this.addView(titleTv);

            CMapTextStyleUtil.setTextAppearance(titleTv);
        }
    }

    /**
     * 单行卡片样式
     * @param context
     * @param model
     * @param customView
     */
    private void createOneLineMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model, View customView) {
        // One centered line of text on a background chosen by card type. The text view is built
        // and styled even when a custom view is shown in its place.
        if (PatchProxy.proxy(new Object[]{context, model, customView}, this, changeQuickRedirect, false, 43958, new Class[]{Context.class, CtripMapMarkerModel.class, View.class}).isSupported) {
            return;
        }
        TextView oneLineMainTitle = new TextView(context);
        oneLineMainTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        oneLineMainTitle.setGravity(Gravity.CENTER);
        String title = model.mTitle;
        if (!TextUtils.isEmpty(title)) {
            oneLineMainTitle.setText(title);
        }
        // BLUE_ONE_LINE and GRAY_ONE_LINE use white text on a colored background. NORMAL_ONE_LINE
        // uses colored text on the white card background.
        if (model.mCardType == CtripMapMarkerModel.MarkerCardType.BLUE_ONE_LINE) {
            oneLineMainTitle.setTextColor(Color.parseColor("#ffffff"));
            oneLineMainTitle.setBackgroundResource(R.drawable.map_marker_blue_card_bg);
        } else if (model.mCardType == CtripMapMarkerModel.MarkerCardType.NORMAL_ONE_LINE) {
            oneLineMainTitle.setTextColor(Color.parseColor("#2681ff"));
            oneLineMainTitle.setBackgroundResource(R.drawable.map_marker_white_card_bg_new);
        } else if(model.mCardType == CtripMapMarkerModel.MarkerCardType.GRAY_ONE_LINE){
            oneLineMainTitle.setTextColor(Color.parseColor("#ffffff"));
            oneLineMainTitle.setBackgroundResource(R.drawable.map_marker_gray_card_bg);
        }

        // The dimension resource is already in pixels, so the size is applied as COMPLEX_UNIT_PX.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.font_marker_oneline_text);

        oneLineMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 16dp on the sides, 8dp on top and 18dp at the bottom, set after the background so they
        // are kept.
        oneLineMainTitle.setPadding(ResoucesUtils.getPixelFromDip(16), ResoucesUtils.getPixelFromDip(8), ResoucesUtils.getPixelFromDip(16), ResoucesUtils.getPixelFromDip(18));

        // A custom view fills the whole frame; otherwise the text view wraps its content.
        if (customView != null) {
            this.addView(customView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            this.addView(oneLineMainTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        CMapTextStyleUtil.setTextAppearance(oneLineMainTitle);
    }

    /**
     * Cluster card showing a title, a price followed by "起", and a count as "(N个)". It returns a
     * BitmapDescriptor taken from the whole view. A custom view, when given, is shown in the
     * customStyleView slot.
     */
    private BitmapDescriptor createGatherMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model, View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, model, view}, this, changeQuickRedirect, false, 43963, new Class[]{Context.class, CtripMapMarkerModel.class, View.class});
        if (result.isSupported) {
            return (BitmapDescriptor) result.result;
        }
        View markView = View.inflate(context, R.layout.cmap_marker_round_info_view, this);
        if (markView != null) {
            FrameLayout contentLinearLayout = markView.findViewById(ViewIds.content_container);
            TextView markerTitleTv = markView.findViewById(ViewIds.markerTitleTxt);
            TextView markerPriceTv = markView.findViewById(ViewIds.markerPriceTxt);
            TextView markerInfoTv = markView.findViewById(ViewIds.markerInfoTxt);

            FrameLayout customStyleFl = markView.findViewById(ViewIds.customStyleView);

            // A layout without the slot simply ignores the custom view.
            if (customStyleFl != null) {
                if (view != null) {
                    customStyleFl.setVisibility(View.VISIBLE);
                    customStyleFl.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                } else {
                    customStyleFl.setVisibility(View.GONE);
                }
            }

            markerTitleTv.setText(TextUtils.isEmpty(model.mTitle) ? "" : model.mTitle);

            // The price gets a trailing "起" drawn at 11dp. For example, "299" becomes "299起" with
            // the span on index 3. The first "起" is used, so one inside the price itself would
            // take the span. An empty price hides the price view.
            if (!TextUtils.isEmpty(model.mPrice)) {
                String price = String.format("%s起", model.mPrice);
                int priceMatchIndex = price.indexOf("起");

                int fontSize = ResoucesUtils.getPixelFromDip(11);
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(new AbsoluteSizeSpan(fontSize), priceMatchIndex, priceMatchIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                markerPriceTv.setText(spannableString);
            } else {
                markerPriceTv.setVisibility(View.GONE);
            }

            // The count is turned into a string and wrapped, so 12 becomes "(12个)".
            markerInfoTv.setText(String.format("(%s个)", model.mCount + ""));

            // A non-null markerBgColor recolors the content container's gradient and adds a faint
            // stroke (isGather = true). The result is set as the background of the root view.
            if(model.markerBgColor != null){
                Drawable edDrawable = contentLinearLayout.getBackground();
                if(edDrawable != null && edDrawable instanceof GradientDrawable){
                    edDrawable = changeDrawableColor(edDrawable,model.markerBgColor,true);
                    markView.setBackground(edDrawable);
                }
            }

            CMapTextStyleUtil.setTextAppearance(markerTitleTv, markerPriceTv, markerInfoTv);
            return BitmapDescriptorFactory.fromView(markView);
        }
        return null;
    }

    /**
     * Blue cluster card: one layout when both title and subtitle exist, a one-line layout
     * otherwise. A hot badge can show the flag number. It returns a BitmapDescriptor of the whole
     * view.
     */
    private BitmapDescriptor createGatherBlueMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 43964, new Class[]{Context.class, CtripMapMarkerModel.class});
        if (result.isSupported) {
            return (BitmapDescriptor) result.result;
        }
        boolean isOneLine = true;
        String title = "";
        // In the one-line case the text is the title, or the subtitle when the title is empty. It
        // can be empty or null if both are.
        if (!StringUtil.isEmpty(model.mTitle) && !StringUtil.isEmpty(model.mSubTitle)) {
            isOneLine = false;
        } else {
            title = StringUtil.isEmpty(model.mTitle) ? model.mSubTitle : model.mTitle;
        }
        View markView = null;
        if (!isOneLine) {
            markView = View.inflate(context, R.layout.cmap_marker_gathering_blue_view_v2, this);
        } else {
            markView = View.inflate(context, R.layout.cmap_marker_gathring_blue_one_line_v2, this);
        }
        if (markView != null) {
            TextView subTitleTv = markView.findViewById(ViewIds.sub_title_tv);
            TextView hotTv = markView.findViewById(ViewIds.hot_tv);
            if (!isOneLine) {
                TextView mainTitleTv = markView.findViewById(ViewIds.main_title_tv);
                mainTitleTv.setText(!TextUtils.isEmpty(model.mTitle) ? model.mTitle : "");
                subTitleTv.setText(!TextUtils.isEmpty(model.mSubTitle) ? model.mSubTitle : "");
                CMapTextStyleUtil.setTextAppearance(mainTitleTv);
            } else {
                subTitleTv.setText(title);
            }
            CMapTextStyleUtil.setTextAppearance(subTitleTv, hotTv);
            // The badge text is set only for a positive flag; otherwise the layout's badge text
            // stays. Visibility depends on isHot alone.
            if (model.isHot) {
                if (model.flag > 0) {
                    hotTv.setText(model.flag + "");
                }
            }
            hotTv.setVisibility(model.isHot ? View.VISIBLE : View.GONE);
            return BitmapDescriptorFactory.fromView(markView);
        }
        return null;
    }

    /**
     * Picks one of five layouts by color type and then fills it through
     * createDefaultMarkerView(View, …). The marginGapLine views are then set from markerMarginGap.
     */
    private void createDefaultMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model, View view) {
        if (PatchProxy.proxy(new Object[]{context, model, view}, this, changeQuickRedirect, false, 43952, new Class[]{Context.class, CtripMapMarkerModel.class, View.class}).isSupported) {
            return;
        }
        int resourceId = -1;
        // WHITE and GREY are checked first, so they win even when isHighlight is true. HIGHLIGHT
        // or isHighlight picks the blue layout when isHighlightBlue is set, and yellow otherwise.
        if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.WHITE) {
            resourceId = R.layout.cmap_marker_white_info_view;
        } else if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.GREY) {
            resourceId = R.layout.cmap_marker_grey_info_view;
        } else if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT || model.isHighlight) {
            if (model.isHighlightBlue) {
                resourceId = R.layout.cmap_marker_blue_info_view;
            } else {
                resourceId = R.layout.cmap_marker_yellow_info_view;
            }
        } else if (model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.CLICKED) {
            resourceId = R.layout.cmap_marker_clicked_info_view;
        } else {
            resourceId = R.layout.cmap_marker_action_info_view;
        }

        if (resourceId != -1) {
            // Any Exception during inflate or fill, such as a null view from a layout missing one
            // of the ids, is printed and swallowed. A partly filled card is left in place.
            try {
                View markView = View.inflate(context, resourceId, this);
                createDefaultMarkerView(markView, model, view);
                if (markView != null) {
                    View marginLine = markView.findViewById(ViewIds.marginGapLine);
                    View marginLineLess = markView.findViewById(ViewIds.lineLess);
                    View marginLineMore = markView.findViewById(ViewIds.lineMore);
                    // 0 shows the gap line with the short part; a positive value shows it with the
                    // long part. A negative value hides the gap line and leaves both parts
                    // untouched.
                    if (model.markerMarginGap == 0) {
                        marginLine.setVisibility(View.VISIBLE);
                        marginLineLess.setVisibility(View.VISIBLE);
                        marginLineMore.setVisibility(View.GONE);
                    } else if (model.markerMarginGap > 0) {
                        marginLine.setVisibility(View.VISIBLE);
                        marginLineLess.setVisibility(View.GONE);
                        marginLineMore.setVisibility(View.VISIBLE);
                    } else {
                        marginLine.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills a default-style layout in stages: title, subtitle, tag icons, type tag, price, and
     * then, for normal cards only, the action button and extra info. The flags hasText, titleOnly
     * and noContent plus tagCount are updated at each stage, and the final sizing depends on them.
     */
    private void createDefaultMarkerView(View markView, @NonNull CtripMapMarkerModel model, View customView) {
        if (PatchProxy.proxy(new Object[]{markView, model, customView}, this, changeQuickRedirect, false, 43953, new Class[]{View.class, CtripMapMarkerModel.class, View.class}).isSupported) {
            return;
        }
        if (markView == null) {
            return;
        }
        FrameLayout customStyleFl = markView.findViewById(ViewIds.customStyleView);
        ImageView favoriteImg = markView.findViewById(ViewIds.favoriteImg);
        TextView markerTitleTxt = markView.findViewById(ViewIds.markerTitleTxt);
        View markerGapLine1 = markView.findViewById(ViewIds.markerGapLine1);
        View markerGapLine2 = markView.findViewById(ViewIds.markerGapLine2);
        TextView markerSubTitleTxt = markView.findViewById(ViewIds.markerSubTitleTxt);
        View tagZone = markView.findViewById(ViewIds.tagZone);
        ImageView markerTagImg = markView.findViewById(ViewIds.markerTagImg);
        View markerGapLine3 = markView.findViewById(ViewIds.markerGapLine3);
        ImageView markerLabel1 = markView.findViewById(ViewIds.markerLabel1);
        View markerGapLine4 = markView.findViewById(ViewIds.markerGapLine4);
        ImageView markerLabel2 = markView.findViewById(ViewIds.markerLabel2);
        View markerGapLine5 = markView.findViewById(ViewIds.markerGapLine5);
        TextView markerTypeTxt = markView.findViewById(ViewIds.markerTypeTxt);
        TextView fillText = markView.findViewById(ViewIds.fillText);
        TextView markerPriceTxt = markView.findViewById(ViewIds.markerPriceTxt);
        TextView markerPriceTxt3 = markView.findViewById(ViewIds.markerPriceTxt3);
        TextView topTagTv = markView.findViewById(ViewIds.top_tag_iv);
        markView.findViewById(ViewIds.title_only_padding_view);
        CMapTextStyleUtil.setTextAppearance(markerTitleTxt, markerSubTitleTxt, markerTypeTxt, fillText, markerPriceTxt, markerPriceTxt3, topTagTv);

        // tagCount starts at 1 for the main tag icon and drops to 0 when that icon is absent. Each
        // label icon adds 1, the type tag adds 2 and the price adds 1. It is only ever checked for
        // <= 0.
        int tagCount = 1;
        // Highlight spans are colored only on normal cards (NORMAL or null) that are not
        // isHighlight. Other card types get their markup stripped without coloring.
        boolean highlightMainColor = (model.mMakerColorType == null || model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.NORMAL)
                && !model.isHighlight;

        if (customView != null) {
            customStyleFl.setVisibility(View.VISIBLE);
            customStyleFl.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            customStyleFl.setVisibility(View.GONE);
        }

        // hasText: 有标题或副标题; titleOnly: 只有标题; noContent: 无任何内容
        boolean hasText;
        boolean titleOnly;
        boolean noContent;
        if (!TextUtils.isEmpty(model.mTitle)) {
            if (model.isLiked) {
                favoriteImg.setVisibility(View.VISIBLE);
            } else {
                favoriteImg.setVisibility(View.GONE);
            }
            // A liked title gets four '\b' characters in front. They become part of the parsed
            // text, so highlight indices and the width measured below include them.
            parseHighlightText(markerTitleTxt, (model.isLiked ? "\b\b\b\b" : "") + model.mTitle, highlightMainColor);
            hasText = true;
            titleOnly = true;
            noContent = false;
        } else {
            favoriteImg.setVisibility(View.GONE);
            markerTitleTxt.setVisibility(View.GONE);
            noContent = true;
            hasText = false;
            titleOnly = false;
        }

        // tag1 goes on the top tag only when that view exists in the chosen layout; it is never
        // hidden here.
        if (!StringUtil.isEmpty(model.tag1) && topTagTv != null) {
            topTagTv.setText(model.tag1);
            topTagTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(model.mSubTitle)) {
            markerGapLine1.setVisibility(View.VISIBLE);
            markerSubTitleTxt.setVisibility(View.VISIBLE);
            markerSubTitleTxt.setText(model.mSubTitle);
            hasText = true;
            titleOnly = false;
            noContent = false;
        } else {
            markerGapLine1.setVisibility(View.GONE);
            markerSubTitleTxt.setVisibility(View.GONE);
        }
        // The second gap line is hidden only when both title and subtitle are empty.
        if (!hasText) {
            markerGapLine2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.mTagIcon)) {
            markerTagImg.setVisibility(View.VISIBLE);
            markerGapLine3.setVisibility(View.VISIBLE);
            // A preloaded bitmap is used first; without one, the icon is loaded from mTagIcon.
            bindOnlineImageView(markerTagImg, model.mTagIcon, model.mTagIconBmp);
            titleOnly = false;
            noContent = false;
        } else {
            markerTagImg.setVisibility(View.GONE);
            markerGapLine3.setVisibility(View.GONE);
            tagCount = 0;
        }

        if (!TextUtils.isEmpty(model.mTagIcon1)) {
            markerLabel1.setVisibility(View.VISIBLE);
            markerGapLine4.setVisibility(View.VISIBLE);
            bindOnlineImageView(markerLabel1, model.mTagIcon1, model.mTagIcon1Bmp);
            tagCount++;
            titleOnly = false;
            noContent = false;
        } else {
            markerLabel1.setVisibility(View.GONE);
            markerGapLine4.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.mTagIcon2)) {
            markerLabel2.setVisibility(View.VISIBLE);
            markerGapLine5.setVisibility(View.VISIBLE);
            bindOnlineImageView(markerLabel2, model.mTagIcon2, model.mTagIcon2Bmp);
            tagCount++;
            titleOnly = false;
            noContent = false;
        } else {
            markerLabel2.setVisibility(View.GONE);
            markerGapLine5.setVisibility(View.GONE);
        }

        // The type tag text gets six '\b' characters appended.
        if (!TextUtils.isEmpty(model.mTag)) {
            markerTypeTxt.setVisibility(View.VISIBLE);
            markerTypeTxt.setText(model.mTag + "\b\b\b\b\b\b");
            tagCount += 2;
            titleOnly = false;
            noContent = false;
        } else {
            markerTypeTxt.setVisibility(View.GONE);
        }

        // The title width is measured with the title's text size and the subtitle width with the
        // subtitle's. Spans such as the 1.28x highlight are ignored, because getTextWidth works on
        // the plain String.
        Paint paint = new Paint();
        paint.setTextSize(markerTitleTxt.getTextSize());
        int titleWidth = Math.round(getTextWidth(paint, markerTitleTxt.getText()));
        paint.setTextSize(markerSubTitleTxt.getTextSize());
        if (!TextUtils.isEmpty(model.mPrice)) {
            // If the wider of title and subtitle reaches MAX_WIDTH / 2, the price moves to
            // markerPriceTxt3 and fillText is hidden. At density 2, a 200px title is over 174px,
            // so the price goes there.
            if (Math.max(titleWidth, Math.round(getTextWidth(paint, markerSubTitleTxt.getText()))) >= MAX_WIDTH / 2) {
                fillText.setVisibility(View.GONE);
                markerPriceTxt.setVisibility(View.GONE);
                markerPriceTxt3.setVisibility(View.VISIBLE);
                parseHighlightText(markerPriceTxt3, model.mPrice, highlightMainColor);
            } else {
                // fillText appears beside the inline price only when some tag is counted; tagCount
                // does not yet include the price at this point.
                fillText.setVisibility(tagCount <= 0 ? View.GONE : View.VISIBLE);
                markerPriceTxt.setVisibility(View.VISIBLE);
                markerPriceTxt3.setVisibility(View.GONE);
                parseHighlightText(markerPriceTxt, model.mPrice, highlightMainColor);
            }
            tagCount++;
            titleOnly = false;
            noContent = false;
        } else {
            fillText.setVisibility(View.GONE);
            markerPriceTxt.setVisibility(View.GONE);
            markerPriceTxt3.setVisibility(View.GONE);
        }
        tagZone.setVisibility(tagCount <= 0 ? View.GONE : View.VISIBLE);

        boolean noActionBtn = TextUtils.isEmpty(model.mActionBtnTitle);
        // Action buttons, the second price view and extra info are handled only for normal cards,
        // so those ids are looked up only here.
        if ((model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.NORMAL || model.mMakerColorType == null)
                && !model.isHighlight) {
            TextView markerPriceTxt2 = markView.findViewById(ViewIds.markerPriceTxt2);
            RelativeLayout actionBtnZone = markView.findViewById(ViewIds.actionBtnZone);
            TextView markerActionTxt = markView.findViewById(ViewIds.markerActionTxt);
            TextView markerActionTxt2 = markView.findViewById(ViewIds.markerActionTxt2);
            TextView markerExtraTxt = markView.findViewById(ViewIds.markerExtraTxt);
            TextView markerExtraTxt2 = markView.findViewById(ViewIds.markerExtraTxt2);
            CMapTextStyleUtil.setTextAppearance(markerPriceTxt2, markerActionTxt, markerActionTxt2, markerExtraTxt, markerExtraTxt2);

            if (!noActionBtn) {
                actionBtnZone.setVisibility(View.VISIBLE);
                // GREY gives a white button with black text; any other action type gives a yellow
                // button with white text.
                if (model.mActionBtnBgColor == CtripMapMarkerModel.MarkerActionType.GREY) {
                    markerActionTxt.setBackgroundResource(R.drawable.cmap_marker_action_white_bg);
                    markerActionTxt.setTextColor(markView.getResources().getColor(R.color.marker_action_black_text));
                } else {
                    markerActionTxt.setBackgroundResource(R.drawable.cmap_marker_action_yellow_bg);
                    markerActionTxt.setTextColor(markView.getResources().getColor(R.color.marker_action_white_text));
                }
                markerActionTxt.setText(model.mActionBtnTitle);

                FrameLayout cardContainer = markView.findViewById(ViewIds.fl_card_container);
                // A title-only card without extra info whose title is at most 2 * MAX_WIDTH - 65dp
                // wide gets the button under the title. Here the card is 85dp tall and the side
                // button zone is hidden. At density 2 the limit is 566px.
                if (titleOnly && TextUtils.isEmpty(model.mExtraInfo)
                        && titleWidth <= MAX_WIDTH + MAX_WIDTH - ResoucesUtils.getPixelFromDip(65.0f)) {
                    // 只有标题时按钮放到标题下方
                    cardContainer.getLayoutParams().height = ResoucesUtils.getPixelFromDip(85.0f);
                    markerActionTxt2.setVisibility(View.VISIBLE);
                    if (model.mActionBtnBgColor == CtripMapMarkerModel.MarkerActionType.GREY) {
                        markerActionTxt2.setBackgroundResource(R.drawable.cmap_marker_action_white_bg);
                        markerActionTxt2.setTextColor(markView.getResources().getColor(R.color.marker_action_black_text));
                    } else {
                        markerActionTxt2.setBackgroundResource(R.drawable.cmap_marker_action_yellow_bg);
                        markerActionTxt2.setTextColor(markView.getResources().getColor(R.color.marker_action_white_text));
                    }
                    markerActionTxt2.setText(model.mActionBtnTitle);
                    actionBtnZone.setVisibility(View.GONE);
                } else {
                    // Otherwise the card container gets new wrap-content RelativeLayout params,
                    // and the button stays in the side zone.
                    cardContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    markerActionTxt2.setVisibility(View.GONE);
                    actionBtnZone.setVisibility(View.VISIBLE);
                }
                // Clearing titleOnly here keeps the final height adjustment from running on a card
                // that has a button.
                titleOnly = false;
            } else {
                actionBtnZone.setVisibility(View.GONE);
            }

            // With a button, the inline price views are hidden, and the price moves to
            // markerPriceTxt2 next to the button.
            if (!noActionBtn) {
                fillText.setVisibility(View.GONE);
                markerPriceTxt.setVisibility(View.GONE);
                markerPriceTxt3.setVisibility(View.GONE);
                if (tagCount <= 0) {
                    tagZone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(model.mPrice)) {
                    markerPriceTxt2.setVisibility(View.VISIBLE);
                    parseHighlightText(markerPriceTxt2, model.mPrice, highlightMainColor);
                    titleOnly = false;
                } else {
                    markerPriceTxt2.setVisibility(View.GONE);
                }
            } else {
                markerPriceTxt2.setVisibility(View.GONE);
                if (tagCount <= 0 && TextUtils.isEmpty(model.mPrice)) {
                    tagZone.setVisibility(View.GONE);
                }
            }

            // Extra info hides the tag zone and the second price. It shows in markerExtraTxt2 when
            // there is a button and in markerExtraTxt when there is not.
            if (!TextUtils.isEmpty(model.mExtraInfo)) {
                tagZone.setVisibility(View.GONE);
                markerPriceTxt2.setVisibility(View.GONE);
                if (!noActionBtn) {
                    markerExtraTxt.setVisibility(View.GONE);
                    noContent = false;
                    markerExtraTxt2.setVisibility(View.VISIBLE);
                    parseHighlightText(markerExtraTxt2, model.mExtraInfo, highlightMainColor);
                } else {
                    noContent = false;
                    markerExtraTxt.setVisibility(View.VISIBLE);
                    markerExtraTxt2.setVisibility(View.GONE);
                    parseHighlightText(markerExtraTxt, model.mExtraInfo, highlightMainColor);
                }
                titleOnly = false;
            } else {
                markerExtraTxt.setVisibility(View.GONE);
                markerExtraTxt2.setVisibility(View.GONE);
            }

            // Only a card with no title, subtitle, icons, tag, price or extra info gets here. The
            // button zone is then fixed at 160dp wide.
            if (noContent) {
                actionBtnZone.setLayoutParams(new RelativeLayout.LayoutParams(ResoucesUtils.getPixelFromDip(160), RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        // On a title-only card without a button, the container height grows with the map font
        // scale: 12 * scale + 50 dp, so scale 1.0 gives 62dp and 1.3 gives 65.6dp. The title is
        // capped at 240dp.
        if (titleOnly) {
            if (noActionBtn) {
                FrameLayout cardContainer = (FrameLayout) findViewById(ViewIds.fl_card_container);
                if (cardContainer != null) {
                    cardContainer.getLayoutParams().height = ResoucesUtils.getPixelFromDip(12.0f * CTMapAccessibilityUtil.getMapTextFontScale() + 50.0f);
                }
            }
            markerTitleTxt.setMaxWidth(ResoucesUtils.getPixelFromDip(240));
        }
    }

    /**
     * Destination card: the yellow layout for highlighted models, the white one otherwise. It
     * shows title, tag icon and price + "起", with an optional custom view slot.
     */
    private void createDestMarkerView(@NonNull Context context, @NonNull CtripMapMarkerModel model, View view) {
        if (PatchProxy.proxy(new Object[]{context, model, view}, this, changeQuickRedirect, false, 43962, new Class[]{Context.class, CtripMapMarkerModel.class, View.class}).isSupported) {
            return;
        }
        boolean isYellowMarker = false;
        if (model.isHighlight || model.mMakerColorType == CtripMapMarkerModel.MarkerColorType.HIGHLIGHT) {
            isYellowMarker = true;
        }
        int resourceId = isYellowMarker ? R.layout.cmap_marker_center_y_info_view : R.layout.cmap_marker_center_w_info_view;
        View markView = View.inflate(context, resourceId, this);
        if (markView != null) {
            FrameLayout contentLinearLayout = null;
            // Only the yellow layout gets the markerBgColor recolor, and it is applied without a
            // stroke (isGather = false).
            if (isYellowMarker) {
                contentLinearLayout = markView.findViewById(ViewIds.content_container);
                if(model.markerBgColor != null){
                    Drawable edDrawable = contentLinearLayout.getBackground();
                    if(edDrawable != null && edDrawable instanceof GradientDrawable){
                        edDrawable = changeDrawableColor(edDrawable,model.markerBgColor,false);
                        contentLinearLayout.setBackground(edDrawable);
                    }
                }

            }
            TextView markerTitleTxt = markView.findViewById(ViewIds.markerTitleTxt);
            View markerGapTxt1 = markView.findViewById(ViewIds.markerGapLine1);
            ImageView markerTagImg = markView.findViewById(ViewIds.markerTagImg);
            View markerGapTxt3 = markView.findViewById(ViewIds.markerGapLine3);

            TextView markerPriceTxt = markView.findViewById(ViewIds.markerPriceTxt);

            FrameLayout customStyleFl = markView.findViewById(ViewIds.customStyleView);

            if (customStyleFl != null) {
                if (view != null) {
                    customStyleFl.setVisibility(View.VISIBLE);
                    customStyleFl.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                } else {
                    customStyleFl.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(model.mTitle)) {
                // The title is highlighted only on the yellow card, because isYellowMarker is
                // passed as the highlight flag.
                parseHighlightText(markerTitleTxt, model.mTitle, isYellowMarker);
            } else {
                markerTitleTxt.setVisibility(View.GONE);
                markerGapTxt1.setVisibility(View.GONE);
            }

            // When there is no tag icon, its gap line is hidden too; when the icon is present, the
            // gap line keeps the layout's visibility.
            if (!TextUtils.isEmpty(model.mTagIcon)) {
                bindOnlineImageView(markerTagImg, model.mTagIcon, model.mTagIconBmp);
                markerTagImg.setVisibility(View.VISIBLE);
            } else {
                markerGapTxt3.setVisibility(View.GONE);
                markerTagImg.setVisibility(View.GONE);
            }

            // Same price format as the cluster card: "299" becomes "299起", with the first "起"
            // drawn at 11dp.
            if (!TextUtils.isEmpty(model.mPrice)) {
                String price = String.format("%s起", model.mPrice);
                int priceMatchIndex = price.indexOf("起");
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(new AbsoluteSizeSpan(ResoucesUtils.getPixelFromDip(11)), priceMatchIndex, priceMatchIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                markerPriceTxt.setText(spannableString);
            } else {
                markerPriceTxt.setVisibility(View.GONE);
            }

            CMapTextStyleUtil.setTextAppearance(markerTitleTxt);
            CMapTextStyleUtil.setTextAppearance(markerPriceTxt);
        }
    }

    /**
     * Sets both gradient stops to colorStr. The drawable is cast to GradientDrawable without a
     * check, so callers test instanceof first. mutate() gives this drawable its own state, so the
     * recolor does not reach other drawables loaded from the same resource.
     */
    private Drawable changeDrawableColor(Drawable edDrawable, String colorStr, boolean isGather) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{edDrawable, colorStr, new Byte(isGather ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 43965, new Class[]{Drawable.class, String.class, boolean.class});
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        if(edDrawable == null){
            return null;
        }
        edDrawable = edDrawable.mutate();
        GradientDrawable gradientDrawable = (GradientDrawable)edDrawable;
        gradientDrawable.setColors(new int[]{Color.parseColor(colorStr),Color.parseColor(colorStr)});

        boolean bSuccess = false;
        StringBuilder strokeColorSb = new StringBuilder();
        // Cluster cards also get an 8dp stroke in the same RGB with alpha 1A. "#FF6600" becomes
        // "#1AFF6600", and "#80FF6600" also becomes "#1AFF6600". Any other length, such as a color
        // name, gets no stroke.
        if(isGather){
            if(colorStr.substring(1).toCharArray().length == 6){
                strokeColorSb.append("#1A").append(colorStr.substring(1));
                bSuccess = true;
            }else if(colorStr.substring(1).toCharArray().length == 8){
                String str = colorStr.substring(1);
                // 替换透明度部分为 1A
                String newStr = "1A" + str.substring(2);
                strokeColorSb.append("#").append(newStr);

                bSuccess = true;
            }
        }
        if(bSuccess && !TextUtils.isEmpty(strokeColorSb.toString())){
            gradientDrawable.setStroke(DeviceUtil.getPixelFromDip(8),Color.parseColor(strokeColorSb.toString()));
        }
        return edDrawable;
    }


    /**
     * Only a GradientDrawable is mutated and recolored to a solid color; any other drawable type
     * is returned as is. A null drawable gives null.
     */
    private Drawable changeDrawableColor(Drawable edDrawable, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{edDrawable, new Integer(color)}, this, changeQuickRedirect, false, 43966, new Class[]{Drawable.class, int.class});
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        if(edDrawable == null){
            return null;
        }
        if(edDrawable instanceof GradientDrawable){
            edDrawable = edDrawable.mutate();
            GradientDrawable gradientDrawable = (GradientDrawable)edDrawable;
            gradientDrawable.setColors(new int[]{color,color});
        }
        return edDrawable;
    }

    /**
     * A non-null bitmap is set directly and any exception is printed. A null bitmap falls back to
     * loading from url.
     */
    private void bindOnlineImageView(ImageView iconImageView, String url, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{iconImageView, url, bitmap}, this, changeQuickRedirect, false, 43957, new Class[]{ImageView.class, String.class, Bitmap.class}).isSupported) {
            return;
        }
        if (bitmap == null) {
            bindOnlineImageView(iconImageView, url);
        } else if (iconImageView != null) {
            try {
                iconImageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindOnlineImageView(ImageView iconImageView, String url) {
        if (PatchProxy.proxy(new Object[]{iconImageView, url}, this, changeQuickRedirect, false, 43956, new Class[]{ImageView.class, String.class}).isSupported) {
            return;
        }
        if (iconImageView != null) {
            if (TextUtils.isEmpty(url) || (!url.startsWith("http") && !url.startsWith("file") && !url.startsWith("drawable"))) {
                try {
                    iconImageView.setImageResource(getDrawableResourceByName(url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (url.startsWith("drawable")) {
                    String strId = url.replace("drawable://", "").trim();

                    // A non-numeric id makes Integer.valueOf throw NumberFormatException, which is
                    // not caught here.
                    iconImageView.setImageResource(Integer.valueOf(strId));
                } else {
                    Bitmap bitmap = UIImageLoaderProxy.getInstance().getBitmap(url);
                    if (bitmap != null) {
                        iconImageView.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    /**
     * 通过图片名称获取
     *
     * @param name
     * @return 资源的ID
     */
    private int getDrawableResourceByName(String name) {
        // Looks the name up as a drawable in the app package. getIdentifier returns 0 when no such
        // resource exists.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 43967, new Class[]{String.class});
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        return id;
    }

    /**
     * 处理带加粗的标签样式
     *
     * @param textView
     * @param title
     */
    private void handleBoldText(TextView textView, String title) {
        // Removes <bold> tags and bolds the text they wrapped. The title is split on "<bold>", and
        // any piece containing "</bold>" is bolded from the running index up to that tag. The
        // index then moves on by the piece's length without tags.
        if (PatchProxy.proxy(new Object[]{textView, title}, this, changeQuickRedirect, false, 43946, new Class[]{TextView.class, String.class}).isSupported) {
            return;
        }
        if (textView == null || title == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            String content = title.replaceAll("<bold>", "").replace("</bold>", "");//display text

            SpannableString spannable = new SpannableString(content);
            // Trace of "a<bold>bc</bold>d": the content is "abcd" and the pieces are "a" and
            // "bc</bold>d". The index becomes 1, then "bc" is bolded over 1..3, and the index ends
            // at 4.
            String[] arrStr = title.split("<bold>");

            int index = 0;
            if (arrStr != null && arrStr.length > 0) {
                int l = arrStr.length;
                for (int i = 0; i < l; i++) {
                    String temp = arrStr[i];
                    if (temp == null) temp = "";
                    int itemIndex = 0;
                    if (temp.contains("</bold>")) {
                        itemIndex = arrStr[i].indexOf("</bold>");
                        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, index + itemIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        itemIndex = temp.replaceAll("</bold>", "").length();
                    } else {
                        itemIndex = temp.length();
                    }
                    index = index + itemIndex;
                }
            }
            textView.setText(spannable);
        } else {
            // An empty title clears the text. A null title never gets here because of the early
            // return.
            textView.setText(title);
        }

        CMapTextStyleUtil.setTextAppearance(textView);
    }

    /**
     * 解析高亮文本
     *
     * @param markerTitleTxt
     * @param title
     */
    private void parseHighlightText(TextView markerTitleTxt, String title, boolean highlightMainColor) {
        // Understands three formats: <highlight> runs, <color:#rrggbb> runs, and plain text. A
        // leading "¥" is shrunk in the first and third. Highlight wins when both kinds of tag are
        // present, so color tags are then shown as literal text.
        if (PatchProxy.proxy(new Object[]{markerTitleTxt, title, new Byte(highlightMainColor ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 43955, new Class[]{TextView.class, String.class, boolean.class}).isSupported) {
            return;
        }
        if (markerTitleTxt == null || title == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            //文本里面包含高亮
            if (title.contains("<highlight>") && title.contains("</highlight>")) {
                // The tags are removed first so that span indices refer to the displayed text; the
                // split below then walks the original string to find them.
                String titleStr = title.replaceAll("<highlight>", "").replace("</highlight>", "");//display text

                SpannableString spannable = new SpannableString(titleStr);
                // When highlightMainColor is false, the tags are still removed but no color or
                // size spans are added.
                if (highlightMainColor) {
                    String[] arrStr = title.split("<highlight>");

                    int index = 0;
                    if (arrStr != null && arrStr.length > 0) {
                        int l = arrStr.length;
                        for (int i = 0; i < l; i++) {
                            String temp = arrStr[i];
                            if (temp == null) temp = "";
                            int itemIndex = 0;
                            if (temp.contains("</highlight>")) {
                                itemIndex = arrStr[i].indexOf("</highlight>");
                                // Each run gets mHighLightColor and 1.28x size. For
                                // "<highlight>¥299</highlight>起", the displayed text is "¥299起"
                                // and the span covers 0..4.
                                spannable.setSpan(new ForegroundColorSpan(mHighLightColor), index, index + itemIndex,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new RelativeSizeSpan(1.28f), index, index + itemIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                itemIndex = temp.replaceAll("</highlight>", "").length();
                            } else {
                                itemIndex = temp.length();
                            }
                            index = index + itemIndex;
                        }
                    }
                }
                // The first "¥" is scaled 0.78x. Inside a 1.28x run the two RelativeSizeSpans
                // multiply, so the sign ends up close to normal size.
                if (titleStr.contains("¥")) {
                    spannable.setSpan(new RelativeSizeSpan(0.78f), titleStr.indexOf("¥"), titleStr.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                markerTitleTxt.setText(spannable);
            }
            //格式如 <color:#3264ff>xxx</color><color:#000000>xxx</color>
            else if(title.contains("<color:")
                    && title.contains("</color>")){
                String titleStr = title.replaceAll("</color>","");

                // Worked example for "<color:#3264ff>ab</color>cd": the pieces are
                // "<color:#3264ff>ab" and "cd". The tag is 15 characters long, so the run covers
                // 0..2 ("ab") in "abcd". Only pieces with a color tag move itempIndex forward.
                String[] arrStr = title.split("</color>");
                List<colorTextModel> textModelList = new ArrayList<>();
                if(arrStr != null && arrStr.length > 0){
                    int itempIndex = 0;
                    for(String item : arrStr){
                        if(item.contains("<color:")){
                            int preColor =  item.indexOf("<color:");
                            int inx = item.substring(preColor).indexOf(">");
                            String colorStr = item.substring(preColor).substring(7,inx);
                            String dyColorStr = "<color:"+colorStr+">";
                            titleStr = titleStr.replace(dyColorStr,"");//替换 <color:xxx>
                            int end = item.length()+itempIndex-dyColorStr.length();
                            // An unparseable color inside the tag throws IllegalArgumentException
                            // out of this method.
                            int parseColor = Color.parseColor(colorStr);
                            colorTextModel textModel = new colorTextModel(preColor+itempIndex,end,parseColor);
                            textModelList.add(textModel);

                            itempIndex += item.length() - dyColorStr.length();
                        }
                    }
                }

                SpannableString spannableString = new SpannableString(titleStr);
                if(textModelList.size()>0){
                    for (int j =0;j<textModelList.size();j++){
                        colorTextModel textModel = textModelList.get(j);

                        spannableString.setSpan(new ForegroundColorSpan(textModel.colorValue),
                                textModel.paintStartIndex,
                                textModel.paintEndIndex,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                }
                markerTitleTxt.setText(spannableString);
            }
            else {

                // Plain text: only the first "¥" is shrunk, to 0.83x; without one, the text is set
                // as is.
                if (title.contains("¥")) {

                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.83f);
                    SpannableString spannableString = new SpannableString(title);

                    spannableString.setSpan(sizeSpan, title.indexOf("¥"), title.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    markerTitleTxt.setText(spannableString);
                }else{
                    markerTitleTxt.setText(title);
                }
            }

        } else {
            markerTitleTxt.setText(title);
        }
    }

    /**
     * Adds up the per-character widths, each rounded up, so the result is never below the paint's
     * own measure. Widths 7.2, 7.2 and 3.5 give 8 + 8 + 4 = 20. Null or empty text gives 0. It is
     * static and passes null as the target to PatchProxy.
     */
    public static int getTextWidth(Paint paint, CharSequence str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, str}, null, changeQuickRedirect, true, 43954, new Class[]{Paint.class, CharSequence.class});
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            // The text is turned into a String, so spans on it do not affect the measurement; only
            // the paint's text size and typeface do.
            paint.getTextWidths(str.toString(), widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

}
