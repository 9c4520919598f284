/*
 * Serializable record of a named version with an int version number, a message, and creation and
 * update times kept as plain strings. It can be built empty and filled by setters, built with all
 * five values, or built with only name, version and message. greenDAO's @Keep marks the members so
 * its generator leaves them as written.
 */
package com.eltatro.base.component.db.greendao.entity;

import org.greenrobot.greendao.annotation.Keep;

import java.io.Serializable;

@Keep
public class PalDBVersionModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored serialized forms readable after compatible changes to
     * the class; it only has to be unique per class.
     */
    private static final long serialVersionUID = 536871009L;

    /**
     * Fields are package-private, so code in the same package can read or write them without the
     * accessors.
     */
    String name;
    int version;
    String message;
    String createTime;
    String updateTime;

    @Keep
    public PalDBVersionModel() {
    }

    @Keep
    public String getCreateTime() {
        return createTime;
    }

    @Keep
    public String getMessage() {
        return message;
    }

    @Keep
    public String getName() {
        return name;
    }

    @Keep
    public String getUpdateTime() {
        return updateTime;
    }

    @Keep
    public int getVersion() {
        return version;
    }

    @Keep
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
    }

    @Keep
    public void setName(String name) {
        this.name = name;
    }

    @Keep
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Keep
    public void setVersion(int version) {
        this.version = version;
    }



    @Keep
    public PalDBVersionModel(String name, int version, String message, String createTime,
            String updateTime) {
        this.name = name;
        this.version = version;
        this.message = message;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves createTime and updateTime null.
     */
    @Keep
    public PalDBVersionModel(String name, int version, String message) {
        this.name = name;
        this.version = version;
        this.message = message;
    }

}
