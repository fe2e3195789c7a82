/*
 * Builds a ContentOldAgeInsuranceDto from the Base64 BizContent of an outer message. The
 * constructor reads Ret. Only when Ret is 0 does it take the remaining envelope fields, decode and
 * parse the inner XML, and copy its elements into the DTO. Apart from ContentType, every inner
 * value is stored as its raw text with no date or number parsing. Any failure is rethrown as a
 * plain Exception carrying the original cause.
 */
package com.dalretra.hnapp.request;

import com.dalretra.hnapp.dto.ContentOldAgeInsuranceDto;

import common.security.Base64;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CssOldAgeInsuranceRequest extends BaseCssRequest {
	private ContentOldAgeInsuranceDto content;

	public CssOldAgeInsuranceRequest(Document doc) throws Exception {
		try {
			// Read before anything else, because a non-zero value skips all further parsing.
			this.ret = Integer.parseInt(doc.getRootElement().elementText("Ret"));
			if (this.ret == 0) {
				this.retDesc = doc.getRootElement().elementText("RetDesc");
				this.msgType = doc.getRootElement().elementText("MsgType");
				this.deviceId = doc.getRootElement().elementText("DeviceID");
				this.bizCode = doc.getRootElement().elementText("BizCode");
				this.bizContent = doc.getRootElement().elementText("BizContent");

				// An empty BizContent means no DTO is created, so getContent returns null.
				if (!bizContent.isEmpty()) {
					// CR and LF characters are removed so wrapped Base64 decodes cleanly. The
					// bytes are read as UTF-8.
					bizContent = new String(Base64.decode(bizContent.replace("\r", "").replace("\n", "")), "UTF-8");
					LOG.info("=======================OldAge Insurance bizContent begin=======================");
					LOG.info(bizContent);
					LOG.info("=======================OldAge Insurance bizContent end=======================");
					// 将bizContent也解析成Document
					Document contentDoc = parseContent(bizContent);
					Element root = contentDoc.getRootElement();
					this.content = new ContentOldAgeInsuranceDto();
					// 设置contentType
					Integer contentType = Integer.parseInt(root.elementText("ContentType"));
					// The remaining fields, including amounts and month counts, stay strings.
					// Callers must convert them themselves.
					this.content.setContentType(contentType);
					// 参保状态
					this.content.setCbzt(root.elementText("CBZT"));
					// 单位名称
					this.content.setDwmc(root.elementText("DWMC"));
					// 身份证号
					this.content.setSfz(root.elementText("SFZ"));
					// 姓名
					this.content.setXm(root.elementText("XM"));
					// 欠交缴费
					this.content.setQjje(root.elementText("QJJE"));
					// 欠缴月份
					this.content.setQjyf(root.elementText("QJYF"));
					// 社保编号
					this.content.setSbbh(root.elementText("SBBH"));
					// 已计缴费
					this.content.setYjje(root.elementText("YJJE"));
					// 已缴月份
					this.content.setYjyf(root.elementText("YJYF"));
					// 账户金额
					this.content.setZhje(root.elementText("ZHJE"));
				}
			}
		} catch (Exception e) {
			// The message is kept and the original exception is passed as the cause.
			throw new Exception(e.getMessage(), e);
		}
	}

	/**
	 * External entity expansion and external DTD loading are switched off before the string is
	 * read.
	 */
	private static Document parseContent(String text) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}

	public ContentOldAgeInsuranceDto getContent() {
		return content;
	}

	public void setContent(ContentOldAgeInsuranceDto content) {
		this.content = content;
	}
}
