/*
 * LabelShader that styles one label. On the first update for a label it sets a 4-pixel dark
 * stroke. It then rebuilds a vertical white-to-light-blue gradient over the label's height. Its
 * state is per shader instance, so passing it a different label rebinds it.
 */
package com.jalreto.game.IceFloe;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.LabelShader;

/** Light-blue gradient fill with a dark stroke, for titles. */
public final class GradientShader implements LabelShader {
	private float _lastX, _lastY;
	private Label _label;

	@Override
	public void onUpdate(Label parent) {
		boolean first = _label != parent;
		if (first) {
			_label = parent;
			_label.getPainter().setStrokeWidth(Game.scalei(4));
			_label.getPainter().setStrokeColor(0xFF1B5E6F);
		}
		// The gradient is in absolute coordinates: rebuilt when the label moves.
		if (first || _label.x != _lastX || _label.y != _lastY) {
			_lastX = _label.x;
			_lastY = _label.y;
			// CLAMP keeps the end colours above and below the label's span.
			_label.getPainter().getFillPaint().setShader(new LinearGradient(0.0f, _lastY, 0.0f, _lastY + _label.getHeight(), 0xFFFFFFFF, 0xFF7FCBF5, Shader.TileMode.CLAMP));
		}
	}
}
