package melletix.com.ipltrivia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are served in the order they were added, and fragments cannot be removed.
 */
public class FragmentListAdapter extends l {

    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment m(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to c() - 1.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
