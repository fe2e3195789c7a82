package com.dalretra.hnapp.dto;

import java.util.Date;

/**
 * One traffic violation line of a vehicle or driver licence result.
 */
public class WfxxSubContentDto {
	/**
	 * The time is kept as the Date instance given. The setters store references, and none of them
	 * checks for null.
	 */
	private Date wfsj;// 违法时间
	private String wfdz;// 违法地点
	private String wfxw;// 违法行为
	private String cljg;// 处理结果
	private String jkbj;// 缴款标记

	public String getCljg() {
		return cljg;
	}

	public void setCljg(String cljg) {
		this.cljg = cljg;
	}

	public String getJkbj() {
		return jkbj;
	}

	public void setJkbj(String jkbj) {
		this.jkbj = jkbj;
	}

	public String getWfdz() {
		return wfdz;
	}

	public void setWfdz(String wfdz) {
		this.wfdz = wfdz;
	}

	public Date getWfsj() {
		return wfsj;
	}

	public void setWfsj(Date wfsj) {
		this.wfsj = wfsj;
	}

	public String getWfxw() {
		return wfxw;
	}

	public void setWfxw(String wfxw) {
		this.wfxw = wfxw;
	}

}
