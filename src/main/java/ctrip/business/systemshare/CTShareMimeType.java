/*
 * Lists the shareable file kinds, each a lowercase suffix paired with its MIME type, and can
 * return all of them at once.
 */
package ctrip.business.systemshare;

/**
 * The file types the system share can hand on: suffix (without the dot) and MIME type.
 */
public enum CTShareMimeType {
    PDF("pdf", "application/pdf"),
    DOC("doc", "application/msword"),
    DOCX("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    XLS("xls", "application/vnd.ms-excel"),
    XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    PPT("ppt", "application/vnd.ms-powerpoint"),
    PPTX("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    TXT("txt", "text/plain");

    private final String suffix;
    private final String dataType;

    CTShareMimeType(String suffix, String dataType) {
        this.suffix = suffix;
        this.dataType = dataType;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * values() returns a fresh array in declaration order on each call, so changing the result
     * does not affect later callers.
     */
    public static CTShareMimeType[] getAllFileType() {
        return values();
    }
}
