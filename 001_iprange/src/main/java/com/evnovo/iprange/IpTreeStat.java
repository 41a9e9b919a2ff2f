/*
 * Counters that stat fills during one tree walk.
 */
package com.evnovo.iprange;

public class IpTreeStat {
	public int n_nodes;
	public int n_ips;
	public void print() {
		System.out.println("n_nodes: " + n_nodes + ", n_ips: " + n_ips);
	}
}
