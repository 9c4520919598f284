/*
 * Vertical index bar that draws a column of SlideBarItem labels, centred as a block in the view,
 * and lets the user pick one by touch. setItems stores the list and builds a map from each item's
 * key to its position. A touch turns its y coordinate into a position, updates the selection and
 * notifies the listener. It then shows a preview in views attached through setIndex and setImage:
 * a text preview, or an icon for the "#" entry. setSelectedIndex lets outside code move the
 * highlight by key. onDraw paints a filled circle behind the selected label, and every row has the
 * fixed height singleHeight.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IbuLocationSlideBar extends View {

    private Paint _paint = new Paint();
    /**
     * -1 means no row is highlighted; any other value is a position in _items.
     */
    private int _selectedIndex = -1;
    private float _textSize;
    /**
     * Row height in pixels (14 dp); hit testing and drawing both lay rows out at this pitch.
     */
    private final int singleHeight;
    @Nullable
    private List<SlideBarItem> _items;
    @Nullable
    private OnSelectionChangedListener mOnSelectionChangedListener;
    @Nullable
    private I18nTextView mIndexView;
    private ImageView imageView;
    private int mNormalColor;
    private int mPressedColor;
    private final float mBgRadius;
    private final int mBgColor;
    /**
     * Maps each item's _index key to its position in _items; setItems fills it and
     * setSelectedIndex reads it.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    private Drawable hotCountryDrawable;
    private Drawable hotCountryDrawableShow;
    private Rect rect = new Rect();
    /**
     * Three times the label text size; it is used only as the large preview in imageView when "#"
     * is touched.
     */
    private final IconFontView.TextDrawable fire;

    public IbuLocationSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Normal, pressed and background colours all come from the same resource, so a selected
        // label stands out only through the circle behind it and its white text or icon.
        mNormalColor = ContextCompat.getColor(context, R.color.color_branding_blue);
        mPressedColor = ContextCompat.getColor(context, R.color.color_branding_blue);
        mBgColor = ContextCompat.getColor(context, R.color.color_branding_blue);
        // The circle radius is half of 15 dp, which gives a disc 15 dp wide.
        mBgRadius = ViewUtil.dp2px(context, 15.0F) / 2.0F;


        _textSize = getResources().getDimensionPixelSize(R.dimen.ct_dp_10);
        hotCountryDrawable = new IconFontView.TextDrawable(context, getResources().getString(R.string.ibu_plt_popular),
                ContextCompat.getColor(context, R.color.color_branding_blue), _textSize, "ibu_plt_iconfont");
        hotCountryDrawableShow = new IconFontView.TextDrawable(context, getResources().getString(R.string.ibu_plt_popular),
                ContextCompat.getColor(getContext(), R.color.color_white), _textSize, "ibu_plt_iconfont");
        fire = new IconFontView.TextDrawable(context, getResources().getString(R.string.ibu_plt_popular),
                ContextCompat.getColor(getContext(), R.color.color_white), _textSize * 3, "ibu_plt_iconfont");
        singleHeight = DimenUtil.dp2px(context, 14.0F);
    }

    /**
     * Handles touches here rather than in onTouchEvent. With items set it consumes every event;
     * with no items it returns false, so touches pass on to other views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9344, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (_items == null) {
            return false;
        }

        final int action = event.getAction();
        final float y = event.getY();
        // Example: a 300 px height, 42 px rows and 5 items give a top offset of (300 - 210) * 0.5
        // = 45, so y = 100 maps to (100 - 45) / 42 = 1.3, which truncates to position 1.
        final int oldSelectedIndex = _selectedIndex;
        // index of the item under the touch, items are centered vertically
        final int newIndex = (int) ((y - (getHeight() - singleHeight * _items.size()) * 0.5f) / singleHeight);

        switch (action) {
            // Lifting or cancelling the touch hides both previews but keeps _selectedIndex, so the
            // last touched label stays highlighted.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                invalidate();
                if (mIndexView != null) {
                    mIndexView.setVisibility(View.GONE);
                }
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                break;
            default:
                // Moving within the same row does nothing, so the listener fires once per row
                // change; computed positions outside the list are ignored.
                if (oldSelectedIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < _items.size()) {
                        _selectedIndex = newIndex;
                        final SlideBarItem item = _items.get(newIndex);
                        if (null != mOnSelectionChangedListener) {
                            mOnSelectionChangedListener.onSelectionChangedListener(_selectedIndex, item);
                        }
                        invalidate();
                        // The "#" entry swaps the text preview for the fire icon, and only when an
                        // ImageView has been attached.
                        if ("#".equals(item._name)) {
                            if (imageView != null) {
                                imageView.setImageDrawable(fire);
                                if (mIndexView != null) {
                                    mIndexView.setVisibility(View.GONE);
                                }
                                imageView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mIndexView != null) {
                                if (imageView != null) {
                                    imageView.setVisibility(View.GONE);
                                }
                                mIndexView.setVisibility(View.VISIBLE);
                                mIndexView.setText(item._name);
                            }
                        }
                    }
                }
        }
        return true;
    }

    /**
     * Clears the highlight without calling the listener.
     */
    public void noneSelectedIndex() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9346, new Class[0]).isSupported) {
            return;
        }
        _selectedIndex = -1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9343, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        super.onDraw(canvas);

        if (_items == null) {
            return;
        }

        final int height = getHeight();
        final int width = getWidth();
        // The first baseline sits three quarters of the way down the first row of the centred
        // block: with a 300 px height, 42 px rows and 5 items it is 45 + 31.5 = 76.5, and each
        // later row adds 42.
        float y = (height - singleHeight * _items.size()) * 0.5f + singleHeight * 3 / 4f;

        for (int i = 0; i < _items.size(); i++) {
            _paint.setTypeface(Typeface.DEFAULT_BOLD);
            _paint.setAntiAlias(true);
            _paint.setTextSize(_textSize);
            // Paint settings are set again for each row because reset at the end of the loop
            // clears them, including the fake bold used for the selected row.
            if (i == _selectedIndex) {
                _paint.setColor(mPressedColor);
                _paint.setFakeBoldText(true);
            } else {
                _paint.setColor(mNormalColor);
            }
            final String name = _items.get(i).getName();
            // This left edge centres the text horizontally; the bounds read next give the text
            // height that centres the circle on labels other than "#".
            float x = width / 2 - _paint.measureText(name) / 2;
            _paint.getTextBounds(name, 0, name.length(), rect);
            // "#" marks the popular entry, drawn as an icon
            if(name.equals("#")){
                if(i==_selectedIndex){
                    _paint.setColor(mBgColor);
                    // For "#", the circle centre sits 2 dp above the baseline, and the icon is
                    // placed 1.8 dp left of x and 8 dp above the baseline; the selected and
                    // unselected states differ only in the circle and the icon colour.
                    canvas.drawCircle(width / 2, y - DimenUtil.dp2px(getContext(), 2.0f), mBgRadius, _paint);
                    hotCountryDrawableShow.setBounds((int) x - DimenUtil.dp2px(getContext(), 1.8f), (int) y - DimenUtil.dp2px(getContext(), 8.0f), 0, 0);
                    hotCountryDrawableShow.draw(canvas);
                }else{
                    hotCountryDrawable.setBounds((int) x - DimenUtil.dp2px(getContext(), 1.8f), (int) y - DimenUtil.dp2px(getContext(), 8.0f), 0, 0);
                    hotCountryDrawable.draw(canvas);
                }
            }else if(i==_selectedIndex){
                _paint.setColor(mBgColor);
                // The circle is centred half the text height above the baseline, on the middle of
                // the label, and the label is then drawn over it in white.
                canvas.drawCircle(width / 2, y - rect.height() / 2.0f, mBgRadius, _paint);

                _paint.setColor(Color.WHITE);
                canvas.drawText(name, x, y, _paint);
            }else {
                canvas.drawText(name, x, y, _paint);
            }
            y += singleHeight;
            _paint.reset();
        }
    }

    public void setImage(ImageView imageView){
        this.imageView = imageView;
    }

    public void setIndex(I18nTextView tv) {
        mIndexView = tv;
    }

    public void setItems(List<SlideBarItem> items) {
        if(PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 9342, new Class[]{List.class}).isSupported) {
            return;
        }
        _items = items;
        map.clear();
        // If two items share an _index key, the later position wins because put overwrites the
        // earlier entry.
        for (int i = 0; i < items.size(); i++) {
            SlideBarItem item = items.get(i);
            map.put(item._index, i);
        }
        // postInvalidate lets this method be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        mOnSelectionChangedListener = listener;
    }

    /**
     * Takes an item key, not a position, and does not notify the selection listener.
     */
    public void setSelectedIndex(int key) {
        if(PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 9345, new Class[]{int.class}).isSupported) {
            return;
        }
        // unknown keys move the selection one step in the scroll direction
        if (null == map.get(key)) {
            // Example: keys 0 and 5 sit at positions 0 and 1, the last key was 5, and key 3 is
            // unknown; since 3 < 5, the selection moves from 1 to 0.
            if (key < oldIndex) {
                _selectedIndex--;
            } else {
                _selectedIndex++;
            }
        } else {
            _selectedIndex = map.get(key);
        }
        // The key is stored even when it is unknown, so the next call compares against it.
        oldIndex = key;
        invalidate();
    }

    /**
     * Last key passed to setSelectedIndex; it starts at 0.
     */
    private int oldIndex = 0;

    /**
     * Receives the new position and its item on each touch-driven change of row.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChangedListener(int selectedIndex, SlideBarItem item);
    }

    /**
     * A label plus a caller-chosen integer key. setSelectedIndex looks items up by this key, not
     * by list position, and a name of "#" is drawn as the popular icon.
     */
    public static class SlideBarItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int _index;
        private String _name;


        public SlideBarItem(String name, int index) {
            this.setName(name);
            this.setIndex(index);
        }

        public int getIndex() {
            return this._index;
        }

        public String getName() {
            return this._name;
        }

        public void setIndex(int value) {
            this._index = value;
        }

        @Initializer
        public void setName(String value) {
            this._name = value;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
