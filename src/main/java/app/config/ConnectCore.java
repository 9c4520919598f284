package app.config;

/**
 * The core abstraction of AppGallery Connect.
 */
public abstract class ConnectCore {
    /**
     * Single shared instance, created when the class is first loaded.
     */
    private static final ConnectCore core = new com.huawei.agconnect.core.a.a_2();

    /**
     * Finish callback interface
     *
     */
    public interface FinishCallback {
        void onFinish();
    }
}
