/*
 * Text view whose background and text colour are built from XML attributes as state lists. init
 * reads gradient colours, shape, stroke and corner radii for the normal, pressed, selected and
 * disabled states. It builds a GradientDrawable for each configured state and combines them into a
 * StateListDrawable, while setTextColor does the same for text with a ColorStateList.
 * Integer.MIN_VALUE marks an attribute that was not given, and each method first asks PatchProxy,
 * returning at once if the call is reported as handled.
 */
package ctrip.android.basebusiness.ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusinessui.R;

public class SelectorTextView extends AppCompatTextView {
    /**
     * Static hook passed to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so outside code can only create this view with attributes, for example through XML
     * inflation.
     */
    private SelectorTextView(Context context) {
        this(context, null);
    }

    public SelectorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private static final int ORIENTATION_LEFT_RIGHT = 0;
    private static final int ORIENTATION_TOP_BOTTOM = 1;
    private static final int ORIENTATION_RIGHT_LEFT = 2;
    private static final int ORIENTATION_BOTTOM_TOP = 3;
    private static final int ORIENTATION_TR_BL = 4;
    private static final int ORIENTATION_BR_TL = 5;
    private static final int ORIENTATION_BL_TR = 6;
    private static final int ORIENTATION_TL_BR = 7;

    /**
     * Maps the values 0 to 7 to the matching orientation; any other value falls back to
     * LEFT_RIGHT, which is also what the attribute's default of 0 gives.
     */
    @NonNull
    private GradientDrawable.Orientation getOrientation(int index) {
        switch (index) {
            case ORIENTATION_LEFT_RIGHT:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case ORIENTATION_TOP_BOTTOM:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case ORIENTATION_RIGHT_LEFT:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case ORIENTATION_BOTTOM_TOP:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case ORIENTATION_TR_BL:
                return GradientDrawable.Orientation.TR_BL;
            case ORIENTATION_BR_TL:
                return GradientDrawable.Orientation.BR_TL;
            case ORIENTATION_BL_TR:
                return GradientDrawable.Orientation.BL_TR;
            case ORIENTATION_TL_BR:
                return GradientDrawable.Orientation.TL_BR;
        }
        return GradientDrawable.Orientation.LEFT_RIGHT;
    }

    private void init(AttributeSet attrs) {
        // If PatchProxy reports the call as handled, the whole body is skipped and the default
        // background stays.
        if(PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 34400, new Class[]{AttributeSet.class}).isSupported) {
            return;
        }

