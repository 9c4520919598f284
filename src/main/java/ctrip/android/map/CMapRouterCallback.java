/*
 * Reports whether a router's route work succeeded, passing that router back.
 */
package ctrip.android.map;

public interface CMapRouterCallback<T extends BaseRouter> {
    void onMapRouterCallback(boolean success, T router);
}
