/*
 * Holds one file download's details: a server URL, a local path, a local name, an id name and an
 * int result. Its getters and setters do no checks. Each accessor first asks ASMUtils.getInterface
 * for an object under this class's key and an index from 1 to 10, with getters odd and setters
 * even. When one exists, accessFunc handles the call and the field here is neither read nor
 * written.
 */
package com.eltatro.train.model;

import com.miderel.patchdispatcher.ASMUtils;

public class DownloadFileModel {
    private String url;//下载文件的服务器路径
    private String localPath;//下载文件本地路径
    private String localName;//下载文件名称
    private String idName;
    /**
     * Stays 0 until setResult is called; the String fields stay null until set.
     */
    private int   result;



    public String getUrl() {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 1) != null) {
            // Whatever accessFunc returns is cast to String, so an object of another type throws
            // ClassCastException here.
            return (String) ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 1).accessFunc(1, new Object[0], this);
        }
        return url;
    }

    public void setUrl(String url) {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 2) != null) {
            ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 2).accessFunc(2, new Object[]{url}, this);
            return;
        }
        // Stored exactly as given; null or an empty string is accepted and comes back unchanged
        // from getUrl.
        this.url = url;
    }

    public String getLocalPath() {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 3) != null) {
            return (String) ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 3).accessFunc(3, new Object[0], this);
        }
        return localPath;
    }

    public void setLocalPath(String localPath) {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 4) != null) {
            ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 4).accessFunc(4, new Object[]{localPath}, this);
            return;
        }
        this.localPath = localPath;
    }

    public String getLocalName() {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 5) != null) {
            return (String) ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 5).accessFunc(5, new Object[0], this);
        }
        return localName;
    }

    public void setLocalName(String localName) {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 6) != null) {
            ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 6).accessFunc(6, new Object[]{localName}, this);
            return;
        }
        this.localName = localName;
    }

    public String getIdName() {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 7) != null) {
            return (String) ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 7).accessFunc(7, new Object[0], this);
        }
        return idName;
    }

    public void setIdName(String idName) {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 8) != null) {
            ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 8).accessFunc(8, new Object[]{idName}, this);
            return;
        }
        this.idName = idName;
    }

    public int getResult() {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 9) != null) {
            // The returned Object is cast to Integer and unboxed, so a null return throws
            // NullPointerException and a non-Integer throws ClassCastException.
            return ((Integer) ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 9).accessFunc(9, new Object[0], this)).intValue();
        }
        return result;
    }

    public void setResult(int result) {
        if (ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 10) != null) {
            // The int is boxed into an Integer so it can travel in the Object[] argument array.
            ASMUtils.getInterface("36d1a1fca0722145bba70ff6a446ab86", 10).accessFunc(10, new Object[]{new Integer(result)}, this);
            return;
        }
        this.result = result;
    }

}
