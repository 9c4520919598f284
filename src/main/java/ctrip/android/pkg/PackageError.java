/*
 * Codes and texts for outcomes of saving and installing a package. None, code 0, is the value
 * PackageInstallManager returns on success.
 */
package ctrip.android.pkg;

public enum PackageError {
    None(0, ""),
    Download_File(1, "download package file failed"),
    Save_Download_File(2, "save downloaded package file failed"),
    Install_Package(3, "install package failed");

    public final int code;
    public final String description;

    PackageError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
