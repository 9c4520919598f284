/*
 * Shrinks an image file into a JPEG kept under the app's files directory, and clears those files
 * again. In doCompress, getBitmap reads the image bounds, decodes a subsampled bitmap and hands it
 * to compressImage, which lowers JPEG quality until the encoding fits getLimitSize. The result is
 * then written into the folder named by getBaseDir, which checkFileExist creates first.
 * deleteCacheFile removes that whole folder through RecursionDeleteFile, and both delete methods
 * first ask PatchProxy.proxy whether a patch handles the call.
 */
package com.eltatro.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtils {
    public static final String PREFIX_COMPRESS = "compress_";
    public static final String DIR_COMPRESS = "compress";
    public static ChangeQuickRedirect changeQuickRedirect;
    //限制图片大小的上限2M
    private static int getLimitSize(){
        // 2 * 1024 * 1024 = 2,097,152 bytes, compared against the length of a JPEG encoding rather
        // than the bitmap's memory size.
        return 2 * 1024 * 1024;
    }

    /**
     * 检查传入的文件夹是否存在，若不存在则创建该文件夹，若存在则不做任何操作
     * @param path  文件夹路径
     * @return 该文件夹对应的File对象
     */
    private static File checkFileExist(String path){
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
        return file;
    }
    /**
     * 根据传入的图片判断是否超过预设的大小，超过则返回true，否则返回false
     * @param bitmap 传入的Bitmap对象
     * @return boolean 是否超过预设的大小
     */
    private static boolean checkIfOverSize(Bitmap bitmap){
        if(bitmap!=null){
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Measures the image as a quality-100 JPEG in memory; a length exactly equal to the
            // limit counts as not over size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bitmap1 = stream.toByteArray();
            return bitmap1.length <= getLimitSize() ? false : true;
        }else{
            return false;
        }
    }
    /**
     * 真正的开始压缩图片
     * @param bitmap 需要被压缩的Bitmap对象
     * @return  压缩完后的Bitmap对象
     */
    private static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality starts at 100 and drops by 10 after each pass of the loop. Example: if the
        // quality-100 output is 3 MB, the loop encodes again at 100, then 90, 80 and so on,
        // stopping at the first output of at most 2,097,152 bytes.
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
        while (stream.toByteArray().length >getLimitSize()) { // 循环判断如果压缩后图片是否大于预定的大小,大于继续压缩
            // Without the reset, each new encoding would be appended to the old bytes and the
            // measured length would never shrink.
            stream.reset();// 重置stream即清空stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);// 这里压缩options%，把压缩后的数据存放到stream中

            options -= 10;// 每次都减少10
        }

        // Decodes the final JPEG bytes into a new Bitmap, so the pixel dimensions stay those of
        // the input while the quality loss is kept; the input bitmap is not changed.
        Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
        return newBitmap;
    }
    /**
     * 调用方法，当前不做压缩，直接返回原图片地址。
     * @param context  上下文
     * @param srcImage 图片的地址
     * @return 原图片地址
     */
    public static String compress(Context context, String srcImage){
        return srcImage;
    }

    /**
     * 压缩图片并保存到压缩文件夹
     * @param context  上下文
     * @param srcImage 需要被压缩的图片的地址
     * @return 压缩后图片的保存路径
     */
    private static String doCompress(Context context, String srcImage){
        // getBitmap has already subsampled the image and run the quality loop, which is why the
        // write below uses quality 100.
        Bitmap bitmap = getBitmap(srcImage);
        String baseDir = getBaseDir(context);
        String compressPath = baseDir + PREFIX_COMPRESS + getCompressFileName(srcImage);
        // The folder must exist before createNewFile runs, because that call throws IOException
        // when the parent directory is missing.
        checkFileExist(baseDir);
        File file = new File(compressPath);
        try {
            file.createNewFile();
            FileOutputStream mFileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutputStream);
            mFileOutputStream.flush();
            mFileOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressPath;
    }
    /**
     * 获取压缩文件的文件夹路径
     * @return 应用files目录下的compress文件夹路径
     */
    private static String getBaseDir(Context context){
        // Ends with a separator so a file name can be appended directly, as in
        // <filesDir>/compress/ + name.
        return context.getFilesDir()+File.separator+DIR_COMPRESS+File.separator;
    }
    /**
     * 根据原图片的地址计算得到压缩文件的文件名
     * @return 加上压缩前缀的原文件名
     */
    private static String getCompressFileName(String srcImage){
        return PREFIX_COMPRESS + getOldFileName(srcImage);
    }
    /**
     * 根据原图片的地址计算得到压缩文件的文件路径
     */
    private static String getCompressFullPath(Context context ,String srcImage){
        // Builds the same string that doCompress uses for its output path, so the two must be
        // changed together.
        return  getBaseDir(context)+PREFIX_COMPRESS + getCompressFileName(srcImage);
    }
    private static String getOldFileName(String path){
        // Takes everything after the last separator. With no separator, lastIndexOf gives -1 and
        // the +1 makes it 0, so the whole string comes back: /a/b/photo.jpg becomes photo.jpg, and
        // photo.jpg stays photo.jpg.
        return path.substring(path.lastIndexOf(File.separator)+1);
    }
    /**
     * 根据图片的地址获取对应的Bitmap，并做了简单的初步压缩，按720x1280的规定尺寸采样。
     */
    private static Bitmap getBitmap(String patch){
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth and
        // outHeight without loading pixels. The flag is then cleared so the second decode loads
        // the image.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(patch, newOpts);
        newOpts.inJustDecodeBounds = false;
        final float imageWidth = newOpts.outWidth;
        final float imageHeight = newOpts.outHeight;

        // 我们规定图片的宽为720
        final float restrictedWidth = 720;
        // 我们规定图片的高为1280
        final float restrictedHeight = 1280;
        int inSampleSize = 1;
        // Only the longer side is tested, and a square image matches neither branch, so it keeps
        // inSampleSize 1. Example: 3000x2000 gives (int)(3000/720) = 4, while 1080x1920 gives
        // (int)(1920/1280) = 1, so no subsampling.
        if (imageWidth > imageHeight && imageWidth > restrictedWidth) {
            // 如果图片的宽度大于高度，并且图片宽度大于规定宽度
            inSampleSize = (int) (imageWidth / restrictedWidth);
        } else if (imageWidth < imageHeight && imageHeight > restrictedHeight) {
            // 如果图片的宽度低于高度，并且图片高度大于规定高度
            inSampleSize = (int) (imageHeight / restrictedHeight);
        }
        if (inSampleSize <= 0) {
            // 如果算出来inSampleSize不大于0，则让inSampleSize的值为1，最小为1
            inSampleSize = 1;
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so a computed 3 decodes at
        // half size per side and 4 at a quarter.
        newOpts.inSampleSize = inSampleSize;
        Bitmap orgBitmap = BitmapFactory.decodeFile(patch, newOpts);
        //进行第二次压缩。
        Bitmap bitmap = compressImage(orgBitmap);
        return bitmap;
    }
    /**
     * 递归删除文件或目录。
     * @param dir 需要删除的文件或目录。
     */
    private static void RecursionDeleteFile(File dir) {
        // When PatchProxy.proxy reports the call as supported, the body is skipped entirely;
        // otherwise the deletion below runs.
        if (PatchProxy.proxy(new Object[]{dir}, null, changeQuickRedirect, true, 8378, new Class[]{File.class}, Void.TYPE).isSupported) {
        }
        else {
            try {
                if (dir.isFile()) {
                    dir.delete();
                }
                else if(dir.isDirectory()){
                    File[] files = dir.listFiles();
                    // listFiles returns null when the folder cannot be read; in that case, as with
                    // an empty folder, the folder is deleted at once.
                    if(files == null || files.length == 0){
                        dir.delete();
                        return;
                    }

                    // Children are deleted first because File.delete fails on a non-empty
                    // directory, and the folder itself is removed last.
                    for (File file : files){
                        RecursionDeleteFile(file);
                    }

                    dir.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除保存在机器里的压缩产生的临时图片
     */
    public static void deleteCacheFile(Context context){
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8377, new Class[]{Context.class}, Void.TYPE).isSupported) {
        }
        else {
            // Removes the whole compress folder, the folder itself included; checkFileExist in
            // doCompress creates it again on the next write.
            File file = new File(getBaseDir(context));
            if (file.exists()) {
                RecursionDeleteFile(file);
            }
        }
    }
}
