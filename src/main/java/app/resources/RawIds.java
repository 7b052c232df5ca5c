/*
 * Exposes three int identifiers: clickbutton is set in the static block, the other two are
 * compile-time constants.
 */
package app.resources;

/**
 * Application raw ids.
 */
public final class RawIds
{
	public static final int clickbutton;
	public static final int soundhit = 2131755011;
	public static final int soundjump = 2131755012;

	static
	{
		clickbutton = 2131755009;
	}
}
