/*
 * Builds a title bar by inflating a layout into this frame, caching its left area, right area,
 * title container, buttons and title text views, and exposing setters that restyle, relabel,
 * replace, show or hide those parts. Construction runs initView, which needs the view's context to
 * be an Activity and must finish before any setter runs, since the setters use the cached fields.
 * Clicks on the left and right buttons, or on replacement click views, go to one shared
 * IButtonClickListener; a left click finishes the Activity when there is no listener or its left
 * handler returns false. Every method other than the constructors, including both click handlers,
 * first asks the patch dispatcher for a replacement; if one exists, it forwards its arguments
 * there and returns without running its own body.
 */
package com.eltatro.train.uc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;

/**
 * A FrameLayout whose single child is the inflated title bar layout; all later lookups and edits
 * work on views inside that child.
 */
public class UITitleBarView extends FrameLayout {

    /**
     * Cached from the inflated layout by initView; the setters write to these same instances, even
     * after setRightbtnView or setRightView has removed them from their area.
     */
    private Button buttonLeft, buttonRight;
    /**
     * Container for the right-hand control; its visibility decides whether the right side shows,
     * and setRightbtnView and setRightView replace all of its children.
     */
    private RelativeLayout rlayRightLayout;
    /**
     * Container for the left-hand control; hidenLeftButton and showLeftButton toggle it, and
     * several left setters make it visible again as a side effect.
     */
    private RelativeLayout rlayLeftLayout;
    /**
     * Holds the centre title content; setTitleView clears it and puts in a caller's view.
     */
    private LinearLayout flayTitleLayout;
    /**
     * May be null if the layout has no view with that id, which is why most title setters check it
     * first.
     */
    private TextView tvTitleView;
    private TextView tvsubTitleName;
    private TextView txtTitleRight;

    /**
     * Shared by the left and right click handlers and read at click time, so setting or changing
     * it after the handlers are wired still takes effect.
     */
    private IButtonClickListener buttonClickListener;
    /**
     * Only set by setRightView when a non-null click view is given; getRightView returns it and it
     * stays null otherwise.
     */
    private View rightClicKView;

    /**
     * Programmatic constructor; like the XML one it builds the whole bar at once, so the context
     * must be an Activity.
     */
    public UITitleBarView(Context context) {
        super(context);
        initView();
    }

