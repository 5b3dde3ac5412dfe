package com.valvolin.fam.register.data;

/**
 * One language of the /Lang code list.
 */
public class Lang {

    //language name
    private String lang;

    public String getLang() {
        return lang;
    }
}
