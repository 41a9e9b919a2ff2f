/*
 * Checks the address block that get_range computes for a prefix that does not fall on a byte
 * boundary, and that an over-long prefix is rejected.
 */
package com.evnovo.iprange;

import static org.junit.Assert.*;

import java.net.InetAddress;

import org.junit.Test;

public class IpRangeCheckTest
{
	@Test
	public void get_range_off_byte_boundary() throws Exception
	{
		byte[] ip = InetAddress.getByName("172.16.200.9").getAddress();
		// With /20 the third byte keeps only its top four bits, so 200 becomes 192 and the upper
		// bound is 192 + 15 = 207.
		IpRange r = IpRangeCheck.get_range(ip, 20);
		assertEquals("172.16.192.0", IpUtils.ip_to_string(r.from));
		assertEquals("172.16.207.255", IpUtils.ip_to_string(r.to));

		assertThrows(RuntimeException.class, () -> IpRangeCheck.get_range(ip, 33));
	}
}
