/*
 * Read-only holder of result, code, type and token Strings, the first four fields of AuthResult
 * without its user details.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the sign-up answer ("data").
 */
public class SignUpResult {

    private String result;
    private String code;
    private String type;
    private String token;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
