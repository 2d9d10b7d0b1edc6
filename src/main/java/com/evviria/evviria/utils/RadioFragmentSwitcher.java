/*
 * Shows one fragment per RadioGroup child in a container: the child at position i maps to
 * fragments.get(i). Each check change adds and shows the matching fragment and hides all the
 * others, committing one transaction per step. The group is kept in a static field, so the static
 * getRadioGroup and checkRadioButton act on the group of the most recently constructed switcher.
 * An optional OnTabCheckedListener receives the checked id and its index.
 */
package com.evviria.evviria.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioButton控制Fragment的切换
 */
public class RadioFragmentSwitcher implements RadioGroup.OnCheckedChangeListener {
    /**
     * Must hold at least as many fragments as the group has children, because onCheckedChanged
     * indexes it by child position.
     */
    List<Fragment> fragments = new ArrayList<>();
    FragmentManager fragmentManager;
    private OnTabCheckedListener listener;
    static RadioGroup radioGroup;
    private int containerId;
    public RadioFragmentSwitcher(List<Fragment> fragments, RadioGroup mRadioGroup, FragmentManager mFragmentManager, int mResId) {
        radioGroup = mRadioGroup;
        this.fragmentManager = mFragmentManager;
        this.fragments = fragments;
        this.containerId = mResId;
        // The listener is attached before the first child is checked, so that check reaches
        // onCheckedChanged, which adds fragment 0. Only a child checked already adds it here.
        radioGroup.setOnCheckedChangeListener(this);
        boolean firstChecked = ((RadioButton) radioGroup.getChildAt(0)).isChecked();
        checkRadioButton(0, 0);
        if (firstChecked) {
            beginTransaction().add(mResId, fragments.get(0)).commit();
        }
    }
    public static RadioGroup getRadioGroup(){
        return radioGroup;
    }
    /**
     * id is unused. Checking a child that is not already checked fires onCheckedChanged.
     */
    public static void checkRadioButton(int position, int id) {
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
    }
    private FragmentTransaction beginTransaction() {
        return fragmentManager.beginTransaction();
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment;
        for (int i = 0; i < group.getChildCount(); i++) {
            fragment = fragments.get(i);
            if (group.getChildAt(i).getId() == checkedId) {
                // isAdded prevents the same fragment from being added twice when a tab is selected
                // again.
                if (!fragment.isAdded()) {
                    beginTransaction().add(containerId, fragment).commit();
                }
                if (fragment.isHidden()) {
                    beginTransaction().show(fragment).commit();
                }
                if (listener != null) {
                    listener.onTabChecked(group, checkedId, i);
                }
            } else {
                beginTransaction().hide(fragment).commit();
            }
        }
    }
    public interface OnTabCheckedListener {
        void onTabChecked(RadioGroup group, int checkedId, int i);
    }
    public RadioFragmentSwitcher(List<Fragment> fragments, RadioGroup mRadioGroup, FragmentManager mFragmentManager, int mResId, OnTabCheckedListener listener) {
        this(fragments, mRadioGroup, mFragmentManager, mResId);
        // Set only after this(...) returns, so the constructor's first-tab check does not reach
        // the listener.
        this.listener = listener;
    }
}
