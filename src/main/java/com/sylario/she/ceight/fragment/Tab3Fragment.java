/*
 * Shows a horizontal row of category buttons above a pager holding four child fragments. initPages
 * builds the pages and their adapter before the first page is selected. Swiping is turned off, so
 * the button callback is the only thing that changes the page. That callback maps each label to a
 * fixed page index.
 */
package com.sylario.she.ceight.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylario.she.ceight.R;
import com.sylario.she.ceight.ad.AdFragment;
import com.sylario.she.ceight.adapter.TabAdapter;
import com.sylario.she.ceight.base.BaseFragment;
import com.sylario.she.ceight.entity.TabModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    /**
     * The order of this list sets the page indices that the button switch relies on.
     */
    private ArrayList<BaseFragment> mPages;

    private ShareFragment shareFragment;
    private ShareFragment2 shareFragment2;
    private ShareFragment3 shareFragment3;
    private ShareFragment4 shareFragment4;
    private TabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topBar.setTitle("动物壁纸");
        // The button labels come from TabModel.getTab(); each click hands its label string back
        // through the listener.
        tabAdapter = new TabAdapter(TabModel.getTab());
        // Horizontal layout, not reversed, so the buttons run left to right.
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        btnList.setAdapter(tabAdapter);


        // The adapter has to be attached before setCurrentItem, or there is no page to select.
        initPages();
        pager.setCurrentItem(0);

        tabAdapter.setBtnListener(new TabAdapter.Listener() {
            @Override
            public void click(String type) {
                // A null label is ignored, and a label matching no case leaves the page unchanged.
                if (type != null) {
                    // The four labels map in order to pages 0 to 3, the same order in which
                    // initPages adds the fragments.
                    switch (type) {
                        case "全部":
                            pager.setCurrentItem(0);
                            break;
                        case "猫":
                            pager.setCurrentItem(1);
                            break;
                        case "狗":
                            pager.setCurrentItem(2);
                            break;
                        case "鸟":
                            pager.setCurrentItem(3);
                            break;
                    }
                }
            }
        });

    }

    //初始化ViewPager页面
    private void initPages() {
        mPages = new ArrayList<>();
            mPages.add(new ShareFragment());
            mPages.add(new ShareFragment2());
            mPages.add(new ShareFragment3());
            mPages.add(new ShareFragment4());

        // The child fragment manager keeps the page fragments nested inside this fragment's
        // lifecycle.
        pager.setAdapter(new PagerAdapter(getChildFragmentManager(), mPages));
        // With swiping off, only the button callback moves between pages.
        pager.setSwipeable(false);
    }

    /**
     * Serves the prebuilt list, so getItem hands out the same fragment instance for a position
     * each time.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragmentList;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
