/*
 * Fixed directory paths for video files, each ending in a separator. There is a public DCIM
 * subfolder and five folders under a "videos" directory in ImageSaveUtil's component directory.
 * They are computed once at class load, and none of the directories are created here.
 */
package app.media;

import android.os.Environment;

import com.ctrip.basecomponents.utils.ImageSaveUtil;

import java.io.File;

public class VideoPaths {
    public static final String tripDir;
    public static final String recordDir;
    public static final String compDir;
    public static final String cutDir;
    public static final String tempDir;
    public static final String coverDir;
    /**
     * This static field initializer comes before the static block in the source, and Java runs
     * them in source order, so baseDir is already set when the block reads it.
     */
    private static final String baseDir = ImageSaveUtil.getComponentDir() + "videos" + File.separator; // videos路径

    static {
        tripDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Wanderly" + File.separator;
        recordDir = baseDir + "record" + File.separator;
        compDir = baseDir + "comp" + File.separator;
        cutDir = baseDir + "cut" + File.separator;
        tempDir = baseDir + "temp" + File.separator;
        coverDir = baseDir + "cover_image" + File.separator;
    }
}
