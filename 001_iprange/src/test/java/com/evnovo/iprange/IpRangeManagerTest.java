/*
 * Exercises IpRangeManager with IPv4 and IPv6 prefixes: add, look up and remove. The IPv4 side is
 * also inspected through the per-version manager that get_IpRangeManagerV4 returns.
 */
package com.evnovo.iprange;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.junit.Test;

public class IpRangeManagerTest
{
	/**
	 * Returns 4 bytes for IPv4 text and 16 bytes for IPv6 text.
	 */
	private static byte[] ip(String s) throws UnknownHostException
	{
		return InetAddress.getByName(s).getAddress();
	}

	@Test
	public void ipv4_wide_range_adopts_narrow_ones() throws UnknownHostException
	{
		IpRangeManager m = new IpRangeManager();
		m.add(ip("10.1.2.0"), 24);
		m.add(ip("10.1.0.0"), 16);
		m.add(ip("10.0.0.0"), 8);
		IpRangeManagerV4 v4 = m.get_IpRangeManagerV4();
		// The /8 is added last, yet only one top range remains, so the /24 and /16 end up beneath
		// it.
		assertEquals(1, v4.top_ranges().size());
		assertEquals("10.0.0.0 - 10.255.255.255(8)", m.get(ip("10.1.2.3")).toString());
		assertNull(m.get(ip("11.0.0.1")));

		m.remove(ip("10.1.0.0"), 16);
		assertEquals(1, v4.top_ranges().size());
		assertEquals("[0.0.0.0/0, 10.0.0.0/8, 10.1.2.0/24]", v4.ips().toString());

		byte[] zero = ip("0.0.0.0");
		assertThrows(RuntimeException.class, () -> m.add(zero, 8));
	}

	@Test
	public void ipv6_add_get_remove() throws UnknownHostException
	{
		IpRangeManager m = new IpRangeManager();
		m.add(ip("2001:db8::"), 32);
		assertEquals(32, m.get(ip("2001:db8::1")).get_prefix());
		assertNull(m.get(ip("2001:db9::1")));

		m.remove(ip("2001:db8::"), 32);
		assertNull(m.get(ip("2001:db8::1")));
	}
}
