/*
 * Describes one network: the entry that names it, the address range its prefix covers, and a list
 * of entries kept sorted by address with no two equal under IpEntryComparator. The constructor
 * computes the range and seeds the list with the entry itself, so ips_size starts at 1. add_ip and
 * remove_ip then binary-search the list, so it stays sorted.
 */
package com.evnovo.iprange;

import java.util.ArrayList;
import java.util.Collections;

public class IpRangeInfo
{
	public IpRangeEntry e;

	private IpRange range;
	
	private IpEntryComparator comp;
	private ArrayList<IpRangeEntry> ips;
	
	public IpRange get_range()
	{
		// Guards the rule that the entry address is the range start, which holds when the address
		// was normalised before construction, as create_info does.
		if (!(IpUtils.ba_compare_BE(range.from, e.ip_key.ip) == 0))
			throw new RuntimeException("r.from != ip");
		return range;
	}

	public int get_prefix()
	{
		return e.ip_key.prefix;
	}

	public IpRangeInfo(IpRangeEntry e, int prefix)
	{
		this.e = e;
		this.range = IpRangeCheck.get_range(e.ip_key.ip, prefix);
		comp = new IpEntryComparator();
		ips = new ArrayList<IpRangeEntry>();
		add_ip(e);
	}

	public void add_ip(IpRangeInfo ip)
	{
		add_ip(ip.e);
	}

	private void add_ip(IpRangeEntry e)
	{
		int i = Collections.binarySearch(ips, e, comp);
		if (i < 0)
		{
			// not in coll
			i = ~i;
			ips.add(i, e);
		}
		// already in coll
	}

	public void remove_ip(IpRangeInfo ip)
	{
		remove_ip(ip.e);
	}

	public void remove_ip(IpRangeEntry e)
	{
		int i = Collections.binarySearch(ips, e, comp);
		if (i >= 0)
			// in coll
			ips.remove(i);
		// not in coll
	}

	public int ips_size()
	{
		return ips.size();
	}

	public ArrayList<String> ips_list()
	{
		ArrayList<String> s = new ArrayList<String>();
		for (int i = 0; i < ips.size(); i++)
		{
			IpRangeEntry e = ips.get(i);
			String ip = IpUtils.ip_to_string(e.ip_key.ip);
			// Every line carries this info's prefix, not the listed entry's own prefix.
			s.add(ip + "/" + get_prefix());
		}
		return s;
	}
	
	public String ips_to_string()
	{
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < ips.size(); i++)
		{
			IpRangeEntry e = ips.get(i);
			String ip = IpUtils.ip_to_string(e.ip_key.ip);
			b.append(ip);
			if (i < ips.size() - 1)
				b.append(", ");
		}
		return b.toString();
	}

	/**
	 * Takes IpRangeInfo rather than Object, so this overloads Object.equals instead of overriding
	 * it, and collections calling equals(Object) still use identity.
	 */
	public boolean equals(IpRangeInfo other)
	{
		if (this.get_prefix() == other.get_prefix() &&
				IpUtils.ba_compare_BE(range.from, other.range.from) == 0)
			return true;
		return false;
	}

	public String range_to_string()
	{
		return IpUtils.ip_to_string(range.from);
	}
	
	@Override
	public String toString()
	{
		String from = IpUtils.ip_to_string(range.from);
		String to = IpUtils.ip_to_string(range.to);
		return from + " - " + to + "(" + get_prefix() + ")";
	}

}
