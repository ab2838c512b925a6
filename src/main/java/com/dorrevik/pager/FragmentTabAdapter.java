package com.dorrevik.pager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dorrevik.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * {@link PagerAdapter} that keeps each page's {@link Fragment} in the
 * fragment manager, tagged by the host container's id and the page's hash code.
 * The host ViewPager must have a valid ID set.
 */
public final class FragmentTabAdapter extends PagerAdapter {
    private static final boolean DEBUG = false;
    private final static String TAG = "FragmentPagerAdapter";
    private final FragmentManager fragmentManager;
    private Activity activity;
    private FragmentTransaction curTransaction = null;
    private Fragment curFragment = null;
    private ArrayList<PageInfo> pages = new ArrayList<PageInfo>();
    private SparseArray<BaseFragment> fragments = new SparseArray<BaseFragment>();

    private FragmentTabAdapter(FragmentManager fm, Activity activity) {
        this.fragmentManager = fm;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    /**
     * Returns the cached fragment of the page, creating it when it is missing or being removed.
     */
    private BaseFragment instantiateFragment(int position) {
        PageInfo pageInfo = pages.get(position);
        // PageInfo does not override hashCode, so the key is its identity hash. Two pages with the
        // same class and arguments still get distinct keys.
        int hash = pageInfo.hashCode();
        BaseFragment fragment = fragments.get(hash);
        // A fragment that is being removed cannot be re-added, so a new instance is created in its
        // place.
        if (fragment == null || fragment.isRemoving()) {
            fragment = (BaseFragment) Fragment.instantiate(activity, pageInfo.getClassName(), pageInfo.getArgs());
            fragments.put(hash, fragment);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // All adds, attaches and detaches between startUpdate and finishUpdate share one
        // transaction, which finishUpdate commits.
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Do we already have this fragment?
        long itemId = getItemHash(position);
        String name = makeTag(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // The long item id is cast back to int; it came from getItemHash, so it fits.
            fragments.put((int)itemId, (BaseFragment) fragment);
            curTransaction.attach(fragment);
        } else {
            fragment = instantiateFragment(position);
            curTransaction.add(container.getId(), fragment,
                    makeTag(container.getId(), itemId));
        }
        // A page other than the current one starts hidden from the menu and user-visible hints
        // until setPrimaryItem selects it.
        if (fragment != curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }
    /**
     * Returns the hash code of the page at the position, or the position itself when there is no such page.
     * @param position
     * @return
     */
    private int getItemHash(int position) {
    	int hash = position;
    	// For a position past the end, the position itself is used as the key, so destroyItem
    	// after a page is removed may clear the wrong cache entry.
    	if(pages.size() > position){
        	PageInfo pageInfo = pages.get(position);
        	if(pageInfo != null){
        		hash = pageInfo.hashCode();
        	}
    	}
        return hash;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        int hash = getItemHash(position);
        this.fragments.remove(hash);
        curTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        if (fragment != curFragment) {
            if (curFragment != null) {
                curFragment.setMenuVisibility(false);
                curFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            curFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // Commits allowing state loss, then runs pending transactions so that the fragment
            // views exist before the pager checks isViewFromObject.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    private static String makeTag(int viewId, long id) {
        // The tag has the form "android:switcher:<containerId>:<hash>", for example
        // "android:switcher:42:12345".
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 设置标题
     *
     * @param position int
     * @param title    String
     */
    private void setPageTitle(int position, String title) {
        if (pages.size() > position) {
            PageInfo pageInfo = pages.get(position);
            pageInfo.setTitle(title);
            pages.set(position, pageInfo);
        }
    }

    /**
     * 添加栏目
     *
     * @param title     String
     * @param className String
     * @param args      Bundle
     */
    private void addPage(String title, String className, Bundle args) {
        pages.add(new PageInfo(title, className, args));
    }

    final class PageInfo {
        private long createdTime;
        private String title;
        private String className;
        private Bundle args;

        public PageInfo(String title, String className, Bundle args) {
            this.title = title;
            this.className = className;
            this.args = args;
            createdTime = System.currentTimeMillis();
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        public final String getClassName() {
            return className;
        }

        public final Bundle getArgs() {
            return args;
        }

        private long getCreatedTime() {
            return createdTime;
        }
    }
}
