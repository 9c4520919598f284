// Stand-in for AndroidGodEye's StartupInfo: a cold or hot start and how long it took.
package cn.hikyson.godeye.core.internal.modules.startup;

public class StartupInfo {
    public String startupType;
    public long startupTime;

    public StartupInfo(String startupType, long startupTime) {
        this.startupType = startupType;
        this.startupTime = startupTime;
    }
}
