/*
 * Runs the bottom-bar screen. init collects the four tab labels, wires each one to showTab with
 * its index, and opens tab 0. showTab walks every index in one fragment transaction: it adds or
 * shows the chosen fragment by its tag "tab"+i, hides the rest and recolours the labels. The order
 * of the tabs array must match createTab's cases.
 */
package com.sylario.she.ceight;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylario.she.ceight.base.BaseActivity;
import com.sylario.she.ceight.fragment.HomeFrament;
import com.sylario.she.ceight.fragment.SettingFragment;
import com.sylario.she.ceight.fragment.Tab2Frament;
import com.sylario.she.ceight.fragment.Tab3Fragment;

/**
 * The main screen: four tabs (表情包, DIY, 壁纸, 我的) switched from the bottom bar.
 */
public class MainActivity extends BaseActivity {
    private TextView[] tabs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_diy),
                findViewById(R.id.tab_wallpaper), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy is needed because the lambda cannot capture the changing loop variable.
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFrament();
            case 1:
                return new Tab2Frament();
            case 2:
                return new Tab3Fragment();
            // Index 3, and any index out of range, gets the settings fragment.
            default:
                return new SettingFragment();
        }
    }

    /**
     * Shows the tab at index, adding its fragment the first time, and hides the others. Fragments
     * are found by tag, so ones restored after a recreation are reused.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // The tag is the only link between an index and its fragment, so the add below must
            // use the same "tab"+i string.
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.fl_main, createTab(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? 0xFFFF6A00 : 0xFF666666);
        }
        // commitNow applies the change at once, so a quick second tap finds the fragment just
        // added instead of creating another.
        ft.commitNow();
    }
}
