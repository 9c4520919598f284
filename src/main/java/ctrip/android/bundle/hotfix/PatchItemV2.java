/*
 * Manages one hot-fix patch stored as patch.zip in a per-patch workspace. The constructor copies
 * the incoming stream there, isPatchInstalled checks that the archive opens as a zip, install
 * applies it, and uninstall deletes the workspace. install calls resolvePatchFile first, which
 * unpacks the archive into des and sets the shared fields mJarFile and mPatchInfoName that the
 * rest of install depends on. The jar is then loaded with a DexClassLoader writing to odex, and
 * each PatchedClassInfo from the descriptor has its patch instance stored in the old class's
 * static ChangeQuickRedirect field.
 */
package ctrip.android.bundle.hotfix;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.PatchedClassInfo;
import com.meituan.robust.PatchesInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bundle.log.Logger;
import ctrip.android.bundle.log.LoggerFactory;
import ctrip.android.bundle.ubt.ActionLogInfo;
import com.ctrip.patch.FileUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.LogUtil;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class PatchItemV2 implements IPatch {

  /**
   * Robust hook read by PatchProxy.proxy at the start of every method here. A patch that sets it
   * and supports a method replaces that method's result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Logcat logger created in the static block and used by verifyZipFile to report archive
   * failures.
   */
  private static final Logger log;
  /**
   * resolvePatchFile needs exactly this many recognized entries: one .jar plus one .json carrying
   * packageName.
   */
  private static final int REQUIRED_FILE_COUNT = 2;
  private static final String SUFFIX_JSON = ".json";
  private static final String SUFFIX_JAR = ".jar";

  private static final String PATCH_FILE_NAME = "patch.zip";

  private String mPatchName;

  /**
   * Descriptor class name, built as packageName + ".PatchesInfoImpl" by resolvePatchFile. It stays
   * null until a json with packageName has been read.
   */
  private String mPatchInfoName;

  private File mPatchWorkspace;

  private static final String TAG = "hot_fix_patch_v2";

  private static final String ROBUST_PATCH_CACHE_DIR = "patch_cache";

  static {
    AppMethodBeat.i(86473);
    log = LoggerFactory.getLogcatLogger(TAG);
    AppMethodBeat.o(86473);
  }



  /**
   * Returns the app-private directory named "patch_cache" plus the suffix, so "_v1" gives
   * "patch_cache_v1". Context.getDir creates it when absent, so the exists check normally passes.
   */
  private File getPatchCacheDirPath(Context context, String patchCacheFileName) {
   AppMethodBeat.i(86466);
   PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context,patchCacheFileName},this,changeQuickRedirect,false,21854,new Class[]{Context.class,String.class},File.class);
   if(proxyResult.isSupported)
   {
    File dispatchResult = (File)proxyResult.result;
    AppMethodBeat.o(86466);
    return dispatchResult;
   }

    String dirName = ROBUST_PATCH_CACHE_DIR + patchCacheFileName;
    File cacheDir = context.getDir(dirName, Context.MODE_PRIVATE);
    if (!cacheDir.exists()) {
      cacheDir.mkdir();
    }
    AppMethodBeat.o(86466);
    return cacheDir;
  }

  private File mPatchZipFile;
  /**
   * Set by resolvePatchFile to the last top-level .jar it finds; its path is what install loads.
   */
  private File mJarFile;

  public PatchItemV2(String patchName, File workspaceFile, InputStream inputStream)
      throws IOException {
    AppMethodBeat.i(86465);
    mPatchName = patchName;
    mPatchWorkspace = workspaceFile;


    if (!mPatchWorkspace.exists()) {
      mPatchWorkspace.mkdirs();
    }

    mPatchZipFile = new File(mPatchWorkspace, PATCH_FILE_NAME);

    // With a null stream nothing is copied, so a patch.zip already in the workspace is kept as it
    // is.
    if (inputStream != null) {
      FileUtil.copyInputStreamToFile(inputStream, mPatchZipFile);
    }
    AppMethodBeat.o(86465);
  }

  @Override
  public String getPatchName() {
    return mPatchName;
  }

  private String makeDexOptimizedFile() {
    AppMethodBeat.i(86469);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,21857,new Class[0],String.class);
    if (proxyResult.isSupported)
    {
     String dispatchResult = (String)proxyResult.result;
     AppMethodBeat.o(86469);
     return dispatchResult;
    }
    // Same layout as the jar's output directory: <workspace>/odex, created parent first. File
    // strips the trailing separator, so the parent is the workspace.
    String optimizedDir =
            mPatchWorkspace.getAbsolutePath() + File.separator + "odex" + File.separator;

    File file = new File(optimizedDir);
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }

    if (!file.exists()) {
      file.mkdir();
    }

    String absolutePath = file.getAbsolutePath();
    AppMethodBeat.o(86469);
    return absolutePath;
  }

  @Override
  public int install() throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException {
    AppMethodBeat.i(86467);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,21855,new Class[0],int.class);
    if (proxyResult.isSupported)
    {
     int dispatchResult = (Integer)proxyResult.result;
     AppMethodBeat.o(86467);
     return dispatchResult;
    }
    // Must run before class loading because it fills mPatchInfoName and mJarFile; a null result
    // returns 2.
    String patchJarFilePath = resolvePatchFile();

    if (patchJarFilePath == null) {
      AppMethodBeat.o(86467);
      return 2;
    }

    LogUtil.i(TAG, "patchJarFilePath:" + patchJarFilePath);

    ClassLoader classLoader = null;

    try {
      String optimizedDir = makeDexOptimizedFile();
      LogUtil.i(TAG, "optimizedDir:" + optimizedDir);
      // The parent is this class's loader, so parent-first delegation resolves old class names to
      // the app's classes while patch classes come from the jar. Any Throwable leaves classLoader
      // null and returns 10.
      classLoader = new DexClassLoader(patchJarFilePath, optimizedDir, null,
              PatchItemV2.class.getClassLoader());

    } catch (Throwable e) {

    }

    if (classLoader == null) {
      //fixdexes fail
      AppMethodBeat.o(86467);
      return 10;
    }


    boolean hasClassNotFoundException = false;
    LogUtil.d(TAG, "patch patch_info_name:" + mPatchInfoName);

    // A descriptor class that cannot be found or instantiated throws out of install instead of
    // becoming a code.
    PatchesInfo patchesInfo = (PatchesInfo) classLoader
            .loadClass(mPatchInfoName).newInstance();


    if (patchesInfo == null) {
      //unexpect error
      AppMethodBeat.o(86467);
      return 6;
    }

    //通过 patchesInfo 来获取对应的补丁类
    List<PatchedClassInfo> patchedClasses = patchesInfo.getPatchedClassesInfo();

    // An empty or null list counts as success with nothing assigned.
    if (patchedClasses == null || patchedClasses.isEmpty()) {
      AppMethodBeat.o(86467);
      return (0);
    }

    //循环patch所有的class
    for (PatchedClassInfo patchedClassInfo : patchedClasses) {
      String oldClazz = patchedClassInfo.patchedClassName;
      String newClazz = patchedClassInfo.patchClassName;
      if (TextUtils.isEmpty(oldClazz) || TextUtils.isEmpty(newClazz)) {
        continue;
      }

      LogUtil.d(TAG, "current\u0020path:" + oldClazz);

      try {

        Class oldClass = null;

        try {
          // A missing class only sets the flag; the remaining entries still run and the final
          // result becomes 9.
          oldClass = classLoader.loadClass(oldClazz.trim());
        } catch (ClassNotFoundException e) {
          // can not find  skip!!
          hasClassNotFoundException = true;
          continue;
        }

        Field[] fields = oldClass.getDeclaredFields();
        LogUtil.d(TAG, "oldClass :" + oldClass + "     fields " + fields.length);
        Field changeQuickRedirectField = null;

        // Uses the first declared field typed ChangeQuickRedirect that oldClass itself declares.
        // With none, the entry is skipped and still treated as applied.
        for (Field field : fields) {

          if (TextUtils.equals(field.getType().getCanonicalName(),
                  ChangeQuickRedirect.class.getCanonicalName())
                  && TextUtils.equals(field.getDeclaringClass().getCanonicalName(),
                  oldClass.getCanonicalName())) {
            changeQuickRedirectField = field;

            break;

          }
        }

        if (changeQuickRedirectField == null) {
          //something wrong !!!!
          LogUtil.d(TAG, "current\u0020path:" + oldClazz
                  + "\u0020something\u0020wrong\u0020!!\u0020can\u0020\u0020not\u0020find:ChangeQuickRedirect\u0020in" + newClazz);
          continue;
        } else {
          LogUtil.d(TAG, "current\u0020path:" + oldClazz + "\u0020find:ChangeQuickRedirect\u0020" + newClazz);
        }
        try {

          Class newCCHClass = classLoader.loadClass(newClazz);
          Object newCCHInstance = newCCHClass.newInstance();




          changeQuickRedirectField.setAccessible(true);

          // Static assignment with a null receiver; from then on each proxy check in the old class
          // dispatches to this instance. A failure to load, instantiate or set falls to the inner
          // catch and on to return 7, ending the loop.
          changeQuickRedirectField.set(null, newCCHInstance);

          LogUtil.d(TAG, "changeQuickRedirectField\u0020set\u0020success\u0020" + newClazz);
          continue;

        } catch (Throwable e) {
          LogUtil.e(TAG, "patch\u0020failed!\u0020");
        }
      } catch (Throwable e) {
        // Any other Throwable for this entry returns 10; classes assigned in earlier iterations
        // stay patched.
        LogUtil.e(TAG, "patch\u0020failed!\u0020" + e);

        AppMethodBeat.o(86467);
        return 10;
      }

      // the patch class could not be instantiated or assigned
      AppMethodBeat.o(86467);
      return 7;
    }

    LogUtil.d(TAG, "patch finished ");
    // Missing classes make the result 9 even though every found class was assigned.
    if (hasClassNotFoundException) {
      AppMethodBeat.o(86467);
      return 9;
    }

    AppMethodBeat.o(86467);
    return 0;
  }

  @Override
  public boolean isPatchInstalled() {
    AppMethodBeat.i(86470);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,21858,new Class[0],Boolean.TYPE);
    if(proxyResult.isSupported)
    {
     boolean dispatchResult = (Boolean)proxyResult.result;
     AppMethodBeat.o(86470);
     return dispatchResult;
    }
    // Installed means only that patch.zip exists and opens as a zip; its entries are not inspected
    // here.
    if (mPatchZipFile.exists()) {
      //验证补丁合法性
      boolean verified = verifyZipFile(mPatchZipFile);
      AppMethodBeat.o(86470);
      return verified;
    }
    AppMethodBeat.o(86470);
    return false;
  }


  public String resolvePatchFile() throws IOException {
    AppMethodBeat.i(86468);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,21856,new Class[0],String.class);
    if(proxyResult.isSupported)
    {
     String dispatchResult = (String)proxyResult.result;
     AppMethodBeat.o(86468);
     return dispatchResult;
    }
    LogUtil.i(TAG, "==========resolve\u0020patch\u0020file\u0020start==========");
    // des is wiped and recreated on each call, so entries from an earlier unpack cannot be
    // counted.
    File des = new File(mPatchWorkspace, "des");
    if (des.exists()) {
      FileUtil.deleteDirectory(des);
    }
    des.mkdirs();
    LogUtil.i(TAG, "desDir:" + des.getAbsolutePath());

    FileUtil.Unzip(mPatchZipFile, des);

    // listFiles gives direct children only, so files inside subdirectories of the archive are
    // never considered.
    File[] files = des.listFiles();

    if (files == null || files.length < 1) {
      LogUtil.e(TAG, "invalid\u0020patch\u0020zip\u0020file,\u0020no\u0020contents!");
      AppMethodBeat.o(86468);
      return null;
    }

    int validAssistedFileCount = 0;
    for (File file : files) {
      LogUtil.i(TAG, "file:" + file.getAbsolutePath());
      // Each .jar adds one to the count, and the last one seen becomes mJarFile.
      if (file.getName().endsWith(SUFFIX_JAR)) {
        //find patch jar
        mJarFile = file;
        validAssistedFileCount++;
      } else if (file.getName().endsWith(SUFFIX_JSON)) {

        // Lines are trimmed and joined without separators before parsing, so the json must still
        // parse once its line breaks are removed.
        BufferedReader br = new BufferedReader(new FileReader(file));
        String line;
        StringBuilder stringBuilder = new StringBuilder();

        try {
          while ((line = br.readLine()) != null) {
            stringBuilder.append(line.trim());
          }
        } finally {
          br.close();
        }
        Map<String, Object> simpleMap = JsonUtils
                .toSimpleObjectMap(stringBuilder.toString());
        // A null map or a missing packageName leaves this json uncounted and mPatchInfoName
        // unchanged.
        Object packageName = simpleMap == null ? null : simpleMap.get("packageName");
        if (packageName != null) {
          mPatchInfoName = packageName + "\u002ePatchesInfoImpl";
          validAssistedFileCount++;
        }

        LogUtil.i(TAG, "mPatchInfoName:" + mPatchInfoName);

      }
    }

    // The count must be exactly 2. One jar plus one json with packageName passes, while an extra
    // jar makes 3 and returns null.
    if (validAssistedFileCount != REQUIRED_FILE_COUNT) {
      LogUtil.i(TAG, "invalid\u0020zip\u0020file,\u0020required\u0020files\u0020not\u0020achieved");
      AppMethodBeat.o(86468);
      return null;
    }

    LogUtil.i(TAG, "==========resolve\u0020patch\u0020file\u0020ends==========");
    String jarPath = mJarFile.getAbsolutePath();
    AppMethodBeat.o(86468);
    return jarPath;
  }

  /**
   * Opening the archive with ZipFile is the whole check: success sets true. A ZipException, caught
   * before the broader IOException, or any other IOException leaves false, and each is logged to
   * the trace log and logcat under o_verifyPactch_error.
   */
  private boolean verifyZipFile(File file) {
    AppMethodBeat.i(86471);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file},this,changeQuickRedirect,false,21859,new Class[]{File.class},Boolean.TYPE);
    if(proxyResult.isSupported)
    {
    boolean dispatchResult = (Boolean)proxyResult.result;
    AppMethodBeat.o(86471);
    return dispatchResult;
    }

    ZipFile zfile = null;
    boolean result = false;
    try {
      zfile = new ZipFile(file);
      result = true;
    } catch (ZipException e) {
      Map<String, String> taskInfo = new HashMap<>();
      taskInfo.put("file", file.getAbsolutePath());
      taskInfo.put("msg", "File\u0020" + file.getAbsolutePath() + "\u0020is\u0020not\u0020a\u0020valid\u0020zip\u0020file.");
      taskInfo.put("error", e.getMessage());
      ActionLogInfo.instance().logTrace("o_verifyPactch_error", taskInfo, null);
      log.log(taskInfo.get("msg"), Logger.LogLevel.ERROR, e);
    } catch (IOException e) {
      Map<String, String> taskInfo = new HashMap<>();
      taskInfo.put("file", file.getAbsolutePath());
      taskInfo.put("msg",
              "Got\u0020an\u0020IOException\u0020trying\u0020to\u0020open\u0020zip\u0020file:\u0020" + file.getAbsolutePath());
      taskInfo.put("error", e.getMessage());
      ActionLogInfo.instance().logTrace("o_verifyPactch_error", taskInfo, null);
      log.log(taskInfo.get("msg"), Logger.LogLevel.ERROR, e);
    } finally {
      if (zfile != null) {
        try {
          zfile.close();
        } catch (IOException e) {
          // A failure to close also turns the result false, even after a successful open.
          result = false;
          Map<String, String> taskInfo = new HashMap<>();
          taskInfo.put("file", file.getAbsolutePath());
          taskInfo.put("msg", "Failed\u0020to\u0020close\u0020zip\u0020file:\u0020" + file.getAbsolutePath());
          taskInfo.put("error", e.getMessage());
          ActionLogInfo.instance().logTrace("o_verifyPactch_error", taskInfo, null);
          log.log(taskInfo.get("msg"), Logger.LogLevel.ERROR, e);
        }
      }
    }

    AppMethodBeat.o(86471);
    return result;
  }

  @Override
  public boolean uninstall() {
    AppMethodBeat.i(86472);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,21860,new Class[0],Boolean.TYPE);
    if(proxyResult.isSupported)
    {
    boolean dispatchResult = (Boolean)proxyResult.result;
    AppMethodBeat.o(86472);
    return dispatchResult;
    }
    // Removes the whole workspace, including patch.zip, des and odex; success means the directory
    // no longer exists. Static redirect fields set by install are not touched.
    FileUtil.deleteDirectory(mPatchWorkspace);
    boolean removed = !mPatchWorkspace.exists();
    AppMethodBeat.o(86472);
    return removed;
  }
}
