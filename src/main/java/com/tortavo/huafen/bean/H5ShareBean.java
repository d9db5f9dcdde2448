/*
 * Holds share parameters sent from a web page and turns them into an HsShareBean for the native
 * share flow. The string getters replace null with an empty string, but getHsShareBean reads the
 * raw fields, so nulls pass through unchanged. The shareType string picks the chat or timeline
 * channel, and the int type picks which fields are copied.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * h5分享bean
 */

public class H5ShareBean implements Serializable {
//    分享内容
//    title string 非空 必传 标题
//    desc string 非空 必传 描述内容
//    thumb string 非空 必传 分享的海报
//    type 分享类型
//    type 1 仅仅分享desc 文本分享
//    type 2 图片
//    type 3 链接
//    未传 type值 接收方不做处理

    private int type;
    private String url;
    private String content;
    private String title;
    private String desc;
    private String thumb;
    /**
     * A string code compared with "2" in getHsShareBean; any other value, null included, selects
     * the chat channel.
     */
    private String shareType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getShareType() {
        return shareType == null ? "" : shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    @Override
    public String toString() {
        return "H5ShareBean{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }

    /**
     * The channel is set first for every input. Then type 1 copies content into the title as text,
     * type 2 puts url into a one-element image list, and type 3 copies title, url as the link,
     * thumb and desc. Any other type, 0 included, leaves the new bean's share type at its default
     * 0, with only the channel set.
     */
    public HsShareBean getHsShareBean() {
        HsShareBean bean = new HsShareBean();
        // TextUtils.equals accepts null, so a missing shareType falls through to the else branch.
        if (TextUtils.equals(shareType, "2")) {//分享到朋友圈
            bean.setChannel(HsShareBean.CHANNEL_TYPE_WX_CIRCLE);
        } else {//分享给朋友
            bean.setChannel(HsShareBean.CHANNEL_TYPE_WX);
        }
        switch (type) {
            case 1:
                bean.setShareType(HsShareBean.SHARE_TYPE_TEXT);
                bean.setTitle(content);
                break;
            case 2:
                bean.setShareType(HsShareBean.SHARE_TYPE_IMG);
                bean.setTitle(title);
                bean.setImg(url);
                break;
            case 3:
                bean.setShareType(HsShareBean.SHARE_TYPE_LINK);
                bean.setTitle(title);
                bean.setLink(url);
                bean.setThumb(thumb);
                bean.setDesc(desc);
                break;
        }
        return bean;
    }
}
