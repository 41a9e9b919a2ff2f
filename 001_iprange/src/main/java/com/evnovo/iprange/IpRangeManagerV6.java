/*
 * IPv6 counterpart of the IPv4 manager with the same flow: a tree rooted at ::/0, and add, remove
 * and get that each build an IpRangeInfo normalised by create_info and pass it to the tree.
 */
package com.evnovo.iprange;

import java.util.ArrayList;

public class IpRangeManagerV6
{
	private IpTree ip_tree;

	public IpRangeManagerV6()
	{
		byte[] ip16 = new byte[16];
		IpRangeInfo n = create_info(ip16, 0);
		IpNode root = new IpNode(n);
		ip_tree = new IpTreeImpl(root);
	}

	public static IpRangeInfo create_info(byte[] ip, int prefix)
	{
		ip = IpRangeCheck.get_range(ip, prefix).from;
		long ts = System.currentTimeMillis();
		int time = 123;
		String note = "";
		byte removed = 0;
		IpRangeData bd = new IpRangeData(removed,time,ts, note);
		IpRangeEntry e = new IpRangeEntry(new IpKey(ip, prefix), bd);
		IpRangeInfo n = new IpRangeInfo(e, prefix);
		return n;
	}

	/**
	 * Unlike the IPv4 add, this does not reject an all-zero address.
	 */
	public void add(byte[] ip6, int prefix)
	{
		IpRangeInfo n = create_info(ip6, prefix);
		ip_tree.add(n);
	}

	public void remove(byte[] ip6, int prefix)
	{
		IpRangeInfo n = create_info(ip6, prefix);
		IpNode n1 = new IpNode(n);
		ip_tree.remove(n1);
	}

	public IpRangeInfo get(byte[] ip6, int prefix)
	{
		IpRangeInfo n = create_info(ip6, prefix);
		// The probe node gets an empty children set, unlike the IPv4 get.
		IpNode n1 = new IpNode(n);
		IpNode found = ip_tree.find(n1);
		if (found != null)
			return found.data;
		return null;
	}

	public ArrayList<String> ips()
	{
		return ip_tree.ips();
	}

	public ArrayList<IpRangeInfo> top_ranges()
	{
		return ip_tree.top_ranges();
	}

	public void print()
	{
		ip_tree.print();
		IpTreeStat stat = ip_tree.stat();
		stat.print();
	}
}
