/*
 * Draws a vertical index bar with one fixed-height row per item and turns touches into a selected
 * row. setItems stores the list, maps each item's own index to its row and asks for a new layout.
 * onMeasure sizes the view to row height times item count, and onDraw puts a filled circle behind
 * the selected row. While a finger is down, dispatchTouchEvent maps its y position to a row and
 * notifies the listener. It shows the row's label in the attached popup, or an enlarged icon for
 * the "#" row, and hides both on release.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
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

public class IbuSlideBar2 extends View {
    /**
     * Robust hot-patch hook read by every PatchProxy.proxy call below; when an installed patch
     * reports isSupported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One row of the bar: a display name and an external index that setSelectedIndex looks up
     * through the map built in setItems; a row named "#" is drawn as an icon instead of text.
     */
    public static class SlideBarItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Nullable
        private String _name;

        private int _index;

        public SlideBarItem(String name, int index) {
            setName(name);
            setIndex(index);
        }

        public int getIndex() {
            return _index;
        }

        @Nullable
        public String getName() {
            return _name;
        }

        public void setIndex(int index) {
            _index = index;
        }

        @Initializer
        public void setName(@Nullable String value) {
            _name = value;
        }
    }

    /**
     * Called from dispatchTouchEvent each time a touch moves onto a different valid row, with the
     * row position and its item.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChangedListener(int selectedIndex, SlideBarItem item);
    }

    private Paint _paint = new Paint();

    private int mNormalColor;

    private int mPressedColor;

    /**
     * Fill colour of the circle behind the selected row; the radius is half of 15dp, so the circle
     * is 15dp across.
     */
    private final int mBgColor;
    private final float mBgRadius;

    /**
     * Reused by onDraw to hold measured text bounds, whose height centres the selection circle on
     * the glyphs.
     */
    private Rect rect = new Rect();

    /**
     * Icon for the "#" row: the first is drawn in branding colour when unselected, the second in
     * white over the selection circle.
     */
    private Drawable hotCountryDrawable;
    private Drawable hotCountryDrawableShow;

    private float _textSize;

    /**
     * Row position in _items that is highlighted; -1 means none, since no loop index in onDraw can
     * match it.
     */
    private int _selectedIndex = -1;

    private final int mItemHeight;

    @Nullable
    private List<SlideBarItem> _items;

    @Nullable
    private OnSelectionChangedListener mOnSelectionChangedListener;

    /**
     * Maps each item's own index to its position in _items; rebuilt by setItems and read by
     * setSelectedIndex. A duplicate index keeps only its last position.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    /**
     * Last index passed to setSelectedIndex, used to pick the step direction when an index has no
     * row.
     */
    private int oldIndex = 0;

    /**
     * Popup views supplied by the host: this one shows the touched row's name, imageView shows the
     * large icon for "#"; a null view just skips that popup.
     */
    @Nullable
    private I18nTextView mIndexView;

    /**
     * The same icon at three times the text size, put into imageView while the "#" row is touched.
     */
    private final IconFontView.TextDrawable fire;
    private ImageView imageView;

    public IbuSlideBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalColor = ContextCompat.getColor(context, R.color.color_branding_blue);
        mPressedColor = ContextCompat.getColor(context, R.color.color_branding_blue);
        mBgColor = ContextCompat.getColor(context, R.color.color_branding_blue);
        mBgRadius = ViewUtil.dp2px(context, 15) / 2f;
        _textSize = getResources().getDimensionPixelSize(R.dimen.ct_dp_10);
        hotCountryDrawable = new IconFontView.TextDrawable(context, context.getResources().getString(R.string.ibu_plt_popular), ContextCompat.getColor(context, R.color.color_branding_blue), _textSize, "ibu_plt_iconfont");
        hotCountryDrawableShow = new IconFontView.TextDrawable(context, context.getResources().getString(R.string.ibu_plt_popular), ContextCompat.getColor(getContext(), R.color.color_white), _textSize, "ibu_plt_iconfont");
        fire = new IconFontView.TextDrawable(context, context.getResources().getString(R.string.ibu_plt_popular), ContextCompat.getColor(getContext(), R.color.color_white), 3 * _textSize, "ibu_plt_iconfont");
        mItemHeight = DimenUtil.dp2px(context,20);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull final MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { event }, this, changeQuickRedirect, false, 8515, new Class[] { MotionEvent.class });
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // With no items there is no row to hit; returning false on ACTION_DOWN means the rest of
        // the gesture is not delivered here.
        if (_items == null) {
            return false;
        }

        final int action = event.getAction();
        final float y = event.getY();
        final int formerSelectedIndex = _selectedIndex;
        // Scales y to a row: in a 400px-tall view with 20 items, y=130 gives 130/400*20=6.5,
        // truncated to row 6. Truncation toward zero also maps y=-10 to row 0; only rows past
        // either end fail the range check below.
        final int currentSelectedIndex = (int)(y / getHeight() * _items.size());

        // every action except ACTION_UP and ACTION_CANCEL updates the selection
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Acting only on a change of row keeps the listener from firing on every move event
            // inside the same row.
            if (formerSelectedIndex != currentSelectedIndex) {
                if (currentSelectedIndex >= 0 && currentSelectedIndex < _items.size()) {
                    _selectedIndex = currentSelectedIndex;
                    SlideBarItem selectedItem = _items.get(currentSelectedIndex);

                    if (mOnSelectionChangedListener != null) {
                        mOnSelectionChangedListener.onSelectionChangedListener(_selectedIndex,
                                selectedItem);
                    }
                    invalidate();

                    // The "#" row swaps in the large icon only when imageView is attached; other
                    // rows show their name only when mIndexView is attached.
                    if ("#".equals(selectedItem._name)) {
                        if (imageView != null) {
                            imageView.setImageDrawable(fire);
                            if (mIndexView != null) {
                                mIndexView.setVisibility(GONE);
                            }
                            imageView.setVisibility(VISIBLE);
                        }
                    } else {
                        if (mIndexView != null) {
                            if (imageView != null) imageView.setVisibility(GONE);
                            mIndexView.setVisibility(VISIBLE);
                            mIndexView.setText(selectedItem._name);
                        }
                    }
                }
            }
        } else {
            // On release or cancel the popups hide but _selectedIndex is kept, so the last row
            // stays highlighted until noneSelectedIndex or setSelectedIndex changes it.
            invalidate();
            if (mIndexView != null) {
                mIndexView.setVisibility(GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(GONE);
            }
        }

        // Consuming every event, ACTION_DOWN included, keeps the following MOVE and UP events of
        // the gesture coming to this view.
        return true;
    }

    /**
     * Clears the highlight without notifying the listener.
     */
    public void noneSelectedIndex() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8518, new Class[0]).isSupported) {
            return;
        }
        _selectedIndex = -1;
        invalidate();
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        if (PatchProxy.proxy(new Object[] { canvas }, this, changeQuickRedirect, false, 8514, new Class[] { Canvas.class }).isSupported) {
            return;
        }

        super.onDraw(canvas);
        if (_items == null) {
            return;
        }
        final int width = getWidth();
        // The first baseline sits three quarters down the first row and each row adds mItemHeight;
        // with a 60px row the baselines fall at 45, 105 and 165 px.
        float y = mItemHeight * 3 / 4f;
        for (int i = 0; i < _items.size(); ++i) {
            // Paint settings are reapplied on every pass because reset() at the end of the loop
            // clears them, including the fake bold of the selected row.
            _paint.setTypeface(IbuFontUtils.getBoldTypeface());
            _paint.setAntiAlias(true);
            _paint.setTextSize(_textSize);
            if (i == _selectedIndex) {
                _paint.setColor(mPressedColor);
                _paint.setFakeBoldText(true);
            } else {
                _paint.setColor(mNormalColor);
            }

            final String item = _items.get(i).getName();
            // Centres the text horizontally: half the view width (integer division) minus half the
            // measured text width.
            final float x = width / 2 - _paint.measureText(item) / 2;

            _paint.getTextBounds(item, 0, item.length(), rect);
            if (item.equals("#")) {
                if (i == _selectedIndex) {
                    _paint.setColor(mBgColor);
                    // For "#", the circle is lifted 2dp above the baseline, and the icon is placed
                    // by its top-left corner only, 1.8dp left of x and 8dp above the baseline.
                    canvas.drawCircle(width / 2, y - DimenUtil.dp2px(getContext(),2), mBgRadius, _paint);
                    hotCountryDrawableShow.setBounds((int) x - DimenUtil.dp2px(getContext(),1.8f),
                            (int) y - DimenUtil.dp2px(getContext(),8), 0, 0);
                    hotCountryDrawableShow.draw(canvas);
                } else {
                    hotCountryDrawable.setBounds((int) x - DimenUtil.dp2px(getContext(),1.8f),
                            (int) y - DimenUtil.dp2px(getContext(),8), 0, 0);
                    hotCountryDrawable.draw(canvas);
                }
            } else {
                if (i == _selectedIndex) {
                    _paint.setColor(mBgColor);
                    // For text rows the circle is centred half the glyph height above the
                    // baseline, and the text is drawn in white on top of it.
                    canvas.drawCircle(width / 2, y - rect.height()/2f, mBgRadius, _paint);
                    _paint.setColor(Color.WHITE);
                    canvas.drawText(item, x, y, _paint);
                } else {
                    canvas.drawText(item, x, y, _paint);
                }
            }

            y += mItemHeight;
            _paint.reset();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Object[] parameters = new Object[] { widthMeasureSpec, heightMeasureSpec };
        if (PatchProxy.proxy(parameters, this, changeQuickRedirect, false, 8516, new Class[] { int.class, int.class }).isSupported) {
            return;
        }

        // Width is the size the parent offers; height is one row per item, so 27 items at 20dp
        // give 540dp, or 0 with no items. resolveSize then fits each value to its spec.
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = _items == null || _items.isEmpty()
                                   ? 0
                                   : mItemHeight * _items.size();

        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(measuredHeight, heightMeasureSpec));
    }

    public void setImage(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setIndex(I18nTextView indexView) {
        mIndexView = indexView;
    }

    /**
     * Keeps the caller's list by reference and does not reset the current selection; requestLayout
     * is needed because the height depends on the item count.
     */
    public void setItems(@NonNull final List<SlideBarItem> list) {
        if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 8513, new Class[] { List.class }).isSupported) {
            return;
        }

        _items = list;
        map.clear();

        for (int i = 0; i < list.size(); i++) {
            SlideBarItem slideBarItem = list.get(i);
            map.put(slideBarItem.getIndex(), i);
        }

        requestLayout();
        postInvalidate();
    }

    public void setOnSelectionChangedListener(@Nullable final OnSelectionChangedListener listener) {
        mOnSelectionChangedListener = listener;
    }

    /**
     * Selects the row whose item index equals index. An index with no row moves the selection up
     * one row if it is below the previous index, else down one. With rows indexed 0, 5 and 12,
     * passing 5 selects row 1, then passing 7 selects row 2.
     */
    public void setSelectedIndex(int index) {
        if (PatchProxy.proxy(new Object[] { index }, this, changeQuickRedirect, false, 8517, new Class[] { int.class }).isSupported) {
            return;
        }
        if (map.get(index) == null) {
            if (index < oldIndex) {
                _selectedIndex--;
            } else {
                _selectedIndex++;
            }
        } else {
            _selectedIndex = map.get(index);
        }
        oldIndex = index;
        invalidate();
    }
}
