/*
 * Assigns each bindable property name a small integer id, which convertBrIdToString maps back to
 * its name.
 */
package com.norretix.truckskins;

public class BR {
	public static final int _all = 0;
	public static final int info = 6;
	public static final int skin = 2;
	public static final int step = 4;
	public static final int usage = 1;
	public static final int vehicle = 5;
	public static final int viewModel = 3;
}
