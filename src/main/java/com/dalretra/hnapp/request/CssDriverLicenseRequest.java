/*
 * Builds a ContentDriverLicenseDto from an outer message whose BizContent holds Base64-encoded
 * inner XML. When Ret is 0, the constructor copies the envelope fields, decodes and parses the
 * inner document, and reads JSZH, SYRQ, LJJF, ZT and the WFXX list. Any other Ret value leaves
 * every field except ret null. Failures are rewrapped with the original exception as cause.
 */
package com.dalretra.hnapp.request;

import com.dalretra.hnapp.dto.ContentDriverLicenseDto;
import com.dalretra.hnapp.dto.WfxxSubContentDto;

import common.security.Base64;
import common.util.DateUtil;

import java.io.StringReader;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CssDriverLicenseRequest extends BaseCssRequest{
	private ContentDriverLicenseDto content;
	
	public CssDriverLicenseRequest(Document doc) throws Exception {
		try {
			Element root = doc.getRootElement();
			// Must parse before anything else is read, because every other field depends on this
			// value being 0.
			this.ret = Integer.parseInt(root.elementText("Ret"));
			if (this.ret == 0) {
				this.retDesc = root.elementText("RetDesc");
				this.msgType = root.elementText("MsgType");
				this.deviceId = root.elementText("DeviceID");
				this.bizCode = root.elementText("BizCode");
				this.bizContent = root.elementText("BizContent");

				// An empty BizContent skips decoding, so content remains null.
				if (!bizContent.isEmpty()) 
				{
					// Removing CR and LF lets wrapped Base64 text decode as a single string.
					bizContent = new String(Base64.decode(bizContent.replace("\r", "").replace("\n", "")), "UTF-8");
					LOG.info("=======================Driver License bizContent begin=======================");
					LOG.info(bizContent);
					LOG.info("=======================Driver License bizContent end=======================");
					// 将bizContent也解析成Document
					Document contentDoc = parseContent(bizContent);
					Element contentRoot = contentDoc.getRootElement();
					this.content = new ContentDriverLicenseDto();
					// 设置contentType
					Integer contentType = Integer.parseInt(contentRoot.elementText("ContentType"));
					// ContentType is stored as given. Unlike the provident-fund wrapper, no field
					// here depends on it.
					this.content.setContentType(contentType);	
					// 驾驶证号
					this.content.setJszh(contentRoot.elementText("JSZH"));
					// 首日
					this.content.setSyrq(DateUtil.parse(contentRoot.elementText("SYRQ"), "yyyy-MM-dd"));
					// 累计记分
					this.content.setLjjf(contentRoot.elementText("LJJF"));
					// 状态
					this.content.setZt(contentRoot.elementText("ZT"));
					// 违法信息
					List<WfxxSubContentDto> wfxxList = parseWfxxSubContent(contentRoot);
					// The violation list comes from WFXX children of the inner root and is empty
					// when there are none.
					this.content.setWfxxList(wfxxList);
				}
			}
		} catch (Exception e) {
			// Keeps the message and chains the cause, so callers see one checked Exception type.
			throw new Exception(e.getMessage(), e);
		}
	}

	/**
	 * External entities and external DTD loading are disabled before the inner string is read.
	 */
	private static Document parseContent(String text) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}

	public ContentDriverLicenseDto getContent() {
		return content;
	}

	public void setContent(ContentDriverLicenseDto content) {
		this.content = content;
	}
	
}
