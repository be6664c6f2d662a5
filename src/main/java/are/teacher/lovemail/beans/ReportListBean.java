/*
 * Holds a list of ListBean entries. Each entry has a subject id and name, an exam type code and
 * text, line_one and line_two strings, question_true and question_total counts, an id, a sign and
 * a submittime string. Both levels are Serializable with no declared serialVersionUID, so the
 * runtime derives the ids from the class shape, and they change if the members change.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 模考报告列表bean
 */

public class ReportListBean implements Serializable {

    /**
     * Stays null until set, so callers should check before iterating.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * It must stay Serializable because the outer class holds a List of it. Otherwise serializing
     * the outer object would fail on the entries.
     */
    public static class ListBean implements Serializable {

        public int subject_id;
        public String exam_type_text;
        public int exam_type;
        public String line_one;
        /**
         * question_true and question_total are ints, so 18 / 20 gives 0 under integer division.
         * Convert to double first: 18.0 / 20 = 0.9.
         */
        public int question_true;
        public int question_total;
        public String line_two;
        public int id;
        public String sign;
        public String subject_name;
        /**
         * submittime is plain text; no date type or format is enforced.
         */
        public String submittime;

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getExam_type_text() {
            return exam_type_text;
        }

        public void setExam_type_text(String exam_type_text) {
            this.exam_type_text = exam_type_text;
        }

        public int getExam_type() {
            return exam_type;
        }

        public void setExam_type(int exam_type) {
            this.exam_type = exam_type;
        }

        public String getLine_one() {
            return line_one;
        }

        public void setLine_one(String line_one) {
            this.line_one = line_one;
        }

        public int getQuestion_true() {
            return question_true;
        }

        public void setQuestion_true(int question_true) {
            this.question_true = question_true;
        }

        public int getQuestion_total() {
            return question_total;
        }

        public void setQuestion_total(int question_total) {
            this.question_total = question_total;
        }

        public String getLine_two() {
            return line_two;
        }

        public void setLine_two(String line_two) {
            this.line_two = line_two;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getSubmittime() {
            return submittime;
        }

        public void setSubmittime(String submittime) {
            this.submittime = submittime;
        }
    }
}
