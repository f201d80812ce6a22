/*
 * Backs a pager with an ordered list of fragments: addFragment appends a page, getCount reports
 * the list size and getItem returns the fragment at that page index.
 */
package melletix.com.ipltrivia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return fragments.get(position);
    }

    /**
     * The order of calls sets the page order, so the first fragment added becomes page 0.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
