package com.ctrip.basecomponents.pic.edit.config;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;

import java.io.Serializable;

/**
 * @Description 图片编辑涂鸦模式配置: its presence turns on doodling.
 */
public class DoodleConfig extends EditModeConfig implements Serializable {

    @Override
    public CTImageEditMode getMode() {
        return CTImageEditMode.DOODLE;
    }
}
