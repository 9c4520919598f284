/*
 * Lists the editor's tool modes. Each constant except NONE carries a normal icon, a selected icon,
 * a title string resource and a short code used in logs, and getters read them back. NONE carries
 * zero for all three resources and an empty code.
 */
package com.ctrip.basecomponents.pic.edit;

import com.eltatro.train.R;

public enum CTImageEditMode {
    NONE(0, 0, 0, ""),
    DOODLE(R.drawable.common_icon_image_edit_doodle, R.drawable.common_icon_image_edit_doodle_selected,
            R.string.image_edit_doodle, "doodling"),
    MOSAIC(R.drawable.common_icon_image_edit_mosaic, R.drawable.common_icon_image_edit_mosaic_selected,
            R.string.image_edit_mosaic, "mosaic"),
    TEXT(R.drawable.common_icon_image_edit_text, R.drawable.common_icon_image_edit_text_selected,
            R.string.image_edit_text, "word"),
    CLIP(R.drawable.common_icon_image_edit_clip, R.drawable.common_icon_image_edit_clip_selected,
            R.string.image_edit_clip, "trim"),
    /**
     * ROTATE, FILTER and TAG pass the same drawable for both states, so selecting them does not
     * change their icon.
     */
    ROTATE(R.drawable.common_icon_image_edit_rotate, R.drawable.common_icon_image_edit_rotate,
            R.string.image_edit_rotate, "rotate"),
    FILTER(R.drawable.common_icon_image_edit_filter, R.drawable.common_icon_image_edit_filter,
            R.string.image_edit_filter, "filter"),
    TAG(R.drawable.common_icon_image_edit_filter, R.drawable.common_icon_image_edit_filter,
            R.string.image_edit_lable, "tag");

    // 图标
    private int mIconRes;
    private int mSelectedIconRes;
    // 标题
    private int mTitleRes;
    // 日志用的简短名字
    private String mLogCode;


    CTImageEditMode(int defaultRes, int selectedRes, int titleRes, String logCode) {
        this.mSelectedIconRes = selectedRes;
        this.mIconRes = defaultRes;
        this.mTitleRes = titleRes;
        this.mLogCode = logCode;

    }

    /**
     * Built once because values() returns a new array on every call; fromOrdinal indexes into this
     * copy.
     */
    private static CTImageEditMode[] ALL_MODES = CTImageEditMode.values();

    /**
     * Maps an ordinal back to its constant, so 3 gives TEXT. A negative ordinal, or one of 8 or
     * more, throws ArrayIndexOutOfBoundsException.
     */
    public static CTImageEditMode fromOrdinal(int ordinal) {
        return ALL_MODES[ordinal];
    }

    public int getIconRes() {
        return mIconRes;
    }

    public int getSelectedIconRes() {
        return mSelectedIconRes;
    }

    public int getTitleRes() {
        return mTitleRes;
    }

    public String getLogCode() {
        return mLogCode;
    }
}
