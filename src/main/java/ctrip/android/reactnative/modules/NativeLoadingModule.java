package ctrip.android.reactnative.modules;

/** The loading and mask requests of hybrid pages, shown through CRNConfig.CRNUIConfig. */
public class NativeLoadingModule {
    public static class ProgressParams {
        public String text;
        public boolean cancelable;
    }

    /** Told when the user backs out of a mask. */
    public interface OnMaskBackCallback {
        void onMaskBack();
    }
}
