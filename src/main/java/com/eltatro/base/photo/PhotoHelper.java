/*
 * Copies the files behind the selected media into the app's private storage and packs their new
 * and original paths into a React Native map. getPhotoDataMap walks Result by index and calls
 * copyImage with each entry's Uri and path. It collects the outcomes in two parallel arrays, each
 * serialised as a JSON string. copyImage streams the content through the ContentResolver into an
 * images folder under the app's files directory.
 */
package com.eltatro.base.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.CompressUtils;
import com.eltatro.train.photo.Result;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PhotoHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    //拷贝文件到本地
    public static String copyImage(Activity activity, Uri uri, String path){
        AppMethodBeat.i(68955);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, uri, path}, null, changeQuickRedirect, true, 7901, new Class[]{Activity.class, Uri.class, String.class}, String.class);
        if(proxy.isSupported){
            String result = (String) proxy.result;
            AppMethodBeat.o(68955);
            return result;
        }
        // Both streams start null so the finally block closes only what was opened. Every return
        // below, including the early one, passes through that block, which also ends the trace.
        InputStream is = null;
        FileOutputStream fos = null;
        try{
            ContentResolver resolver = activity.getContentResolver();
            if(resolver != null) {
                is = resolver.openInputStream(uri);
            }
            if(is == null){
                return "";
            }
            File fileImg = new File(activity.getFilesDir(), "images");
            if(!fileImg.exists()){
                fileImg.mkdirs();
            }
            // Keeps only the file name. "/storage/DCIM/a.jpg" gives index 14 and "a.jpg", while a
            // path without a separator gives index 0 and is used whole. The name is prefixed with a
            // hash of the full source path, so same-named sources in different folders stay apart.
            int index = path.lastIndexOf(File.separator) + 1;
            File file = new File(fileImg, Integer.toHexString(path.hashCode()) + "_" + path.substring(index));
            // Copies in 1 KB chunks until read returns -1. Only len bytes are written each time,
            // so a short final chunk adds no padding.
            byte[] bs = new byte[1024];
            fos = new FileOutputStream(file);
            int len;
            while((len = is.read(bs)) != -1){
                fos.write(bs, 0, len);
            }
            // The path returned here is absolute, because getFilesDir is absolute. Any exception
            // while opening, creating or copying is printed, and the method then returns an empty
            // string after the finally block.
            return file.getPath();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                if(is != null) {
                    is.close();
                }
                if(fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(68955);
        }
        return "";
    }

    /**
     * 拿到媒体库选中的照片数据，拷贝到本地后封装返回给RN
     */
    public static WritableNativeMap getPhotoDataMap(Activity activity){
        AppMethodBeat.i(68954);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 7900, new Class[]{Activity.class}, WritableNativeMap.class);
        if(proxy.isSupported){
            WritableNativeMap result = (WritableNativeMap) proxy.result;
            AppMethodBeat.o(68954);
            return result;
        }
        String[] pathArr;
        String[] oldPathArr;
        CompressUtils.deleteCacheFile(activity);
        WritableNativeMap map;
        map = new WritableNativeMap();
        if (Result.count() != 0) {
            pathArr = new String[Result.count()];
            oldPathArr = new String[Result.count()];
            // The two arrays stay index-aligned with Result: pathArr[i] is the copy of
            // oldPathArr[i]. A failed copy leaves an empty string at that index rather than
            // shrinking the array.
            for(int i = 0; i < Result.count(); i++) {
                Uri uri = Result.getPhotoUri(i);
                String oldPath = Result.getPhotoPath(i);
                //拷贝文件
                String newPath = copyImage(activity, uri, oldPath);
                pathArr[i] = newPath;
                oldPathArr[i] = oldPath;
            }
            // Each array is stored as a single JSON array string. With no entries, both keys hold
            // an empty string instead of an empty JSON array, so readers must accept either form.
            map.putString("paths", new Gson().toJson(pathArr));
            map.putString("oldPaths", new Gson().toJson(oldPathArr));
        }else{
            map.putString("paths", "");
            map.putString("oldPaths", "");
        }
        AppMethodBeat.o(68954);
        return map;
    }
}
