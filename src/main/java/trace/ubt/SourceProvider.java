package trace.ubt;

/**
 * The marketing source codes of this launch (source, dcode, acode) that tracking events carry.
 * They live in memory only: the deep link or channel that set them sets them again next launch.
 */
public final class SourceProvider {
    private static final SourceProvider INSTANCE = new SourceProvider();

    private volatile String source = "";
    private volatile String dcode = "";
    private volatile String acode = "";

    private SourceProvider() {
    }

    public static SourceProvider getInstance() {
        return INSTANCE;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    /** The source id that crash reports carry: the source of this launch. */
    public String getSourceId() {
        return source;
    }

    public String getDcode() {
        return dcode;
    }

    public void setDcode(String dcode) {
        this.dcode = dcode == null ? "" : dcode;
    }

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode == null ? "" : acode;
    }
}
