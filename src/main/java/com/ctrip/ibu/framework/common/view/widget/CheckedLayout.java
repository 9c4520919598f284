/*
 * Lays out one caller-supplied child next to a CheckBox that the layout creates itself, pinned to
 * the end edge and centred vertically. Each addView overload attaches the view and then runs
 * onFinishAddView, which rejects any extra child and anchors the other child to the start side of
 * the CheckBox by its generated ID. The checked state and its listener are read and set through
 * the CheckBox, so callers do not reach it directly.
 */
package com.ctrip.ibu.framework.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.atomic.AtomicInteger;

public class CheckedLayout extends RelativeLayout {
    private static final int LIMIT_CHILDREN_COUNT = 2; //限制子View的个数
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in the constructor before any other child can be added; onFinishAddView tells it
     * apart from the caller's child by identity.
     */
    private CheckBox mCheckBox;

    public CheckedLayout(@NonNull Context context) {
        this(context, null);
    }

    public CheckedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The CheckBox is built from the same attribute set as the layout, so attributes given to
        // the layout in XML are also offered to the CheckBox.
        mCheckBox = new CheckBox(context, attrs);
        // A unique ID is required because the START_OF rule in onFinishAddView refers to the
        // CheckBox by its ID.
        mCheckBox.setId(generateViewId());
        mCheckBox.setBackgroundResource(0);
        // setPadding takes left, top, right, bottom, so the CheckBox gets 5dp on the left, top and
        // bottom and none on the right.
        mCheckBox.setPadding(ViewUtil.dp2px(context, 5), ViewUtil.dp2px(context, 5), 0, ViewUtil.dp2px(context, 5));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // This call goes through the overridden addView, so onFinishAddView already runs here; it
        // finds no child other than the CheckBox and returns.
        addView(mCheckBox, params);
    }

    /**
     * Shared by all instances and starting at 1, so the first ID handed out is 1.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /*
     * 生成一个不与已有资源ID冲突的View ID
     */
    public static int generateViewId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15256, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // Compare-and-set loop: read the counter, compute the next value and retry if another
        // thread changed the counter in between, so concurrent callers do not receive the same
        // value from one step. The value read is returned and the next one is stored; for example,
        // 0x00FFFFFF is returned and 1 is stored.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // Keep generated IDs below 0x01000000.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 完成添加子视图
     */
    private void onFinishAddView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15255, new Class[0]).isSupported) {
            return;
        }

        // The CheckBox counts as one child, so a limit of 2 allows only one other child; a third
        // view throws after super.addView has already attached it.
        int count = getChildCount();
        if (count > LIMIT_CHILDREN_COUNT) {
            throw new IllegalArgumentException("The child of ActionLayout must be 1");
        }

        // The first child that is not the CheckBox is taken; under the limit above there is at
        // most one.
        View child = null;
        count = getChildCount();
        for (int i = 0; i < count; i++) {
            View otherChild = getChildAt(i);
            if (otherChild != mCheckBox) {
                child = otherChild;
                break;
            }
        }
        if (child == null) return;

        // The cast relies on RelativeLayout having given the child RelativeLayout.LayoutParams
        // during addView. START_OF ends the child before the CheckBox so the two do not overlap.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) child.getLayoutParams();
        lp.addRule(RelativeLayout.START_OF, mCheckBox.getId());
    }

    /**
     * 以下几个方法addChild的时候，强制限制childView的个数。
     */
    @Override
    public void addView(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 15250, new Class[]{View.class}).isSupported) {
            return;
        }

        // The platform's own addView overloads can call one another, so a single add may run
        // onFinishAddView more than once; each run gives the same result, because addRule just
        // sets the same anchor again.
        super.addView(child);
        onFinishAddView();
    }

    @Override
    public void addView(View child, int index) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(index)}, this, changeQuickRedirect, false, 15251, new Class[]{View.class, int.class}).isSupported) {
            return;
        }

        super.addView(child, index);
        onFinishAddView();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(index), params}, this, changeQuickRedirect, false, 15252, new Class[]{View.class, int.class, ViewGroup.LayoutParams.class}).isSupported) {
            return;
        }

        super.addView(child, index, params);
        onFinishAddView();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{child, params}, this, changeQuickRedirect, false, 15253, new Class[]{View.class, ViewGroup.LayoutParams.class}).isSupported) {
            return;
        }

        super.addView(child, params);
        onFinishAddView();
    }

    @Override
    public void addView(View child, int width, int height) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 15254, new Class[]{View.class, int.class, int.class}).isSupported) {
            return;
        }

        super.addView(child, width, height);
        onFinishAddView();
    }

    /**
     * isChecked, setChecked and setOnCheckedChangeListener all pass straight through to the
     * CheckBox, so a listener set here also fires when setChecked changes the state.
     */
    public boolean isChecked() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15248, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        return mCheckBox.isChecked();
    }

    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15249, new Class[]{boolean.class}).isSupported) {
            return;
        }

        mCheckBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 15247, new Class[]{CompoundButton.OnCheckedChangeListener.class}).isSupported) {
            return;
        }

        mCheckBox.setOnCheckedChangeListener(l);
    }
}
