/*
 * Carries three ints that together describe one arc: where it starts, how far it sweeps and the
 * color it is drawn in. The fields are public, so the setters and the constructor are only other
 * ways to fill them.
 */
package are.teacher.lovemail.beans;

/**
 * 钮扣图高亮圆环
 */
public class HighlightCR {

    public int mStartAngle; //开始角度

    public int mSweepAngle; //所占角度

    public int mColor; //高亮颜色

    /**
     * Leaves all three values at 0 until they are set.
     */
    public HighlightCR() {
    }

    public int getColor() {
        return mColor;
    }

    public int getStartAngle() {
        return mStartAngle;
    }

    public int getSweepAngle() {
        return mSweepAngle;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    public void setStartAngle(int mStartAngle) {
        this.mStartAngle = mStartAngle;
    }

    public void setSweepAngle(int mSweepAngle) {
        this.mSweepAngle = mSweepAngle;
    }


    public HighlightCR(int mStartAngle, int mSweepAngle, int mColor) {
        this.mStartAngle = mStartAngle;
        this.mSweepAngle = mSweepAngle;
        this.mColor = mColor;
    }
}
