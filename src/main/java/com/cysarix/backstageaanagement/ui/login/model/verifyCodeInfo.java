package com.cysarix.backstageaanagement.ui.login.model;

/**
 * Reply of admin/office_admin/verifyCode. img is a data URI ("data:image/png;base64,...");
 * uuid goes back with the login.
 */
public class verifyCodeInfo {
    private String uuid;
    private String img;

    public String getUuid() {
        return uuid;
    }

    public String getImg() {
        return img;
    }
}
