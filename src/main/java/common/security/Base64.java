package common.security;

/**
 * Base64 of the CSS server's BizContent; the JDK does the decoding.
 */
public class Base64 {

	/**
	 * Uses the basic alphabet, so line breaks or other characters throw IllegalArgumentException.
	 */
	public static byte[] decode(String text) {
		return java.util.Base64.getDecoder().decode(text);
	}
}
