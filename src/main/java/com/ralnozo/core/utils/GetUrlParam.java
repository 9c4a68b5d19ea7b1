/*
 * Splits a URL at '?' into the part before it and a sorted map of its query parameters. URLRequest
 * gets its query text from TruncateUrlPage, which lowercases the whole URL, so map keys and values
 * come back lowercase while UrlPage keeps the original case. No percent-decoding is done.
 */
package com.ralnozo.core.utils;

import android.text.TextUtils;

import java.util.TreeMap;

public class GetUrlParam {
    
    /**      
     * 获取页面     
     * @param strURL      
     * @return      
     */
    public static String UrlPage(String strURL) {
        String strPage = null;
        String[] arrSplit = null;

        strURL = strURL.trim();

        arrSplit = strURL.split("[?]");
        if (strURL.length() >= 1) {
            if (arrSplit.length >= 1) {
                if (arrSplit[0] != null) {
                    strPage = arrSplit[0];
                }
            }
        }

        return strPage;
    }

    /**      
     * 截取请求参数      
     * @param strURL      
     * @return      
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;

        strURL = strURL.trim().toLowerCase();

        arrSplit = strURL.split("[?]");
        // Needs at least two characters and a '?'. Only the text between the first and second '?'
        // is kept, so "a?b?c" yields "b".
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }

    /**      
     * 截取请求参数      
     * @param strURL      
     * @return      
     */
    public static TreeMap<String, String> URLRequest(String strURL) {
        TreeMap<String, String> mapRequest = new TreeMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(strURL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组     
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // Only the first two pieces are used, so "a=1=2" stores a→"1", and "=x" stores the
            // empty key with "x".
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值     
            if (arrSplitEqual.length > 1) {
                //正确解析     
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // An empty piece, such as the one from "&&" or a trailing '&', is skipped here.
                if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                    //参数名不为空时存入空值     
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
