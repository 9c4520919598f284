package ctrip.base.ui.imageeditor.styleimpl.resourcediff;

/**
 * The host app's own resources (colours, icons) for the image editor, handed over through
 * ImageEditorExternalApiConfig.
 */
public interface IImageEditorResource {
}
