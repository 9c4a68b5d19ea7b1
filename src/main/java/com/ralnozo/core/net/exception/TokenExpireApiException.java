/*
 * An ApiException subtype with no added state, which callers tell apart from other API errors by
 * its type alone.
 */
package com.ralnozo.core.net.exception;

public class TokenExpireApiException extends ApiException {

    public TokenExpireApiException() {
    }
}
