// Stand-in for MagicIndicator's FragmentContainerHelper (not served): selects an index on every attached indicator.
package i.a.a.a;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selected;

    public void d(MagicIndicator indicator) {
        if (!indicators.contains(indicator)) indicators.add(indicator);
        indicator.onPageSelected(selected);
    }

    public void i(int index) {
        selected = index;
        for (MagicIndicator m : indicators) m.onPageSelected(index);
    }
}
