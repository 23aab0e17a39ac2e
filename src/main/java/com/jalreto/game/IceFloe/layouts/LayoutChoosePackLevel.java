/*
 * Lays out the header of a pack level screen: a title drawn by a Button with no backgrounds, and
 * two square buttons at either side. onEnter builds all three and sets ready. onAction and
 * onRender forward to them in the same order only while ready holds.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.GameObject;

public final class LayoutChoosePackLevel extends GameObject {
    public Button lblTitle;
    public Button BtnNextPack;
    public Button BtnPreviousPack;

    public boolean isReady() {
        return ready;
    }

    private boolean ready = false;

    public void onEnter() {
        lblTitle = new Button();
        lblTitle.setX(LayoutUtils.s(5));
        // The negative y places the title partly above the layout's top edge.
        lblTitle.setY(LayoutUtils.s(-9));
        lblTitle.setW(LayoutUtils.s(310));
        lblTitle.setH(LayoutUtils.s(48));
        lblTitle.setTextColor(0xffffffff);
        lblTitle.setTextSize(LayoutUtils.s(32));
        // All four backgrounds are null, so this button has no background bitmaps.
        lblTitle.setBackgrounds(null, null, null, null);
        lblTitle.setNinePatch(false);

        BtnPreviousPack = new Button();
        BtnPreviousPack.setX(LayoutUtils.s(10));
        BtnPreviousPack.setY(LayoutUtils.s(5));
        BtnPreviousPack.setW(LayoutUtils.s(48));
        BtnPreviousPack.setH(LayoutUtils.s(48));
        BtnPreviousPack.setTextColor(0xff000000);
        BtnPreviousPack.setTextSize(LayoutUtils.s(20));
        BtnPreviousPack.setNinePatch(false);
        // Neither side button gets text or backgrounds here.
        BtnPreviousPack.setText(null);

        BtnNextPack = new Button();
        // x 262 plus width 48 ends at 310, which mirrors the 10 margin of the previous button on a
        // 320-wide design.
        BtnNextPack.setX(LayoutUtils.s(262));
        BtnNextPack.setY(LayoutUtils.s(5));
        BtnNextPack.setW(LayoutUtils.s(48));
        BtnNextPack.setH(LayoutUtils.s(48));
        BtnNextPack.setTextColor(0xff000000);
        BtnNextPack.setTextSize(LayoutUtils.s(20));
        BtnNextPack.setNinePatch(false);
        BtnNextPack.setText(null);

        ready = true;
    }

    public void onAction() {
        if (ready) {
            lblTitle.onAction();
            BtnPreviousPack.onAction();
            BtnNextPack.onAction();
        }
    }

    public void onRender() {
        if (ready) {
            // The title renders first, so the side buttons come after it where they overlap its
            // area.
            lblTitle.onRender();
            BtnPreviousPack.onRender();
            BtnNextPack.onRender();
        }
    }

    public void onLeave() {
        ready = false;
    }
}
