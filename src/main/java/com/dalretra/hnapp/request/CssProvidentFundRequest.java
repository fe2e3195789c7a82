/*
 * Builds a ContentProvidentFundDto from an outer message whose BizContent holds Base64-encoded
 * XML. When Ret is 0, the constructor decodes and parses the inner document and sets GRZH, XM, SFZ
 * and DWMC for every content type. It then uses ContentType to choose which extra fields to read.
 * One branch reads balance fields plus JFMX rows. The other reads DKJE-family fields plus DKMX
 * rows. Both branches share the inherited parseGjjSubContent mapping. Any exception is rewrapped
 * with its cause.
 */
package com.dalretra.hnapp.request;

import com.dalretra.hnapp.dto.BaseContentDto;
import com.dalretra.hnapp.dto.ContentProvidentFundDto;

import common.security.Base64;
import common.util.DateUtil;

import java.io.StringReader;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CssProvidentFundRequest extends BaseCssRequest {
	private ContentProvidentFundDto content;
	
	public CssProvidentFundRequest(Document doc) throws Exception {
		try {
			Element root = doc.getRootElement();
			// Parsed first, because the rest of the constructor runs only for 0.
			this.ret = Integer.parseInt(root.elementText("Ret"));
			if (this.ret == 0) {
				this.retDesc = root.elementText("RetDesc");
				this.msgType = root.elementText("MsgType");
				this.deviceId = root.elementText("DeviceID");
				this.bizCode = root.elementText("BizCode");
				this.bizContent = root.elementText("BizContent");

				// An empty BizContent skips all inner parsing and leaves content null.
				if (!bizContent.isEmpty()) 
				{
					// Strips line breaks so wrapped Base64 decodes, then reads the bytes as UTF-8.
					bizContent = new String(Base64.decode(bizContent.replace("\r", "").replace("\n", "")), "UTF-8");
					LOG.info("=======================Provident Fund bizContent begin=======================");
					LOG.info(bizContent);
					LOG.info("=======================Provident Fund bizContent end=======================");
					// 将bizContent也解析成Document
					Document contentDoc = parseContent(bizContent);
					Element contentRoot = contentDoc.getRootElement();
					this.content = new ContentProvidentFundDto();
					// 设置contentType
					Integer contentType = Integer.parseInt(contentRoot.elementText("ContentType"));
					// Both branches below depend on this parsed value.
					this.content.setContentType(contentType);	
					// 公积金账号
					this.content.setGrzh(contentRoot.elementText("GRZH"));
					// 姓名
					this.content.setXm(contentRoot.elementText("XM"));
					// 身份证号
					this.content.setSfz(contentRoot.elementText("SFZ"));
					// 单位名称
					this.content.setDwmc(contentRoot.elementText("DWMC"));
					// The two ifs are independent. With a ContentType matching neither, only the
					// four common fields are set and gjjList stays unset.
					if(contentType == BaseContentDto.CONTENT_TYPE_PROVIDENTFUND )
					{
						 // 截至日期
						this.content.setJzny(DateUtil.parse(contentRoot.elementText("JZNY"), "yyyy-MM-dd"));
						// 余额
						this.content.setYje(contentRoot.elementText("YJE"));
						// 账户余额
						this.content.setZhye(contentRoot.elementText("ZHYE"));	
						// 最新缴款日期
						this.content.setZxjkrq(DateUtil.parse(contentRoot.elementText("ZXJKRQ"), "yyyy-MM-dd"));
						// JFMX rows are the direct children of the inner root. Each becomes one
						// GjjSubContentDto with JYRQ, ZY, FSE, YE and an optional SSNY.
						List<Element> gjjList = contentRoot.elements("JFMX");
						this.content.setGjjList(parseGjjSubContent(gjjList));
					}
					// Compared against the literal 7, not a named constant. For example,
					// ContentType 7 fills DKJE, YQJE, DKQS, SYQS, DYYHK, DKSYBJ and SCHKRQ.
					if(contentType == 7 )
					{
						// 贷款金额
						this.content.setDkje(contentRoot.elementText("DKJE"));
						// 逾期金额
						this.content.setYqje(contentRoot.elementText("YQJE"));
						// 贷款期数
						this.content.setDkqs(contentRoot.elementText("DKQS"));	
						// 剩余期数
						this.content.setSyqs(contentRoot.elementText("SYQS"));
						// 当月应还款
						this.content.setDyyhk(contentRoot.elementText("DYYHK"));
						// 贷款剩余本金
						this.content.setDksybj(contentRoot.elementText("DKSYBJ"));	
						// 首次还款日期
						this.content.setSchkrq(DateUtil.parse(contentRoot.elementText("SCHKRQ"), "yyyy-MM-dd"));
						// DKMX rows go through the same mapping as JFMX and land in the same
						// gjjList field.
						List<Element> gjjList = contentRoot.elements("DKMX");
						this.content.setGjjList(parseGjjSubContent(gjjList));
					}
				}
			}
		} catch (Exception e) {
			// Keeps the message and the original exception as cause.
			throw new Exception(e.getMessage(), e);
		}
	}

	/**
	 * Disables external entities and external DTD loading before reading the inner XML.
	 */
	private static Document parseContent(String text) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}

	public ContentProvidentFundDto getContent() {
		return content;
	}

	public void setContent(ContentProvidentFundDto content) {
		this.content = content;
	}	
}
