package app.listener;

/**
 * 偏移变化监听
 */

public interface OffsetListener {

    /**
     * 偏移变化
     *
     * @param fixedOffsetX X偏移值
     * @param fixedOffsetY Y偏移值
     */
    void onOffsetChanged(float fixedOffsetX, float fixedOffsetY);
}
