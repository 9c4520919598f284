/*
 * Renders a four-tab bar in which the chosen tab is shown by one shared selection panel (corner
 * pieces, title, tag and underline) that slides between positions while the tab containers are
 * moved by translation or margins. setTabItems binds four TabInfo entries to the containers and
 * places everything statically for the initial index. Later clicks go through setItemSelected to
 * updateSelection, which hands the old and new index to animateSelection. Shared state is
 * selectedIndex (last committed index), pendingIndex (index now displayed) and the isRunning flags
 * that block a new animated switch mid-animation. All sizes come from a 750-unit design width
 * scaled to the screen width.
 */
package ctrip.android.basebusiness.ui.tab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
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

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 单个tabView，可以左右平移
 */
public class CtripPlantSingleTabView extends LinearLayout {
    //当前选中的tab
    private int selectedIndex = -1;
    // 是否启用首个tab的tag占位
    private boolean firstTagHoldEnabled = false;
    /**
     * Each module's isRunning flag is set by startTranslationAnimation when an animation starts
     * and cleared when it ends. isAnimating reads these flags to drop animated selections that
     * arrive while a move is still running.
     */
    private TabViewAnimationModule tab1Animation;
    private TabViewAnimationModule tab0Animation;
    private TabViewAnimationModule tab2Animation;
    private TabViewAnimationModule tab3Animation;
    /**
     * Drives the shared selection panel; its translation builds up across moves until an end
     * callback resets it.
     */
    private TabViewAnimationModule selectorAnimation;

    /**
     * Set at the start of updateSelection, before animateSelection runs, while selectedIndex is
     * only updated afterwards because animateSelection needs the previous value.
     * updateTagVisibility hides the grid tag of this index, and a click on the selector title
     * reselects it.
     */
    private int pendingIndex = -1;
    /**
     * Static, so it is computed once for the class (8dp in px) and shared by every instance.
     */
    private static int tabSpacingPx = DeviceUtil.getPixelFromDip(8F);
    /**
     * Pixel sizes filled by initSizesAndAnimators from design units. For example, on a 1080px-wide
     * screen the scale is 1.44: itemWidth = (int) 126.72 = 126, itemGap = 69, cornerWidth = 106,
     * selectedWidth = 263 and sideOffset = 190.
     */
    private int itemWidth;
    private int itemGap;
    private int titleWidth;
    private int cornerWidth;
    private int selectedWidth;
    private int sideOffset;

    /*===============     以下为各个tabView对象     ===============*/
    private List<View> tabViews = null;
    /**
     * Containers for indices 0 to 3, in the same order as tabItems. Containers 0 and 3 stay pinned
     * to the left and right edges. Containers 1 and 2 are re-anchored by margins depending on
     * which side the selection is on.
     */
    private FrameLayout tab0Container;
    private FrameLayout tab1Container;
    private FrameLayout tab2Container;
    private FrameLayout tab3Container;

    //tab图标被选中时的背景板，角标
    private ImageView cornerLeftImage;
    /**
     * Each side has an image piece and a round piece, and only one of the two is visible at a
     * time. The round piece is shown when the selection sits at that outer edge: left for index 0,
     * right for index 3.
     */
    private View cornerLeftRound;
    private ImageView cornerRightImage;
    private View cornerRightRound;
    /**
     * Hidden in setUpChildView, and hidden again on the first animated switch when
     * firstTagHoldEnabled is true.
     */
    private FrameLayout firstTagHoldContainer;

    /*===============     以下为选中动画资源框     ===============*/
    private LinearLayout selectAnimationItemView;
    //用来控制标题长度宽度，以控制标题位置
    private LinearLayout titleContainer;
    private TextView titleText;
    private TextView tagText;
    private TextView firstTagHoldText;
    //标题下划线
    private View underLineView;

    private View tabBackgroundView;

    /**
     * A private copy of the list passed to setTabItems. It holds at least four entries, and only
     * indices 0 to 3 are read.
     */
    private List<TabInfo> tabItems;
    private OnPlantSingleTabItemSelectedListener itemSelectedListener;

