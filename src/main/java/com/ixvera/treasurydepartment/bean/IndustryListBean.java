package com.ixvera.treasurydepartment.bean;

/**
 * One first-level industry of INDUSTRY_THIRD_LEVEL, with its second and third levels.
 */
public class IndustryListBean extends CategoryNode<IndustryListBean.ChildBeanX> {

    public static class ChildBeanX extends CategoryNode<ChildBeanX.ChildBean> {

        public static class ChildBean extends CategoryNode<Object> {
        }
    }
}
