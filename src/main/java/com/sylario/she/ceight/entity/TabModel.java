package com.sylario.she.ceight.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wallpaper tab's labels, in the pager's page order.
 */
public class TabModel {

    public static List<String> getTab() {
        return new ArrayList<>(Arrays.asList("全部", "猫", "狗", "鸟"));
    }
}
