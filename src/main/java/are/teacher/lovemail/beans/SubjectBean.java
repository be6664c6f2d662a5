/*
 * Holds one subject entry: a boxed Long id, a name, a list of SubjectChildBean groups and a
 * selection flag. The isSelect flag has two accessor pairs, getIsSelect/setIsSelect and
 * isSelect/setSelect, and all of them read or write the same field. The fixed serialVersionUID
 * keeps earlier serialized instances readable after rebuilds.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable {



    public static final long serialVersionUID = -7774946867267854140L;
    /**
     * id is a Long, so it can be null, and unboxing a null id into a long throws
     * NullPointerException.
     */
    public Long id;

    public String name;
    public List<SubjectChildBean> subject_list;


    public SubjectBean() {
    }

    public Long getId() {
        return id;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public boolean isSelect;
    public String getName() {
        return name;
    }

    public List<SubjectChildBean> getSubject_list() {
        return subject_list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubject_list(List<SubjectChildBean> subject_list) {
        this.subject_list = subject_list;
    }

    public SubjectBean(Long id, String name, List<SubjectChildBean> subject_list,
            boolean isSelect) {
        this.id = id;
        this.name = name;
        this.subject_list = subject_list;
        this.isSelect = isSelect;
    }


}
