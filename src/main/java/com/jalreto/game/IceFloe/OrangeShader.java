package com.jalreto.game.IceFloe;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.LabelShader;

public final class OrangeShader implements LabelShader {
	private float _lastX, _lastY;
	private Label _label;

	@Override
	public void onUpdate(Label parent) {		
		// The stroke is set only when a different label is passed in. Reusing one shader across
		// labels reapplies it.
		if (_label != parent) {
			_label = parent;
			_label.getPainter().setStrokeWidth(Game.scalei(4));
			_label.getPainter().setStrokeColor(Color.WHITE);
			// A new label has no gradient yet, wherever it stands.
			_lastX = Float.NaN;
		}
		// The gradient uses absolute coordinates, so it is rebuilt for a new label and when the
		// label moves. Otherwise the fill would stay at the old position.
		if (_label.x != _lastX || _label.y != _lastY) {
			_lastX = _label.x;
			_lastY = _label.y;
			_label.getPainter().getFillPaint().setShader(new LinearGradient(0.0f, _lastY, 0.0f, _lastY + _label.getHeight(), 0xFFFFB96F, 0xFFFF7908, Shader.TileMode.CLAMP));
		}
	}
}
