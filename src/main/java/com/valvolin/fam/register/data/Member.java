package com.valvolin.fam.register.data;

/**
 * One member of a team.
 */
public class Member {

    //first name of member
    private String first_name;
    //last name of member
    private String last_name;
    //email of member
    private String email;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }
}
