package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Who invited the current user. Type "0" means nobody yet, and user is then not used.
 */
public class InviteMyBean implements Serializable {

    private String type;//"0"无邀请人
    private User user;

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    /**
     * The inviter's public profile.
     */
    public static class User implements Serializable {

        private String avatar;
        private String name;
        private String invitaCode;//邀请码

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getInvitaCode() {
            return invitaCode;
        }
    }
}
