/*
 * Single-method callback that hands one String result back to its caller.
 */
package callback2;

public interface StringCallback {
    /**
     * 结果返回
     */
    void onCallback(String base64Img);
}
