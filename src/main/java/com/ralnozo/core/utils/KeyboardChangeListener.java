package com.ralnozo.core.utils;

/**
 * Watcher of the soft keyboard that the login screens and the folder dialog keep a field for;
 * none of them creates one, so it carries no behaviour of its own.
 */
public class KeyboardChangeListener {
}
