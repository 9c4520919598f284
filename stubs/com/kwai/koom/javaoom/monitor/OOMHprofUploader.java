// Stand-in for KOOM (com.kuaishou.koom, not served by any registry): receives heap dump files.
package com.kwai.koom.javaoom.monitor;

import java.io.File;

public interface OOMHprofUploader {
    enum HprofType {
        ORIGIN, STRIPPED
    }

    void upload(File file, HprofType type);
}
