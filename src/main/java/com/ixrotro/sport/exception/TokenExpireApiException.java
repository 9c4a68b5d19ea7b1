/*
 * Subclasses ApiException with no added members, giving callers a distinct type to catch.
 */
package com.ixrotro.sport.exception;

import com.ralnozo.core.net.exception.ApiException;

public class TokenExpireApiException extends ApiException {
}
