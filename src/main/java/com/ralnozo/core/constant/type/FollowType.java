/*
 * Follow categories with string codes: the first five carry "1" to "5", while each *_Type entry
 * uses its own name as its code.
 */
package com.ralnozo.core.constant.type;

public enum FollowType {

    Industry("1"), Brands("2"), DJ("3"), SENCE("4"), GENRE("5"),
    Industry_Type("Industry_Type"), Brands_Type("Brands_Type"), DJ_Type("DJ_Type"), GENRE_Type("GENRE_Type"),SENCE_Type("SENCE_Type");


    private String type = "0";

    FollowType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }


}
