/*
 * Runs the service's two string splits on sample inputs and prints the results, asserting nothing.
 */
package com.dalretra.hnapp.api;

import junit.framework.TestCase;

public class UtilTest extends TestCase {

	public void testString() throws Exception{
		String userNum = "5060958|2010-05";
		if(userNum.indexOf("|")>0){
			userNum = userNum.substring(0, userNum.indexOf("|"));
		}
		System.out.println(userNum);
		
		userNum = "x|预A9999|sldf";
		String carType = userNum.substring(0, userNum.indexOf("|"));
		String endStr = userNum.substring(userNum.indexOf("|")+1, userNum.length());
		// This cuts at a second '|' without checking for one; if there is none, indexOf gives -1
		// and substring throws.
		String carNum = endStr.substring(0,endStr.indexOf("|"));
		int pos = userNum.indexOf("|");
		userNum = carType+"|"+carNum;
		System.out.println(pos);
		System.out.println(userNum);
		
	}
}
