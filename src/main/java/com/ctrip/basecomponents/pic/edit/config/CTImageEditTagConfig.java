package com.ctrip.basecomponents.pic.edit.config;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;

import java.io.Serializable;

/**
 * @Description 图片编辑标签模式配置: its presence turns on tagging.
 */
public class CTImageEditTagConfig extends EditModeConfig implements Serializable {

    @Override
    public CTImageEditMode getMode() {
        return CTImageEditMode.TAG;
    }
}
