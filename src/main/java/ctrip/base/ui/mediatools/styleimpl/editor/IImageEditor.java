package ctrip.base.ui.mediatools.styleimpl.editor;

import com.ctrip.basecomponents.pic.edit.data.CTImageEditImageModel;

import java.util.ArrayList;

/**
 * The host app's image editor, opened from the media picker.
 */
public interface IImageEditor {

    interface OpenImageEditCallback {
        void onResult(ArrayList<CTImageEditImageModel> images);
    }
}
