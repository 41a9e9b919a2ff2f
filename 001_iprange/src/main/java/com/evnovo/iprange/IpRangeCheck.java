/*
 * Range arithmetic on raw address bytes: get_range turns an address and prefix into the first and
 * last address, and the is_in_range methods test containment by comparing bytes as unsigned
 * big-endian numbers. A prefix outside 0 to 8 times the byte length throws a RuntimeException.
 */
package com.evnovo.iprange;

import java.util.Arrays;

public class IpRangeCheck
{

	private boolean is_in_range(long[] ip, long[] range)
	{
		if (ip[0] == range[0] &&
				ip[1] == range[1])
			return true;
		return false;
	}

	private boolean is_in_range(byte[] ip, byte[] range)
	{
		return Arrays.equals(ip, range);
	}

	/**
	 * True when range a lies inside b, ends included: a starts at or after b's start and ends at
	 * or before b's end.
	 */
	public static boolean is_in_range(IpRange a, IpRange b)
	{
		int c_from = ba_compare_BE(a.from, b.from);
		int c_to = ba_compare_BE(a.to, b.to);

		if (c_from >= 0 && c_to <= 0)
			return true;
		return false;
	}

	public static boolean is_in_range(byte[] ip, IpRange range)
	{
		int c_from = ba_compare_BE(ip, range.from);
		int c_to = ba_compare_BE(ip, range.to);

		if (c_from >= 0 && c_to <= 0)
			return true;
		return false;
	}

	/**
	 * Compares byte by byte as unsigned values, so 0x80 ranks above 0x7F even though it is -128 as
	 * a Java byte; it walks a's length, so b must be at least as long.
	 */
	private static int ba_compare_BE(byte[] a, byte[] b)
	{
		for (int i = 0; i < a.length; i++)
		{
			if (a[i] != b[i])
			{
				return (a[i] & 0xFF) > (b[i] & 0xFF) ? 1 : -1;
			}
		}
		return 0;
	}

	public byte[] get_prefix_array(byte[] ip, int prefix)
	{
		byte[] from = new byte[ip.length];
		System.arraycopy(ip, 0, from, 0, ip.length);

		// A full-length prefix is a single address, returned before the range check; this also
		// keeps i_byte a valid index below.
		if (prefix == ip.length * 8)
			return from;
		if (prefix < 0 || prefix > ip.length * 8)
			throw new RuntimeException("invalid prefix: " + prefix);

		int i_byte = prefix / 8;
		int i_bit = prefix % 8;

		for (int i = i_byte; i < ip.length; i++)
		{
			from[i] = 0;
		}

		int mask = (0xFF << (8 - i_bit));
		int lowest = ip[i_byte] & mask;

		from[i_byte] = (byte) lowest;
		return from;
	}
	
	public static IpRange get_range(byte[] ip, int prefix)
	{
		byte[] from = new byte[ip.length];
		byte[] to = new byte[ip.length];

		System.arraycopy(ip, 0, from, 0, ip.length);
		System.arraycopy(ip, 0, to, 0, ip.length);
		
		if (prefix == ip.length * 8)
			return new IpRange(from, to);
		if (prefix < 0 || prefix > ip.length * 8)
			throw new RuntimeException("invalid prefix: " + prefix);

		int i_byte = prefix / 8;
		int i_bit = prefix % 8;

		// Every byte from i_byte on is cleared in from and set in to; the boundary byte is then
		// overwritten below.
		for (int i = i_byte; i < ip.length; i++)
		{
			from[i] = 0;
			to[i] = (byte) 0xFF;
		}

		// find the candidate byte
		int mask = (0xFF << (8 - i_bit));
		int lowest = ip[i_byte] & mask;
		// Adding the inverted mask fills the host bits: with i_bit 4, a lowest of 0x10 gives a
		// highest of 0x1F.
		int highest = lowest + (~mask & 0xFF);

		from[i_byte] = (byte) lowest;
		to[i_byte] = (byte) highest;
		return new IpRange(from, to);
	}
}
