package ctrip.android.pkg.util;

import java.util.ArrayList;

import ctrip.android.pkg.PackageModel;

/**
 * Debug views of the hybrid packages: a package as the server lists it next to the build this
 * device uses.
 */
public class PackageDebugUtil {

    /**
     * One package of the server's list: its product, the server's build and package ids and
     * download URL, and the build in use here.
     */
    public static class PackageDevModel {
        public String packageName;
        public String packageCode;
        public String buildId;
        public String pkgId;
        public String pkgUrl;
        public String currentBuildId;
    }

    public interface FetchPackageDataCallBack {
        void onFetchPkgInfoDatas(ArrayList<PackageDevModel> packageList, String error);
    }

    /**
     * The build id of the package this device uses for the product, or "" when none is in use.
     */
    public static String getCurrentBuildId(String productCode) {
        PackageModel model = PackageUtil.getInUsePackageIfo(productCode);
        if (model == null || model.getBuildId() == null) {
            return "";
        }
        return model.getBuildId();
    }
}
