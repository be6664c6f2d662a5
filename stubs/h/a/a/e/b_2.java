// Stand-in for PagerBottomTabStrip's selection listener (not served).
package h.a.a.e;

public interface b_2 {
    void a(int index, int old);
}
