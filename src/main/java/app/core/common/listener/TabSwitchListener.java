package app.core.common.listener;

/**
 * Implemented by the host of the tab pages (MainActivity).
 */
public interface TabSwitchListener {
    void switchTab(int index);
}
