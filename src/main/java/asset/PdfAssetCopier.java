/*
 * Copies a bundled asset into a pdf folder under the app's internal files directory and returns
 * the copy. getTargetFile prepares that folder and the target path, and copyAssetToFile streams
 * the asset's bytes into the target.
 */
package asset;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfAssetCopier {

    private static File getTargetFile(Context context, String assetFile){
        String assetDir = context.getFilesDir().getAbsolutePath() + "/pdf/";
        File assetsFileDir = new File(assetDir);
        if (!assetsFileDir.exists()) {
            assetsFileDir.mkdir();
        }
        File[] files = assetsFileDir.listFiles();
        // Once the folder holds ten or more entries, all of them are deleted before the new copy
        // is written; a null listing skips the cleanup.
        if (files != null && files.length >= 10) {
            for (File file : files) {
                file.delete();
            }
        }
        String fileStr = assetFile.substring(assetFile.lastIndexOf("/") + 1);
        return new File(assetDir, fileStr);
    }
    public static File copyAssetToFile(Context context,String assetFile) throws IOException {
        String fileStr = assetFile.substring(assetFile.lastIndexOf("/") + 1);
        File toReturnFile = getTargetFile(context, assetFile);
        if (toReturnFile.exists() || toReturnFile.createNewFile()) {
            // The asset is opened by the part after the last slash, the same name the target gets;
            // for "docs/a.pdf" both are "a.pdf".
            InputStream inputStream = context.getAssets().open(fileStr);
            FileOutputStream outputStream = null;
            try {
                byte[] buffer = new byte[2048];
                outputStream = new FileOutputStream(toReturnFile);
                int read;
                while ((read = inputStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, read);
                }
            } catch (Exception exc) {
                Logger2.logError("Exception: " + exc);
                // The exception is logged and rethrown, and finally closes both streams either
                // way.
                throw exc;
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            }
            return toReturnFile;
        }
        // Reached only when the file neither exists nor could be created.
        return null;
    }
}
