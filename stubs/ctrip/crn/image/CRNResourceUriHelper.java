// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  keeps the app's image URI handler; no page loads images here to resolve.
package ctrip.crn.image;

public class CRNResourceUriHelper {
    private static CRNImageResourceHandler imageResourceHandler;

    public static void seCRNImageResourceHandler(CRNImageResourceHandler handler) {
        imageResourceHandler = handler;
    }
}
