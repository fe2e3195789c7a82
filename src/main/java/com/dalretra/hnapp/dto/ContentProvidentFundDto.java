/*
 * Carries one housing-fund query record on top of contentType. It holds account and person fields,
 * payment and loan figures, and a list of GjjSubContentDto transaction entries, each behind a
 * plain getter and setter.
 */
package com.dalretra.hnapp.dto;

import java.util.Date;
import java.util.List;

public class ContentProvidentFundDto extends BaseContentDto {

	private String grzh;//个人账号
	private String xm;//姓名
	private String sfz;//身份证
	private String dwmc;//单位名称
	/**
	 * Dates are typed as Date, while every amount and count is a String, so callers must parse
	 * money and period values themselves.
	 */
	private Date jzny;// 缴至年月
	private String yje;// 月金额
	private String zhye;// 账户余额
	private Date zxjkrq;// 最新交款日期
	private String dkje;// 贷款金额
	private String yqje;// 结欠金额
	/**
	 * dkqs and syqs are kept as text, so comparing them needs parsing first; nothing here keeps
	 * syqs at or below dkqs.
	 */
	private String dkqs;// 贷款期数
	private String syqs;// 剩余期数
	private String dyyhk;// 代扣贷款
	private String dksybj;// 贷款剩余本金
	private Date schkrq;// 首次还款日
	private String dkzt;// 贷款状态
	/**
	 * Null until setGjjList is called; the setter stores the caller's list reference, so later
	 * changes to that list show through getGjjList.
	 */
	private List<GjjSubContentDto> gjjList;

	public List<GjjSubContentDto> getGjjList() {
		return gjjList;
	}

	public void setGjjList(List<GjjSubContentDto> gjjList) {
		this.gjjList = gjjList;
	}

	public String getDwmc() {
		return dwmc;
	}

	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}

	public String getGrzh() {
		return grzh;
	}

	public void setGrzh(String grzh) {
		this.grzh = grzh;
	}

	public Date getJzny() {
		return jzny;
	}

	public void setJzny(Date jzny) {
		this.jzny = jzny;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getYje() {
		return yje;
	}

	public void setYje(String yje) {
		this.yje = yje;
	}

	public String getZhye() {
		return zhye;
	}

	public void setZhye(String zhye) {
		this.zhye = zhye;
	}

	public Date getZxjkrq() {
		return zxjkrq;
	}

	public void setZxjkrq(Date zxjkrq) {
		this.zxjkrq = zxjkrq;
	}

	public String getDkje() {
		return dkje;
	}

	public void setDkje(String dkje) {
		this.dkje = dkje;
	}

	public String getDkqs() {
		return dkqs;
	}

	public void setDkqs(String dkqs) {
		this.dkqs = dkqs;
	}

	public String getDksybj() {
		return dksybj;
	}

	public void setDksybj(String dksybj) {
		this.dksybj = dksybj;
	}

	public String getDkzt() {
		return dkzt;
	}

	public void setDkzt(String dkzt) {
		this.dkzt = dkzt;
	}

	public String getDyyhk() {
		return dyyhk;
	}

	public void setDyyhk(String dyyhk) {
		this.dyyhk = dyyhk;
	}

	public Date getSchkrq() {
		return schkrq;
	}

	public void setSchkrq(Date schkrq) {
		this.schkrq = schkrq;
	}

	public String getSfz() {
		return sfz;
	}

	public void setSfz(String sfz) {
		this.sfz = sfz;
	}

	public String getSyqs() {
		return syqs;
	}

	public void setSyqs(String syqs) {
		this.syqs = syqs;
	}

	public String getYqje() {
		return yqje;
	}

	public void setYqje(String yqje) {
		this.yqje = yqje;
	}

}
