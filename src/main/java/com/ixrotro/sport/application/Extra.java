/*
 * Empty final class with no members and no behaviour.
 */
package com.ixrotro.sport.application;

public final class Extra {

}
