/*
 * Couples an address key with its stored record; toString prints address/prefix and the removed
 * flag, with the address formatted by IpUtils.
 */
package com.evnovo.iprange;

public class IpRangeEntry
{
	public IpKey ip_key;
	public IpRangeData range;

	public IpRangeEntry(IpKey ip_key, IpRangeData range)
	{
		this.ip_key = ip_key;
		this.range = range;
	}

	public String toString()
	{
		String s = IpUtils.ip_to_string(ip_key.ip);
		return "\tip: " + s + "/" + ip_key.prefix +
				" rem: " + range.removed;
	}
}
