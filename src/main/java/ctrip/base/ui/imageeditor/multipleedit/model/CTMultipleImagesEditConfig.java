package ctrip.base.ui.imageeditor.multipleedit.model;

import java.io.Serializable;

/**
 * The settings of the newer multiple-image editor that an album session hands on to it when the
 * picked images are edited (BCAlbumConfig.setMultipleImagesEditConfig). It carries no settings of
 * its own yet: its presence chooses that editor.
 */
public class CTMultipleImagesEditConfig implements Serializable {
}
