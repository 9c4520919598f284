// Stand-in for KOOM (com.kuaishou.koom, not served by any registry): receives leak report files.
package com.kwai.koom.javaoom.monitor;

import java.io.File;

public interface OOMReportUploader {
    void upload(File file, String content);
}
