/*
 * Converts addresses between text and a fixed 16-byte form in which IPv4 occupies the last four
 * bytes after twelve zeros, and compares byte arrays as unsigned big-endian numbers.
 */
package com.evnovo.iprange;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpUtils {

	public static boolean is_ipv4(byte[] ip) {
		boolean v4 = true;
		// Any array of at least 12 bytes whose first 12 are zero counts as IPv4, so :: and ::1
		// qualify too; shorter arrays throw.
		for(int i=0; i<12; i++) {
			v4 &= ip[i]==0;
		}
		return v4;
	}

	public static byte[] ipv4_to_ip_data(byte[] ip) {
		byte[] b = new byte[16];
		b[12] = ip[0];
		b[13] = ip[1];
		b[14] = ip[2];
		b[15] = ip[3];
		return b;
	}

	public static byte[] ip_data_to_ipv4(byte[] ip) {
		byte[] b = new byte[4];
		b[0] = ip[12];
		b[1] = ip[13];
		b[2] = ip[14];
		b[3] = ip[15];
		return b;
	}

	public static String ipv4_to_ipv6(String ipv4) {
		// Text form with the ::ffff: prefix, unlike the zero-prefixed byte layout used elsewhere
		// here.
		return "::ffff:" + ipv4;
	}

	public static byte[] ip_to_bytes(String ip) throws UnknownHostException {
		byte[] bytes;
		// Hostnames are resolved by lookup; Java returns IPv4-mapped literals as 4-byte addresses,
		// which then get the zero-prefixed layout.
		InetAddress a = InetAddress.getByName(ip);
		bytes = a.getAddress();
		if (bytes.length == 16)
			return bytes;
		if (bytes.length == 4)
			return ipv4_to_ip_data(bytes);
		throw new UnknownHostException();
	}
	
	public static String ip_to_string(byte[] ip) {
		String sip = null;
		try {
			if (ip != null) {
				if (ip.length == 4) {
					sip = Inet4Address.getByAddress(ip).toString();
				}
				else if (IpUtils.is_ipv4(ip)) {
					sip = Inet4Address.getByAddress(ip_data_to_ipv4(ip)).toString();
				}
				else { 
					sip = Inet6Address.getByAddress(ip).toString(); 
				}
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}		
		// InetAddress.toString gives host/address with an empty host here, so the leading slash is
		// dropped; null comes back for null input or a length getByAddress rejects.
		if (sip != null && sip.startsWith("/")) {
			sip = sip.substring(1, sip.length());
		}
		return sip;
	}

	/**
	   Compare two byte arrays in big-endian format, that can have different length.
	 */
	public static int ba_compare_BE1(byte[] a, byte[] b) {
		int len = Math.max(a.length, b.length);
		int i;
		for (i=0; i<len; i++) {
			// The shorter array is read as left-padded with zeros: {1,2} against {0,1,2} gives 0,
			// and 0xFF against 0x01 gives 254 because bytes are masked to unsigned.
			byte aOctet = (i >= len - a.length) ? a[i-(len - a.length)] : 0;
			byte bOctet = (i >= len - b.length) ? b[i-(len - b.length)] : 0;
			if (aOctet != bOctet) {
				return ( (0xff&aOctet) - (0xff&bOctet) );
			}
		}
		return 0;
	}

	/**
	   Compare two byte arrays in big-endian format with same length long.
	 */
	public static int ba_compare_BE(byte[] a, byte[] b) {
		// Only a's length is walked: b must be at least that long, and any extra bytes of b are
		// ignored.
		for (int i=0; i<a.length; i++) {
			if (a[i] != b[i]) {
				return ( (0xff&a[i]) - (0xff&b[i]) );
			}
		}
		return 0;
	}

}
