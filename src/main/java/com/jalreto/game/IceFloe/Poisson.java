/*
 * Draws a background fish that wanders at random inside the screen buffer. The constructor picks
 * one of two eight-frame bitmap sets at random and sets a random position, alpha and heading. Each
 * onAction turns the heading by a velocity that is re-rolled on a random timer. It then moves two
 * scaled units along the heading, clamps the position to the buffer and picks the frame that
 * onRender draws.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;

public final class Poisson extends Sprite2 {

	public Bitmap[] frames = new Bitmap[8];
	public int frame;
	public float angle, velocity, alpha, time;
	
	public Poisson()
	{
		if(MathUtils.randomb())
		{
			frames[0]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0002);
			frames[1]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0003);
			frames[2]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0004);
			frames[3]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0005);
			frames[4]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0006);
			frames[5]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0007);
			frames[6]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0008);
			frames[7]=Game.getBitmap(K.GFX_POISSON_FISH2_SPARKY0009);
		}
		else
		{
			frames[0]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010002);
			frames[1]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010003);
			frames[2]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010004);
			frames[3]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010005);
			frames[4]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010006);
			frames[5]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010007);
			frames[6]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010008);
			frames[7]=Game.getBitmap(K.GFX_POISSON_FISH1_FISH010009);			
		}

		setLeft(MathUtils.randomi(Game.mBufferWidth));
		setTop(MathUtils.randomi(Game.mBufferHeight));
		setAlpha(MathUtils.randomi(32,128));
		
		angle = MathUtils.randomf(3.14f);
	}
	@Override
	public void onAction() {
		
		// time counts down the ticks until the next turn-rate roll; it starts at 0, so the first
		// onAction rolls one at once.
		if(time>0)
			time--;
		else
		{
			time = MathUtils.randomi(30,100);
			// The sign is chosen at random, so the fish curls left or right at 0.01 to 0.08
			// radians per tick.
			if(MathUtils.randomb())
				velocity = -MathUtils.randomf(0.01f,0.08f);
			else
				velocity = MathUtils.randomf(0.01f,0.08f);
		}
		
		angle += velocity;
		
		// Converts radians to degrees using 3.14 as pi: an angle of 1.57 gives 90.
		setAngle((int)(angle/3.14*180.0));

		setLeft(getLeft()+(float)Math.cos(angle)*Game.scalef(2));
		setTop(getTop()+(float)Math.sin(angle)*Game.scalef(2));
		
		// Advances one frame every four ticks and wraps over the eight frames: tick 37 gives 9 %
		// 8, which is frame 1.
		frame =  (int)(Game.tick/4) % (frames.length);

		// Left and top are clamped to 0..buffer size.
		if(getLeft()<0)
			setLeft(0);
		if(getLeft()>Game.mBufferWidth)
			setLeft(Game.mBufferWidth);
		
		if(getTop()<0)
			setTop(0);		
		if(getTop()>Game.mBufferHeight)
			setTop(Game.mBufferHeight);
		super.onAction();
	}
	@Override
	public void onRender() {
		setBitmap(frames[frame]);
		super.onRender();
	}
}
