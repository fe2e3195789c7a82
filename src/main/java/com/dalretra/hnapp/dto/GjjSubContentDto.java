/*
 * Holds one transaction line of the kind collected in ContentProvidentFundDto's gjjList: two Date
 * fields and three Strings, each behind a plain getter and setter.
 */
package com.dalretra.hnapp.dto;

import java.util.Date;

public class GjjSubContentDto {
	private Date jyrq;// 交易日期
	private String zy;// 摘要
	private String fse;// 发生额
	private String ye;// 余额
	private Date ssny;// 所属年月

	public String getFse() {
		return fse;
	}

	public void setFse(String fse) {
		this.fse = fse;
	}

	public Date getJyrq() {
		return jyrq;
	}

	public void setJyrq(Date jyrq) {
		this.jyrq = jyrq;
	}

	public Date getSsny() {
		return ssny;
	}

	public void setSsny(Date ssny) {
		this.ssny = ssny;
	}

	public String getYe() {
		return ye;
	}

	public void setYe(String ye) {
		this.ye = ye;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

}
