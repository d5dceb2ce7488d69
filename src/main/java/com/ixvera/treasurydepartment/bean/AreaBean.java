/*
 * Models the area table as three levels of CategoryNode. AreaBean nodes hold ChildBeanX children,
 * which hold ChildBean leaves whose child type is Object, and only the leaf adds a check flag for
 * selection. LocationCity is a separate pair of id and city name.
 */
package com.ixvera.treasurydepartment.bean;

/**
 * One province of the bundled area table, with its cities and their districts.
 */
public class AreaBean extends CategoryNode<AreaBean.ChildBeanX> {

    public static class ChildBeanX extends CategoryNode<ChildBeanX.ChildBean> {

        public static class ChildBean extends CategoryNode<Object> {
            /**
             * The flag defaults to false, so every district starts unselected.
             */
            private boolean check;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }

    public static class LocationCity {
        private String id;
        private String city;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
