// The start: runs Main under Robolectric through the Host with the script in -Dplay, e.g.
// mvn test -Dtest=Play -Dplay="frames 130; shot target/start.png"
package com.free.fellthornmanor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play
{
	@Test
	public void play() throws Exception
	{
		new Host().play(System.getProperty("play", "frames 130; shot target/start.png"));
	}
}
