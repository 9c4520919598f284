/*
 * Serializable holder pairing a list of shortcut items with an integer version.
 */
package com.eltatro.common.business.threetouch;

import java.io.Serializable;
import java.util.List;

/**
 * 3D-Touch 全局数据
 */
public class ShortcutConfig implements Serializable{
    public List<ShortcutItem> shortcutItems;
    public int version;
}
