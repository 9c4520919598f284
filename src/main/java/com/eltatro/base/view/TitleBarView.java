/*
 * A reusable title bar that inflates a fixed layout with a left slot, a centred title area and a
 * right slot, each holding text and an image, plus a status-bar spacer. Construction runs a fixed
 * sequence: inflate the layout, look up the child views, apply XML attributes, then attach click
 * listeners, and each step relies on the fields the step before it filled. Callers then change
 * text, sizes, images, visibility and callbacks through chainable setters that return the view
 * itself. Clicks on the three areas go to optional callback interfaces and are passed to the click
 * collector whether or not a callback is set. Most methods first offer the call to PatchProxy and
 * return its result instead when it reports the call as supported, and they close their
 * AppMethodBeat.i bracket with AppMethodBeat.o on each exit path.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class TitleBarView extends RelativeLayout {
    /**
     * Static, so one value is shared by all instances; it is passed to every PatchProxy.proxy call
     * in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The left and right layouts are the tap targets for the left and right callbacks, and the
     * first flag of setLeftVisibility and setRightVisibility shows or hides them.
     */
    private LinearLayout layout_left, layout_right;
    private TextView tv_left, tv_title, tv_right;
    private ImageView iv_left, iv_title, iv_right;
    private StatusBarView statusBarView;
    private RelativeLayout layout_center;

    /**
     * The click listeners read these fields at click time, so callbacks can be set or replaced at
     * any point after construction; a null callback means the click is only collected.
     */
    private OnRightClick mRightClick;
    private OnLeftClick mLeftClick;
    private OnTitleClick mTitleClick;

    /**
     * Starts true, but it reaches the status bar only when setIsSupportStatusBar runs, from the
     * XML attribute at index 2 or from a caller; without either, the spacer keeps the visibility
     * the inflated layout gives it.
     */
    private boolean isSupportStatusBar = true;


    /**
     * Passes null attributes, which the three-argument constructor forwards to init, so every way
     * of building the view runs the same setup.
     */
    public TitleBarView(Context context) {
        this(context,null);
    }

    /**
     * A defStyleAttr of 0 means no theme default style is looked up when the attributes are read.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(71598);

        init(context, attrs, defStyleAttr);
        AppMethodBeat.o(71598);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        AppMethodBeat.i(71599);
        // When PatchProxy reports the call as supported, setup is skipped entirely, so nothing is
        // inflated and every view field stays null.
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 10367, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71599);
            return;
        }
        // Inflating with this as the root attaches the layout's children directly under this view;
        // it must come before initView, because findViewById only finds children that already
        // exist.
        LayoutInflater.from(context).inflate(R.layout.common_layout_title,this);

        // The order matters: setAttrs writes into the views initView looks up, and initListener
        // attaches to the layouts it finds, so moving either earlier would throw a
        // NullPointerException.
        initView();
        setAttrs(context, attrs, defStyleAttr);
        initListener();
        AppMethodBeat.o(71599);
    }

    private void initListener() {
        AppMethodBeat.i(71602);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10370, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71602);
            return;
        }
        // The listener sits on the whole left layout, so a tap on either its text or its image
        // counts as a left click.
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(71595);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10388, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The patched path still collects the click, so click collection does not
                    // depend on which path handled it.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(71595);
                    return;
                }
                // The callback runs before the click is collected; an exception thrown from it
                // would skip the collection call below.
                if (mLeftClick != null) {
                    mLeftClick.onLeftClick();
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(71595);
            }
        });

        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(71596);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10389, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(71596);
                    return;
                }
                if (mRightClick != null) {
                    mRightClick.onRightClick();
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(71596);
            }
        });

        // Taps on the centre area, which holds the title text and image, go to the title callback
        // that setTitle with three arguments installs.
        layout_center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(71597);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10390, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(71597);
                    return;
                }
                if (mTitleClick != null) {
                    mTitleClick.onTitleClick();
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(71597);
            }
        });
        AppMethodBeat.o(71602);
    }

    private void initView() {
        AppMethodBeat.i(71600);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10368, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71600);
            return;
        }
        // Each cast assumes the inflated layout declares that id with that view type; a wrong type
        // throws ClassCastException during construction, and a missing id leaves the field null.
        statusBarView = (StatusBarView)findViewById(R.id.common_layout_title_sb);
        tv_left = (TextView) findViewById(R.id.common_layout_title_left_text);
        tv_title = (TextView) findViewById(R.id.common_layout_title_title_text);
        tv_right = (TextView) findViewById(R.id.common_layout_title_right_text);
        iv_title = (ImageView) findViewById(R.id.common_layout_title_title_image);
        iv_left = (ImageView) findViewById(R.id.common_layout_title_left_image);
        iv_right = (ImageView) findViewById(R.id.common_layout_title_right_image);
        layout_left = (LinearLayout)findViewById(R.id.common_layout_title_left_layout);
        layout_right = (LinearLayout)findViewById(R.id.common_layout_title_right_layout);
        layout_center = (RelativeLayout)findViewById(R.id.common_layout_title_center_layout);
        AppMethodBeat.o(71600);
    }

    private void setAttrs(Context context,AttributeSet attrs, int defStyleAttr) {
        AppMethodBeat.i(71601);
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 10369, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71601);
            return;
        }
        // Values come from the XML attributes and from any default style that defStyleAttr names
        // in the theme; a defStyleRes of 0 adds no fallback style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        // getIndexCount counts only attributes that actually have a value, so unset attributes are
        // never visited and their views keep what the layout gives them.
        int indexCount = typedArray.getIndexCount();
        // Indices refer to the attributes of the TitleBarView styleable
        for (int i = 0; i < indexCount; i++) {
            // getIndex turns a loop position into a styleable index; the loop order is not the
            // index order, so each branch must work on its own.
            int index = typedArray.getIndex(i);
            // Each branch maps one index to one view property, for example index 5 sets the left
            // text colour; Color.BLACK is only the fallback handed to getColor.
            if (index == 5) {
                tv_left.setTextColor(typedArray.getColor(index, Color.BLACK));

            } else if (index == 3) {
                // getResourceId falls back to 0 when the value is not a resource reference.
                iv_left.setImageResource(typedArray.getResourceId(index, 0));
            } else if (index == 4) {
                tv_left.setText(typedArray.getString(index));

            } else if (index == 0) {
                tv_title.setTextColor(typedArray.getColor(index, Color.BLACK));
            } else if (index == 1) {
                tv_title.setText(typedArray.getString(index));

            }  else if (index == 6) {
                iv_right.setImageResource(typedArray.getResourceId(index, 0));
            } else if (index == 7) {
                tv_right.setText(typedArray.getString(index));

            } else if (index == 8) {
                tv_right.setTextColor(typedArray.getColor(index, Color.BLACK));

            }else if (index == 2) {
                // The attribute's boolean value turns status bar support on or off.
                setIsSupportStatusBar(typedArray.getBoolean(index, true));
            }
        }
        // The TypedArray must not be read after recycle, so every value is applied inside the loop
        // above.
        typedArray.recycle();
        AppMethodBeat.o(71601);
    }

    /**
     * The spacer is VISIBLE only when support is on and the device runs KitKat or later; in every
     * other case it is GONE and takes no space, so with support on and API 18 the spacer is still
     * hidden.
     */
    private void setSupportStatusBar() {
        AppMethodBeat.i(71603);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10371, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71603);
            return;
        }
        if (isSupportStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                statusBarView.setVisibility(View.VISIBLE);
            } else {
                statusBarView.setVisibility(View.GONE);
            }
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(71603);
    }

    /**
     * Returns null, rather than the view, when the spacer is GONE, which happens when support is
     * off or the API level is below KitKat, so callers must check for null.
     */
    public StatusBarView getStatusBarView() {
        AppMethodBeat.i(71619);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10387, new Class[0], StatusBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71619);
            return (StatusBarView) proxyResult.result;
        }
        // The null check also covers a patched init that never ran initView.
        if (statusBarView == null || statusBarView.getVisibility() == View.GONE) {
            AppMethodBeat.o(71619);
            return null;
        }
        AppMethodBeat.o(71619);
        return statusBarView;
    }

    /**
     * Colours the root view, returning this so calls can be chained.
     */
    public TitleBarView setBgColor(int color){
        AppMethodBeat.i(71605);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 10373, new Class[]{Integer.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71605);
            return (TitleBarView) proxyResult.result;
        }
        this.setBackgroundColor(color);
        AppMethodBeat.o(71605);
        return this;
    }

    public TitleBarView setBgResource(int resourceId){
        AppMethodBeat.i(71606);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 10374, new Class[]{Integer.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71606);
            return (TitleBarView) proxyResult.result;
        }
        this.setBackgroundResource(resourceId);
        AppMethodBeat.o(71606);
        return this;
    }

    /**
     * The flag is stored and applied at once, so status bar support can be switched at any time
     * after construction.
     */
    public TitleBarView setIsSupportStatusBar(boolean isSupportStatusBar){
        AppMethodBeat.i(71604);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isSupportStatusBar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10372, new Class[]{Boolean.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71604);
            return (TitleBarView) proxyResult.result;
        }
        this.isSupportStatusBar = isSupportStatusBar;
        setSupportStatusBar();
        AppMethodBeat.o(71604);
        return this;
    }

    /**
     * A null or empty message is ignored and the previous text stays, so this method cannot clear
     * the left text.
     */
    public TitleBarView setLeftText(String message){
        AppMethodBeat.i(71609);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10377, new Class[]{String.class}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71609);
            return (TitleBarView) proxyResult.result;
        }
        if(!TextUtils.isEmpty(message)) {
            tv_left.setText(message);
        }

        AppMethodBeat.o(71609);
        return this;
    }

    /**
     * Like the other text setters, null or empty input leaves the current title untouched.
     */
    public TitleBarView setTitle(String message){
        AppMethodBeat.i(71607);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10375, new Class[]{String.class}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71607);
            return (TitleBarView) proxyResult.result;
        }
        if(!TextUtils.isEmpty(message)) {
            tv_title.setText(message);
        }

        AppMethodBeat.o(71607);
        return this;
    }


    /**
     * Null or empty input leaves the current right text in place.
     */
    public TitleBarView setRightText(String message){
        AppMethodBeat.i(71610);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10378, new Class[]{String.class}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71610);
            return (TitleBarView) proxyResult.result;
        }
        if(!TextUtils.isEmpty(message)) {
            tv_right.setText(message);
        }

        AppMethodBeat.o(71610);
        return this;
    }

    /**
     * The size is read as sp, so setTitleSize(18) gives 18 sp, which Android then scales by the
     * user's font-size setting.
     */
    public TitleBarView setTitleSize(int size) {
        AppMethodBeat.i(71611);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 10379, new Class[]{Integer.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71611);
            return (TitleBarView) proxyResult.result;
        }
        if (tv_title != null) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        AppMethodBeat.o(71611);
        return this;
    }

    /**
     * Same sp rule as setTitleSize; the null check stops a crash when init was skipped.
     */
    public TitleBarView setRightTextSize(int size) {
        AppMethodBeat.i(71613);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 10381, new Class[]{Integer.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71613);
            return (TitleBarView) proxyResult.result;
        }
        if (tv_right != null) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        AppMethodBeat.o(71613);
        return this;
    }

    /**
     * Same sp rule as setTitleSize, applied to the left text.
     */
    public TitleBarView setLeftTextSize(int size) {
        AppMethodBeat.i(71612);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 10380, new Class[]{Integer.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71612);
            return (TitleBarView) proxyResult.result;
        }
        if (tv_left != null) {
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        AppMethodBeat.o(71612);
        return this;
    }

    /**
     * Sets three things at once: the text, which is skipped when empty; the image, hidden for
     * resourceId 0 and shown for any other id; and the title callback. setTitle("Cart", 0, null)
     * therefore sets the text, hides the image and removes any earlier title callback.
     */
    public TitleBarView setTitle(String message, int resourceId, OnTitleClick listener){
        AppMethodBeat.i(71608);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, new Integer(resourceId), listener}, this, changeQuickRedirect, false, 10376, new Class[]{String.class, Integer.TYPE, OnTitleClick.class}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71608);
            return (TitleBarView) proxyResult.result;
        }
        if(!TextUtils.isEmpty(message)) {
            tv_title.setText(message);
        }
        if(resourceId == 0){
            iv_title.setVisibility(View.GONE);
        }else{
            iv_title.setVisibility(View.VISIBLE);
            iv_title.setImageResource(resourceId);
        }
        this.mTitleClick = listener;

        AppMethodBeat.o(71608);
        return this;
    }


    /**
     * Visibility is not changed here, so if setLeftVisibility has made iv_left GONE, the new image
     * stays hidden.
     */
    public TitleBarView setLeftDrawable(int resourceId){
        AppMethodBeat.i(71614);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 10382, new Class[]{Integer.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71614);
            return (TitleBarView) proxyResult.result;
        }
        if (iv_left != null) {
            iv_left.setImageResource(resourceId);
        }

        AppMethodBeat.o(71614);
        return this;
    }

    /**
     * Like setLeftDrawable, this changes only the image; whether it shows depends on
     * setRightVisibility.
     */
    public TitleBarView setRightDrawable(int resourceId){
        AppMethodBeat.i(71615);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 10383, new Class[]{Integer.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71615);
            return (TitleBarView) proxyResult.result;
        }
        if (iv_right != null) {
            iv_right.setImageResource(resourceId);
        }

        AppMethodBeat.o(71615);
        return this;
    }

    /**
     * Unlike the other setters, this one just stores the callback, with no PatchProxy check or
     * AppMethodBeat bracket; a null argument removes the callback.
     */
    public TitleBarView setOnLeftClick(OnLeftClick listener) {
        this.mLeftClick = listener;
        return this;
    }

    public TitleBarView setOnRightClick(OnRightClick listener) {
        this.mRightClick = listener;
        return this;
    }

    /**
     * The three flags act on their own, but a GONE layout hides its text and image whatever their
     * flags and removes the left tap target. With (true, false, true) only the left image shows.
     */
    public TitleBarView setLeftVisibility(boolean layoutVisibility, boolean textVisibility, boolean imageVisibility) {
        AppMethodBeat.i(71616);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(layoutVisibility ? (byte) 1 : (byte) 0), new Byte(textVisibility ? (byte) 1 : (byte) 0), new Byte(imageVisibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10384, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71616);
            return (TitleBarView) proxyResult.result;
        }
        layout_left.setVisibility(layoutVisibility ? VISIBLE : GONE);
        tv_left.setVisibility(textVisibility ? VISIBLE : GONE);
        iv_left.setVisibility(imageVisibility ? VISIBLE : GONE);
        AppMethodBeat.o(71616);
        return this;
    }

    /**
     * Same rules as setLeftVisibility, applied to the right slot and its tap target.
     */
    public TitleBarView setRightVisibility(boolean layoutVisibility, boolean textVisibility, boolean imageVisibility) {
        AppMethodBeat.i(71617);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(layoutVisibility ? (byte) 1 : (byte) 0), new Byte(textVisibility ? (byte) 1 : (byte) 0), new Byte(imageVisibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10385, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71617);
            return (TitleBarView) proxyResult.result;
        }
        layout_right.setVisibility(layoutVisibility ? VISIBLE : GONE);
        tv_right.setVisibility(textVisibility ? VISIBLE : GONE);
        iv_right.setVisibility(imageVisibility ? VISIBLE : GONE);
        AppMethodBeat.o(71617);
        return this;
    }

    /**
     * Hides or shows the whole bar, status-bar spacer included; GONE also frees the space it took
     * in the parent.
     */
    public TitleBarView setTitleBarVisibility(boolean visible){
        AppMethodBeat.i(71618);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10386, new Class[]{Boolean.TYPE}, TitleBarView.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(71618);
            return (TitleBarView) proxyResult.result;
        }
        this.setVisibility(visible ? VISIBLE : GONE);
        AppMethodBeat.o(71618);
        return this;
    }

    /**
     * Each callback takes no arguments and is called from the click listener, so it runs on the UI
     * thread.
     */
    public interface OnLeftClick {
        void onLeftClick();
    }

    public interface OnRightClick {
        void onRightClick();
    }

    public interface OnTitleClick {
        void onTitleClick();
    }
}
