/*
 * Integration tests that query the server named by css.provision and the database configured in
 * jdbc.properties, each asserting a field or two of the reply. Because transport errors turn into
 * null results, they show up here as NullPointerException or failed asserts. testCityOfSegment
 * adds a number-segment row, checks that it changes the city sent, and deletes the row in a
 * finally block.
 */
package com.dalretra.hnapp.api;

import com.dalretra.hnapp.api.impl.CssServiceImpl;
import com.dalretra.hnapp.dao.CssDao;
import com.dalretra.hnapp.dto.CityCode;
import com.dalretra.hnapp.dto.ContentCarDto;
import com.dalretra.hnapp.dto.ContentDto;
import com.dalretra.hnapp.dto.ContentProvidentFundDto;

import common.db.DataBase;
import common.security.Base64;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Properties;

import junit.framework.TestCase;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

public class CssServiceTest extends TestCase {

	/**
	 * Queries the server at css.provision (the stand-in in stubs/ under the tests) and checks one
	 * value of each reply. Transport errors are only logged and give null, so they fail here.
	 */
	public void testService()throws Exception{
		CssService css = new CssServiceImpl();
		// The month suffix goes to the server with the account; the reply's first list entry must
		// show 16.
		ContentDto water = css.getWarterQuantity("13800000000", "5060958|2010-05");
		assertEquals("16", water.getList().get(0).getUseQuantity());
		assertEquals("25", css.getGasQuantity("13800000000", "1002638206|2010-06").getUseQuantity());
		// A car query with a month range, checked against the second violation entry.
		ContentCarDto car = css.getCarWfxxService("13800000000","X|豫A12345|2010-05|2010-08");
		assertEquals("超速", car.getWfxxList().get(1).getWfxw());
		assertEquals("6", css.getDriverLicenseWfxxService("13800000000","110101199001011234|2010-05|2010-08").getLjjf());
		// The third argument is the parameter key: the "006" reply is checked through getZhye and
		// getYje, and the "007" reply through getDkje.
		ContentProvidentFundDto fund = css.getProvidentFundService("13800000000", "李明|020624166864","006");
		assertEquals("23456.78", fund.getZhye());
		assertEquals("560.00", fund.getYje());
		assertEquals("300000.00", css.getProvidentFundService("13800000000", "王刚|172010000002","007").getDkje());
		assertEquals("10047213", css.getHealthInsuranceService("13800000000","赵强|10047213").getYbbh());
		assertEquals("正常参保", css.getOldAgeInsuranceService("13800000000","张三|12345").getCbzt());
	}

	public void testElectQuantity() throws Exception {
		// Exercises the only path that joins account and name, which sends "3100000001|张三".
		ContentDto elect = new CssServiceImpl().getElectQuantity("13800000000", "3100000001", "张三");
		assertEquals("215", elect.getUseQuantity());
		assertEquals("120.40", elect.getAmount());
	}

	public void testCarWithoutMonthRange() throws Exception {
		// Without a month range, the reply's getHphm must equal the plate that was sent.
		assertEquals("豫A00000", new CssServiceImpl().getCarWfxxService("13800000000", "W|豫A00000").getHphm());
	}

	public void testUnknownAccountGivesNull() throws Exception {
		// An account the server does not know gives null instead of an exception.
		assertNull(new CssServiceImpl().getWarterQuantity("13800000000", "9999999999"));
	}

	public void testRememberedNumber() throws Exception {
		CssService css = new CssServiceImpl();
		// Clears anything left from earlier runs, so the later delete count of 1 holds.
		css.deletePession("13700000001", "001", null);
		css.setPessmion("13700000001", "001", "5060958");
		// A second set does not replace the first: the next get still returns "5060958", and one
		// delete reports 1 row.
		css.setPessmion("13700000001", "001", "1002638206");
		assertEquals("5060958", css.getPessmion("13700000001", "001").getUserNum());
		assertEquals(1, css.deletePession("13700000001", "001", null));
		// After the delete, the DTO is still returned, with a null number.
		assertNull(css.getPessmion("13700000001", "001").getUserNum());
	}

	/**
	 * Account 7100000001 is held by the stand-in only under 郑州, so only a number of a 郑州
	 * segment reaches it.
	 */
	public void testCityOfSegment() throws Exception {
		Properties prop = new Properties();
		// Reads the JDBC settings from jdbc.properties in the working directory.
		try (InputStream in = new FileInputStream("jdbc.properties")) {
			prop.load(in);
		}
		DataBase db = new DataBase();
		db.setDriver(prop.getProperty("jdbc.driver"));
		db.setUri(prop.getProperty("jdbc.url"));
		db.setUser(prop.getProperty("jdbc.user"));
		db.setPassword(prop.getProperty("jdbc.password"));
		try (Connection conn = db.open()) {
			// Maps segment "1390371" to 郑州, so "13903710000" (first seven digits "1390371") sends
			// 郑州's code.
			PreparedStatement insert = conn.prepareStatement("insert into wbsc_msisdn_seg(seg_code,city,province,card_type) values(?,?,?,?)");
			insert.setString(1, "1390371");
			insert.setString(2, "郑州");
			insert.setString(3, "河南");
			insert.setString(4, "GSM");
			insert.executeUpdate();
			try {
				CssService css = new CssServiceImpl();
				assertEquals("7", css.getWarterQuantity("13903710000", "7100000001").getList().get(0).getUseQuantity());
				// The same account asked from 13800000000, whose segment does not resolve to 郑州
				// here, gives null, which shows that the city code changes the answer.
				assertNull(css.getWarterQuantity("13800000000", "7100000001"));
			} finally {
				// Deleting in finally keeps the row from leaking into later runs even when an
				// assert fails.
				PreparedStatement delete = conn.prepareStatement("delete from wbsc_msisdn_seg where seg_code=?");
				delete.setString(1, "1390371");
				delete.executeUpdate();
			}
		}
		// Segment "1390000" has no row, which is the case where assembleResponse keeps its default
		// city.
		assertNull(new CssDao().getMobileSeg("1390000"));
	}
	
	
	
	public void xtestService()throws Exception{
		CssService css = new CssServiceImpl();
		css.getWarterQuantity("13900000000", "1234");
	}
	
	public void atestEnum()throws Exception{
		
		for(CityCode cc:CityCode.values()){
			if(cc.name()=="商丘"){
				System.out.println("[商丘]的城市代码是："+cc.getValue());
			}
		}
		
		
		String base64String = "PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0iVVRGLTgiPz4KPENvbnRlbnQ+PENvbnRlbnRUeXBlPjAwMzwvQ29udGVudFR5cGU+PENoYXJnZVN0YXJ0RGF0ZT4yMDEwLTA3LTIwPC9DaGFyZ2VTdGFydERhdGU+PFVzZXJOdW0+MTAwMjYzODIwNjwvVXNlck51bT48VXNlck5hbWU+wfXW0NL4PC9Vc2VyTmFtZT48V2FydGVyUXVhbnRpdHk+MjU8L1dhcnRlclF1YW50aXR5PjxBbW91bnQ+NjU8L0Ftb3VudD48L0NvbnRlbnQ+";
		// Decodes the Base64 text, reads it as UTF-8 and parses it with dom4j to print the root's
		// ContentType child.
		String doc = new String(Base64.decode(base64String),"UTF-8");
		if(doc != null){
			System.out.println("B64解密后字串："+doc);
			Document dd = DocumentHelper.parseText(doc);
			System.out.println("内容源类型为 : "+dd.getRootElement().elementText("ContentType"));
		}
		
	}
	

}
