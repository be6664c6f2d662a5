// Stand-in for MagicIndicator's FragmentContainerHelper (not served): selects an index on every attached indicator.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selected;

    public void attachMagicIndicator(MagicIndicator indicator) {
        if (!indicators.contains(indicator)) indicators.add(indicator);
        indicator.onPageSelected(selected);
    }

    public void handlePageSelected(int index) {
        selected = index;
        for (MagicIndicator m : indicators) m.onPageSelected(index);
    }
}
