/*
 * Builds a ContentCarDto from a message whose BizContent element carries Base64-encoded XML. The
 * constructor reads Ret first. Only when Ret is 0 does it copy the envelope fields, decode
 * BizContent and parse it with parseContent. It then fills the DTO with dates, text fields and the
 * WFXX list from the inherited helper. Any exception along the way is rethrown as a plain
 * Exception with the same message and the original as its cause.
 */
package com.dalretra.hnapp.request;

import com.dalretra.hnapp.dto.ContentCarDto;
import com.dalretra.hnapp.dto.WfxxSubContentDto;

import common.security.Base64;
import common.util.DateUtil;

import java.io.StringReader;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CssCarRequest extends BaseCssRequest{
	private ContentCarDto content;
	
	public CssCarRequest(Document doc) throws Exception {
		try {
			Element root = doc.getRootElement();
			// Non-numeric Ret text makes parseInt throw, and the catch below rewraps that
			// exception.
			this.ret = Integer.parseInt(root.elementText("Ret"));
			if (this.ret == 0) {
				this.retDesc = root.elementText("RetDesc");
				this.msgType = root.elementText("MsgType");
				this.deviceId = root.elementText("DeviceID");
				this.bizCode = root.elementText("BizCode");
				this.bizContent = root.elementText("BizContent");
				
				// When BizContent is empty, content stays null even though ret is 0.
				if (!bizContent.isEmpty()) 
				{
					// Carriage returns and line feeds are stripped so that line-wrapped Base64
					// decodes as one run. The decoded bytes are read as UTF-8.
					bizContent = new String(Base64.decode(bizContent.replace("\r", "").replace("\n", "")), "UTF-8");
					LOG.info("=======================Car bizContent begin=======================");
					LOG.info(bizContent);
					LOG.info("=======================Car bizContent end=======================");
					// 将bizContent也解析成Document
					Document contentDoc = parseContent(bizContent);
					Element contentRoot = contentDoc.getRootElement();
					this.content = new ContentCarDto();
					// 设置contentType
					Integer contentType = Integer.parseInt(contentRoot.elementText("ContentType"));
					this.content.setContentType(contentType);	
					// 初次登记日期
					this.content.setCcdjrq(DateUtil.parse(contentRoot.elementText("CCDJRQ"), "yyyy-MM-dd"));
					// 品牌
					this.content.setClpp(contentRoot.elementText("CLPP"));
					// 车辆型号
					this.content.setClxh(contentRoot.elementText("CLXH"));
					// 登记日期
					this.content.setDjrq(DateUtil.parse(contentRoot.elementText("DJRQ"), "yyyy-MM-dd"));
					// 发证机关
					this.content.setFzjg(contentRoot.elementText("FZJG"));
					// 号牌号码
					this.content.setHphm(contentRoot.elementText("HPHM"));
					// 身份证明号码
					this.content.setSfzmhm(contentRoot.elementText("SFZMHM"));
					// 所有人
					this.content.setSyr(contentRoot.elementText("SYR"));
					// 有效期至
					this.content.setYxqz(DateUtil.parse(contentRoot.elementText("YXQZ"), "yyyy-MM-dd"));
					// Reads WFXX elements directly under the inner root, not under the outer
					// message root.
					List<WfxxSubContentDto> wfxxList = parseWfxxSubContent(contentRoot);
					this.content.setWfxxList(wfxxList);
				}
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	/**
	 * Turns off external general entities, external parameter entities and external DTD loading
	 * before reading, so parsing the string fetches no outside resources.
	 */
	private static Document parseContent(String text) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}

	public ContentCarDto getContent() {
		return content;
	}

	public void setContent(ContentCarDto content) {
		this.content = content;
	}	
}
