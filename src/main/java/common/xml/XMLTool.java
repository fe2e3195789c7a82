package common.xml;

import java.io.Reader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

public class XMLTool {

	/**
	 * Reads a whole XML document from reader with dom4j.
	 */
	public static Document readDom4j(Reader reader) throws DocumentException {
		// Uses a new SAXReader per call. Malformed XML throws DocumentException.
		return new SAXReader().read(reader);
	}
}
