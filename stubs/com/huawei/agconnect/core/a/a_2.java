// Stand-in for Huawei AppGallery Connect's core implementation (com.huawei.agconnect.core.a, not
// served by any public registry), under the name the app's ConnectCore creates. It adds nothing.
package com.huawei.agconnect.core.a;

import app.config.ConnectCore;

public class a_2 extends ConnectCore {
}
