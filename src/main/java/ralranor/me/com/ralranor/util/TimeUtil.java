/*
 * Formats a millisecond timestamp as a short relative label for recent times, or as a month-day
 * date otherwise.
 */
package ralranor.me.com.ralranor.util;

import java.text.SimpleDateFormat;

public class TimeUtil {


    private TimeUtil() {
    }

    /**
     * 格式化时间戳
     * 输入：毫秒时间戳
     * 输出：一分钟内是"刚刚"，一天内是"今天"，一天前是"昨天"，其余是"MM-dd"格式
     */
    public static String convertTimeToFormat(long timeStamp) {

        // Works in whole seconds: both times are divided by 1000 before subtracting. time is the
        // age in seconds and is negative for future timestamps.
        long curTime = System.currentTimeMillis() / (long) 1000;
        long time = curTime - (timeStamp / 1000);

        if (time < 60 && time >= 0) {
            return "刚刚";
        } else if (time >= 60 && time < 3600) {
            return "今天";
        } else if (time >= 3600 && time < 3600 * 24) {
            return "今天";
        } else if (time >= 3600 * 24 && time < 3600 * 24 * 30) {
            // Counts whole days. An age of 90000 s gives 1 and returns "昨天". An age of 200000 s
            // gives 2 and falls through to the date, as do ages of 30 days or more and negative
            // ages.
            int i = (int) (time / 3600 / 24);
            if (i == 1) {
                return "昨天";
            }
        }

        // Formats in the device's default time zone and locale. The long is boxed and read as
        // epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(timeStamp);
    }

}
