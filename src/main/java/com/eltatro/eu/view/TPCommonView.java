/*
 * A RelativeLayout row that inflates layout_common_view into itself and looks up the content
 * container, left and right TextViews and bottom line once at construction. Chained setters then
 * change the text, hint, colour, padding, right margin, line visibility and click handling of
 * those children, each returning this. The row's text can be read back through getLeftText and
 * getRightText. As in the other views here, each method first asks ASMUtils for a replacement and
 * runs it instead of its own body if one is found.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ViewUtils;

public class TPCommonView extends RelativeLayout {

    private TextView tv_left, tv_right;
    private RelativeLayout content_view;
    private View line;

    /**
     * Kept for the dp-to-pixel conversion in setRightMargin.
     */
    private Context context;

    public TPCommonView(Context context) {
        this(context, null);
    }

    public TPCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs exactly once per instance whichever
     * one is used.
     */
    public TPCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 1) != null) {
            ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        this.context = context;
        // Inflating with this as the root attaches the layout's children directly to this view.
        // initView must then run so the fields are set before any setter is called.
        LayoutInflater.from(context).inflate(R.layout.layout_common_view, this);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 2) != null) {
            ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // These fields stay null if the layout lacks a matching id, and then the setters that use
        // them throw NullPointerException.
        content_view = findViewById(R.id.content_view);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        line = findViewById(R.id.v_line);
    }

    /**
     * 设置左右内边距
     *
     * @param paddingLeft
     * @param paddingRight
     * @return
     */
    public TPCommonView setPadding(int paddingLeft, int paddingRight) {
        // Overloads the two-value form instead of overriding View.setPadding. It pads content_view
        // and always sets its top and bottom padding to 0.
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 4) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 4).accessFunc(4, new Object[]{new Integer(paddingLeft), new Integer(paddingRight)}, this);
        ViewUtils.setPaddings(content_view, paddingLeft, 0, paddingRight, 0);
        return this;
    }

    /**
     * 设置右边文本的右外边距（30dp 减去传入值）
     *
     * @param rightMargin
     * @return
     */
    public TPCommonView setRightMargin(int rightMargin) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 5) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 5).accessFunc(5, new Object[]{new Integer(rightMargin)}, this);
        // LayoutParams here is RelativeLayout.LayoutParams, so tv_right's parent must supply that
        // type or the cast throws ClassCastException.
        LayoutParams params = (LayoutParams) tv_right.getLayoutParams();
        // Copies the current on-screen position into the margins. Before the first layout pass
        // getLeft and getTop return 0.
        params.leftMargin = tv_right.getLeft();
        params.topMargin = tv_right.getTop();
        // The 30 dp value from DisplayUtils, minus the argument. If that gives 60 px and the
        // argument is 20, the margin is 40. An argument above it makes the margin negative.
        params.rightMargin = DisplayUtils.dp2px(context, 30) - rightMargin;
        tv_right.setLayoutParams(params);
        return this;
    }

    /**
     * 设置左边文本内容
     *
     * @param content
     * @return
     */
    public TPCommonView setLeftText(String content) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 6) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 6).accessFunc(6, new Object[]{content}, this);
        tv_left.setText(content);
        return this;
    }

    /**
     * 设置左边外边距，当前不做任何处理
     *
     * @param leftMargin
     * @return
     */
    public TPCommonView setLeftMargin(int leftMargin) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 3) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 3).accessFunc(3, new Object[]{new Integer(leftMargin)}, this);
        return this;
    }


    /**
     * 获取左边文本内容的值
     *
     * @return
     */
    public String getLeftText() {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 7) != null)
            return (String) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 7).accessFunc(7, new Object[0], this);
        return CommonUtils.getText(tv_left);
    }

    /**
     * 设置右边提示内容
     *
     * @param hint
     * @return
     */
    public TPCommonView setRightHint(String hint) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 8) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 8).accessFunc(8, new Object[]{hint}, this);
        tv_right.setHint(hint);
        return this;
    }

    /**
     * 设置右边文本颜色
     *
     * @param color
     * @return
     */
    public TPCommonView setRightTextColor(int color) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 9) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 9).accessFunc(9, new Object[]{new Integer(color)}, this);
        tv_right.setTextColor(color);
        return this;
    }

    /**
     * 设置右边文本内容
     *
     * @param content
     * @return
     */
    public TPCommonView setRightText(String content) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 10) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 10).accessFunc(10, new Object[]{content}, this);
        tv_right.setText(content);
        return this;
    }

    /**
     * 获取右边文本内容的值
     *
     * @return
     */
    public String getRightText() {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 11) != null)
            return (String) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 11).accessFunc(11, new Object[0], this);
        return CommonUtils.getText(tv_right);
    }

    /**
     * 设置底部分割线
     *
     * @param visibility
     * @return
     */
    public TPCommonView setBottomLineVisibility(boolean visibility) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 12) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 12).accessFunc(12, new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this);
        // GONE, unlike INVISIBLE, also removes the line's space from the layout.
        line.setVisibility(visibility ? VISIBLE : GONE);
        return this;
    }

    /**
     * 添加点击事件
     *
     * @param listener
     * @return
     */
    public TPCommonView setOnContentClickListener(OnClickListener listener) {
        if (ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 13) != null)
            return (TPCommonView) ASMUtils.getInterface("64dcf9259eafdd807959fd2e772d7cc2", 13).accessFunc(13, new Object[]{listener}, this);
        // The listener goes on content_view only, so taps on parts of this row outside that
        // container do not reach it.
        content_view.setOnClickListener(listener);
        return this;
    }

}
