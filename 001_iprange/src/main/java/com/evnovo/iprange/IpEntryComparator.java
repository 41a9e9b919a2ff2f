package com.evnovo.iprange;

import java.util.Comparator;

/**
 * Orders entries by address bytes only, unsigned and big-endian; prefix is ignored.
 */
public class IpEntryComparator implements Comparator<IpRangeEntry>
{
	@Override
	public int compare(IpRangeEntry a, IpRangeEntry b)
	{
		return IpUtils.ba_compare_BE(a.ip_key.ip, b.ip_key.ip);
	}

}
