package com.dalretra.hnapp.api;

import com.dalretra.hnapp.dto.ContentCarDto;
import com.dalretra.hnapp.dto.ContentDriverLicenseDto;
import com.dalretra.hnapp.dto.ContentDto;
import com.dalretra.hnapp.dto.ContentHealthInsuranceDto;
import com.dalretra.hnapp.dto.ContentOldAgeInsuranceDto;
import com.dalretra.hnapp.dto.ContentProvidentFundDto;
import com.dalretra.hnapp.dto.HnUserPessmionDto;

/**
 * In CssServiceImpl each query sends one POST to the remote endpoint. The query returns null when
 * the call fails, the reply cannot be parsed, or the reply's ret is not 0.
 */
public interface CssService {

	
	/**
	 * @param msisdn ——用户号码
	 * @param userNum 用户号
	 * @return ContentDto 水费对象
	 * @throws Exception
	 */
	public ContentDto getWarterQuantity(String msisdn,String userNum) throws Exception;
	
	/**
	 * @param msisdn 用户号码
	 * @param userNum 电表号
	 * @param userName 户名
	 * @return  电费对象
	 * @throws Exception
	 */
	public ContentDto getElectQuantity(String msisdn,String userNum,String userName) throws Exception;
	
	/**
	 * @param msisdn 用户号码
	 * @param userNum 用户编码
	 * @return 天然气对象
	 * @throws Exception
	 */
	public ContentDto getGasQuantity(String msisdn,String userNum)throws Exception;

	
	/**
	 * carNumber is "type|plate", optionally followed by '|' and a month range, as in
	 * "X|豫A12345|2010-05|2010-08" or "W|豫A00000".
	 */
	public ContentCarDto getCarWfxxService(String msisdn, String carNumber) throws Exception;
	
	/**
	 * driverLicense is the licence number, optionally followed by '|' and a month range, as in
	 * "110101199001011234|2010-05|2010-08".
	 */
	public ContentDriverLicenseDto getDriverLicenseWfxxService(String msisdn, String driverLicense) throws Exception;

	/* 公积金住房信息查询getProvidentFundService */
	public ContentProvidentFundDto getProvidentFundService(String msisdn, String account,String type) throws Exception;

	/* 职工医保信息查询getHealthInsuranceService */
	public ContentHealthInsuranceDto getHealthInsuranceService(String msisdn, String account) throws Exception;
	
	/* 社保养老缴费信息查询getOldAgeInsuranceService */
	public ContentOldAgeInsuranceDto getOldAgeInsuranceService(String msisdn, String account) throws Exception;
	
	/**
	 * 设置用户输入用户Id 的记忆，以便 下次用户查询
	 * @param msisdn
	 * @param serviceType
	 * @param userNum
	 * @throws Exception
	 */
	public void setPessmion(String msisdn,String serviceType,String userNum) throws Exception;
	/**
	 * 查询用户输入的用户号记忆
	 * @param msisdn
	 * @param serviceType
	 * @return
	 * @throws Exception
	 */
	public HnUserPessmionDto getPessmion(String msisdn,String serviceType) throws Exception;
	
	/**
	 * Removes the remembered number for this msisdn and serviceType. It returns the count reported
	 * by the dao's deletePessmion.
	 */
	public int deletePession(String msisdn,String serviceType,String userNum)throws Exception;
	
}
