/*
 * A stateless class with no fields, methods or explicit superclass.
 */
package com.ixrotro.sport.message;

public class VspagerLoadMore {
}
