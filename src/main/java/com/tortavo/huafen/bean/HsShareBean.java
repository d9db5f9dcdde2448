/*
 * Describes one share request: a channel constant that says where to send it, a share-type
 * constant that says what kind of content it is, and the payload fields that kind uses. Instances
 * come from H5ShareBean.getHsShareBean, from the static factories at the end, or from plain
 * setters, and nothing checks that the channel and share type fit together. A single image is kept
 * as a one-element imgList, so setImg and getImg work on top of the list field. getShareModel
 * builds a poster model from the poster fields and returns null when no type title is set.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

import com.tortavo.huafen.common.share.HsShareModel;
import com.tortavo.huafen.common.share.SxyShareModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享参数bean
 */

public class HsShareBean implements Serializable {
    /**
     * Channel codes 1 to 7 are plain ints stored in channel; setChannel accepts any int without
     * checking it against these.
     */
    public static final int CHANNEL_TYPE_WX = 1;//微信聊天页面
    public static final int CHANNEL_TYPE_WX_CIRCLE = 2;//微信朋友圈
    public static final int CHANNEL_TYPE_DOWNLOAD = 3;//下载到本地
    public static final int CHANNEL_TYPE_QQ = 4;//qq
    public static final int CHANNEL_TYPE_QQ_ZONE = 5;//qq空间
    public static final int CHANNEL_TYPE_COPY = 6;//复制链接
    public static final int CHANNEL_TYPE_MINI_PROGRAM = 7;//小程序
    /**
     * Share-type codes form a separate range from the channel codes, so the same number has two
     * meanings: 2 is the timeline as a channel but a single image as a share type.
     */
    public static final int SHARE_TYPE_TEXT = 1;//文本分享
    public static final int SHARE_TYPE_IMG = 2;//单张图片分享
    public static final int SHARE_TYPE_IMG_LIST = 3;//多张图片分享

