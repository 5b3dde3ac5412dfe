/*
 * Plain holder describing one designer's page: the designer's id, name and picture, the page
 * image, title and description, the latest content image and a total content count. All fields are
 * Strings with bare getters and setters, so unset values stay null and nothing is checked.
 */
package com.valvolin.fam.register.data;

/**
 * Fields are package-private, so same-package code can reach them without the accessors.
 */
public class DesignerPage {

    //the id of designer
    String designerId;
    //name of designer
    String designerName;
    //profile image url of designer
    String designerImageUrl;
    //image url representing the page
    String pageImageUrl;
    //content images that recently registered
    String latelyContentImageUrl;
    //the main title of the page
    String mainTitle;
    //page description
    String pageDescription;
    //total number of contents
    String totalContentCount;

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getDesignerImageUrl() {
        return designerImageUrl;
    }

    public void setDesignerImageUrl(String designerImageUrl) {
        this.designerImageUrl = designerImageUrl;
    }

    public String getPageImageUrl() {
        return pageImageUrl;
    }

    public void setPageImageUrl(String pageImageUrl) {
        this.pageImageUrl = pageImageUrl;
    }

    /**
     * Carries a single URL string.
     */
    public String getLatelyContentImageUrl() {
        return latelyContentImageUrl;
    }

    public void setLatelyContentImageUrl(String latelyContentImageUrl) {
        this.latelyContentImageUrl = latelyContentImageUrl;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

    /**
     * The total is kept as text, so a caller wanting a number must parse it and handle null or
     * non-numeric values.
     */
    public String getTotalContentCount() {
        return totalContentCount;
    }

    public void setTotalContentCount(String totalContentCount) {
        this.totalContentCount = totalContentCount;
    }
}
