/*
 * Lists the crop shapes offered to the user, each pairing a display label with a complete SVG
 * document string. The activity fills its shape grid from values() in declaration order and starts
 * with the first constant selected. It renders each SVG as a grid preview, and after a center crop
 * it passes the chosen SVG to SvgBitmapCropper. The cropper swaps the numeric width and height
 * attributes for the image size, rasterises the shape and keeps only the photo pixels the shape
 * covers.
 */
package com.brabevel.imageshapecutsdk;

/**
 * Declaration order is the grid order, and the first constant, shape_love, is the default
 * selection, so reordering changes what the activity shows first. The cropper finds the size by
 * matching width="digits" and height="digits", so every SVG here must keep plain integer values in
 * those two attributes for the resize to apply.
 */
public enum ShapeTypeEnum {

    /**
     * 爱心
     */
    shape_love("爱心", "<svg t=\"1745810476952\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"15982\" width=\"200\" height=\"200\"><path d=\"M27 365C27 205.39 156.39 76 316 76c73.943 0 143.359 27.975 196 76.604C564.641 103.974 634.057 76 708 76c159.61 0 289 129.39 289 289 0 10.805-0.595 21.545-1.775 32.184-0.895 9.663-2.484 19.388-4.758 29.167-11.687 54.03-38.67 103.273-77.363 142.25a591.873 591.873 0 0 1-3.233 3.843C858.576 632.9 734.52 754.406 536.465 938.376c-13.792 12.812-35.126 12.834-48.945 0.052C292.905 758.422 168.813 636.84 114.174 572.444a668.599 668.599 0 0 1-3.015-3.579c-28.985-29.122-51.523-64.114-65.94-102.682-11.4-26.877-17.273-52.856-17.29-77.872A292.45 292.45 0 0 1 27 365z\" p-id=\"15983\" fill=\"#bfbfbf\"></path></svg>"),
    /**
     * 圆形
     */
    shape_circle("圆形", "<svg t=\"1745810349177\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"10368\" width=\"200\" height=\"200\"><path d=\"M512 512m-512 0a512 512 0 1 0 1024 0 512 512 0 1 0-1024 0Z\" p-id=\"10369\" fill=\"#bfbfbf\"></path></svg>"),
    /**
     * 盾牌
     */
    shape_dun("盾牌", "<svg t=\"1745820414367\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"32830\" width=\"200\" height=\"200\"><path d=\"M897.486584 174.166119c-258.35803 0-385.486584-143.532239-385.486584-143.532238a539.804245 539.804245 0 0 1-385.486584 143.532238v323.972768a423.379095 423.379095 0 0 0 172.238687 340.376451l213.247897 159.935924 213.247897-155.835002a425.429555 425.429555 0 0 0 172.238687-344.477373z\" fill=\"#bfbfbf\" p-id=\"32831\"></path></svg>"),
    /**
     * 椭圆
     */
    shape_tuo("椭圆", "<svg t=\"1745820570914\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"52521\" width=\"200\" height=\"200\"><path d=\"M88.562162 512a512 423.437838 90 1 0 846.875676 0 512 423.437838 90 1 0-846.875676 0Z\" fill=\"#bfbfbf\" p-id=\"52522\"></path></svg>"),
    /**
     * 钻石
     */
    shape_zuan("钻石", "<svg t=\"1745810641170\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"26160\" width=\"200\" height=\"200\"><path d=\"M208.128 128.128h608.170667a42.666667 42.666667 0 0 1 34.517333 17.578667l163.072 224.256a21.333333 21.333333 0 0 1-1.578667 27.008l-484.437333 524.8a21.333333 21.333333 0 0 1-31.36 0L12.074667 397.013333a21.333333 21.333333 0 0 1-1.578667-27.008l163.114667-224.256a42.666667 42.666667 0 0 1 34.517333-17.578666z\" fill=\"#bfbfbf\" p-id=\"26161\"></path></svg>"),
    /**
     * 棱形
     */
    shape_leng("棱形", "<svg t=\"1745810766571\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"28371\" width=\"200\" height=\"200\"><path d=\"M516.544 63.99566m45.254834 45.254834l362.038672 362.038672q45.254834 45.254834 0 90.509668l-362.038672 362.038672q-45.254834 45.254834-90.509668 0l-362.038672-362.038672q-45.254834-45.254834 0-90.509668l362.038672-362.038672q45.254834-45.254834 90.509668 0Z\" fill=\"#bfbfbf\" p-id=\"28372\"></path></svg>"),
    /**
     * 五角星
     */
    shape_start("五角星", "<svg t=\"1745820327896\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"30005\" width=\"200\" height=\"200\"><path d=\"M231.866858 924.559197l99.623975-315.315432L76.893274 391.534348l320.43094 0L512.050142 98.1586l128.641869 293.375747 306.414715 0L706.971553 609.097432 809.674657 925.850609 513.64343 727.408001 231.866858 924.559197z\" fill=\"#bfbfbf\" p-id=\"30006\"></path></svg>"),
    /**
     * 三角形
     */
    shape_three("三角形", "<svg t=\"1745810431991\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"13087\" width=\"200\" height=\"200\"><path d=\"M548.949333 128l406.442667 704a42.666667 42.666667 0 0 1-36.949333 64H105.557333a42.666667 42.666667 0 0 1-36.949333-64L475.050667 128a42.666667 42.666667 0 0 1 73.898666 0z\" fill=\"#bfbfbf\" p-id=\"13088\"></path></svg>"),
    /**
     * New shapes go above this semicolon; each needs a label and a full SVG document whose filled
     * area becomes the kept part of the photo, since the cropper draws the photo with SRC_IN over
     * the drawn shape.
     */
    ;

    /**
     * Human-readable label, passed as the first constructor argument.
     */
    private String name;
    /**
     * Full SVG markup; the same string serves both as the 400 by 400 grid preview and as the mask
     * for the crop.
     */
    private String svg;

    ShapeTypeEnum(String name, String svg) {
        this.name = name;
        this.svg = svg;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so a name set here stays for every later reader
     * in the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getSvg() {
        return svg;
    }

    /**
     * Replacing the SVG changes both the grid preview and the crop mask for this shape from the
     * next render onward, for every caller, since the constant is shared; the new string still
     * needs integer width and height attributes for the cropper to resize it.
     */
    public void setSvg(String svg) {
        this.svg = svg;
    }
}
