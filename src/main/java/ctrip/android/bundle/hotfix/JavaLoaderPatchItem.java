/*
 * Installs a hot-fix patch by loading its jar through a DexClassLoader and pointing the static
 * ChangeQuickRedirect field of each listed app class at an instance of its patch class. install
 * gets the jar path from the inherited resolvePatchFile and the descriptor class name from
 * patchInfoName, then prepares an odex directory under patchWorkspace for the loader. The
 * descriptor's PatchedClassInfo list drives the loop, and each outcome maps to an integer return
 * code. Only a full run with no missing class reports success through
 * traceHotfixPatchInstallSuccess.
 */
package ctrip.android.bundle.hotfix;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.PatchedClassInfo;
import com.meituan.robust.PatchesInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.remote.RemotePackageEffectiveTraceManager;
import ctrip.foundation.util.LogUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

public class JavaLoaderPatchItem extends BasePatchImpl {
  /**
   * Robust hook read by PatchProxy.proxy at the top of each method below. When a patch has set it
   * and supports the method, the method returns the dispatched result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final String TAG = "hot_fix_patch_v2";

  public JavaLoaderPatchItem(String patchName, File workspaceFile, InputStream inputStream)
      throws IOException {
    super(patchName, workspaceFile, inputStream);
  }

  /**
   * Builds <workspace>/odex for dexopt output. java.io.File drops the trailing separator, so
   * getParentFile is the workspace itself, which is created before mkdir adds odex.
   */
  private String makeDexOptimizedFile() {
    AppMethodBeat.i(86464);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 21853, new Class[0], String.class);
    if (proxyResult.isSupported) {
      String dispatchResult = (String) proxyResult.result;
      AppMethodBeat.o(86464);
      return dispatchResult;
    }
    String optimizedDir =
        patchWorkspace.getAbsolutePath() + File.separator + "odex" + File.separator;

