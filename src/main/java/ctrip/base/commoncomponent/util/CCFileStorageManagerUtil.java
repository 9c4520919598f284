/*
 * Gives the component's video-editing code three storage locations. The editor resource download
 * directory and the template cache both come from the FileCache2 singleton. The temporary media
 * directory is built under StorageDirs. Each getter first lets a Robust patch supply the path
 * through PatchProxy and returns that result when the patch reports support.
 */
package ctrip.base.commoncomponent.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

import file.storage.FileCache2;
import file.storage.StorageDirs;

/***
 * 视频编辑ai相关组件的文件管理接口
 */

public class CCFileStorageManagerUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the download resource directory path.
     * 获取下载ai资源的父目录
     */
    public static String getEditorDownLoadResourceDirPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53375, new Class[0]);
        return proxyResult.isSupported ? (String) proxyResult.result : FileCache2.sharedInstance().getVideoEditorCachePath();
    }

    /**
     * Returns the videoTemplate resource directory path.
     * 获取模板资源文件夹的目录
     */
    public static String getVideoTemplateCachePath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53376, new Class[0]);
        return proxyResult.isSupported ? (String) proxyResult.result : FileCache2.sharedInstance().getVideoTemplateCachePath();
    }

    /**
     * Return the temporary media path
     */
    public static String getTempMediaPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53374, new Class[0]);
        // Appends a component subfolder plus a trailing separator, so a media directory of
        // /x/media yields /x/media/component/ and a file name can be appended directly. Nothing
        // here creates the directory on disk.
        return proxyResult.isSupported ? (String) proxyResult.result : StorageDirs.INSTANCE.getMediaDirectory() + File.separator + "component" + File.separator;
    }
}
