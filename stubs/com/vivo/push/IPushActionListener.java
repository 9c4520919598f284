// Stand-in for the vivo push SDK (com.vivo.push), which no public registry serves: members the app calls only.
// With no vivo push service on the device, turning push on reports a failed state and there is no reg id.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
