/*
 * Renders a three-tab header where a separate highlight panel slides over three tab containers to
 * mark the selected tab. setTabItems copies the entries, fills each container's main title,
 * sub-title and tag, then selects a tab without animation. Taps go through setItemSelected, which
 * animates. Both paths meet in selectTab, which fills the panel from the entry's subTab1, moves
 * the containers and the panel, sizes the underline to the title text, then notifies the listener
 * with the entry's main title. All sizes come from scaleByScreenWidth, and lastIndex keeps the
 * previous selection that each slide starts from.
 */
package ctrip.android.basebusiness.ui.tab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes are computed once, in the constructor, so the view keeps them even if the screen width
 * changes later.
 */
public class CtripPlantSingleTabViewV2 extends LinearLayout {
    public interface OnPlantSingleTabItemSelectedListener {
        /**
         * Receives the selected position and that entry's main-tab title; it fires on every
         * selection, including the initial one from setTabItems and a repeat tap on the tab
         * already selected.
         */
        void onTabItemClicked(int position, TabInfo.ItemTitle itemTitle);
    }

    public interface IRootViewAnimatorEndCallback {
        /**
         * Runs once a translation ends, before the module's running flag is cleared.
         */
        void endCallback();
    }

    /**
     * Running flag for one animated view; the four instances are made in initAnimators and polled
     * by isAnimating to drop taps while a slide is in progress.
     */
    public static class TabViewAnimationModule {
        public ObjectAnimator objectAnimator;
        /**
         * Set true just after a translation starts and back to false in onAnimationEnd.
         */
        public boolean isRunning = false;

        private TabViewAnimationModule() {}
    }

    private View tabGroupBgView;
    private FrameLayout tabContent0, tabContent1, tabContent2, tabContentRoot;
    private LinearLayout selectAnimationItem;
    private ImageView cornerLeftImg, cornerRightImg;
    private View cornerLeftRound, cornerRightRound;
    private TextView selectTitleText, selectSubTitleText, selectTagText;
    private LinearLayout selectItemTitleView, selectItemTitleContainer;
    private View selectUnderLine;

    /**
     * One module per moving view: the three tab containers and the highlight panel.
     */
    private TabViewAnimationModule tab0Animation;
    private TabViewAnimationModule tab1Animation;
    private TabViewAnimationModule tab2Animation;
    private TabViewAnimationModule selectAnimation;

    private OnPlantSingleTabItemSelectedListener itemSelectedListener;

    // === 状态变量 ===
    private int lastIndex = -1;
    /**
     * Index currently shown as selected; the panel's title tap reselects it and
     * updateTagVisibility hides its tag. lastIndex, by contrast, keeps the previous selection
     * until selectTab has started the slide.
     */
    private int currentIndex = -1;

    /**
     * Private copy of the list passed to setTabItems; only its first three entries are bound to
     * views.
     */
    private List<TabInfo> tabInfos;
    private List<View> tabViews = null;
    /**
     * When false, bindTabItem leaves the containers' sub-title views untouched and treats every
     * entry as having no sub-title, so its tag can show.
     */
    private boolean showSubTitle = false;

    // 尺寸参数
    private int tabWidth;
    /**
     * All five sizes are design units converted by scaleByScreenWidth; edge tabs slide by
     * tabOffset, the middle tab by tabOffset minus tabOverlap.
     */
    private int tabOffset;
    private int tabOverlap;
    private int titleWidth;
    private int cornerWidth;

    public CtripPlantSingleTabViewV2(Context context) {
        this(context, null);
    }

