package ctrip.android.basebusiness.pagedata;

/**
 * The data a page hands to the next one through BaseUIConfig's goNext.
 */
public interface CacheBean {
}
