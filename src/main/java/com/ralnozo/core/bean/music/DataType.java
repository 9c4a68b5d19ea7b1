/*
 * Kinds of data a source can be, each tied to a string code that getValue returns, for example
 * Album to "2".
 */
package com.ralnozo.core.bean.music;

/**
 * 数据的类型
 * 1000： 接口返回条目总数
 * 1：资源数据
 * 2：专辑数据
 * 3：单曲数据
 * 4：歌手数据
 */
public enum DataType {
    ResultNum("1000"),
    Resource("1"),
    Album("2"),
    Music("3"),
    Artist("4"),
    Search("5"),
    Others("6");
    String value;

    DataType(String s) {
        value = s;
    }

    public String getValue() {
        return value;
    }
}
