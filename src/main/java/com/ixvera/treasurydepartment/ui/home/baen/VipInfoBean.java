/*
 * Holds a VIP info answer as a nested vipinfo object carrying one integer status. An unset status
 * reads as 0, and an unset vipinfo as null.
 */
package com.ixvera.treasurydepartment.ui.home.baen;

public class VipInfoBean {
    private VipinfoBean vipinfo;

    public VipinfoBean getVipinfo() {
        return vipinfo;
    }

    public void setVipinfo(VipinfoBean vipinfo) {
        this.vipinfo = vipinfo;
    }

    public static class VipinfoBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
