/*
 * Plan repetition kinds as string codes "1" to "5": day, week, month, festival and once; compare
 * them with equals.
 */
package com.ralnozo.core.constant.type;

public class PlanType {

    //日
    public static final String PLAN_DAY = "1";
    //周
    public static final String PLAN_WEEK = "2";
    //月
    public static final String PLAN_MONTH = "3";
    //节日
    public static final String PLAN_FESTIVAL = "4";
    //单次
    public static final String PLAN_ONCE = "5";


}
