package com.free.fellthornmanor;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: each pass locks the surface's canvas, has GameView draw one frame on it and posts
 * it. GameView starts the thread before setRunning(true), so the loop waits for that call, and
 * setRunning(false) ends it.
 */
public class MainThread extends Thread
{
	private final GameView gameView;
	private final SurfaceHolder holder;
	private volatile boolean running = false, stopped = false;

	public MainThread(GameView gameView)
	{
		this.gameView = gameView;
		this.holder = gameView.getHolder();
	}

	public void setRunning(boolean run)
	{
		running = run;
		stopped = !run;
	}

	@Override
	public void run()
	{
		while(!running && !stopped)
			Thread.yield();

		while(running)
		{
			Canvas canvas = holder.lockCanvas();
			// A frame without a canvas is skipped.
			if(canvas == null)
				continue;
			try
			{
				gameView.onDraw(canvas);
			}
			finally
			{
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
