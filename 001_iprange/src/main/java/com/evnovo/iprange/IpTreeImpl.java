/*
 * Keeps IP ranges in a containment tree under a fixed root: each node's children sit in a TreeSet,
 * and each child range is meant to lie within its parent's range. Adding walks down through floor
 * nodes that contain the new range, merges into a node with the same prefix, or inserts a new node
 * and moves under it the siblings it contains. Whole-tree walks (search, ips, stat, print) avoid
 * recursion by storing a child iterator on each node and climbing back through parent links. Each
 * walk expects every such iterator to be null when it starts and leaves them null when it ends.
 */
package com.evnovo.iprange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public class IpTreeImpl implements IpTree {
	
    /**
     * The walks read the root's own data, so it must be set.
     */
    private IpNode root;
	
    public IpTreeImpl(IpNode root) {
    	this.root = root;
	}
	
	@Override
	public IpNode find(IpNode n) {
		// Only the root's direct children are examined; find_narrow is the version that descends.
		return find_wide(root, n);
	}
	
	private IpNode find_wide(IpNode parent, IpNode n) {
		return find(parent, n);
	}
	
	/**
	 * Descends one level at a time while some child contains n, returning the deepest containing
	 * node, or null when no top-level range contains it.
	 */
	private IpNode find_narrow(IpNode parent, IpNode n) {
		IpNode found = null;
		IpNode c = parent;
		while ((c = find_wide(c, n)) != null) {
			found = c;
		}
		return found;
	}
	
	private IpNode find(IpNode parent, IpNode n) {
		IpRangeInfo e = n.data;
		if (parent.children.size() == 0) {
			return null;
		}
		// Only the floor child is tested, meaning the greatest child not above n in the set's
		// order.
		IpNode floor = parent.children.floor(n); // get floor
		if (floor != null) {
			// A node with no stored ips is treated as broken and the call fails.
			if (floor.data.ips_size() == 0) {
				throw new RuntimeException("asd");
			}
			boolean in_range = IpRangeCheck.is_in_range(e.get_range(), floor.data.get_range());
			if (in_range) {
				return floor;
			}
		}
		return null;
	}
	
	private void add_ip(IpNode parent, IpRangeInfo e) {
		IpNode n = new IpNode(e);
		if (parent.children.size() == 0) {
			parent.add_child(n);
		}
		else {
			IpNode floor = parent.children.floor(n); // get floor
			if (floor != null) {
				if (floor.data.ips_size() == 0) {
					throw new RuntimeException("asd");
				} 
				boolean in_range = IpRangeCheck.is_in_range(e.get_range(), floor.data.get_range());
				if (in_range) {
					// A different prefix sends the insert one level down into floor; an equal
					// prefix merges e into floor's data and the new node n is dropped.
					if (floor.data.get_prefix() != n.data.get_prefix()) {
						// recurse by floor
						add_ip(floor, e);
					}	
					else { // same prefix
						floor.data.add_ip(e);
					}
				}
				else { // exists floor but not in its range
					// lower-higher rebalance - add to parent
					adopt(n, parent.children, floor);
					// n joins parent only after adopt has moved under it the adjacent siblings
					// that fall inside its range, so the containment rule still holds.
					parent.add_child(n);
				}
			}
			else { // no floor - add to parent
				// check for first element
				IpNode start = parent.children.first();
				// With no floor, n sorts before every sibling, so adoption scans upward from the
				// first child.
				if (start != null) {
					adopt(n, parent.children, start);
				}
				parent.add_child(n);
			}
		}
	}
	
	@Override
	public void add(IpRangeInfo e) {
		add_ip(root, e);
	}
	
	private void adopt(IpNode n, TreeSet<IpNode> children, IpNode floor) {
		// Scans outward from floor in both directions, stopping on each side at the first sibling
		// not inside n's range; adopt_lower also tests floor itself.
		adopt_lower(n, children, floor);
		adopt_higher(n, children, floor);
	}
	
	private void adopt_higher(IpNode n, TreeSet<IpNode> children, IpNode floor) {
		// higher() and lower() still work after the current node has left the set, because TreeSet
		// finds neighbours by comparison, not membership.
		IpNode s = children.higher(floor); // get higher
		while (s != null) {
			boolean in_range = IpRangeCheck.is_in_range(s.data.get_range(), n.data.get_range());
			if (in_range) {
				// adopt
				// remove from old parent
				s.parent.remove_child(s);
				// set new parent
				n.add_child(s);
				// get next higher
				s = children.higher(s);
			}
			else {
				// no more adoptees
				s = null;
			}
		}
	}
	
	private void adopt_lower(IpNode n, TreeSet<IpNode> children, IpNode floor) {
		IpNode s = floor; // check floor first
		while (s != null) {
			boolean in_range = IpRangeCheck.is_in_range(s.data.get_range(), n.data.get_range());
			if (in_range) {
				// adopt
				// remove from old parent
				s.parent.remove_child(s);
				// set new parent
				n.add_child(s);
				// get next lower
				s = children.lower(s);
			}
			else {
				// no more adoptees
				s = null;
			}
		}
	}
	
	@Override
	public void remove(IpNode n) {
		if (n == null) {
			return;
		}
		// The deepest containing node is the only candidate; if its data differs from n.data
		// nothing changes.
		IpNode found = find_narrow(root, n);
		if (found == null) {
			return;
		}
		if (found.data.equals(n.data)) {
			// remove
			found.data.remove_ip(n.data);
			// remove node if not more ips
			if (found.data.ips_size() == 0) {
				// The emptied node is unlinked and its children are handed to its parent, so their
				// ranges stay in the tree one level higher.
				found.parent.children.remove(found);
				Iterator<IpNode> iterator = found.children.iterator();
				while (iterator.hasNext()) {
					IpNode c = iterator.next();
					found.parent.add_child(c);
				}
			}
		}
	}

	@Override
	public IpNode search(IpNode n, boolean narrow) {
		// Pre-order walk testing every node, root included, for containing n's range; narrow false
		// returns the first match, narrow true returns the last match in pre-order, and a null n
		// matches nothing.
		IpNode found = null;
		IpNode c = root;
		while (c != null) {
			if (c.iterator == null) {
				c.iterator = c.children.iterator();
				if (n != null) {
					boolean in_range = IpRangeCheck.is_in_range(n.data.get_range(), c.data.get_range());
					if (in_range) {
						found = c;
						// return first
						if (!narrow) {
							// reset parents iterators
							reset_parents(c);
							// Returning mid-walk leaves iterators set on this node and its
							// ancestors; finished nodes were already cleared and unvisited ones
							// never set, so clearing that chain restores the all-null state.
							return found;
						}
					}
				}
			}
			if (c.iterator.hasNext()) {
				c = c.iterator.next();
			}
			else {
				// Clearing on the way up is what leaves every iterator null once the walk climbs
				// out of the root.
				c.iterator = null;
				c = c.parent;
			}
		}
		return found;
	}
	
	private void reset_parents(IpNode n) {
		IpNode parent = n;
		while (parent != null) {
			parent.iterator = null;
			parent = parent.parent;
		}
	}

	private ArrayList<String> get_top_ranges_xx() {
		ArrayList<String> res = new ArrayList<String>();
		IpNode c = root;
		Iterator<IpNode> iterator = c.children.iterator();
		while (iterator.hasNext()) {
			IpNode n = iterator.next();
			// Each top-level range is formatted as range/prefix.
			String ip = n.data.range_to_string();
			res.add(ip + "/" + n.data.get_prefix());
		}
		return res;
	}
	
	@Override
	public ArrayList<IpRangeInfo> top_ranges() {
		// Data of the root's direct children in the set's order; the list holds the nodes' own
		// objects.
		ArrayList<IpRangeInfo> res = new ArrayList<IpRangeInfo>();
		IpNode c = root;
		Iterator<IpNode> iterator = c.children.iterator();
		while (iterator.hasNext()) {
			IpNode n = iterator.next();
			res.add(n.data);
		}
		return res;
	}
	
	@Override
	public ArrayList<String> ips() {
		// Collects each node's ip strings in pre-order, root first.
		ArrayList<String> res = new ArrayList<String>();
		IpNode c = root;
		while (c != null) {
			if (c.iterator == null) { // expand iterator
				c.iterator = c.children.iterator();
				ArrayList<String> ips = c.data.ips_list();
				res.addAll(ips);
			}
			if (c.iterator.hasNext()) { // next child
				c = c.iterator.next();
			}
			else { // parent
				c.iterator = null;
				c = c.parent;
			}
		}
		return res;
	}
	
	private void check_ranges(IpNode parent) {
		// Checks one level only; stat calls it for every node, so the whole tree is covered, and
		// both nodes are printed before the throw.
		Iterator<IpNode> iterator = parent.children.iterator();
		while (iterator.hasNext()) {
			IpNode n = iterator.next();
			boolean in_range = IpRangeCheck.is_in_range(n.data.get_range(), parent.data.get_range());
			if (!in_range) {
				System.out.println(parent);
				System.out.println(n);
				throw new RuntimeException("!in_range");
			}
		}
	}
	
	@Override
	public IpTreeStat stat() {
		IpTreeStat stat = new IpTreeStat();
		IpNode c = root;
		while (c != null) {
			if (c.iterator == null) { // expand iterator
				check_ranges(c); // check ranges and throw if fail
				c.iterator = c.children.iterator();
				// The root is counted too.
				stat.n_nodes++;
				stat.n_ips += c.data.ips_size();
			}
			if (c.iterator.hasNext()) { // next child
				c = c.iterator.next();
			}
			else { // parent
				c.iterator = null;
				c = c.parent;
			}
		}
		return stat;
	}
	
	@Override
	public void print() {
		IpNode c = root;
		while (c != null) {
			if (c.iterator == null) { // expand iterator
				c.iterator = c.children.iterator();
				// print
				String tab = "";
				// Three spaces of indentation per level reported by get_level.
				int level = c.get_level();
				for (int i = 0; i < level; i++) {
					tab += "   ";
				}
				System.out.println(tab + c.data + "\t(" + c.data.ips_to_string() + ")");
			}
			if (c.iterator.hasNext()) { // next child
				c = c.iterator.next();
			}
			else { // parent
				c.iterator = null;
				c = c.parent;
			}
		}		
	}
	
	private IpNode get(IpNode parent, int i) {
		// Returns the i-th child, counting from zero, by stepping the iterator i+1 times; an i
		// past the last child makes next() throw NoSuchElementException.
		IpNode n = null;
		Iterator<IpNode> iterator = parent.children.iterator();
		for(int j = 0; j < i+1; j++) {
			n = iterator.next();
		}
		return n;
	}

	private void print_ranges() {
		IpNode c = root;
		while (c != null) {
			if (c.iterator == null) { // expand iterator
				c.iterator = c.children.iterator();
				// print range
				System.out.println(c.data.range_to_string());
			}
			if (c.iterator.hasNext()) { // next child
				c = c.iterator.next();
			}
			else { // parent
				c.iterator = null;
				c = c.parent;
			}
		}			
	}
	
}
