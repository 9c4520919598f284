/*
 * Footer callbacks for the pull-up gesture: pulling, releasing, the load-more release and the
 * finished state, given pull fractions and heights.
 */
package refresh;

public interface RefreshFooter extends RefreshComponent {



    void onPullReleasing(float percent, int maxPull,int pullThreshold ,int offset);
    void onPullingUp(float percent, int pullLoadHeight, int maxPull,int offset);
    void onLoadmoreReleased(RefreshLayout layout, int max,int threshold);
    boolean setLoadmoreFinished(boolean success);


}
