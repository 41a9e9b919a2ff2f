/*
 * Holds an address string and prefix length for the test lists.
 */
package com.test;

public class TestIpRange {

	public String ip;
	public int prefix;

	public TestIpRange(String ip, int prefix) {
		this.ip = ip;
		this.prefix = prefix;
	}
}
