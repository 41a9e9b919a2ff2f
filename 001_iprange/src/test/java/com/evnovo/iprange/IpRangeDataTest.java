/*
 * Checks that an IpRangeData record survives to_bytes followed by from_bytes with every field
 * intact.
 */
package com.evnovo.iprange;

import static org.junit.Assert.*;

import org.junit.Test;

public class IpRangeDataTest
{
	@Test
	public void to_bytes_from_bytes_round_trip()
	{
		// Long.MIN_VALUE puts the sign bit of ts through the encoding.
		byte[] b = new IpRangeData((byte) 1, 123, Long.MIN_VALUE, "note").to_bytes();
		IpRangeData d = IpRangeData.from_bytes(b);
		assertEquals(1, d.removed);
		assertEquals(123, d.time);
		assertEquals(Long.MIN_VALUE, d.ts);
		assertEquals("note", d.note);
	}
}
