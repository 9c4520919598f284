/*
 * Shows one image inside a RelativeLayout inflated from layout_shadow: an upward or a downward
 * shadow drawable. The constructor runs init, which inflates the layout, finds the image and draws
 * it from the orientation field, then lets the XML attribute choose the image again.
 * setOrientation later changes the field and redraws. Every method first asks
 * ASMUtils.getInterface for an object under this class's key and the method's index; when one is
 * found, accessFunc takes the call and the method's own body is skipped.
 */
package com.eltatro.train.material.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 阴影
 */
public class TPShadowView extends RelativeLayout {

    /**
     * Starts as DOWN, so the update run during construction shows the downward drawable; only
     * setOrientation changes this field.
     */
    private int orientation = Orientation.DOWN;

    private ImageView iv_shadow;

    /**
     * SOURCE retention drops the annotation after compilation, so only the two int constants,
     * implicitly public static final, exist at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
        int UP = 0;
        int DOWN = 1;
    }

    /**
     * Each shorter constructor passes null or 0 down to the three-argument one, so init runs once
     * whichever constructor is used.
     */
    public TPShadowView(Context context) {
        this(context, null);
    }

    public TPShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // getInterface is called twice, once to test and once to call; when it finds an object,
        // inflation and setup are skipped entirely.
        if (ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 1) != null) {
            ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }
        // Inflating with this as the root adds the layout's children to this view, and
        // findViewById in initView depends on that.
        LayoutInflater.from(context).inflate(R.layout.layout_shadow, this);
        initView();
        // Must follow initView because it writes to iv_shadow; its choice replaces whatever update
        // drew.
        setAttrs(attrs);
    }

    private void setAttrs(AttributeSet attrs) {
        if (ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 2) != null) {
            ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 2).accessFunc(2, new Object[]{attrs}, this);
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.shadow);
        // Reads index 0 of the shadow styleable, with DOWN as the default, so null attrs or a
        // missing attribute give the downward image; the value stays in this local.
        int orientation = typedArray.getInt(0, Orientation.DOWN);
        // A value other than 0 or 1 matches no case and leaves the image that update set.
        switch (orientation) {
            case Orientation.UP:
                iv_shadow.setImageResource(R.drawable.icon_shadow_up);
                break;
            case Orientation.DOWN:
                iv_shadow.setImageResource(R.drawable.icon_shadow_down);
                break;
        }
        // Hands the TypedArray back to the system; it must not be read after this.
        typedArray.recycle();
    }

    private void initView() {
        if (ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 3) != null) {
            ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 3).accessFunc(3, new Object[0], this);
            return;
        }
        iv_shadow = (ImageView) findViewById(R.id.iv_shadow);
        update();
    }

    private void update() {
        if (ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 4) != null) {
            ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 4).accessFunc(4, new Object[0], this);
            return;
        }
        switch (orientation) {
            case Orientation.UP:
                iv_shadow.setImageResource(R.drawable.icon_shadow_up);
                break;
            case Orientation.DOWN:
                iv_shadow.setImageResource(R.drawable.icon_shadow_down);
                break;
        }
    }

    public TPShadowView setOrientation(int orientation) {
        if (ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 5) != null) {
            return (TPShadowView) ASMUtils.getInterface("a3240f0ffd2a2f9b2c203e588b0adff6", 5).accessFunc(5, new Object[]{orientation}, this);
        }
        // Stored before update so the redraw reads the new value; setOrientation(Orientation.UP)
        // stores 0 and shows icon_shadow_up, and it returns this so calls can be chained.
        this.orientation = orientation;
        update();
        return this;
    }

}
