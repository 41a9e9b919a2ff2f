/*
 * Checks that ip_to_bytes gives 16 bytes for both IPv4 and IPv6 text and that ip_to_string gives
 * back the same spelling.
 */
package com.evnovo.iprange;

import static org.junit.Assert.*;

import org.junit.Test;

public class IpUtilsTest
{
	@Test
	public void ip_text_to_bytes_and_back() throws Exception
	{
		byte[] v4 = IpUtils.ip_to_bytes("10.0.0.1");
		// IPv4 text is widened to 16 bytes but still prints back in dotted form.
		assertEquals(16, v4.length);
		assertEquals("10.0.0.1", IpUtils.ip_to_string(v4));

		byte[] v6 = IpUtils.ip_to_bytes("2001:db8:0:0:0:0:0:1");
		assertEquals(16, v6.length);
		assertEquals("2001:db8:0:0:0:0:0:1", IpUtils.ip_to_string(v6));
	}
}
