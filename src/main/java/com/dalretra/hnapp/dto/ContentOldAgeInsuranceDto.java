/*
 * Carries ten String fields of one insurance query record on top of the inherited contentType,
 * each behind a plain getter and setter with no conversion or checks.
 */
package com.dalretra.hnapp.dto;

public class ContentOldAgeInsuranceDto extends BaseContentDto {
	/**
	 * No field is typed or validated here: every value stays the raw String it was set to, and
	 * unset fields remain null.
	 */
	private String sbbh;
	private String dwmc;
	private String sfz;
	private String xm;
	private String yjyf;
	private String yjje;
	private String qjyf;
	private String qjje;
	private String cbzt;// 参保状态
	private String zhje;
	public String getCbzt() {
		return cbzt;
	}
	public void setCbzt(String cbzt) {
		this.cbzt = cbzt;
	}
	public String getDwmc() {
		return dwmc;
	}
	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}
	public String getQjje() {
		return qjje;
	}
	public void setQjje(String qjje) {
		this.qjje = qjje;
	}
	public String getQjyf() {
		return qjyf;
	}
	public void setQjyf(String qjyf) {
		this.qjyf = qjyf;
	}
	public String getSbbh() {
		return sbbh;
	}
	public void setSbbh(String sbbh) {
		this.sbbh = sbbh;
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
	public String getYjje() {
		return yjje;
	}
	public void setYjje(String yjje) {
		this.yjje = yjje;
	}
	public String getYjyf() {
		return yjyf;
	}
	public void setYjyf(String yjyf) {
		this.yjyf = yjyf;
	}
	public String getZhje() {
		return zhje;
	}
	public void setZhje(String zhje) {
		this.zhje = zhje;
	}
	
}
