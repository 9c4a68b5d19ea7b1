// Stand-in for cn.qqtheme.framework.entity.County (AndroidPicker, not served): a county of the
// address picker.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
