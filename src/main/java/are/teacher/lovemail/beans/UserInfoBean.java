/*
 * User profile response: the user's mobile number, plus a membership level and end time, each in
 * its own nested object.
 */
package are.teacher.lovemail.beans;

public class UserInfoBean {

    public UserInfo user_info;
    public VipInfoBean vip_info;

    public UserInfo getUser_info() {
        return user_info;
    }

    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public static class UserInfo {

        public String mobile;

        public String getMobile() {
            return mobile;
        }
    }

    public static class VipInfoBean {

        /**
         * 0 means no membership.
         */
        public int level;
        /**
         * End time kept as the raw server string.
         */
        public String end_time;

        public int getLevel() {
            return level;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
