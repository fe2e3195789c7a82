/*
 * Builds a ContentHealthInsuranceDto from the Base64 BizContent of an outer message. Ret decides
 * whether anything beyond ret is filled: only 0 leads on to decoding and parsing. After that, CSRQ
 * is the one date, and DWMC, SFZ, XM, YBBH and ZHYE are copied as raw text. Errors are rethrown as
 * Exception with the cause attached.
 */
package com.dalretra.hnapp.request;

import com.dalretra.hnapp.dto.ContentHealthInsuranceDto;

import common.security.Base64;
import common.util.DateUtil;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CssHealthInsuranceRequest extends BaseCssRequest {
	private ContentHealthInsuranceDto content;

	public CssHealthInsuranceRequest(Document doc) throws Exception {
		try {
			// Each field re-reads the root element from doc. The envelope values are the same as
			// reading it once.
			this.ret = Integer.parseInt(doc.getRootElement().elementText("Ret"));
			if (this.ret == 0) {
				this.retDesc = doc.getRootElement().elementText("RetDesc");
				this.msgType = doc.getRootElement().elementText("MsgType");
				this.deviceId = doc.getRootElement().elementText("DeviceID");
				this.bizCode = doc.getRootElement().elementText("BizCode");
				this.bizContent = doc.getRootElement().elementText("BizContent");

				// Empty BizContent leaves content null while ret is 0.
				if (!bizContent.isEmpty()) {
					// Line breaks are stripped before Base64 decoding, and the result is decoded
					// as UTF-8 text.
					bizContent = new String(Base64.decode(bizContent.replace("\r", "").replace("\n", "")), "UTF-8");
					LOG.info("=======================Health Insurance bizContent begin=======================");
					LOG.info(bizContent);
					LOG.info("=======================Health Insurance bizContent end=======================");
					// 将bizContent也解析成Document
					Document contentDoc = parseContent(bizContent);
					Element root = contentDoc.getRootElement();
					this.content = new ContentHealthInsuranceDto();
					// 设置contentType
					Integer contentType = Integer.parseInt(root.elementText("ContentType"));
					// ContentType is parsed as an integer, so non-numeric text aborts construction
					// through the catch below.
					this.content.setContentType(contentType);
					// 出生日期
					if (!root.elementText("CSRQ").isEmpty()) {
						// Parsed only when the CSRQ text is non-empty, so an empty element leaves
						// csrq unset instead of going to DateUtil.
						this.content.setCsrq(DateUtil.parse(root.elementText("CSRQ"), "yyyy-MM-dd"));
					}
					// 单位名称
					this.content.setDwmc(root.elementText("DWMC"));
					// 身份证号
					this.content.setSfz(root.elementText("SFZ"));
					// 姓名
					this.content.setXm(root.elementText("XM"));
					// 医保编号
					this.content.setYbbh(root.elementText("YBBH"));
					// 账户余额
					this.content.setZhye(root.elementText("ZHYE"));
				}
			}
		} catch (Exception e) {
			// Rewraps with the same message and the original exception as cause.
			throw new Exception(e.getMessage(), e);
		}
	}

	/**
	 * Disables external general and parameter entities and external DTD loading for the inner XML.
	 */
	private static Document parseContent(String text) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}

	public ContentHealthInsuranceDto getContent() {
		return content;
	}

	public void setContent(ContentHealthInsuranceDto content) {
		this.content = content;
	}
}
