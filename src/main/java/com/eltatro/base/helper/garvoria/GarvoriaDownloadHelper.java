/*
 * Maps photo urls to files in the app's internal storage and moves data between the card user
 * models and download models. getFileName keys a file on the md5 of the url with its query
 * removed, and getFilePath places that name under getFileDirPath, so one url resolves to the same
 * file whatever its query says. getFileList turns each user entry's picture url into a download
 * model, and after downloading resetGarvoriaDetailList copies each model's local file name back
 * onto the entries with a matching url. Every method first offers the call to PatchProxy and
 * returns that result when it reports isSupported.
 */
package com.eltatro.base.helper.garvoria;

import com.eltatro.train.model.DownloadFileModel;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.TPGarvoRiaConstants;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.base.util.util.SecurityUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;

/**
 * Static path and name helpers shared with GarvoriaDownloader. A file's location depends only on
 * its url, so the cache check and the save always agree on the path.
 */
public class GarvoriaDownloadHelper {
    /**
     * Passed to every PatchProxy.proxy call below; each method runs its own body only when that
     * call reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parent directory of the rail card files
     * @param context
     * @return：String
     */
    public static String getFileDirPath(Context context){
        // Each AppMethodBeat.i is matched by an AppMethodBeat.o before every return, the early
        // PatchProxy return included, so any new exit path needs its own o call.
        AppMethodBeat.i(67592);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6648, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67592);
            return (String) result.result;
        }
        /*The rail card files are kept under the app's internal files directory.*/
        String filePath = context.getFilesDir().getAbsolutePath() + TPGarvoRiaConstants.FILE_RIALCRD_PATH;
        AppMethodBeat.o(67592);
        return filePath;
    }

    //other type
    public static String getFileDirPathEx(Context context){
        AppMethodBeat.i(67593);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6649, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67593);
            return (String) result.result;
        }
        // Unlike getFileDirPath this is a fixed images folder; getFilePath does not use it, so
        // files saved by GarvoriaDownloader do not go here.
        String filePath = context.getFilesDir().getAbsolutePath()+"/images";
        AppMethodBeat.o(67593);
        return filePath;
    }

    public static String getFilePath(Context context, String url){
        AppMethodBeat.i(67594);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 6650, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67594);
            return (String) result.result;
        }
        // The result is the files directory, the rail card folder, a separator, then
        // getFileName(url). GarvoriaDownloader uses this exact path both to check for a cached
        // file and to write a new one.
        String filePath = getFileDirPath(context) + File.separator + getFileName(url);
        AppMethodBeat.o(67594);
        return filePath;
    }

    public static String getFileName(String url){
        AppMethodBeat.i(67595);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 6651, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67595);
            return (String) result.result;
        }
        // Only the text before the first question mark is hashed, so a/p.png?k=1 and a/p.png?k=2
        // share one file name, while a url with no query is hashed whole.
        int i = url.indexOf("?");
        String s = i != -1 ? url.substring(0, i) : url;
        // The .jpg suffix matches saveImage, which re-encodes every download as JPEG whatever the
        // source format.
        String fileName = SecurityUtil.md5(s) + ".jpg";
        AppMethodBeat.o(67595);
        return fileName;
    }

    public static String getUrlWithoutToken(String url){
        AppMethodBeat.i(67596);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 6652, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67596);
            return (String) result.result;
        }
        // Same stripping rule as getFileName but returns the plain url: a/p.png?k=1 gives a/p.png,
        // and a url with no question mark comes back unchanged.
        int i = url.indexOf("?");
        if (i != -1) {
            url = url.substring(0, i);
        }
        AppMethodBeat.o(67596);
        return url;
    }

    /**
     * Builds the download list from the photo urls of the card users
     * @param userList
     * @return：ArrayList<DownloadFileModel>
     */
    public static ArrayList<DownloadFileModel> getFileList(ArrayList<TPUserOrderGarvoRiaDetailModel> userList){
        AppMethodBeat.i(67597);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userList}, null, changeQuickRedirect, true, 6653, new Class[]{ArrayList.class}, ArrayList.class);
        if (result.isSupported) {
            AppMethodBeat.o(67597);
            return (ArrayList) result.result;
        }
        // One model per user info entry, in list order, with only the url set; entries sharing a
        // url still get separate models. Empty user or info lists give an empty result.
        ArrayList<DownloadFileModel> fileList = new ArrayList<>();
        for(int i = 0; i < userList.size(); i++){
            for(int j = 0; j < userList.get(i).getGarvoriaUserInfo().size(); j++){
                DownloadFileModel model = new DownloadFileModel();
                model.setUrl(((TPUserOrderGarvoRiaInfoModel) userList.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl());
                fileList.add(model);
            }
        }
        AppMethodBeat.o(67597);
        return fileList;
    }
    /**
     * Fill the download success file into the card information
     * @param userList
     * @param downList
     * @return：ArrayList<TPUserOrderGarvoRiaDetailModel>
     */
    public static ArrayList<TPUserOrderGarvoRiaDetailModel> resetGarvoriaDetailList(ArrayList<TPUserOrderGarvoRiaDetailModel> userList, ArrayList<DownloadFileModel> downList){
        AppMethodBeat.i(67598);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userList, downList}, null, changeQuickRedirect, true, 6654, new Class[]{ArrayList.class, ArrayList.class}, ArrayList.class);
        if (result.isSupported) {
            AppMethodBeat.o(67598);
            return (ArrayList) result.result;
        }
        // Updates the entries in place and returns the same list instance. Urls are compared
        // case-insensitively and in full, query included, and when several download models match
        // one entry the last match in downList wins.
        for(int i = 0; i < userList.size(); i++){
            for(int j = 0; j < userList.get(i).getGarvoriaUserInfo().size(); j++){
                for(int m = 0; m < downList.size(); m++){
                    // The stored value is the bare file name, not a full path. GarvoriaDownloader
                    // never calls setLocalName on a failed model, so such an entry gets whatever
                    // local name that model already held.
                    if(((TPUserOrderGarvoRiaInfoModel) userList.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl().equalsIgnoreCase(downList.get(m).getUrl())){
                        ((TPUserOrderGarvoRiaInfoModel) userList.get(i).getGarvoriaUserInfo().get(j)).setLocalPhotosUrl(downList.get(m).getLocalName());
                    }
                }
            }
        }
        AppMethodBeat.o(67598);
        return userList;
    }
}
