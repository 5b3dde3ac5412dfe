/*
 * Read-only holder of a message, a url and a Lang array.
 */
package com.valvolin.fam.register.result;

import com.valvolin.fam.register.data.Lang;

/**
 * Holds the language code list ("data").
 */
public class LangResult {

    private String message;
    private String url;
    private Lang[] codeList;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public Lang[] getCodeList() {
        return codeList;
    }
}
