/*
 * Callbacks for page scroll state, selection, scrolling offsets, and drag and settle events.
 */
package unnamed;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageDragged();

    void onPageSettled();
}
