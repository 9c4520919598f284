/*
 * An auto-complete text field with a 14 dp clear icon in its end compound-drawable slot, shown
 * only while the field is focused and non-empty. It registers itself as its own focus listener and
 * text watcher, so onFocusChange and onTextChanged both route through setClearIcon, which adds or
 * removes the icon while keeping the other three drawables. onTouchEvent clears the text when a
 * release lands on the icon. It mirrors the horizontal hit zone when the pay style config has RTL
 * switched on.
 */
package ctrip.android.pay.base.view.inputtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.pay.base.util.ViewUtil2;

import app.context.PayConfig;

public class PayDropDownEditTextClearView extends AppCompatAutoCompleteTextView
        implements View.OnFocusChangeListener, TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Height in dp of the band, centred on the content area, in which a release can clear the
     * text.
     */
    private static final int CLOSE_CLICKABLE_AREA_SIZE_DP = 21; // 点击区域大小
    private static final int CLOSE_ICON_SIZE_DP = 14;
    private Drawable mClearDrawable;

    public PayDropDownEditTextClearView(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45629, new Class[0]).isSupported) {
            return;
        }
        mClearDrawable = getResources().getDrawable(R.drawable.pay_baseview_icon_text_input_close);
        // Passing false empties the end slot from the start, so nothing depends on the drawable's
        // bounds, which are set on the next line.
        setClearIcon(false);//初始设置
        mClearDrawable.setBounds(0, 0, ViewUtil2.INSTANCE.dpToPxInt(getContext(), CLOSE_ICON_SIZE_DP), ViewUtil2.INSTANCE.dpToPxInt(getContext(), CLOSE_ICON_SIZE_DP));
        // This takes the single setOnFocusChangeListener slot. A caller that sets another listener
        // replaces this one and stops the focus-driven icon updates.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // 保证右侧留有足够的 paddingEnd 放置清除图标
        if (getPaddingEnd() < ViewUtil2.INSTANCE.dpToPxInt(getContext(), 20)) {
            // For example, a paddingEnd of 12 dp is raised to 20 dp, while 24 dp is kept.
            setPaddingRelative(getPaddingStart(), getPaddingTop(), ViewUtil2.INSTANCE.dpToPxInt(getContext(), 20), getPaddingBottom());
        }
    }

    public PayDropDownEditTextClearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 焦点改变事件处理
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45631, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (hasFocus) {
            setClearIcon(getText().length() > 0);//得到焦点判断内容是不是为空设置清除按钮状态
        } else {
            setClearIcon(false);//失去焦点时隐藏清除按钮
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 45632, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // One method serves both TextView's own onTextChanged and the TextWatcher callback, so
        // calling super keeps TextView's processing.
        super.onTextChanged(s, start, before, count);
        // Focus is checked again because text set by a caller while the field is unfocused must
        // not show the icon.
        setClearIcon(s.length() > 0 && isFocused());

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置清除图标的显示与隐藏
     *
     * @param visible visible 代表显示或不显示
     */
    public void setClearIcon(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45630, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        Drawable right = visible ? mClearDrawable : null;
        // Indexes 0 to 3 are start, top, end and bottom. Only the end slot changes.
        Drawable[] drawables = getCompoundDrawablesRelative();
        // setCompoundDrawablesRelative, unlike the WithIntrinsicBounds variant, keeps the 14 dp
        // bounds set in init.
        setCompoundDrawablesRelative(drawables[0], drawables[1], right, drawables[3]);
    }

    /**
     * 点击清除图标区域时清空文本
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 45633, new Class[]{MotionEvent.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Clearing is considered only when an end drawable is present, which setClearIcon arranges
        // only while the field is focused and non-empty.
        Drawable drawable = getCompoundDrawablesRelative()[2];
        if ((drawable != null) && (event.getAction() == MotionEvent.ACTION_UP)) {
            // With RTL on, the icon sits at the left: with paddingEnd 20 and icon width 42, an x
            // strictly between 20 and 62 hits. In LTR with width 300, the range is 238 to 280. The
            // intrinsic width is used, not the 14 dp bounds.
            boolean isClearIconClick = (PayConfig.INSTANCE.getPayUtils() != null && PayConfig.INSTANCE.getPayUtils().getStyleConfig() != null && PayConfig.INSTANCE.getPayUtils().getStyleConfig().isRtlOpen())
                    ? (event.getX() < (getPaddingEnd() + mClearDrawable.getIntrinsicWidth()) && event.getX() > getPaddingEnd())
                    : (event.getX() > (getWidth() - getPaddingEnd() - mClearDrawable.getIntrinsicWidth()) && (event.getX() < getWidth() - getPaddingEnd()));
            // With height 100, paddingTop 10, paddingBottom 10 and 21 dp taken as 42 px, a y
            // strictly between 29 and 71 counts.
            boolean isInverticalArea = ((event.getY() > ((getHeight() + getPaddingTop() - getPaddingBottom() - ViewUtil2.INSTANCE.dpToPxInt(getContext(), CLOSE_CLICKABLE_AREA_SIZE_DP)) / 2.0f)) && (event.getY() < ((getHeight() + getPaddingTop() - getPaddingBottom() + ViewUtil2.INSTANCE.dpToPxInt(getContext(), CLOSE_CLICKABLE_AREA_SIZE_DP)) / 2.0f)));
            if (isClearIconClick && isInverticalArea) {
                setText("");
            }
        }
        // Super still runs after a clear, so normal touch handling such as focus and cursor
        // placement continues.
        return super.onTouchEvent(event);
    }
}