    public CtripPlantSingleTabViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before setUpChildView, which reads cornerWidth and titleWidth to size the
        // corner images and the title view.
        initAnimators();
        setUpChildView(context);
    }

    // === 辅助方法 ===
    private boolean isAnimating() {
        // Any of the four modules still running counts; selectTab then ignores animated requests,
        // so a tap during a slide is dropped, not queued.
        return (tab0Animation != null && tab0Animation.isRunning)
                || (tab1Animation != null && tab1Animation.isRunning)
                || (tab2Animation != null && tab2Animation.isRunning)
                || (selectAnimation != null && selectAnimation.isRunning);
    }

    /**
     * Radii are given in dp and converted to pixels. GradientDrawable takes each corner as an x, y
     * pair in the order top-left, top-right, bottom-right, bottom-left, so each value is written
     * twice. Color.parseColor throws IllegalArgumentException on a malformed string.
     */
    private GradientDrawable createBackground(String color, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadii(new float[]{
                DeviceUtil.getPixelFromDip(leftTop), DeviceUtil.getPixelFromDip(leftTop),
                DeviceUtil.getPixelFromDip(rightTop), DeviceUtil.getPixelFromDip(rightTop),
                DeviceUtil.getPixelFromDip(rightBottom), DeviceUtil.getPixelFromDip(rightBottom),
                DeviceUtil.getPixelFromDip(leftBottom), DeviceUtil.getPixelFromDip(leftBottom)
        });
        return drawable;
    }

    private int scaleByScreenWidth(int baseValue) {
        // Maps a value on a 702-unit design width onto the screen width less 24dp. Example: a
        // 1080px screen where 24dp is 72px gives 1008/702 ≈ 1.436, so 160 becomes 229.74,
        // truncated to 229.
        return (int) ((DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(24f)) * 1d / 702 * baseValue);
    }

    // === 初始化 ===
    private void initAnimators() {
        // With the 1080px example these come out as 229, 94, 57, 294 and 106 pixels.
        tabWidth = scaleByScreenWidth(160);
        tabOffset = scaleByScreenWidth(66);
        tabOverlap = scaleByScreenWidth(40);
        titleWidth = scaleByScreenWidth(205);
        cornerWidth = scaleByScreenWidth(74);

        tab0Animation = new TabViewAnimationModule();
        tab1Animation = new TabViewAnimationModule();
        tab2Animation = new TabViewAnimationModule();
        selectAnimation = new TabViewAnimationModule();
    }

    private String truncateTag(String tag) {
        // Null or empty tags come back unchanged; longer ones keep their first three chars, so
        // "ABCDE" becomes "ABC".
        if (TextUtils.isEmpty(tag)) return tag;
        return tag.length() > 3 ? tag.substring(0, 3) : tag;
    }

    /**
     * Width in pixels of the title drawn with the TextView's current paint, so text size and
     * typeface count; 0 when either argument is null, which gives the underline zero width.
     */
    private float measureTextWidth(TextView tv, String title) {
        if (title != null && tv != null) {
            Paint paint = tv.getPaint();
            return paint.measureText(title);
        }
        return 0;
    }

    /**
     * Places the containers and the highlight panel directly for a selection, with no animation;
     * an index other than 0, 1 or 2 leaves the containers as they are and gets the middle corner
     * setup.
     */
    private void applyStaticLayout(int index) {
        // A selected edge tab sits tabOffset in from its own edge. The middle tab sits tabWidth +
        // tabOffset from the left when selected; otherwise it sits tabWidth + tabOverlap from the
        // edge opposite the selected tab.
        if (index == 0) {
            setViewLayout(tabContent0, tabWidth, tabOffset, 0, Gravity.LEFT);
            setViewLayout(tabContent1, tabWidth, 0, tabWidth + tabOverlap, Gravity.RIGHT);
            setViewLayout(tabContent2, tabWidth, 0, 0, Gravity.RIGHT);

        } else if (index == 1) {
            setViewLayout(tabContent0, tabWidth, 0, 0, Gravity.LEFT);
            setViewLayout(tabContent1, tabWidth, tabWidth + tabOffset, 0, Gravity.LEFT);
            setViewLayout(tabContent2, tabWidth, 0, 0, Gravity.RIGHT);

        } else if (index == 2) {
            setViewLayout(tabContent0, tabWidth, 0, 0, Gravity.LEFT);
            setViewLayout(tabContent1, tabWidth, tabWidth + tabOverlap, 0, Gravity.LEFT);
            setViewLayout(tabContent2, tabWidth, 0, tabOffset, Gravity.RIGHT);
        }

        // An edge selection shows the rounded view on its outer side and the corner image on its
        // inner side, while the middle selection shows both images. The panel is parked at the
        // left, at the right, or 176 scaled units from the left.
        if (index == 0) {
            cornerLeftImg.setVisibility(View.GONE);
            cornerLeftRound.setVisibility(View.VISIBLE);
            cornerRightImg.setVisibility(View.VISIBLE);
            cornerRightRound.setVisibility(View.GONE);
            setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.LEFT);

        } else if (index == 2) {
            cornerLeftImg.setVisibility(View.VISIBLE);
            cornerLeftRound.setVisibility(View.GONE);
            cornerRightImg.setVisibility(View.GONE);
            cornerRightRound.setVisibility(View.VISIBLE);
            setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.RIGHT);

        } else {
            cornerLeftImg.setVisibility(View.VISIBLE);
            cornerLeftRound.setVisibility(View.GONE);
            cornerRightImg.setVisibility(View.VISIBLE);
            cornerRightRound.setVisibility(View.GONE);
            setViewLayout(selectAnimationItem, -1, scaleByScreenWidth(176), 0, Gravity.LEFT);
        }
    }

    // === 布局设置 ===
    private void setViewWidth(View view, int width, boolean isLinearLayout) {
        // isLinearLayout must match the parent's type because the params are cast to that class; a
        // mismatch throws ClassCastException.
        if (view == null) return;

        if (isLinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);

        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * A width or gravity of -1 keeps the current value; since MATCH_PARENT is also -1, this helper
     * cannot make a view match its parent. Margins are set as left and right, and top and bottom
     * margins are reset to 0 on every call.
     */
    private void setViewLayout(View target, int width, int marginStart, int marginEnd, int gravity) {
        if (target == null) return;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
        if (width != -1) {
            params.width = width;
        }
        if (gravity != -1) {
            params.gravity = gravity;
        }
        params.setMargins(marginStart, 0, marginEnd, 0);
        target.setLayoutParams(params);
    }

    // === UI绑定 ===
    private void bindTabItem(View tabView, int index) {
        // Binds one entry to one container; with a null or empty list nothing is bound, and index
        // must exist in tabInfos.
        if (tabView == null || tabInfos == null || tabInfos.isEmpty()) {
            return;
        }

        TabInfo.ItemTitle mainTab = tabInfos.get(index).getMainTab();
        tabView.setClickable(true);

        LinearLayout titleRootLayout = tabView.findViewById(R.id.tab_item_title_root);
        TextView mainTitleText = tabView.findViewById(R.id.tab_item_main_title_tv);
        mainTitleText.setText(mainTab.title);

        boolean hasSubTitle;
        // A sub-title shows only when the flag is on and the entry has a non-empty one; in every
        // other case hasSubTitle ends false.
        if (showSubTitle) {
            TextView mainSubTitleText = tabView.findViewById(R.id.tab_item_main_sub_title_tv);
            if (!TextUtils.isEmpty(mainTab.subTitle)) {
                hasSubTitle = true;
                mainSubTitleText.setText(mainTab.subTitle);
                mainSubTitleText.setVisibility(View.VISIBLE);
            } else {
                hasSubTitle = false;
                mainSubTitleText.setVisibility(View.GONE);
            }
        }else {
            hasSubTitle = false;
        }

        TextView titleTagText = tabView.findViewById(R.id.tab_item_main_title_tag_tv);
        String tagText = mainTab.tag;
        // Tag and sub-title exclude each other: the tag shows, cut to three chars, only when no
        // sub-title is displayed.
        if (!TextUtils.isEmpty(tagText) && !hasSubTitle) {
            titleTagText.setText(truncateTag(tagText));
            titleTagText.setVisibility(View.VISIBLE);
        } else {
            titleTagText.setVisibility(View.GONE);
        }

        // Each tap asks for an animated selection of the index this container was bound with.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelected(index);
            }
        });
    }

    // === 动画控制 ===
    private void animateToIndex(int toIndex) {
        // Each branch first pins the containers it moves to fixed margins and zero translation,
        // then slides them by a fixed delta, so their start does not depend on where an earlier
        // slide left them. lastIndex must still hold the old selection here; the initial -1
        // matches no branch, so nothing moves.
        int fromIndex = lastIndex;
        if (fromIndex == toIndex) {
            return;
        }

        // Leaving an edge: the corner image on the side that was rounded comes back at once,
        // before the slide starts.
        if (toIndex == 1) {
            if (fromIndex == 0) {
                cornerLeftImg.setVisibility(View.VISIBLE);
                cornerLeftRound.setVisibility(View.GONE);

                setViewLayout(tabContent0, tabWidth, tabOffset, 0, Gravity.LEFT);
                setViewLayout(tabContent1, tabWidth, 0, tabWidth + tabOverlap, Gravity.RIGHT);

                tabContent0.setTranslationX(0);
                tabContent1.setTranslationX(0);
                animateTranslation(tab0Animation, tabContent0, -tabOffset);
                animateTranslation(tab1Animation, tabContent1, -(tabOffset - tabOverlap));

                setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.LEFT);
                // The panel's translation is not reset first, so it slides from its current
                // translationX to that plus 176 scaled units.
                animateTranslation(selectAnimation, selectAnimationItem, scaleByScreenWidth(176));

                // The container that does not move is reset last so it rests at its edge with no
                // translation.
                tabContent2.setTranslationX(0);
                setViewLayout(tabContent2, tabWidth, 0, 0, Gravity.RIGHT);
            } else if (fromIndex == 2) {
                cornerRightImg.setVisibility(View.VISIBLE);
                cornerRightRound.setVisibility(View.GONE);

                setViewLayout(tabContent1, tabWidth, tabWidth + tabOverlap, 0, Gravity.LEFT);
                setViewLayout(tabContent2, tabWidth, 0, tabOffset, Gravity.RIGHT);

                tabContent1.setTranslationX(0);
                tabContent2.setTranslationX(0);
                animateTranslation(tab1Animation, tabContent1, tabOffset - tabOverlap);
                animateTranslation(tab2Animation, tabContent2, tabOffset);

                setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.RIGHT);
                animateTranslation(selectAnimation, selectAnimationItem, -scaleByScreenWidth(176));

                tabContent0.setTranslationX(0);
                setViewLayout(tabContent0, tabWidth, 0, 0, Gravity.LEFT);
            }
        } else if (toIndex == 0) {
            if (fromIndex == 1) {
                setViewLayout(tabContent0, tabWidth, 0, 0, Gravity.LEFT);
                setViewLayout(tabContent1, tabWidth, 0, tabWidth + tabOffset, Gravity.RIGHT);

                tabContent0.setTranslationX(0);
                tabContent1.setTranslationX(0);
                animateTranslation(tab0Animation, tabContent0, tabOffset);
                animateTranslation(tab1Animation, tabContent1, tabOffset - tabOverlap);

                // Arriving at the left edge: the panel slides left by 218 scaled units, and only
                // when the slide ends does the left corner turn rounded and the panel snap to zero
                // translation at the left.
                animateTranslationWithCallback(selectAnimation, selectAnimationItem,
                        -scaleByScreenWidth(218),
                        () -> {
                            cornerLeftImg.setVisibility(View.GONE);
                            cornerLeftRound.setVisibility(View.VISIBLE);
                            selectAnimationItem.setTranslationX(0);
                            setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.LEFT);
                        });

                tabContent2.setTranslationX(0);
                setViewLayout(tabContent2, tabWidth, 0, 0, Gravity.RIGHT);
            } else if (fromIndex == 2) {
                setViewLayout(tabContent0, tabWidth, 0, 0, Gravity.LEFT);
                setViewLayout(tabContent2, tabWidth, 0, tabOffset, Gravity.RIGHT);

                tabContent0.setTranslationX(0);
                tabContent2.setTranslationX(0);
                tabContent1.setTranslationX(0);

                cornerRightImg.setVisibility(View.VISIBLE);
                cornerRightRound.setVisibility(View.GONE);

                animateTranslation(tab0Animation, tabContent0, tabOffset);
                // When jumping between the two edges, the middle container is only repositioned,
                // not animated.
                setViewLayout(tabContent1, tabWidth, 0, tabWidth + tabOverlap, Gravity.RIGHT);
                animateTranslation(tab2Animation, tabContent2, tabOffset);

                // The edge-to-edge jump moves the panel the larger distance of 409 scaled units.
                animateTranslationWithCallback(selectAnimation, selectAnimationItem,
                        -scaleByScreenWidth(409),
                        () -> {
                            cornerLeftImg.setVisibility(View.GONE);
                            cornerLeftRound.setVisibility(View.VISIBLE);
                            selectAnimationItem.setTranslationX(0);
                            setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.LEFT);
                        });
            }
        } else if (toIndex == 2) {
            if (fromIndex == 0) {
                setViewLayout(tabContent0, tabWidth, tabOffset, 0, Gravity.LEFT);
                setViewLayout(tabContent1, tabWidth, tabWidth + tabOverlap, 0, Gravity.LEFT);
                setViewLayout(tabContent2, tabWidth, 0, 0, Gravity.RIGHT);

                tabContent0.setTranslationX(0);
                tabContent2.setTranslationX(0);
                tabContent1.setTranslationX(0);
                animateTranslation(tab0Animation, tabContent0, -tabOffset);
                animateTranslation(tab2Animation, tabContent2, -tabOffset);

                cornerLeftImg.setVisibility(View.VISIBLE);
                cornerLeftRound.setVisibility(View.GONE);

                // Mirror of the 2-to-0 case: after a 409-unit slide right, the panel snaps to the
                // right edge and the right corner turns rounded.
                animateTranslationWithCallback(selectAnimation, selectAnimationItem,
                        scaleByScreenWidth(409),
                        () -> {
                            cornerRightImg.setVisibility(View.GONE);
                            cornerRightRound.setVisibility(View.VISIBLE);
                            selectAnimationItem.setTranslationX(0);
                            setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.RIGHT);
                        });
            } else if (fromIndex == 1) {
                setViewLayout(tabContent1, tabWidth, tabWidth + tabOffset, 0, Gravity.LEFT);
                setViewLayout(tabContent2, tabWidth, 0, 0, Gravity.RIGHT);

                tabContent1.setTranslationX(0);
                tabContent2.setTranslationX(0);
                animateTranslation(tab1Animation, tabContent1, -(tabOffset - tabOverlap));
                animateTranslation(tab2Animation, tabContent2, -tabOffset);

                // Middle to right edge uses 234 scaled units, not the 218 used toward the left
                // edge.
                animateTranslationWithCallback(selectAnimation, selectAnimationItem,
                        scaleByScreenWidth(234),
                        () -> {
                            cornerRightImg.setVisibility(View.GONE);
                            cornerRightRound.setVisibility(View.VISIBLE);
                            selectAnimationItem.setTranslationX(0);
                            setViewLayout(selectAnimationItem, -1, 0, 0, Gravity.RIGHT);
                        });

                tabContent0.setTranslationX(0);
                setViewLayout(tabContent0, tabWidth, 0, 0, Gravity.LEFT);
            }
        }
    }

    private void selectTab(int index, boolean animate) {
        // Only animated requests are blocked while a slide runs; setTabItems passes false, so a
        // new list is always applied. index must be a valid position in tabInfos, or get throws
        // IndexOutOfBoundsException.
        if (animate && isAnimating()) {
            return;
        }

        currentIndex = index;
        // The panel shows subTab1, not the main title; when subTab1 is null the previous title
        // text stays.
        if (tabInfos.get(index).getSubTab1() != null) {
            selectTitleText.setText(tabInfos.get(index).getSubTab1().title);
        }

        // Without a sub-title, the tag may show and the title block is centered horizontally 5dp
        // from the top. With one, the tag is hidden and the block is centered both ways with no
        // top margin.
        if (tabInfos.get(index).getSubTab1() == null
                || TextUtils.isEmpty(tabInfos.get(index).getSubTab1().subTitle)) {
            selectSubTitleText.setText("");
            selectSubTitleText.setVisibility(View.GONE);

            // When subTab1 is null, the tag keeps its previous text and visibility.
            if (tabInfos.get(index).getSubTab1() != null) {
                String tagText = tabInfos.get(index).getSubTab1().tag;

                if (TextUtils.isEmpty(tagText)) {
                    selectTagText.setText("");
                    selectTagText.setVisibility(View.GONE);
                } else {
                    selectTagText.setText(truncateTag(tagText));
                    selectTagText.setVisibility(View.VISIBLE);
                }
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectItemTitleContainer.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = DeviceUtil.getPixelFromDip(5f);
            selectItemTitleContainer.setLayoutParams(params);
        } else {
            selectSubTitleText.setText(tabInfos.get(index).getSubTab1().subTitle);
            selectSubTitleText.setVisibility(View.VISIBLE);

            selectTagText.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectItemTitleContainer.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.topMargin = 0;
            selectItemTitleContainer.setLayoutParams(params);
        }

        if (animate) {
            animateToIndex(index);
        } else {
            applyStaticLayout(index);
        }
        // Hides the newly selected container's main-tab tag; it reads currentIndex, so it must
        // come after the assignment above.
        updateTagVisibility();
        // The underline width is measured from the title of the chosen entry's subTab1, when it has
        // one.
        setSelectAnimationView(index);

        // Stored only after animateToIndex has read the old value. The listener then fires even
        // when the index did not change.
        this.lastIndex = index;
        if (itemSelectedListener != null) {
            TabInfo tabInfo = tabInfos.get(index);
            itemSelectedListener.onTabItemClicked(index, tabInfo.getMainTab());
        }
    }

    private void setSelectAnimationView(int index) {
        // The cast needs the underline's parent to be a LinearLayout. Translation and horizontal
        // scale are reset, so each selection starts the underline from its plain state.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) selectUnderLine.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.width = (int) measureTextWidth(selectTitleText, tabInfos.get(index).getSubTab1() != null
                ? tabInfos.get(index).getSubTab1().title : null);
        selectUnderLine.setTranslationX(0);
        selectUnderLine.setScaleX(1);
        selectUnderLine.setLayoutParams(params);
    }

    private void updateTagVisibility() {
        if (tabViews == null && tabViews.isEmpty()) {
            return;
        }
        try {
            // Shows a container's main-tab tag only when the entry is unselected, its tag is
            // non-empty and its subTitle is empty; unlike bindTabItem, this checks subTitle
            // whatever showSubTitle is.
            for (int i = 0; i < tabViews.size(); i++) {
                View tabView = tabViews.get(i);
                TextView titleTagTV = tabView.findViewById(R.id.tab_item_main_title_tag_tv);
                if (titleTagTV != null) {
                    TabInfo.ItemTitle itemTitle = tabInfos.get(i).getMainTab();
                    boolean isVisible = !TextUtils.isEmpty(itemTitle.tag) && i != currentIndex && TextUtils.isEmpty(itemTitle.subTitle);
                    titleTagTV.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Exception e) {
            LogUtil.e("CtripPlantSingleTabView", "updateTagStatus exception.", e);
        }
    }

    /**
     * Every slide in this view runs for 350 ms.
     */
    private void animateTranslation(TabViewAnimationModule animation, View target, int dx) {
        startTranslationAnimator(animation, target, dx, null, 350L);
    }

    private void animateTranslationWithCallback(TabViewAnimationModule animation, View target, int dx,
            IRootViewAnimatorEndCallback callback) {
        startTranslationAnimator(animation, target, dx, callback, 350L);
    }

    private void startTranslationAnimator(final TabViewAnimationModule animation, View target, int dx,
                                          final IRootViewAnimatorEndCallback callback, long duration) {
        // A zero delta or null view starts nothing and leaves the running flag as it was, so
        // isAnimating is unaffected.
        if (target == null || dx == 0) {
            return;
        }

        ObjectAnimator animator = animation.objectAnimator;
        // Animates from the current translationX to that plus dx, so successive slides add up
        // instead of returning to a fixed point.
        animator = ObjectAnimator.ofFloat(target, "translationX", target.getTranslationX(),
                target.getTranslationX() + dx);

        animator.setDuration(duration);
        animator.start();
        animation.isRunning = true;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The end callback runs while this module still counts as running, and only then
                // is the flag cleared.
                if (callback != null) {
                    callback.endCallback();
                }
                animation.isRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    // === 外部调用 ===
    public void setItemSelected(int index) {
        // Entry point for taps, always animated: it is ignored while any slide runs, and it needs
        // lastIndex from an earlier selection for anything to move.
        selectTab(index, true);
    }

    public void setOnPlantSingleTabItemSelectedListener(
            OnPlantSingleTabItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setTabItems(List<TabInfo> itemTitles) {
        // Defaults: first tab selected, sub-titles off.
        setTabItems(itemTitles, 0);
    }

    public void setTabItems(List<TabInfo> itemTitles, int selectedIndex) {
        setTabItems(itemTitles, selectedIndex, false);
    }

    public void setTabItems(List<TabInfo> itemTitles, int selectedIndex, boolean shouldShowSubTitle) {
        this.showSubTitle = shouldShowSubTitle;
        // Lists with fewer than three entries are ignored, keeping any previous entries and
        // selection; only the sub-title flag changes. The list itself is copied, so later edits by
        // the caller do not reach tabInfos, though the entry objects are shared.
        if (itemTitles != null && itemTitles.size() >= 3) {
            this.tabInfos = new ArrayList<>(itemTitles);

            this.bindTabItem(this.tabContent0, 0);
            this.bindTabItem(this.tabContent1, 1);
            this.bindTabItem(this.tabContent2, 2);
            // Applied without animation; lastIndex becomes this index so the next tap slides from
            // it, and the listener is notified here too.
            this.selectTab(selectedIndex, false);
        }
    }

    public void setUpChildView(Context context) {
        // The layout is attached to this view, and all the lookups below read from it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_ctrip_single_tab_view_v2, this);

        tabGroupBgView = rootView.findViewById(R.id.group_tab_view_bg);
        // Top corners rounded by 8dp, bottom corners square.
        tabGroupBgView.setBackground(createBackground("#CCEDF2F8", 8, 8, 0, 0));

        tabContent0 = rootView.findViewById(R.id.tab_content_tab_0);
        tabContent1 = rootView.findViewById(R.id.tab_content_tab_1);
        tabContent2 = rootView.findViewById(R.id.tab_content_tab_2);

        tabContentRoot = rootView.findViewById(R.id.tab_content_root);
        // Only the left and right margins change, 16 scaled units each; the root keeps its layout
        // width and gravity.
        setViewLayout(tabContentRoot, -1, scaleByScreenWidth(16), scaleByScreenWidth(16), -1);

        // List order matches entry index, since updateTagVisibility pairs tabViews.get(i) with
        // tabInfos.get(i).
        tabViews = new ArrayList<>();
        tabViews.add(tabContent0);
        tabViews.add(tabContent1);
        tabViews.add(tabContent2);

        selectAnimationItem = rootView.findViewById(R.id.tab_select_animation_tab_item_view);
        cornerLeftImg = rootView.findViewById(R.id.tab_select_item_corner_left_img);
        cornerLeftRound = rootView.findViewById(R.id.tab_select_item_corner_left_round);
        cornerRightImg = rootView.findViewById(R.id.tab_select_item_corner_right_img);
        cornerRightRound = rootView.findViewById(R.id.tab_select_item_corner_right_round);

        selectItemTitleView = rootView.findViewById(R.id.tab_select_item_title_view);
        selectItemTitleContainer = rootView.findViewById(R.id.tab_select_animation_item_title_container);
        selectTitleText = rootView.findViewById(R.id.tab_select_animation_item_title);
        selectSubTitleText = rootView.findViewById(R.id.tab_select_animation_item_sub_title);
        selectTagText = rootView.findViewById(R.id.tab_select_animation_item_title_tag);
        selectUnderLine = rootView.findViewById(R.id.tab_select_animation_item_title_under_line);

        // The corner images sit in a FrameLayout and the title view in a LinearLayout, hence the
        // different flags.
        setViewWidth(cornerLeftImg, cornerWidth, false);
        setViewWidth(cornerRightImg, cornerWidth, false);
        setViewWidth(selectItemTitleView, titleWidth, true);

        selectTitleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel's title reselects the current index: nothing slides, but the
                // panel text is filled again and the listener fires again.
                setItemSelected(currentIndex);
            }
        });
    }
}
