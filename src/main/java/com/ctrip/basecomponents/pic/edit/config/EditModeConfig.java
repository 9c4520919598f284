package com.ctrip.basecomponents.pic.edit.config;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;

import java.io.Serializable;

/**
 * The settings of one editing mode of the image editor (clip, filter, tag ...); each names the
 * mode it turns on.
 */
public abstract class EditModeConfig implements Serializable {

    public abstract CTImageEditMode getMode();
}
