/*
 * Plain holder for one content item: its id, title, description, number, image URL and creation
 * date, plus the latest reply with its author's name and picture. Every field is a String with a
 * matching getter and setter and no checks, so a field that is never set stays null.
 */
package com.valvolin.fam.register.data;

/**
 * Fields are package-private, so code in the same package can read or write them without going
 * through the accessors.
 */
public class Content {

    //the id of content
    String contentId;
    //profile image url of lately comment
    String latelyReplyProfileImageUrl;
    //image url of content
    String contentImageUrl;
    //title content
    String contentTitle;
    //the number of content
    String contentNumber;
    //createdate
    String createDate;
    //content description
    String contentDescription;
    //user name of lately comment
    String latelyReplyUserName;
    //lately comment
    String latelyReply;

    /**
     * The getters and setters below only read and write their own field; none of them trims,
     * validates or converts.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getLatelyReplyProfileImageUrl() {
        return latelyReplyProfileImageUrl;
    }

    public void setLatelyReplyProfileImageUrl(String latelyReplyProfileImageUrl) {
        this.latelyReplyProfileImageUrl = latelyReplyProfileImageUrl;
    }

    public String getContentImageUrl() {
        return contentImageUrl;
    }

    public void setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    /**
     * The number is returned as raw text, so a caller needing arithmetic must parse it and handle
     * null.
     */
    public String getContentNumber() {
        return contentNumber;
    }

    public void setContentNumber(String contentNumber) {
        this.contentNumber = contentNumber;
    }

    /**
     * The date is stored as given, with no parsing or format check.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getLatelyReplyUserName() {
        return latelyReplyUserName;
    }

    public void setLatelyReplyUserName(String latelyReplyUserName) {
        this.latelyReplyUserName = latelyReplyUserName;
    }

    public String getLatelyReply() {
        return latelyReply;
    }

    public void setLatelyReply(String latelyReply) {
        this.latelyReply = latelyReply;
    }
}
