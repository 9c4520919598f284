/*
 * A text sticker whose content is one centred TextView showing the content and colour of a
 * StickerText. Each touch goes first to a tap detector, whose single tap calls show(), and then to
 * a StickerGestureHelper that moves, scales and turns the view. The base class's show() and
 * dismiss() report whether the state really changed, and only then is the white frame added or
 * removed. The edit view set here is only stored and handed back.
 */
package com.ctrip.basecomponents.pic.edit.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ctrip.basecomponents.pic.edit.CTImageEditView;
import com.ctrip.basecomponents.pic.edit.StickerText;

import ctrip.foundation.util.DeviceUtil;

/**
 * A text sticker on the edited image. A tap selects it (framed), fingers move, scale and turn it.
 */
public class CTImageEditEditStickerTextView extends CTImageEditEditStickerView {

    private final TextView textView;

    private final StickerGestureHelper gestureHelper;

    private final GestureDetector tapDetector;

    private StickerText text;

    private CTImageEditView editView;

    public CTImageEditEditStickerTextView(Context context) {
        this(context, null);
    }

    public CTImageEditEditStickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8dp padding on every side keeps the white frame a little outside the text.
        int padding = DeviceUtil.getPixelFromDip(8f);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        gestureHelper = new StickerGestureHelper(this);
        // A single tap selects the sticker by calling show(). show() returns false when the
        // sticker is already showing, so a second tap leaves the frame as it is.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                show();
                return true;
            }
        });
    }

    public void setCTImageEditView(CTImageEditView editView) {
        this.editView = editView;
    }

    public CTImageEditView getCTImageEditView() {
        return editView;
    }

    public void setEditStickerTouchListener(StickerGestureHelper.StickerTouchListener listener) {
        gestureHelper.setTouchListener(listener);
    }

    public void setText(StickerText text) {
        this.text = text;
        // A null text leaves the old content and colour on the TextView, while getText still
        // answers an empty StickerText.
        if (text != null) {
            textView.setText(text.getContent());
            textView.setTextColor(text.getColor());
        }
    }

    /**
     * Never null: when no text is set, each call builds a new empty StickerText, so changes made
     * to it are not kept.
     */
    public StickerText getText() {
        return text == null ? new StickerText("") : text;
    }

    /**
     * A showing sticker wears a thin white frame.
     */
    @Override
    public boolean show() {
        boolean changed = super.show();
        // The frame is built only on a real change, so a repeated show() does not rebuild it.
        if (changed) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(DeviceUtil.getPixelFromDip(1f), Color.WHITE);
            textView.setBackground(frame);
        }
        return changed;
    }

    @Override
    public boolean dismiss() {
        boolean changed = super.dismiss();
        if (changed) {
            // Dropping the frame matters only for drawing into the image through onSticker,
            // because the base drawChild already hides the children once the sticker is dismissed.
            textView.setBackground(null);
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors run before the results are combined, so the gesture helper sees every
        // event even when the tap detector takes it. Putting the calls inside the || would cut the
        // helper off.
        boolean tapped = tapDetector.onTouchEvent(event);
        boolean moved = gestureHelper.onTouchEvent(event);
        // FrameLayout's own handling runs only when neither detector claimed the event.
        return tapped || moved || super.onTouchEvent(event);
    }
}
