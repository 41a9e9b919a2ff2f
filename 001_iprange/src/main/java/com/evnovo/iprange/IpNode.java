/*
 * Tree node holding one range info, a parent link and children kept in a TreeSet ordered by range
 * start. add_child and remove_child keep the child's parent link in step with the set.
 */
package com.evnovo.iprange;

import java.util.Iterator;
import java.util.TreeSet;

public class IpNode
{
	public IpNode parent;
	public  TreeSet<IpNode> children;
	
	public IpRangeInfo data; 
	
	private static IpNodeComparatorRangeV6 comp = new IpNodeComparatorRangeV6();
	
	public IpNode(IpRangeInfo data)
	{
		this.parent = null;
		this.data = data;
		// The comparator looks only at range start, so a second child with the same start counts
		// as a duplicate and is not added.
		this.children = new TreeSet<IpNode>(comp);
	}
	
	/**
	 * Leaves children and parent null, so such a node can serve as a comparison probe but must not
	 * receive children.
	 */
	public IpNode(IpRangeInfo data, boolean dummy)
	{
		this.data = data;
	}
	
	Iterator<IpNode> iterator;
	
	private IpNode(IpRangeInfo data, IpNode parent)
	{
		this.data = data;
		this.parent = parent;
	}
	
	private void set_parent(IpNode parent)
	{
		this.parent = parent;
	}
	
	public void add_child(IpNode child)
	{
		child.set_parent(this);
		children.add(child);
	}

	public void remove_child(IpNode child)
	{
		child.set_parent(null);
		children.remove(child);
	}
	
	public void insert_child(IpNode child, int index)
	{
		child.set_parent(this);
		children.add(child);
	}
	
	/**
	 * Counts ancestors up to the root: the root is level 0 and its direct child is level 1.
	 */
	public int get_level()
	{
		int l = 0;
		IpNode parent = this.parent;
		while (parent != null)
		{
			parent = parent.parent;
			l++;
		}
		return l;
	}
	
	public String toString()
	{
		return data.toString();
	}
	
}
