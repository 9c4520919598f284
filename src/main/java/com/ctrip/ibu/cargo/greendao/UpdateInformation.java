/*
 * A plain mutable holder of two nullable values, a Long updateTimestamp and an environment String,
 * which are read and written through getters and setters. The no-argument constructor leaves both
 * null, and no setter checks its input.
 */
package com.ctrip.ibu.cargo.greendao;

import com.meituan.robust.ChangeQuickRedirect;

public class UpdateInformation {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Long updateTimestamp;
    private String environment;

    public UpdateInformation() {
    }

    public UpdateInformation(Long updateTimestamp, String environment) {
        this.updateTimestamp = updateTimestamp;
        this.environment = environment;
    }

    public String getEnvironment() {
        return environment;
    }

    public Long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setUpdateTimestamp(Long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

}