        // Without attributes, the background and text colour stay as the superclass set them.
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorTextView);

        // Text colours come from the same TypedArray, so this must run before the recycle below.
        setTextColor(a);

        //正常状态下的渐变色
        int startColor = a.getColor(8, Color.TRANSPARENT);
        // The end colour defaults to the start colour, so a start colour alone gives a solid fill;
        // with neither, the normal background is transparent.
        int endColor = a.getColor(7, startColor);
        int orientationIndex = a.getInt(13, 0);
        GradientDrawable.Orientation orientation = getOrientation(orientationIndex);
        GradientDrawable drawableNormal = new GradientDrawable(orientation, new int[]{startColor, endColor});
        int shape = a.getInt(14, GradientDrawable.RECTANGLE);
        drawableNormal.setShape(shape);

        //按下状态下的渐变色
        GradientDrawable drawablePress = null;
        // Marker for "not given": the pressed, selected or disabled drawable is built only when
        // its start colour attribute is present.
        int defColor = Integer.MIN_VALUE;
        int pStartColor = a.getColor(10, defColor);
        if (pStartColor != defColor) {
            int pEndColor = a.getColor(9, pStartColor);
            drawablePress = new GradientDrawable(orientation, new int[]{pStartColor, pEndColor});
            int pShape = a.getInt(16, GradientDrawable.RECTANGLE);
            drawablePress.setShape(pShape);
        }

        //选中状态下的渐变色
        GradientDrawable drawableSelect = null;
        int sStartColor = a.getColor(12, defColor);
        if (sStartColor != defColor) {
            int sEndColor = a.getColor(11, sStartColor);
            drawableSelect = new GradientDrawable(orientation, new int[]{sStartColor, sEndColor});
            int sShape = a.getInt(17, GradientDrawable.RECTANGLE);
            drawableSelect.setShape(sShape);
        }

        //disable状态下的渐变色
        GradientDrawable drawableDisable = null;
        int dStartColor = a.getColor(6, defColor);
        if (dStartColor != defColor) {
            int dEndColor = a.getColor(5, dStartColor);
            drawableDisable = new GradientDrawable(orientation, new int[]{dStartColor, dEndColor});
            int dShape = a.getInt(15, GradientDrawable.RECTANGLE);
            drawableDisable.setShape(dShape);
        }

        int defStroke = 0;

        // 正常状态下的边框
        int strokeSize = (int) a.getDimension(22, defStroke);
        // Stroke width defaults to 0, and the normal stroke is applied only when a stroke colour
        // is given.
        int strokeColor = a.getColor(18, defColor);
        if (strokeColor != defColor) {
            drawableNormal.setStroke(strokeSize, strokeColor);
        }

        //按下状态下的边框
        if (drawablePress != null) {
            // The other states inherit the normal stroke width and colour unless they set their
            // own; e.g. a normal 2px red border with only a pressed colour of blue gives a 2px
            // blue pressed border.
            int pStrokeSize = (int) a.getDimension(24, strokeSize);
            int pStrokeColor = a.getColor(20, strokeColor);
            if (pStrokeColor != defColor) {
                drawablePress.setStroke(pStrokeSize, pStrokeColor);
            }
        }

        //选中状态下的边框
        if (drawableSelect != null) {
            int sStrokeSize = (int) a.getDimension(25, strokeSize);
            int sStrokeColor = a.getColor(21, strokeColor);
            if (sStrokeColor != defColor) {
                drawableSelect.setStroke(sStrokeSize, sStrokeColor);
            }
        }

        //disable状态下的边框
        if (drawableDisable != null) {
            int dStrokeSize = (int) a.getDimension(23, strokeSize);
            int dStrokeColor = a.getColor(19, strokeColor);
            if (dStrokeColor != defColor) {
                drawableDisable.setStroke(dStrokeSize, dStrokeColor);
            }
        }

        //正常状态下的圆角
        int radius = (int) a.getDimension(0, (float) defColor);
        if (radius != defColor) {
            drawableNormal.setCornerRadius(radius);

            if (drawablePress != null) {
                drawablePress.setCornerRadius(radius);
            }

            if (drawableSelect != null) {
                drawableSelect.setCornerRadius(radius);
            }

            if (drawableDisable != null) {
                drawableDisable.setCornerRadius(radius);
            }
        } else {
            //不同角的弧度
            float[] rArr = new float[8];
            // setCornerRadii takes x,y pairs in top-left, top-right, bottom-right, bottom-left
            // order, so each pair receives one corner's value; corners not given stay square at 0.
            rArr[0] = rArr[1] = (int) a.getDimension(2, defStroke);
            rArr[2] = rArr[3] = (int) a.getDimension(4, defStroke);
            rArr[4] = rArr[5] = (int) a.getDimension(3, defStroke);
            rArr[6] = rArr[7] = (int) a.getDimension(1, defStroke);
            drawableNormal.setCornerRadii(rArr);

            if (drawablePress != null) {
                drawablePress.setCornerRadii(rArr);
            }

            if (drawableSelect != null) {
                drawableSelect.setCornerRadii(rArr);
            }
            if (drawableDisable != null) {
                drawableDisable.setCornerRadii(rArr);
            }
        }

        a.recycle();

        // A StateListDrawable uses the first entry whose states match, so the order of these calls
        // sets precedence: disabled beats pressed or hovered, which beats selected, and the empty
        // state set goes last as the catch-all.
        StateListDrawable background = new StateListDrawable();
        if (drawableDisable != null) {
            background.addState(new int[]{-android.R.attr.state_enabled}, drawableDisable);
        }

        if (drawablePress != null) {
            background.addState(new int[]{android.R.attr.state_pressed}, drawablePress);
            background.addState(new int[]{android.R.attr.state_hovered}, drawablePress);
        }

        if (drawableSelect != null) {
            background.addState(new int[]{android.R.attr.state_selected}, drawableSelect);
        } else if (drawablePress != null) {
            background.addState(new int[]{android.R.attr.state_selected}, drawablePress);
        }

        background.addState(new int[]{}, drawableNormal);
        setBackground(background);
    }

    /**
     * Builds a text ColorStateList only when the normal text colour is given, and the disabled,
     * pressed and selected colours each default to it. Rows are matched in order, so a view that
     * is both disabled and pressed takes the disabled colour.
     */
    private void setTextColor(TypedArray a) {
        if(PatchProxy.proxy(new Object[]{a}, this, changeQuickRedirect, false, 34401, new Class[]{TypedArray.class}).isSupported) {
            return;
        }

        int defColor = Integer.MIN_VALUE;
        int normal = a.getColor(27, defColor);
        if (normal == defColor) {
            return;
        }

        int targetColor = a.getColor(26, normal);
        int pressedColor = a.getColor(28, normal);
        int selectColor = a.getColor(29, normal);

        int[] colors = new int[]{targetColor, pressedColor, selectColor, normal};
        int[][] status = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}};
        ColorStateList sl = new ColorStateList(status, colors);
        setTextColor(sl);
    }

}
