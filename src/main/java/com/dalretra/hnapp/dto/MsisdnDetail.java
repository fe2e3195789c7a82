package com.dalretra.hnapp.dto;

/**
 * One row of wbsc_msisdn_seg: a number segment and the city it belongs to.
 */
public class MsisdnDetail {
	/**
	 * In the tests a segment is seven digits, such as "1390371" for the number 13903710000.
	 */
	private String code;// 号段
	private String city;// 城市
	private String province;// 省份
	private String cardType;// 卡类型
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
}
