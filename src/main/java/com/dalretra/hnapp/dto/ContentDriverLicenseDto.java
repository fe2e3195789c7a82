/*
 * Carries four scalar fields, one of them a Date, and a list of WfxxSubContentDto entries on top
 * of the inherited contentType, each behind plain accessors.
 */
package com.dalretra.hnapp.dto;

import java.util.Date;
import java.util.List;

public class ContentDriverLicenseDto extends BaseContentDto {
	private String jszh;
	private Date syrq;
	private String ljjf;//累积记分
	private String zt;// 状态
	/**
	 * Package-private and null until setWfxxList is called; the setter keeps the given list
	 * reference rather than copying it.
	 */
	List<WfxxSubContentDto> wfxxList;
	public String getJszh() {
		return jszh;
	}
	public void setJszh(String jszh) {
		this.jszh = jszh;
	}
	public String getLjjf() {
		return ljjf;
	}
	public void setLjjf(String ljjf) {
		this.ljjf = ljjf;
	}
	public Date getSyrq() {
		return syrq;
	}
	public void setSyrq(Date syrq) {
		this.syrq = syrq;
	}
	public List<WfxxSubContentDto> getWfxxList() {
		return wfxxList;
	}
	public void setWfxxList(List<WfxxSubContentDto> wfxxList) {
		this.wfxxList = wfxxList;
	}
	public String getZt() {
		return zt;
	}
	public void setZt(String zt) {
		this.zt = zt;
	}
}
