/*
 * Formats a duration in seconds as an mm:ss or hh:mm:ss clock string, using pad2 to zero-pad each
 * field.
 */
package album.ui;

/**
 * 视频时长格式化工具类。
 *
 * <p>将秒数格式化为 mm:ss 或 hh:mm:ss 格式。
 */
public class TimeFormatUtil {

    /**
     * 将秒数格式化为 mm:ss 或 hh:mm:ss 格式。
     *
     * @param seconds 时长（秒）
     * @return 格式化后的字符串
     */
    public static String formatDuration(long seconds) {
        // Zero and negative durations both give "00:00".
        if (seconds <= 0) {
            return "00:00";
        }
        int sec = (int) seconds;
        int min = sec / 60;
        // Under an hour, 125 seconds gives min 2 and second 5, so "02:05". In the hour branch,
        // 3725 gives min 62, hour 1, min 2 and second 3725-3600-120=5, so "01:02:05".
        if (min < 60) {
            int second = sec % 60;
            return pad2(min) + ":" + pad2(second);
        } else {
            int hour = min / 60;
            // Exactly 99 hours still formats normally. Only 100 or more hours are capped.
            if (hour > 99) {
                return "99:59:59";
            }
            min = min % 60;
            int second = (int) (seconds - hour * 60L * 60L - min * 60L);
            return pad2(hour) + ":" + pad2(min) + ":" + pad2(second);
        }
    }

    /**
     * 不足两位数补零。
     */
    private static String pad2(int value) {
        // Only 0 through 9 get a leading zero. Larger and negative values are returned unchanged.
        if (value >= 0 && value < 10) {
            return "0" + Integer.toString(value);
        }
        return "" + value;
    }

}
