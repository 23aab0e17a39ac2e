/*
 * Runs the home menu stage. onEnter lays out the Play and More Games buttons and a bottom row of
 * four icon buttons, rebuilds the quit dialog, and then resets the transitions. Each onAction
 * frame slides the buttons in. A press sets nextStage, after which later frames slide everything
 * out and call Game.setStage once the outgoing progress passes 1. The Back key opens or dismisses
 * the quit dialog, and while that dialog animates its factor drives the incoming progress. onEnter
 * must run before onAction, onRender or onBackButton, because layoutQuit is only created there.
 */
package com.jalreto.game.IceFloe;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import com.jalreto.game.IceFloe.layouts.LayoutMain;
import com.jalreto.game.IceFloe.layouts.LayoutQuit;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public final class StageHome extends GameStage {
    /**
     * Built in onInitialize; its x and y are set again in onEnter, and it is updated and drawn
     * every frame next to the layout.
     */
    public AppOfDayButton mggo;
    /**
     * Outgoing progress from 0 to 1. It is reset by initTransition, read by onBackButton, and read
     * directly by decaleButtonOutV and decaleButtonOutH.
     */
    public static float animation;
    public float xBtnChrono, xBtnArcade, xBtnChallenge;
    /**
     * Incoming progress, raised by 0.07 per frame and clamped at 1, so sliding in takes about 15
     * frames (15 × 0.07 = 1.05).
     */
    public float animTransition;
    public float xLogo;
    /**
     * Zero keeps the menu running; any other value starts the outgoing slide and is then passed to
     * Game.setStage.
     */
    public int nextStage;
    public LayoutMain layout;
    public LayoutQuit layoutQuit;
    /**
     * Blocks onAction while onEnter is still placing widgets, and again after the stage switch.
     */
    public boolean isReady;
    public static final int size = Game.scalei(48);

    public StageHome() {
        super();
        layout = new LayoutMain();
    }

    @Override
    public boolean enterOnResume() {
        return false;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // The x and y given here are replaced in onEnter and then overwritten each frame by the
        // slide code.
        mggo = new AppOfDayButton(Game.scalei(20), Game.scalei(410),
                Game.scalei(80), Game.scalei(80), Game.scalei(48),
                Game.scalei(48));
    }

    @Override
    public void onEnter() {
        super.onEnter();
        BackgroundMusic.play(K.MUS_MENU);
        isReady = false;
        Game.hideBanner();

        layout.onEnter();
        // The layout stays hidden while positions are set, and initTransition shows it again after
        // placing the buttons at their start positions.
        layout.hide();
        layout.BtnPlay.getLabel().setPainter(App.getDefaultPainter());
        layout.BtnMoreGames.getLabel().setPainter(App.getDefaultPainter());
        Utils.configure(layout.BtnPlay);
        Utils.configure(layout.BtnMoreGames);

        // Placement des boutons centrés horizontalement
        // de maniere equitable

        float m;
        float basey;
        // Four slots of width 80 with five equal gaps. For a 480 buffer with scale 1, m = (480 -
        // 320) / 5 = 32, so the buttons sit at x = 32, 144, 256 and 368.
        m = Game.getBufferWidth() - Game.scalei(80) * 4;
        m = m / 5.0f;
        mggo.setX(0.0f * (Game.scalei(80) + m) + m);
        layout.BtnFacebook.setX((Game.scalei(80) + m) * 1.0f + m);
        layout.BtnShare.setX((Game.scalei(80) + m) * 2.0f + m);
        layout.BtnOptions.setX(3.0f * (Game.scalei(80) + m) + m);

        // Labels use 48 as the slot width, so with m = 32 they land at 112, 192 and 272 rather
        // than under their buttons.
        layout.lblFacebook.setX((Game.scalei(48) + m) * 1.0f + m);
        layout.lblShare.setX((Game.scalei(48) + m) * 2.0f + m);
        layout.lblOptions.setX(3.0f * (Game.scalei(48) + m) + m);

        basey = Game.getBufferHeight() - Game.scalei(35);
        layout.lblFacebook.setW(Game.scalei(48));
        layout.lblFacebook.setY(basey);
        layout.lblShare.setW(Game.scalei(48));
        layout.lblShare.setY(basey);
        layout.lblOptions.setW(Game.scalei(48));
        layout.lblOptions.setY(basey);

        // The icon row sits 50 above the label baseline, but animationIn later replaces this y
        // with a scaled 395.
        basey -= Game.scalei(50);
        mggo.setY(basey);
        layout.BtnFacebook.setY(basey);
        layout.BtnShare.setY(basey);
        layout.BtnOptions.setY(basey);

        Typeface tf = Game.getTypeface();
        layout.lblFacebook.setTypeface(tf);
        layout.lblShare.setTypeface(tf);
        layout.lblOptions.setTypeface(tf);
        layout.lblFacebook.setSize(Game.scalei(12));
        layout.lblOptions.setSize(Game.scalei(12));
        layout.lblShare.setSize(Game.scalei(12));
        int LightBlue = Color.rgb(7, 131, 253);
        layout.lblFacebook.setColor(LightBlue);
        layout.lblShare.setColor(LightBlue);
        layout.lblOptions.setColor(LightBlue);

        layout.lblOptions.hide();
        layout.lblFacebook.hide();
        layout.lblShare.hide();

        // Buttons are stacked upward: More Games sits 20 above the row and Play sits 20 above More
        // Games, each offset by its own height.
        basey -= Game.scalei(20) + layout.BtnMoreGames.getH();
        layout.BtnMoreGames.setY(basey);

        basey -= Game.scalei(20) + layout.BtnPlay.getH();
        layout.BtnPlay.setY(basey);

        // Création du dialog de quit
        layoutQuit = new LayoutQuit();
        layoutQuit.hide();
        // A new dialog is built on each entry. The animations are added in order, so index 0 is
        // the one built with false and index 1 the one built with true.
        layoutQuit.onEnter();
        layoutQuit.addAnimation(new MyAnimation2(layoutQuit, false));
        layoutQuit.addAnimation(new MyAnimation2(layoutQuit, true));
        initTransition();

        isReady = true;
    }

    void initTransition() {
        animTransition = 0.0f;
        // Also clears the static outgoing progress, so a finished slide from the last visit does
        // not block the Back key.
        StageHome.animation = animTransition;
        nextStage = 0;

        // Places the buttons at progress 0 before the layout becomes visible, so the first drawn
        // frame shows them at their start positions.
        this.animationIn();
        layout.show();
    }

    private void animationIn() {
        // At t = 0 the logo is 162.5 scaled units above its rest position, and at t = 1 the offset
        // is 0.
        App.positionLogo = Game.scalef(162.5f) * (animTransition - 1);
        // Play and More Games move in from x = 500 to x = 36, and the icon row rises from y = 500
        // to y = 395, all scaled.
        decaleButtonInH(layout.BtnPlay, 500, 36, animTransition);
        decaleButtonInH(layout.BtnMoreGames, 500, 36, animTransition);

        decaleButtonInV(mggo, 500, 395, animTransition);
        decaleButtonInV(layout.BtnFacebook, 500, 395, animTransition);
        decaleButtonInV(layout.BtnShare, 500, 395, animTransition);
        decaleButtonInV(layout.BtnOptions, 500, 395, animTransition);
    }

    private void animationOut() {
        // If the progress passes 1 while a stage is pending, the switch happens and the return
        // skips placing the buttons for that frame.
        animation += 0.07f;
        if (animation > 1f) {
            animation = 1f;

            if (nextStage != 0) {
                isReady = false;
                Game.setStage(nextStage);
                return;
            }
        }
        App.positionLogo = Game.scalef(162.5f) * -animation;
        decaleButtonOutH(layout.BtnPlay, 36, -260);
        decaleButtonOutH(layout.BtnMoreGames, 36, -260);

        decaleButtonOutV(mggo, 395, 500);
        decaleButtonOutV(layout.BtnFacebook, 395, 500);
        decaleButtonOutV(layout.BtnShare, 395, 500);
        decaleButtonOutV(layout.BtnOptions, 395, 500);
    }

    /**
     * The animation parameter hides the static field, so the incoming slide uses the progress
     * passed in by animationIn.
     */
    private void decaleButtonInV(GameObject b, int sy, int dy, float animation) {
        b.setY(MathUtils.lerpDecelerate(Game.scalei(sy), Game.scalei(dy),
                animation));
    }

    private void decaleButtonInH(GameObject b, int sx, int dx, float animation) {
        b.setX(MathUtils.lerpDecelerate(Game.scalei(sx), Game.scalei(dx),
                animation));
    }

    /**
     * These read the static outgoing progress and ease with lerpAccelerate, while the incoming
     * slide uses lerpDecelerate.
     */
    private void decaleButtonOutV(GameObject b, int sy, int dy) {
        b.setY(MathUtils.lerpAccelerate(Game.scalei(sy), Game.scalei(dy),
                animation));
    }

    private void decaleButtonOutH(GameObject b, int sx, int dx) {
        b.setX(MathUtils.lerpAccelerate(Game.scalei(sx), Game.scalei(dx),
                animation));
    }

    @Override
    public void onAction() {
        if (!isReady)
            return;

        if (!layout.isReady())
            return;

        // The button is updated even while the quit dialog is open.
        mggo.onAction();

        if (layoutQuit.visible) {
            layoutQuit.onAction();
            // Index 0 maps the factor f to 1 - f, and index 1 uses f directly. The result then
            // feeds the animationIn call below, so the dialog's animation moves the menu buttons.
            if (layoutQuit.isAnimating()) {
                if (layoutQuit.getLastAnimIndex() == 0) {
                    App.goingBack = false;
                    animTransition = 1 - layoutQuit.getAnimation2().getFactor();
                } else {
                    App.goingBack = true;
                    animTransition = layoutQuit.getAnimation2().getFactor();
                }
            } else {
                // When the dialog is visible and idle, only its buttons are handled, and the
                // return skips all menu input.
                if (layoutQuit.BtnQuit.onClick) {
                    App.sndClick.play();
                    GoogleAnalytics.trackAndDispatch("quit");
                    Game.Quit();
                }
                // On veut pas fermer
                if (layoutQuit.BtnDontQuit.onClick) {
                    App.sndClick.play();
                    layoutQuit.dismissDlg();
                }
                if (layoutQuit.BtnOtherGames.onClick) {
                    App.sndClick.play();
                    GoogleAnalytics.trackAndDispatch("othergames");
                    MMUSIA.launchBeforeExit(Game.getContext(), 999999);
                }

                return;
            }

        }

        // C'est parti !
        if (nextStage != 0) {
            // Once a stage is pending, every frame advances the outgoing slide and menu input is
            // ignored.
            animationOut();
        } else {

            // Once at 1, each frame re-runs animationIn at 1 and clamps the value again, so the
            // buttons stay at their end positions.
            if (animTransition <= 1f) {
                animationIn();
                animTransition += 0.07f;
                if (animTransition > 1f) {
                    App.goingBack = false;
                    animTransition = 1;
                }
            }

            layout.onAction();

            if (layout.BtnFacebook.onClick) {
                App.sndClick.play();
                GoogleAnalytics.trackAndDispatch("facebook");
                Game.showFacebookPage();
            }

            if (layout.BtnOptions.onClick) {
                App.sndClick.play();
                GoogleAnalytics.trackAndDispatch("settings");
                // Options leads to stage 7.
                nextStage = 7;
            }

            if (layout.BtnShare.onClick) {
                App.sndClick.play();
                GoogleAnalytics.trackAndDispatch("share");
                String title = String.format(
                        Game.getResString(R.string.res_share_title),
                        Game.getResString(R.string.app_name));
                String txt = String.format(
                        Game.getResString(R.string.res_share_txt),
                        Game.getResString(R.string.app_name));
                // Shares plain text through a system chooser whose title is built from the app
                // name.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND,
                        null);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, txt);
                intent.setType("text/*");
                Game.getContext().startActivity(
                        Intent.createChooser(intent, title));
            }

            if (layout.BtnPlay.onClick) {
                App.sndClick.play();
                GoogleAnalytics.trackAndDispatch("play");
                // Si le premier n'est pas fini faudra y aller
                if (!App.pack.get(0).get(0).done) {
                    Mode.setChallenge();
                    App.level = App.pack.get(0).get(0);
                    nextStage = 4;
                } else {
                    nextStage = 1;
                }
            }

            if (layout.BtnMoreGames.onClick) {
                App.sndClick.play();
                GoogleAnalytics.trackAndDispatch("moregames");
                // Game.getContext() is used as an Activity here, and the result comes back under
                // request code 99998.
                Game.getContext()
                        .startActivityForResult(
                                new Intent(Game.getContext(),
                                        MMUSIAMoreGamesActivity.class),
                                99998);
            }
        }
    }

    @Override
    public void onRender() {
        // Drawn back to front, so the quit dialog is painted over the menu.
        Game.drawBitmap(Game.getBitmap(K.GFX_MENU_BACKGROUND));
        Game.drawBitmap(Game.getBitmap(K.GFX_MENU_LOGO), 0,
                (int) App.positionLogo);
        Game.drawBitmap(Game.getBitmap(K.GFX_MENU_LOGO_TITRE),
                Game.scalei(30), Game.scalei(15));
        mggo.onRender();
        if (layout.visible)
            layout.onRender();
        if (layoutQuit.visible) {
            layoutQuit.onRender();
        }
    }

    @Override
    public void onBackButton() {
        try {
            // Ignoré pendant les transitions
            if (animation > 0.0f && animation < 1f) {
                return;
            } else if (animTransition > 0.07f && animTransition < 1f) {
                return;
            }

            App.sndClick.play();

            // Back dismisses a visible dialog; otherwise it starts animation 0 unless one is
            // already playing.
            if (layoutQuit.visible) {
                layoutQuit.dismissDlg();
            } else {
                // Sinon c'est la ré-affichage du dialog !
                if (!layoutQuit.isAnimating()) {
                    layoutQuit.startAnimation(0);
                }
            }
        } catch (Exception ex) {
        }
    }
}
