/*
 * Routes calls by address length: 4 bytes go to the IPv4 manager and 16 to the IPv6 one; add and
 * remove ignore any other length, and get returns null for it.
 */
package com.evnovo.iprange;

public class IpRangeManager
{
	private IpRangeManagerV4 rm_v4;
	private IpRangeManagerV6 rm_v6;
	
	public IpRangeManager()
	{
		rm_v4 = new IpRangeManagerV4();
		rm_v6 = new IpRangeManagerV6();
	}

	public void remove(byte[] ip, int prefix)
	{
		if (ip.length == 4)
			rm_v4.remove(ip, prefix);
		if (ip.length == 16)
			rm_v6.remove(ip, prefix);
	}

	public void add(byte[] ip, int prefix)
	{
		if (ip.length == 4)
			rm_v4.add( ip, prefix);
		if (ip.length == 16)
			rm_v6.add(ip, prefix);
	
	}

	/**
	 * Looks up the single host, using the full prefix of 32 or 128 bits.
	 */
	public IpRangeInfo get(byte[] ip)
	{
		if (ip.length == 4)
			return rm_v4.get( ip, 32);
		if (ip.length == 16)
			return rm_v6.get(ip, 128);
		return null;
	} 
	
	public IpRangeInfo get(byte[] ip, int prefix)
	{
		if (ip.length == 4)
			return rm_v4.get( ip, prefix);
		if (ip.length == 16)
			return rm_v6.get(ip, prefix);
		return null;
	} 

	public IpRangeManagerV4 get_IpRangeManagerV4()
	{
		return rm_v4;
	}
	
	public IpRangeManagerV6 get_IpRangeManagerV6()
	{
		return rm_v6;
	}
}
