/*
 * Holds the envelope fields read from an outer XML message, plus two helpers that turn repeated
 * child elements of a decoded inner document into DTO lists. Each subclass in this package sets
 * the protected fields in its constructor. It then calls one of the helpers on the inner root
 * element. Both helpers parse date text through DateUtil.parse with the pattern yyyy-MM-dd.
 */
package com.dalretra.hnapp.request;

import com.dalretra.hnapp.dto.GjjSubContentDto;
import com.dalretra.hnapp.dto.WfxxSubContentDto;

import common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Element;

public class BaseCssRequest {
	/**
	 * Shared with the subclasses, which log the decoded inner XML through it.
	 */
	protected static final Logger LOG = Logger.getLogger(BaseCssRequest.class);
	/**
	 * Result code from the Ret element. The subclasses fill the other envelope fields only when it
	 * is 0.
	 */
	protected Integer ret;
	protected String retDesc;
	protected String msgType;
	protected String deviceId;
	protected String bizCode;
	/**
	 * Subclasses first store the raw Base64 text here, then overwrite it with the decoded UTF-8
	 * XML.
	 */
	protected String bizContent;
	
	/**
	 * Builds one DTO per direct WFXX child of root, in document order. With no such child the
	 * result is an empty list, not null.
	 */
	public List<WfxxSubContentDto> parseWfxxSubContent(Element root) throws Exception {
		List<Element> wfxxList = root.elements("WFXX");
		List<WfxxSubContentDto> list = new ArrayList<WfxxSubContentDto>();
		if (!wfxxList.isEmpty()) {
			for (Element item : wfxxList) {
				WfxxSubContentDto subContent = new WfxxSubContentDto();
				subContent.setWfsj(DateUtil.parse(item.elementText("WFSJ"), "yyyy-MM-dd"));
				subContent.setWfdz(item.elementText("WFDZ"));
				subContent.setWfxw(item.elementText("WFXW"));
				subContent.setCljg(item.elementText("CLJG"));
				subContent.setJkbj(item.elementText("JKBJ"));
				list.add(subContent);
			}
		} else {
			return list;
		}
		return list;
	}
	
	/**
	 * Maps each element to a DTO in list order. SSNY is parsed only when it is non-null, non-empty
	 * and not the literal text null. Any exception from that step is logged and swallowed, so the
	 * row is still added with ssny unset.
	 */
	public List<GjjSubContentDto> parseGjjSubContent(List<Element> elList) throws Exception {
		List<GjjSubContentDto> list = new ArrayList<GjjSubContentDto>();
		if (!elList.isEmpty()) {
			for (Element item : elList) {
				GjjSubContentDto subContent = new GjjSubContentDto();
				subContent.setJyrq(DateUtil.parse(item.elementText("JYRQ"), "yyyy-MM-dd"));
				subContent.setZy(item.elementText("ZY"));
				subContent.setFse(item.elementText("FSE"));
				subContent.setYe(item.elementText("YE"));
				try {
					String  ssny = item.elementText("SSNY");
					if(ssny!=null&&!"".equals(ssny)&&!"null".equals(ssny))
					{
						subContent.setSsny(DateUtil.parse(ssny, "yyyy-MM-dd"));
					}
				} catch (Exception e) {
					LOG.info("there is no 'ssny' node!");
				}
				list.add(subContent);
			}
		} else {
			return list;
		}
		return list;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getBizContent() {
		return bizContent;
	}

	public void setBizContent(String bizContent) {
		this.bizContent = bizContent;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public Integer getRet() {
		return ret;
	}

	public void setRet(Integer ret) {
		this.ret = ret;
	}

	public String getRetDesc() {
		return retDesc;
	}

	public void setRetDesc(String retDesc) {
		this.retDesc = retDesc;
	}
}
