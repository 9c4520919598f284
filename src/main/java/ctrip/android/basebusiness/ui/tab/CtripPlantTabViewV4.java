/*
 * Draws a three-tab header in which each main tab has two sub-tabs, and animates the switch
 * between them. The constructor sizes everything from a 702-unit design width in initSizes, then
 * inflates and wires the child views in setUpChildView. setTabItems binds the first three TabInfo
 * entries, arms a one-shot pre-draw hook that measures the move distance, and applies the initial
 * selection without animation. Later clicks go through setItemSelected into applyTabSelection,
 * which does several things in order: it refuses while any of the five TabViewAnimationModule
 * flags is running, rewrites the titles and tags, slides the tab contents, the highlight and the
 * underline, records the selection, and notifies the listener. Animated moves add to each view's
 * current translationX, so their deltas must cancel out over a round trip; the non-animated path
 * resets all translations to 0.
 */
package ctrip.android.basebusiness.ui.tab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtripPlantTabViewV4 extends LinearLayout {
    /**
     * Robust patch hook: each method first asks PatchProxy whether a patch handles it, and when
     * isSupported is true it returns early (with the patched result, if any) instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed once when the class loads and shared by all instances; it serves as the title top
     * margin for tabs without a tag and is also subtracted from the highlight's move distance in
     * animateSwitch.
     */
    private static int tagTopOffset = DeviceUtil.getPixelFromDip(8);
    private FrameLayout firstTagHoldContainer;
    private TextView firstTagHoldTv;
    // dp
    private int tabItemDp = 124;

    /**
     * Per-animation running flag; isAnimating ORs the five instances so that a new animated
     * selection is dropped while any slide is still in progress.
     */
    public static class TabViewAnimationModule {
        public ObjectAnimator objectAnimator;
        //如果未运行，设置为false
        public boolean isRunning = false;

        /**
         * Private, so only the enclosing view creates modules (in initSizes).
         */
        private TabViewAnimationModule() {
        }
    }

    /**
     * Run from startTranslation's onAnimationEnd, before the module's isRunning flag is cleared,
     * so isAnimating still reports true inside it.
     */
    public interface IRootViewAnimatorEndCallback {
        void endCallback();
    }

    /**
     * One module per animated view: the three tab content views, the moving highlight, and the
     * sub-tab underline.
     */
    private TabViewAnimationModule tab0Module;
    private TabViewAnimationModule tab1Module;
    private TabViewAnimationModule tab2Module;
    private TabViewAnimationModule moveModule;
    private TabViewAnimationModule underlineModule;

    public CtripPlantTabViewV4(Context context) {
        this(context, null);
    }

    private View groupTabViewBg;
    private RelativeLayout tabContentTab0;
    private RelativeLayout tabContentTab1;
    private RelativeLayout tabContentTab2;
    private LinearLayout tabSelectAnimationItemView;
    private LinearLayout tabSelectItemTitleView;

    private ImageView cornerLeftImg;
    private ImageView cornerRightImg;
    private View cornerLeftRound;
    private View cornerRightRound;

    /**
     * Pixel sizes filled by initSizes (tabItemWidth, cornerImgWidth, animationTitleWidth) and by
     * the pre-draw hook (animationMoveWidth), which stays 0 until the first pre-draw.
     */
    private int tabItemWidth;
    private int animationMoveWidth;
    private int cornerImgWidth;
    private int animationTitleWidth;
    /**
     * Measured width of this view, -1 until registerPreDraw's listener runs.
     */
    private int tabControlWidth = -1;

    private TextView leftTitle;
    private TextView rightTitle;
    private TextView leftTitleTagTv;
    private TextView rightTitleTagTv;
    private TextView rightTitleTagTvMid;
    private TextView leftSubTitle;
    private TextView rightSubTitle;
    private LinearLayout leftTitleContainer;
    private LinearLayout rightTitleContainer;
    private View titleUnderLine;
    private View dividerHold;

    private List<TabInfo> tabInfos;
    /**
     * selectedTab/selectedSubTab hold the previous selection while an animation is being planned
     * and are updated only at the end of applyTabSelection; currentTab/currentSubTab are set at
     * its start and feed the sub-tab title click handlers.
     */
    private int selectedTab = -1;
    private int selectedSubTab = -1;
    private int currentTab = -1;
    private int currentSubTab = -1;
    private int underlineWidth = 0;
    private boolean firstTagEnabled = false;
    private boolean rightTagMidEnabled = false;
    /**
     * Last sub-tab chosen for each main tab, so that clicking a main tab returns to the sub-tab
     * the user last had there (0 if none).
     */
    private Map<Integer, Integer> subTabIndexes = new HashMap<Integer, Integer>();
    private OnPlantTabV2ItemSelectedListener itemSelectedListener;
    private boolean subTitleEnabled = true;
    private int dividerMargin = 24;

    /**
     * Text sizes in design units, converted to pixels by dpScaled inside setTextSizeDp.
     */
    private int mainTitleSize = 28;
    private int subTabTitleSize = 32;
    private int subTitleSize = 20;
    private int tagTextSize = 18;
    /**
     * Slide distances for tab 1's content in design units: one step (0↔1 or 1↔2) uses moveDp,
     * while a 0↔2 jump uses moveDpLong minus tabItemDp, i.e. 454 − 124 = 330 = 2 × 165, so a
     * direct jump lands where two single steps would.
     */
    private int moveDp = 165;
    private int moveDpLong = 454;

    /**
     * Sets only the width; isLinear picks the LayoutParams cast, so it must match the view's
     * actual parent type, or the cast throws.
     */
    private void setViewWidth(View view, int width, boolean isLinear) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Byte(isLinear ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 34227, new Class[]{View.class, int.class, boolean.class}).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        if (isLinear) {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParam.width = width;
            view.setLayoutParams(layoutParam);
        } else {
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParam.width = width;
            view.setLayoutParams(layoutParam);
        }
    }

    /**
     * Shows the selected sub-tab's subtitles and swaps which sub-tab tag is visible; it assumes
     * tabInfos holds index tab.
     */
    private void updateTexts(int tab, int sub) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34234,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        // With subtitles off, subtitle views are left as they are and both titles only get weight
        // 1 and vertical centering.
        if (!subTitleEnabled) {
            resetWeight(leftTitle);
            resetWeight(rightTitle);
            return;
        }

        // main subtitle
        if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab1().subTitle)) {
            leftSubTitle.setText(tabInfos.get(tab).getSubTab1().subTitle);
            setTextSizeDp(leftSubTitle, subTitleSize);
            leftSubTitle.setVisibility(VISIBLE);
            leftSubTitle.setTextColor(sub < 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));
        } else {
            leftSubTitle.setText("");
            leftSubTitle.setVisibility(GONE);
            // Without a subtitle beside it, the title gets weight 1 and is centred vertically in
            // its row.
            resetWeight(leftTitle);
        }

        if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab2().subTitle)) {
            rightSubTitle.setText(tabInfos.get(tab).getSubTab2().subTitle);
            setTextSizeDp(rightSubTitle, subTitleSize);
            rightSubTitle.setVisibility(VISIBLE);
            rightSubTitle.setTextColor(sub >= 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));
        } else {
            rightSubTitle.setText("");
            rightSubTitle.setVisibility(GONE);
            resetWeight(rightTitle);
        }
        // The tag is shown only on the sub-tab that is not selected: with the left one selected,
        // the right tag may show, and vice versa.
        if (sub < 1) {
            leftTitleTagTv.setVisibility(GONE);
            if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab2().tag)) {
                // Only for a third-or-later tab with rightTagMidEnabled set does the tag go in the
                // plain right tag view; otherwise it goes in the mid tag view, shifted left.
                if (tab != 0 && tab != 1 && rightTagMidEnabled) {
                    rightTitleTagTv.setText(tabInfos.get(tab).getSubTab2().tag);
                    setTextSizeDp(rightTitleTagTv, tagTextSize);
                    rightTitleTagTv.setVisibility(VISIBLE);
                    rightTitleTagTvMid.setVisibility(GONE);
                } else {
                    rightTitleTagTvMid.setText(tabInfos.get(tab).getSubTab2().tag);
                    setTextSizeDp(rightTitleTagTvMid, tagTextSize);
                    rightTitleTagTvMid.setVisibility(VISIBLE);
                    rightTitleTagTv.setVisibility(GONE);
                    // Left shift of the mid tag: 3 dp normally, 18 dp on tab 2. A negative left
                    // margin pulls the tag back over the title; the top margin is kept.
                    int topDp = 3;
                    if (tab == 2) {
                        topDp = 18;
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rightTitleTagTvMid.getLayoutParams();
                    layoutParams.setMargins(DeviceUtil.getPixelFromDip(topDp) * -1, layoutParams.topMargin, 0, 0);
                    rightTitleTagTvMid.setLayoutParams(layoutParams);
                }
            } else {
                rightTitleTagTv.setVisibility(GONE);
                rightTitleTagTvMid.setVisibility(GONE);
            }
        } else {
            rightTitleTagTv.setVisibility(GONE);
            rightTitleTagTvMid.setVisibility(GONE);
            // Right sub-tab selected: the right tags are hidden and the left sub-tab's tag shows
            // only if it is non-empty.
            if (!TextUtils.isEmpty(tabInfos.get(tab).getSubTab1().tag)) {
                leftTitleTagTv.setText(tabInfos.get(tab).getSubTab1().tag);
                setTextSizeDp(leftTitleTagTv, tagTextSize);
                leftTitleTagTv.setVisibility(VISIBLE);
            } else {
                leftTitleTagTv.setVisibility(GONE);
            }
        }
    }

    /**
     * Passing -1 for minWidth or gravity keeps the current value;
     * ViewGroup.LayoutParams.MATCH_PARENT is also -1, so calls that pass it leave the width
     * unchanged. Top and bottom margins are always reset to 0.
     */
    private void layoutItemView(View view, int minWidth, int leftMargin, int rightMargin, int gravity) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(minWidth), new Integer(leftMargin), new Integer(rightMargin), new Integer(gravity)}, this,
                changeQuickRedirect, false, 34241,
                new Class[]{View.class, int.class, int.class, int.class, int.class}).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (minWidth != -1) {
            layoutParams.width = minWidth;
        }
        if (gravity != -1) {
            layoutParams.gravity = gravity;
        }
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Fills one main-tab cell (title, optional tag) and installs its click handler; called once
     * per cell from setTabItems with positions 0, 1 and 2.
     */
    private void bindTabItem(View parent, final int position) {
        if (PatchProxy.proxy(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, 34242,
                new Class[]{View.class, int.class}).isSupported) {
            return;
        }


        // Returns before any binding when tabInfos is absent or empty; position must still be a
        // valid index.
        if (parent == null || tabInfos == null || tabInfos.isEmpty()) {
            return;
        }

        TabInfo.ItemTitle bindItem = tabInfos.get(position).getMainTab();
        parent.setClickable(true);

        LinearLayout titleHold = (LinearLayout) parent.findViewById(R.id.tab_item_title_root);
        TextView titleTv = (TextView) parent.findViewById(R.id.tab_item_main_title_tv);
        titleTv.setText(bindItem.title);
        setTextSizeDp(titleTv, mainTitleSize);
        TextView tagTv = (TextView) parent.findViewById(R.id.tab_item_main_title_tag_tv);
        RelativeLayout.LayoutParams titleHoldLayoutParams = (RelativeLayout.LayoutParams) titleHold.getLayoutParams();
        // Title top margin: tagTopOffset (8 dp) when there is no tag, -2 dp when a tag sits above
        // it.
        int tagTvMarginTop = tagTopOffset;
        if (!TextUtils.isEmpty(bindItem.tag)) {
            tagTv.setText(bindItem.tag);
            setTextSizeDp(tagTv, tagTextSize);
            // The text size is set first so that the measurement uses it; the cap is the width of
            // a two-character sample plus 6 dp, so the tag shows about two characters.
            int tagMaxWidth = (int) (measureTextWidth(tagTv, "两字") + DeviceUtil.getPixelFromDip(6));
            tagTv.setMaxWidth(tagMaxWidth);
            tagTv.setVisibility(VISIBLE);
            tagTvMarginTop = -DeviceUtil.getPixelFromDip(2);
            RelativeLayout.LayoutParams titleTagLayoutParams = (RelativeLayout.LayoutParams) tagTv.getLayoutParams();

            // Tag left margin depends on title length: up to 2 characters gives +1 dp, exactly 3
            // gives -2 dp, and 4 or more gives -7 dp, pulling the tag closer over longer titles.
            int marginStart = DeviceUtil.getPixelFromDip(1);
            if (bindItem.title.length() == 3) {
                marginStart = -DeviceUtil.getPixelFromDip(2);
            } else if (bindItem.title.length() > 3) {
                marginStart = -DeviceUtil.getPixelFromDip(7);
            }
            if (position == 2) {
            } else if (position == 0) {
                //每个标签的内容最大只显示两个字，多渲出的内容从第一个title里渲新
                if (bindItem.tag.length() > 1) {
                    firstTagHoldTv.setText(bindItem.tag);
                    setTextSizeDp(firstTagHoldTv, tagTextSize);
                    tagTv.setTag("firstTitleViewTag");
                }
            }
            titleTagLayoutParams.leftMargin = marginStart;
            tagTv.setLayoutParams(titleTagLayoutParams);
        } else {
            tagTv.setVisibility(GONE);
            // With no tag, the title block wraps its content and is centred both ways in the cell.
            titleHoldLayoutParams.height = LayoutParams.WRAP_CONTENT;
            titleHold.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }
        titleHoldLayoutParams.topMargin = tagTvMarginTop;
        titleHold.setLayoutParams(titleHoldLayoutParams);
        parent.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34255,
                        new Class[]{View.class}).isSupported) {
                    return;
                }

                // Goes through setItemSelected, so the click is ignored while an animation runs.
                int subSel = subTabIndexes.containsKey(position) ? subTabIndexes.get(position) : 0;
                setItemSelected(position, subSel);
            }
        });
    }

    /**
     * Snaps the underline under the chosen sub-tab title: it sets gravity, sets the width to the
     * title's measured text width, and clears any translation left from a slide.
     */
    private void updateUnderline(int tab, int sub) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34232,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }


        LinearLayout.LayoutParams underLineLayoutParams = (LinearLayout.LayoutParams) titleUnderLine.getLayoutParams();
        if (sub < 1) {
            underLineLayoutParams.gravity = Gravity.LEFT;
            // Measures with leftTitle's paint, so the text size must already be applied
            // (applyTabSelection sets sizes before this runs).
            underLineLayoutParams.width = (int) measureTextWidth(leftTitle, tabInfos.get(tab).getSubTab1().title);
        } else {
            underLineLayoutParams.gravity = Gravity.RIGHT;
            underLineLayoutParams.width = (int) measureTextWidth(rightTitle, tabInfos.get(tab).getSubTab2().title);
        }
        underlineWidth = underLineLayoutParams.width;
        // Clears the offset added by selectSubTabAnimated's slide; the new gravity now places the
        // line.
        titleUnderLine.setTranslationX(0);
        titleUnderLine.setLayoutParams(underLineLayoutParams);

    }

    /**
     * The parameter is in design units: dpScaled turns it into pixels, and the size is applied in
     * PX so no further system scaling happens. Null views and sizes of 0 or less are ignored.
     */
    private void setTextSizeDp(TextView tv, int sp) {
        if (PatchProxy.proxy(new Object[]{tv, new Integer(sp)}, this, changeQuickRedirect, false, 34247,
                new Class[]{TextView.class, int.class}).isSupported) {
            return;
        }


        if (tv == null || sp <= 0) {
            return;
        }


        try {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dpScaled(sp));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the three tab contents and the selection highlight from selectedTab (still the old
     * tab here) to newTab. Deltas are relative to current translationX, and the pairs are built to
     * cancel: for example, 0→1 moves tab0 by -tabItemWidth and 1→0 moves it by +tabItemWidth.
     */
    private void animateSwitch(int newTab) {
        if (PatchProxy.proxy(new Object[]{new Integer(newTab)}, this, changeQuickRedirect, false, 34237,
                new Class[]{int.class}).isSupported) {
            return;
        }

        // No animation when the tab is unchanged; a selectedTab of -1 matches no branch either, so
        // nothing moves.
        if (selectedTab == newTab) {
            return;
        }
        // The full first-tab tag overlay is hidden as soon as any tab switch starts.
        if (firstTagEnabled && firstTagHoldContainer.getVisibility() == VISIBLE) {
            firstTagHoldContainer.setVisibility(GONE);
        }
        if (newTab == 1) {
            if (selectedTab == 0) {
                // 0→1: tab0 slides left one item width, tab1 left by moveDp, and the highlight
                // moves right by animationMoveWidth − cornerImgWidth, with the left corner
                // switched to the image.
                translateModuleWithCallback(tab0Module, tabContentTab0, tabItemWidth * -1, new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {

                    }
                });
                translateModule(tab1Module, tabContentTab1, (int) scaledWidth(moveDp) * -1);

                cornerLeftImg.setVisibility(VISIBLE);
                cornerLeftRound.setVisibility(GONE);
                translateModule(moveModule, tabSelectAnimationItemView, animationMoveWidth - cornerImgWidth);
            } else if (selectedTab == 2) {
                // 2→1: the reverse of 1→2's content moves; the highlight moves left by the
                // corner-adjusted distance.
                translateModule(tab1Module, tabContentTab1, (int) scaledWidth(moveDp));
                translateModule(tab2Module, tabContentTab2, tabItemWidth);

                cornerRightImg.setVisibility(VISIBLE);
                cornerRightRound.setVisibility(GONE);
                translateModuleWithCallback(moveModule, tabSelectAnimationItemView, (animationMoveWidth - cornerImgWidth) * -1, new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {

                    }
                });
            }
        } else if (newTab == 0) {
            if (selectedTab == 1) {
                translateModule(tab0Module, tabContentTab0, tabItemWidth);
                translateModule(tab1Module, tabContentTab1, (int) scaledWidth(moveDp));
                // 1→0: when the highlight lands, its translation is cleared and it is pinned by
                // LEFT gravity, and the left corner turns back to the rounded view.
                translateModuleWithCallback(moveModule, tabSelectAnimationItemView, (animationMoveWidth - tagTopOffset) * -1, new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34259, new Class[0]).isSupported) {
                            return;
                        }

                        cornerLeftImg.setVisibility(GONE);
                        cornerLeftRound.setVisibility(VISIBLE);
                        tabSelectAnimationItemView.setTranslationX(0);
                        layoutItemView(tabSelectAnimationItemView, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Gravity.LEFT);

                    }
                });
            } else if (selectedTab == 2) {
                // 2→0: tab1 gets the two-step distance in one move (scaled moveDpLong −
                // tabItemWidth), and the highlight travels both single-step distances added
                // together.
                translateModule(tab1Module, tabContentTab1, (int) scaledWidth(moveDpLong) - tabItemWidth);

                translateModule(tab0Module, tabContentTab0, tabItemWidth);
                translateModule(tab2Module, tabContentTab2, tabItemWidth);

                cornerRightImg.setVisibility(VISIBLE);
                cornerRightRound.setVisibility(GONE);
                translateModuleWithCallback(moveModule, tabSelectAnimationItemView, (animationMoveWidth - cornerImgWidth + (animationMoveWidth - tagTopOffset)) * -1, new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34260, new Class[0]).isSupported) {
                            return;
                        }

                        cornerLeftImg.setVisibility(GONE);
                        cornerLeftRound.setVisibility(VISIBLE);
                        tabSelectAnimationItemView.setTranslationX(0);
                        layoutItemView(tabSelectAnimationItemView, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Gravity.LEFT);

                    }
                });
            }
        } else if (newTab == 2) {
            if (selectedTab == 0) {
                // 0→2: the exact negation of 2→0's content deltas, so a round trip brings
                // translationX back to where it started.
                translateModule(tab1Module, tabContentTab1, ((int) scaledWidth(moveDpLong) - tabItemWidth) * -1);

                translateModule(tab2Module, tabContentTab2, tabItemWidth * -1);
                translateModule(tab0Module, tabContentTab0, tabItemWidth * -1);

                cornerLeftImg.setVisibility(VISIBLE);
                cornerLeftRound.setVisibility(GONE);
                translateModuleWithCallback(moveModule, tabSelectAnimationItemView, animationMoveWidth - cornerImgWidth + (animationMoveWidth - tagTopOffset), new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34261, new Class[0]).isSupported) {
                            return;
                        }

                        cornerRightImg.setVisibility(GONE);
                        cornerRightRound.setVisibility(VISIBLE);
                        // On landing at tab 2, the translation is cleared and RIGHT gravity holds
                        // the highlight, with the right corner back to the rounded view.
                        tabSelectAnimationItemView.setTranslationX(0);
                        layoutItemView(tabSelectAnimationItemView, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Gravity.RIGHT);

                    }
                });
            } else if (selectedTab == 1) {
                translateModule(tab1Module, tabContentTab1, (int) scaledWidth(moveDp) * -1);
                translateModule(tab2Module, tabContentTab2, tabItemWidth * -1);

                // 1→2: the highlight moves right by animationMoveWidth − tagTopOffset, then is
                // re-pinned to the right edge.
                translateModuleWithCallback(moveModule, tabSelectAnimationItemView, animationMoveWidth - tagTopOffset, new IRootViewAnimatorEndCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void endCallback() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34253, new Class[0]).isSupported) {
                            return;
                        }

                        cornerRightImg.setVisibility(GONE);
                        cornerRightRound.setVisibility(VISIBLE);
                        tabSelectAnimationItemView.setTranslationX(0);
                        layoutItemView(tabSelectAnimationItemView, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Gravity.RIGHT);

                    }
                });
            }
        }
    }

    /**
     * Moves the underline to the new sub-tab. It slides only when the main tab is unchanged and
     * the sub-tab differs, and it compares against selectedSubTab, which still holds the old
     * value.
     */
    private void selectSubTabAnimated(final int tab, final int newSubTab) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(newSubTab)}, this, changeQuickRedirect, false, 34236,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        if (tab == selectedTab && newSubTab != selectedSubTab) {
            // Slide distance is (new − old) × (23 dp + current underline width). For example,
            // going 0→1 with an 80 px line and 23 dp = 69 px moves it +149 px over 200 ms;
            // updateUnderline then snaps the width and gravity.
            startTranslation(underlineModule,
                    titleUnderLine,
                    (newSubTab - selectedSubTab) * (DeviceUtil.getPixelFromDip(23) + underlineWidth),
                    new IRootViewAnimatorEndCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void endCallback() {

                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34258, new Class[0]).isSupported) {
                                return;
                            }

                            updateUnderline(tab, newSubTab);
                        }
                    }, 200);
        } else {
            // On a main-tab change, or the same sub-tab, the line is placed directly with no
            // slide.
            updateUnderline(tab, newSubTab);
        }
    }

    /**
     * Single entry point for all selections. The order matters: animations must run before
     * selectedTab/selectedSubTab are overwritten, because animateSwitch and selectSubTabAnimated
     * compare against the previous values.
     */
    private void applyTabSelection(int tab, int subTab, boolean animated) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(subTab), new Byte(animated ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 34233, new Class[]{int.class, int.class, boolean.class}).isSupported) {
            return;
        }

        // Animated requests made while any module is running are dropped entirely; non-animated
        // ones (from setTabItems) always go through.
        if (animated && isAnimating()) {
            return;
        }

        currentTab = tab;
        currentSubTab = subTab;
        leftTitle.setText(tabInfos.get(tab).getSubTab1().title);
        setTextSizeDp(leftTitle, subTabTitleSize);
        rightTitle.setText(tabInfos.get(tab).getSubTab2().title);
        setTextSizeDp(rightTitle, subTabTitleSize);
        // Sub-tab 0 colours the left title as selected; any value of 1 or more selects the right
        // one.
        leftTitle.setTextColor(subTab < 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));
        rightTitle.setTextColor(subTab >= 1 ? Color.parseColor("#FF006FF6") : Color.parseColor("#FF111111"));

        updateTexts(tab, subTab);

        if (animated) {
            animateSwitch(tab);
            selectSubTabAnimated(tab, subTab);
        } else {
            // Without animation, all translations are cleared and layoutForTab places the views
            // from gravity and margins alone.
            tabContentTab0.setTranslationX(0);
            tabContentTab1.setTranslationX(0);
            tabContentTab2.setTranslationX(0);
            tabSelectAnimationItemView.setTranslationX(0);
            layoutForTab(tab, subTab);
        }

        selectedTab = tab;
        selectedSubTab = subTab;
        // Remembers this sub-tab for the main tab's click handler.
        subTabIndexes.put(tab, subTab);

        if (itemSelectedListener != null) {
            TabInfo info = tabInfos.get(tab);
            // The listener receives the ItemTitle of the chosen sub-tab: SubTab1 for 0, SubTab2
            // otherwise.
            itemSelectedListener.onTabItemClicked(tab, subTab, subTab < 1 ? info.getSubTab1() : info.getSubTab2());
        }
    }

    /**
     * Public, animated selection. It does nothing before setTabItems (tabInfos is null) or for
     * positions at or past the list size.
     */
    public void setItemSelected(int position, int subPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(subPosition)}, this, changeQuickRedirect, false, 34243,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        if (tabInfos == null || position >= tabInfos.size()) {
            return;
        }
        applyTabSelection(position, subPosition, true);
    }

    /**
     * Tab content and highlight slides last 350 ms; the underline uses 200 ms through
     * startTranslation directly.
     */
    private void translateModule(TabViewAnimationModule module, View target, int delta) {
        if (PatchProxy.proxy(new Object[]{module, target, new Integer(delta)}, this, changeQuickRedirect, false, 34238,
                new Class[]{TabViewAnimationModule.class, View.class, int.class}).isSupported) {
            return;
        }

        startTranslation(module, target, delta, null, 350);
    }

    private void translateModuleWithCallback(TabViewAnimationModule module, View target, int delta, IRootViewAnimatorEndCallback callback) {
        if (PatchProxy.proxy(new Object[]{module, target, new Integer(delta), callback}, this, changeQuickRedirect, false, 34239,
                new Class[]{TabViewAnimationModule.class, View.class, int.class, IRootViewAnimatorEndCallback.class}).isSupported) {
            return;
        }

        startTranslation(module, target, delta, callback, 350);
    }

    /**
     * Animates translationX from its current value by delta and marks the module as running until
     * the end. A delta of 0 or a null target or module starts nothing and leaves the flag
     * untouched.
     */
    private void startTranslation(final TabViewAnimationModule module, View target, int delta,
                                  final IRootViewAnimatorEndCallback callback, long durationMs) {
        if (PatchProxy.proxy(new Object[]{module, target, new Integer(delta), callback, new Long(durationMs)}, this,
                changeQuickRedirect, false, 34240,
                new Class[]{TabViewAnimationModule.class, View.class, int.class, IRootViewAnimatorEndCallback.class,
                        long.class}).isSupported) {
            return;
        }


        if (target == null || delta == 0 || module == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX",
                target.getTranslationX(), target.getTranslationX() + delta);
        animator.setDuration(durationMs);
        animator.start();
        // Set right after start so that isAnimating blocks re-entry for the whole duration.
        module.isRunning = true;
        animator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34254,
                        new Class[]{Animator.class}).isSupported) {
                    return;
                }

                // The callback runs first, so layout fix-ups in it happen while the module still
                // counts as running.
                if (callback != null) {
                    callback.endCallback();
                }
                module.isRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * True if any of the five modules is mid-animation; null modules count as idle.
     */
    private boolean isAnimating() {
        return (tab0Module != null && tab0Module.isRunning) ||
                (tab1Module != null && tab1Module.isRunning) ||
                (tab2Module != null && tab2Module.isRunning) ||
                (moveModule != null && moveModule.isRunning) ||
                (underlineModule != null && underlineModule.isRunning);
    }

    /**
     * Builds a filled shape with per-corner radii in dp. setCornerRadii takes x/y pairs in the
     * order top-left, top-right, bottom-right, bottom-left, so each value appears twice.
     */
    private GradientDrawable createCornerDrawable(String bgColor, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bgColor, new Float(topLeftDp), new Float(topRightDp), new Float(bottomRightDp), new Float(bottomLeftDp)}, this,
                changeQuickRedirect, false, 34248,
                new Class[]{String.class, float.class, float.class, float.class, float.class});
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(bgColor));
        drawable.setCornerRadii(new float[]{DeviceUtil.getPixelFromDip(topLeftDp), DeviceUtil.getPixelFromDip(topLeftDp), DeviceUtil.getPixelFromDip(topRightDp), DeviceUtil.getPixelFromDip(topRightDp), DeviceUtil.getPixelFromDip(bottomRightDp), DeviceUtil.getPixelFromDip(bottomRightDp), DeviceUtil.getPixelFromDip(bottomLeftDp), DeviceUtil.getPixelFromDip(bottomLeftDp)});
        return drawable;
    }

    /**
     * Derives the highlight's step distance once the view has a measured width; until this runs,
     * animationMoveWidth is 0.
     */
    private void registerPreDraw() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34228, new Class[0]).isSupported) {
            return;
        }

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onPreDraw() {

                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34257,
                        new Class[0]);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                // Removes itself first so the calculation runs only on the first pre-draw after
                // registration.
                getViewTreeObserver().removeOnPreDrawListener(this);
                tabControlWidth = getMeasuredWidth();

                // Half of the width left beside the title block. For example, 1008 px measured
                // minus a 548 px title block gives (1008 − 548) / 2 = 230 px.
                animationMoveWidth = (tabControlWidth - animationTitleWidth) / 2;
                LogUtil.d("CtripPlantTabViewV4", "calcTabItemWidth onPreDraw:" + String.format("tabControlWidth:%d;animationTitleWidth:%d;animationMoveWidth:%d;tabItemWidth:%d;cornerImgWith:%d", tabControlWidth, animationTitleWidth, animationMoveWidth, tabItemWidth, cornerImgWidth));
                // Returning true lets this frame draw normally.
                return true;
            }
        });
    }

    /**
     * Text width in pixels with the view's current paint, so it reflects whatever text size was
     * set last; a null text or view gives 0.
     */
    private float measureTextWidth(TextView tv, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tv, text}, this, changeQuickRedirect, false, 34244,
                new Class[]{TextView.class, String.class});
        if (result.isSupported) {
            return (Float) result.result;
        }

        if (text == null || tv == null) {
            return 0;
        }
        return tv.getPaint().measureText(text);
    }

    /**
     * Text-size scaling: the smaller of the screen-proportional width and a fixed half-dp size.
     * With a 1080 px screen and getPixelFromDip(24) = 72, size 28 gives 1008 / 702 × 28 ≈ 40.2
     * against getPixelFromDip(14) = 42, so 40.2 is used; on wide screens the fixed cap wins.
     */
    private double dpScaled(int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dp)}, this, changeQuickRedirect, false,
                34246, new Class[]{int.class});
        if (result.isSupported) {
            return (Double) result.result;
        }

        double denominator = 2.0;
        int minWidth = DeviceUtil.getPixelFromDip((float) (dp * 1.0 / denominator));
        double tmp = (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(24)) * 1.0 / 702 * dp;
        if (tmp > minWidth) {
            tmp = minWidth;
        }
        return tmp;
    }

    private double scaledWidth(int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dp)}, this, changeQuickRedirect, false,
                34245, new Class[]{int.class});
        if (result.isSupported) {
            return (Double) result.result;
        }

        // Maps design units onto the screen width minus 24 dp, with the full design width being
        // 702 units. For example, (1080 − 72) / 702 × 124 ≈ 178 px for one tab item.
        return (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(24)) * 1.0 / 702 * dp;
    }

    /**
     * Runs in the constructor before setUpChildView, which needs cornerImgWidth,
     * animationTitleWidth and dividerMargin. Field initializers such as titleWidthDp have already
     * run by then, so 382 is in place.
     */
    private void initSizes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34224, new Class[0]).isSupported) {
            return;
        }

        tabItemWidth = (int) scaledWidth(tabItemDp);
        animationTitleWidth = (int) scaledWidth(titleWidthDp);
        cornerImgWidth = (int) scaledWidth(74);
        dividerMargin = (int) scaledWidth(24);
        // The modules exist from construction onward, so isAnimating's null checks only matter
        // before this point.
        tab0Module = new TabViewAnimationModule();
        tab1Module = new TabViewAnimationModule();
        tab2Module = new TabViewAnimationModule();
        moveModule = new TabViewAnimationModule();
        underlineModule = new TabViewAnimationModule();
    }

    /**
     * Width of the sub-tab title block in design units, turned into animationTitleWidth by
     * initSizes.
     */
    private int titleWidthDp = 382;

    /**
     * Assumes LinearLayout params; views without params are skipped.
     */
    private void resetWeight(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34235, new Class[]{View.class}).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        LinearLayout.LayoutParams paramsWeight = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (paramsWeight != null) {
            paramsWeight.weight = 1;
            paramsWeight.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(paramsWeight);
        }
    }

    /**
     * Static placement for a selected tab. The content cells are positioned by gravity and
     * item-width margins, each outer edge shows either the rounded corner view or the corner
     * image, and the highlight is pinned LEFT, CENTER or RIGHT. The underline is placed last.
     */
    private void layoutForTab(int tab, int sub) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(sub)}, this, changeQuickRedirect, false, 34231,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        // Tab 0: the left edge is rounded and the right shows the corner image; tab0 sits one item
        // width in from the left, and tab1 one item width in from the right.
        if (tab == 0) {
            layoutItemView(tabContentTab0, tabItemWidth, tabItemWidth, 0, Gravity.LEFT);
            layoutItemView(tabContentTab1, tabItemWidth, 0, tabItemWidth, Gravity.RIGHT);
            layoutItemView(tabContentTab2, tabItemWidth, 0, 0, Gravity.RIGHT);
            cornerLeftImg.setVisibility(GONE);
            cornerLeftRound.setVisibility(VISIBLE);
            cornerRightImg.setVisibility(VISIBLE);
            cornerRightRound.setVisibility(GONE);
            layoutItemView(tabSelectAnimationItemView, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Gravity.LEFT);
        } else if (tab == 1) {
            layoutItemView(tabContentTab0, tabItemWidth, 0, 0, Gravity.LEFT);
            layoutItemView(tabContentTab1, tabItemWidth, (int) (tabItemWidth + scaledWidth(moveDp)), 0, Gravity.LEFT);

            layoutItemView(tabContentTab2, tabItemWidth, 0, 0, Gravity.RIGHT);
            cornerLeftImg.setVisibility(VISIBLE);
            cornerLeftRound.setVisibility(GONE);
            cornerRightImg.setVisibility(VISIBLE);
            cornerRightRound.setVisibility(GONE);
            layoutItemView(tabSelectAnimationItemView, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Gravity.CENTER);
        } else if (tab == 2) {
            layoutItemView(tabContentTab0, tabItemWidth, 0, 0, Gravity.LEFT);

            layoutItemView(tabContentTab1, tabItemWidth, tabItemWidth, 0, Gravity.LEFT);
            layoutItemView(tabContentTab2, tabItemWidth, 0, tabItemWidth, Gravity.RIGHT);
            cornerLeftImg.setVisibility(VISIBLE);
            cornerLeftRound.setVisibility(GONE);
            cornerRightImg.setVisibility(GONE);
            cornerRightRound.setVisibility(VISIBLE);
            layoutItemView(tabSelectAnimationItemView, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Gravity.RIGHT);
        }

        updateUnderline(tab, sub);
    }

    /**
     * Sets the divider's left and right margins to the scaled dividerMargin and keeps its top and
     * bottom margins.
     */
    private void applyDividerMargins() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34226, new Class[0]).isSupported) {
            return;
        }

        if (dividerHold == null) {
            return;
        }


        LinearLayout.LayoutParams dividerSLayoutParams = (LinearLayout.LayoutParams) dividerHold.getLayoutParams();
        int start = dividerSLayoutParams.topMargin;
        int end = dividerSLayoutParams.bottomMargin;
        dividerSLayoutParams.setMargins(dividerMargin, start, dividerMargin, end);
        dividerHold.setLayoutParams(dividerSLayoutParams);
    }

    public void setOnPlantTabV2ItemSelectedListener(OnPlantTabV2ItemSelectedListener onPlantTabV2ItemSelectedListener) {
        itemSelectedListener = onPlantTabV2ItemSelectedListener;
    }

    /**
     * Selects tab 0, sub-tab 0.
     */
    public void setTabItems(List<TabInfo> tabInfos) {
        if (PatchProxy.proxy(new Object[]{tabInfos}, this, changeQuickRedirect, false, 34229, new Class[]{List.class}).isSupported) {
            return;
        }

        setTabItems(tabInfos, 0, 0);
    }

    /**
     * Inflates the layout into this view and caches its children. It must run after initSizes,
     * since the corner and title widths set here come from it.
     */
    public void setUpChildView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34225, new Class[]{Context.class}).isSupported) {
            return;
        }

        View rootView = LayoutInflater.from(context).inflate(R.layout.common_ctrip_multiple_tab_view_v4, this);

        groupTabViewBg = rootView.findViewById(R.id.group_tab_view_bg);
        // Light background with 8 dp rounded top corners and square bottom corners.
        groupTabViewBg.setBackground(createCornerDrawable("#EEF1F6", 8, 8, 0, 0));

        tabContentTab0 = (RelativeLayout) rootView.findViewById(R.id.tab_content_tab_0);
        tabContentTab1 = (RelativeLayout) rootView.findViewById(R.id.tab_content_tab_1);
        tabContentTab2 = (RelativeLayout) rootView.findViewById(R.id.tab_content_tab_2);
        tabSelectAnimationItemView = (LinearLayout) rootView.findViewById(R.id.tab_select_animation_tab_item_view);
        cornerLeftImg = (ImageView) rootView.findViewById(R.id.tab_select_item_corner_left_img);
        cornerLeftRound = rootView.findViewById(R.id.tab_select_item_corner_left_round);

        cornerRightImg = (ImageView) rootView.findViewById(R.id.tab_select_item_corner_right_img);
        cornerRightRound = rootView.findViewById(R.id.tab_select_item_corner_right_round);

        tabSelectItemTitleView = (LinearLayout) rootView.findViewById(R.id.tab_select_item_title_view);
        leftTitle = (TextView) rootView.findViewById(R.id.tab_select_animation_item_left_title);
        leftSubTitle = (TextView) rootView.findViewById(R.id.tab_select_animation_item_left_sub_title);
        leftTitleTagTv = (TextView) rootView.findViewById(R.id.tab_select_animation_item_left_title_tag_tv);
        leftTitleContainer = (LinearLayout) rootView.findViewById(R.id.tab_select_animation_item_left_title_container);
        titleUnderLine = rootView.findViewById(R.id.tab_select_animation_item_title_under_line);
        rightTitle = (TextView) rootView.findViewById(R.id.tab_select_animation_item_right_title);
        rightTitleTagTv = (TextView) rootView.findViewById(R.id.tab_select_animation_item_right_title_tag_tv);
        rightTitleTagTvMid = (TextView) rootView.findViewById(R.id.tab_select_animation_item_right_title_tag_tv_mid);
        rightSubTitle = (TextView) rootView.findViewById(R.id.tab_select_animation_item_right_sub_title);
        rightTitleContainer = (LinearLayout) rootView.findViewById(R.id.tab_select_animation_item_right_title_container);
        dividerHold = rootView.findViewById(R.id.tab_select_item_divid_hold);

        firstTagHoldContainer = (FrameLayout) rootView.findViewById(R.id.first_tab_tag_hold_container);
        firstTagHoldContainer.setVisibility(GONE);
        firstTagHoldTv = (TextView) rootView.findViewById(R.id.tab_item_main_title_first_tag_hold);

        // The corner images are sized as FrameLayout children and the title block as a
        // LinearLayout child, matching the isLinear flag passed.
        setViewWidth(cornerLeftImg, cornerImgWidth, false);
        setViewWidth(cornerRightImg, cornerImgWidth, false);
        setViewWidth(tabSelectItemTitleView, animationTitleWidth, true);
        leftTitleContainer.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34252,
                        new Class[]{View.class}).isSupported) {
                    return;
                }

                // The sub-tab titles select within currentTab: the left one picks sub-tab 0 and
                // the right one picks sub-tab 1.
                setItemSelected(currentTab, 0);
            }
        });

        rightTitleContainer.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34256,
                        new Class[]{View.class}).isSupported) {
                    return;
                }

                setItemSelected(currentTab, 1);
            }
        });
        applyDividerMargins();
    }

    /**
     * Needs at least three entries, otherwise it does nothing. Only indexes 0 to 2 are bound, and
     * the list is copied so that later changes to the caller's list do not reach this view.
     */
    public void setTabItems(List<TabInfo> tabInfos, int selectedTabPosition, int selectedSubTabPosition) {
        if (PatchProxy.proxy(new Object[]{tabInfos, new Integer(selectedTabPosition), new Integer(selectedSubTabPosition)}, this,
                changeQuickRedirect, false, 34230, new Class[]{List.class, int.class, int.class}).isSupported) {
            return;
        }

        if (tabInfos == null || tabInfos.size() < 3) {
            return;
        }

        this.tabInfos = new ArrayList<TabInfo>(tabInfos);
        bindTabItem(tabContentTab0, 0);
        bindTabItem(tabContentTab1, 1);
        bindTabItem(tabContentTab2, 2);
        // Each call adds another one-shot pre-draw listener, which recomputes animationMoveWidth
        // from the next measured width.
        registerPreDraw();
        // The first selection is not animated, which also sets selectedTab so that later clicks
        // have a previous tab to animate from.
        applyTabSelection(selectedTabPosition, selectedSubTabPosition, false);
        // The full first-tab tag overlay shows only when tab 1 starts selected and firstTagEnabled
        // is set.
        firstTagHoldContainer.setVisibility(selectedTabPosition == 1 && firstTagEnabled ? VISIBLE : GONE);
    }

    public CtripPlantTabViewV4(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Sizes first, then views: setUpChildView reads the pixel sizes computed here.
        initSizes();
        setUpChildView(context);
    }

    /**
     * Receives the main tab index, the sub-tab index, and that sub-tab's ItemTitle after each
     * applied selection, including the initial one from setTabItems.
     */
    public interface OnPlantTabV2ItemSelectedListener {
        public void onTabItemClicked(int position, int subPosition, TabInfo.ItemTitle itemTitle);
    }
}
