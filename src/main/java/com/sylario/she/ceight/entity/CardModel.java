package com.sylario.she.ceight.entity;

import java.util.List;

/**
 * Wallpaper addresses for the wallpaper tab's pages: 全部, 猫, 狗 and 鸟.
 */
public class CardModel {

    //全部: every wallpaper of the other three pages
    public static List<String> getData() {
        List<String> list = getData2();
        list.addAll(getData3());
        list.addAll(getData4());
        return list;
    }

    //猫
    public static List<String> getData2() {
        return MemeModel.assets("wallpaper/cat1", "wallpaper/cat2");
    }

    //狗
    public static List<String> getData3() {
        return MemeModel.assets("wallpaper/dog1", "wallpaper/dog2");
    }

    //鸟
    public static List<String> getData4() {
        return MemeModel.assets("wallpaper/bird1", "wallpaper/bird2");
    }
}
