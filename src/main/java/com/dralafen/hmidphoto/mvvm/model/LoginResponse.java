/*
 * Groups the user's profile and VIP state as two static nested beans, each with one getter and one
 * setter. Because the nested classes are static, they can be built without an outer LoginResponse.
 * Every field is a String, so ids and flags hold text, not numbers.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 登录结果: the user's profile and VIP state. Both are stored as JSON in the preferences.
 */
public class LoginResponse {
    /**
     * Stays null until setUserinfo is called or the field is filled from parsed data; getUserinfo
     * does not check for null.
     */
    private UserInfoBean userinfo;
    private UserRichBean userrich;

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public UserRichBean getUserrich() {
        return userrich;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setUserrich(UserRichBean userrich) {
        this.userrich = userrich;
    }

    /**
     * 用户资料. ctime is the account's creation time as text.
     */
    public static class UserInfoBean {
        /**
         * uid, did and id are three separate strings. Nothing here links them, so each one must be
         * read through its own getter.
         */
        private String uid;
        private String did;
        private String id;
        private String nickname;
        private String avatar;
        private String ctime;

        public String getUid() {
            return uid;
        }

        public String getDid() {
            return did;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }

    /**
     * 用户会员信息. isvalidvip is "1" for a valid VIP; viptime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class UserRichBean {
        private String isvalidvip;
        private String viptype;
        /**
         * Kept as text in the pattern above. That pattern is zero-padded and runs from year to
         * second, so calling compareTo on two such strings gives their order in time.
         */
        private String viptime;

        public String getIsvalidvip() {
            return isvalidvip;
        }

        public String getViptype() {
            return viptype;
        }

        public String getViptime() {
            return viptime;
        }

        public void setIsvalidvip(String isvalidvip) {
            this.isvalidvip = isvalidvip;
        }

        public void setViptype(String viptype) {
            this.viptype = viptype;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }
    }
}
