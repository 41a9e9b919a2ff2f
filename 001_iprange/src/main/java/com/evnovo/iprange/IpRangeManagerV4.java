package com.evnovo.iprange;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class IpRangeManagerV4
{
	private IpTree ip_tree;
	public static final boolean TEST_REPLACE_IP = true;

	public IpRangeManagerV4()
	{
		byte[] ip4 = new byte[4];
		IpRangeInfo n = create_info(ip4, 0);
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

	public void add(byte[] ip, int prefix)
	{
		int ip1 = ByteBuffer.wrap(ip).getInt();
		
		if (ip1 == 0)
			throw new RuntimeException("ip cannot be 0.0.0.0");
		
		IpRangeInfo n = create_info(ip, prefix);
		
		ip_tree.add(n);
	}

	public void remove(byte[] ip4, int prefix)
	{
		int ip = ByteBuffer.wrap(ip4).getInt();
		
		if (ip == 0)
			throw new RuntimeException("ip cannot be 0.0.0.0");
		
		IpRangeInfo n = create_info(ip4, prefix);
		IpNode n1 = new IpNode(n);
		ip_tree.remove(n1);
	}

	public IpRangeInfo get(byte[] ip4, int prefix)
	{
		IpRangeInfo n = create_info(ip4, prefix);
		
		// The probe uses the constructor that leaves parent and children null.
		IpNode n1 = new IpNode(n, false);
		IpNode found = ip_tree.find(n1);
		if (found != null)
			return found.data;
		return null;
	}

	public IpRangeInfo get(byte[] ip4)
	{
		return get(ip4, 32);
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
