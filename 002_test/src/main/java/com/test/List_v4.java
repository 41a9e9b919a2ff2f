/*
 * Builds lists of address/prefix pairs to use as test input for the range code. It makes random
 * addresses, random addresses under 150.46, and exhaustive sets that cover the last /24 block of
 * the address space. Each method returns a new list, and all of them share only the static Random.
 */
package com.test;

import com.evnovo.iprange.IpUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Random;

public class List_v4 {

	static Random rand = new Random();

	public static ArrayList<TestIpRange> random_list_1(){
		ArrayList<TestIpRange> list = new ArrayList<>();
		for (int i=0; i<1000; i++) {
			byte[] b = new byte[4];
			rand.nextBytes(b);
			String ip = IpUtils.ip_to_string(b);
			System.out.println(ip);
			TestIpRange bl = new TestIpRange(ip, 24);
			list.add(bl);
		}
		return list;
	}

	public static ArrayList<TestIpRange> random_list_2() {
		ArrayList<TestIpRange> list = new ArrayList<>();
		for (int i=0; i<10000; i++) {
			// nextInt(16) yields 0..15, so prefixes fall in 16..31.
			int prefix = rand.nextInt(16) + 16;
			TestIpRange r = new TestIpRange(random_ip(), prefix);
			list.add(r);
		}
		return list;
	}

	private static String random_ip(){
		// These two draws are discarded and only advance the generator; a2 and a3 below fall in
		// 0..254 because nextInt(255) excludes 255.
		rand.nextInt(255);
		rand.nextInt(255);
		int a2 = rand.nextInt(255);
		int a3 = rand.nextInt(255);
		String ip = new StringBuilder("150.46.").append(a2).append(".").append(a3).toString();
		return ip;
	}

	public static ArrayList<TestIpRange> complete_list_1(){
		ArrayList<TestIpRange> list = new ArrayList<>();
		int prefix = 24;
		for (int a=(0xffffffff<<(32-prefix)); a<0; a++){
			byte[] t = ByteBuffer.allocate(4).putInt(a).array();
			String ip = IpUtils.ip_to_string(t);
			// Prefixes 25..32 for each address give 256*8 = 2048 entries.
			for (int p=prefix+1; p<=32; p++) {
				TestIpRange b = new TestIpRange(ip, p);
				list.add(b);
			}
		}
		return list;
	}

	public static ArrayList<TestIpRange> complete_list_2() {
		ArrayList<TestIpRange> list = new ArrayList<>();
		for (int a=0; a<256; a++){
			// The byte casts wrap values above 127 to negatives, so 0xff is stored as -1 and a=200
			// as -56.
			byte[] t = {(byte)0xff, (byte)0xff, (byte)0xff, (byte)a};
			String ip = IpUtils.ip_to_string(t);
			System.out.println(ip);
			TestIpRange b = new TestIpRange(ip, 32);
			list.add(b);
		}
		return list;
	}

}
