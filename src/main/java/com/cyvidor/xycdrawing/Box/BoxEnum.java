package com.cyvidor.xycdrawing.Box;

import com.cyvidor.xycdrawing.R;

/**
 * The tools of the tool box; declaration order is the grid order.
 */
public enum BoxEnum {

    /**
     * 马赛克
     */
    TMa("马赛克", R.drawable.box_mosaic),
    /**
     * 形状裁剪
     */
    TStart("形状裁剪", R.drawable.box_shape),
    /**
     * 魔法画笔
     */
    TMaagic("魔法画笔", R.drawable.box_magic),
    /**
     * 带壳截图
     */
    TLong("带壳截图", R.drawable.box_phone);

    private String name;
    private int img;

    BoxEnum(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
