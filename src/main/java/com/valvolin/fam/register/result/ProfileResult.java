/*
 * Read-only holder of fourteen profile Strings, each returned unchanged by its getter and none set
 * by any code shown.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the user's profile ("data").
 */
public class ProfileResult {

    private String result;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * birthDate is raw text; no date parsing or format check happens here.
     */
    private String birthDate;
    private String gender;
    /**
     * region and regionCode are separate fields, as are language and languageCode; nothing here
     * keeps each name in step with its code.
     */
    private String region;
    private String regionCode;
    private String city;
    private String language;
    private String languageCode;
    private String contact;
    /**
     * imageUrl is not validated here, so a null or malformed value reaches callers as is.
     */
    private String imageUrl;
    private String teamName;

    public String getResult() {
        return result;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getCity() {
        return city;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getContact() {
        return contact;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTeamName() {
        return teamName;
    }
}
