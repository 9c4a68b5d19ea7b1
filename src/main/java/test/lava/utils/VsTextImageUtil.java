package test.lava.utils;

/**
 * The lava pages reach the SDK's text and image helpers under this name; every member is the
 * SDK's.
 */
public class VsTextImageUtil extends com.torvofen.vs_sdk.utils.VsTextImageUtil {
}
