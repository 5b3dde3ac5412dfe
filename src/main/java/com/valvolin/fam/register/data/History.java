/*
 * Plain holder for one history entry that links a content item, its designer and a user, plus the
 * elapsed time since the last reply. Most fields are Strings; replyDiffTime is a ReplyDiffTime
 * object held by reference, so the getter hands back the same instance the setter received. The
 * accessors do no checks, so anything unset stays null.
 */
package com.valvolin.fam.register.data;

/**
 * type and historyType, like contentsId and historyContentId, are separate fields with separate
 * accessors; setting one of a pair leaves the other unchanged.
 */
public class History {

    //type of the entry
    String type;

    //content title
    String contentsTitle;

    //the id of the content designer
    String designerId;

    //content designer name
    String designerName;

    //content designer profile
    String designerProfileImageUrl;

    //the last answer date and time
    ReplyDiffTime replyDiffTime;

    //type of the history entry
    String historyType;

    //the id of content
    String contentsId;

    //content image url
    String contentImageUrl;

    //the id of the content the history entry refers to
    String historyContentId;

    //creation date of the history entry
    String historyCreateDate;

    //user name
    String userName;

    //user id
    String userId;

    //user profile image url
    String userProfileImageUrl;

    /**
     * The accessors below follow a different order than the fields, but each getter and setter
     * pair touches only its own field.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored reference, so changes made through it show in this History too.
     */
    public ReplyDiffTime getReplyDiffTime() {
        return replyDiffTime;
    }

    /**
     * Keeps the object passed in without copying it; passing null clears the elapsed time.
     */
    public void setReplyDiffTime(ReplyDiffTime replyDiffTime) {
        this.replyDiffTime = replyDiffTime;
    }

    public String getContentsTitle() {
        return contentsTitle;
    }

    public void setContentsTitle(String contentsTitle) {
        this.contentsTitle = contentsTitle;
    }

    public String getDesignerProfileImageUrl() {
        return designerProfileImageUrl;
    }

    public void setDesignerProfileImageUrl(String designerProfileImageUrl) {
        this.designerProfileImageUrl = designerProfileImageUrl;
    }

    public String getHistoryContentId() {
        return historyContentId;
    }

    public void setHistoryContentId(String historyContentId) {
        this.historyContentId = historyContentId;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserProfileImageUrl() {
        return userProfileImageUrl;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        this.userProfileImageUrl = userProfileImageUrl;
    }

    public String getHistoryType() {
        return historyType;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public String getContentsId() {
        return contentsId;
    }

    public void setContentsId(String contentsId) {
        this.contentsId = contentsId;
    }

    public String getContentImageUrl() {
        return contentImageUrl;
    }

    public void setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
    }

    /**
     * The creation date is plain text with no parsing or format check.
     */
    public String getHistoryCreateDate() {
        return historyCreateDate;
    }

    public void setHistoryCreateDate(String historyCreateDate) {
        this.historyCreateDate = historyCreateDate;
    }
}
