/*
 * Looks up phone-number segment details and manages hn_user_pessmion rows over plain JDBC. Each
 * public method builds a DataBase from jdbc.properties through getConnection, opens one
 * Connection, runs its statements, and closes statement, result set and connection in finally.
 * Exceptions raised inside the try, including a missing properties file, are logged and swallowed,
 * so callers get null or 0 rather than an error. Only a failing close() in finally can escape.
 * setPessmion runs getPessmion's query before it writes, so the two methods share one notion of an
 * existing row.
 */
package com.dalretra.hnapp.dao;

import com.dalretra.hnapp.dto.CityCode;
import com.dalretra.hnapp.dto.MsisdnDetail;

import common.db.DataBase;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.apache.log4j.Logger;

public class CssDao {
	
private static final Logger LOG = Logger.getLogger(CssDao.class);
	
	/**
	 * getMobileSeg reads these columns by position 1 to 4, so reordering the select list would
	 * feed values into the wrong setters.
	 */
	private static final String SQL_get_seg = "select seg_code as code,city,province,card_type as cardType from wbsc_msisdn_seg t where t.seg_code = ?";
	
	/**
	 * Only rows with pessmion=1 count, both for getPessmion and for the existence check in
	 * setPessmion.
	 */
	private static final String SQL_get_pessmion = "select usernum from hn_user_pessmion where msisdn=? and servicetype=? and pessmion=1";
	private static final String SQL_insert = "insert into hn_user_pessmion(msisdn,servicetype,usernum,pessmion) values(?,?,?,?)";
	/**
	 * Removes every row for the msisdn and servicetype pair, whatever its pessmion value.
	 */
	private static final String SQL_delete = "delete from hn_user_pessmion where msisdn=? and servicetype=?";
	
	public MsisdnDetail getMobileSeg(String code) throws Exception{
		PreparedStatement ps = null;
		ResultSet rs = null;
		MsisdnDetail detail = null;
		Connection conn = null;
		try {
			conn = this.getConnection().open();
			ps = conn.prepareStatement(SQL_get_seg);
			ps.setString(1, code);
			rs = ps.executeQuery();
			// Only the first matching row is used; when no row matches, detail stays null.
			if(rs.next()){
				detail = new MsisdnDetail();
				detail.setCode(rs.getString(1));
				detail.setCity(rs.getString(2));
				detail.setProvince(rs.getString(3));
				detail.setCardType(rs.getString(4));
			}
		} catch (Exception e) {
			LOG.error("db error!",e);
		}finally{
			if(ps != null){
				ps.close();
			}
			if(rs != null){
				rs.close();
			}
			if(conn != null){
				conn.close();
			}
		}
		return detail;
	}
	
	public String getPessmion(String msisdn,String serviceType) throws Exception{
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		String userNum = null;
		try {
			conn = this.getConnection().open();
			ps = conn.prepareStatement(SQL_get_pessmion);
			ps.setString(1, msisdn);
			ps.setString(2, serviceType);
			rs = ps.executeQuery();
			if(rs.next()){
				userNum = rs.getString(1);
			}
		} catch (Exception e) {
			LOG.error("db error!",e);
		}finally{
			if(ps != null){
				ps.close();
			}
			if(rs != null){
				rs.close();
			}
			if(conn != null){
				conn.close();
			}
		}
		return userNum;
	}
	
	public int setPessmion(String msisdn,String serviceType,String userNum) throws Exception{
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		int result = 0;
		try {
			conn = this.getConnection().open();
			ps = conn.prepareStatement(SQL_get_pessmion);
			ps.setString(1, msisdn);
			ps.setString(2, serviceType);
			rs = ps.executeQuery();
			// Inserts only when no pessmion=1 row exists, so repeating the same call returns 0 and
			// leaves the table unchanged.
			if(!rs.next()){
				ps.close();
				ps = conn.prepareStatement(SQL_insert);
				ps.setString(1, msisdn);
				ps.setString(2, serviceType);
				ps.setString(3, userNum);
				// Stored as "1" so the new row passes the pessmion=1 filter of SQL_get_pessmion
				// afterwards.
				ps.setString(4, "1");
				result = ps.executeUpdate();
			}
		} catch (Exception e) {
			LOG.error("db error!",e);
		}finally{
			if(ps != null){
				ps.close();
			}
			if(rs != null){
				rs.close();
			}
			if(conn != null){
				conn.close();
			}
		}
		return result;
	}
	
	public int deletePessmion(String msisdn,String serviceType,String userNum) throws Exception{
		PreparedStatement ps = null;
		Connection conn = null;
		int result = 0;
		try {
			conn = this.getConnection().open();
			ps = conn.prepareStatement(SQL_delete);
			ps.setString(1, msisdn);
			ps.setString(2, serviceType);
			// Number of rows removed, 0 when the pair had none.
			result = ps.executeUpdate();
		} catch (Exception e) {
			LOG.error("db error!",e);
		}finally{
			if(ps != null){
				ps.close();
			}
			if(conn != null){
				conn.close();
			}
		}
		return result;
	}
	
	private DataBase getConnection() throws Exception {
		DataBase db = new DataBase();
		
		// Resolved against the process working directory and reread on every call; a missing key
		// leaves the matching setting null.
		InputStream inputStream = new FileInputStream("jdbc.properties");
		Properties prop = new Properties();
		prop.load(inputStream);
		inputStream.close();
		
		db.setDriver(prop.getProperty("jdbc.driver"));
		db.setUri(prop.getProperty("jdbc.url"));
		db.setUser(prop.getProperty("jdbc.user"));
		db.setPassword(prop.getProperty("jdbc.password"));
		return db;
	}
	
	public static void main(String[] args) throws Exception{
		CssDao dao = new CssDao();
		String msisdn = "13800000000";
		// Uses the first seven digits as the segment code, e.g. "1380000" for the sample number.
		MsisdnDetail detail = dao.getMobileSeg(msisdn.substring(0,7));
		if(detail != null){
			System.out.println(detail.getCity());
		}
		for(CityCode cc : CityCode.values()){
			// Matches the city to a CityCode constant by name, ignoring case; nothing prints when
			// detail is null or no name matches.
			if(detail != null && cc.name().equalsIgnoreCase(detail.getCity())){
				System.out.println("手机所在的城市编码　："+cc.getValue());
				break;
			}
		}
		System.out.println(dao.getPessmion("100000000000000000","1"));
	}
}
