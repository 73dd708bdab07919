/*
 * Tab entry for the tab layout's CustomTabEntity contract that carries only a title; both icon
 * getters return 0 in place of a drawable resource id.
 */
package com.rentetia.qingliu.ui.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
