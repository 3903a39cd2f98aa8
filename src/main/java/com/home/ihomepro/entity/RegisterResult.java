/*
 * Holds the token sent back after login or registration.
 */
package com.home.ihomepro.entity;

/**
 * The reply to login and register: the member's token.
 */
public class RegisterResult {
    private String token;

    public String getToken() {
        return token;
    }
}
