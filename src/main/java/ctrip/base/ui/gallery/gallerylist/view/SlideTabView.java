/*
 * Shows a horizontal row of text tabs tied to a ViewPager, with a coloured bar under the current
 * tab that slides as the pager scrolls. refreshTab rebuilds the tab TextViews from labels and
 * optional counts; initViewpager binds the pager, makes this view its page listener and, after the
 * first layout, scrolls to the pager's current tab. onPageScrolled feeds currIndex and offSet to
 * onDraw, onPageSelected bolds the chosen tab and records lastIndex, and onPageScrollStateChanged
 * scrolls the row once the pager settles. The constructor's init must run before refreshTab, since
 * it creates the list and layout that the tabs fill.
 */
package ctrip.base.ui.gallery.gallerylist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SlideTabView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int background;
    /**
     * Page the indicator is anchored to; set by onPageScrolled and the first layout, read by
     * onDraw, the tab click handler and onPageScrollStateChanged.
     */
    private int currIndex;
    private boolean isShowNum;
    private LinearLayout linearLayout;
    private List<String> list;
    /**
     * Last page reported by onPageSelected; scrollToChild compares it with the target index to
     * pick which child's left edge to scroll to.
     */
    private int lastIndex;
    /**
     * Number of tabs that share the screen width, kept between 1 and 4 by initMaxCount.
     */
    private float maxCount;
    private int offLineColor;
    /**
     * Fraction from 0 to 1 of the pager's drag from currIndex toward the next page; 0 means the
     * indicator sits exactly under currIndex.
     */
    private float offSet;
    private Paint paint;
    /**
     * Kept index-aligned with the children of linearLayout, since refresh indexes this list while
     * onDraw and scrollToChild index the layout.
     */
    private List<TextView> textViews;
    private ViewPager viewPager;

    public SlideTabView(Context context) {
        this(context, null);
    }

    private void addTab(List<String> list, List<Integer> numbers) {
        AppMethodBeat.i(95794);
        if (PatchProxy.proxy(new Object[]{list, numbers}, this, changeQuickRedirect, false, 30568, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95794);
            return;
        }
        // Each tab gets screen width divided by maxCount: on a 1080 px screen three labels give
        // 360 px tabs, while six labels give 270 px tabs (maxCount capped at 4) and the row
        // becomes scrollable.
        for (int i = 0; i < list.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final TextView textView = new TextView(getContext());
            // Only the tab of the pager's current page starts bold (currIndex when no pager is bound).
            if (i == (this.viewPager != null ? this.viewPager.getCurrentItem() : this.currIndex)) {
                setTextBold(textView);
            } else {
                clearTextBold(textView);
            }
            layoutParams.setMargins(0, 20, 0, 20);
            layoutParams.width = (int) (((float) getWth()) / this.maxCount);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            textView.setMaxEms(4);
            textView.setMaxLines(1);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            String str = list.get(i);
            // Labels are cut to their first four characters, e.g. "Restaurant" becomes "Rest",
            // matching setMaxEms(4) so a single line fits.
            if (str != null && str.length() > 4) {
                str = str.substring(0, 4);
            }
            // A count is appended on a second line only when counts are enabled and one exists for
            // this index; the view then allows two lines with 3 dp extra spacing.
            if (this.isShowNum && numbers != null && i < numbers.size()) {
                str = str + "\n" + numbers.get(i);
                textView.setLineSpacing((float) DeviceUtil.getPixelFromDip(3.0f), 1.0f);
                textView.setMaxLines(2);
            }
            textView.setText(str);
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(95786);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30581, new Class[]{View.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(95786);
                        return;
                    }
                    // Clicking the already current tab does nothing; otherwise the bold state is
                    // updated at once and the pager is moved, whose callbacks then move the
                    // indicator.
                    if (SlideTabView.this.currIndex != index) {
                        SlideTabView.this.refresh(index);
                        SlideTabView.this.viewPager.setCurrentItem(index);
                    }
                    AppMethodBeat.o(95786);
                }
            });
            this.textViews.add(textView);
            this.linearLayout.addView(textView);
        }
        // Redraws so the indicator is placed against the new children.
        invalidate();
        AppMethodBeat.o(95794);
    }

    /**
     * Undoes setTextBold by dropping the outline stroke from the TextView's paint; the typeface
     * itself is never changed.
     */
    public static void clearTextBold(TextView textView) {
        AppMethodBeat.i(95803);
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 30577, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95803);
            return;
        }
        if (!(textView == null || textView.getPaint() == null)) {
            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            textView.getPaint().setStrokeWidth(0.0f);
        }
        AppMethodBeat.o(95803);
    }

    /**
     * Uses the device screen width rather than this view's measured width, so tab widths are known
     * before any layout pass.
     */
    private int getWth() {
        AppMethodBeat.i(95801);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30575, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(95801);
            return intValue;
        }
        int screenWidth = DeviceUtil.getScreenWidth();
        AppMethodBeat.o(95801);
        return screenWidth;
    }

    private void init() {
        AppMethodBeat.i(95788);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30562, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(95788);
            return;
        }
        // initParams runs first so the default background colour (-1, opaque white) and indicator
        // colour are set before being applied below.
        initParams();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.textViews = new ArrayList();
        this.linearLayout = new LinearLayout(getContext());
        this.linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(this.background);
        addView(this.linearLayout);
        AppMethodBeat.o(95788);
    }

    private void initMaxCount(List<String> list) {
        AppMethodBeat.i(95792);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30566, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95792);
        } else if (list == null) {
            AppMethodBeat.o(95792);
        } else {
            // An empty list or more than four labels gives four tabs per screen; one to four
            // labels share the full width, e.g. two labels get half the screen each. A null list
            // leaves the previous value.
            if (list.size() <= 0 || list.size() > 4) {
                this.maxCount = 4.0f;
            } else {
                this.maxCount = (float) list.size();
            }
            AppMethodBeat.o(95792);
        }
    }

    private void initParams() {
        AppMethodBeat.i(95789);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30563, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(95789);
            return;
        }
        this.maxCount = 4.0f;
        this.offLineColor = Color.parseColor("#0086F6");
        this.background = -1;
        AppMethodBeat.o(95789);
    }

    private void refresh(int index) {
        AppMethodBeat.i(95795);
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 30569, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95795);
            return;
        }
        // The selected tab is drawn bold, the others plain
        for (int j = 0; j < this.textViews.size(); j++) {
            if (j == index) {
                setTextBold(this.textViews.get(j));
            } else {
                clearTextBold(this.textViews.get(j));
            }
        }
        AppMethodBeat.o(95795);
    }

    /**
     * Scrolls so the target tab sits one tab width from the left edge; the offset argument is not
     * used in the computation.
     */
    private void scrollToChild(int index, int offset) {
        AppMethodBeat.i(95797);
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(offset)}, this, changeQuickRedirect, false, 30571, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95797);
            return;
        }
        if (this.linearLayout != null && this.linearLayout.getChildCount() > 0) {
            int left;
            int width;
            // When moving back (lastIndex above index) the target child's own left edge is used,
            // otherwise the left edge of the last selected child; both indices must be valid child
            // positions.
            if (this.lastIndex > index) {
                left = this.linearLayout.getChildAt(index).getLeft();
                width = this.linearLayout.getChildAt(index).getWidth();
            } else {
                left = this.linearLayout.getChildAt(this.lastIndex).getLeft();
                width = this.linearLayout.getChildAt(index).getWidth();
            }
            // Example with 270 px tabs, lastIndex 2 and index 3: left 540 minus width 270 gives
            // scrollX 270, leaving one tab visible to the left; smoothScrollTo keeps the result
            // within the scroll range.
            int newScrollX = left - width;
            LogUtil.e("TAG", "newScrollX:" + newScrollX);
            smoothScrollTo(newScrollX, 0);
        }
        AppMethodBeat.o(95797);
    }

    private void setListener() {
        AppMethodBeat.i(95793);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30567, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(95793);
            return;
        }
        // Uses the pager's single legacy listener slot, so any listener previously set that way is
        // replaced by this view.
        this.viewPager.setOnPageChangeListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SuppressLint({"NewApi"})
            public void onGlobalLayout() {
                AppMethodBeat.i(95785);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30580, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(95785);
                    return;
                }
                // The listener removes itself on its first call so the initial sync runs once;
                // devices below API 16 only have the older method name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    SlideTabView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    SlideTabView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                SlideTabView slideTabView = SlideTabView.this;
                // Read after layout so the tab children have positions when scrollToChild measures
                // them.
                slideTabView.currIndex = slideTabView.viewPager.getCurrentItem();
                SlideTabView slideTabView2 = SlideTabView.this;
                slideTabView2.scrollToChild(slideTabView2.currIndex, 0);
                AppMethodBeat.o(95785);
            }
        });
        AppMethodBeat.o(95793);
    }

    public static void setTextBold(TextView textView) {
        AppMethodBeat.i(95802);
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 30576, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95802);
            return;
        }
        // Fakes bold by adding a 1.5 px outline stroke to the glyphs on the TextView's own paint,
        // so width changes slightly but the font stays the same.
        if (!(textView == null || textView.getPaint() == null)) {
            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            textView.getPaint().setStrokeWidth(1.5f);
        }
        AppMethodBeat.o(95802);
    }

    /**
     * Must be called with a non-null pager before any tab is clicked, since the click handler and
     * layout listener use it without a check.
     */
    public void initViewpager(ViewPager viewPager) {
        AppMethodBeat.i(95790);
        if (PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 30564, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95790);
            return;
        }
        this.viewPager = viewPager;
        setListener();
        AppMethodBeat.o(95790);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float left;
        float right;
        AppMethodBeat.i(95796);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 30570, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95796);
            return;
        }
        super.onDraw(canvas);
        // The indicator is a 5 px bar along the bottom edge, spanning the left to right edges of
        // the current tab; with no such child it collapses to zero width at x 0.
        float height = (float) getHeight();
        this.paint.setColor(this.offLineColor);
        View childAt = this.linearLayout.getChildAt(this.currIndex);
        if (childAt != null) {
            left = (float) childAt.getLeft();
            right = (float) childAt.getRight();
        } else {
            right = 0.0f;
            left = 0.0f;
        }
        if (this.offSet > 0.0f) {
            // Interpolate the indicator between the current and the next tab
            View nextChild = this.linearLayout.getChildAt(this.currIndex + 1);
            float nextLeft = (float) nextChild.getLeft();
            float nextRight = (float) nextChild.getRight();
            float offset = this.offSet;
            // Linear blend toward the next tab, e.g. tab 0 at 0 to 270 and tab 1 at 270 to 540
            // with offSet 0.25 gives left 67.5 and right 337.5.
            right = (nextRight * offset) + (right * (1.0f - offset));
            left = (nextLeft * offset) + (left * (1.0f - offset));
        }
        canvas.drawRect(left, height - 5.0f, right, height, this.paint);
        AppMethodBeat.o(95796);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppMethodBeat.i(95800);
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 30574, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95800);
            return;
        }
        // Auto-scroll happens only when settling on a middle tab, not the first or last.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            LogUtil.e("TAG", "currIndex:" + this.currIndex);
            // With no tabs size minus one is -1, so only the index-zero check matters there and no
            // scroll happens.
            if (this.currIndex != this.textViews.size() - 1) {
                int currIndex = this.currIndex;
                if (currIndex != 0) {
                    scrollToChild(currIndex, 0);
                }
            }
        }
        AppMethodBeat.o(95800);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(95798);
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 30572, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95798);
            return;
        }
        // The pager reports the left page of the visible pair, so currIndex follows the drag, not
        // the selection, and drops back by one while dragging backwards.
        this.currIndex = position;
        this.offSet = positionOffset;
        invalidate();
        AppMethodBeat.o(95798);
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(95799);
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 30573, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95799);
            return;
        }
        // Records the selection before the scroll settles, giving scrollToChild the previous
        // anchor when the IDLE state arrives.
        this.lastIndex = position;
        refresh(position);
        AppMethodBeat.o(95799);
    }

    public void refreshTab(List<String> list, List<Integer> numbers) {
        AppMethodBeat.i(95791);
        if (PatchProxy.proxy(new Object[]{list, numbers}, this, changeQuickRedirect, false, 30565, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(95791);
            return;
        }
        // maxCount must be set before addTab computes tab widths.
        initMaxCount(list);
        // Both the list and the layout are cleared together to keep their indices aligned before
        // the new tabs are added.
        this.textViews.clear();
        this.linearLayout.removeAllViews();
        addTab(list, numbers);
        AppMethodBeat.o(95791);
    }

    /**
     * Stores the color and applies it to the view at once; init() also applies it from the constructor.
     */
    public void setBackground(int background) {
        this.background = background;
        setBackgroundColor(background);
    }

    public SlideTabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, so every instance resets its indices
     * and runs init before it can be used.
     */
    public SlideTabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppMethodBeat.i(95787);
        this.currIndex = 0;
        this.lastIndex = 0;
        this.maxCount = 4.0f;
        this.isShowNum = false;
        init();
        AppMethodBeat.o(95787);
    }
}
