/*
 * Reads a file's bytes from a path and hands them, with the given content type, to the shared
 * ImageUploader.
 */
package ctrip.android.service.upload;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FilePathUploader {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void uploadFile(String path, String contentType, CTUploadFileImageModel image, CTUploadFileImageCallback callback){
        if (PatchProxy.proxy(new Object[]{path, contentType, image, callback}, null, changeQuickRedirect, true, 51146, new Class[]{String.class, String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }

        // The file is read on the caller's thread before the upload call starts.
        byte[] bytes = UploadImageUtil.readFileBytes(path);
        ImageUploader.getInstance().uploadImage(bytes, contentType, image, callback);
    }
}
