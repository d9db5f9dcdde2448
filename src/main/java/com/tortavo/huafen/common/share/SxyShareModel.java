/*
 * Share content for a course, adding an image, a title and two counts to the fields inherited from
 * HsShareModel.
 */
package com.tortavo.huafen.common.share;

/**
 * 课程分享：在通用分享内容上多了课程图片、标题、收藏数和学习数
 */
public class SxyShareModel extends HsShareModel {
    private String coursePic;
    private String courseTitle;
    /**
     * The counts are strings, shown as given with no number parsing. These getters return null
     * rather than an empty string when unset.
     */
    private String favCount;
    private String learnCount;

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
}
