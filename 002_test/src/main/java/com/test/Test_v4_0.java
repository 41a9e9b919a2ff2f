package com.test;

import com.evnovo.iprange.IpRangeInfo;
import com.evnovo.iprange.IpRangeManager;
import com.evnovo.iprange.IpRangeManagerV4;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Test_v4_0 {

	IpRangeManager ipr_manager = new IpRangeManager();

	public Test_v4_0() throws UnknownHostException {
		test_0();
	}

	public void test_0() throws UnknownHostException {
		String ip = "123.12.0.0";
		InetAddress a = InetAddress.getByName(ip);
		ipr_manager.add(a.getAddress(), 24);
		ipr_manager.get_IpRangeManagerV4().print();

		IpRangeInfo info = ipr_manager.get(a.getAddress());
		// A non-null result means the address fell inside a stored range.
		boolean blocked = (info!=null) ? true : false;
		System.out.println("blocked: "+blocked);

		ipr_manager.remove(a.getAddress(), 24);
		IpRangeManagerV4 v4 = ipr_manager.get_IpRangeManagerV4();
		v4.print();
	}

	public static void main(String[] argv) throws UnknownHostException {
		new Test_v4_0();
	}

}
