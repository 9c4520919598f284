package app.chat.media;

import java.util.List;

import ctrip.android.imbridge.callback.CTIMFileUploadCallback;
import ctrip.android.imbridge.helper.CTIMImagePickHelper;
import im.upload.ChatFileUploader;

/**
 * The app's picture handling for the chat: pictures go up through the chat file uploader, with the
 * chat scene as the upload's business channel.
 */
public class ChatImagePicker extends CTIMImagePickHelper {
    @Override
    public void uploadImage(List<String> filePaths, String scene, CTIMFileUploadCallback callback) {
        ChatFileUploader.getInstance().uploadImageList(filePaths, scene, callback);
    }
}
