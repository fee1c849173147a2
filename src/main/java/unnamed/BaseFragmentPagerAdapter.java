package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of the app's fragment pager adapters: androidx's FragmentPagerAdapter in its classic mode,
 * which tells each page setUserVisibleHint as it comes into view (the pages rely on that).
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    @SuppressWarnings("deprecation")
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
