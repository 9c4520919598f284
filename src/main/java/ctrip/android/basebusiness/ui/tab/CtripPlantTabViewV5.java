/*
 * Draws a strip of three main tab items and an expanded selection panel, and moves between them
 * with translation animations. The panel shows two sub-titles while item 0 is selected; items 1
 * and 2 share one panel of three, one for item 1 and two for item 2. setTabItems binds the item
 * rows, registers a one-shot pre-draw listener that computes the panel's slide distances, and
 * applies the first selection without animation. Later taps go through setItemSelected into
 * applySelection, which rebinds titles, colours, secondary lines and tags, then slides or lays out
 * the rows, panel and underline, records previousTab/previousSub and notifies the listener. Every
 * size comes from scaleWidth or scaleTextSize, which map reference units on a 702-unit design
 * width to pixels.
 */
package ctrip.android.basebusiness.ui.tab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtripPlantTabViewV5 extends LinearLayout {
    /**
     * Each method first passes its arguments to PatchProxy with this field. When the returned
     * result reports isSupported, the method returns that result, or nothing, instead of running
     * its own body. Each anonymous listener below declares its own field of the same name for the
     * same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed once when the class is loaded and never recomputed. It is the title-root top margin
     * for main items without a tag; a tag replaces it with -2dp.
     */
    private static int tabTagTopMargin = DeviceUtil.getPixelFromDip(8.0f);
    private FrameLayout firstTagHoldContainer;
    private TextView firstTagHold;
    /** 内容区域的父容器 */
    private FrameLayout contentRoot;
    /**
     * Rows for the three main items, filled by bindTabItem. layoutForTab places them with
     * FrameLayout margins and animateToTab shifts them with translationX, so a row's place on
     * screen is its margin plus its translation.
     */
    private RelativeLayout tabContent0;
    private RelativeLayout tabContent1;
    private RelativeLayout tabContent2;
    /** 选中态容器，在左右两侧之间切换 */
    private LinearLayout selectItemView;
    /** 选中容器内的标题区域 */
    private LinearLayout selectItemTitleView;
    private LinearLayout leftTitleContainer;
    private LinearLayout centerTitleContainer;
    private LinearLayout rightTitleContainer;
    /** 标题下划线指示器 */
    private View underLine;
    /** 占位间隔条 */
    private View dividerHold12;
    /**
     * Shown with the centre title in the three-title panel and hidden with it in the two-title
     * panel.
     */
    private View dividerHold23;
    /**
     * Each side has a corner image and a round corner piece, and only one of each pair is visible.
     * Which pair shows depends on the side the panel is anchored to; see layoutForTab and
     * animateToTab.
     */
    private ImageView leftCornerImg;
    private ImageView rightCornerImg;
    private View leftCornerRound;
    private View rightCornerRound;
    /**
     * Shared by both panels. While item 0 is selected, left and right show item 0's two
     * sub-titles. Otherwise left shows item 1's first sub-title and right shows item 2's second.
     * Centre is used only in the three-title panel.
     */
    private TextView leftTitle;
    private TextView rightTitle;
    private TextView centerTitle;
    private TextView leftTagText;
    private TextView centerTagText;
    private TextView rightTagText;
    private TextView leftSubTitle;
    private TextView centerSubTitle;
    private TextView rightSubTitle;
    private View backgroundView;
    /** tab 项宽度 */
    private int itemWidth;
    /**
     * Width of the title area in the two-title panel; wideExpandedWidth is used in the three-title
     * panel. In the scaleWidth example these come to 450 and 710 pixels.
     */
    private int expandedWidth;
    private int wideExpandedWidth;
    private int cornerImgWidth;
    private int cornerRoundSize;
    /**
     * Set by the pre-draw listener from the measured width and 0 before it runs.
     * runTranslationAnimation ignores a distance of 0, so the panel does not slide before the
     * first draw.
     */
    private int leftSlideDistance;
    private int rightSlideDistance;
    private TabViewAnimationModule tab0Animation;
    private TabViewAnimationModule tab1Animation;
    private TabViewAnimationModule tab2Animation;
    private TabViewAnimationModule selectItemAnimation;
    private TabViewAnimationModule underLineAnimation;
    /**
     * Copy of the list given to setTabItems and null until then. setItemSelected checks for null;
     * the private binders assume it is set.
     */
    private List<TabInfo> tabInfos;
    private OnPlantTabV2ItemSelectedListener itemSelectedListener;

    /**
     * -1 means nothing has been applied yet. After each applySelection the previous pair equals
     * the selected pair. The previous pair is written only after the animations start, because
     * animateToTab and animateSubSelection read the old values.
     */
    private int previousTab = -1;
    private int previousSub = -1;
    private int selectedTab = -1;
    private int selectedSub = -1;
    /**
     * Written by the pre-draw listener and used only to derive the two slide distances.
     */
    private int measuredWidth = -1;
    private int underLineWidth = 0;
    private boolean layoutReady = false;
    /** tab -> 当前选中的 sub (0 或 1) */
    private Map<Integer, Integer> subSelectionMap = new HashMap<>();
    /** 子标题是否显示 */
    private boolean innerSubTitleEnabled = true;
    private boolean animationEnabled = true;

    /**
     * Reference values for scaleWidth (widths) and scaleTextSize (text sizes), expressed in units
     * of the 702-unit design width.
     */
    private int expandedWidthDp = 314;
    private int wideExpandedWidthDp = 495;
    private int itemWidthDp = 105;
    private int fallbackWidthDp = 143;
    private int fallbackWideWidthDp = 414;
    private int tagMarginDp = 20;
    /**
     * subTitleTextSizeDp sizes the sub-title texts (leftTitle, centerTitle, rightTitle).
     * subTitleSizeDp sizes the smaller secondary lines beneath them, and tagTextSizeDp sizes every
     * tag.
     */
    private int subTitleTextSizeDp = 34;
    private int subTitleSizeDp = 20;
    private int tagTextSizeDp = 20;
    /**
     * Parsed with Color.parseColor on every recolour. The selected title and its secondary line
     * get selectedColor; every other title gets normalColor.
     */
    private String selectedColor = "#FF006FF6";
    private String normalColor = "#FF111111";
    /**
     * Builds a solid drawable with a radius per corner. setCornerRadii takes an x and a y radius
     * for each corner, in the order top-left, top-right, bottom-right, bottom-left, so each dp
     * value appears twice. Color.parseColor throws IllegalArgumentException on a malformed colour
     * string.
     */
    private GradientDrawable createRoundedBackground(String hexColor, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hexColor, new Float(topLeftDp), new Float(topRightDp), new Float(bottomRightDp), new Float(bottomLeftDp)}, this, changeQuickRedirect, false, 34287, new Class[]{String.class, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE});
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(hexColor));
        drawable.setCornerRadii(new float[]{(float) DeviceUtil.getPixelFromDip(topLeftDp), (float) DeviceUtil.getPixelFromDip(topLeftDp), (float) DeviceUtil.getPixelFromDip(topRightDp), (float) DeviceUtil.getPixelFromDip(topRightDp), (float) DeviceUtil.getPixelFromDip(bottomRightDp), (float) DeviceUtil.getPixelFromDip(bottomRightDp), (float) DeviceUtil.getPixelFromDip(bottomLeftDp), (float) DeviceUtil.getPixelFromDip(bottomLeftDp)});
        return drawable;
    }

    public CtripPlantTabViewV5(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * initDimensions must run before setUpChildView. setUpChildView sizes the corner views from
     * cornerImgWidth and cornerRoundSize, and those are still 0 until initDimensions sets them.
     */
    public CtripPlantTabViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
        setUpChildView(context);
    }

    /**
     * Converts the reference sizes to pixels once. The reference fields are read only here, so the
     * pixel widths stay fixed for the view's lifetime. The five animation modules are created here
     * so isAnimating has objects to inspect.
     */
    private void initDimensions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34262, new Class[0]).isSupported) {
            return;
        }
        itemWidth = (int) scaleWidth(itemWidthDp);
        expandedWidth = (int) scaleWidth(expandedWidthDp);
        wideExpandedWidth = (int) scaleWidth(wideExpandedWidthDp);
        cornerImgWidth = (int) scaleWidth(74);
        cornerRoundSize = (int) scaleWidth(24);
        tab0Animation = new TabViewAnimationModule();
        tab1Animation = new TabViewAnimationModule();
        tab2Animation = new TabViewAnimationModule();
        selectItemAnimation = new TabViewAnimationModule();
        underLineAnimation = new TabViewAnimationModule();
    }

    /**
     * Maps a reference width on a 702-unit design to pixels, using the screen width less 24dp.
     * Example: on a 1080-pixel screen where getPixelFromDip(24) returns 72, the factor is 1008 /
     * 702 ≈ 1.436. Reference 105 then gives 150.8 and reference 30 gives 43.1, which callers
     * truncate with an int cast to 150 and 43. The result follows the screen width, not this
     * view's width.
     */
    private double scaleWidth(int referenceWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(referenceWidth)}, this, changeQuickRedirect, false, 34284, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        return (((double) (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(24.0f))) * 1.0d) / 702.0d * ((double) referenceWidth);
    }

    /**
     * linear must match the parent's layout type. true casts to LinearLayout.LayoutParams and
     * false to FrameLayout.LayoutParams, and a mismatch throws ClassCastException. Only the width
     * changes; a null view is ignored.
     */
    private void setViewWidth(View view, int width, boolean linear) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Byte(linear ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 34264, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        if (view != null) {
            if (linear) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.width = width;
                view.setLayoutParams(params);
                return;
            }
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) view.getLayoutParams();
            params2.width = width;
            view.setLayoutParams(params2);
        }
    }

    /**
     * Measures with the view's current Paint, so the text size must be set before measuring.
     * applySelection and bindTabItem call setTextSizeDp first for that reason. Returns 0 when the
     * view or the text is null.
     */
    private float measureTextWidth(TextView textView, String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, text}, this, changeQuickRedirect, false, 34283, new Class[]{TextView.class, String.class});
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if (text == null || textView == null) {
            return 0.0f;
        }
        return textView.getPaint().measureText(text);
    }

    /**
     * A width or gravity of -1 keeps the current value. Because -1 is also MATCH_PARENT, this
     * method cannot set that width. Top and bottom margins are always reset to 0, and the parent
     * must use FrameLayout.LayoutParams.
     */
    private void applyLayoutParams(View view, int width, int leftMargin, int rightMargin, int gravity) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(leftMargin), new Integer(rightMargin), new Integer(gravity)}, this, changeQuickRedirect, false, 34279, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        if (view != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (width != -1) {
                params.width = width;
            }
            if (gravity != -1) {
                params.gravity = gravity;
            }
            params.setMargins(leftMargin, 0, rightMargin, 0);
            view.setLayoutParams(params);
        }
    }

    /**
     * Inflates the layout with this view as the attached root, so the returned view is this view
     * and each lookup searches its whole tree. backgroundView, firstTagHoldContainer and the three
     * title containers are used without null checks, so the layout must contain those ids.
     */
    public void setUpChildView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34263, new Class[]{Context.class}).isSupported) {
            return;
        }
        View inflated = LayoutInflater.from(context).inflate(R.layout.common_ctrip_multiple_tab_view_v5, this);
        this.backgroundView = inflated.findViewById(R.id.group_tab_view_bg);
        // Only the top corners are rounded, by 8dp each; the bottom corners stay square.
        this.backgroundView.setBackground(createRoundedBackground("#EEF1F6", 8.0f, 8.0f, 0.0f, 0.0f));
        this.tabContent0 = inflated.findViewById(R.id.tab_content_tab_0);
        this.tabContent1 = inflated.findViewById(R.id.tab_content_tab_1);
        this.tabContent2 = inflated.findViewById(R.id.tab_content_tab_2);
        this.contentRoot = inflated.findViewById(R.id.tab_content_root);
        // Insets the content root by 28 reference units on the left and 40 on the right, about 40
        // and 57 pixels in the scaleWidth example. Width and gravity are kept, and the vertical
        // margins become 0.
        applyLayoutParams(this.contentRoot, -1, (int) scaleWidth(28), (int) scaleWidth(40), -1);
        this.selectItemView = inflated.findViewById(R.id.tab_select_animation_tab_item_view);
        this.leftCornerImg = inflated.findViewById(R.id.tab_select_item_corner_left_img);
        this.leftCornerRound = inflated.findViewById(R.id.tab_select_item_corner_left_round);
        this.rightCornerImg = inflated.findViewById(R.id.tab_select_item_corner_right_img);
        this.rightCornerRound = inflated.findViewById(R.id.tab_select_item_corner_right_round);
        this.selectItemTitleView = inflated.findViewById(R.id.tab_select_item_title_view);
        this.leftTitle = inflated.findViewById(R.id.tab_select_animation_item_left_title);
        this.leftSubTitle = inflated.findViewById(R.id.tab_select_animation_item_left_sub_title);
        this.leftTagText = inflated.findViewById(R.id.tab_select_animation_item_left_title_tag_tv);
        this.leftTitleContainer = inflated.findViewById(R.id.tab_select_animation_item_left_title_container);
        this.underLine = inflated.findViewById(R.id.tab_select_animation_item_title_under_line);
        this.rightTitle = inflated.findViewById(R.id.tab_select_animation_item_right_title);
        this.rightTagText = inflated.findViewById(R.id.tab_select_animation_item_right_title_tag_tv);
        this.rightSubTitle = inflated.findViewById(R.id.tab_select_animation_item_right_sub_title);
        this.rightTitleContainer = inflated.findViewById(R.id.tab_select_animation_item_right_title_container);
        this.dividerHold12 = inflated.findViewById(R.id.tab_select_item_divid_hold_12);
        this.centerTitle = inflated.findViewById(R.id.tab_select_animation_item_center_title);
        this.centerTagText = inflated.findViewById(R.id.tab_select_animation_item_center_title_tag_tv);
        this.centerSubTitle = inflated.findViewById(R.id.tab_select_animation_item_center_sub_title);
        this.centerTitleContainer = inflated.findViewById(R.id.tab_select_animation_item_center_title_container);
        this.dividerHold23 = inflated.findViewById(R.id.tab_select_item_divid_hold_23);
        this.firstTagHoldContainer = inflated.findViewById(R.id.first_tab_tag_hold_container);
        this.firstTagHoldContainer.setVisibility(View.GONE);
        this.firstTagHold = inflated.findViewById(R.id.tab_item_main_title_first_tag_hold);
        // The corner pieces get fixed reference widths: 74 units for the images and 24 for the
        // round pieces, about 106 and 34 pixels in the scaleWidth example.
        setViewWidth(this.leftCornerImg, cornerImgWidth, false);
        setViewWidth(this.rightCornerImg, cornerImgWidth, false);
        setViewWidth(this.leftCornerRound, cornerRoundSize, false);
        setViewWidth(this.rightCornerRound, cornerRoundSize, false);

        // While item 0 is selected, the left title is item 0's first option, so the tap keeps item
        // 0. From item 2 it moves to item 1. Sub 0 is requested in both cases.
        this.leftTitleContainer.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34292, new Class[]{View.class}).isSupported) {
                    // 左侧标题属于第二个 tab
                    if (selectedTab == 2) {
                        selectedTab = 1;
                    }
                    setItemSelected(selectedTab, 0);
                }
            }
        });
        // The centre title is visible only in the three-title panel, where it shows item 2's first
        // sub-title. A tap from item 1 moves to item 2 with sub 0.
        this.centerTitleContainer.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34296, new Class[]{View.class}).isSupported) {
                    // 中间标题属于第三个 tab
                    if (selectedTab == 1) {
                        selectedTab = 2;
                    }
                    setItemSelected(selectedTab, 0);
                }
            }
        });
        // From item 0 this picks item 0's second sub-title. From items 1 or 2 it picks item 2's
        // second sub-title. This listener always requests sub 1.
        this.rightTitleContainer.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34297, new Class[]{View.class}).isSupported) {
                    // 右侧标题在三 tab 形态下属于第三个 tab
                    if (selectedTab == 1) {
                        selectedTab = 2;
                    }
                    setItemSelected(selectedTab, 1);
                }
            }
        });
    }

    /**
     * Starts on item 0, sub 0.
     */
    public void setTabItems(List<TabInfo> tabInfoList) {
        if (!PatchProxy.proxy(new Object[]{tabInfoList}, this, changeQuickRedirect, false, 34266, new Class[]{List.class}).isSupported) {
            setTabItems(tabInfoList, 0, 0);
        }
    }

    /**
     * 设置 TAB 数据
     *
     * @param tabInfoList 三组 TAB 数据，列表长度不足 3 时忽略。
     * @param firstTab 初始选中的一级 TAB 下标。
     * @param firstSub 初始选中的二级 TAB 下标。
     */
    public void setTabItems(List<TabInfo> tabInfoList, int firstTab, int firstSub) {
        // A null list or one shorter than three changes nothing. Entries past the third are copied
        // but never bound to a row. The new ArrayList holds the same TabInfo objects, so later
        // changes to the caller's list do not reach this view. The order is: bind rows, register
        // the pre-draw listener, then select without animation. That last step already fires the
        // listener once.
        if (!PatchProxy.proxy(new Object[]{tabInfoList, new Integer(firstTab), new Integer(firstSub)}, this, changeQuickRedirect, false, 34267, new Class[]{List.class, Integer.TYPE, Integer.TYPE}).isSupported && tabInfoList != null && tabInfoList.size() >= 3) {
            this.tabInfos = new ArrayList(tabInfoList);
            bindTabItem(this.tabContent0, 0);
            bindTabItem(this.tabContent1, 1);
            bindTabItem(this.tabContent2, 2);
            registerLayoutListener();
            applySelection(firstTab, firstSub, false);
        }
    }

    /**
     * Each call adds a listener that removes itself the first time it runs. A second setTabItems
     * therefore adds another one-shot listener rather than reusing the first.
     */
    private void registerLayoutListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34265, new Class[0]).isSupported) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public boolean onPreDraw() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34298, new Class[0]);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // The listener is removed before computing, so the slide distances are set
                    // once per registration. Returning true lets the pending draw go ahead.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    measuredWidth = getMeasuredWidth();
                    // Example: with measuredWidth 1008 and the scaleWidth factor ≈ 1.436,
                    // scaleWidth(412) ≈ 591.6 truncates to 591, giving leftSlideDistance 417.
                    // scaleWidth(593) ≈ 851.5 truncates to 851, giving rightSlideDistance 157.
                    leftSlideDistance = measuredWidth - (int) scaleWidth(412);
                    rightSlideDistance = measuredWidth - (int) scaleWidth(wideExpandedWidthDp + 98);
                    return true;
                }
            });
        }
    }

    /**
     * itemIndex must be below tabInfos.size(), and a null title throws. A tag's maximum width is
     * the measured width of a two-character sample plus 8dp. A tag lifts the title root by 2dp;
     * without a tag, the root uses tabTagTopMargin, wraps its height and is centred.
     */
    private void bindTabItem(View container, final int itemIndex) {
        // Does nothing for a null container or a null or empty list. The title size of 20
        // reference units goes through scaleTextSize, so it is capped at getPixelFromDip(10).
        if (!PatchProxy.proxy(new Object[]{container, new Integer(itemIndex)}, this, changeQuickRedirect, false, 34280, new Class[]{View.class, Integer.TYPE}).isSupported && container != null && this.tabInfos != null && !this.tabInfos.isEmpty()) {
            TabInfo.ItemTitle mainTitle = this.tabInfos.get(itemIndex).getMainTab();
            container.setClickable(true);
            LinearLayout titleRoot = container.findViewById(R.id.tab_item_title_root);
            TextView titleView = container.findViewById(R.id.tab_item_main_title_tv);
            titleView.setText(mainTitle.title);
            setTextSizeDp(titleView, 20);
            TextView tagView = container.findViewById(R.id.tab_item_main_title_tag_tv);
            RelativeLayout.LayoutParams titleRootParams = (RelativeLayout.LayoutParams) titleRoot.getLayoutParams();
            // Starts from the no-tag margin; the tag branch below replaces it.
            int resolvedTagTopMargin = tabTagTopMargin;
            if (!TextUtils.isEmpty(mainTitle.tag)) {
                tagView.setText(mainTitle.tag);
                setTextSizeDp(tagView, tagTextSizeDp);
                tagView.setMaxWidth((int) (measureTextWidth(tagView, "两字") + ((float) DeviceUtil.getPixelFromDip(8.0f))));
                tagView.setVisibility(View.VISIBLE);
                resolvedTagTopMargin = DeviceUtil.getPixelFromDip(2.0f) * -1;
                RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) tagView.getLayoutParams();
                int resolvedTagLeftMargin2 = DeviceUtil.getPixelFromDip(1.0f);
                // The tag's left margin depends on the title length: 1dp for up to two characters,
                // -2dp for exactly three, and -7dp for four or more. Item 2's tag also gets a
                // -16dp right margin.
                if (mainTitle.title.length() == 3) {
                    resolvedTagLeftMargin2 = DeviceUtil.getPixelFromDip(2.0f) * -1;
                } else if (mainTitle.title.length() > 3) {
                    resolvedTagLeftMargin2 = DeviceUtil.getPixelFromDip(7.0f) * -1;
                }
                if (itemIndex == 2) {
                    tagLayoutParams.rightMargin = DeviceUtil.getPixelFromDip((float) 16.0f) * -1;
                }
                tagLayoutParams.leftMargin = resolvedTagLeftMargin2;
                tagView.setLayoutParams(tagLayoutParams);
            } else {
                tagView.setVisibility(View.GONE);
                titleRootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                titleRoot.setGravity(Gravity.CENTER);
            }
            titleRootParams.topMargin = resolvedTagTopMargin;
            titleRoot.setLayoutParams(titleRootParams);
            // A tap re-selects the sub last chosen under this item, read from subSelectionMap, or
            // 0 if the item was never selected. Binding again replaces this listener.
            container.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34295, new Class[]{View.class}).isSupported) {
                        setItemSelected(itemIndex, subSelectionMap.containsKey(Integer.valueOf(itemIndex)) ? ((Integer) subSelectionMap.get(Integer.valueOf(itemIndex))).intValue() : 0);
                    }
                }
            });
            ImageView imageView = container.findViewById(R.id.tab_item_main_title_icon);
            IconFontView fontView = container.findViewById(R.id.tab_item_main_title_icon_font);
            // An image resource takes precedence over an icon font, and the font needs both a
            // family and a code. The family is looked up by name as a raw resource in the app
            // package, and getIdentifier yields 0 when no resource matches. The code text is
            // parsed with Html.fromHtml. With neither source, both icon views keep their current
            // visibility.
            if (mainTitle.iconResId != -1) {
                imageView.setImageResource(mainTitle.iconResId);
                imageView.setVisibility(View.VISIBLE);
                fontView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(mainTitle.iconFontFamily) && !TextUtils.isEmpty(mainTitle.iconFontCode)) {
                imageView.setVisibility(View.GONE);
                fontView.setVisibility(View.VISIBLE);
                fontView.setFamily(getResources().getIdentifier(mainTitle.iconFontFamily, "raw", getContext().getPackageName()));
                fontView.setText(Html.fromHtml(mainTitle.iconFontCode));
            }
        }
    }

    /**
     * Weight 1 with gravity CENTER_VERTICAL. Nothing in this class clears the weight, so it
     * stays after a later rebind that shows the subtitle.
     */
    private void setWeightCentered(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34273, new Class[]{View.class}).isSupported && view != null) {
            // The cast requires a LinearLayout parent. A view without layout params is left
            // unchanged.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (params != null) {
                params.weight = 1.0f;
                params.gravity = Gravity.CENTER_VERTICAL;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Central selection step, called by setTabItems without animation and by setItemSelected with
     * it. An animated request is dropped while any animation module is running, so taps during a
     * 200 or 350 ms slide are lost. A request without animation always applies.
     */
    private void applySelection(int tab, int sub, boolean animated) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub), new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34270, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        if (animated && isAnimating()) {
            return;
        }
        this.selectedTab = tab;
        this.selectedSub = sub;
        // Item 0 uses the two-title panel: its own two sub-titles, with the centre title and its
        // divider hidden. Every other tab value uses the three-title panel built from items 1 and
        // 2. Text sizes are set here, before updateUnderLine measures these titles.
        if (tab == 0) {
            setViewWidth(this.selectItemTitleView, expandedWidth, true);
            this.leftTitle.setText(tabInfos.get(tab).getSubTab1().title);
            setTextSizeDp(this.leftTitle, subTitleTextSizeDp);
            this.rightTitle.setText(tabInfos.get(tab).getSubTab2().title);
            setTextSizeDp(this.rightTitle, subTitleTextSizeDp);
            this.centerTitleContainer.setVisibility(View.GONE);
            this.dividerHold23.setVisibility(View.GONE);
            // sub below 1 highlights the left title and any other value highlights the right. For
            // example, sub 1 gives the right title selectedColor and the left normalColor.
            this.leftTitle.setTextColor(Color.parseColor(sub < 1 ? selectedColor : normalColor));
            this.rightTitle.setTextColor(Color.parseColor(sub >= 1 ? selectedColor : normalColor));
            bindFirstTabSubTitles(tab, sub);
        } else {
            setViewWidth(this.selectItemTitleView, wideExpandedWidth, true);
            this.leftTitle.setText(tabInfos.get(1).getSubTab1().title);
            this.centerTitle.setText(tabInfos.get(2).getSubTab1().title);
            this.rightTitle.setText(tabInfos.get(2).getSubTab2().title);
            setTextSizeDp(this.leftTitle, subTitleTextSizeDp);
            setTextSizeDp(this.centerTitle, subTitleTextSizeDp);
            setTextSizeDp(this.rightTitle, subTitleTextSizeDp);
            this.centerTitleContainer.setVisibility(View.VISIBLE);
            this.dividerHold23.setVisibility(View.VISIBLE);
            // For item 1 only the left title is highlighted, whatever sub is. For item 2, sub 0
            // highlights the centre title and any other sub highlights the right.
            if (tab == 1) {
                this.leftTitle.setTextColor(Color.parseColor(selectedColor));
                this.centerTitle.setTextColor(Color.parseColor(normalColor));
                this.rightTitle.setTextColor(Color.parseColor(normalColor));
            } else {
                this.leftTitle.setTextColor(Color.parseColor(normalColor));
                this.centerTitle.setTextColor(Color.parseColor(sub < 1 ? selectedColor : normalColor));
                this.rightTitle.setTextColor(Color.parseColor(sub >= 1 ? selectedColor : normalColor));
            }
            bindThreeTabSubTitles(tab, sub);
        }
        // With animation, positions move by translationX while the layout params keep their old
        // values. Without it, translations are cleared first, because layoutForTab encodes the
        // whole position in margins and a leftover translation would add to it.
        if (animated) {
            animateToTab(tab);
            animateSubSelection(tab, sub);
        } else {
            this.tabContent0.setTranslationX(0.0f);
            this.tabContent1.setTranslationX(0.0f);
            this.tabContent2.setTranslationX(0.0f);
            this.selectItemView.setTranslationX(0.0f);
            layoutForTab(tab, sub);
        }
        // The map lets a later tap on a main item reopen the sub last picked under it. Only the
        // newest sub per tab is kept.
        previousTab = tab;
        previousSub = sub;
        subSelectionMap.put(tab, sub);
        // The listener receives the selected item's first sub-title for sub 0 and its second
        // sub-title otherwise, both from that item's own TabInfo. It also fires when the same
        // selection is applied again.
        if (itemSelectedListener != null) {
            TabInfo tabInfo = tabInfos.get(tab);
            itemSelectedListener.onTabItemClicked(tab, sub, sub < 1 ? tabInfo.getSubTab1() : tabInfo.getSubTab2());
        }
    }

    /** 绑定第一个 TAB 的子标题与标签 */
    private void bindFirstTabSubTitles(int tab, int sub) {
        if (!PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34271, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            // With secondary lines disabled, the titles only get weight and vertical centring. The
            // secondary-line and tag views keep whatever state they already had.
            if (!innerSubTitleEnabled) {
                setWeightCentered(this.leftTitle);
                setWeightCentered(this.rightTitle);
                return;
            }
            // A missing secondary line is hidden and its text cleared, and its title takes the
            // weight so it centres vertically in the column. A present secondary line takes the
            // same colour rule as its title.
            if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab1().subTitle)) {
                this.leftSubTitle.setText(tabInfos.get(tab).getSubTab1().subTitle);
                setTextSizeDp(this.leftSubTitle, subTitleSizeDp);
                this.leftSubTitle.setVisibility(View.VISIBLE);
                this.leftSubTitle.setTextColor(Color.parseColor(sub < 1 ? selectedColor : normalColor));
            } else {
                this.leftSubTitle.setText("");
                this.leftSubTitle.setVisibility(View.GONE);
                setWeightCentered(this.leftTitle);
            }
            if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab2().subTitle)) {
                this.rightSubTitle.setText(tabInfos.get(tab).getSubTab2().subTitle);
                setTextSizeDp(this.rightSubTitle, subTitleSizeDp);
                this.rightSubTitle.setVisibility(View.VISIBLE);
                this.rightSubTitle.setTextColor(Color.parseColor(sub >= 1 ? selectedColor : normalColor));
            } else {
                this.rightSubTitle.setText("");
                this.rightSubTitle.setVisibility(View.GONE);
                setWeightCentered(this.rightTitle);
            }
            // A tag shows only on the option that is not selected. With sub 0 the right option's
            // tag may show and the left tag is hidden; with sub 1 it is the reverse. An empty tag
            // hides its view.
            if (sub < 1) {
                this.leftTagText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab2().tag)) {
                    this.rightTagText.setText(tabInfos.get(tab).getSubTab2().tag);
                    setTextSizeDp(this.rightTagText, tagTextSizeDp);
                    this.rightTagText.setVisibility(View.VISIBLE);
                } else {
                    this.rightTagText.setVisibility(View.GONE);
                }
            } else {
                this.rightTagText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab1().tag)) {
                    this.leftTagText.setText(tabInfos.get(tab).getSubTab1().tag);
                    setTextSizeDp(this.leftTagText, tagTextSizeDp);
                    this.leftTagText.setVisibility(View.VISIBLE);
                    return;
                }
                this.leftTagText.setVisibility(View.GONE);
            }
        }
    }

    /** 绑定第二、三个 TAB 的子标题与标签 */
    private void bindThreeTabSubTitles(int tab, int sub) {
        if (!PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34272, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            // The disabled case mirrors the two-title panel, this time with all three titles.
            if (!innerSubTitleEnabled) {
                setWeightCentered(this.leftTitle);
                setWeightCentered(this.centerTitle);
                setWeightCentered(this.rightTitle);
                return;
            }
            // Reads item 1's and item 2's entries whichever item is selected. Each secondary line
            // is highlighted only for its own pair: left for (1, 0), centre for (2, 0), right for
            // (2, 1).
            if (!TextUtils.isEmpty(tabInfos.get(1).getSubTab1().subTitle)) {
                this.leftSubTitle.setText(tabInfos.get(1).getSubTab1().subTitle);
                setTextSizeDp(this.leftSubTitle, subTitleSizeDp);
                this.leftSubTitle.setVisibility(View.VISIBLE);
                this.leftSubTitle.setTextColor(Color.parseColor(tab == 1 && sub == 0 ? selectedColor : normalColor));
            } else {
                this.leftSubTitle.setText("");
                this.leftSubTitle.setVisibility(View.GONE);
                setWeightCentered(this.leftTitle);
            }
            if (!TextUtils.isEmpty(tabInfos.get(2).getSubTab1().subTitle)) {
                this.centerSubTitle.setText(tabInfos.get(2).getSubTab1().subTitle);
                setTextSizeDp(this.centerSubTitle, subTitleSizeDp);
                this.centerSubTitle.setVisibility(View.VISIBLE);
                this.centerSubTitle.setTextColor(Color.parseColor(tab == 2 && sub == 0 ? selectedColor : normalColor));
            } else {
                this.centerSubTitle.setText("");
                this.centerSubTitle.setVisibility(View.GONE);
                setWeightCentered(this.centerTitle);
            }
            if (!TextUtils.isEmpty(tabInfos.get(2).getSubTab2().subTitle)) {
                this.rightSubTitle.setText(tabInfos.get(2).getSubTab2().subTitle);
                setTextSizeDp(this.rightSubTitle, subTitleSizeDp);
                this.rightSubTitle.setVisibility(View.VISIBLE);
                this.rightSubTitle.setTextColor(Color.parseColor(tab == 2 && sub == 1 ? selectedColor : normalColor));
            } else {
                this.rightSubTitle.setText("");
                this.rightSubTitle.setVisibility(View.GONE);
                setWeightCentered(this.rightTitle);
            }
            // The selected option's tag is hidden and the others show when non-empty. For item 1
            // the left option is its only one here, so the left tag is hidden whatever sub is.
            if (tab == 1) {
                this.leftTagText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(tabInfos.get(2).getSubTab1().tag)) {
                    this.centerTagText.setText(tabInfos.get(2).getSubTab1().tag);
                    setTextSizeDp(this.centerTagText, tagTextSizeDp);
                    this.centerTagText.setVisibility(View.VISIBLE);
                } else {
                    this.centerTagText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tabInfos.get(2).getSubTab2().tag)) {
                    this.rightTagText.setText(tabInfos.get(2).getSubTab2().tag);
                    setTextSizeDp(this.rightTagText, tagTextSizeDp);
                    this.rightTagText.setVisibility(View.VISIBLE);
                } else {
                    this.rightTagText.setVisibility(View.GONE);
                }
            } else if (sub < 1) {
                // Item 2, sub 0: the centre is selected, so its tag is hidden and the left and
                // right tags may show.
                if (!TextUtils.isEmpty(tabInfos.get(1).getSubTab1().tag)) {
                    this.leftTagText.setText(tabInfos.get(1).getSubTab1().tag);
                    setTextSizeDp(this.leftTagText, tagTextSizeDp);
                    this.leftTagText.setVisibility(View.VISIBLE);
                } else {
                    this.leftTagText.setVisibility(View.GONE);
                }
                this.centerTagText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(tabInfos.get(2).getSubTab2().tag)) {
                    this.rightTagText.setText(tabInfos.get(tab).getSubTab2().tag);
                    setTextSizeDp(this.rightTagText, tagTextSizeDp);
                    this.rightTagText.setVisibility(View.VISIBLE);
                    return;
                }
                this.rightTagText.setVisibility(View.GONE);
            } else {
                // Item 2, any other sub: the right is selected, so its tag is hidden and the left
                // and centre tags may show.
                if (!TextUtils.isEmpty(tabInfos.get(1).getSubTab1().tag)) {
                    this.leftTagText.setText(tabInfos.get(1).getSubTab1().tag);
                    setTextSizeDp(this.leftTagText, tagTextSizeDp);
                    this.leftTagText.setVisibility(View.VISIBLE);
                } else {
                    this.leftTagText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tabInfos.get(2).getSubTab1().tag)) {
                    this.centerTagText.setText(tabInfos.get(2).getSubTab1().tag);
                    setTextSizeDp(this.centerTagText, tagTextSizeDp);
                    this.centerTagText.setVisibility(View.VISIBLE);
                } else {
                    this.centerTagText.setVisibility(View.GONE);
                }
                this.rightTagText.setVisibility(View.GONE);
            }
        }
    }

    /** 按当前 tab 布局各 tab 项与选中容器 */
    private void layoutForTab(int tab, int sub) {
        // With itemWidth 150 and scaleWidth(30) ≈ 43, tab 0 puts item 0 at left margin 150, item 1
        // at right margin 193 and item 2 at right margin 0. Tabs 1 and 2 use 0, 343 and 150
        // instead. Those differences equal the itemWidth slide in animateToTab. Other tab values
        // lay out only the underline.
        if (!PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34268, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            if (tab == 0) {
                applyLayoutParams(this.tabContent0, itemWidth, itemWidth, 0, Gravity.LEFT);
                applyLayoutParams(this.tabContent1, itemWidth, 0, (int) (((double) itemWidth) + scaleWidth(30)), Gravity.RIGHT);
                applyLayoutParams(this.tabContent2, itemWidth, 0, 0, Gravity.RIGHT);
                // Item 0 anchors the panel left, with the round piece on its left edge and the
                // corner image on its right. Items 1 and 2 mirror this and anchor it right. The
                // panel's translation is not touched here, so callers clear it first.
                this.leftCornerImg.setVisibility(View.GONE);
                this.leftCornerRound.setVisibility(View.VISIBLE);
                this.rightCornerImg.setVisibility(View.VISIBLE);
                this.rightCornerRound.setVisibility(View.GONE);
                applyLayoutParams(this.selectItemView, -1, 0, 0, Gravity.LEFT);
            } else if (tab == 1 || tab == 2) {
                applyLayoutParams(this.tabContent0, itemWidth, 0, 0, Gravity.LEFT);
                applyLayoutParams(this.tabContent1, itemWidth, 0, (itemWidth * 2) + ((int) scaleWidth(30)), Gravity.RIGHT);
                applyLayoutParams(this.tabContent2, itemWidth, 0, itemWidth, Gravity.RIGHT);
                this.leftCornerImg.setVisibility(View.VISIBLE);
                this.leftCornerRound.setVisibility(View.GONE);
                this.rightCornerImg.setVisibility(View.GONE);
                this.rightCornerRound.setVisibility(View.VISIBLE);
                applyLayoutParams(this.selectItemView, -1, 0, 0, Gravity.RIGHT);
            }
            updateUnderLine(tab, sub);
        }
    }

    /** 重新布局当前下划线 */
    private void updateUnderLine(int tab, int sub) {
        if (!PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34269, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            // Rebuilds the underline from measured title widths and clears its translation. After
            // a slide, the end callbacks call this to turn the approximate translated position
            // into exact layout params. The cast requires a LinearLayout parent.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) underLine.getLayoutParams();
            if (sub < 1) {
                // Item 2, sub 0: the underline is right-aligned and pushed left past the right
                // title plus 27dp, so it sits under the centre title. Example: a right title
                // measuring 120 px with getPixelFromDip(27) = 81 gives rightMargin 201. The width
                // is the centre title's text width.
                if (tab == 2) {
                    params.gravity = Gravity.RIGHT;
                    int textWidth = (int) measureTextWidth(rightTitle, tabInfos.get(2).getSubTab2().title);
                    params.rightMargin = DeviceUtil.getPixelFromDip(27.0f) + textWidth;
                    params.width = (int) measureTextWidth(centerTitle, tabInfos.get(tab).getSubTab1().title);
                    params.leftMargin = 0;
                } else {
                    // Item 0 or 1 with sub 0 underlines the left title from its left edge, as wide
                    // as that sub-title's measured text.
                    params.gravity = Gravity.LEFT;
                    params.width = (int) measureTextWidth(leftTitle, tabInfos.get(tab).getSubTab1().title);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                }
            } else {
                // Any sub of 1 or more is right-aligned under the right title. The width comes
                // from the selected item's second sub-title, measured with rightTitle's paint.
                params.gravity = Gravity.RIGHT;
                params.width = (int) measureTextWidth(rightTitle, tabInfos.get(tab).getSubTab2().title);
                params.rightMargin = 0;
                params.leftMargin = 0;
            }
            underLineWidth = params.width;
            underLine.setTranslationX(0.0f);
            underLine.setLayoutParams(params);
        }
    }

    /**
     * Sizes of 0 or less are ignored.
     */
    private void setTextSizeDp(TextView textView, int sizeDp) {
        if (!PatchProxy.proxy(new Object[]{textView, new Integer(sizeDp)}, this, changeQuickRedirect, false, 34286, new Class[]{TextView.class, Integer.TYPE}).isSupported && textView != null && sizeDp > 0) {
            try {
                // Uses pixel units because scaleTextSize already returns pixels; passing the value
                // as sp would scale it a second time. An exception is printed and swallowed, and
                // the old size stays.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleTextSize(sizeDp));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the same way as scaleWidth, but caps the result at getPixelFromDip of half the
     * reference.
     */
    private double scaleTextSize(int referenceSizeDp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(referenceSizeDp)}, this, changeQuickRedirect, false, 34285, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        // Example at density 3 with the scaleWidth factor ≈ 1.436: reference 34 gives 48.8 px
        // against a cap of getPixelFromDip(17) = 51, so 48.8 is used. Where the factor is 2.8, the
        // 95.2 px result is cut to the cap.
        int maxSize = DeviceUtil.getPixelFromDip((float) ((((double) referenceSizeDp) * 1.0d) / 2.0d));
        double scaledSize = ((((double) (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(24.0f))) * 1.0d) / 702.0d) * ((double) referenceSizeDp);
        if (scaledSize > ((double) maxSize)) {
            return (double) maxSize;
        }
        return scaledSize;
    }

    /**
     * Read only when a selection is next applied; the current panel is not rebound.
     */
    public void setEnableInnerSubTitle(boolean enable) {
        innerSubTitleEnabled = enable;
    }

    /**
     * 选中指定 TAB 下的子标题
     *
     * @param tab 要选中的一级 TAB 下标。
     * @param sub 对应 TAB 下要选中的二级标题下标。
     */
    public void setItemSelected(int tab, int sub) {
        // Ignored before setTabItems and for a tab at or beyond the list size. sub is not
        // range-checked here. The request always goes through the animated path.
        if (!PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34282, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported && tabInfos != null && tab < tabInfos.size()) {
            applySelection(tab, sub, true);
        }
    }

    /**
     * Changing 0→1 or 0→2 slides all three items left by itemWidth and moves the selection
     * container right. The end callback then clears its translation and re-anchors it right.
     * Going 1/2→0 is the mirror. Moving between 1 and 2 moves nothing here.
     */
    private void animateToTab(int tab) {
        if (!PatchProxy.proxy(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, 34275, new Class[]{Integer.TYPE}).isSupported) {
            // Re-selecting the same item moves nothing. The first move away from the initial -1
            // also moves nothing, since every branch needs a specific previousTab.
            if (previousTab != tab) {
                if (tab == 1) {
                    if (previousTab == 0) {
                        // All three rows slide left by one itemWidth, 150 px in the scaleWidth
                        // example, which matches the tab-1 margins in layoutForTab. The rows stay
                        // translated afterwards. The left corner switches at once; the right
                        // corner switches when the panel's slide ends.
                        animateTranslationWithCallback(tab0Animation, this.tabContent0, itemWidth * -1, new IRootViewAnimatorEndCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void endCallback() {
                            }
                        });
                        animateTranslation(tab1Animation, this.tabContent1, itemWidth * -1);
                        animateTranslation(tab2Animation, this.tabContent2, itemWidth * -1);
                        this.leftCornerImg.setVisibility(View.VISIBLE);
                        this.leftCornerRound.setVisibility(View.GONE);
                        animateTranslationWithCallback(this.selectItemAnimation, this.selectItemView, this.rightSlideDistance, new IRootViewAnimatorEndCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void endCallback() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34301, new Class[0]).isSupported) {
                                    rightCornerRound.setVisibility(View.VISIBLE);
                                    rightCornerImg.setVisibility(View.GONE);
                                    // The panel's final place comes from right gravity rather than
                                    // from rightSlideDistance, so a distance that is slightly off
                                    // only affects the motion, not where it ends.
                                    selectItemView.setTranslationX(0.0f);
                                    applyLayoutParams(selectItemView, -1, 0, 0, Gravity.RIGHT);
                                }
                            }
                        });
                    }
                } else if (tab == 0) {
                    if (previousTab != 1 && previousTab != 2) {
                        return;
                    }
                    // The rows slide right by itemWidth, which cancels the earlier left slide and
                    // brings their translations back to 0. The panel slides left by
                    // leftSlideDistance, and its end callback re-anchors it left.
                    animateTranslation(tab0Animation, this.tabContent0, itemWidth);
                    animateTranslation(tab1Animation, this.tabContent1, itemWidth);
                    animateTranslation(tab2Animation, this.tabContent2, itemWidth);
                    this.rightCornerImg.setVisibility(View.VISIBLE);
                    this.rightCornerRound.setVisibility(View.GONE);
                    animateTranslationWithCallback(this.selectItemAnimation, this.selectItemView, this.leftSlideDistance * -1, new IRootViewAnimatorEndCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void endCallback() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34302, new Class[0]).isSupported) {
                                leftCornerRound.setVisibility(View.VISIBLE);
                                leftCornerImg.setVisibility(View.GONE);
                                selectItemView.setTranslationX(0.0f);
                                applyLayoutParams(selectItemView, -1, 0, 0, Gravity.LEFT);
                            }
                        }
                    });
                } else if (tab == 2 && previousTab == 0) {
                    // Same motion as 0 → 1. Moving between items 1 and 2 changes only the
                    // underline, in animateSubSelection.
                    animateTranslation(tab0Animation, this.tabContent0, itemWidth * -1);
                    animateTranslation(tab1Animation, this.tabContent1, itemWidth * -1);
                    animateTranslation(tab2Animation, this.tabContent2, itemWidth * -1);
                    this.leftCornerImg.setVisibility(View.VISIBLE);
                    this.leftCornerRound.setVisibility(View.GONE);
                    animateTranslationWithCallback(this.selectItemAnimation, this.selectItemView, this.rightSlideDistance, new IRootViewAnimatorEndCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void endCallback() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34293, new Class[0]).isSupported) {
                                rightCornerRound.setVisibility(View.VISIBLE);
                                rightCornerImg.setVisibility(View.GONE);
                                selectItemView.setTranslationX(0.0f);
                                applyLayoutParams(selectItemView, -1, 0, 0, Gravity.RIGHT);
                            }
                        }
                    });
                }
            }
        }
    }

    private void animateSubSelection(final int tab, final int sub) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34274, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Only the underline moves here. Each option step is 33dp and takes 200 ms, shorter than
        // the 350 ms used for row and panel slides.
        if (tab == previousTab && sub == previousSub) {
            return;
        }
        // A move between item 0 and items 1/2 sets the underline at once without animating, since
        // the panel switches between two and three titles at the same time.
        int distance = DeviceUtil.getPixelFromDip(33.0f);
        IRootViewAnimatorEndCallback endCallback;
        TabViewAnimationModule tabViewAnimationModule;
        View view;
        int i;
        if (tab == 0) {
            if (tab != previousTab) {
                updateUnderLine(tab, sub);
                return;
            }
            tabViewAnimationModule = underLineAnimation;
            view = underLine;
            // Within item 0, sub 0 → 1 moves +33dp, which is 99 px at density 3, and 1 → 0 moves
            // −33dp. The end callback then snaps the underline to its measured place.
            i = (sub - previousSub) * distance;
            endCallback = new IRootViewAnimatorEndCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void endCallback() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34299, new Class[0]).isSupported) {
                        updateUnderLine(tab, sub);
                    }
                }
            };
        } else if (previousTab == 0) {
            updateUnderLine(tab, sub);
            return;
        } else {
            // Between items 1 and 2 the distance counts columns crossed. Tab 1 sub 0 → tab 2 sub 1
            // gives (1 − 0) × 2, two steps right. Tab 2 sub 0 → tab 1 sub 0 gives 1 − 2, one step
            // left. Within one item, sub 0 → 1 is one step right.
            if (tab != previousTab) {
                if (sub != previousSub) {
                    distance *= (sub - previousSub) * 2;
                } else {
                    distance *= tab - previousTab;
                }
            } else {
                distance *= sub - previousSub;
            }
            tabViewAnimationModule = underLineAnimation;
            view = underLine;
            i = distance;
            endCallback = new IRootViewAnimatorEndCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void endCallback() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34300, new Class[0]).isSupported) {
                        updateUnderLine(tab, sub);
                    }
                }
            };
        }
        // The end callback resets the translation and lays the underline out from measured widths,
        // so any gap between 33dp steps and real title spacing is corrected when the slide ends.
        runTranslationAnimation(tabViewAnimationModule, view, i, endCallback, 200);
    }

    /**
     * A 350 ms slide with no end callback, used for the rows.
     */
    private void animateTranslation(TabViewAnimationModule module, View target, int distance) {
        if (!PatchProxy.proxy(new Object[]{module, target, new Integer(distance)}, this, changeQuickRedirect, false, 34276, new Class[]{TabViewAnimationModule.class, View.class, Integer.TYPE}).isSupported) {
            runTranslationAnimation(module, target, distance, null, 350);
        }
    }

    /**
     * A 350 ms slide whose callback runs at the end, used for the panel.
     */
    private void animateTranslationWithCallback(TabViewAnimationModule module, View target, int distance, IRootViewAnimatorEndCallback endCallback) {
        if (!PatchProxy.proxy(new Object[]{module, target, new Integer(distance), endCallback}, this, changeQuickRedirect, false, 34277, new Class[]{TabViewAnimationModule.class, View.class, Integer.TYPE, IRootViewAnimatorEndCallback.class}).isSupported) {
            runTranslationAnimation(module, target, distance, endCallback, 350);
        }
    }

    /**
     * Skips a null target, a null module or a distance of 0; in each case no callback runs and
     * isRunning is unchanged.
     */
    private void runTranslationAnimation(final TabViewAnimationModule module, View target, int distance, final IRootViewAnimatorEndCallback endCallback, long duration) {
        if (!PatchProxy.proxy(new Object[]{module, target, new Integer(distance), endCallback, new Long(duration)}, this, changeQuickRedirect, false, 34278, new Class[]{TabViewAnimationModule.class, View.class, Integer.TYPE, IRootViewAnimatorEndCallback.class, Long.TYPE}).isSupported && target != null && distance != 0 && module != null) {
            // Animates translationX from its current value to current + distance, so successive
            // slides add up. The rows rely on this to return to 0 after a left slide followed by a
            // right slide.
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", new float[]{target.getTranslationX(), target.getTranslationX() + ((float) distance)});
            animator.setDuration(duration);
            animator.start();
            // isRunning stays true until onAnimationEnd. There the end callback runs before the
            // flag is cleared, so isAnimating still reports true inside the callback.
            module.isRunning = true;
            animator.addListener(new Animator.AnimatorListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34294, new Class[]{Animator.class}).isSupported) {
                        if (endCallback != null) {
                            endCallback.endCallback();
                        }
                        module.isRunning = false;
                    }
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Shows or hides the tag of one main item after binding, using the same width cap and margin
     * rules as bindTabItem. Unlike bindTabItem, it does not change the title root's top margin.
     * Any exception is caught and ignored, for example from an index outside 0–2 or a call before
     * setTabItems.
     */
    public void refreshRedFloatTag(final int tabIndex, String tag) {
        if (!PatchProxy.proxy(new Object[]{new Integer(tabIndex), tag}, this, changeQuickRedirect, false, 34281, new Class[]{Integer.TYPE, String.class}).isSupported) {
            try {
                View container = null;
                if (tabIndex == 0) {
                    container = tabContent0;
                } else if (tabIndex == 1) {
                    container = tabContent1;
                } else if (tabIndex == 2) {
                    container = tabContent2;
                }
                TabInfo.ItemTitle mainTitle = tabInfos.get(tabIndex).getMainTab();
                final TextView tagView = container.findViewById(R.id.tab_item_main_title_tag_tv);
                LinearLayout titleContainer = container.findViewById(R.id.tab_item_title_root);
                final RelativeLayout.LayoutParams titleContainerParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
                if (!TextUtils.isEmpty(tag)) {
                    tagView.setText(tag);
                    setTextSizeDp(tagView, tagTextSizeDp);
                    tagView.setMaxWidth((int) (measureTextWidth(tagView, "两字") + ((float) DeviceUtil.getPixelFromDip(8.0f))));
                    tagView.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) tagView.getLayoutParams();
                    int resolvedTagLeftMargin = DeviceUtil.getPixelFromDip(1.0f);
                    if (mainTitle.title.length() == 3) {
                        resolvedTagLeftMargin = DeviceUtil.getPixelFromDip(2.0f) * -1;
                    } else if (mainTitle.title.length() > 3) {
                        resolvedTagLeftMargin = DeviceUtil.getPixelFromDip(7.0f) * -1;
                    }
                    if (tabIndex == 2) {
                        tagLayoutParams.rightMargin = DeviceUtil.getPixelFromDip((float) 16.0f) * -1;
                    }
                    tagLayoutParams.leftMargin = resolvedTagLeftMargin;
                    tagView.setLayoutParams(tagLayoutParams);
                } else {
                    tagView.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = titleContainerParams;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    titleContainer.setGravity(Gravity.CENTER);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * True while any of the five modules has an animation in flight. applySelection uses it to
     * drop animated requests.
     */
    private boolean isAnimating() {
        return (tab0Animation != null && tab0Animation.isRunning) || (tab1Animation != null && tab1Animation.isRunning) || ((tab2Animation != null && tab2Animation.isRunning) || ((selectItemAnimation != null && selectItemAnimation.isRunning) || (underLineAnimation != null && underLineAnimation.isRunning)));
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setOnPlantTabV2ItemSelectedListener(OnPlantTabV2ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Per-view animation state. runTranslationAnimation sets and clears isRunning, and isAnimating
     * reads it. The private constructor lets only the enclosing view create instances.
     */
    public static class TabViewAnimationModule {
        public ObjectAnimator objectAnimator;
        public boolean isRunning;

        private TabViewAnimationModule() {
            isRunning = false;
        }
    }

    /**
     * Runs from onAnimationEnd, before the module's isRunning flag is cleared.
     */
    public interface IRootViewAnimatorEndCallback {
        void endCallback();
    }

    /**
     * Called by applySelection for each applied selection, including the initial one from
     * setTabItems. It receives the main index, the sub index and the chosen ItemTitle.
     */
    public interface OnPlantTabV2ItemSelectedListener {
        void onTabItemClicked(int pos, int subPos, TabInfo.ItemTitle tabInfo);
    }
}
