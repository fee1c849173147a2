package unnamed;

import android.view.View;

/**
 * The options chosen in an OptionsPickerView: the index in each level (options3 is unused, 0).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
