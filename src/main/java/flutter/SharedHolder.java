package flutter;

public class SharedHolder {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final SharedHolder instance = new SharedHolder();

    public static SharedHolder getInstance() {
        return instance;
    }

    public HolderEntry loadDrawable() {
        return null;
    }
}
