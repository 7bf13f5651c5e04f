/*
 * Date-time patterns in SimpleDateFormat letter syntax; for example, ALL_TIME_H gives ten digits,
 * from year to hour.
 */
package app.util;

/**
 * 时间格式。ALL_TIME_HMS 用于文件名与请求参数 t，ALL_TIME_H 用于上传目录（按小时分），
 * ALL_TIME 用于界面显示的下单时间，ONLY_DAY 只到日期。
 */
public enum TimeFormat {
    ALL_TIME_HMS("yyyyMMddHHmmss"),
    ALL_TIME("yyyy-MM-dd HH:mm:ss"),
    ALL_TIME_H("yyyyMMddHH"),
    ONLY_DAY("yyyy-MM-dd");

    private final String pattern;

    TimeFormat(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
