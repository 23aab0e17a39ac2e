/*
 * Builds the level-complete panel: a title, three caption-and-value rows for time, moves and
 * score, and three buttons below them, all in a 320-wide design scaled by LayoutUtils.s. onEnter
 * creates each widget at its design coordinates and then sets ready. setX and setY later move the
 * whole panel by placing every child at the same design offset plus the layout's own position.
 * onAction and onRender forward to all ten children only while ready is true, and onLeave clears
 * it.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.OrangeShader;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutEndGame extends UILayout {
    public Label lblTitle;
    public Button BtnNextGame;
    public Label lblScore;
    public Label lblTime;
    public Label lblTimeInfo;
    public Label lblScoreInfo;
    public Label lblMoves;
    public Label lblMovesInfo;
    public Button BtnRetry;
    public Button BtnEasy;

    public boolean isReady() {
        return ready;
    }

    private boolean ready = false;

    /**
     * Requires onEnter to have run, since every child is dereferenced here. Each offset must match
     * the x used in onEnter: a panel at x 100 puts the value column at s(184) + 100. Changing a
     * position in only one of the two places makes that widget jump when the panel moves.
     */
    public void setX(float value) {
        // The superclass call comes first, ahead of every read of this.x below.
        super.setX(value);
        lblTitle.setX(LayoutUtils.s(0) + this.x);
        BtnNextGame.setX(LayoutUtils.s(36) + this.x);
        lblScore.setX(LayoutUtils.s(36) + this.x);
        lblTime.setX(LayoutUtils.s(36) + this.x);
        lblTimeInfo.setX(LayoutUtils.s(184) + this.x);
        lblScoreInfo.setX(LayoutUtils.s(184) + this.x);
        lblMoves.setX(LayoutUtils.s(36) + this.x);
        lblMovesInfo.setX(LayoutUtils.s(184) + this.x);
        BtnRetry.setX(LayoutUtils.s(36) + this.x);
        BtnEasy.setX(LayoutUtils.s(36) + this.x);
    }

    /**
     * The vertical offsets mirror onEnter. The info rows step by 48, the row height, at 84, 132
     * and 180, and the buttons step by 63, at 225, 288 and 351.
     */
    public void setY(float value) {
        super.setY(value);
        lblTitle.setY(LayoutUtils.s(26) + this.y);
        BtnNextGame.setY(LayoutUtils.s(288) + this.y);
        lblScore.setY(LayoutUtils.s(180) + this.y);
        lblTime.setY(LayoutUtils.s(84) + this.y);
        lblTimeInfo.setY(LayoutUtils.s(84) + this.y);
        lblScoreInfo.setY(LayoutUtils.s(180) + this.y);
        lblMoves.setY(LayoutUtils.s(132) + this.y);
        lblMovesInfo.setY(LayoutUtils.s(132) + this.y);
        BtnRetry.setY(LayoutUtils.s(351) + this.y);
        BtnEasy.setY(LayoutUtils.s(225) + this.y);
    }

    public void onEnter() {
        // The title and the whole score row use OrangeShader with a white stroke, while the time
        // and moves rows use a plain fill and a dark stroke.
        lblTitle = new Label();
        lblTitle.setX(LayoutUtils.s(0));
        lblTitle.setY(LayoutUtils.s(26));
        lblTitle.setW(LayoutUtils.s(320));
        lblTitle.setH(LayoutUtils.s(48));
        lblTitle.setColor(0xffffb96f);
        lblTitle.setSize(LayoutUtils.s(50));
        lblTitle.setText(R.string.res_win_level);
        lblTitle.setGravity(0);
        lblTitle.setShader(new OrangeShader());
        lblTitle.getPainter().setStrokeWidth(LayoutUtils.s(4));
        lblTitle.getPainter().setStrokeColor(0xffffffff);

        BtnNextGame = new Button();
        BtnNextGame.setX(LayoutUtils.s(36));
        BtnNextGame.setY(LayoutUtils.s(288));
        BtnNextGame.setW(LayoutUtils.s(252));
        BtnNextGame.setH(LayoutUtils.s(55));
        BtnNextGame.setTextColor(0xffa1d7f9);
        BtnNextGame.setTextSize(LayoutUtils.s(28));
        // The buttons here pass null as the second background, while the difficulty menu reuses
        // the on bitmap there.
        BtnNextGame.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null, getBitmap(K.GFX_MENU_BOUTONON), null);
        BtnNextGame.setNinePatch(false);
        BtnNextGame.setText(R.string.res_next_level);
        // The default sound is attached only when its id is nonzero.
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
            BtnNextGame.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }
        BtnNextGame.getPainter().setStrokeWidth(LayoutUtils.s(4));
        BtnNextGame.getPainter().setStrokeColor(0xff1b5e6f);

        lblScore = new Label();
        // Captions form a column at x 36, width 96.
        lblScore.setX(LayoutUtils.s(36));
        lblScore.setY(LayoutUtils.s(180));
        lblScore.setW(LayoutUtils.s(96));
        lblScore.setH(LayoutUtils.s(48));
        lblScore.setColor(0xffffb96f);
        lblScore.setSize(LayoutUtils.s(28));
        lblScore.setText(R.string.res_score);
        lblScore.setGravity(1);
        lblScore.setShader(new OrangeShader());
        lblScore.getPainter().setStrokeWidth(LayoutUtils.s(4));
        lblScore.getPainter().setStrokeColor(0xffffffff);

        lblTime = new Label();
        lblTime.setX(LayoutUtils.s(36));
        lblTime.setY(LayoutUtils.s(84));
        lblTime.setW(LayoutUtils.s(96));
        lblTime.setH(LayoutUtils.s(48));
        lblTime.setColor(0xffa1d7f9);
        lblTime.setSize(LayoutUtils.s(28));
        lblTime.setText(R.string.res_time);
        lblTime.setGravity(1);
        lblTime.getPainter().setStrokeWidth(LayoutUtils.s(4));
        lblTime.getPainter().setStrokeColor(0xff1b5e6f);

        lblTimeInfo = new Label();
        // Value labels form a second column at x 184, width 100, ending at 284. They start with no
        // text.
        lblTimeInfo.setX(LayoutUtils.s(184));
        lblTimeInfo.setY(LayoutUtils.s(84));
        lblTimeInfo.setW(LayoutUtils.s(100));
        lblTimeInfo.setH(LayoutUtils.s(48));
        lblTimeInfo.setColor(0xffa1d7f9);
        lblTimeInfo.setSize(LayoutUtils.s(28));
        lblTimeInfo.setText(null);
        lblTimeInfo.setGravity(2);
        lblTimeInfo.getPainter().setStrokeWidth(LayoutUtils.s(4));
        lblTimeInfo.getPainter().setStrokeColor(0xff1b5e6f);

        lblScoreInfo = new Label();
        lblScoreInfo.setX(LayoutUtils.s(184));
        lblScoreInfo.setY(LayoutUtils.s(180));
        lblScoreInfo.setW(LayoutUtils.s(100));
        lblScoreInfo.setH(LayoutUtils.s(48));
        lblScoreInfo.setColor(0xffffb96f);
        lblScoreInfo.setSize(LayoutUtils.s(28));
        lblScoreInfo.setText(null);
        lblScoreInfo.setGravity(2);
        lblScoreInfo.setShader(new OrangeShader());
        lblScoreInfo.getPainter().setStrokeWidth(LayoutUtils.s(4));
        lblScoreInfo.getPainter().setStrokeColor(0xffffffff);

        lblMoves = new Label();
        lblMoves.setX(LayoutUtils.s(36));
        lblMoves.setY(LayoutUtils.s(132));
        lblMoves.setW(LayoutUtils.s(96));
        lblMoves.setH(LayoutUtils.s(48));
        lblMoves.setColor(0xffa1d7f9);
        lblMoves.setSize(LayoutUtils.s(28));
        lblMoves.setText(R.string.res_moves);
        lblMoves.setGravity(1);
        lblMoves.getPainter().setStrokeWidth(LayoutUtils.s(4));
        lblMoves.getPainter().setStrokeColor(0xff1b5e6f);

        lblMovesInfo = new Label();
        lblMovesInfo.setX(LayoutUtils.s(184));
        lblMovesInfo.setY(LayoutUtils.s(132));
        lblMovesInfo.setW(LayoutUtils.s(100));
        lblMovesInfo.setH(LayoutUtils.s(48));
        lblMovesInfo.setColor(0xffa1d7f9);
        lblMovesInfo.setSize(LayoutUtils.s(28));
        lblMovesInfo.setText(null);
        lblMovesInfo.setGravity(2);
        lblMovesInfo.getPainter().setStrokeWidth(LayoutUtils.s(4));
        lblMovesInfo.getPainter().setStrokeColor(0xff1b5e6f);

        BtnRetry = new Button();
        BtnRetry.setX(LayoutUtils.s(36));
        BtnRetry.setY(LayoutUtils.s(351));
        BtnRetry.setW(LayoutUtils.s(252));
        BtnRetry.setH(LayoutUtils.s(55));
        BtnRetry.setTextColor(0xffa1d7f9);
        BtnRetry.setTextSize(LayoutUtils.s(28));
        BtnRetry.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null, getBitmap(K.GFX_MENU_BOUTONON), null);
        BtnRetry.setNinePatch(false);
        BtnRetry.setText(R.string.res_retry);
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
            BtnRetry.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }

        BtnRetry.getPainter().setStrokeWidth(LayoutUtils.s(4));
        BtnRetry.getPainter().setStrokeColor(0xff1b5e6f);
        // BtnEasy is the topmost of the three buttons, at y 225.
        BtnEasy = new Button();
        BtnEasy.setX(LayoutUtils.s(36));
        BtnEasy.setY(LayoutUtils.s(225));
        BtnEasy.setW(LayoutUtils.s(252));
        BtnEasy.setH(LayoutUtils.s(55));
        BtnEasy.setTextColor(0xffa1d7f9);
        BtnEasy.setTextSize(LayoutUtils.s(28));
        BtnEasy.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null, getBitmap(K.GFX_MENU_BOUTONON), null);
        BtnEasy.setNinePatch(false);
        BtnEasy.setText(R.string.res_next_level);
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
            BtnEasy.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }

        BtnEasy.getPainter().setStrokeWidth(LayoutUtils.s(4));
        BtnEasy.getPainter().setStrokeColor(0xff1b5e6f);

        ready = true;
    }

    public void onAction() {
        // The UILayout base action runs first, then every child in creation order.
        super.onAction();
        if (ready) {
            lblTitle.onAction();
            BtnNextGame.onAction();
            lblScore.onAction();
            lblTime.onAction();
            lblTimeInfo.onAction();
            lblScoreInfo.onAction();
            lblMoves.onAction();
            lblMovesInfo.onAction();
            BtnRetry.onAction();
            BtnEasy.onAction();
        }
    }

    public void onRender() {
        // Children render in the order they were created.
        if (ready) {
            lblTitle.onRender();
            BtnNextGame.onRender();
            lblScore.onRender();
            lblTime.onRender();
            lblTimeInfo.onRender();
            lblScoreInfo.onRender();
            lblMoves.onRender();
            lblMovesInfo.onRender();
            BtnRetry.onRender();
            BtnEasy.onRender();
        }
    }

    public void onLeave() {
        // Clearing ready halts forwarding at once. System.gc() only requests a collection, and the
        // children stay referenced by the public fields until onEnter replaces them.
        ready = false;
        System.gc();
    }
}
