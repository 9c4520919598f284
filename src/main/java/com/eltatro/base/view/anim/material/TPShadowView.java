/*
 * Relative layout that inflates a layout holding a single image and shows a downward shadow
 * drawable for orientation 1 or an upward one for 0. All constructors chain to the three-argument
 * one. It inflates the layout, binds the image, draws it for the default orientation and then for
 * the orientation given in XML. setOrientation redraws it later and returns the view for chaining.
 */
package com.eltatro.base.view.anim.material;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eltatro.train.R;

/**
 * <p>阴影view</p>
 */
public class TPShadowView extends RelativeLayout {
    /**
     * Default 1, the downward shadow; values other than 0 and 1 leave the current image unchanged.
     */
    private int orientation = 1;
    private ImageView shadowImage;

    /**
     * 类初始化加载
     */
    public TPShadowView(Context context) {
        this(context, null);
    }

    public TPShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化
     */
    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.layout_shadow, this);
        //绑定控件
        bindViews();
        // Must follow bindViews, because applying the attribute writes into shadowImage.
        setAttrs(attrs);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        shadowImage = findViewById(R.id.iv_shadow);
        updateImage();
    }

    /**
     * 更新方向
     */
    private void updateImage() {
        switch (orientation) {
            case 1:
                shadowImage.setImageResource(R.drawable.icon_shadow_down);
                break;
            case 0:
                shadowImage.setImageResource(R.drawable.icon_shadow_up);
                break;
        }
    }

    /**
     * 属性赋值
     */
    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.eltatro.base.R.styleable.shadow);
        // Index 0 of the shadow styleable; when the attribute is absent, the default 1 keeps the
        // downward shadow.
        int orientation = typedArray.getInt(0, 1);
        switch (orientation) {
            case 1:
                shadowImage.setImageResource(R.drawable.icon_shadow_down);
                break;
            case 0:
                shadowImage.setImageResource(R.drawable.icon_shadow_up);
                break;
        }
        typedArray.recycle();
    }

    public TPShadowView setOrientation(int orientation) {
        this.orientation = orientation;
        updateImage();
        return this;
    }
}
