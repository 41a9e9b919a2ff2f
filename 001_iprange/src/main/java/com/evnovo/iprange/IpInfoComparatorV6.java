/*
 * Orders range infos by the first address of their range; get_range throws if that start differs
 * from the entry's own address, so every compared info must hold a normalised address.
 */
package com.evnovo.iprange;

import java.util.Comparator;

public class IpInfoComparatorV6 implements Comparator<IpRangeInfo>
{
	@Override
	public int compare(IpRangeInfo a, IpRangeInfo b)
	{
		return IpUtils.ba_compare_BE(a.get_range().from, b.get_range().from);
	}
}
