/*
 * Receives tap, long-press and scroll results from HorizontalScrollListener, each carrying the
 * current position.
 */
package apps.core.gesture;

public interface HorizontalScrollCallback {

    void onLongPress(double position, HorizontalScrollListener listener);
    void onTap(double position, HorizontalScrollListener listener);
    void onScroll(double position, boolean down);

}
