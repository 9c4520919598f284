/*
 * Extends the platform KeyboardView to paint custom content over the standard key rendering. A
 * text colour and a background colour are read from the CtripKeyboardView styleable when the view
 * is built. After super.onDraw, onDraw takes one of two paths. If initDeleteKey has found a delete
 * key, only that key is redrawn, with a delete background drawable and its centred icon. Otherwise
 * every key is overdrawn: -99 placeholder keys are filled with the background colour, and the rest
 * get sized and coloured labels.
 */
package ctrip.android.basebusiness.ui.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import java.util.List;

public class CtripKeyboardView extends KeyboardView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Label colour of the -4 (done) key when it is not pressed; read from the styleable with a
     * blue default.
     */
    private int textColor;
    private int backgroundColor;

    private Drawable deleteDrawable;

    private Context context;
    /**
     * Set only by initDeleteKey; while it is null, onDraw falls back to drawKeys.
     */
    private Keyboard.Key deleteKey;

    /**
     * Padding of deleteDrawable, read once on the first draw and reused afterwards.
     */
    private Rect deletePadding;

    public CtripKeyboardView(Context context) {
        this(context, null);
        this.context = context;
    }

    public CtripKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Both shorter constructors chain here, so the styled attributes are read once the superclass
     * is built.
     */
    public CtripKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readStyledAttributes(context, attrs, defStyle);
    }

    private void drawKeyBackground(Keyboard.Key key, Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{key, canvas}, this, changeQuickRedirect, false, 33697, new Class[]{Keyboard.Key.class, Canvas.class}).isSupported) {
            return;
        }
        if (key.height == 0)
            return;

        ColorDrawable colorDrawable = new ColorDrawable(backgroundColor);
        int left = key.x;
        int top = key.y;
        // The fill extends by the key gap on the right and bottom, so the gaps beside placeholder
        // keys are coloured too. For x 0, width 100 and gap 5, the bounds run from 0 to 105.
        int right = key.x + key.width + key.gap;
        int bottom = key.y + key.height + key.gap;
        colorDrawable.setBounds(left, top, right, bottom);
        colorDrawable.setState(key.getCurrentDrawableState());
        colorDrawable.draw(canvas);
    }

    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        if (PatchProxy.proxy(new Object[]{canvas, key}, this, changeQuickRedirect, false, 33699, new Class[]{Canvas.class, Keyboard.Key.class}).isSupported) {
            return;
        }
        // Keys without a label, such as icon-only keys, draw nothing here.
        if (key.label == null || key.label.length() < 1) {
            return;
        }

        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        int code = key.codes[0];
        // '.' gets 30sp black text. The done key (-4) gets 16sp bold text, white while pressed and
        // textColor otherwise. Every other key gets 24sp black text.
        if (code == '.') {
            paint.setTextSize(spToPx(30));
            paint.setColor(Color.BLACK);
        } else if (code == -4) {
            paint.setTextSize(spToPx(16));
            paint.setFakeBoldText(true);

            if (key.pressed) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(textColor);
            }
        } else {
            paint.setTextSize(spToPx(24));
            paint.setColor(Color.BLACK);
        }
        paint.setAntiAlias(true);
        paint.getTextBounds(key.label.toString(), 0, key
                .label.toString().length(), bounds);

        // Text is centred horizontally on the key. The baseline sits half the text height below
        // the key centre, so the glyphs appear vertically centred. For y 0, height 100 and text
        // height 30, the baseline is 65.
        canvas.drawText(key.label.toString(), key.x
                        + (key.width / 2),
                key.y + key.height / 2 + bounds.height() / 2, paint);
    }

    private int spToPx(float sp) {
        final ChangeQuickRedirect changeQuickRedirect = CtripKeyboardView.changeQuickRedirect;
        Class[] parameterTypes = {Float.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(sp)}, this, changeQuickRedirect, false, 33700, parameterTypes);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Converts using the display metrics of FoundationContextHolder.context, not the view's
        // own context, and truncates toward zero. For example, 24sp at a scaled density of 2 gives
        // 48.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, FoundationContextHolder.context.getResources().getDisplayMetrics());
    }

    /**
     * Read styled attributes from XML
     */
    private void readStyledAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 33692, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}).isSupported) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, ctrip.android.basebusinessui.R.styleable.CtripKeyboardView);
        // index 1: text color, index 0: background color
        textColor = attributes.getColor(1, Color.BLUE);
        backgroundColor = attributes.getColor(0, Color.GRAY);
        attributes.recycle();
    }

    /**
     * Draw keyboard
     */
    private void drawKeys(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 33694, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // Runs after super.onDraw, so these backgrounds and labels paint over the standard key
        // rendering.
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            // Placeholder keys get only a background, and all other keys get only a label.
            if (key.codes[0] == -99) {
                drawKeyBackground(key, canvas);
            } else {
                drawKeyLabel(canvas, key);
            }
        }
    }

    /**
     * Draw delete icon
     */
    private void drawDeleteKey(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 33695, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        if (deleteKey == null) {
            return;
        }

        // Loaded lazily on the first draw and kept for later frames.
        if (deleteDrawable == null) {
            deleteDrawable = this.getResources().getDrawable(R.drawable.common_delete_keyboard_key);
        }

        int[] state = deleteKey.getCurrentDrawableState();
        deleteDrawable.setState(state);
        Rect rect = deleteDrawable.getBounds();
        // Bounds are reset only when the key size differs from the current bounds, which avoids a
        // resize on every frame.
        if (deleteKey.width != rect.right
                || deleteKey.height != rect.bottom) {
            deleteDrawable.setBounds(0, 0,
                    deleteKey.width,
                    deleteKey.height);
        }
        // Moves the origin to the key's top-left corner inside the view padding. The matching
        // translate at the end restores the canvas for anything drawn afterwards.
        canvas.translate(deleteKey.x + this.getPaddingLeft(),
                deleteKey.y + this.getPaddingTop());

        deleteDrawable.draw(canvas);

        //draw icon
        if (deletePadding == null) {
            deletePadding = new Rect(0, 0, 0, 0);
            deleteDrawable.getPadding(deletePadding);
        }
        // Centres the icon within the drawable's padded area. With width 100, left and right
        // padding of 10 and an icon width of 40, left is 10 + (100 - 20 - 40) / 2 = 30. The icon
        // is used without a null check, so the delete key must define one.
        int left = deletePadding.left + (deleteKey.width - deletePadding.left - deletePadding.right - deleteKey.icon
                .getIntrinsicWidth()) / 2;
        int top = deletePadding.top + (deleteKey.height - deletePadding.top - deletePadding.bottom - deleteKey.icon
                .getIntrinsicHeight()) / 2;
        canvas.translate(left, top);
        deleteKey.icon.setBounds(0, 0,
                deleteKey.icon.getIntrinsicWidth(),
                deleteKey.icon.getIntrinsicHeight());
        deleteKey.icon.draw(canvas);
        canvas.translate(-left, -top);

        canvas.translate(-deleteKey.x - this.getPaddingLeft(),
                -deleteKey.y - this.getPaddingTop());
    }

    public void initDeleteKey() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33696, new Class[0]).isSupported) {
            return;
        }
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        // Keeps the first key whose primary code is KEYCODE_DELETE. If none matches, deleteKey
        // keeps its previous value.
        for (Keyboard.Key key : keys) {
            if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                deleteKey = key;
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When PatchProxy reports the call as handled, all drawing is skipped, including
        // super.onDraw.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 33693, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The two custom paths are exclusive: while a delete key is tracked, the other keys keep
        // only the standard rendering.
        if (deleteKey == null) {
            drawKeys(canvas);
        } else {
            drawDeleteKey(canvas);
        }
    }

}
