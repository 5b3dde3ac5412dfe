package com.valvolin.fam.register.result;

/**
 * Holds the user's entry type and D-day ("data").
 */
public class EntryTypeResult {

    private String userType;
    private String members;
    private String dDay;

    public String getUserType() {
        return userType;
    }

    public String getMembers() {
        return members;
    }

    public String getdDay() {
        return dDay;
    }
}
