/*
 * Contract for one automated UI step; executeRegular reports whether it acted on the current
 * screen.
 */
package com.ctrip.ibu.test.regular;

public interface IRegular {

    /**
     * @return 是否执行成功
     */
    boolean executeRegular();

}
