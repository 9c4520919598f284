/*
 * Builds the two directory paths the image editor uses for media: a component temp directory under
 * the shared media directory, and the video editor cache directory that FileCache2 supplies. Both
 * are plain static lookups with no host config involved.
 */
package ctrip.base.ui.imageeditor.externalapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

import file.storage.FileCache2;
import file.storage.StorageDirs;

public class ImageEditorFileStorageManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 视频编辑 组件缓存目录
     *
     * @return
     */
    public static String getTempMediaPath() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56031, new Class[0]);
        if (pr.isSupported) {
            return (String) pr.result;
        }
        // The trailing separator lets callers append a file name directly, for example
        // <mediaDir>/component/clip.mp4.
        return StorageDirs.INSTANCE.getMediaDirectory() + File.separator + "component" + File.separator;
    }

    /**
     * 视频下载文件资源目录
     *
     * @return
     */
    public static String getEditorDownLoadResourceDirPath() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56032, new Class[0]);
        if (pr.isSupported) {
            return (String) pr.result;
        }
        return FileCache2.sharedInstance().getVideoEditorCachePath();
    }
}
