/*
 * Empty class with no members; only its type can carry meaning.
 */
package com.ralnozo.core.message;

public class MainH5 {
}
