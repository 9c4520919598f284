package com.eltatro.bus.view.sidebar;

/**
 * 侧边栏城市
 *
 */
public interface ISticky {
    /**
     * 得到分组名称
     *
     * @param position 输入
     */
    String getGroupTitle(int position);

    /**
     * 判断显示或隐藏
     *
     * @param position 输入
     */
    boolean isFirstPosition(int position);
}