    public CtripPlantSingleTabView(Context context){
        this(context,null);
    }

    /**
     * initSizesAndAnimators must run before setUpChildView, because setUpChildView applies
     * cornerWidth and titleWidth to the inflated views and the animation modules must exist before
     * any selection.
     */
    public CtripPlantSingleTabView(Context context, AttributeSet attrs){
        super(context,attrs);
        // init sizes
        initSizesAndAnimators();
        setUpChildView(context);
    }
    //通用圆角背景设置
    private GradientDrawable createCornerBackground(String bgColor, float sizeTopLeft, float sizeTopRight, float sizeBottomRight, float sizeBottomLeft){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(bgColor));
        // GradientDrawable expects an x/y radius pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each dp value is converted to px and repeated for both
        // axes.
        float[] cornerRadius = {
                DeviceUtil.getPixelFromDip(sizeTopLeft),DeviceUtil.getPixelFromDip(sizeTopLeft),
                DeviceUtil.getPixelFromDip(sizeTopRight), DeviceUtil.getPixelFromDip(sizeTopRight),
                DeviceUtil.getPixelFromDip(sizeBottomRight), DeviceUtil.getPixelFromDip(sizeBottomRight),
                DeviceUtil.getPixelFromDip(sizeBottomLeft), DeviceUtil.getPixelFromDip(sizeBottomLeft)
        };
        gd.setCornerRadii(cornerRadius);
        return gd;
    }

    /**
     * Maps a length on a 750-unit design width to screen px. For example, with a 1080px screen, 88
     * maps to 88 * 1080 / 750 = 126.72.
     */
    private double scaleToScreen(int pixToDesign) {
        double screenScale;
        screenScale = DeviceUtil.getScreenWidth()*1.0 / 750.0;
        return  screenScale * pixToDesign;
    }

    /**
     * Each result is truncated by the int cast, so sums of these sizes can differ by a pixel or
     * two from the scaled design sums.
     */
    private void initSizesAndAnimators() {
        itemWidth = (int) (scaleToScreen(88));
        itemGap = (int) (scaleToScreen(48));
        titleWidth = (int) (scaleToScreen(172));
        cornerWidth = (int) (scaleToScreen(74));
        selectedWidth = (int) (scaleToScreen(183));
        sideOffset = (int) (scaleToScreen(132));
        tab1Animation = new TabViewAnimationModule();
        tab0Animation = new TabViewAnimationModule();
        tab2Animation = new TabViewAnimationModule();
        tab3Animation = new TabViewAnimationModule();
        selectorAnimation = new TabViewAnimationModule();
    }
    //截断tag至最多4个字符
    private String truncateTag(String tag) {
        // Null or empty tags are returned unchanged. Longer tags are cut to their first four
        // UTF-16 chars, so "ABCDEF" becomes "ABCD".
        if (TextUtils.isEmpty(tag)) {
            return tag;
        }
        if(tag.length() > 4){
            tag = tag.substring(0,4);
        }
        return tag;
    }

    /**
     * Measures in px using the TextView's own paint, so the current font and text size apply.
     * Returns 0 when either argument is null.
     */
    private float measureTextWidth(TextView textView, String text) {
        if (text == null || textView == null) {
            return 0;
        }
        Paint paint = textView.getPaint();
        return paint.measureText(text);
    }

    /**
     * Places every view directly by margins and gravity, with no animation, for the given index.
     * For index 0 or 1, containers 1 and 2 hug the right side. On a 1080px screen their right
     * margins are 2 * (126 + 69) = 390 and 195, so they line up just before container 3. For index
     * 2 or 3, they mirror this as left margins after container 0.
     */
    private void applyLayoutState(int selected) {
        // 左侧固定显示
        setLayoutParamsWithMargin(tab0Container, itemWidth, 0, 0, Gravity.LEFT);
        // 右侧固定显示
        setLayoutParamsWithMargin(tab3Container, itemWidth, 0, 0, Gravity.RIGHT);

        // 中间两个根据选中情况动态调整
        if (selected == 0 || selected == 1) {
            // 默认或选中第2项时，中间两个靠右
            setLayoutParamsWithMargin(tab1Container, itemWidth, 0, (itemWidth + itemGap) * 2, Gravity.RIGHT);
            setLayoutParamsWithMargin(tab2Container, itemWidth, 0, itemWidth + itemGap, Gravity.RIGHT);
        } else if (selected == 2 || selected == 3) {
            // 选中第3或第4项时，中间两个靠左
            setLayoutParamsWithMargin(tab1Container, itemWidth, itemWidth + itemGap, 0, Gravity.LEFT);
            setLayoutParamsWithMargin(tab2Container, itemWidth, (itemWidth + itemGap) * 2, 0, Gravity.LEFT);
        }
        
        // 动画元素设置
        if (selected == 0) {
            cornerLeftImage.setVisibility(View.GONE);
            cornerLeftRound.setVisibility(View.VISIBLE);
            cornerRightImage.setVisibility(View.VISIBLE);
            cornerRightRound.setVisibility(View.GONE);
            setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0, Gravity.LEFT);
        } else if (selected == 1) {
            // 选中中间靠左一项
            cornerLeftImage.setVisibility(View.VISIBLE);
            cornerLeftRound.setVisibility(View.GONE);
            cornerRightImage.setVisibility(View.VISIBLE);
            cornerRightRound.setVisibility(View.GONE);
            // 通过margin使其相对第一个的偏移量，只需要设置偏移量即可
            setLayoutParamsWithMargin(selectAnimationItemView,-1,(int)(scaleToScreen(123)), 0, Gravity.LEFT);
        } else if (selected == 2) {
            // 选中中间靠右一项
            cornerLeftImage.setVisibility(View.VISIBLE);
            cornerLeftRound.setVisibility(View.GONE);
            cornerRightImage.setVisibility(View.VISIBLE);
            cornerRightRound.setVisibility(View.GONE);
            // 通过margin设置相对右侧的偏移量
            setLayoutParamsWithMargin(selectAnimationItemView,-1,0,(int)(scaleToScreen(127)), Gravity.RIGHT);
        } else if (selected == 3) {
            // 选中末端，改变选中图像至尾部
            cornerLeftImage.setVisibility(View.VISIBLE);
            cornerLeftRound.setVisibility(View.GONE);
            cornerRightImage.setVisibility(View.GONE);
            cornerRightRound.setVisibility(View.VISIBLE);
            setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0, Gravity.RIGHT);
        } else {
            // Any other index only resets the corner pieces to images and leaves the panel's
            // position as it was.
            cornerLeftImage.setVisibility(View.VISIBLE);
            cornerLeftRound.setVisibility(View.GONE);
            cornerRightImage.setVisibility(View.VISIBLE);
            cornerRightRound.setVisibility(View.GONE);
        }
    }

    /**
     * The caller must state which LayoutParams type the parent uses. A mismatch makes the cast
     * throw a ClassCastException. A null view is ignored.
     */
    private void setViewWidth(View view, int width, boolean isLinearParent) {
        if (view == null) {
            return;
        }
        if (isLinearParent) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * @param view  目标view
     * @param width  填-1表示不修改宽度，否则为自定义尺寸
     * @param leftMargin  左侧边距
     * @param rightMargin  右侧边距
     * @param gravity  填-1表示不修改gravity，否则可用gravity.left|gravity.right表示
     */
    private void setLayoutParamsWithMargin(View view, int width, int leftMargin, int rightMargin,int gravity) {
        // Width -1 and gravity -1 mean "leave unchanged", so MATCH_PARENT (also -1) cannot be
        // requested here. Top and bottom margins are always forced to 0. The view's parent must
        // use FrameLayout.LayoutParams. A null view is ignored.
        if (view == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if(width != -1){
            layoutParams.width = width;
        }
        if(gravity != -1){
            layoutParams.gravity = gravity;
        }
        layoutParams.setMargins(leftMargin,0,rightMargin,0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Fills one grid container from tabItems[index]. It does nothing when the view is null or no
     * items are set, and index must be within tabItems. The click listener captures index and
     * routes through setItemSelected, so clicks follow the same animated path as external calls.
     */
    private void bindTabItem(View tabView, final int index) {
        if(tabView == null || tabItems == null || tabItems.isEmpty()){
            return;
        }
        TabInfo.ItemTitle tab = tabItems.get(index).getMainTab();
        tabView.setClickable(true);
        // title
        LinearLayout titleRoot = (LinearLayout) tabView.findViewById(R.id.tab_item_title_root);
        TextView titleTv = (TextView) tabView.findViewById(R.id.tab_item_main_title_tv);
        titleTv.setText(tab.title);
        // tag
        TextView tagTv = (TextView) tabView.findViewById(R.id.tab_item_main_title_tag_tv);
        String tagContent = tab.tag;
        if (!TextUtils.isEmpty(tagContent)) {
            tagTv.setText(truncateTag(tagContent));
            tagTv.setVisibility(View.VISIBLE);
        } else {
            tagTv.setVisibility(View.GONE);
        }
        // click
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v){
                setItemSelected(index);
            }
        });
        /*=============      设置图标模块     ===============*/
        IconFontView titleFont = (IconFontView) tabView.findViewById(R.id.tab_item_main_title_iconfont);
        ImageView titleImage = (ImageView) tabView.findViewById(R.id.tab_item_main_title_image);
        // An icon-font code takes precedence over the image. With no code and an iconResId of -1,
        // the image view is shown but keeps whatever drawable it already had.
        if(!TextUtils.isEmpty(tab.iconFontCode)){
            titleFont.setVisibility(View.VISIBLE);
            titleImage.setVisibility(View.GONE);
            // Html.fromHtml decodes HTML entities in the code into the character the icon font
            // draws.
            titleFont.setText(Html.fromHtml(tab.iconFontCode));
        }else{
            titleFont.setVisibility(View.GONE);
            titleImage.setVisibility(View.VISIBLE);
            if(tab.iconResId != -1){
                titleImage.setImageResource(tab.iconResId);
            }
        }
    }

    /**
     * Each branch handles one target index, split by the previous selectedIndex. The target
     * container is animated toward a fixed design x-position, and the previous container's
     * translation is reset to 0. The panel then slides by a distance built from selectedWidth,
     * sideOffset and the corner overlap (cornerWidth - tabSpacingPx). When the panel ends at an
     * outer edge, the end callback swaps in the round corner, clears the translation and re-pins
     * it with gravity. This restores the rest state that later branches start from.
     */
    private void animateSelection(int target) {
        if (selectedIndex == target) {
            return;
        }
        if (firstTagHoldEnabled && firstTagHoldContainer.getVisibility() == View.VISIBLE) {
            firstTagHoldContainer.setVisibility(View.GONE);
        }
        // 第二个tab项
        if (target == 1) {
            // The distance is design x 221 minus the current measured left, so it depends on
            // layout having run. If the container already sits there, the distance is 0 and no
            // animation starts.
            animateTranslation(tab0Animation,tab1Container,(int)(scaleToScreen(221) - tab1Container.getLeft()));
            // 若从首项过来则需要动画偏移整个图标框
            if (selectedIndex == 0) {
                cornerLeftImage.setVisibility(View.VISIBLE);
                cornerLeftRound.setVisibility(View.GONE);
                tab0Container.setTranslationX(0);
                // Coming from the left-edge rest state. On a 1080px screen at density 3
                // (tabSpacingPx 24), the move is 263 - (106 - 24) = 181px to the right.
                animateTranslation(selectorAnimation,selectAnimationItemView,selectedWidth - (cornerWidth - tabSpacingPx));
                // 恢复margin
                setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0,Gravity.LEFT);
            } else if (selectedIndex == 2) {
                // 从索引2的图标栏点击回index=1的图标栏
                tab2Container.setTranslationX(0);
                setLayoutParamsWithMargin(tab2Container, itemWidth, 0, itemWidth + itemGap, Gravity.RIGHT);
                // From index 2 the panel is anchored right, so moving back one slot is a plain
                // leftward shift of sideOffset.
                animateTranslation(selectorAnimation,selectAnimationItemView,-1 * sideOffset);
            } else if (selectedIndex == 3) {
                // 从索引3的图标栏点击回index=1的图标栏
                tab3Container.setTranslationX(0);
                setLayoutParamsWithMargin(tab2Container, itemWidth, 0, itemWidth + itemGap, Gravity.RIGHT);
                // 尾项保持居右状态
                setLayoutParamsWithMargin(tab3Container, itemWidth, 0, 0, Gravity.RIGHT);
                cornerRightImage.setVisibility(View.VISIBLE);
                cornerRightRound.setVisibility(View.GONE);
                // From index 3 the panel is anchored right, and it moves left by one slot plus the
                // edge width minus the corner overlap. The end callback keeps gravity right with
                // zero margins, so the accumulated translation stays measured from the right edge.
                animateTranslationWithCallback(selectorAnimation, selectAnimationItemView,-1 * (sideOffset + selectedWidth -(cornerWidth-tabSpacingPx)),new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        // 选中动画靠右
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0,Gravity.RIGHT);
                    }
                });
            }
        }
        // 首项tab项
        else if (target == 0) {
            // Containers 1 and 2 are re-anchored right before container 0 moves to design x 40.
            setLayoutParamsWithMargin(tab1Container, itemWidth, 0, (itemWidth + itemGap) * 2, Gravity.RIGHT);
            setLayoutParamsWithMargin(tab2Container, itemWidth, 0, itemWidth + itemGap, Gravity.RIGHT);
            animateTranslation(tab0Animation,tab0Container,(int)(scaleToScreen(40) - tab0Container.getLeft()));
            if (selectedIndex == 1) {
                tab1Container.setTranslationX(0);
                // The end callback restores the index-0 rest state: translation 0, gravity left,
                // left round corner. The "from index 0" branches depend on this state.
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,-1 * selectedWidth,new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        cornerLeftImage.setVisibility(View.GONE);
                        cornerLeftRound.setVisibility(View.VISIBLE);
                        selectAnimationItemView.setTranslationX(0);
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0,Gravity.LEFT);
                    }
                });
            } else if (selectedIndex == 2) {
                tab2Container.setTranslationX(0);
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,-1 * (sideOffset + selectedWidth),new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        cornerLeftImage.setVisibility(View.GONE);
                        cornerLeftRound.setVisibility(View.VISIBLE);
                        selectAnimationItemView.setTranslationX(0);
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0,Gravity.LEFT);
                    }
                });
            } else if (selectedIndex == 3) {
                // 复位平移
                tab3Container.setTranslationX(0);
                cornerRightImage.setVisibility(View.VISIBLE);
                cornerRightRound.setVisibility(View.GONE);
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,-1 * (2 * selectedWidth + sideOffset - (cornerWidth - tabSpacingPx)),new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        cornerLeftImage.setVisibility(View.GONE);
                        cornerLeftRound.setVisibility(View.VISIBLE);
                        selectAnimationItemView.setTranslationX(0);
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0,Gravity.LEFT);
                    }
                });
            }
        }
        // 第三个tab项
        else if (target == 2) {
            // Container 1 switches to left anchoring, and container 2 is animated toward design x
            // 353.
            setLayoutParamsWithMargin(tab1Container, itemWidth, itemWidth + itemGap, 0, Gravity.LEFT);
            animateTranslation(tab2Animation,tab2Container,(int)(scaleToScreen(353) - tab2Container.getLeft()));
            // 从首项切换过来
            if (selectedIndex == 0) {
                tab0Container.setTranslationX(0);
                cornerLeftImage.setVisibility(View.VISIBLE);
                cornerLeftRound.setVisibility(View.GONE);
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,sideOffset + selectedWidth - (cornerWidth - tabSpacingPx),new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        // 动画结束后清除margin偏移量
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0,Gravity.LEFT);
                    }
                });
            } else if (selectedIndex == 1) {
                tab1Container.setTranslationX(0);
                animateTranslation(selectorAnimation,selectAnimationItemView,sideOffset);
            } else if (selectedIndex == 3) {
                tab3Container.setTranslationX(0);
                cornerRightImage.setVisibility(View.VISIBLE);
                cornerRightRound.setVisibility(View.GONE);
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,-1 * (selectedWidth - (cornerWidth - tabSpacingPx)),new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0, Gravity.RIGHT);
                    }
                });
            }
        }
        // 第四个tab项
        else if (target == 3) {
            setLayoutParamsWithMargin(tab1Container, itemWidth, itemWidth + itemGap, 0, Gravity.LEFT);
            setLayoutParamsWithMargin(tab2Container, itemWidth, (itemWidth + itemGap) * 2, 0, Gravity.LEFT);
            // The distance is forced negative, so container 3 always moves left. For example, with
            // left 900 on a 1080px screen: (int) (774.72 - 900) = -125, abs gives 125, and the
            // result is -125.
            animateTranslation(tab3Animation,tab3Container,Math.abs((int) (scaleToScreen(538) - tab3Container.getLeft())) * -1);
            if (selectedIndex == 1) {
                tab1Container.setTranslationX(0);
                // The end callbacks for target 3 restore its rest state: translation 0, gravity
                // right, right round corner.
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,selectedWidth + sideOffset,new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        cornerRightImage.setVisibility(View.GONE);
                        cornerRightRound.setVisibility(View.VISIBLE);
                        selectAnimationItemView.setTranslationX(0);
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0, Gravity.RIGHT);
                    }
                });
            } else if (selectedIndex == 2) {
                tab2Container.setTranslationX(0);
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,selectedWidth,new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        cornerRightImage.setVisibility(View.GONE);
                        cornerRightRound.setVisibility(View.VISIBLE);
                        selectAnimationItemView.setTranslationX(0);
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0, Gravity.RIGHT);
                    }
                });
            } else if (selectedIndex == 0) {
                tab0Container.setTranslationX(0);
                cornerLeftImage.setVisibility(View.VISIBLE);
                cornerLeftRound.setVisibility(View.GONE);
                // Mirrors the index-3-to-0 move. On the sample screen this is 181 + 263 + 190 =
                // 634px to the right.
                animateTranslationWithCallback(selectorAnimation,selectAnimationItemView,selectedWidth - (cornerWidth - tabSpacingPx) + selectedWidth + sideOffset,new IRootViewAnimatorEndCallback() {
                    @Override
                    public void endCallback() {
                        cornerRightImage.setVisibility(View.GONE);
                        cornerRightRound.setVisibility(View.VISIBLE);
                        selectAnimationItemView.setTranslationX(0);
                        setLayoutParamsWithMargin(selectAnimationItemView,-1,0,0, Gravity.RIGHT);
                    }
                });
            }
        }
    }

    /**
     * Animated calls are dropped while an animation runs, and the listener is not notified then.
     * pendingIndex and the selector text change before animateSelection runs, and selectedIndex
     * only after it, because animateSelection needs the old index. The index must be valid and
     * tabItems set. Reselecting the current index skips the animation but still notifies the
     * listener.
     */
    private void updateSelection(int index, boolean animate) {
        if (animate && isAnimating()) {
            return;
        }
        pendingIndex = index;
        titleText.setText(tabItems.get(index).getMainTab().title);
        String tagStr = tabItems.get(index).getMainTab().tag;
        if (TextUtils.isEmpty(tagStr)) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setText(truncateTag(tagStr));
            tagText.setVisibility(View.VISIBLE);
        }

        if (animate) {
            animateSelection(index);
        } else {
            applyLayoutState(index);
        }

        updateTagVisibility();
        setSelectAnimationView(index);
        selectedIndex = index;
        if (itemSelectedListener != null) {
            TabInfo tabInfo = tabItems.get(index);
            itemSelectedListener.onTabItemClicked(index,tabInfo.getMainTab());
        }
    }

    /**
     * Sizes the underline to the title's measured px width and clears any translation or scale
     * left on it.
     */
    private void setSelectAnimationView(int index) {
        LinearLayout.LayoutParams underLineLayoutParams = (LinearLayout.LayoutParams) underLineView.getLayoutParams();
        underLineLayoutParams.gravity = Gravity.CENTER;
        underLineLayoutParams.width = (int) measureTextWidth(titleText, tabItems.get(index).getMainTab().title);
        underLineView.setTranslationX(0);
        underLineView.setScaleX(1);
        underLineView.setLayoutParams(underLineLayoutParams);
    }

    /**
     * Hides the tag of the displayed index, since the selector shows it, as well as tags that are
     * empty. Exceptions while walking the views are logged instead of thrown.
     */
    private void updateTagVisibility() {
        if(tabViews == null && tabViews.isEmpty()){
            return;
        }
        try{
            for(int i=0;i<tabViews.size();i++){
                TextView tagTv = (TextView) tabViews.get(i).findViewById(R.id.tab_item_main_title_tag_tv);
                if(tagTv != null){
                    tagTv.setVisibility(TextUtils.isEmpty(tabItems.get(i).getMainTab().tag) || i == pendingIndex ? View.GONE :View.VISIBLE);
                }
            }
        } catch(Exception e){
            LogUtil.e("CtripPlantSingleTabView","updateTagStatus exception.",e);
        }

    }

    /**
     * The tab1, tab0, tab2 and selector modules are checked here.
     */
    private boolean isAnimating(){
        return (tab1Animation != null && tab1Animation.isRunning) || (tab0Animation != null && tab0Animation.isRunning)
                || (tab2Animation != null && tab2Animation.isRunning) || (selectorAnimation != null && selectorAnimation.isRunning);
    }

    private void animateTranslation(TabViewAnimationModule module, View targetView, int distance) {
        startTranslationAnimation(module, targetView, distance, null, 350);
    }
    private void animateTranslationWithCallback(TabViewAnimationModule module, View targetView, int distance, IRootViewAnimatorEndCallback callback) {
        startTranslationAnimation(module, targetView, distance, callback, 350);
    }
    /**
     * Animates translationX from its current value to current + distance, so repeated moves
     * accumulate. For example, a translation of 181 with distance -181 animates back to 0. A null
     * view or zero distance does nothing and leaves isRunning as it was. On end, the callback runs
     * before isRunning is cleared.
     */
    private void startTranslationAnimation(TabViewAnimationModule module, View targetView, int distance, IRootViewAnimatorEndCallback callback, long duration) {
        if (targetView == null || distance == 0) {
            return;
        }
        ObjectAnimator oa = module.objectAnimator;
        oa = ObjectAnimator.ofFloat(targetView, "translationX", targetView.getTranslationX(), distance + targetView.getTranslationX());
        oa.setDuration(duration);
        oa.start();
        module.isRunning = true;
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
            }
            @Override
            public void onAnimationRepeat(Animator arg0) {
            }
            @Override
            public void onAnimationEnd(Animator arg0) {
                if (callback != null) {
                    callback.endCallback();
                }
                module.isRunning = false;
            }
            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
    }

    /* ========================= 以下为自定义事件类及接口部分 ======================== */

    public interface OnPlantSingleTabItemSelectedListener {
        /**
         * Called after every completed selection, including the non-animated initial one from
         * setTabItems.
         */
        void onTabItemClicked(int index, TabInfo.ItemTitle tab);
    }

    public interface IRootViewAnimatorEndCallback {
        /**
         * Runs from onAnimationEnd, while the module still reports isRunning.
         */
        void endCallback();
    }

    /**
     * The constructor is private, so only this view creates these modules.
     */
    public static class TabViewAnimationModule{
        public ObjectAnimator objectAnimator;
        public boolean isRunning;
        private TabViewAnimationModule(){
            isRunning = false;
        }
    }

    /* ========================= 以下为外部调用方法部分 ======================== */

    public void setItemSelected(int index) {
        // Public entry point for animated selection. It is ignored while a move is running, and
        // index must be within tabItems.
        updateSelection(index, true);
    }

    public void setOnPlantSingleTabItemSelectedListener(OnPlantSingleTabItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setTabItems(List<TabInfo> items){
        // Defaults to selecting index 0.
        setTabItems(items,0);
    }

    /**
     * Inflates the layout into this view and caches its children. cornerWidth and titleWidth must
     * already be computed.
     */
    public void setUpChildView(Context context){
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_ctrip_single_tab_view, this);
        tabBackgroundView = rootView.findViewById(R.id.group_tab_view_bg);
        // A #AARRGGBB color with rounded top corners (8dp) and square bottom corners.
        tabBackgroundView.setBackground(createCornerBackground("#CCEDF2F8", 8, 8, 0, 0));

        tab0Container = (FrameLayout) rootView.findViewById(R.id.tab_content_tab_0);
        tab1Container = (FrameLayout) rootView.findViewById(R.id.tab_content_tab_1);
        tab2Container = (FrameLayout) rootView.findViewById(R.id.tab_content_tab_2);
        tab3Container = (FrameLayout) rootView.findViewById(R.id.tab_content_tab_3);
        // 方便后续更新
        tabViews = new ArrayList<>();
        tabViews.add(tab0Container);
        tabViews.add(tab1Container);
        tabViews.add(tab2Container);
        tabViews.add(tab3Container);
        selectAnimationItemView = (LinearLayout) rootView.findViewById(R.id.tab_select_animation_tab_item_view);
        cornerLeftImage = (ImageView) rootView.findViewById(R.id.tab_select_item_corner_left_img);
        cornerLeftRound = rootView.findViewById(R.id.tab_select_item_corner_left_round);
        cornerRightImage = (ImageView) rootView.findViewById(R.id.tab_select_item_corner_right_img);
        cornerRightRound = rootView.findViewById(R.id.tab_select_item_corner_right_round);
        titleContainer = (LinearLayout) rootView.findViewById(R.id.tab_select_item_title_view);
        titleText = (TextView) rootView.findViewById(R.id.tab_select_animation_item_title);
        tagText = (TextView) rootView.findViewById(R.id.tab_select_animation_item_title_tag);
        underLineView = rootView.findViewById(R.id.tab_select_animation_item_title_under_line);
        // 首个tab的tag占位
        firstTagHoldContainer = (FrameLayout) rootView.findViewById(R.id.first_tab_tag_hold_container);
        firstTagHoldContainer.setVisibility(View.GONE);
        firstTagHoldText = (TextView) rootView.findViewById(R.id.tab_item_main_title_first_tag_hold);
        // The corner images sit in a FrameLayout and the title container in a LinearLayout, which
        // is why the flags differ.
        setViewWidth(cornerLeftImage, cornerWidth, false);
        setViewWidth(cornerRightImage, cornerWidth, false);
        setViewWidth(titleContainer, titleWidth, true);
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v){
                // After any selection pendingIndex equals selectedIndex, so tapping the title
                // skips the animation but notifies the listener again.
                if (tabItems == null || pendingIndex < 0) {
                    return;
                }
                setItemSelected(pendingIndex);
            }
        });
    }

    /**
     * Lists with fewer than four items are ignored entirely. Only the first four are bound, and
     * the initial selection is placed without animation. The selectedIndex parameter shadows the
     * field.
     */
    public void setTabItems(List<TabInfo> items, int selectedIndex) {
        if (items == null || items.size() < 4) {
            return;
        }
        tabItems = new ArrayList<>(items);
        bindTabItem(tab0Container,0);
        bindTabItem(tab1Container,1);
        bindTabItem(tab2Container,2);
        bindTabItem(tab3Container,3);
        updateSelection(selectedIndex, false);
    }

}
