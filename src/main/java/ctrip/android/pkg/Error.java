package ctrip.android.pkg;

/**
 * Result error of a package download or install, handed to {@link PackageDownloadListener}.
 */
public class Error {
    public int code;
    public String description;

    public Error(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", description=" + description + "}";
    }
}
