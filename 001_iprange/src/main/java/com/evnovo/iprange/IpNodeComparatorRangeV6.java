/*
 * Lets IpNode sets sort by the range start of each node's data by delegating to
 * IpInfoComparatorV6; nodes with equal starts compare as 0.
 */
package com.evnovo.iprange;

import java.util.Comparator;

public class IpNodeComparatorRangeV6 implements Comparator<IpNode>
{
	IpInfoComparatorV6 info_comparator;
	
	public IpNodeComparatorRangeV6()
	{
		info_comparator = new IpInfoComparatorV6();
	}

	@Override
	public int compare(IpNode a, IpNode b)
	{
		return info_comparator.compare(a.data,b.data);
	}
	
}
