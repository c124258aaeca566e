/*
 * Starts Main directly through Host. It samples the red of the centre pixel as the logo fades,
 * then the start screen's colours. It also checks that pausing ends the game loop and that a new
 * surface starts another loop from the logo.
 */
package com.free.fellthornmanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest
{
	/**
	 * The expected full red channel of the logo at 240,400, and the exact colour of the Enter
	 * button at 150,380.
	 */
	static final int LOGO_RED = 0x8b, ENTER = 0xff5a1010;

	/** The logo fades in and out, then the start screen shows the Enter button. */
	@Test
	public void logoFadesThenStartScreenShowsEnter()
	{
		Host host = new Host();
		host.frames(10);
		int faint = Color.red(host.pixel(240, 400));
		host.frames(40);
		int full = Color.red(host.pixel(240, 400));
		// After 10 frames the red is above zero but below its value at 50 frames, which must be
		// within 10 of LOGO_RED.
		assertTrue(faint > 0 && faint < full && full > LOGO_RED - 10);
		// Masking out red must leave opaque black, so the logo pixel carries red only.
		assertEquals(Color.BLACK, host.pixel(240, 400) & 0xff00ffff);

		host.frames(80);
		assertFalse(Menu.showLogo);
		assertEquals(ENTER, host.pixel(150, 380));
		assertEquals(0xff1c1f2b, host.pixel(20, 20));
		host.surfaceDestroyed();
	}

	/** onPause ends the loop; a new surface starts a new loop at the logo. */
	@Test
	public void pauseEndsLoopAndNewSurfaceStartsAtLogo() throws Exception
	{
		Host host = new Host();
		host.frames(130);
		assertEquals(ENTER, host.pixel(150, 380));

		host.controller.pause();
		MainThread first = host.view.thread;
		// Waits up to two seconds for the paused loop to leave run().
		first.join(2000);
		assertFalse(first.isAlive());
		host.surfaceDestroyed();

		host.surfaceCreated();
		assertTrue(host.view.thread != first && host.view.thread.isAlive());
		host.frames(45);
		assertTrue(Menu.showLogo);
		assertTrue(Color.red(host.pixel(240, 400)) > 100);
		host.surfaceDestroyed();
		// The check runs at once, so surfaceDestroyed must not return before the loop has ended.
		assertFalse(host.view.thread.isAlive());
	}
}
