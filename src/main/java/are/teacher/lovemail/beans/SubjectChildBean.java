/*
 * Holds one class_name and its list of SubjectListBean entries. The accessors named
 * getSubject_list and setSubject_list read and write the field subjects.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;
import java.util.List;

public class SubjectChildBean implements Serializable {


    /**
     * Fixed so that serialized copies stay readable across rebuilds.
     */
    public static final long serialVersionUID = 4231239421871239078L;
    public String class_name;
    public List<SubjectListBean> subjects;

    public SubjectChildBean() {
    }

    public String getClass_name() {
        return class_name;
    }

    public List<SubjectListBean> getSubject_list() {
        return subjects;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setSubject_list(List<SubjectListBean> subjects) {
        this.subjects = subjects;
    }
}
