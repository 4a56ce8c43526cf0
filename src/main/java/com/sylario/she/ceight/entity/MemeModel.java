package com.sylario.she.ceight.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Meme image addresses for the home tab. The images ship as assets, which Glide loads by address.
 */
public class MemeModel {

    /** Asset names without ".png", as file:///android_asset/ addresses in a new list. */
    static List<String> assets(String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add("file:///android_asset/" + name + ".png");
        }
        return list;
    }

    //热门表情
    public static List<String> getDatas() {
        return assets("meme/hot1", "meme/hot2", "meme/hot3", "meme/hot4");
    }

    //斗图表情
    public static List<String> getDatas2() {
        return assets("meme/dou1", "meme/dou2", "meme/dou3", "meme/dou4");
    }

    //萌宠表情
    public static List<String> getDatas3() {
        return assets("meme/meng1", "meme/meng2", "meme/meng3", "meme/meng4");
    }
}
