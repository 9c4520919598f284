/*
 * Draws a three-tab header in which the selected tab shows a wider card holding two sub-titles
 * with an under line, and animates the containers and card sideways when the selection changes.
 * The constructor reads the layout flag, scales every size to the screen width and inflates the
 * child views. setTabItems then binds the first three items, waits for the first pre-draw to
 * measure the control width, and lays out the starting selection without animation. Taps on a tab
 * or a sub-title go through setItemSelected to applySelection, which updates the texts, animates
 * the views, records the choice and notifies the listener. While any of the five animation modules
 * is running, further animated selections are dropped.
 */
package ctrip.android.basebusiness.ui.tab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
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
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtripPlantTabViewV2 extends LinearLayout {
    /**
     * Read by the PatchProxy.proxy check at the top of each method. When that check reports
     * isSupported, the method returns at once, with the proxied result where it has one, and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 8dp converted to pixels once, when the class loads. Besides serving as the default title top
     * margin, it is also subtracted as an offset in the card moves to and from the middle tab.
     */
    private static int defaultTopMargin = DeviceUtil.getPixelFromDip(8.0f);
    private FrameLayout firstTagHoldContainer;
    private TextView firstTagHoldView;
    /**
     * One module per moving view. isAnimating ORs their isRunning flags to block new animated
     * selections, and a null module counts as idle.
     */
    private TabViewAnimationModule tabZeroAnimationModule;
    private TabViewAnimationModule tabOneAnimationModule;
    private TabViewAnimationModule tabTwoAnimationModule;
    private TabViewAnimationModule selectItemAnimationModule;
    private TabViewAnimationModule underLineAnimationModule;
    /**
     * Copy of the list given to setTabItems, and null until then. Only its first three items are
     * bound to containers.
     */
    private List<TabInfo> tabItems;
    private OnPlantTabV2ItemSelectedListener itemSelectedListener;
    private View tabBackgroundView;
    private RelativeLayout tabContainer0;
    private RelativeLayout tabContainer1;
    private RelativeLayout tabContainer2;
    private LinearLayout selectItemView;
    private LinearLayout selectItemTitleView;
    private ImageView leftCornerView;
    private ImageView rightCornerView;
    private View leftCornerRoundView;
    private View rightCornerRoundView;
    /**
     * Pixel sizes from initDimensions. For example, on a 1080px-wide screen where 24dp is 72px,
     * tabItemWidth = (1080 - 72) / 702 * 128 ≈ 183.
     */
    private int tabItemWidth;
    /**
     * Half of the control width left over beside the card title. The first pre-draw sets it, so it
     * stays 0 until then.
     */
    private int animationMoveWidth;
    private int cornerImgWidth;
    private int animationTitleWidth;
    private TextView leftTitleView;
    private TextView rightTitleView;
    private TextView leftTagTitleView;
    private TextView rightTagTitleView;
    private TextView rightTagTitleViewMid;
    private TextView leftSubTitleView;
    private TextView rightSubTitleView;
    private LinearLayout leftTitleContainer;
    private LinearLayout rightTitleContainer;
    private View underLineView;
    private View lineDivider;
    /**
     * Values applied by the last applySelection, written at its end. Because of that order,
     * animateToTab and moveUnderLine still see the previous tab and sub index while they run.
     */
    private int selectedIndex = -1;
    private int selectedSubIndex = -1;
    /**
     * Set at the start of applySelection. The two sub-title click handlers use it to pick side 0
     * or 1 within the tab that is shown.
     */
    private int currentTabIndex = -1;
    private int currentSubTabIndex = -1;
    /**
     * Measured width of this view, set on the first pre-draw after setTabItems; -1 before that.
     */
    private int tabControlWidth = -1;
    /**
     * Pixel width the under line got from updateUnderLine. moveUnderLine adds it to 23dp to get
     * one sub-title step.
     */
    private int underLineWidth = 0;
    /**
     * True only in the V2 layout when tab 0 has a tag longer than one character. It controls the
     * copy of that tag shown in firstTagHoldContainer while tab 1 is selected.
     */
    private boolean hasFirstTitleTag = false;
    /**
     * Last sub index chosen on each tab, keyed by tab index, so that tapping a tab again restores
     * its previous side.
     */
    private Map<Integer, Integer> selectedSubIndexMap = new HashMap<>();
    private boolean enableInnerSubTitle = false;
    /**
     * Read from styleable index 0 in the constructor, with true as the default. It picks the
     * layout resource, the size set, and several margin and tag rules.
     */
    private boolean useV2Layout = true;
    /**
     * Sizes in the 702-unit design that getScaledWidth converts to pixels. The constructor swaps
     * in a second set before initDimensions when useV2Layout is false.
     */
    private int animationTitleWidthInDp = 346;
    private int tabItemWidthInDp = 128;
    private int tabItemMoveDp = 143;
    private int tabItemRightMoveDp = 414;
    /**
     * Starts in design units; initDimensions replaces it with pixels, e.g. 22 becomes about 31 on
     * the 1080px example screen.
     */
    private int underLineMarginPixel = 22;
    /**
     * Text sizes passed through getScaledTextSizePx, which scales them to the screen and caps
     * them.
     */
    private int oneTabTitleTextSizeDp = 20;
    private int subTabTitleTextSizeDp = 34;
    private int subTabSubTitleTextSizeDp = 20;
    private int oneTabTitleTagTextSizeDp = 20;

    public CtripPlantTabViewV2(Context context) {
        // With a null attribute set, obtainStyledAttributes yields the default, so this path
        // always uses the V2 layout.
        this(context, null);
    }

    private void initDimensions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34183, new Class[0]).isSupported) {
            return;
        }
        // Must run before setUpChildView, which sizes the corner images and the card title block
        // from these widths. Example: 74 scales to about 106px on the 1080px screen.
        this.tabItemWidth = (int) getScaledWidth(this.tabItemWidthInDp);
        this.animationTitleWidth = (int) getScaledWidth(this.animationTitleWidthInDp);
        this.cornerImgWidth = (int) getScaledWidth(74);
        this.underLineMarginPixel = (int) getScaledWidth(22);
        // Each module starts idle (isRunning false), so the first animated selection is not
        // blocked.
        this.tabZeroAnimationModule = new TabViewAnimationModule();
        this.tabOneAnimationModule = new TabViewAnimationModule();
        this.tabTwoAnimationModule = new TabViewAnimationModule();
        this.selectItemAnimationModule = new TabViewAnimationModule();
        this.underLineAnimationModule = new TabViewAnimationModule();
    }

    /**
     * Measures with the view's current paint, so the caller must set the text size first;
     * otherwise the width reflects the old size. A null view or string gives 0.
     */
    private float measureTextWidth(TextView textView, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, str}, this, changeQuickRedirect, false, 34203, new Class[]{TextView.class, String.class});
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if (str != null && textView != null) {
            return textView.getPaint().measureText(str);
        }
        return 0.0f;
    }

    private boolean isV2Layout() {
        return this.useV2Layout;
    }

    /**
     * Requires LinearLayout params. Giving the view a weight of 1 with vertical centering lets a
     * title fill its container alone when no sub-title sits beside it.
     */
    private void applyCenteredWeight(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34194, new Class[]{View.class}).isSupported || view == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.weight = 1.0f;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * This places the three tab containers and the title block without animation for tab index 0,
     * 1 or 2. Any other index changes only the underline.
     */
    private void layoutForSelection(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34190, new Class[]{cls, cls}).isSupported) {
            return;
        }
        // Margins are set assuming zero translation, which applySelection clears beforehand. For
        // tab 0 the card uses the round view on its left end and the corner image on its right
        // end; tab 2 mirrors this, and tab 1 uses both corner images.
        if (i == 0) {
            layoutFrameView(this.tabContainer0, this.tabItemWidth, this.tabItemWidth, 0, Gravity.LEFT);
            layoutFrameView(this.tabContainer1, this.tabItemWidth, 0, this.tabItemWidth, Gravity.RIGHT);
            layoutFrameView(this.tabContainer2, this.tabItemWidth, 0, 0, Gravity.RIGHT);
            this.leftCornerView.setVisibility(View.GONE);
            this.leftCornerRoundView.setVisibility(View.VISIBLE);
            this.rightCornerView.setVisibility(View.VISIBLE);
            this.rightCornerRoundView.setVisibility(View.GONE);
            layoutFrameView(this.selectItemView, -1, 0, 0, Gravity.LEFT);
        } else if (i == 1) {
            layoutFrameView(this.tabContainer0, this.tabItemWidth, 0, 0, Gravity.LEFT);
            // Container 1 gets a left margin of one tab width plus the scaled tabItemMoveDp, e.g.
            // 183 + 205 = 388px on the example screen with V2 sizes.
            layoutFrameView(this.tabContainer1, this.tabItemWidth, (int) (this.tabItemWidth + getScaledWidth(this.tabItemMoveDp)), 0, Gravity.LEFT);
            layoutFrameView(this.tabContainer2, this.tabItemWidth, 0, 0, Gravity.RIGHT);
            this.leftCornerView.setVisibility(View.VISIBLE);
            this.leftCornerRoundView.setVisibility(View.GONE);
            this.rightCornerView.setVisibility(View.VISIBLE);
            this.rightCornerRoundView.setVisibility(View.GONE);
            layoutFrameView(this.selectItemView, -1, 0, 0, Gravity.CENTER);
        } else if (i == 2) {
            layoutFrameView(this.tabContainer0, this.tabItemWidth, 0, 0, Gravity.LEFT);
            layoutFrameView(this.tabContainer1, this.tabItemWidth, this.tabItemWidth, 0, Gravity.LEFT);
            layoutFrameView(this.tabContainer2, this.tabItemWidth, 0, this.tabItemWidth, Gravity.RIGHT);
            this.leftCornerView.setVisibility(View.VISIBLE);
            this.leftCornerRoundView.setVisibility(View.GONE);
            this.rightCornerView.setVisibility(View.GONE);
            this.rightCornerRoundView.setVisibility(View.VISIBLE);
            layoutFrameView(this.selectItemView, -1, 0, 0, Gravity.RIGHT);
        }
        // Runs for every index, so an index outside 0 to 2 only re-lays out the under line.
        updateUnderLine(i, i2);
    }

    private void applyDividerMargins() {
        // Applies only to the non-V2 layout. It keeps the existing top and bottom margins and sets
        // both side margins to underLineMarginPixel.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34185, new Class[0]).isSupported || this.lineDivider == null || isV2Layout()) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.lineDivider.getLayoutParams();
        int i = layoutParams.topMargin;
        int i2 = layoutParams.bottomMargin;
        int i3 = this.underLineMarginPixel;
        layoutParams.setMargins(i3, i, i3, i2);
        this.lineDivider.setLayoutParams(layoutParams);
    }

    /**
     * The flag picks LinearLayout params when true and FrameLayout params when false. The cast
     * must match the view's real parent params, or it throws ClassCastException.
     */
    private void setViewWidth(View view, int i, boolean z) {
        Object[] objArr = {view, new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34186, new Class[]{View.class, cls, Boolean.TYPE}).isSupported || view == null) {
            return;
        }
        if (z) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = i;
            view.setLayoutParams(layoutParams);
            return;
        }
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams2.width = i;
        view.setLayoutParams(layoutParams2);
    }

    private void updateSubTitles(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34193, new Class[]{cls, cls}).isSupported) {
            return;
        }
        // With inner sub-titles disabled, the sub-title and tag views are left as they are, and
        // both titles are only centered.
        if (!this.enableInnerSubTitle) {
            applyCenteredWeight(this.leftTitleView);
            applyCenteredWeight(this.rightTitleView);
            return;
        }
        // Each side shows its sub-title only when it is non-empty. The sub-title uses the first
        // color when its side is selected and the second color otherwise, the same pair
        // applySelection gives the titles. An empty sub-title hides the view and centers the title
        // instead.
        if (!TextUtils.isEmpty(this.tabItems.get(i).getSubTab1().subTitle)) {
            this.leftSubTitleView.setText(this.tabItems.get(i).getSubTab1().subTitle);
            setScaledTextSize(this.leftSubTitleView, this.subTabSubTitleTextSizeDp);
            this.leftSubTitleView.setVisibility(View.VISIBLE);
            this.leftSubTitleView.setTextColor(i2 < 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));
        } else {
            this.leftSubTitleView.setText("");
            this.leftSubTitleView.setVisibility(View.GONE);
            applyCenteredWeight(this.leftTitleView);
        }
        if (!TextUtils.isEmpty(this.tabItems.get(i).getSubTab2().subTitle)) {
            this.rightSubTitleView.setText(this.tabItems.get(i).getSubTab2().subTitle);
            setScaledTextSize(this.rightSubTitleView, this.subTabSubTitleTextSizeDp);
            this.rightSubTitleView.setVisibility(View.VISIBLE);
            this.rightSubTitleView.setTextColor(i2 >= 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));
        } else {
            this.rightSubTitleView.setText("");
            this.rightSubTitleView.setVisibility(View.GONE);
            applyCenteredWeight(this.rightTitleView);
        }
        // Only the unselected side's tag is shown. A sub index below 1 selects the left side, so
        // the right tag may appear; otherwise the left tag may appear.
        if (i2 < 1) {
            this.leftTagTitleView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.tabItems.get(i).getSubTab2().tag)) {
                // In the V2 layout on tab 2, the right tag gets its own view. Every other case
                // uses the mid view, pulled left by a negative margin.
                if (i != 0 && i != 1 && this.useV2Layout) {
                    this.rightTagTitleView.setText(this.tabItems.get(i).getSubTab2().tag);
                    setScaledTextSize(this.rightTagTitleView, this.oneTabTitleTagTextSizeDp);
                    this.rightTagTitleView.setVisibility(View.VISIBLE);
                    this.rightTagTitleViewMid.setVisibility(View.GONE);
                } else {
                    this.rightTagTitleViewMid.setText(this.tabItems.get(i).getSubTab2().tag);
                    setScaledTextSize(this.rightTagTitleViewMid, this.oneTabTitleTagTextSizeDp);
                    this.rightTagTitleViewMid.setVisibility(View.VISIBLE);
                    this.rightTagTitleView.setVisibility(View.GONE);
                    // Negative left margin (in dp) that pulls the tag over the right title
                    int marginDp = i != 1 ? 19 : 1;
                    if (!this.useV2Layout) {
                        marginDp = i == 2 ? 18 : 3;
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.rightTagTitleViewMid.getLayoutParams();
                    layoutParams.setMargins(DeviceUtil.getPixelFromDip(marginDp) * (-1), layoutParams.topMargin, 0, 0);
                    this.rightTagTitleViewMid.setLayoutParams(layoutParams);
                }
            } else {
                this.rightTagTitleView.setVisibility(View.GONE);
                this.rightTagTitleViewMid.setVisibility(View.GONE);
            }
        } else {
            this.rightTagTitleView.setVisibility(View.GONE);
            this.rightTagTitleViewMid.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.tabItems.get(i).getSubTab1().tag)) {
                this.leftTagTitleView.setText(this.tabItems.get(i).getSubTab1().tag);
                setScaledTextSize(this.leftTagTitleView, this.oneTabTitleTagTextSizeDp);
                this.leftTagTitleView.setVisibility(View.VISIBLE);
            } else {
                this.leftTagTitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A width or gravity of -1 keeps the current value. The two margins become the left and right
     * margins, and top and bottom are forced to 0. Requires FrameLayout params.
     */
    private void layoutFrameView(View view, int i, int i2, int i3, int i4) {
        Object[] objArr = {view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34200, new Class[]{View.class, cls, cls, cls, cls}).isSupported || view == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (i != -1) {
            layoutParams.width = i;
        }
        if (i4 != -1) {
            layoutParams.gravity = i4;
        }
        layoutParams.setMargins(i2, 0, i3, 0);
        view.setLayoutParams(layoutParams);
    }

    private void bindTabItem(View view, final int i) {
        // Returns for a missing or empty list. The index must still be a valid position in
        // tabItems.
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 34201, new Class[]{View.class, Integer.TYPE}).isSupported || view == null || this.tabItems == null || this.tabItems.isEmpty()) {
            return;
        }
        TabInfo.ItemTitle mainTab = this.tabItems.get(i).getMainTab();
        view.setClickable(true);
        LinearLayout titleRoot = (LinearLayout) view.findViewById(R.id.tab_item_title_root);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_main_title_tv);
        textView.setText(mainTab.title);
        if (!isV2Layout()) {
            setScaledTextSize(textView, this.oneTabTitleTextSizeDp);
        }
        TextView textView2 = (TextView) view.findViewById(R.id.tab_item_main_title_tag_tv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleRoot.getLayoutParams();
        // The title root's top margin starts at defaultTopMargin. When a tag is shown it becomes
        // -2dp, moving the title up.
        int i2 = defaultTopMargin;
        if (!TextUtils.isEmpty(mainTab.tag)) {
            textView2.setText(mainTab.tag);
            setScaledTextSize(textView2, this.oneTabTitleTagTextSizeDp);
            // The tag's maximum width is the width of a two-character sample at the tag's text
            // size plus 6dp, which limits a tag to roughly two characters.
            textView2.setMaxWidth((int) (measureTextWidth(textView2, "两字") + DeviceUtil.getPixelFromDip(6.0f)));
            textView2.setVisibility(View.VISIBLE);
            i2 = DeviceUtil.getPixelFromDip(2.0f) * (-1);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
            int pixelFromDip = DeviceUtil.getPixelFromDip(1.0f);
            // The tag's left margin depends on the title length: two characters or fewer gives
            // +1dp, exactly three gives -2dp, and more than three gives -7dp.
            if (mainTab.title.length() == 3) {
                pixelFromDip = DeviceUtil.getPixelFromDip(2.0f) * (-1);
            } else if (mainTab.title.length() > 3) {
                pixelFromDip = DeviceUtil.getPixelFromDip(7.0f) * (-1);
            }
            if (i == 2) {
                if (isV2Layout()) {
                    layoutParams2.rightMargin = DeviceUtil.getPixelFromDip(9.0f) * (-1);
                }
            } else if (i == 0 && mainTab.tag.length() > 1) {
                this.hasFirstTitleTag = isV2Layout();
                this.firstTagHoldView.setText(mainTab.tag);
                setScaledTextSize(this.firstTagHoldView, this.oneTabTitleTagTextSizeDp);
                textView2.setTag("firstTitleViewTag");
            }
            layoutParams2.leftMargin = pixelFromDip;
            textView2.setLayoutParams(layoutParams2);
        } else {
            textView2.setVisibility(View.GONE);
            // Without a tag, the title root wraps its content and centers it, and keeps the
            // default top margin.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleRoot.setGravity(Gravity.CENTER);
        }
        layoutParams.topMargin = i2;
        titleRoot.setLayoutParams(layoutParams);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 34215, new Class[]{View.class}).isSupported) {
                    return;
                }
                CtripPlantTabViewV2 ctripPlantTabViewV2 = CtripPlantTabViewV2.this;
                // Restores the side last chosen on this tab, or side 0 if the tab was never
                // selected.
                ctripPlantTabViewV2.setItemSelected(i, ctripPlantTabViewV2.selectedSubIndexMap.containsKey(Integer.valueOf(i)) ? ((Integer) CtripPlantTabViewV2.this.selectedSubIndexMap.get(Integer.valueOf(i))).intValue() : 0);
            }
        });
        // A resource id other than -1 wins over the icon font. The font needs both a family and a
        // code: the family is looked up by name among the app's raw resources, and the code is
        // parsed as HTML so that character entities become the glyph. When neither is set, both
        // icon views keep their inflated visibility.
        if (isV2Layout()) {
            ImageView imageView = (ImageView) view.findViewById(R.id.tab_item_main_title_icon);
            IconFontView iconFontView = (IconFontView) view.findViewById(R.id.tab_item_main_title_icon_font);
            int i3 = mainTab.iconResId;
            if (i3 != -1) {
                imageView.setImageResource(i3);
                imageView.setVisibility(View.VISIBLE);
                iconFontView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(mainTab.iconFontFamily) && !TextUtils.isEmpty(mainTab.iconFontCode)) {
                imageView.setVisibility(View.GONE);
                iconFontView.setVisibility(View.VISIBLE);
                iconFontView.setFamily(getResources().getIdentifier(mainTab.iconFontFamily, "raw", getContext().getPackageName()));
                iconFontView.setText(Html.fromHtml(mainTab.iconFontCode));
            }
        }
    }

    private void updateUnderLine(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34191, new Class[]{cls, cls}).isSupported) {
            return;
        }
        // The width is the measured text width of the selected title, so it relies on
        // applySelection having set that title's text and size first. Resetting translationX drops
        // any slide offset, so the new gravity alone places the line.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.underLineView.getLayoutParams();
        if (i2 < 1) {
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.width = (int) measureTextWidth(this.leftTitleView, this.tabItems.get(i).getSubTab1().title);
        } else {
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.width = (int) measureTextWidth(this.rightTitleView, this.tabItems.get(i).getSubTab2().title);
        }
        this.underLineWidth = layoutParams.width;
        this.underLineView.setTranslationX(0.0f);
        this.underLineView.setLayoutParams(layoutParams);
    }

    private void setScaledTextSize(TextView textView, int i) {
        Object[] objArr = {textView, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // Sizes of zero or less are ignored. The size is already scaled.
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34206, new Class[]{TextView.class, cls}).isSupported && textView != null && i > 0) {
            try {
                // Converts the size through getScaledTextSizePx and applies the result as pixels,
                // e.g. 34 becomes about 48.8px on the 1080px example screen.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getScaledTextSizePx(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void animateToTab(int i) {
        // Does nothing when the target is already the selected tab. The sub-title change is then
        // handled only by moveUnderLine.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34196, new Class[]{Integer.TYPE}).isSupported || this.selectedIndex == i) {
            return;
        }
        // The copy of the first tag is hidden during every move. Only the moves that end on tab 1
        // show it again, in their end callbacks.
        if (this.hasFirstTitleTag && this.firstTagHoldContainer.getVisibility() == View.VISIBLE) {
            this.firstTagHoldContainer.setVisibility(View.GONE);
        }
        // Translations add to each view's current translationX, and the target/source pairs not
        // listed here start nothing. Going 0→1→2 moves container 1 by two tabItemMoveDp steps,
        // while 0→2 moves it by tabItemRightMoveDp minus a tab width. That is 286 design units
        // either way with the V2 values (2 × 143 = 414 − 128), and 290 with the other set (2 × 145
        // = 426 − 136), up to pixel rounding.
        if (i == 1) {
            if (this.selectedIndex == 0) {
                animateTranslationWithCallback(this.tabZeroAnimationModule, this.tabContainer0, this.tabItemWidth * (-1), new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34219, new Class[0]).isSupported) {
                            return;
                        }
                        if (CtripPlantTabViewV2.this.hasFirstTitleTag) {
                            CtripPlantTabViewV2.this.firstTagHoldContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
                animateTranslation(this.tabOneAnimationModule, this.tabContainer1, (int) getScaledWidth(this.tabItemMoveDp) * (-1));
                this.leftCornerView.setVisibility(View.VISIBLE);
                this.leftCornerRoundView.setVisibility(View.GONE);
                // The card moves right by animationMoveWidth − cornerImgWidth, e.g. 256 − 106 =
                // 150px when the control is 1008px wide and the title block is 496px.
                animateTranslation(this.selectItemAnimationModule, this.selectItemView, this.animationMoveWidth - this.cornerImgWidth);
            } else if (this.selectedIndex == 2) {
                animateTranslation(this.tabOneAnimationModule, this.tabContainer1, (int) getScaledWidth(this.tabItemMoveDp));
                animateTranslation(this.tabTwoAnimationModule, this.tabContainer2, this.tabItemWidth);
                this.rightCornerView.setVisibility(View.VISIBLE);
                this.rightCornerRoundView.setVisibility(View.GONE);
                animateTranslationWithCallback(this.selectItemAnimationModule, this.selectItemView, (this.animationMoveWidth - this.cornerImgWidth) * (-1), new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34220, new Class[0]).isSupported) {
                            return;
                        }
                        if (CtripPlantTabViewV2.this.hasFirstTitleTag) {
                            CtripPlantTabViewV2.this.firstTagHoldContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } else if (i == 0) {
            if (this.selectedIndex == 1) {
                animateTranslation(this.tabZeroAnimationModule, this.tabContainer0, this.tabItemWidth);
                animateTranslation(this.tabOneAnimationModule, this.tabContainer1, (int) getScaledWidth(this.tabItemMoveDp));
                // The card moves left by animationMoveWidth − defaultTopMargin. Its end callback
                // then clears the translation and pins the card with gravity 3 (Gravity.LEFT), so
                // the final position does not depend on the translation built up earlier.
                animateTranslationWithCallback(this.selectItemAnimationModule, this.selectItemView, (this.animationMoveWidth - defaultTopMargin) * (-1), new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34221, new Class[0]).isSupported) {
                            return;
                        }
                        CtripPlantTabViewV2.this.leftCornerView.setVisibility(View.GONE);
                        CtripPlantTabViewV2.this.leftCornerRoundView.setVisibility(View.VISIBLE);
                        CtripPlantTabViewV2.this.selectItemView.setTranslationX(0.0f);
                        CtripPlantTabViewV2.this.layoutFrameView(CtripPlantTabViewV2.this.selectItemView, -1, 0, 0, 3);
                    }
                });
            } else if (this.selectedIndex == 2) {
                animateTranslation(this.tabOneAnimationModule, this.tabContainer1, ((int) getScaledWidth(this.tabItemRightMoveDp)) - this.tabItemWidth);
                animateTranslation(this.tabZeroAnimationModule, this.tabContainer0, this.tabItemWidth);
                animateTranslation(this.tabTwoAnimationModule, this.tabContainer2, this.tabItemWidth);
                this.rightCornerView.setVisibility(View.VISIBLE);
                this.rightCornerRoundView.setVisibility(View.GONE);
                int moveWidth = this.animationMoveWidth;
                // The distance is the sum of the two single steps. For example, with
                // defaultTopMargin at 24px it is (256 − 106) + (256 − 24) = 382px to the left.
                animateTranslationWithCallback(this.selectItemAnimationModule, this.selectItemView, (moveWidth - this.cornerImgWidth + (moveWidth - defaultTopMargin)) * (-1), new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34222, new Class[0]).isSupported) {
                            return;
                        }
                        CtripPlantTabViewV2.this.leftCornerView.setVisibility(View.GONE);
                        CtripPlantTabViewV2.this.leftCornerRoundView.setVisibility(View.VISIBLE);
                        CtripPlantTabViewV2.this.selectItemView.setTranslationX(0.0f);
                        CtripPlantTabViewV2.this.layoutFrameView(CtripPlantTabViewV2.this.selectItemView, -1, 0, 0, 3);
                    }
                });
            }
        } else if (i == 2) {
            if (this.selectedIndex == 0) {
                animateTranslation(this.tabOneAnimationModule, this.tabContainer1, (((int) getScaledWidth(this.tabItemRightMoveDp)) - this.tabItemWidth) * (-1));
                animateTranslation(this.tabTwoAnimationModule, this.tabContainer2, this.tabItemWidth * (-1));
                animateTranslation(this.tabZeroAnimationModule, this.tabContainer0, this.tabItemWidth * (-1));
                this.leftCornerView.setVisibility(View.VISIBLE);
                this.leftCornerRoundView.setVisibility(View.GONE);
                int moveWidth = this.animationMoveWidth;
                // Mirror of the 2→0 move. The end callback switches to the round right end and
                // pins the card with gravity 5 (Gravity.RIGHT).
                animateTranslationWithCallback(this.selectItemAnimationModule, this.selectItemView, moveWidth - this.cornerImgWidth + (moveWidth - defaultTopMargin), new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34223, new Class[0]).isSupported) {
                            return;
                        }
                        CtripPlantTabViewV2.this.rightCornerView.setVisibility(View.GONE);
                        CtripPlantTabViewV2.this.rightCornerRoundView.setVisibility(View.VISIBLE);
                        CtripPlantTabViewV2.this.selectItemView.setTranslationX(0.0f);
                        CtripPlantTabViewV2.this.layoutFrameView(CtripPlantTabViewV2.this.selectItemView, -1, 0, 0, 5);
                    }
                });
            } else if (this.selectedIndex == 1) {
                animateTranslation(this.tabOneAnimationModule, this.tabContainer1, (int) getScaledWidth(this.tabItemMoveDp) * (-1));
                animateTranslation(this.tabTwoAnimationModule, this.tabContainer2, this.tabItemWidth * (-1));
                // Only containers 1 and 2 and the card move. The card again ends at zero
                // translation, pinned to the right.
                animateTranslationWithCallback(this.selectItemAnimationModule, this.selectItemView, this.animationMoveWidth - defaultTopMargin, new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34213, new Class[0]).isSupported) {
                            return;
                        }
                        CtripPlantTabViewV2.this.rightCornerView.setVisibility(View.GONE);
                        CtripPlantTabViewV2.this.rightCornerRoundView.setVisibility(View.VISIBLE);
                        CtripPlantTabViewV2.this.selectItemView.setTranslationX(0.0f);
                        CtripPlantTabViewV2.this.layoutFrameView(CtripPlantTabViewV2.this.selectItemView, -1, 0, 0, 5);
                    }
                });
            }
        }
    }

    private void moveUnderLine(final int i, final int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34195, new Class[]{cls, cls}).isSupported) {
            return;
        }
        // Slide the under line within the same tab, otherwise just relayout it
        if (i == this.selectedIndex && i2 != this.selectedSubIndex) {
            // The slide distance is the number of sub steps times (23dp + underLineWidth). For
            // example, with a 100px line and 23dp at 69px, going from side 0 to 1 moves it 169px
            // right, and going back moves it 169px left. This relies on selectedSubIndex still
            // holding the old value, and the end callback re-lays out the line on its new side.
            startTranslationAnimation(this.underLineAnimationModule, this.underLineView, (i2 - this.selectedSubIndex) * (DeviceUtil.getPixelFromDip(23.0f) + this.underLineWidth), new IRootViewAnimatorEndCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void endCallback() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34218, new Class[0]).isSupported) {
                        return;
                    }
                    CtripPlantTabViewV2.this.updateUnderLine(i, i2);
                }
            }, 200L);
            return;
        }
        // For a tab change, or the same side tapped again, the line is re-laid out at once without
        // sliding.
        updateUnderLine(i, i2);
    }

    private void applySelection(int i, int i2, boolean z) {
        Object[] objArr = {new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // Animated calls are dropped while any module is running. Non-animated calls from
        // setTabItems always go ahead.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34192, new Class[]{cls, cls, Boolean.TYPE}).isSupported || (z && isAnimating())) {
            return;
        }
        this.currentTabIndex = i;
        this.currentSubTabIndex = i2;
        this.leftTitleView.setText(this.tabItems.get(i).getSubTab1().title);
        setScaledTextSize(this.leftTitleView, this.subTabTitleTextSizeDp);
        this.rightTitleView.setText(this.tabItems.get(i).getSubTab2().title);
        setScaledTextSize(this.rightTitleView, this.subTabTitleTextSizeDp);
        // A sub index below 1 highlights the left title, and any value of 1 or more highlights the
        // right title.
        this.leftTitleView.setTextColor(i2 < 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));
        this.rightTitleView.setTextColor(i2 >= 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));
        updateSubTitles(i, i2);
        if (z) {
            animateToTab(i);
            moveUnderLine(i, i2);
        } else {
            // layoutForSelection works with margins, so every translation left by earlier
            // animations must be cleared first, or the views would be offset twice.
            this.tabContainer0.setTranslationX(0.0f);
            this.tabContainer1.setTranslationX(0.0f);
            this.tabContainer2.setTranslationX(0.0f);
            this.selectItemView.setTranslationX(0.0f);
            layoutForSelection(i, i2);
        }
        // Stored only after the animation calls, which compare the new target against these old
        // values.
        this.selectedIndex = i;
        this.selectedSubIndex = i2;
        this.selectedSubIndexMap.put(Integer.valueOf(i), Integer.valueOf(i2));
        OnPlantTabV2ItemSelectedListener onPlantTabV2ItemSelectedListener = this.itemSelectedListener;
        if (onPlantTabV2ItemSelectedListener != null) {
            TabInfo tabInfo = this.tabItems.get(i);
            // Also fires for the initial selection made by setTabItems. It receives subTab1 for a
            // sub index below 1 and subTab2 otherwise.
            onPlantTabV2ItemSelectedListener.onTabItemClicked(i, i2, i2 < 1 ? tabInfo.getSubTab1() : tabInfo.getSubTab2());
        }
    }

    private void animateTranslation(TabViewAnimationModule tabViewAnimationModule, View view, int i) {
        if (PatchProxy.proxy(new Object[]{tabViewAnimationModule, view, new Integer(i)}, this, changeQuickRedirect, false, 34197, new Class[]{TabViewAnimationModule.class, View.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Tab and card moves last 350ms, while the under line slide uses 200ms.
        startTranslationAnimation(tabViewAnimationModule, view, i, null, 350L);
    }

    private void animateTranslationWithCallback(TabViewAnimationModule tabViewAnimationModule, View view, int i, IRootViewAnimatorEndCallback iRootViewAnimatorEndCallback) {
        if (PatchProxy.proxy(new Object[]{tabViewAnimationModule, view, new Integer(i), iRootViewAnimatorEndCallback}, this, changeQuickRedirect, false, 34198, new Class[]{TabViewAnimationModule.class, View.class, Integer.TYPE, IRootViewAnimatorEndCallback.class}).isSupported) {
            return;
        }
        startTranslationAnimation(tabViewAnimationModule, view, i, iRootViewAnimatorEndCallback, 350L);
    }

    private void startTranslationAnimation(final TabViewAnimationModule tabViewAnimationModule, View view, int i, final IRootViewAnimatorEndCallback iRootViewAnimatorEndCallback, long j) {
        // A null view or module, or a zero distance, starts no animator. In that case isRunning is
        // not set and the end callback never runs, so any end-state steps in the callback are
        // skipped as well.
        if (!PatchProxy.proxy(new Object[]{tabViewAnimationModule, view, new Integer(i), iRootViewAnimatorEndCallback, new Long(j)}, this, changeQuickRedirect, false, 34199, new Class[]{TabViewAnimationModule.class, View.class, Integer.TYPE, IRootViewAnimatorEndCallback.class, Long.TYPE}).isSupported && view != null && i != 0 && tabViewAnimationModule != null) {
            // Animates from the current translation to the current translation plus the distance,
            // so successive moves accumulate.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), view.getTranslationX() + i);
            ofFloat.setDuration(j);
            ofFloat.start();
            // Cleared in onAnimationEnd only after the callback, so isAnimating still reports true
            // while end callbacks re-lay out views.
            tabViewAnimationModule.isRunning = true;
            ofFloat.addListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 34214, new Class[]{Animator.class}).isSupported) {
                        return;
                    }
                    IRootViewAnimatorEndCallback iRootViewAnimatorEndCallback2 = iRootViewAnimatorEndCallback;
                    if (iRootViewAnimatorEndCallback2 != null) {
                        iRootViewAnimatorEndCallback2.endCallback();
                    }
                    tabViewAnimationModule.isRunning = false;
                }
            });
        }
    }

    private boolean isAnimating() {
        TabViewAnimationModule tabViewAnimationModule = this.tabZeroAnimationModule;
        // Returns true as soon as any non-null module reports isRunning.
        if ((tabViewAnimationModule == null || !tabViewAnimationModule.isRunning) && ((this.tabOneAnimationModule == null || !this.tabOneAnimationModule.isRunning) && ((this.tabTwoAnimationModule == null || !this.tabTwoAnimationModule.isRunning) && ((this.selectItemAnimationModule == null || !this.selectItemAnimationModule.isRunning) && (this.underLineAnimationModule == null || !this.underLineAnimationModule.isRunning))))) {
            return false;
        }
        return true;
    }

    private GradientDrawable createRoundedBackground(String color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Object[] objArr = {color, new Float(topLeft), new Float(topRight), new Float(bottomRight), new Float(bottomLeft)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Float.TYPE;
        // Radii are set as x,y pairs for top-left, top-right, bottom-right and bottom-left, each
        // converted from dp. Color.parseColor throws for a string it cannot parse.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34207, new Class[]{String.class, cls, cls, cls, cls});
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadii(new float[]{DeviceUtil.getPixelFromDip(topLeft), DeviceUtil.getPixelFromDip(topLeft),
                DeviceUtil.getPixelFromDip(topRight), DeviceUtil.getPixelFromDip(topRight), DeviceUtil.getPixelFromDip(bottomRight),
                DeviceUtil.getPixelFromDip(bottomRight), DeviceUtil.getPixelFromDip(bottomLeft), DeviceUtil.getPixelFromDip(bottomLeft)});
        return gradientDrawable;
    }

    private void registerWidthCalculator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34187, new Class[0]).isSupported) {
            return;
        }
        // Every call adds a new listener, and each one removes itself on its first pre-draw.
        // Returning true lets that frame draw.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onPreDraw() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34217, new Class[0]);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                CtripPlantTabViewV2.this.getViewTreeObserver().removeOnPreDrawListener(this);
                CtripPlantTabViewV2 ctripPlantTabViewV2 = CtripPlantTabViewV2.this;
                ctripPlantTabViewV2.tabControlWidth = ctripPlantTabViewV2.getMeasuredWidth();
                // Example: a 1008px control with a 496px title block gives (1008 − 496) / 2 =
                // 256px.
                ctripPlantTabViewV2.animationMoveWidth = (ctripPlantTabViewV2.tabControlWidth - ctripPlantTabViewV2.animationTitleWidth) / 2;
                // Places the copied tag 8dp to the right of the tag view's left edge inside
                // container 0, and only when tab 0 was given that tag.
                if (CtripPlantTabViewV2.this.hasFirstTitleTag && CtripPlantTabViewV2.this.tabContainer0.findViewWithTag("firstTitleViewTag") != null) {
                    View findViewWithTag = CtripPlantTabViewV2.this.tabContainer0.findViewWithTag("firstTitleViewTag");
                    CtripPlantTabViewV2.this.setFirstTitleLeftMargin(findViewWithTag.getLeft() + DeviceUtil.getPixelFromDip(8.0f));
                }
                LogUtil.d("CtripPlantTabViewV2", "calcTabItemWidth onPreDraw:" + String.format("tabControlWidth:%d;animationTitleWidth:%d;animationMoveWidth:%d;tabItemWidth:%d;cornerImgWith:%d",
                        Integer.valueOf(CtripPlantTabViewV2.this.tabControlWidth), Integer.valueOf(CtripPlantTabViewV2.this.animationTitleWidth),
                        Integer.valueOf(CtripPlantTabViewV2.this.animationMoveWidth), Integer.valueOf(CtripPlantTabViewV2.this.tabItemWidth),
                        Integer.valueOf(CtripPlantTabViewV2.this.cornerImgWidth)));
                return true;
            }
        });
    }

    private void setFirstTitleLeftMargin(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34208, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Requires the tag copy to sit in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.firstTagHoldView.getLayoutParams();
        layoutParams.leftMargin = i;
        this.firstTagHoldView.setLayoutParams(layoutParams);
    }

    /** Scaled text size in pixels, capped at half of the given value in dp. */
    private double getScaledTextSizePx(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34205, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        // Example on the 1080px screen where 24dp is 72px: size 34 scales to 1008 / 702 × 34 ≈
        // 48.8, and the cap is the pixel value of 17dp. If that cap is 51, the result is 48.8; a
        // size of 20 gives 28.7 against the 10dp cap.
        double size = i;
        int maxPixel = DeviceUtil.getPixelFromDip((float) (size * 1.0d / 2.0d));
        double scaled = (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(24.0f)) * 1.0d / 702.0d * size;
        double max = maxPixel;
        if (scaled > max) {
            return max;
        }
        return scaled;
    }

    /** Scales a size given for a 702 units wide design to the screen width minus 24dp. */
    private double getScaledWidth(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34204, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        // Example: 128 on the 1080px screen gives 1008 / 702 × 128 ≈ 183.8, which callers cast
        // down to 183.
        return (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(24.0f)) * 1.0d / 702.0d * i;
    }

    public void setEnableInnerSubTitle(boolean z) {
        // Read by updateSubTitles, so the change shows only on the next selection.
        this.enableInnerSubTitle = z;
    }

    public void setItemSelected(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // Ignored before setTabItems and for an index at or beyond the list size. Accepted calls
        // always take the animated path.
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34202, new Class[]{cls, cls}).isSupported && this.tabItems != null && i < this.tabItems.size()) {
            applySelection(i, i2, true);
        }
    }

    public void setOnPlantTabV2ItemSelectedListener(OnPlantTabV2ItemSelectedListener onPlantTabV2ItemSelectedListener) {
        this.itemSelectedListener = onPlantTabV2ItemSelectedListener;
    }

    public void setTabItems(List<TabInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34188, new Class[]{List.class}).isSupported) {
            return;
        }
        // Starts on tab 0 with side 0.
        setTabItems(list, 0, 0);
    }

    public void setUpChildView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34184, new Class[]{Context.class}).isSupported) {
            return;
        }
        // The flag picks which of the two layouts is inflated; the view ids below are looked up in
        // both.
        int i = R.layout.common_ctrip_multiple_tab_view_v3;
        if (isV2Layout()) {
            i = R.layout.common_ctrip_multiple_tab_view_v2;
        }
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(i, this);
        this.tabBackgroundView = inflate.findViewById(R.id.group_tab_view_bg);
        // Only the top corners are rounded, by 8dp.
        this.tabBackgroundView.setBackground(createRoundedBackground("#EEF1F6", 8.0f, 8.0f, 0.0f, 0.0f));
        this.tabContainer0 = (RelativeLayout) inflate.findViewById(R.id.tab_content_tab_0);
        this.tabContainer1 = (RelativeLayout) inflate.findViewById(R.id.tab_content_tab_1);
        this.tabContainer2 = (RelativeLayout) inflate.findViewById(R.id.tab_content_tab_2);
        this.selectItemView = (LinearLayout) inflate.findViewById(R.id.tab_select_animation_tab_item_view);
        this.leftCornerView = (ImageView) inflate.findViewById(R.id.tab_select_item_corner_left_img);
        this.leftCornerRoundView = inflate.findViewById(R.id.tab_select_item_corner_left_round);
        this.rightCornerView = (ImageView) inflate.findViewById(R.id.tab_select_item_corner_right_img);
        this.rightCornerRoundView = inflate.findViewById(R.id.tab_select_item_corner_right_round);
        this.selectItemTitleView = (LinearLayout) inflate.findViewById(R.id.tab_select_item_title_view);
        this.leftTitleView = (TextView) inflate.findViewById(R.id.tab_select_animation_item_left_title);
        this.leftSubTitleView = (TextView) inflate.findViewById(R.id.tab_select_animation_item_left_sub_title);
        this.leftTagTitleView = (TextView) inflate.findViewById(R.id.tab_select_animation_item_left_title_tag_tv);
        this.leftTitleContainer = (LinearLayout) inflate.findViewById(R.id.tab_select_animation_item_left_title_container);
        this.underLineView = inflate.findViewById(R.id.tab_select_animation_item_title_under_line);
        this.rightTitleView = (TextView) inflate.findViewById(R.id.tab_select_animation_item_right_title);
        this.rightTagTitleView = (TextView) inflate.findViewById(R.id.tab_select_animation_item_right_title_tag_tv);
        this.rightTagTitleViewMid = (TextView) inflate.findViewById(R.id.tab_select_animation_item_right_title_tag_tv_mid);
        this.rightSubTitleView = (TextView) inflate.findViewById(R.id.tab_select_animation_item_right_sub_title);
        this.rightTitleContainer = (LinearLayout) inflate.findViewById(R.id.tab_select_animation_item_right_title_container);
        this.lineDivider = inflate.findViewById(R.id.tab_select_item_divid_hold);
        this.firstTagHoldContainer = (FrameLayout) inflate.findViewById(R.id.first_tab_tag_hold_container);
        // Kept hidden until setTabItems or a move to tab 1 shows it.
        this.firstTagHoldContainer.setVisibility(View.GONE);
        this.firstTagHoldView = (TextView) inflate.findViewById(R.id.tab_item_main_title_first_tag_hold);
        // Uses widths from initDimensions. The corner images take FrameLayout params and the title
        // block takes LinearLayout params, which matches the flags passed.
        setViewWidth(this.leftCornerView, this.cornerImgWidth, false);
        setViewWidth(this.rightCornerView, this.cornerImgWidth, false);
        setViewWidth(this.selectItemTitleView, this.animationTitleWidth, true);
        // Selects side 0 of the tab that is shown. Before setTabItems, tabItems is null and
        // setItemSelected ignores the tap.
        this.leftTitleContainer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34212, new Class[]{View.class}).isSupported) {
                    return;
                }
                CtripPlantTabViewV2 ctripPlantTabViewV2 = CtripPlantTabViewV2.this;
                ctripPlantTabViewV2.setItemSelected(ctripPlantTabViewV2.currentTabIndex, 0);
            }
        });
        this.rightTitleContainer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34216, new Class[]{View.class}).isSupported) {
                    return;
                }
                CtripPlantTabViewV2 ctripPlantTabViewV2 = CtripPlantTabViewV2.this;
                ctripPlantTabViewV2.setItemSelected(ctripPlantTabViewV2.currentTabIndex, 1);
            }
        });
        // Has an effect only in the non-V2 layout.
        applyDividerMargins();
    }

    public CtripPlantTabViewV2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ctrip.android.basebusinessui.R.styleable.CtripPlantTabViewV2);
        // Index 0 of the styleable holds the layout flag, and an absent attribute yields true.
        this.useV2Layout = typedArray.getBoolean(0, true);
        typedArray.recycle();
        // The non-V2 layout uses wider tabs, a narrower card title, longer moves and a larger main
        // title text.
        if (!this.useV2Layout) {
            this.tabItemWidthInDp = 136;
            this.animationTitleWidthInDp = 334;
            this.tabItemMoveDp = 145;
            this.tabItemRightMoveDp = 426;
            this.oneTabTitleTextSizeDp = 30;
        }
        // The overrides must be set before initDimensions scales them, and initDimensions must run
        // before setUpChildView uses the results.
        initDimensions();
        setUpChildView(context);
    }

    public void setTabItems(List<TabInfo> list, int i, int i2) {
        Object[] objArr = {list, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // A null list or one with fewer than three items is ignored, and the current tabs stay as
        // they are.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34189, new Class[]{List.class, cls, cls}).isSupported || list == null || list.size() < 3) {
            return;
        }
        this.tabItems = new ArrayList<>(list);
        // Cleared so that bindTabItem for tab 0 decides it again for the new items.
        this.hasFirstTitleTag = false;
        bindTabItem(this.tabContainer0, 0);
        bindTabItem(this.tabContainer1, 1);
        bindTabItem(this.tabContainer2, 2);
        registerWidthCalculator();
        // Lays out the start position without animation and notifies the listener; the start
        // indices are not checked against the list.
        applySelection(i, i2, false);
        // The copy of the first tag is visible only when the start tab is 1 and tab 0 has such a
        // tag.
        this.firstTagHoldContainer.setVisibility((i != 1 || !this.hasFirstTitleTag) ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the running flag that startTranslationAnimation sets on start and clears at the end.
     */
    public static class TabViewAnimationModule {
        public ObjectAnimator objectAnimator;
        public boolean isRunning = false;

        private TabViewAnimationModule() {
        }
    }

    /**
     * Called from onAnimationEnd before the module's isRunning flag is cleared.
     */
    public interface IRootViewAnimatorEndCallback {
        void endCallback();
    }

    /**
     * itemTitle is subTab1 for a sub index below 1 and subTab2 otherwise.
     */
    public interface OnPlantTabV2ItemSelectedListener {
        void onTabItemClicked(int tabIndex, int subTabIndex, TabInfo.ItemTitle itemTitle);
    }
}