    /**
     * Used when the bar is declared in an XML layout; the attribute set goes to the superclass
     * only and is not read here.
     */
    public UITitleBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    /**
     * Inflates and wires the bar. The cast of getContext() to Activity throws ClassCastException
     * for any other context, such as an application context or a wrapper.
     */
    private void initView() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 1) != null) {
                // When the dispatcher has a replacement for this class key and index 1, it runs
                // with this view as target and the rest of initView is skipped, leaving every
                // cached field null unless the replacement sets them.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 1).accessFunc(1, new Object[]{}, this);
                return;
        }
        //end
        final View rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.base_title_bar_layout, null);
        // The inflated tree must be added before the findViewById calls below, because this
        // frame's lookup only searches its own children; inflating with a null parent drops the
        // layout's root params, so match-parent params are supplied here.
        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Each cast assumes the layout's view type for that id; a mismatch throws
        // ClassCastException at construction.
        rlayRightLayout = (RelativeLayout)findViewById(R.id.rlayRightLayout);
        rlayLeftLayout = (RelativeLayout)findViewById(R.id.rlayLeftLayout);
        flayTitleLayout = (LinearLayout)findViewById(R.id.flayTitleLayout);
        buttonLeft = (Button)findViewById(R.id.btnTitleLeft);
        buttonRight = (Button)findViewById(R.id.btnTitleRight);
        txtTitleRight = (TextView)findViewById(R.id.txtTitleRight);
        tvTitleView = (TextView)findViewById(R.id.tvTitleName);
        tvsubTitleName = (TextView)findViewById(R.id.tvsubTitleName);
        // Wiring happens once here; later calls to setLeftView or setRightView add handlers to
        // other views but leave these two in place.
        addLeftClick(buttonLeft);
        addRightClick(buttonRight);
    }

    /**
     * Attaches the shared left click behaviour to any view, so both the built-in left button and a
     * custom click view from setLeftView act the same.
     */
    private void addLeftClick(View lftBtnView) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 2) != null) {
                // The view to wire is forwarded in the argument array; as in every dispatch block,
                // a returned replacement means no listener is set here.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 2).accessFunc(2, new Object[]{lftBtnView}, this);
                return;
        }
        //end
        lftBtnView.setOnClickListener(new View.OnClickListener() {

            // Inside the anonymous listener, the dispatcher key and "this" refer to the listener,
            // not to the title bar.
            @Override
            public void onClick(View v) {
                //hotfix
                if (com.miderel.patchdispatcher.ASMUtils.getInterface("17691368515edeb9e8fe6f41540cf116", 1) != null) {
                        // If the click is taken over, neither the callback nor the default finish
                        // runs.
                        com.miderel.patchdispatcher.ASMUtils.getInterface("17691368515edeb9e8fe6f41540cf116", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                }
                //end
                if (buttonClickListener == null || !buttonClickListener.left(v)) {
                    ((Activity)getContext()).finish();
                }
            }
        });
    }

    /**
     * Attaches the shared right click behaviour; unlike the left side there is no default action,
     * so with no listener a right click does nothing.
     */
    private void addRightClick(View rightBtnView) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 3) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 3).accessFunc(3, new Object[]{rightBtnView}, this);
                return;
        }
        //end
        rightBtnView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //hotfix
                if (com.miderel.patchdispatcher.ASMUtils.getInterface("1ebdd6ac5100fab029deba2db17861df", 1) != null) {
                        // A replacement here takes the whole click, so right() is not called.
                        com.miderel.patchdispatcher.ASMUtils.getInterface("1ebdd6ac5100fab029deba2db17861df", 1).accessFunc(1, new Object[]{v}, this);
                        return;                                               
                }
                //end
                if (buttonClickListener != null) {
                    // Any value returned by right() is not looked at.
                    buttonClickListener.right(v);
                }
            }
        });
    }

    /**
     * 设置左按钮的宽高
     *
     * @param width
     * @param height
     */
    public void setLeftButtonSize(int width, int height) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 4) != null) {
                // Both sizes are boxed into the argument array in order width, height.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 4).accessFunc(4, new Object[]{width,height}, this);
                return;
        }
        //end
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)buttonLeft.getLayoutParams();
        // Zero means wrap content; other values pass through unchanged, so -1 gives match parent
        // and 48 gives 48 pixels.
        layoutParams.width = width == 0 ? LayoutParams.WRAP_CONTENT : width;
        layoutParams.height = height == 0 ? LayoutParams.WRAP_CONTENT : height;
        buttonLeft.setLayoutParams(layoutParams);
    }

    /**
     * 设置左按钮的左边距
     *
     * @param leftMargin
     */
    public void setLeftMargin(int leftMargin) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 5) != null) {
                // The margin is in pixels as given; no density conversion happens here.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 5).accessFunc(5, new Object[]{leftMargin}, this);
                return;
        }
        //end
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rlayLeftLayout.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        // Pins the left area to the parent's left edge so the margin is measured from that edge;
        // adding the rule again on later calls has no further effect.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlayLeftLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置右按钮的宽高
     *
     * @param width
     * @param height
     */
    public void setRightButtonSize(int width, int height) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 6) != null) {
                // Same sizing rule as the left button: 0 for either side becomes wrap content.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 6).accessFunc(6, new Object[]{width,height}, this);
                return;
        }
        //end
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)buttonRight.getLayoutParams();
        // For example width 0 and height 40 gives wrap-content width and a 40 pixel height.
        layoutParams.width = width == 0 ? LayoutParams.WRAP_CONTENT : width;
        layoutParams.height = height == 0 ? LayoutParams.WRAP_CONTENT : height;
        buttonRight.setLayoutParams(layoutParams);
    }

    /**
     * 设置右按钮的右边距
     *
     * @param rightMargin
     */
    public void setRightMargin(int rightMargin) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 7) != null) {
                // Pixels as given, with no density conversion.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 7).accessFunc(7, new Object[]{rightMargin}, this);
                return;
        }
        //end
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rlayRightLayout.getLayoutParams();
        // Unlike setLeftMargin no alignment rule is added, so the margin only counts from the
        // right edge if the layout already aligns the area there.
        layoutParams.rightMargin = rightMargin;
        rlayRightLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置右按钮的内边距
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setRightPadding(int left, int top, int right, int bottom) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 8) != null) {
                // The four padding values are boxed in order left, top, right, bottom.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 8).accessFunc(8, new Object[]{left,top,right,bottom}, this);
                return;
        }
        //end
        buttonRight.setPadding(left, top, right, bottom);
    }

    /**
     * 设置 titleBar 的背景
     *
     * @param imgResId
     */
    public void setTitleBackgroundByRes(int imgResId) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 9) != null) {
                // A drawable or color resource id is expected; the background of this frame, not
                // of the inflated child, is changed.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 9).accessFunc(9, new Object[]{imgResId}, this);
                return;
        }
        //end
        setBackgroundResource(imgResId);
    }

    /**
     * 设置 titleBar 的背景
     *
     * @param backgroundColor
     */
    public void setTitleBackgroundByColor(int backgroundColor) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 10) != null) {
                // The value is a packed ARGB color, not a resource id.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 10).accessFunc(10, new Object[]{backgroundColor}, this);
                return;
        }
        //end
        setBackgroundColor(backgroundColor);
    }

    /**
     * 设置lftBtn
     *
     * @param objResId drawable 资源id
     */
    public void setLeftBtnBackground(int objResId) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 11) != null) {
                // Expects a drawable resource id.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 11).accessFunc(11, new Object[]{objResId}, this);
                return;
        }
        //end
        buttonLeft.setBackgroundResource(objResId);
        // Setting any left background also reveals the left area, undoing an earlier
        // hidenLeftButton.
        rlayLeftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置lftBtn
     *
     * @param color
     */
    public void setLeftBtnBackgroundColor(int color) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 12) != null) {
                // Expects a packed ARGB color, which replaces any drawable background.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 12).accessFunc(12, new Object[]{color}, this);
                return;
        }
        //end
        buttonLeft.setBackgroundColor(color);
        // As with the drawable variant, the left area becomes visible.
        rlayLeftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置lftBtn 显示的drawable 图片
     *
     * @param id
     */
    public void setLeftDrawable(int id) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 13) != null) {
                // Expects a drawable resource id; an unknown id makes getDrawable throw
                // Resources.NotFoundException.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 13).accessFunc(13, new Object[]{id}, this);
                return;
        }
        //end
        rlayLeftLayout.setVisibility(View.VISIBLE);
        Drawable left = getResources().getDrawable(id);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // here; with empty bounds the icon would not appear.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        // Places the icon left of the text and clears any top, right or bottom compound drawable
        // on the left button.
        buttonLeft.setCompoundDrawables(left, null, null, null);
    }

    /**
     * 设置右边按钮的View，通过 UITitleBarView.getRightLayout() 获取layout
     *
     * @param rightView
     */
    public void setRightbtnView(View rightView) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 14) != null) {
                // The caller's view is forwarded as the only argument.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 14).accessFunc(14, new Object[]{rightView}, this);
                return;
        }
        //end
        this.rlayRightLayout.removeAllViews();
        // No click handler is attached here; the caller wires its own or fetches the container via
        // getRightLayout.
        rlayRightLayout.addView(rightView);
    }

    public void hidenLeftButton() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 15) != null) {
                // The replacement gets an empty argument array.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 15).accessFunc(15, new Object[]{}, this);
                return;
        }
        //end
        rlayLeftLayout.setVisibility(View.GONE);
    }

    public void hidenRightButton() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 16) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 16).accessFunc(16, new Object[]{}, this);
                return;
        }
        //end
        rlayRightLayout.setVisibility(View.GONE);
    }

    public void showLeftButton() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 17) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 17).accessFunc(17, new Object[]{}, this);
                return;
        }
        //end
        rlayLeftLayout.setVisibility(View.VISIBLE);
    }

    public void showRightButton() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 18) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 18).accessFunc(18, new Object[]{}, this);
                return;
        }
        //end
        rlayRightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏左边按钮的文字
     *
     * @param text
     */
    public void setLeftText(String text) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 19) != null) {
                // Null text is boxed in the array as is.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 19).accessFunc(19, new Object[]{text}, this);
                return;
        }
        //end
        buttonLeft.setText(" " + text);
        // Setting text also reveals the left area.
        rlayLeftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏左边按钮的文字
     *
     * @param resId
     */
    public void setLeftText(int resId) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 20) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 20).accessFunc(20, new Object[]{resId}, this);
                return;
        }
        //end
        setLeftText(getResources().getString(resId));
    }

    /**
     * 设置标题栏左边按钮的文字颜色
     *
     * @param colorid
     */
    public void setLeftTextColor(int colorid) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 21) != null) {
                // The value is a color resource id that is resolved here, not an ARGB value;
                // passing a color value instead throws Resources.NotFoundException.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 21).accessFunc(21, new Object[]{colorid}, this);
                return;
        }
        //end
        buttonLeft.setTextColor(getResources().getColor(colorid));
    }

    /**
     * 设置标题栏左边按钮的文字颜色
     *
     * @param color
     */
    public void setLeftTextColor(String color) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 22) != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 22).accessFunc(22, new Object[]{color}, this);
                return;
        }
        //end
        buttonLeft.setTextColor(Color.parseColor(color));
    }

    /**
     * 设置标题栏左边按钮的文字的大小
     *
     * @param size
     */
    public void setLeftTextSize(int size) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 23) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 23).accessFunc(23, new Object[]{size}, this);
                return;
        }
        //end
        buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置标题栏右边按钮的drawable背景
     *
     * @param resId
     */
    public void setRightBackground(int resId) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 24) != null) {
                // Expects a drawable resource id.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 24).accessFunc(24, new Object[]{resId}, this);
                return;
        }
        //end
        buttonRight.setBackgroundResource(resId);
        // Also reveals the right area.
        rlayRightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏右边按钮的drawable图片
     *
     * @param id
     */
    public void setRightDrawable(int id) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 25) != null) {
                // An unknown id makes getDrawable throw Resources.NotFoundException.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 25).accessFunc(25, new Object[]{id}, this);
                return;
        }
        //end
        Drawable right = getResources().getDrawable(id);
        // Bounds must be set because setCompoundDrawables draws with them as they are.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        // Puts the icon on the right of the text and clears the other three compound drawables.
        buttonRight.setCompoundDrawables(null, null, right, null);
        rlayRightLayout.setVisibility(View.VISIBLE);
    }

    public void hideRithtDrawable() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 26) != null) {
                // Empty argument array, as for the other no-argument methods.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 26).accessFunc(26, new Object[]{}, this);
                return;
        }
        //end
        buttonRight.setCompoundDrawables(null, null, null, null);
        // The right area is made visible even though the icon was removed, so text on the button
        // stays shown.
        rlayRightLayout.setVisibility(VISIBLE);
    }

    /**
     * 设置标题栏右边按钮的背景color
     *
     * @param color
     */
    public void setRightBackgroundColor(int color) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 27) != null) {
                // Packed ARGB color, forwarded boxed.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 27).accessFunc(27, new Object[]{color}, this);
                return;
        }
        //end
        buttonRight.setBackgroundColor(color);
    }

    /**
     * 设置标题栏右边按钮的文字
     *
     * @param text
     */
    public void setRightText(String text) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 28) != null) {
                // Null is forwarded as is.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 28).accessFunc(28, new Object[]{text}, this);
                return;
        }
        //end
        buttonRight.setText(Html.fromHtml(text));
        // Setting text reveals the right area.
        rlayRightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏右边按钮的文字
     *
     * @param resId
     */
    public void setRightText(int resId) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 29) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 29).accessFunc(29, new Object[]{resId}, this);
                return;
        }
        //end
        setRightText(getResources().getString(resId));
    }

    /**
     * 设置标题栏右边按钮的文字颜色
     *
     * @param id
     */
    public void setRightTextColor(int id) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 30) != null) {
                // Color resource id, resolved here; an ARGB value would not be found as a
                // resource.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 30).accessFunc(30, new Object[]{id}, this);
                return;
        }
        //end
        buttonRight.setTextColor(getResources().getColor(id));
    }

    /**
     * 设置标题栏右边按钮的文字颜色
     *
     * @param color
     */
    public void setRightTextColor(String color) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 31) != null) {
                // Same accepted forms and IllegalArgumentException as the left String variant.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 31).accessFunc(31, new Object[]{color}, this);
                return;
        }
        //end
        buttonRight.setTextColor(Color.parseColor(color));
    }

    /**
     * 设置标题栏右边按钮的文字大小
     *
     * @param size
     */
    public void setRightTextSize(int size) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 32) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 32).accessFunc(32, new Object[]{size}, this);
                return;
        }
        //end
        buttonRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置标题栏标题
     *
     * @param text
     */
    public void setTitleText(String text) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 33) != null) {
                // Null text is boxed in the array as is.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 33).accessFunc(33, new Object[]{text}, this);
                return;
        }
        //end
        if (tvTitleView == null) {
            return;
        }
        // A null text shows as empty in a TextView.
        tvTitleView.setText(text);
    }

    /**
     * 设置副标题
     *
     * @param text
     */
    public void setSubTitleText(String text) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 34) != null) {
                // Forwarded as a single argument.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 34).accessFunc(34, new Object[]{text}, this);
                return;
        }
        //end
        if (tvsubTitleName == null) {
            return;
        }
        tvsubTitleName.setText(text);
    }

    /**
     * 设置标题栏标题
     *
     * @param resId
     */
    public void setTitleText(int resId) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 35) != null) {
                // The resource id is forwarded boxed.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 35).accessFunc(35, new Object[]{resId}, this);
                return;
        }
        //end
        if (tvTitleView == null) {
            return;
        }
        // TextView resolves the string id itself, so an unknown id throws
        // Resources.NotFoundException.
        tvTitleView.setText(resId);
    }

    /**
     * 设置副标题
     *
     * @param resId
     */
    public void setSubTitleText(int resId) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 36) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 36).accessFunc(36, new Object[]{resId}, this);
                return;
        }
        //end
        if (tvsubTitleName == null) {
            return;
        }
        // Resolved by the TextView the same way as the title id.
        tvsubTitleName.setText(resId);
    }

    /**
     * 设置标题栏的标题文字颜色
     *
     * @param colorid
     */
    public void setTitleTextColor(int colorid) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 37) != null) {
                // Color resource id, forwarded boxed.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 37).accessFunc(37, new Object[]{colorid}, this);                                         
                return;
        }
        //end
        if (tvTitleView == null) {
            return;
        }
        // Resolves a color resource id; a raw ARGB value is not valid here.
        tvTitleView.setTextColor(getResources().getColor(colorid));
    }

    /**
     * 设置标题栏的子标题文字颜色
     *
     * @param colorid
     */
    public void setSubTitleTextColor(int colorid) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 38) != null) {
                // Forwarded boxed, as for the title color.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 38).accessFunc(38, new Object[]{colorid}, this);
                return;
        }
        //end
        if (tvsubTitleName == null) {
            return;
        }
        // Same resource lookup rule as the title color.
        tvsubTitleName.setTextColor(getResources().getColor(colorid));
    }

    /**
     * 设置标题栏的标题文字颜色
     *
     * @param color
     */
    public void setTitleTextColor(String color) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 39) != null) {
                // The color string is forwarded as is.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 39).accessFunc(39, new Object[]{color}, this);
                return;
        }
        //end
        if (tvTitleView == null) {
            return;
        }
        // Parsing happens only after the null check, so a bad string still throws when the view
        // exists.
        tvTitleView.setTextColor(Color.parseColor(color));
    }

    /**
     * 设置副标题文字颜色
     *
     * @param color
     */
    public void setSubTitleTextColor(String color) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 40) != null) {
                // Forwarded without parsing.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 40).accessFunc(40, new Object[]{color}, this);                                            
                return;
        }
        //end
        if (tvsubTitleName == null) {
            return;
        }
        // Throws IllegalArgumentException for an unparseable string.
        tvsubTitleName.setTextColor(Color.parseColor(color));
    }

    /**
     * 设置标题栏标题的文字大小
     *
     * @param size
     */
    public void setTitleTextSize(int size) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 41) != null) {
                // Forwarded boxed.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 41).accessFunc(41, new Object[]{size}, this);
                return;
        }
        //end
        if (tvTitleView == null) {
            return;
        }
        // Scaled pixels, so the final size follows the user's font scale.
        tvTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置子标题的文字大小
     *
     * @param size
     */
    public void setSubTitleTextSize(int size) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 42) != null) {
                // Forwarded boxed.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 42).accessFunc(42, new Object[]{size}, this);
                return;
        }
        //end
        if (tvsubTitleName == null) {
            return;
        }
        // Scaled pixels as for the main title.
        tvsubTitleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置标题栏中间的自定义view
     *
     * @param titleView
     */
    public void setTitleView(View titleView) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 43) != null) {
                // The caller's view is forwarded as the only argument.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 43).accessFunc(43, new Object[]{titleView}, this);
                return;
        }
        //end
        flayTitleLayout.removeAllViews();
        flayTitleLayout.addView(titleView);
    }

    /**
     * Replaces the left area's contents; the optional click view, often leftView itself or one of
     * its children, gets the same behaviour as the built-in left button.
     */
    public void setLeftView(View leftView, View leftClicKView) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 44) != null) {
                // Both views are forwarded in order.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 44).accessFunc(44, new Object[]{leftView,leftClicKView}, this);
                return;
        }
        //end
        rlayLeftLayout.removeAllViews();
        rlayLeftLayout.addView(leftView);
        // With a null click view no handler is wired, so the new content has no left click action.
        if (null != leftClicKView) {
            addLeftClick(leftClicKView);
        }
    }

    /**
     * Right-side version of setLeftView that also remembers the click view.
     */
    public void setRightView(View rightView, View rightClicKView) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 45) != null) {
                // Both views are forwarded in order.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 45).accessFunc(45, new Object[]{rightView,rightClicKView}, this);
                return;
        }
        //end
        rlayRightLayout.removeAllViews();
        rlayRightLayout.addView(rightView);
        if (null != rightClicKView) {
            // Wires the shared right handler, which calls the listener's right method with the
            // clicked view.
            addRightClick(rightClicKView);
            // Stored only when non-null, so a later call with a null click view keeps the earlier
            // reference.
            this.rightClicKView = rightClicKView;
        }
    }

    /**
     * 设置标题文字是否加粗
     *
     * @param isBlod
     */
    public void setTitleTextBold(boolean isBlod) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 46) != null) {
                // The boolean is passed to the dispatcher as a Byte, 1 for true and 0 for false.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 46).accessFunc(46, new Object[]{new Byte(isBlod ? (byte) 1 : (byte) 0)}, this);
                return;
        }
        //end
        TextPaint paint = tvTitleView.getPaint();
        // Fake bold draws a thicker stroke with the current typeface rather than switching to a
        // bold typeface.
        if (isBlod) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }

    /**
     * 设置标题栏按钮的点击回调
     *
     * @param buttonClickListener
     */
    public void setButtonClickListener(IButtonClickListener buttonClickListener) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 47) != null) {
                // The listener is forwarded, so with a replacement it is not stored here.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 47).accessFunc(47, new Object[]{buttonClickListener}, this);
                return;
        }
        //end
        this.buttonClickListener = buttonClickListener;
    }

    public Button getButtonLeft() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 48) != null) {
                // With a replacement, its return value is cast to Button and returned instead of
                // the field.
                return (Button) com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 48).accessFunc(48, new Object[]{}, this);
        }
        //end
        return buttonLeft;
    }

    public Button getButtonRight() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 49) != null) {
                // The replacement's result is cast to Button; any other type throws
                // ClassCastException.
                return (Button) com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 49).accessFunc(49, new Object[]{}, this);
        }
        //end
        return buttonRight;
    }

    public RelativeLayout getRightLayout() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 50) != null) {
                // The result is cast to RelativeLayout.
                return (RelativeLayout) com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 50).accessFunc(50, new Object[]{}, this);
        }
        //end
        return rlayRightLayout;
    }

    public View getRightView() {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 51) != null) {
                // The replacement's result is returned as a View.
                return (View) com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 51).accessFunc(51, new Object[]{}, this);
        }
        //end
        return rightClicKView;
    }

    /**
     * 设置子标题View是否可见
     *
     * @param isVisiable
     */
    public void setSubTitleVisiable(boolean isVisiable) {
        //hotfix
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 52) != null) {
                // Boolean passed to the dispatcher as a Byte, 1 for visible and 0 for hidden.
                com.miderel.patchdispatcher.ASMUtils.getInterface("5e10ec4d7acd035a447e044aed67db40", 52).accessFunc(52, new Object[]{new Byte(isVisiable ? (byte) 1 : (byte) 0)}, this);
                return;
        }
        //end
        if (isVisiable) {
            tvsubTitleName.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden subtitle takes no space and the title can
            // use it.
            tvsubTitleName.setVisibility(GONE);
        }
    }
}
