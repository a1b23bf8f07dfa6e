/*
 * A plain bean for one remembered login, with a getter and a setter for each field and no logic.
 * Any field is null until it is set.
 */
package com.zalravo.shipping.user.login.model;

/**
 * 记住的账号 (cached as a JSON array under "remember_phone")
 */
public class AccountInfo {
    private String phone;
    private String password;
    private String username;
    private String headUrl;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
