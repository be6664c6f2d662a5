package are.teacher.lovemail.beans;

/**
 * Kind of exam screen; the constant carries the exam it was last set up for.
 */
public enum ExamType {
    SimulateExam;

    public String name;
    public int subject_id;
    public int id;

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
