/*
 * Operations a range tree offers the managers: adding infos, removing and finding by node, listing
 * top ranges and addresses, statistics and printing.
 */
package com.evnovo.iprange;

import java.util.ArrayList;

public interface IpTree
{
	public void add(IpRangeInfo n);
	public void remove(IpNode n);
	public IpNode find(IpNode n);
	public ArrayList<IpRangeInfo> top_ranges();
	public ArrayList<String> ips();
	public IpTreeStat stat();
	public void print();
	
	public IpNode search(IpNode n, boolean narrow);
}
