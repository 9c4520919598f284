/*
 * Records one service call as the connection layer runs it, for its flow and its logs. Building a
 * Task stamps its start time and takes the next serial number; the connection code then fills in
 * connection, server, response, cache flags and failure as the call goes, and finish() stamps the
 * end time. Failures form a chain: each setFailType pushes the failure before it onto the trace
 * list, with the port current at that moment. isSuccess holds only while no failure, no exception
 * and no cancel are recorded.
 */
package ctrip.business.comm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.cache.CacheConfig;

/**
 * One service call as the connection layer runs it: the request, the connection and server it
 * went to, timing, result, failure and the earlier tries.
 */
public class Task {

    /** One earlier try of the task: the port it went to and how it failed. */
    public static class TaskExpTraceModel {
        /**
         * Both stay "" until setFailType fills them from the task's port string and failure code.
         */
        public String portForLog = "";
        public String failTypeCode = "";
    }

    /**
     * Shared by all tasks; incrementAndGet gives the first task 1, the next 2, and no two tasks
     * the same number, even across threads.
     */
    private static final AtomicInteger serialNumbers = new AtomicInteger();

    private final BusinessRequestEntity requestEntity;
    private final int serialNumber = serialNumbers.incrementAndGet();
    private BusinessResponseEntity responseEntity;
    private AbstractConnection connection;
    private String connectionID = "";
    private String ip = "";
    private String realIpForLog = "";
    /**
     * -1 means no server is set yet; getPortString turns it into "".
     */
    private int port = -1;
    private long startTimeMills;
    private long endTimeMills;
    private boolean canceled;
    private boolean fromCache;
    private boolean onLoad;
    private CacheConfig.CacheLocation cacheLocation;
    /**
     * Never null: setFailType maps a null argument to NO_FAIL.
     */
    private TaskFailEnum failType = TaskFailEnum.NO_FAIL;
    private Exception exception;
    private final List<TaskExpTraceModel> taskTraceList = new ArrayList<>();

    public Task(BusinessRequestEntity requestEntity) {
        this.requestEntity = requestEntity;
        this.startTimeMills = System.currentTimeMillis();
    }

    private static String format(long time) {
        // Zero or less means the time was never stamped, so getEndTime gives "" until finish()
        // runs; a new formatter is made on each call, so no formatter is shared between threads.
        return time <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }

    public BusinessRequestEntity getRequestEntity() {
        return requestEntity;
    }

    public BusinessResponseEntity getResponseEntity() {
        return responseEntity;
    }

    public void setResponseEntity(BusinessResponseEntity responseEntity) {
        this.responseEntity = responseEntity;
    }

    public String getToken() {
        // Without a request the logs get "" rather than null.
        return requestEntity == null ? "" : requestEntity.getToken();
    }

    public String getBusinessCode() {
        return requestEntity == null || requestEntity.getRequestBean() == null ? "" : requestEntity.getRequestBean().getRealServiceCode();
    }

    public String getSerialNumberString() {
        return String.valueOf(serialNumber);
    }

    public AbstractConnection getConnection() {
        return connection;
    }

    public void setConnection(AbstractConnection connection) {
        this.connection = connection;
    }

    public String getConnectionID() {
        return connectionID;
    }

    public void setConnectionID(String connectionID) {
        this.connectionID = connectionID;
    }

    public void setServer(String ip, int port) {
        this.ip = ip == null ? "" : ip;
        this.port = port;
    }

    public String getIpForLog() {
        // A non-empty real ip wins over the ip given to setServer.
        return realIpForLog.isEmpty() ? ip : realIpForLog;
    }

    public void setRealIpForLog(String realIpForLog) {
        this.realIpForLog = realIpForLog == null ? "" : realIpForLog;
    }

    public String getPortString() {
        return port < 0 ? "" : String.valueOf(port);
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public String getStartTime() {
        return format(startTimeMills);
    }

    public void finish() {
        endTimeMills = System.currentTimeMillis();
    }

    public String getEndTime() {
        return format(endTimeMills);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isSuccess() {
        // All three must hold, e.g. a canceled task with no failure and no exception still counts
        // as failed.
        return failType == TaskFailEnum.NO_FAIL && exception == null && !canceled;
    }

    public TaskFailEnum getFailType() {
        return failType;
    }

    /**
     * A new failure; the one before it (if any) is kept in the trace list.
     */
    public void setFailType(TaskFailEnum failType) {
        // The outgoing failure is traced with getPortString() as it is now, so if setServer
        // already moved to the next server the trace shows that new port. Setting null or NO_FAIL
        // after a failure also pushes that failure and then clears it.
        if (this.failType != TaskFailEnum.NO_FAIL) {
            TaskExpTraceModel trace = new TaskExpTraceModel();
            trace.portForLog = getPortString();
            trace.failTypeCode = getFailTypeCode();
            taskTraceList.add(trace);
        }
        this.failType = failType == null ? TaskFailEnum.NO_FAIL : failType;
    }

    public String getFailTypeCode() {
        // The code is the enum's position, e.g. TIMEOUT_FAIL gives "5", so reordering TaskFailEnum
        // changes every logged code; NO_FAIL gives "".
        return failType == TaskFailEnum.NO_FAIL ? "" : String.valueOf(failType.ordinal());
    }

    public List<TaskExpTraceModel> getTaskTraceList() {
        // The live list, not a copy: anything a caller adds becomes part of this task's trace.
        return taskTraceList;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public CacheConfig.CacheLocation getCacheLocation() {
        return cacheLocation;
    }

    public void setCacheLocation(CacheConfig.CacheLocation cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

    public boolean isOnLoad() {
        return onLoad;
    }

    public void setOnLoad(boolean onLoad) {
        this.onLoad = onLoad;
    }
}
