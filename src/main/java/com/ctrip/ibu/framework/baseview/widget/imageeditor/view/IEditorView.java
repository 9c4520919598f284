/*
 * Contract for editor layers: undo, export a result, toggle input, take the source image.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * 编辑view接口
 */
public interface IEditorView {
    // 回撤自己编辑图层
    void undo();

    // 获取编辑结果图层，可能返回null
    @Nullable
    Bitmap getEditorResult();

    boolean isEffective();

    void setEffective(boolean effective);

    void setImageBitmap(Bitmap bitmap);

}
