/*
 * Holds one full-width title label for a pack selection screen. The label is created in onEnter,
 * then updated and drawn only while ready is set, which onLeave clears.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public final class LayoutChoosePack extends GameObject {
    public Label lblTitle;

    public boolean isReady() {
        return ready;
    }

    private boolean ready = false;

    public void onEnter() {
        lblTitle = new Label();
        lblTitle.setX(LayoutUtils.s(0));
        lblTitle.setY(LayoutUtils.s(20));
        lblTitle.setW(LayoutUtils.s(320));
        lblTitle.setH(LayoutUtils.s(48));
        lblTitle.setColor(0xffffffff);
        lblTitle.setSize(LayoutUtils.s(32));
        // No text is set here; lblTitle is public, so its text can be assigned from outside.
        lblTitle.setGravity(0);

        ready = true;
    }

    public void onAction() {
        if (ready) {
            lblTitle.onAction();
        }
    }

    public void onRender() {
        if (ready) {
            lblTitle.onRender();
        }
    }

    public void onLeave() {
        ready = false;
    }
}
