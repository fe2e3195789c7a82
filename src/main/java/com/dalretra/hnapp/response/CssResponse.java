/*
 * Serializes a request into an XML string: after the setters fill the device ID, business code and
 * parameter map, toXML writes a Req root with the fixed message type, those values, and one
 * escaped BizParam key/value pair per map entry.
 */
package com.dalretra.hnapp.response;

import java.util.Map;

public class CssResponse {
	
	private String msgType = "BizContentReq";
	
	private String deviceId;
	
	private String bizCode;
	
	private Map<String,String> bizParam;
	
	public String toXML(){
		
		StringBuffer buff = new StringBuffer();
		
		buff.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
			.append("<Req>")
				.append("<MsgType>")
					.append(msgType)
				.append("</MsgType>")
				.append("<DeviceID>")
					.append(escape(getDeviceId()))
				.append("</DeviceID>")
				.append("<BizCode>")
					.append(escape(getBizCode()))
				.append("</BizCode>");
					
					// A null bizParam throws NullPointerException here; an empty map adds no
					// BizParam, and entry order follows the map's iteration.
					for(String key : bizParam.keySet()){
						buff.append("<BizParam>")
								.append("<ParamKey>")
									.append(escape(key))
								.append("</ParamKey>")
								.append("<ParamValue>")
									.append(escape(bizParam.get(key)))
								.append("</ParamValue>")
							.append("</BizParam>");
					}
			buff.append("</Req>");
			
			return buff.toString();
	}

	// Escapes XML special characters in element text; null is passed through unchanged.
	private static String escape(String value) {
		if (value == null) {
			return null;
		}
		// Ampersand is replaced first so the ampersands in later entities are not escaped again:
		// "a<b&c" becomes "a&lt;b&amp;c".
		return value.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	
	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public Map<String,String> getBizParam() {
		return bizParam;
	}

	public void setBizParam(Map<String,String> bizParam) {
		this.bizParam = bizParam;
	}


	public String getDeviceId() {
		return deviceId;
	}


	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	
	
	
}
