/*
 * FragmentStatePagerAdapter driven by a list and a PagerAdapterInterface callback. The page count
 * is the list size, and for each position the callback receives both the index and that position's
 * list item, and builds the fragment or the tab title from them.
 */
package galbeza.framework.ListAdapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CustomPagerAdapter<T> extends FragmentStatePagerAdapter {

    PagerAdapterInterface<T> listener;
    int fragmentType;
    List<T> list;

    public CustomPagerAdapter(FragmentManager fm, List<T> list, PagerAdapterInterface<T> listener) {
        super(fm);
        this.list = list;
        this.listener = listener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listener.getPageTitle(position, list.get(position));
    }


    @Override
    public Fragment getItem(int position) {
        return listener.getFragmentItem(position, list.get(position));
    }

    @Override
    public int getCount() {
        // The count is read from the list each time, so a caller that changes the list must call
        // notifyDataSetChanged before the pager shows the change.
        return list.size();
    }


    public interface PagerAdapterInterface<T> {
        public Fragment getFragmentItem(int position, T item);

        public CharSequence getPageTitle(int position, T item);
    }

}
