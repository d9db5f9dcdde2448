/*
 * Holds one message item, and the same type also serves as a date-header row: isTimeMark treats an
 * instance with a non-empty ymdStr as a header. String fields start as empty strings. getTimeStr
 * derives its text from publish_time on every call instead of storing it.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

import com.tortavo.huafen.utils.TimeUtils;

public class MsgBean {

    private String id = "";
    private long publish_time;
    private int skip_type;
    private String skip_url = "";
    private String title = "";
    private String content = "";
    private String type = "";

    private String ymdStr = "";//根据发布时间计算出来的字符串，不用于反序列化

    /**
     * This is the only constructor. Passing an empty string yields an ordinary message item, while
     * any non-empty text makes isTimeMark return true.
     */
    public MsgBean(String ymdStr) {
        this.ymdStr = ymdStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public int getSkip_type() {
        return skip_type;
    }

    public void setSkip_type(int skip_type) {
        this.skip_type = skip_type;
    }

    public String getSkip_url() {
        return skip_url;
    }

    public void setSkip_url(String skip_url) {
        this.skip_url = skip_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Not cached: TimeUtils.getFriendlyTimeSpanByNow is called with the raw publish_time each
     * time, and a publish_time of 0 is passed through as is.
     */
    public String getTimeStr() {
        return TimeUtils.getFriendlyTimeSpanByNow(publish_time);
    }

    public String getYmdStr() {
        return ymdStr;
    }

    public void setYmdStr(String ymdStr) {
        this.ymdStr = ymdStr;
    }

    /**
     * 是否是日期字符串
     *
     * @return true:显示的是日期时间标签;   false:不是的
     */
    public boolean isTimeMark() {
        // TextUtils.isEmpty treats null and an empty string alike, so after setYmdStr(null) this
        // also returns false.
        return !TextUtils.isEmpty(ymdStr);
    }
}
