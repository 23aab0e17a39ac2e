/*
 * Builds a menu screen of three difficulty buttons under a title label, all positioned through
 * LayoutUtils.s. onEnter creates and styles every widget and only then sets ready. onAction and
 * onRender forward to the widgets only while ready is true, so neither touches the still-null
 * fields before onEnter has run.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutChooseDifficulty extends UILayout {
    public Button BtnEasy;
    public Label EGLabel4;
    public Button BtnMedium;
    public Button BtnHard;

    public boolean isReady() {
        return ready;
    }

    /**
     * Guards every per-frame call. It is false until onEnter has finished creating all four
     * widgets, and onLeave sets it back.
     */
    private boolean ready = false;

    public void onEnter() {
        // The three buttons share x 40 and width 240, which leaves 40 on each side of a 320-wide
        // design. They sit at y 178, 258 and 338, 80 apart, so the 55-high buttons leave a 25 gap
        // between them.
        BtnEasy = new Button();
        BtnEasy.setX(LayoutUtils.s(40));
        BtnEasy.setY(LayoutUtils.s(178));
        BtnEasy.setW(LayoutUtils.s(240));
        BtnEasy.setH(LayoutUtils.s(55));
        BtnEasy.setTextColor(0xffa1d7f9);
        BtnEasy.setTextSize(LayoutUtils.s(28));
        BtnEasy.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), getBitmap(K.GFX_MENU_BOUTONON), getBitmap(K.GFX_MENU_BOUTONON), null);
        BtnEasy.setNinePatch(false);
        BtnEasy.setText(R.string.res_easy);
        // A sound is attached only when the default button sound id is nonzero; otherwise the
        // button gets none.
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
            BtnEasy.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }

        // Each button gets the same stroke width and colour so the three read as one set.
        BtnEasy.getPainter().setStrokeWidth(LayoutUtils.s(4));
        BtnEasy.getPainter().setStrokeColor(0xff1b5e6f);

        BtnMedium = new Button();
        BtnMedium.setX(LayoutUtils.s(40));
        BtnMedium.setY(LayoutUtils.s(258));
        BtnMedium.setW(LayoutUtils.s(240));
        BtnMedium.setH(LayoutUtils.s(55));
        BtnMedium.setTextColor(0xffa1d7f9);
        BtnMedium.setTextSize(LayoutUtils.s(28));
        BtnMedium.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), getBitmap(K.GFX_MENU_BOUTONON), getBitmap(K.GFX_MENU_BOUTONON), null);
        BtnMedium.setNinePatch(false);
        BtnMedium.setText(R.string.res_medium);
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
            BtnMedium.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }

        BtnMedium.getPainter().setStrokeWidth(LayoutUtils.s(4));
        BtnMedium.getPainter().setStrokeColor(0xff1b5e6f);

        BtnHard = new Button();
        BtnHard.setX(LayoutUtils.s(40));
        BtnHard.setY(LayoutUtils.s(338));
        BtnHard.setW(LayoutUtils.s(240));
        BtnHard.setH(LayoutUtils.s(55));
        BtnHard.setTextColor(0xffa1d7f9);
        BtnHard.setTextSize(LayoutUtils.s(28));
        BtnHard.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), getBitmap(K.GFX_MENU_BOUTONON), getBitmap(K.GFX_MENU_BOUTONON), null);
        BtnHard.setNinePatch(false);
        BtnHard.setText(R.string.res_hard);
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
            BtnHard.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }

        BtnHard.getPainter().setStrokeWidth(LayoutUtils.s(4));
        BtnHard.getPainter().setStrokeColor(0xff1b5e6f);

        // The title spans the full 320-wide design at y 96, above the first button.
        EGLabel4 = new Label();
        EGLabel4.setX(LayoutUtils.s(0));
        EGLabel4.setY(LayoutUtils.s(96));
        EGLabel4.setW(LayoutUtils.s(320));
        EGLabel4.setH(LayoutUtils.s(48));
        EGLabel4.setColor(0xffffa341);
        EGLabel4.setSize(LayoutUtils.s(42));
        EGLabel4.setText(R.string.res_arcade);
        EGLabel4.setGravity(0);

        EGLabel4.getPainter().setStrokeWidth(LayoutUtils.s(4));
        EGLabel4.getPainter().setStrokeColor(0xff954602);

        ready = true;
    }

    public void onAction() {
        // The base UILayout action runs before any widget is updated.
        super.onAction();
        if (ready) {
            BtnEasy.onAction();
            BtnMedium.onAction();
            BtnHard.onAction();
            EGLabel4.onAction();
        }
    }

    public void onRender() {
        if (ready) {
            BtnEasy.onRender();
            BtnMedium.onRender();
            BtnHard.onRender();
            EGLabel4.onRender();
        }
    }

    public void onLeave() {
        // Clearing ready stops the frame methods at once. The widgets stay referenced by the
        // public fields until the next onEnter replaces them, and System.gc() only requests a
        // collection.
        ready = false;
        System.gc();
    }
}
