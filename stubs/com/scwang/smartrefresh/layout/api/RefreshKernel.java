// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the layout's handle
// given to a header or footer when it is set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