    public static final int SHARE_TYPE_VIDEO = 4;//视频分享
    public static final int SHARE_TYPE_LINK = 5;//链接分享
    public static final int SHARE_TYPE_MODEL = 6;//实体类分享

    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly and bypass setters such as setImg.
     */
    int channel;//分享渠道
    int shareType;//分享类型
    String title;//分享标题
    String thumb;//分享图片
    String desc;//分享描述
    String link;//分享链接
    /**
     * Holds every image, including the single image written by setImg; it stays null until a list
     * or an image is set.
     */
    List<String> imgList;//分享图片列表
    /**
     * A non-empty typeTitle is what makes getShareModel return a model instead of null.
     */
    String typeTitle;//防伪码分享类型
    String pic;//防伪码分享图片
    String userStatus;//用户状态，是否登录
    String inviteInfo;//邀请码
    String linkUrl;//分享链接地址
    String bgImgUrl;//背景图片地址
    String linkTitle;//链接标题
    String linkInfo;//链接描述
    String coursePic;//课程VIP图片
    /**
     * A non-empty courseTitle makes getShareModel build the course variant, SxyShareModel.
     */
    String courseTitle;//课程VIP描述
    String favCount;//课程收藏数量
    String learnCount;//课程学习数量
    String miniProgramUsername;//小程序ID
    String miniProgramPath;//小程序页面路径

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns the first entry of the list, or an empty string when the list is null or empty; any
     * later images are ignored.
     */
    public String getImg() {
        if (imgList != null && imgList.size() > 0) {
            return imgList.get(0);
        }
        return "";
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Replaces any existing list with a new list holding only img, so calling this after
     * setImgList drops the earlier images; a null img is stored as a null element.
     */
    public void setImg(String img) {
        setImgList(new ArrayList<>());
        imgList.add(img);
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public String getLearnCount() {
        return learnCount;
    }

    public void setLearnCount(String learnCount) {
        this.learnCount = learnCount;
    }

    /**
     * Both branches copy the same eight poster fields: background, invite info, link info, link
     * URL, picture, title, type title and user status. The course branch adds the course picture,
     * course title and the favourite and learn counts. Example: typeTitle "A" with courseTitle ""
     * gives a plain HsShareModel, courseTitle "B" gives an SxyShareModel, and a null typeTitle
     * gives null. thumb, desc, link, linkTitle and imgList are copied in neither branch.
     */
    public HsShareModel getShareModel() {
        // TextUtils.isEmpty treats null and "" alike, so either value of typeTitle makes the
        // method return null.
        if (!TextUtils.isEmpty(typeTitle)) {
            if (!TextUtils.isEmpty(courseTitle)) {
                // SxyShareModel is returned through the HsShareModel return type, so it must be a
                // subtype of HsShareModel.
                SxyShareModel sxyShareModel = new SxyShareModel();
                sxyShareModel.setCoursePic(coursePic);
                sxyShareModel.setCourseTitle(courseTitle);
                sxyShareModel.setFavCount(favCount);
                sxyShareModel.setLearnCount(learnCount);
                sxyShareModel.setBgImgUrl(bgImgUrl);
                sxyShareModel.setInviteInfo(inviteInfo);
                sxyShareModel.setLinkInfo(linkInfo);
                sxyShareModel.setLinkUrl(linkUrl);
                sxyShareModel.setPic(pic);
                sxyShareModel.setTitle(title);
                sxyShareModel.setTypeTitle(typeTitle);
                sxyShareModel.setUserStatus(userStatus);
                return sxyShareModel;
            } else {
                HsShareModel model = new HsShareModel();
                model.setBgImgUrl(bgImgUrl);
                model.setInviteInfo(inviteInfo);
                model.setLinkInfo(linkInfo);
                model.setLinkUrl(linkUrl);
                model.setPic(pic);
                model.setTitle(title);
                model.setTypeTitle(typeTitle);
                model.setUserStatus(userStatus);
                return model;
            }
        }
        return null;
    }

    public String getMiniProgramUsername() {
        return miniProgramUsername;
    }

    public void setMiniProgramUsername(String miniProgramUsername) {
        this.miniProgramUsername = miniProgramUsername;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    @Override
    public String toString() {
        return "HsShareBean{" +
                "channel=" + channel +
                ", shareType=" + shareType +
                ", title='" + title + '\'' +
                ", thumb='" + thumb + '\'' +
                ", desc='" + desc + '\'' +
                ", link='" + link + '\'' +
                ", imgList=" + imgList +
                ", typeTitle='" + typeTitle + '\'' +
                ", pic='" + pic + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", inviteInfo='" + inviteInfo + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", bgImgUrl='" + bgImgUrl + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                ", linkInfo='" + linkInfo + '\'' +
                ", coursePic='" + coursePic + '\'' +
                ", courseTitle='" + courseTitle + '\'' +
                ", favCount='" + favCount + '\'' +
                ", learnCount='" + learnCount + '\'' +
                ", miniProgramUsername='" + miniProgramUsername + '\'' +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                '}';
    }

    //微信分享多张图片
    public static HsShareBean getShareMultImgByWx(String title, List<String> imgList) {
        // Stores the caller's list reference itself, so later changes to that list show up in this
        // bean.
        HsShareBean bean = new HsShareBean();
        bean.setChannel(CHANNEL_TYPE_WX);
        bean.setShareType(SHARE_TYPE_IMG_LIST);
        bean.setTitle(title);
        bean.setImgList(imgList);
        return bean;
    }

    //微信分享单张图片
    public static HsShareBean getShareSingleImgByWx(String title, String img) {
        // Goes through setImg, so the image becomes the only entry of a new list, which getImg
        // reads back.
        HsShareBean bean = new HsShareBean();
        bean.setChannel(CHANNEL_TYPE_WX);
        bean.setShareType(SHARE_TYPE_IMG);
        bean.setTitle(title);
        bean.setImg(img);
        return bean;
    }

    //下载图片到本地
    public static HsShareBean getDownloadImg(List<String> imgList) {
        // Uses the download channel with the multi-image type; like the chat factory, it keeps the
        // caller's list reference and sets no title.
        HsShareBean bean = new HsShareBean();
        bean.setChannel(CHANNEL_TYPE_DOWNLOAD);
        bean.setShareType(SHARE_TYPE_IMG_LIST);
        bean.setImgList(imgList);
        return bean;
    }

    /**
     * Single-image overload with the same download channel, but it uses SHARE_TYPE_IMG and a
     * one-element list built by setImg, so the two overloads differ in share type even for one
     * image.
     */
    public static HsShareBean getDownloadImg(String img) {
        HsShareBean bean = new HsShareBean();
        bean.setChannel(CHANNEL_TYPE_DOWNLOAD);
        bean.setShareType(SHARE_TYPE_IMG);
        bean.setImg(img);
        return bean;
    }

}
