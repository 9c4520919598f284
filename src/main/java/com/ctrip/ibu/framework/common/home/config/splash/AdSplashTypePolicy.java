/*
 * Sends every splash-ad file download to the one directory name given at construction, whatever
 * path is asked for, and does no work before a download starts.
 */
package com.ctrip.ibu.framework.common.home.config.splash;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.business.filedownloader.CallSnapshot;
import ctrip.business.filedownloader.FileDownloader;
import ctrip.business.filedownloader.FileTypePolicy;

import java.util.List;

/**
 * 这个是启动页的下载覆盖策略
 */
public class AdSplashTypePolicy  extends FileTypePolicy {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String buDirName;

    public AdSplashTypePolicy(String buDirName) {
        this.buDirName = buDirName;
    }

    @Override
    public String generateFilePath(String filePath) {
        // The requested path is ignored, so any file path maps to buDirName, and a null name given
        // to the constructor comes back as null.
        return buDirName;
    }

    @Override
    public void dealPreDownload(List<CallSnapshot> list, FileDownloader fileDetector) {

    }
}
