/*
 * Lets a view be filled from one data object of type T.
 */
package com.torvofen.vs_sdk.view;

public interface VsWidgetInterface<T> {

    void bindData(T data);
}
