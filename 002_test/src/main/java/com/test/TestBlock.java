/*
 * Wraps one IpRangeManagerV4 and turns dotted address strings into raw address bytes through
 * InetAddress before each add, remove or lookup. The manager lives as long as the object, so each
 * call sees the ranges added by earlier calls.
 */
package com.test;

import com.evnovo.iprange.IpRangeInfo;
import com.evnovo.iprange.IpRangeManagerV4;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class TestBlock {

	IpRangeManagerV4 bm;

	public TestBlock() {
		bm = new IpRangeManagerV4();
	}

	public void add_block(String ip, int prefix) throws UnknownHostException {
		// A literal address is parsed without a lookup, while a host name would be resolved and
		// can throw UnknownHostException.
		InetAddress a = InetAddress.getByName(ip);
		byte[] ip4 = a.getAddress();
		bm.add(ip4, prefix);
	}

	public void remove_block(String ip, int prefix) throws UnknownHostException {
		InetAddress a = InetAddress.getByName(ip);
		byte[] ip4 = a.getAddress();
		bm.remove(ip4, prefix);
	}

	public boolean is_blocked(String ip) throws UnknownHostException {
		InetAddress a = InetAddress.getByName(ip);
		byte[] ip4 = a.getAddress();
		IpRangeInfo bl = bm.get(ip4);
		// Any stored range covering the address counts as blocked.
		if (bl!=null) return true;
		return false;
	}

	public ArrayList<IpRangeInfo> get_top_ranges(){
		return bm.top_ranges();
	}

	public ArrayList<String> get_ips() {
		return bm.ips();
	}

	public void print() throws UnknownHostException {
		bm.print();
	}
}
