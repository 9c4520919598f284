package com.ctrip.basecomponents.pic.edit.config;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;

import java.io.Serializable;

/**
 * @Description 图片编辑文字模式配置: its presence turns on text.
 */
public class TextConfig extends EditModeConfig implements Serializable {

    @Override
    public CTImageEditMode getMode() {
        return CTImageEditMode.TEXT;
    }
}
