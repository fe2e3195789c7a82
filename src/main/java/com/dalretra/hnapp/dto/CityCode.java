/*
 * Maps each listed city name to a fixed int code, with a reverse lookup from code to constant.
 */
package com.dalretra.hnapp.dto;

public enum CityCode {
	商丘(370),
	郑州(371),
	安阳(372),
	新乡(373),
	许昌(374),
	平顶山(375),
	信阳(376),
	南阳(377),
	开封(378),
	洛阳(379),
	焦作(391),
	鹤壁(392),
	濮阳(393),
	周口(394),
	漯河(395),
	驻马店(396),
	济源(397),
	三门峡(398)
	;
	
	private final int value;
	
	private CityCode(int value) {
        this.value = value;
    }
	
	public int getValue() {
        return value;
    }
	
	/**
	 * Linear scan over values(); an unlisted code such as 380 throws IllegalArgumentException
	 * instead of returning null.
	 */
	public static CityCode valueOf(int value) {
	        for (CityCode cityCode : values()) {
	            if (cityCode.getValue() == value) {
	                return cityCode;
	            }
	        }
	        throw new IllegalArgumentException("CityCode not support value=" + value);
	 }	
}
