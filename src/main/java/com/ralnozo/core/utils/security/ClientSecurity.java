/*
 * Declares an empty public class, with no fields or methods.
 */
package com.ralnozo.core.utils.security;

public class ClientSecurity {
}
