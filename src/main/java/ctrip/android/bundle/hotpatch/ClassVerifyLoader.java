/*
 * Copies the bundled classverify.zip asset into the app's private files directory and installs it
 * as bundle dex code into the application class loader. The entry point attchClassVerify first
 * checks whether the copied file already exists, copies it only when it does not, and then always
 * installs it. The storageDir and hotFixFile fields are shared state: either verify or
 * installClassVerify sets them before optDexFile reads them. Failures are logged, never thrown.
 */
package ctrip.android.bundle.hotpatch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bundle.loader.BundlePathLoader;
import ctrip.android.bundle.log.Logger;
import ctrip.android.bundle.log.LoggerFactory;
import ctrip.android.bundle.runtime.RuntimeArgs;
import ctrip.android.bundle.util.APKUtil;

import java.io.File;
import java.io.InputStream;

public class ClassVerifyLoader {
  /**
   * Volatile is required for the double-checked locking in getInstance, so another thread never
   * sees a half-built instance.
   */
  private static volatile ClassVerifyLoader instance;
  private File storageDir;
  private File hotFixFile;
  private final static String CLASSVERIFY_PATH = "classverify.zip";
  private static final Logger log = LoggerFactory.getLogcatLogger("ClassVerifyLoader");

  private ClassVerifyLoader() {
  }

  public static ClassVerifyLoader getInstance() {
    if (instance == null) {
      synchronized (ClassVerifyLoader.class) {
        if (instance == null) {
          instance = new ClassVerifyLoader();
        }
      }
    }
    return instance;
  }

  private void installClassVerify() {
    try {
      File filesDir = RuntimeArgs.androidApplication.getFilesDir();
      storageDir = new File(filesDir, "classverify");
      if (!storageDir.exists()) {
        storageDir.mkdirs();
      }
      hotFixFile = new File(storageDir, CLASSVERIFY_PATH);
      InputStream open = RuntimeArgs.androidApplication.getAssets().open(CLASSVERIFY_PATH);
      APKUtil.copyInputStreamToFile(open, hotFixFile);
    } catch (Exception e) {
      log.log("error:" + e.getMessage(), Logger.LogLevel.ERROR);
    }
  }

  /**
   * Reads storageDir and hotFixFile, so it must run after verify or installClassVerify has
   * assigned them.
   */
  private void optDexFile() throws Exception {
    String target = "";
    BundlePathLoader.installBundleDexs(RuntimeArgs.androidApplication.getClassLoader(), storageDir,
        hotFixFile, true, target);
  }

  /**
   * Besides answering, this assigns both fields even when it returns false, using the same paths
   * installClassVerify builds.
   */
  private boolean verify() {
    File filesDir = RuntimeArgs.androidApplication.getFilesDir();
    storageDir = new File(filesDir, "classverify");
    if (!storageDir.exists()) {
      return false;
    }
    hotFixFile = new File(storageDir, CLASSVERIFY_PATH);
    if (!hotFixFile.exists()) {
      return false;
    }
    return true;
  }

  /**
   * A copy failure is logged inside installClassVerify and does not stop optDexFile from running.
   */
  public void attchClassVerify() {
      try {
          if (!verify()) {
              installClassVerify();
          }
          optDexFile();
      } catch (Exception e) {
          log.log("error:" + e.getMessage(), Logger.LogLevel.ERROR);;
      }
  }
}
