/*
 * Sends each query to a remote service as an XML POST and turns the reply into a content object.
 * Every public query builds a CssResponse with assembleResponse, which sets the fixed biz code and
 * device id, a city code looked up from the caller's number, and one parameter keyed by the query
 * type. It posts that with sendHttpResponse, wraps the returned dom4j Document in the matching
 * request parser, and returns the parsed content only when getRet() is 0. Transport and parse
 * failures are logged and give a null document, so callers get null rather than an exception. The
 * remembered-number methods hand straight through to the CssDao held by each instance.
 */
package com.dalretra.hnapp.api.impl;

import com.dalretra.hnapp.api.CssService;
import com.dalretra.hnapp.dao.CssDao;
import com.dalretra.hnapp.dto.BaseContentDto;
import com.dalretra.hnapp.dto.CityCode;
import com.dalretra.hnapp.dto.ContentCarDto;
import com.dalretra.hnapp.dto.ContentDriverLicenseDto;
import com.dalretra.hnapp.dto.ContentDto;
import com.dalretra.hnapp.dto.ContentHealthInsuranceDto;
import com.dalretra.hnapp.dto.ContentOldAgeInsuranceDto;
import com.dalretra.hnapp.dto.ContentProvidentFundDto;
import com.dalretra.hnapp.dto.HnUserPessmionDto;
import com.dalretra.hnapp.dto.MsisdnDetail;
import com.dalretra.hnapp.request.CssCarRequest;
import com.dalretra.hnapp.request.CssDriverLicenseRequest;
import com.dalretra.hnapp.request.CssHealthInsuranceRequest;
import com.dalretra.hnapp.request.CssOldAgeInsuranceRequest;
import com.dalretra.hnapp.request.CssProvidentFundRequest;
import com.dalretra.hnapp.request.CssSDMRequest;
import com.dalretra.hnapp.response.CssResponse;

import common.xml.XMLTool;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Document;

public class CssServiceImpl implements CssService {
	
	private static final Logger LOG = Logger.getLogger(CssServiceImpl.class);
	/**
	 * Read once, when the class loads, from the system property css.provision, with a built-in
	 * default; setting the property after the class is loaded changes nothing.
	 */
	private static final String provision = System.getProperty("css.provision", "http://203.0.113.10:8403/css/biz");
	private static final String deviceId = "010000000001";
	private static final String bizCode ="FIMS";
	
	/**
	 * Each instance makes its own CssDao, used both for the number-segment lookup in
	 * assembleResponse and for storing remembered numbers.
	 */
	private CssDao dao = new CssDao();
	
	@Override
	public ContentDto getElectQuantity(String msisdn, String userNum,String userName) throws Exception {
		// Only electricity passes a user name: assembleResponse joins it to the account with '|',
		// so "3100000001" and "张三" are sent as "3100000001|张三".
		CssResponse response =assembleResponse(msisdn , userNum,userName,BaseContentDto.BIZ_PARAM_ELECT);
		Document doc = sendHttpResponse(response);
		ContentDto content = null;
		if(doc!=null){
			CssSDMRequest request = new CssSDMRequest(doc);
			// A missing reply (doc null) and a nonzero ret both end in a null return, so callers
			// must check for null.
			if(request.getRet()==0){
				if(userNum.indexOf("|")>0){
					userNum = userNum.substring(0, userNum.indexOf("|"));
				}
				content = request.getContent();
				LOG.info("Operation success! User's elect Quantity is :"+content.getUseQuantity()+" degree，Fee is:"+content.getAmount());
			}
		}
		return content;
	}
	
	@Override
	public ContentDto getGasQuantity(String msisdn, String userNum) throws Exception {
		CssResponse response =assembleResponse(msisdn , userNum,null,BaseContentDto.BIZ_PARAM_GAS);
		Document doc = sendHttpResponse(response);
		ContentDto content = null;
		if(doc!=null){
			CssSDMRequest request = new CssSDMRequest(doc);
			if(request.getRet()==0){
				if(userNum.indexOf("|")>0){
					userNum = userNum.substring(0, userNum.indexOf("|"));
				}
				content = request.getContent();
				LOG.info("Operation success! User's Gas Quantity is:"+content.getUseQuantity()+" cube，Fee is:"+content.getAmount());
			}
		}
		return content;
		
	}

