/*
 * Carries one payment record of device, payer, period and amount fields on top of contentType. It
 * also holds a list of further ContentDto records, so results can nest in the same type.
 */
package com.dalretra.hnapp.dto;

import java.util.Date;
import java.util.List;

public class ContentDto extends BaseContentDto {
	private String deviceId;// 固话：区号＋号码
	
	private Date chargeStartDate; //缴费开始日期
	/**
	 * The field name starts with a capital letter; setChargeEndDate assigns it without "this"
	 * because the parameter differs only in case.
	 */
	private Date ChargeEndDate;//缴费结束日期
	private String userNum;//设备ID
	private String userName;//姓名
	private String useQuantity;//上期抄表
	private String amount;// 费用
	
	/**
	 * Package-private and null until setList is called; holds child records of this same type.
	 */
	List<ContentDto>list;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public Date getChargeStartDate() {
		return chargeStartDate;
	}

	public void setChargeStartDate(Date chargeStartDate) {
		this.chargeStartDate = chargeStartDate;
	}

	public String getUseQuantity() {
		return useQuantity;
	}

	public void setUseQuantity(String useQuantity) {
		this.useQuantity = useQuantity;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNum() {
		return userNum;
	}

	public void setUserNum(String userNum) {
		this.userNum = userNum;
	}

	public Date getChargeEndDate() {
		return ChargeEndDate;
	}

	public void setChargeEndDate(Date chargeEndDate) {
		ChargeEndDate = chargeEndDate;
	}

	public List<ContentDto> getList() {
		return list;
	}

	public void setList(List<ContentDto> list) {
		this.list = list;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
