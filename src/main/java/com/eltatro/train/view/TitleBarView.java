/*
 * A custom title bar made of a status-bar spacer, a left area, a centre title and a right area,
 * each with text and an icon, inflated from one layout. Construction inflates the layout, looks up
 * the child views, applies XML attributes, then wires the three click areas to optional listener
 * fields. The public setters return this so calls can be chained. Each method first asks ASMUtils
 * for a dispatcher under its own key and index; if one exists, the call goes there instead of the
 * local body. The setters that return a value cast the dispatcher's result back.
 */
package com.eltatro.train.view;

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

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TitleBarView extends RelativeLayout {
    private StatusBarView statusBarView;
    private TextView tv_left, tv_title, tv_right;
    private ImageView iv_title, iv_left, iv_right;
    private LinearLayout layout_left, layout_right;
    private RelativeLayout layout_center;
    private OnLeftClick mLeftClick;
    private OnRightClick mRightClick;
    private OnTitleClick mTitleClick;
    /**
     * Stays true unless the XML attribute or setIsSupportStatusBar changes it; read only by
     * setSupportStatusBar.
     */
    private boolean isSupportStatusBar = true;

    //监听事件
    public interface OnLeftClick {
        void onLeftClick();//监听左侧点击事件
    }

    public interface OnRightClick {
        void onRightClick();//监听右侧点击事件
    }

    public interface OnTitleClick {
        void onTitleClick();//监听标题点击事件
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here with null attrs and a zero default style, so init runs
     * for every construction path.
     */
    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Primitive arguments are boxed into the Object array; if a dispatcher takes the call,
        // none of the setup below happens.
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 1) != null) {
            ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 1).accessFunc(1, new Object[]{context, attrs, new Integer(defStyleAttr)}, this);
            return;
        }

        // Order matters. Inflation must come first so findViewById can find the children. setAttrs
        // and initListener both need the fields that initView assigns.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        initView();
        setAttrs(context, attrs, defStyleAttr);
        initListener();
    }

    private void initView() {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 2) != null) {
            ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Each cast throws ClassCastException if the layout's view types for these ids differ from
        // the field types.
        statusBarView = (StatusBarView) findViewById(R.id.statusBarView);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_title = (ImageView) findViewById(R.id.iv_title);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        layout_left = (LinearLayout) findViewById(R.id.layout_left);
        layout_right = (LinearLayout) findViewById(R.id.layout_right);
        layout_center = (RelativeLayout) findViewById(R.id.layout_center);
    }

    private void setAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 3) != null) {
            ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 3).accessFunc(3, new Object[]{context, attrs, new Integer(defStyleAttr)}, this);
            return;
        }

        // getIndexCount covers only attributes actually present, so anything not set in XML keeps
        // whatever the inflated layout already shows.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            // indices into R.styleable.TitleBarView
            switch (index) {
                // These numbers must match attribute positions in R.styleable.TitleBarView; if the
                // styleable gains or reorders attributes, a case will apply the wrong value.
                case 1:
                    String title = typedArray.getString(index);
                    tv_title.setText(title);
                    break;
                case 0:
                    // Black is used only when the attribute's value can't be resolved to a colour.
                    tv_title.setTextColor(typedArray.getColor(index, Color.BLACK));
                    break;
                case 3:
                    // A missing resource id gives 0.
                    iv_left.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 4:
                    String left = typedArray.getString(index);
                    tv_left.setText(left);
                    break;
                case 5:
                    tv_left.setTextColor(typedArray.getColor(index, Color.BLACK));
                    break;
                case 6:
                    iv_right.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 7:
                    String rightText = typedArray.getString(index);
                    tv_right.setText(rightText);
                    break;
                case 8:
                    tv_right.setTextColor(typedArray.getColor(index, Color.BLACK));
                    break;
                case 2:
                    // Unlike the other cases, this goes through the public setter, so the status
                    // bar view's visibility is updated immediately as well as the flag.
                    setIsSupportStatusBar(typedArray.getBoolean(index, true));
                    break;
            }
        }
        // The TypedArray must not be used after recycle, so every value is read inside the loop
        // above.
        typedArray.recycle();
    }

    private void initListener() {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 4) != null) {
            ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // Clicks are taken on the whole left container, not just its text or icon. With no
        // listener set, a tap does nothing.
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This anonymous class uses its own dispatcher key, and this here is the listener
                // object, not the title bar.
                if (ASMUtils.getInterface("d8f85996f0a8b0a978bbf41a48a76a47", 1) != null) {
                    ASMUtils.getInterface("d8f85996f0a8b0a978bbf41a48a76a47", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                if (mLeftClick != null)
                    mLeftClick.onLeftClick();
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("a43d9285bca58dc3d45c6cf71092c119", 1) != null) {
                    ASMUtils.getInterface("a43d9285bca58dc3d45c6cf71092c119", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                if (mRightClick != null)
                    mRightClick.onRightClick();
            }
        });
        layout_center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("63a36f64ba5f6a9e9aefcaaba6912f06", 1) != null) {
                    ASMUtils.getInterface("63a36f64ba5f6a9e9aefcaaba6912f06", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                if (mTitleClick != null)
                    mTitleClick.onTitleClick();
            }
        });
    }

    //设置是否支持状态栏statusbar
    private void setSupportStatusBar() {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 5) != null) {
            ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // The spacer shows only when support is on and the device runs KITKAT (API 19) or newer;
        // in every other case it is GONE.
        if (isSupportStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                statusBarView.setVisibility(View.VISIBLE);
            } else {
                statusBarView.setVisibility(View.GONE);
            }
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    public TitleBarView setIsSupportStatusBar(boolean isSupport) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 6) != null) {
            // Each boolean goes to the dispatcher as a Byte, 1 for true and 0 for false.
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 6).accessFunc(6, new Object[]{new Byte(isSupport ? (byte) 1 : (byte) 0)}, this);
        }

        // The flag is stored before setSupportStatusBar runs because that method reads the field,
        // not the argument.
        this.isSupportStatusBar = isSupport;
        setSupportStatusBar();
        return this;
    }

    public TitleBarView setBgColor(int color) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 7) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 7).accessFunc(7, new Object[]{new Integer(color)}, this);
        }

        this.setBackgroundColor(color);
        return this;
    }

    public TitleBarView setBgResource(int resId) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 8) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 8).accessFunc(8, new Object[]{new Integer(resId)}, this);
        }

        this.setBackgroundResource(resId);
        return this;
    }

    public TitleBarView setTitle(String title) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 9) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 9).accessFunc(9, new Object[]{title}, this);
        }

        // Null or empty titles are ignored, so this method can't clear the current title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        return this;
    }

    public TitleBarView setTitle(String title, int titleIcon, OnTitleClick titleClick) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 10) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 10).accessFunc(10, new Object[]{title, new Integer(titleIcon), titleClick}, this);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // An icon id of 0 hides the title icon; any other value shows it and loads that resource.
        if (titleIcon == 0) {
            iv_title.setVisibility(GONE);
        } else {
            iv_title.setVisibility(VISIBLE);
            iv_title.setImageResource(titleIcon);
        }

        // The listener is replaced even when null, which turns off title clicks. This method is
        // the only way to set it.
        this.mTitleClick = titleClick;
        return this;
    }

    public TitleBarView setLeftText(String left_text) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 11) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 11).accessFunc(11, new Object[]{left_text}, this);
        }

        // As with setTitle, null or empty text leaves the current left text unchanged.
        if (!TextUtils.isEmpty(left_text)) {
            tv_left.setText(left_text);
        }
        return this;
    }

    public TitleBarView setRightText(String right_text) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 12) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 12).accessFunc(12, new Object[]{right_text}, this);
        }

        // Null or empty text is ignored, so the right label can't be cleared here.
        if (!TextUtils.isEmpty(right_text)) {
            tv_right.setText(right_text);
        }
        return this;
    }

    public TitleBarView setTitleSize(int size) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 13) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 13).accessFunc(13, new Object[]{new Integer(size)}, this);
        }

        if (tv_title != null) {
            // The size is taken in sp, so it scales with the user's font setting; 18 means 18sp,
            // not 18px.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    public TitleBarView setLeftTextSize(int size) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 14) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 14).accessFunc(14, new Object[]{new Integer(size)}, this);
        }

        if (tv_left != null) {
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    public TitleBarView setRightTextSize(int size) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 15) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 15).accessFunc(15, new Object[]{new Integer(size)}, this);
        }

        if (tv_right != null) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    public TitleBarView setLeftDrawable(int resourceId) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 16) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 16).accessFunc(16, new Object[]{new Integer(resourceId)}, this);
        }

        if (iv_left != null) {
            // The id goes straight to setImageResource, with no check for 0.
            iv_left.setImageResource(resourceId);
        }
        return this;
    }

    public TitleBarView setRightDrawable(int resourceId) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 17) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 17).accessFunc(17, new Object[]{new Integer(resourceId)}, this);
        }

        if (iv_right != null) {
            iv_right.setImageResource(resourceId);
        }
        return this;
    }

    public TitleBarView setLeftVisibility(boolean layoutVisibility, boolean textVisibility, boolean iconVisibility) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 18) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 18).accessFunc(18, new Object[]{new Byte(layoutVisibility ? (byte) 1 : (byte) 0), new Byte(textVisibility ? (byte) 1 : (byte) 0), new Byte(iconVisibility ? (byte) 1 : (byte) 0)}, this);
        }

        // The three flags are applied on their own terms, but a GONE container hides its text and
        // icon whatever their own flags say.
        layout_left.setVisibility(layoutVisibility ? VISIBLE : GONE);
        tv_left.setVisibility(textVisibility ? VISIBLE : GONE);
        iv_left.setVisibility(iconVisibility ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setRightVisibility(boolean layoutVisibility, boolean textVisibility, boolean iconVisibility) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 19) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 19).accessFunc(19, new Object[]{new Byte(layoutVisibility ? (byte) 1 : (byte) 0), new Byte(textVisibility ? (byte) 1 : (byte) 0), new Byte(iconVisibility ? (byte) 1 : (byte) 0)}, this);
        }

        // Same rules as the left side: hiding the container hides both children no matter their
        // flags.
        layout_right.setVisibility(layoutVisibility ? VISIBLE : GONE);
        tv_right.setVisibility(textVisibility ? VISIBLE : GONE);
        iv_right.setVisibility(iconVisibility ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setTitleBarVisibility(boolean isVisibility) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 20) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 20).accessFunc(20, new Object[]{new Byte(isVisibility ? (byte) 1 : (byte) 0)}, this);
        }

        // Hiding uses GONE, so the bar also gives up its layout space.
        setVisibility(isVisibility ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setOnLeftClick(OnLeftClick listener) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 21) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 21).accessFunc(21, new Object[]{listener}, this);
        }

        // A null listener makes left clicks do nothing, since the click handler checks for null.
        this.mLeftClick = listener;
        return this;
    }

    public TitleBarView setOnRightClick(OnRightClick listener) {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 22) != null) {
            return (TitleBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 22).accessFunc(22, new Object[]{listener}, this);
        }

        // Replaces any earlier right-click listener; null turns right clicks off.
        this.mRightClick = listener;
        return this;
    }

    public StatusBarView getStatusBarView() {
        if (ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 23) != null) {
            return (StatusBarView) ASMUtils.getInterface("afb5d90e561efab300de78f9b468c0fe", 23).accessFunc(23, new Object[0], this);
        }

        // Returns null whenever the spacer is GONE, for example before KITKAT or after support is
        // turned off, so callers must check for null.
        if (statusBarView != null && statusBarView.getVisibility() != GONE) {
            return statusBarView;
        }
        return null;
    }

}