	@Override
	public ContentDto getWarterQuantity(String msisdn,String userNum) throws Exception {
		CssResponse response = assembleResponse(msisdn,userNum,null,BaseContentDto.BIZ_PARAM_WATER);
		Document doc = sendHttpResponse(response);
		ContentDto content = null;
		if(doc!=null){
			CssSDMRequest request = new CssSDMRequest(doc);
			if(request.getRet()==0){
				if(userNum.indexOf("|")>0){
					userNum = userNum.substring(0, userNum.indexOf("|"));
				}
				content = request.getContent();
				LOG.info("Operation success！get User's Water Quantity success!");
			}
		}
		return content;
	}

	@Override
	public ContentCarDto getCarWfxxService(String msisdn, String carNumber) throws Exception {
		// The whole carNumber, month range included, is sent as the parameter value, e.g.
		// "X|豫A12345|2010-05|2010-08" unchanged.
		CssResponse response =assembleResponse(msisdn , carNumber,null,BaseContentDto.BIZ_PARAM_CAR);
		Document doc = sendHttpResponse(response);
		ContentCarDto content = null;
		if(doc!=null){
			CssCarRequest request = new CssCarRequest(doc);
			if(request.getRet()==0){
				// carNumber is "type|plate", optionally followed by a month range. For example,
				// "X|豫A12345|2010-05|2010-08" and "X|豫A12345" both become "X|豫A12345".
				String carType = carNumber.substring(0, carNumber.indexOf("|"));
				// A carNumber with no '|' makes the carType line above throw
				// StringIndexOutOfBoundsException (indexOf gives -1), and this happens only after
				// a successful reply.
				String endStr = carNumber.substring(carNumber.indexOf("|")+1, carNumber.length());
				String carNum = endStr;
				// The test is > 0 rather than >= 0, so an empty plate keeps the rest whole:
				// "X||2010-05" gives endStr "|2010-05", and carNum stays "|2010-05".
				if(endStr.indexOf("|")>0){
					carNum = endStr.substring(0,endStr.indexOf("|"));
				}
				carNumber = carType+"|"+carNum;
				content = request.getContent();
				LOG.info("Operation success！success to get traffic violation data!");
			}
		}
		return content;
	}
	
	@Override
	public ContentDriverLicenseDto getDriverLicenseWfxxService(String msisdn, String driverLicense) throws Exception {
		CssResponse response =assembleResponse(msisdn , driverLicense,null,BaseContentDto.BIZ_PARAM_DRIVELICENSE);
		Document doc = sendHttpResponse(response);
		ContentDriverLicenseDto content = null;
		if(doc!=null){
			CssDriverLicenseRequest request = new CssDriverLicenseRequest(doc);
			if(request.getRet()==0){
				if(driverLicense.indexOf("|")>0){
					driverLicense = driverLicense.substring(0, driverLicense.indexOf("|"));
				}
				content = request.getContent();
				LOG.info("Operation success！success to get driver license violation data!");
			}
		}
		return content;
		
	}	

	@Override
	public ContentProvidentFundDto getProvidentFundService(String msisdn,	String account,String type) throws Exception {
		// The caller's type is used directly as the parameter key, so it selects which record is
		// queried; the tests pass "006" and "007".
		CssResponse response =assembleResponse(msisdn , account,null,type);
		Document doc = sendHttpResponse(response);
		ContentProvidentFundDto content = null;
		if(doc!=null){
			CssProvidentFundRequest request = new CssProvidentFundRequest(doc);
			if(request.getRet()==0){
				content = request.getContent();
				LOG.info("Operation success！success to get Provident Fund data!  ");
			}
		}
		return content;
	}

	@Override
	public ContentHealthInsuranceDto getHealthInsuranceService(String msisdn, String account) throws Exception {
		CssResponse response =assembleResponse(msisdn , account,null, BaseContentDto.BIZ_PARAM_HEALTHINSURANCE);
		Document doc = sendHttpResponse(response);
		ContentHealthInsuranceDto content = null;
		if(doc!=null){
			CssHealthInsuranceRequest request = new CssHealthInsuranceRequest(doc);
			if(request.getRet()==0){
				content = request.getContent();
				LOG.info("Operation success！success to get Health Insurance data!");
			}
		}
		return content;
	}
	
	
	@Override
	public ContentOldAgeInsuranceDto getOldAgeInsuranceService(String msisdn, String account) throws Exception {
		CssResponse response =assembleResponse(msisdn , account,null, BaseContentDto.BIZ_PARAM_OLDAGEINSURANCE);
		Document doc = sendHttpResponse(response);
		ContentOldAgeInsuranceDto content = null;
		if(doc!=null){
			CssOldAgeInsuranceRequest request = new CssOldAgeInsuranceRequest(doc);
			if(request.getRet()==0){
				content = request.getContent();
				LOG.info("Operation success！success to get OldAge Insurance data!");
			}
		}
		return content;
	}	
	

