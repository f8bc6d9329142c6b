package com.evletor.library.user;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录返回: the whole reply, whose data is the signed-in user.
 */
public class User {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;//类型,0 装企,1 经销商
        private String companyId;
        private String companyName;
        private String dealerId;
        private String dealerName;
        private String adminLoginName;
        private List<String> bottomMenu;//底部菜单: student, class, soldClass, order, mine
        private String token;

        public String getType() {
            return type;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDealerId() {
            return dealerId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getAdminLoginName() {
            return adminLoginName;
        }

        /**
         * Never null: a user without a menu has an empty one.
         */
        public List<String> getBottomMenu() {
            if (bottomMenu == null) {
                bottomMenu = new ArrayList<>();
            }
            return bottomMenu;
        }

        public String getToken() {
            return token;
        }
    }
}
