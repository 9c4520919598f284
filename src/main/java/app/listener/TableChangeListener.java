package app.listener;

/**
 * 表变化监听
 */

public interface TableChangeListener {

    /**
     * 表变化
     *
     * @param change 调整的值
     * @param min    最小值
     * @param max    最大值
     */
    void onTableChanged(float change, float min, float max);
}
