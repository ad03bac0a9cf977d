/*
 * Formats milliseconds as zero-padded minutes:seconds, dropping partial seconds: 150000 ms gives
 * 150 s, shown as 02:30. Minutes are not capped, so 3725000 ms gives 62:05.
 */
package com.belnofen.yan.dnine.f;

import java.util.Locale;

public class DurationFormatter {

    /**
     * 将毫秒数转换为分:秒格式（例如：02:30）
     *
     * @param durationInMillis 时长（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatDuration(long durationInMillis) {
        long seconds = durationInMillis / 1000;
        long displaySeconds = seconds % 60;
        long displayMinutes = seconds / 60;
        return String.format(Locale.CHINA, "%02d:%02d", displayMinutes, displaySeconds);
    }
}
