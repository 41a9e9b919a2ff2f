/*
 * Pairs an address with its prefix length and a packed key made of the address bytes followed by
 * one prefix byte, so an IPv4 /24 gives a 5-byte key. Either constructor fills all three fields,
 * one from address and prefix, the other by unpacking a key.
 */
package com.evnovo.iprange;

public class IpKey
{

	public byte[] ip;
	public int prefix;
	public byte[] key;

	public IpKey(byte[] ip, int prefix)
	{
		this.ip = ip;
		this.prefix = prefix;
		key = ip_to_key(ip, prefix);
	}

	public IpKey(byte[] key)
	{
		this.key = key;
		ip = key_to_ip(key);
		// Masking reads the byte as unsigned, so a prefix of 128, stored as (byte)0x80, comes back
		// as 128 rather than -128.
		prefix = key[key.length - 1] & 0xFF;
	}

	private byte[] ip_to_key(byte[] ip, int prefix)
	{
		byte[] b = new byte[ip.length + 1];
		System.arraycopy(ip, 0, b, 0, ip.length);
		b[b.length - 1] = (byte) (prefix & 0xFF);
		return b;
	}

	private byte[] key_to_ip(byte[] key)
	{
		byte[] ip = new byte[key.length - 1];
		System.arraycopy(key, 0, ip, 0, ip.length);
		return ip;
	}
}
