/*
 * Row model shared by a sectioned list adapter and SubjectListBeanDao, which maps each of its five
 * fields to a column.
 */
package are.teacher.lovemail.beans;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * A subject, or (isHeader) the header row of a class of subjects. Equal by id.
 */
public class SubjectListBean implements Serializable, SectionEntity {

    public Long id;
    public String name;
    /**
     * Whether the user picked this subject; the DAO stores it as 0 or 1.
     */
    public boolean isSelect;
    public boolean isHeader;
    public String class_name;

    public SubjectListBean() {
    }

    public SubjectListBean(Long id, String name, boolean isSelect, boolean isHeader, String class_name) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
        this.isHeader = isHeader;
        this.class_name = class_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the same field as isHeader(); the DAO uses this getter when it binds values.
     */
    public boolean getIsHeader() {
        return isHeader;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        // The adapter tells header rows from subject rows by this type.
        return isHeader ? HEADER_TYPE : NORMAL_TYPE;
    }

    public String getClass_name() {
        return class_name;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so name, flags and class name do not matter; e.g. two copies of
        // subject 5 with different isSelect are equal.
        return o instanceof SubjectListBean && id != null && id.equals(((SubjectListBean) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: the id's hash, or 0 when id is null.
        return id == null ? 0 : id.hashCode();
    }
}
