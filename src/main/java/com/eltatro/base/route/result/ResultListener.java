/*
 * Callback that receives the result code and data Intent of a launched activity.
 */
package com.eltatro.base.route.result;

import android.content.Intent;

public interface ResultListener extends app.result.ActivityResultListener {
    void onResult(int resultCode, Intent data);
}
