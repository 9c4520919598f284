/*
 * Generic change set for rows of type T: a name, update time, message and version, plus lists of
 * updated, deleted and added rows.
 */
package com.eltatro.base.model.db;

import java.io.Serializable;
import java.util.List;

/**
 * 数据更新bridge
 *
 */

public class DBUpgradeBridge <T> implements  Serializable {
    public String name;
    public String updateTime;
    public String message;
    public int version;
    public List<T> updated;
    public List<T> deleted;
    public List<T> added;
}
