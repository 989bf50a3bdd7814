/*
 * Wraps the invited people of one tier in a single list field that stays null when the reply omits
 * it.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The people the user invited for one identity tier.
 */
public class MyInviteBean implements Serializable {

    private List<User> user;

    public List<User> getUser() {
        return user;
    }

    /**
     * Static and Serializable like its outer class, and a different type from InviteMyBean.User
     * despite the same simple name, so imports must pick the right one.
     */
    public static class User implements Serializable {

        private String avatar;
        private String name;
        private String phone;
        private String invitaCode;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getInvitaCode() {
            return invitaCode;
        }
    }
}