	/**
	 * The account always becomes the parameter value, and userName is read only when type is the
	 * electricity key.
	 */
	private CssResponse assembleResponse(String msisdn,String account,String userName,String type) throws Exception{
		CssResponse response = new CssResponse();
		response.setBizCode(bizCode);
		response.setDeviceId(deviceId);
		Map<String,String> bizParam = new HashMap<String,String>();
		/**
		 * 城市编码
		 */
		// Key "000" carries the city of the number's segment (its first seven digits), as in
		// CssDao.main; 洛阳 when the segment is unknown or the database cannot be reached.
		Integer cityCode =CityCode.洛阳.getValue();
		// Needs a msisdn of at least seven characters: "13903710000" looks up segment "1390371",
		// while a shorter or null number throws before any request is sent.
		MsisdnDetail detail = dao.getMobileSeg(msisdn.substring(0,7));
		// Compares each enum constant's name with the segment's city, ignoring case, and the first
		// match wins; a null detail or a city with no matching constant leaves the default
		// unchanged.
		for(CityCode cc : CityCode.values()){
			if(detail != null && cc.name().equalsIgnoreCase(detail.getCity())){
				cityCode = cc.getValue();
				break;
			}
		}
		bizParam.put(BaseContentDto.BIZ_PARAM_CITYCODE,String.valueOf(cityCode));
		
		// A null type throws NullPointerException here, and that can only come through
		// getProvidentFundService, which passes its caller's type.
		if(type.equals(BaseContentDto.BIZ_PARAM_ELECT)){	
			bizParam.put(BaseContentDto.BIZ_PARAM_ELECT, account+"|"+userName);
		}else{
			bizParam.put(type, account);
		}
		response.setBizParam(bizParam);
		return response;
	}
	
	/**
	 * Posts the XML as UTF-8 and parses the whole reply, also read as UTF-8, with
	 * XMLTool.readDom4j. Any exception is caught and logged and gives null; this includes
	 * HttpURLConnection's IOException from getInputStream on an HTTP error status.
	 */
	private Document sendHttpResponse(CssResponse response){
		Document doc = null; 
		HttpURLConnection hc = null;
		try {
			URL url = new URL(provision);
			hc = (HttpURLConnection) url.openConnection();
			hc.setDoOutput(true);// 打开输出通道
			hc.setRequestMethod("POST");// 向服务器发送post请求 
			hc.setRequestProperty("Content-Type", "text/xml; charset=utf-8");// 设置Content-type
			OutputStream raw = hc.getOutputStream();// 打开输出通道
			OutputStream buf = new BufferedOutputStream(raw);
			OutputStreamWriter out = new OutputStreamWriter(buf, "UTF-8");
			// The body must be written and its stream closed before getInputStream, which
			// completes the request and starts reading the reply.
			out.write(response.toXML());
			out.flush();
			out.close();
			InputStream in = hc.getInputStream();
			in = new BufferedInputStream(in, 4096);
			Reader r = new InputStreamReader(in, "UTF-8");
			doc = XMLTool.readDom4j(r);
			in.close();
		} catch (Exception e) {
			LOG.error("call remote addr error:", e);
		} finally {
			if (hc != null) {
				// Runs on success and on failure; if an exception interrupts the try, the streams
				// opened there are not closed in this method.
				hc.disconnect();
			}
		}
		return doc;
	}
	@Override
	public void setPessmion(String msisdn, String serviceType, String userNum)
			throws Exception {
		dao.setPessmion(msisdn, serviceType, userNum);
		
	}

	@Override
	public HnUserPessmionDto getPessmion(String msisdn, String serviceType)
			throws Exception {
		// Always returns a non-null DTO; when nothing is stored, its user number comes back null,
		// as testRememberedNumber checks.
		HnUserPessmionDto pessmion = new HnUserPessmionDto();
		pessmion.setUserNum(dao.getPessmion(msisdn, serviceType));
		return pessmion;
	}
	
	@Override
	public int deletePession(String msisdn, String serviceType,String userNum)throws Exception{
		// Returns the row count reported by the DAO unchanged.
		return dao.deletePessmion(msisdn, serviceType, userNum);
	}	
	
}
