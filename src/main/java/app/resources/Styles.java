/*
 * Holds four int constants, which are inlined into readers at compile time.
 */
package app.resources;

public final class Styles {

	public final static int style1 = 2131886085;

	public final static int style2 = 2131886603;

	public final static int style3 = 2131886615;

	public final static int style4 = 2131886616;

}
