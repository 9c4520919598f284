/*
 * Single-method callback signalled once all needed tab content information is finished.
 */
package callback3;

public interface TabContentCallback {
    void finishNeedAllTabContentInfos();
}
