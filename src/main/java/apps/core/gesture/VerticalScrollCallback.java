/*
 * Receives tap, long-press and scroll results from VerticalScrollListener, each carrying the
 * current position.
 */
package apps.core.gesture;

public interface VerticalScrollCallback {

    void onLongPress(double position, VerticalScrollListener listener);
    void onTap(double position, VerticalScrollListener listener);
    void onScroll(double position, boolean down);

}
