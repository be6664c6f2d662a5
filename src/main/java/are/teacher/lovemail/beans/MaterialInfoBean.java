/*
 * Material detail wrapper whose single ListBean holds the share price as a string; both levels are
 * Serializable.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;

public class MaterialInfoBean implements Serializable {

    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        public String share_price;

        public String getShare_price() {
            return share_price;
        }
    }
}
