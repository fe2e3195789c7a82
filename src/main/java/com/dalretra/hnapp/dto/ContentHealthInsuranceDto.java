/*
 * Holds one health insurance query result as plain fields on top of BaseContentDto, each with a
 * getter and setter that store values as given, without checks.
 */
package com.dalretra.hnapp.dto;

import java.util.Date;

/**
 * Health insurance result.
 */
public class ContentHealthInsuranceDto extends BaseContentDto {
	/**
	 * csrq is the only Date field; every other value is kept as text.
	 */
	private Date csrq;// 出生日期
	private String dwmc;// 单位名称
	private String sfz;// 身份证号
	private String xm;// 姓名
	private String ybbh;// 医保编号
	/**
	 * zhye is a String, so any arithmetic on it needs parsing first.
	 */
	private String zhye;// 账户余额
	public Date getCsrq() {
		return csrq;
	}
	public void setCsrq(Date csrq) {
		this.csrq = csrq;
	}
	public String getDwmc() {
		return dwmc;
	}
	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}
	public String getSfz() {
		return sfz;
	}
	public void setSfz(String sfz) {
		this.sfz = sfz;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public String getYbbh() {
		return ybbh;
	}
	public void setYbbh(String ybbh) {
		this.ybbh = ybbh;
	}
	public String getZhye() {
		return zhye;
	}
	public void setZhye(String zhye) {
		this.zhye = zhye;
	}
}
