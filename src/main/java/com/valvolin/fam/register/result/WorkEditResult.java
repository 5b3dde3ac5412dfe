/*
 * Read-only holder of a saved work: String fields for result, code, entry info, texts, category,
 * target and vimeoId, plus image fields with no fixed type.
 */
package com.valvolin.fam.register.result;

import java.util.List;

/**
 * Holds my work as saved on the server ("data").
 */
public class WorkEditResult {

    private String result;
    private String code;
    private String entryInfo;
    private String title;
    private String summary;
    private String description;
    private String category;
    private String target;
    /**
     * mainImage and vimeoImage are plain Object, so their contents have no declared shape, and
     * callers must check the runtime type before casting.
     */
    private Object mainImage;
    /**
     * A list of Object for the same reason, returned itself rather than copied.
     */
    private List<Object> detailimages;
    private String vimeoId;
    private Object vimeoImage;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getEntryInfo() {
        return entryInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getTarget() {
        return target;
    }

    public Object getMainImage() {
        return mainImage;
    }

    public List<Object> getDetailimages() {
        return detailimages;
    }

    public String getVimeoId() {
        return vimeoId;
    }

    public Object getVimeoImage() {
        return vimeoImage;
    }
}
