/*
 * Stand-in for the remote CSS biz server, which can't be had here. Not part of the library.
 *
 * Start: java stubs/CssServer.java [data file, default stubs/css-data.xml]
 * Listens on localhost:8403 at /css/biz. It reads a BizContentReq (DeviceID, BizCode and
 * BizParam pairs: key "000" the city code, the other key the query type with the account as
 * its value), finds the record of that city, type and account in the data file, and answers
 * with the record's Content document, Base64-encoded, as BizContent. No match gives Ret 1.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CssServer {

	private static Document data;

	public static void main(String[] args) throws Exception {
		File file = new File(args.length > 0 ? args[0] : "stubs/css-data.xml");
		data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8403), 0);
		server.createContext("/css/biz", CssServer::handle);
		server.start();
		System.out.println("CSS stand-in listening on http://localhost:8403/css/biz");
	}

	private static void handle(HttpExchange exchange) {
		try {
			Document req = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody());
			Element root = req.getDocumentElement();
			String city = null, type = null, account = null;
			NodeList params = root.getElementsByTagName("BizParam");
			for (int i = 0; i < params.getLength(); i++) {
				Element param = (Element) params.item(i);
				String key = text(param, "ParamKey");
				if ("000".equals(key)) {
					city = text(param, "ParamValue");
				} else {
					type = key;
					account = text(param, "ParamValue");
				}
			}
			Element content = find(city, type, account);

			Document rsp = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element out = rsp.createElement("Rsp");
			rsp.appendChild(out);
			add(out, "Ret", content != null ? "0" : "1");
			add(out, "RetDesc", content != null ? "success" : "no record for city " + city + ", type " + type);
			add(out, "MsgType", "BizContentRsp");
			add(out, "DeviceID", text(root, "DeviceID"));
			add(out, "BizCode", text(root, "BizCode"));
			add(out, "BizContent", content != null
					? Base64.getEncoder().encodeToString(serialize(content).getBytes(StandardCharsets.UTF_8)) : "");

			byte[] body = serialize(out).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	/**
	 * The Content of the record whose city and type are equal and whose account is the value
	 * itself or the value's part before a '|' (for example "5060958" of "5060958|2010-05").
	 */
	private static Element find(String city, String type, String value) {
		if (value == null) {
			return null;
		}
		NodeList records = data.getElementsByTagName("Record");
		for (int i = 0; i < records.getLength(); i++) {
			Element record = (Element) records.item(i);
			String account = record.getAttribute("account");
			if (record.getAttribute("city").equals(city) && record.getAttribute("type").equals(type)
					&& (value.equals(account) || value.startsWith(account + "|"))) {
				return (Element) record.getElementsByTagName("Content").item(0);
			}
		}
		return null;
	}

	private static String text(Element parent, String name) {
		NodeList list = parent.getElementsByTagName(name);
		return list.getLength() > 0 ? list.item(0).getTextContent() : null;
	}

	private static void add(Element parent, String name, String value) {
		Element e = parent.getOwnerDocument().createElement(name);
		e.setTextContent(value);
		parent.appendChild(e);
	}

	private static String serialize(Element element) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(element), new StreamResult(w));
		return w.toString();
	}
}
