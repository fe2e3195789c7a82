/*
 * Holds the contentType code shared by the content DTOs that extend it. It also defines two
 * constant families: int content types 1 to 9 and three-digit business parameter strings.
 */
package com.dalretra.hnapp.dto;

public class BaseContentDto {
	//对应 BOSS服务
	public static final int CONTENT_TYPE_WATER=1;//水费
	public static final int CONTENT_TYPE_ELECT=2;//电费
	public static final int CONTENT_TYPE_GAS=3;//天然气费
	public static final int CONTENT_TYPE_CAR=4; //车辆违章
	public static final int CONTENT_TYPE_DRIVERLICENSE=5;//驾驶证
	public static final int CONTENT_TYPE_PROVIDENTFUND=6;//住房公积金
	public static final int CONTENT_TYPE_CREDIT=7;//个人征信
	public static final int CONTENT_TYPE_HEALTHINSURANCE=8;//医疗保险
	public static final int CONTENT_TYPE_OLDAGEINSURANCE=9;//养老保险
	
	//对应 查询业务参数
	public static final String BIZ_PARAM_CITYCODE="000";// 查用户所属城市编码
	/**
	 * Each code from 001 to 009 carries the same number as the content type with the matching
	 * name, e.g. BIZ_PARAM_GAS "003" and CONTENT_TYPE_GAS 3; the city code parameter has no
	 * content type.
	 */
	public static final String BIZ_PARAM_WATER="001";
	public static final String BIZ_PARAM_ELECT="002";
	public static final String BIZ_PARAM_GAS="003";
	public static final String BIZ_PARAM_CAR="004";
	public static final String BIZ_PARAM_DRIVELICENSE="005";
	public static final String BIZ_PARAM_PROVIDENTFUND="006";
	public static final String BIZ_PARAM_CREDIT="007";
	public static final String BIZ_PARAM_HEALTHINSURANCE="008";
	public static final String BIZ_PARAM_OLDAGEINSURANCE="009";
	
	
	/**
	 * Boxed Integer, so it stays null until set.
	 */
	private Integer contentType;

	public Integer getContentType() {
		return contentType;
	}

	public void setContentType(Integer contentType) {
		this.contentType = contentType;
	}
}
