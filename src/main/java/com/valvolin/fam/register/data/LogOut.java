/*
 * Holds the logout result as one String with a getter and setter.
 */
package com.valvolin.fam.register.data;

public class LogOut {

    //logout result
    String logout;

    public String getLogout() {
        return logout;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }
}
