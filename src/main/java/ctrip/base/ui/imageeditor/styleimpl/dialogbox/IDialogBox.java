package ctrip.base.ui.imageeditor.styleimpl.dialogbox;

/**
 * The host app's dialog style for the image editor, handed over through ImageEditorExternalApiConfig.
 */
public interface IDialogBox {
}
