package common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * Parses text with the given SimpleDateFormat pattern; text that does not parse throws.
	 */
	public static Date parse(String text, String pattern) throws ParseException {
		// Lenient by default: "2010-13" with pattern "yyyy-MM" gives January 2011.
		return new SimpleDateFormat(pattern).parse(text);
	}
}
