/*
 * Static helpers that derive the on-device locations of downloaded order photos and map order
 * models to and from DownloadFileModel lists. buildDownloadModels turns each user-info entry's
 * picture URL into a download model. The downloader writes each one to getLocalFilePath, which
 * joins getDownloadDir and buildFileName. fillLocalPaths then matches the finished models back to
 * the entries by URL and stores on each entry the local name, the download path and the upload
 * path. Because all paths come from the same builders, a given URL maps to one file name in both
 * the download and upload folders.
 */
package app.garvoria;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.model.DownloadFileModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;

import app.config2.FileConstants;

import app.util2.CryptoUtil;

/**
 * 火车卡照片下载的工具类,用来获取下载的文件夹,获取本地文件,获取文件名字,以及把下载结果设置到列表model里面
 */
public class GarvoRiaPhotoUtil {
  /**
   * Consulted by each method's PatchProxy.proxy call; a supported result replaces the method's own
   * return value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  //获取图片的本地下载文件夹
  public static String getDownloadDir(Context context) {
    AppMethodBeat.i(3924);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23108, new Class[]{Context.class});
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3924);
      return patchedResult;
    } else {
      // Joined with no separator, so any slash between the files directory and the folder name has
      // to come from FileConstants.DOWNLOAD_DIR.
      String result = context.getFilesDir().getAbsolutePath() + FileConstants.DOWNLOAD_DIR;
      AppMethodBeat.o(3924);
      return result;
    }
  }

  //获取上传图片的文件夹
  public static String getImagesDir(Context context) {
    AppMethodBeat.i(3925);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23109, new Class[]{Context.class});
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3925);
      return patchedResult;
    } else {
      // Only builds the path; nothing here creates the folder.
      String result = context.getFilesDir().getAbsolutePath() + "/images";
      AppMethodBeat.o(3925);
      return result;
    }
  }

  //构建下载图片的地址数组
  public static ArrayList<DownloadFileModel> buildDownloadModels(ArrayList<TPUserOrderGarvoRiaDetailModel> garvoRiaDetailModels) {
    AppMethodBeat.i(3929);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{garvoRiaDetailModels}, null, changeQuickRedirect, true, 23113, new Class[]{ArrayList.class});
    if (proxyResult.isSupported) {
      ArrayList<DownloadFileModel> patchedResult = (ArrayList<DownloadFileModel>) proxyResult.result;
      AppMethodBeat.o(3929);
      return patchedResult;
    } else {
      // One model per user-info entry, in card order and then entry order. Repeated URLs are not
      // merged, so each copy yields its own model. Only the URL is set here; the downloader fills
      // in the result and the local name.
      ArrayList<DownloadFileModel> downloadFileModels = new ArrayList<>();

      for (int i = 0; i < garvoRiaDetailModels.size(); i++) {
        // getGarvoriaUserInfo() must not be null for any card, or this loop throws.
        for (int j = 0; j < garvoRiaDetailModels.get(i).getGarvoriaUserInfo().size(); j++) {
          DownloadFileModel model = new DownloadFileModel();
          model.setUrl(((TPUserOrderGarvoRiaInfoModel) garvoRiaDetailModels.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl());
          downloadFileModels.add(model);
        }
      }
      AppMethodBeat.o(3929);
      return downloadFileModels;
    }
  }

  /**
   * 获取本地文件的名字,用图片的http地址的md5加图片格式后缀
   * 先去掉?及之后的部分
   */
  public static String buildFileName(String remoteUrl) {
    AppMethodBeat.i(3927);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{remoteUrl}, null, changeQuickRedirect, true, 23111, new Class[]{String.class});
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3927);
      return patchedResult;
    } else {
      // Example: for a URL ending in p.png?w=100, everything from the first ? on is cut, the
      // digest is taken of the URL up to p.png, and .jpg is appended. As a result, URLs that
      // differ only in their query share one file.
      int qIndex = remoteUrl.indexOf("?");
      String safeUrl = qIndex != -1 ? remoteUrl.substring(0, qIndex) : remoteUrl;
      String result = CryptoUtil.digestHex(safeUrl) + ".jpg";
      AppMethodBeat.o(3927);
      return result;
    }
  }

  /**
   * 获取图片在本地文件里面的绝对路径
   */
  public static String getLocalFilePath(Context context, String remoteUrl) {
    AppMethodBeat.i(3926);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, remoteUrl}, null, changeQuickRedirect, true, 23110, new Class[]{Context.class, String.class});
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3926);
      return patchedResult;
    } else {
      // Puts the digest name under the download folder; this is the path the downloader checks,
      // writes and deletes.
      String result = getDownloadDir(context) + File.separator + buildFileName(remoteUrl);
      AppMethodBeat.o(3926);
      return result;
    }
  }

  //去掉图片http地址的?
  public static String stripQuery(String remoteUrl) {
    AppMethodBeat.i(3928);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{remoteUrl}, null, changeQuickRedirect, true, 23112, new Class[]{String.class});
    if (proxyResult.isSupported) {
      String patchedResult = (String) proxyResult.result;
      AppMethodBeat.o(3928);
      return patchedResult;
    } else {
      // Uses the same truncation as the first step of buildFileName, so a stripped URL yields the
      // same file name as the original.
      int qIndex = remoteUrl.indexOf("?");
      String result = qIndex != -1 ? remoteUrl.substring(0, qIndex) : remoteUrl;
      AppMethodBeat.o(3928);
      return result;
    }
  }

  /**
   * 把下载好的照片本地名字和路径设置到列表model里面
   */
  public static ArrayList<TPUserOrderGarvoRiaDetailModel> fillLocalPaths(Context context, ArrayList<TPUserOrderGarvoRiaDetailModel> garvoRiaDetailModels, ArrayList<DownloadFileModel> downloadFileModels) {
    AppMethodBeat.i(3930);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, garvoRiaDetailModels, downloadFileModels}, null, changeQuickRedirect, true, 23114, new Class[]{Context.class, ArrayList.class, ArrayList.class});
    if (proxyResult.isSupported) {
      ArrayList<TPUserOrderGarvoRiaDetailModel> patchedResult = (ArrayList<TPUserOrderGarvoRiaDetailModel>) proxyResult.result;
      AppMethodBeat.o(3930);
      return patchedResult;
    } else {
      // Compares every entry with every download model, so the work grows with the product of the
      // two sizes. The list is updated in place and returned as the same object.
      for (int i = 0; i < garvoRiaDetailModels.size(); i++) {
        for (int j = 0; j < garvoRiaDetailModels.get(i).getGarvoriaUserInfo().size(); j++) {
          for (int k = 0; k < downloadFileModels.size(); k++) {
            String remoteUrl = downloadFileModels.get(k).getUrl();
            // Matching ignores case and compares full URLs, including any query, while the file
            // name ignores the query. getUserPicUrl must be non-null here. When several download
            // models match, the values of the last one are kept.
            if (((TPUserOrderGarvoRiaInfoModel) garvoRiaDetailModels.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl().equalsIgnoreCase(remoteUrl)) {
              // This is whatever local name the downloader set. Failed downloads never set it, so
              // the entry gets the model's unchanged value.
              String localName = downloadFileModels.get(k).getLocalName();
              ((TPUserOrderGarvoRiaInfoModel) garvoRiaDetailModels.get(i).getGarvoriaUserInfo().get(j)).setLocalPhotosUrl(localName);
              // Both paths are built from the download model's URL. The upload path is only a name
              // under getImagesDir; no file is copied there.
              String _downPath = getDownloadDir(context) + File.separator + buildFileName(remoteUrl);
              String _uploadPath = getImagesDir(context) + File.separator + buildFileName(remoteUrl);
              ((TPUserOrderGarvoRiaInfoModel) garvoRiaDetailModels.get(i).getGarvoriaUserInfo().get(j)).setLocalPhotoDownloadPath(_downPath);
              ((TPUserOrderGarvoRiaInfoModel) garvoRiaDetailModels.get(i).getGarvoriaUserInfo().get(j)).setLocalPhotoUploadPath(_uploadPath);
            }
          }
        }
      }
      AppMethodBeat.o(3930);
      return garvoRiaDetailModels;
    }
  }


}