    File file = new File(optimizedDir);
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }

    if (!file.exists()) {
      file.mkdir();
    }

    String absolutePath = file.getAbsolutePath();
    AppMethodBeat.o(86464);
    return absolutePath;
  }

  /**
   * Traces only when patchName has a non-empty prefix before "__": for "abc__def" the index is 3,
   * giving bundle "abc" and package "def". A name starting with "__" (index 0) or lacking it (-1)
   * is not traced.
   */
  private void traceHotfixPatchInstallSuccess() {
    AppMethodBeat.i(86463);
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21852, new Class[0],
        void.class)
        .isSupported) {
      AppMethodBeat.o(86463);
      return;
    }
    if (!TextUtils.isEmpty(patchName)) {
      int bundleSeparatorIndex = patchName.indexOf("__");
      if (bundleSeparatorIndex > 0) {
        String bunldeName = patchName.substring(0, bundleSeparatorIndex);
        String packageName = patchName.substring(bundleSeparatorIndex + 2);
        RemotePackageEffectiveTraceManager.traceHotfixRemotePackageEffectiveSuccess(packageName,
            bunldeName);
      }
    }
    AppMethodBeat.o(86463);
  }

  @Override
  public int install() throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException {
    AppMethodBeat.i(86462);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 21851, new Class[0], int.class);
    if (proxyResult.isSupported) {
      int dispatchResult = ((Integer) proxyResult.result).intValue();
      AppMethodBeat.o(86462);
      return dispatchResult;
    }
    // A null path returns 2 before any class loading.
    String patchJarFilePath = resolvePatchFile();

    if (patchJarFilePath == null) {
      AppMethodBeat.o(86462);
      return 2;
    }

    LogUtil.i(TAG, "patchJarFilePath:" + patchJarFilePath);

    ClassLoader classLoader = null;

    try {
      String optimizedDir = makeDexOptimizedFile();
      LogUtil.i(TAG, "optimizedDir:" + optimizedDir);
      // The parent is this class's loader, so with parent-first delegation the old class names
      // resolve to the app's classes, while patch classes come from the jar. Any Throwable here
      // leaves classLoader null and yields 10.
      classLoader = new DexClassLoader(patchJarFilePath, optimizedDir, null,
          getClass().getClassLoader());

    } catch (Throwable e) {

    }

    if (classLoader == null) {
      //fixdexes fail
      AppMethodBeat.o(86462);
      return 10;
    }


    boolean hasClassNotFoundException = false;
    LogUtil.d(TAG, "patch patch_info_name:" + patchInfoName);

    // A descriptor class that cannot be found or instantiated throws out of install instead of
    // mapping to a code.
    PatchesInfo patchesInfo = (PatchesInfo) classLoader
        .loadClass(patchInfoName).newInstance();


    if (patchesInfo == null) {
      //unexpect error
      AppMethodBeat.o(86462);
      return 6;
    }

    //通过 patchesInfo 来获取对应的补丁类
    List<PatchedClassInfo> patchedClasses = patchesInfo.getPatchedClassesInfo();

    if (patchedClasses == null || patchedClasses.isEmpty()) {
      traceHotfixPatchInstallSuccess();
      AppMethodBeat.o(86462);
      return 0;
    }

    //循环patch所有的class
    for (PatchedClassInfo patchedClassInfo : patchedClasses) {
      String oldClazz = patchedClassInfo.patchedClassName;
      String newClazz = patchedClassInfo.patchClassName;
      if (TextUtils.isEmpty(oldClazz) || TextUtils.isEmpty(newClazz)) {
        continue;
      }

      LogUtil.d(TAG, "current path:" + oldClazz);

      try {

        Class oldClass = null;

        try {
          // A class missing from the app only sets the flag; the remaining entries still run and
          // the final result becomes 9.
          oldClass = classLoader.loadClass(oldClazz.trim());
        } catch (ClassNotFoundException e) {
          // can not find  skip!!
          hasClassNotFoundException = true;
          continue;
        }

        //从旧类中找到changeQuickRedirectField,并赋值为补丁类实例
        Field[] fields = oldClass.getDeclaredFields();
        LogUtil.d(TAG, "oldClass :" + oldClass + "     fields " + fields.length);
        Field changeQuickRedirectField = null;

        // Takes the first declared field typed ChangeQuickRedirect that oldClass itself declares.
        // With none, the entry is skipped and still counts as applied.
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
          LogUtil.d(TAG, "current path:" + oldClazz
              + " something wrong !! can  not find:ChangeQuickRedirect in" + newClazz);
          continue;
        } else {
          LogUtil.d(TAG, "current path:" + oldClazz + " find:ChangeQuickRedirect " + newClazz);
        }
        try {

          Class newCCHClass = classLoader.loadClass(newClazz);
          Object newCCHInstance = newCCHClass.newInstance();




          changeQuickRedirectField.setAccessible(true);

          // set(null, ...) writes a static field, so from here on the old class's proxy checks
          // dispatch to this instance. A failed load, instantiation or assignment falls to the
          // inner catch and on to return 7, ending the loop.
          changeQuickRedirectField.set(null, newCCHInstance);

          LogUtil.d(TAG, "changeQuickRedirectField set success " + newClazz);
          continue;

        } catch (Throwable e) {
          LogUtil.e(TAG, "patch failed! ");
        }
      } catch (Throwable e) {
        // Any other Throwable for this entry returns 10; classes assigned in earlier iterations
        // keep their new redirects.
        LogUtil.e(TAG, "patch failed! " + e);

        AppMethodBeat.o(86462);
        return 10;
      }

      // the patch class could not be instantiated or assigned
      AppMethodBeat.o(86462);
      return 7;
    }

    LogUtil.d(TAG, "patch finished ");
    // Every found class was assigned, but a missing one still returns 9 and skips the success
    // trace.
    if (hasClassNotFoundException) {
      AppMethodBeat.o(86462);
      return 9;
    }

    traceHotfixPatchInstallSuccess();

    AppMethodBeat.o(86462);
    return 0;
  }
}
