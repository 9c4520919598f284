package com.ctrip.ibu.localization.shark.dao.usage;

/**
 * When the usage records were last sent (seconds), kept in one row of the "Statistic" table.
 */
public class SenderStatistic {

    private Long id;
    private long lastSendTimeStamp;

    public SenderStatistic() {
    }

    public SenderStatistic(Long id, long lastSendTimeStamp) {
        this.id = id;
        this.lastSendTimeStamp = lastSendTimeStamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLastSendTimeStamp() {
        return lastSendTimeStamp;
    }

    public void setLastSendTimeStamp(long lastSendTimeStamp) {
        this.lastSendTimeStamp = lastSendTimeStamp;
    }
}
