/*
 * Header callbacks for the pull-down gesture: pulling, releasing and the refresh release, given
 * the header height, extend height and drag height.
 */
package refresh;

public interface RefreshHeader extends RefreshComponent {

    void onReleasing(float percent, int headerHeight,int extendHeight,int dragHeight);

    void onRefreshReleased(RefreshLayout layout, int headerHeight,int extendHeight);

    void onPullingDown(float percent, int headHeight, int extendHeight,
                       int dragHeight);

}
