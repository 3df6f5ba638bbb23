/*
 * Holds one saved drawing's fields as DrawBeanSqlUtil writes and reads them. The values are fixed
 * at construction, and only the three text fields can be read back.
 */
package com.cyvidor.xycdrawing.Bean.SQL;

/**
 * One saved drawing; id is null until the row is stored.
 */
public class DrawBean {
    /**
     * add never writes this value, because the database assigns the key.
     */
    private Long id;
    private String drawID;
    private String drawText;
    private String imgPath;

    public DrawBean(Long id, String drawID, String drawText, String imgPath) {
        this.id = id;
        this.drawID = drawID;
        this.drawText = drawText;
        this.imgPath = imgPath;
    }

    public String getDrawID() {
        return drawID;
    }

    public String getDrawText() {
        return drawText;
    }

    public String getImgPath() {
        return imgPath;
    }
}
