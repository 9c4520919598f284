package ctrip.android.pkg;

/**
 * A used package that is a candidate for deletion; sorted most recently used first, so the first
 * ones are those kept.
 */
public class DeleteShareWorkFileInfo implements Comparable<DeleteShareWorkFileInfo> {

    private final String productName;
    private final long accessTime;

    public DeleteShareWorkFileInfo(String productName, long accessTime) {
        this.productName = productName;
        this.accessTime = accessTime;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public int compareTo(DeleteShareWorkFileInfo other) {
        return Long.compare(other.accessTime, accessTime);
    }
}
