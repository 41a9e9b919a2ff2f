/*
 * Drives a TestBlock with the exhaustive list from List_v4. It adds every range in shuffled order,
 * prints, times address lookups and binary searches over the top ranges, then removes everything
 * and prints. The private wrappers forward to the single TestBlock, whose state carries across
 * these steps, and the constructor runs the whole test.
 */
package com.test;

import com.evnovo.iprange.IpInfoComparatorV6;
import com.evnovo.iprange.IpRangeInfo;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Test_v4_1 {

	TestBlock tb = new TestBlock();

	Random rand = new Random();

	public Test_v4_1() throws UnknownHostException {
		test_1();
	}

	private void add_block(String ip, int prefix) throws UnknownHostException {
		tb.add_block(ip, prefix);
	}

	private void remove_block(String ip, int prefix) throws UnknownHostException {
		tb.remove_block(ip, prefix);
	}

	private ArrayList<IpRangeInfo> get_top_ranges() {
		return tb.get_top_ranges();
	}

	private ArrayList<String> get_ips() {
		return tb.get_ips();
	}

	private void print() throws UnknownHostException {
		tb.print();
	}


	private boolean is_blocked(String ip) throws UnknownHostException {
		return tb.is_blocked(ip);
	}


	private void test_1() throws UnknownHostException {

		ArrayList<TestIpRange> list = List_v4.complete_list_1();

		// Shuffling randomises insertion order; removal later walks the same shuffled order.
		Collections.shuffle(list);

		System.out.println("============== ADD RANGES ===========");
		for (int i=0; i<list.size(); i++) {
			TestIpRange b = list.get(i);
			add_block(b.ip, b.prefix);
		}
		print();


		System.out.println("=========== TIME ============");

		check_ips(list);
		check_ranges();


		System.out.println("=========== REMOVE ALL ============");
		for (int i=0; i<list.size(); i++) {
			TestIpRange b = list.get(i);
			remove_block(b.ip, b.prefix);
		}

		print();
	}


	private void check_ips(ArrayList<TestIpRange> list) throws UnknownHostException {
		int n = 0;
		long t1 = System.nanoTime();
		for (int i=0; i<list.size(); i++) {
			boolean b1 = is_blocked(list.get(i).ip);
			if (b1) n++;
		}
		long t2 = System.nanoTime();
		// The time printed is the average in nanoseconds per lookup, using integer division by the
		// 2048 entries.
		System.out.println("time ips: "+(t2-t1)/list.size());
		System.out.println("nothing: "+n);
	}

	private void check_ranges() throws UnknownHostException {
		System.out.println("------------ check_renges top_ranges---------------");
		ArrayList<IpRangeInfo> tr = get_top_ranges();
		System.out.println("top_ranges: " + tr.size());
		IpInfoComparatorV6 comp = new IpInfoComparatorV6();
		int n = 0;
		long c1 = System.nanoTime();
		// tr must be non-empty or nextInt throws. binarySearch is defined only if tr is sorted
		// under comp, and it returns the index when found or a negative value otherwise; the
		// results are summed into n.
		for (int i=0; i<1000; i++) {
			IpRangeInfo ip = tr.get(rand.nextInt(tr.size()));
			int c = Collections.binarySearch(tr, ip, comp);
			n += c;
		}

		long c2 = System.nanoTime();
		System.out.println("time ranges: "+(c2-c1)/1000);
		System.out.println("nothing: "+n);
	}


	public static void main(String[] argv) throws UnknownHostException {
        new Test_v4_1();
    }

}
