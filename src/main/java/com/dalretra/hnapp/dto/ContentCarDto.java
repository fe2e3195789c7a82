/*
 * Holds one vehicle query result as plain fields on top of what BaseContentDto carries, each with
 * a getter and setter that store and return values unchanged and without checks. Violation lines
 * are not flattened into the car, so one result can carry any number of them.
 */
package com.dalretra.hnapp.dto;

import java.util.Date;
import java.util.List;

/**
 * Vehicle result. The violation records are held in a separate list of sub-entries.
 */
public class ContentCarDto extends BaseContentDto {
	/**
	 * Three fields, ccdjrq, djrq and yxqz, take Date values, so callers must pass dates that are
	 * already parsed; the rest are plain strings.
	 */
	private Date ccdjrq;// 初次登记日期
	private String clpp;// 品牌
	private String clxh;// 车辆型号
	private Date djrq;// 登记日期
	private String fzjg;// 发证机关
	private String hphm;// 号牌号码
	private String sfzmhm;// 身份证明号码
	private String syr;// 所有人
	private Date yxqz;// 有效期至
	/**
	 * No list is created here, so wfxxList stays null until setWfxxList is called.
	 */
	private List<WfxxSubContentDto> wfxxList;
	public Date getCcdjrq() {
		return ccdjrq;
	}
	public void setCcdjrq(Date ccdjrq) {
		this.ccdjrq = ccdjrq;
	}
	public String getClpp() {
		return clpp;
	}
	public void setClpp(String clpp) {
		this.clpp = clpp;
	}
	public String getClxh() {
		return clxh;
	}
	public void setClxh(String clxh) {
		this.clxh = clxh;
	}
	public Date getDjrq() {
		return djrq;
	}
	public void setDjrq(Date djrq) {
		this.djrq = djrq;
	}
	public String getFzjg() {
		return fzjg;
	}
	public void setFzjg(String fzjg) {
		this.fzjg = fzjg;
	}
	public String getHphm() {
		return hphm;
	}
	public void setHphm(String hphm) {
		this.hphm = hphm;
	}
	public String getSfzmhm() {
		return sfzmhm;
	}
	public void setSfzmhm(String sfzmhm) {
		this.sfzmhm = sfzmhm;
	}
	public String getSyr() {
		return syr;
	}
	public void setSyr(String syr) {
		this.syr = syr;
	}
	/**
	 * Returns the stored list reference itself, so changes made through it show in this DTO.
	 */
	public List<WfxxSubContentDto> getWfxxList() {
		return wfxxList;
	}
	public void setWfxxList(List<WfxxSubContentDto> wfxxList) {
		this.wfxxList = wfxxList;
	}
	public Date getYxqz() {
		return yxqz;
	}
	public void setYxqz(Date yxqz) {
		this.yxqz = yxqz;
	}
}
