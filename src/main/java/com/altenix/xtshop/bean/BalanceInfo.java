package com.altenix.xtshop.bean;

import java.util.List;

/**
 * 余额明细 (the answer of Users.balance)
 */
public class BalanceInfo {

    private List<BalanceListBean> balance_list;

    public List<BalanceListBean> getBalance_list() {
        return balance_list;
    }

    public static class BalanceListBean {
        private String event;
        private String update_time;
        private String type;
        private String money;

        public String getEvent() {
            return event;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }
    }
}
