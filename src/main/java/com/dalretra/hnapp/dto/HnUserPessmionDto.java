/*
 * Mirrors the four columns of hn_user_pessmion that CssDao queries and writes. CssDao binds
 * servicetype and pessmion as strings, while serviceType here is an Integer.
 */
package com.dalretra.hnapp.dto;

public class HnUserPessmionDto {
	
	private String msisdn;
	private Integer serviceType;
	private String userNum;
	private String pessmion;
	
	
	public String getMsisdn() {
		return msisdn;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public String getPessmion() {
		return pessmion;
	}
	public void setPessmion(String pessmion) {
		this.pessmion = pessmion;
	}
	public Integer getServiceType() {
		return serviceType;
	}
	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}
	public String getUserNum() {
		return userNum;
	}
	public void setUserNum(String userNum) {
		this.userNum = userNum;
	}

}
