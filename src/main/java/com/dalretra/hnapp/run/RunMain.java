/*
 * Runs a fixed sequence of service queries once from the command line, after loading log4j
 * settings from a properties file in the working directory.
 */
package com.dalretra.hnapp.run;

import com.dalretra.hnapp.api.CssService;
import com.dalretra.hnapp.api.impl.CssServiceImpl;

import org.apache.log4j.PropertyConfigurator;

public class RunMain {
	
	public static void main(String[] args){
		// The first exception skips all remaining queries and is only printed, so main still
		// returns normally.
		try {
			PropertyConfigurator.configure("log4j.properties");
			
			CssService service = new CssServiceImpl();
			service.getWarterQuantity("13000000000", "500000001");
			service.getGasQuantity("13000000000", "1000000001");
			service.getCarWfxxService("13000000000", "W|\u8c6bA00000");
			service.getDriverLicenseWfxxService("13000000000", "110000199001010011");
			service.getProvidentFundService("13000000000", "110000199001010011","006");
			service.getProvidentFundService("13000000000", "110000199001010022","007");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
