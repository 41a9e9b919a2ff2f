/*
 * Fixed 64-byte record for a range: one type byte, a removed flag, an int time, a long ts and a
 * 50-byte note (1+1+4+8+50). to_bytes writes that layout big-endian, the ByteBuffer default, and
 * from_bytes reads it back, skipping the type byte and dropping NUL padding from the note.
 */
package com.evnovo.iprange;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class IpRangeData
{
	public static final byte TYPE_V4 = 1;
	public static final byte TYPE_V6 = 2;
	public static final int LEN_NOTE = 50;
	// type + removed + time + ts + note
	public static final int LEN = 64;
	
	private byte type;
	public byte removed = 0;
	public String note;  //limited to LEN_NOTE bytes
	public int time;
	public long ts;

	public IpRangeData(byte removed, int time, long ts, String note)
	{
		this.removed = removed;
		this.time = time;
		this.ts = ts;
		this.note = note;
	}

	public static IpRangeData from_bytes(byte[] data)
	{
		ByteBuffer buffer = ByteBuffer.wrap(data);
		// skip type
		buffer.get();
		 
		byte removed = buffer.get();
		int time = buffer.getInt();
		long ts = buffer.getLong();
		byte[] note_bytes = new byte[LEN_NOTE];
		buffer.get(note_bytes);
		// The regex strips only trailing NULs, so padding goes but a NUL inside the note stays.
		String note = new String(note_bytes, StandardCharsets.UTF_8).replaceAll("\0+$", "");
		IpRangeData result = new IpRangeData(removed, time, ts, note);
		return result;
	}

	public byte[] to_bytes()
	{
		
		// allocate zero-fills, so a note shorter than LEN_NOTE bytes leaves NUL padding that
		// from_bytes strips.
		ByteBuffer buffer = ByteBuffer.allocate(LEN);
		buffer.put(type);
		buffer.put(removed);
		buffer.putInt(time);
		buffer.putLong(ts);
		buffer.put(note.getBytes(StandardCharsets.UTF_8));
		return buffer.array();
	}

	public void print()
	{
		System.out.println("[" + removed + ", " +
				time + ", " + ts + ", " + note + "]");
	}
	
	/**
	 * Round-trip demo: prints a record, the length of its encoding and the decoded copy, then
	 * shows four 0xFF bytes read as the int -1.
	 */
	public static void main(String[] args)
	{
		
		long ts = Long.MIN_VALUE;
		int time = 123;
		String note = "note";
		byte removed = 0;
		IpRangeData bd = new IpRangeData(removed,time,ts, note);
		bd.print();
		
		byte[] b = bd.to_bytes();
		System.out.println(b.length);
		System.out.println(new String(b));
		
		IpRangeData ip = IpRangeData.from_bytes(b);
		ip.print();
		
		byte[] x = {-1,-1,-1,-1};
		int y = ByteBuffer.wrap(x).getInt();
		System.out.println(y);
	}
}
