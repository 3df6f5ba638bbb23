/* Stand-in for the maker's photo picker: a picked photo (path of a readable file). */
package com.brabevel.yychosesdk.models.album.entity;

public class Photo {
    public String path;
}
