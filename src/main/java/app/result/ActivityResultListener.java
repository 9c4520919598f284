/*
 * Callback receiving the request code and result Intent of a finished launch.
 */
package app.result;

import android.content.Intent;

public interface ActivityResultListener {
    void onResult(int requestCode, Intent data);
}
