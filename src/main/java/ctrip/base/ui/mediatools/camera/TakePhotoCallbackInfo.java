package ctrip.base.ui.mediatools.camera;

/**
 * The result of a take-photo command: the saved picture and its size, or an error code and
 * message when no picture was taken.
 */
public class TakePhotoCallbackInfo {
    public static final int ERROR_NO_CAMERA = -1;

    public boolean success;
    public String imagePath;
    public int width;
    public int height;
    public int errorCode;
    public String errorMessage;
}
