/*
 * Pager adapter backed by two caller-owned parallel lists: page i shows fragments.get(i) with
 * title titles.get(i). The page count follows the fragment list only, so titles needs at least as
 * many entries or getPageTitle throws for the extra positions.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentListPagerAdapter2 extends BaseFragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentListPagerAdapter2(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
