package com.jalreto.game.IceFloe;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

/**
 * The start host, not part of the test run:
 * mvn -q test -Dtest=Start -Dstart.input=FILE
 * Splash, then the game; one command a line in FILE (buffer pixels):
 * tap X Y, drag X1 Y1 X2 Y2, back, wait MS, shot NAME.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		Player.frames(63);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		if (intent == null)
			throw new IllegalStateException("the splash started no activity");
		Player.attach(Robolectric.buildActivity(GameActivity.class, intent).setup().get());
		String input = System.getProperty("start.input", "");
		if (input.length() == 0) {
			Player.frames(75);
			System.out.println("start -> " + Player.stage());
		} else {
			for (String line : Files.readAllLines(Paths.get(input))) {
				String[] a = line.trim().split("\\s+");
				if (a[0].length() == 0 || a[0].startsWith("#"))
					continue;
				run(a);
				Player.frames(5);
				System.out.println(line.trim() + " -> " + Player.stage());
			}
		}
		shot("last");
	}

	static void run(String[] a) throws Exception {
		if (a[0].equals("tap")) {
			Player.tap(f(a[1]), f(a[2]));
		} else if (a[0].equals("drag")) {
			Player.drag(f(a[1]), f(a[2]), f(a[3]), f(a[4]));
		} else if (a[0].equals("back")) {
			Player.back();
		} else if (a[0].equals("wait")) {
			Player.frames(Integer.parseInt(a[1]) / 40);
		} else if (a[0].equals("shot")) {
			shot(a[1]);
		} else {
			throw new IllegalArgumentException("unknown command: " + a[0]);
		}
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}

	static void shot(String name) throws Exception {
		File dir = new File(System.getProperty("start.shots", "target/shots"));
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		Game.mBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("shot " + file);
	}
}
