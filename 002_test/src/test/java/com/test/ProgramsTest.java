/*
 * Runs the Test_v4_0 and Test_v4_1 console programs and checks what they print. System.out is
 * swapped for an in-memory stream before each test and restored afterwards. The captured text is
 * then split into lines, and the last line must report one node and one IP.
 */
package com.test;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProgramsTest {

	private PrintStream out;
	private ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void capture() {
		out = System.out;
		// Autoflush sends each println into printed before lines() reads it.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restore() {
		// Without this, output from later tests would keep going into this buffer.
		System.setOut(out);
	}

	private List<String> lines() {
		// \R matches \n, \r\n and the other line breaks.
		return Arrays.asList(printed.toString().split("\\R"));
	}

	@Test
	public void test_v4_0_blocks_then_removes() throws Exception {
		Test_v4_0.main(new String[0]);
		List<String> l = lines();
		assertTrue(l.contains("blocked: true"));
		assertEquals("n_nodes: 1, n_ips: 1", l.get(l.size() - 1));
	}

	@Test
	public void test_v4_1_finds_all_listed_ips_blocked() throws Exception {
		Test_v4_1.main(new String[0]);
		List<String> l = lines();
		assertTrue(l.contains("nothing: 2048"));
		assertTrue(l.contains("top_ranges: 2"));
		assertEquals("n_nodes: 1, n_ips: 1", l.get(l.size() - 1));
	}
}
