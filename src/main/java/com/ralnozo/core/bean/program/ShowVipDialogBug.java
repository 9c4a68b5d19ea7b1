/*
 * Declares a class with no fields or methods, so its instances differ only by their type.
 */
package com.ralnozo.core.bean.program;

public class ShowVipDialogBug {

}
