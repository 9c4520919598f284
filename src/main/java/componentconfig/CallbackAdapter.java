package componentconfig;

/**
 * App work info module of BaseComponentConfig.
 */
public interface CallbackAdapter {
    int getWorkCode();

    String getWorkInfo();

    default String getResDirPath() {
        return null;
    }

    default int getReleaseVersion() {
        return 0;
    }
}
