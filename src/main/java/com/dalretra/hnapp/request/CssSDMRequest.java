/*
 * Builds a ContentDto from an outer message whose BizContent is Base64-encoded XML. When Ret is 0,
 * it decodes and parses the inner document and always sets ContentType, UserName and UserNum.
 * ContentType then picks between two shapes. The water type yields a list of child ContentDto
 * objects, one per Details element. The other types set dates, quantity and amount directly on the
 * top-level DTO. Any exception is rethrown as Exception with the original cause.
 */
package com.dalretra.hnapp.request;

import com.dalretra.hnapp.dto.BaseContentDto;
import com.dalretra.hnapp.dto.ContentDto;

import common.security.Base64;
import common.util.DateUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CssSDMRequest extends BaseCssRequest {
	private ContentDto content;
	
	public CssSDMRequest(Document doc) throws Exception {
		try {
			// Every later field depends on this value being 0. Non-numeric text ends construction
			// through the catch.
			this.ret = Integer.parseInt(doc.getRootElement().elementText("Ret"));
			if (this.ret == 0) {
				this.retDesc = doc.getRootElement().elementText("RetDesc");
				this.msgType = doc.getRootElement().elementText("MsgType");
				this.deviceId = doc.getRootElement().elementText("DeviceID");
				this.bizCode = doc.getRootElement().elementText("BizCode");
				this.bizContent = doc.getRootElement().elementText("BizContent");
				
				// Empty BizContent leaves content null.
				if (!bizContent.isEmpty()) 
				{
					// Removing CR and LF lets line-wrapped Base64 decode as one string, read as
					// UTF-8.
					bizContent = new String(Base64.decode(bizContent.replace("\r", "").replace("\n", "")), "UTF-8");
					LOG.info("=======================SDM bizContent begin=======================");
					LOG.info(bizContent);
					LOG.info("=======================SDM bizContent end=======================");
					// 将bizContent也解析成Document
					Document contentDoc = parseContent(bizContent);
					Element root = contentDoc.getRootElement();
					this.content = new ContentDto();
					// 设置contentType
					Integer contentType = Integer.parseInt(root.elementText("ContentType"));
					this.content.setContentType(contentType);	
					// 设置userName
					this.content.setUserName(root.elementText("UserName"));
					// 设置userNum
					this.content.setUserNum(root.elementText("UserNum"));
					// In the water branch, the parent DTO gets no dates, quantity or amount. Those
					// values exist only on the child entries.
					if (BaseContentDto.CONTENT_TYPE_WATER == contentType) 
					{
						List<ContentDto> list = new ArrayList<ContentDto>();
						@SuppressWarnings("unchecked")
						List<Element> details = root.elements("Details");
						// Each direct Details child of the inner root becomes one entry. With
						// none, the list is empty rather than null.
						for (Element e : details) 
						{
							// The meter id from Water_ID is stored in the child's deviceId field.
							// The quantity is read from the element spelled WarterQuantity.
							ContentDto wc = new ContentDto();
							// 表号
							wc.setDeviceId(e.elementText("Water_ID"));
							// 欠费
							wc.setAmount(e.elementText("Amount"));
							// 用量
							wc.setUseQuantity(e.elementText("WarterQuantity"));
							// 欠费起始日期
							if (!e.elementText("ChargeStartDate").isEmpty()) {
								// Dates are parsed only for non-empty text, so an empty
								// ChargeStartDate or ChargeEndDate leaves that date unset.
								wc.setChargeStartDate(DateUtil.parse(e.elementText("ChargeStartDate"), "yyyy-MM-dd"));
							}
							// 欠费结束日期
							if (!e.elementText("ChargeEndDate").isEmpty()) {
								wc.setChargeEndDate(DateUtil.parse(e.elementText("ChargeEndDate"), "yyyy-MM-dd"));
							}
							list.add(wc);
						}
						// The list replaces any earlier list on the parent DTO.
						this.content.setList(list);
					} 
					else 
					{
						// 欠费起始日期
						if (!root.elementText("ChargeStartDate").isEmpty()) {
							// The same empty-text rule as in the water branch applies to the
							// top-level dates.
							this.content.setChargeStartDate(DateUtil.parse(root.elementText("ChargeStartDate"),"yyyy-MM-dd"));
						}
						// 欠费结束日期
						if (!root.elementText("ChargeEndDate").isEmpty()) {
							this.content.setChargeEndDate(DateUtil.parse(root.elementText("ChargeEndDate"),"yyyy-MM-dd"));
						}
						// 设置电用量
						if (BaseContentDto.CONTENT_TYPE_ELECT == contentType) {
							// For the electricity type, use quantity comes from ElectQuantity.
							this.content.setUseQuantity(root.elementText("ElectQuantity"));
						}
						// 设置气用量
						if (BaseContentDto.CONTENT_TYPE_GAS == contentType) {
							// For the gas type, it comes from GasQuantity. A non-water type
							// matching neither constant gets dates and Amount but no use quantity.
							this.content.setUseQuantity(root.elementText("GasQuantity"));
						}
						// 设置欠费
						this.content.setAmount(root.elementText("Amount"));
					}
				}
			}
		} catch (Exception e) {
			// Rethrows with the same message and the original exception as cause.
			throw new Exception(e.getMessage(), e);
		}
	}

	/**
	 * External general and parameter entities and external DTD loading are turned off before the
	 * inner string is parsed.
	 */
	private static Document parseContent(String text) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}

	public ContentDto getContent() {
		return content;
	}

	public void setContent(ContentDto content) {
		this.content = content;
	}
}
