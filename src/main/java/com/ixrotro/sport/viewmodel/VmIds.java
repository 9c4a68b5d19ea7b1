/*
 * String ids under which view models are requested from ViewModelManager, grouped by area. Each
 * group prefixes its names with its own BASE, so the ids in the two groups differ from each other.
 */
package com.ixrotro.sport.viewmodel;

/**
 * viewModel的id统一管理类
 */
public class VmIds {
    /**
     * This id has no group prefix, and its leading and trailing spaces are part of the key, so
     * lookups must use this constant rather than a retyped string.
     */
    public static final String inmmerse = " inmmerse ";

    /**
     * 系统配置
     */
    public static class Sys {
        private static final String BASE = "ViewModel Sys ";
        /**
         * 系统配置的viewmodel
         */
        public static final String config = BASE + "sysconfig";
        /**
         * Resolves to "ViewModel Sys timeconsuming"; the full string, not the field name, is the
         * cache key in ViewModelManager.
         */
        public static final String timeconsuming = BASE + "timeconsuming";
    }

    public static class Home {
        /**
         * Ids below resolve to strings such as "ViewModel Home recommend".
         */
        private static final String BASE = "ViewModel Home ";

        //推荐
        public static final String recommend = BASE + "recommend";
        //我的
        public static final String mine = BASE + "mine";
        //硬件控制
        public static final String hardware = BASE + "hardware";
        //登陆
        public static final String login = BASE + "login";
        public static final String setting = BASE + "setting";
        //二维码登录
        public static final String qlogin = BASE + "qlogin";
    }
}
