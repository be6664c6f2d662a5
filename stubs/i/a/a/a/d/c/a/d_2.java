// Stand-in for MagicIndicator's title view interface (not served); implementations must be Views.
package i.a.a.a.d.c.a;

public interface d_2 {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
