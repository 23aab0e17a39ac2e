// Stand-in for the maker's engine, written for this project: lets a label restyle its painter.
package com.jalreto.game.engine;

public interface LabelShader {
	// Called on each onAction and onRender of the label.
	void onUpdate(Label parent);
}
