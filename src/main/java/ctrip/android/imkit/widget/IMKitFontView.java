/*
 * Text view that draws icon-font glyphs: init loads a typeface from a raw resource named by the
 * family attribute or by a default name. It also records the glyph code from attributes or from
 * setCode. When mirroring is enabled and IMLocaleUtil reports RTL open, onDraw flips the drawing
 * horizontally, but only if a code is set. Text is centred and font padding removed so glyphs sit
 * in the middle of the view.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ctrip.imkit.R;

import ctrip.android.basebusiness.iconfont.CtripIconFont;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMTextView;

public class IMKitFontView extends IMTextView {

    private String code;
    private boolean needMirror = true;

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public IMKitFontView(Context context) {
        super(context);
        this.init(null);
    }

    public IMKitFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public IMKitFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    /**
     * Reads styleable index 0 as the code and index 1 as the family. An empty or missing family
     * falls back to the default resource name. If no raw resource has that name, getIdentifier
     * gives 0 and setFamily passes that on; a failing parse is caught and the current typeface
     * kept.
     */
    private void init(AttributeSet attrs) {
        TypedArray a = null;
        String family = "";
        if (attrs != null) {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.IMKitFontView);
            if (a != null) {
                family = a.getString(1);
                code = a.getString(0);
                a.recycle();
            }
        }
        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
        String fontName = TextUtils.isEmpty(family) ? "ct_font_im_ctrip" : family;
        setFamily(getResources().getIdentifier(fontName, "raw", getContext().getPackageName()));
    }

    /**
     * This overload shows the code itself as text. The two-argument form shows other text but
     * still records the code, so mirroring still applies.
     */
    public void setCode(String code) {
        this.code = code;
        setText(code);
    }

    public void setCode(String code, CharSequence text) {
        this.code = code;
        setText(text);
    }

    public void setFamilyStr(String familyStr) {
        setFamily(getResources().getIdentifier(familyStr, "raw", getContext().getPackageName()));
    }

    /**
     * A null typeface or any exception leaves the view's existing typeface in place.
     */
    public void setFamily(int id) {
        try {
            Typeface typeface = CtripIconFont.instance().parseIconFont(getContext(), id);
            if (typeface != null) {
                setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean needAutoMirror(){
        return isNeedMirror() && IMLocaleUtil.isRTLOpen();
    }

    /**
     * Translating by the canvas width and then scaling x by -1 maps each x to width minus x. For
     * example, x 10 on a 100px canvas draws at 90. save and restore undo the flip for anything
     * drawn afterwards.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // With an empty code, text set through other means is never mirrored.
        if(needAutoMirror() && !TextUtils.isEmpty(code)) {
            canvas.save();

            canvas.translate(canvas.getWidth(), 0);
            canvas.scale(-1, 1);

            super.onDraw(canvas);

            canvas.restore();
        }else {
            super.onDraw(canvas);
        }
    }

    public boolean isNeedMirror() {
        return needMirror;
    }

    /**
     * The new value is read on the next onDraw.
     */
    public void setNeedMirror(boolean needMirror) {
        this.needMirror = needMirror;
    }
}
