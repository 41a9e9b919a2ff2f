/*
 * Inclusive address range: from is the first address and to the last, both of the same byte
 * length.
 */
package com.evnovo.iprange;

public class IpRange
{

	public byte[] from;
	public byte[] to;

	public IpRange(byte[] from, byte[] to)
	{
		this.from = from;
		this.to = to;
	}
}
