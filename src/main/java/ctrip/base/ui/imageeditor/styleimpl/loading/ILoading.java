package ctrip.base.ui.imageeditor.styleimpl.loading;

/**
 * The host app's loading indicator for the image editor, handed over through ImageEditorExternalApiConfig.
 */
public interface ILoading {
}
