package com.ralnozo.core.utils;

import java.util.List;

/**
 * 
* @ClassName: ListUtils 
* @Description: Determines if the List is empty
 */
public class ListUtils {

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
