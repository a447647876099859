/*
 * Builds the start menu: background() lays out a backdrop, title, grass, a looping hamster, a
 * signboard and one play button, and the button calls playGame to push the game scene. Children
 * are added in drawing order, so grass added before the hamster sits behind it and grass added
 * after sits in front.
 */
package com.fenlafen.hamster;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Menu;
import com.wiyun.engine.nodes.MenuItemSprite;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;

public class MenuScene extends Scene
{
	Sprite bubble;
	WYSize s = Director.getInstance().getWindowSize();
	public MenuScene() 
	{	
		// 添加背景
		background();
		autoRelease(true);
		setNoDraw(true);
	}

	public void background() {
		Texture2D backTexture = Texture2D.makeJPG(R.drawable.menu_back);
		Sprite backSprite = Sprite.make(backTexture);
		backTexture.autoRelease();
		backSprite.autoRelease();

		backSprite.setPosition(backSprite.getWidth() / 2, backSprite.getHeight() / 2);

		addChild(backSprite);
		
		
		Sprite title = Sprite.make(R.drawable.title);
		title.autoRelease();
		title.setPosition(480/2, 220);
		addChild(title);

		// 添加草地
		addGrassA(40, 120);
		addGrassB(250, 160);
		
		Sprite hamster = Sprite.make(R.drawable.menu_hamster1);
		
		// Three menu_hamster1 frames and one menu_hamster2, 0.3 each, so the second image shows
		// for a quarter of every loop.
		Animation animation = (Animation) new Animation(0, 0.3F, new int[]
		   { R.drawable.menu_hamster1,
		     R.drawable.menu_hamster1, 
		     R.drawable.menu_hamster1,
		     R.drawable.menu_hamster2}).autoRelease();
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		Action action = (Action) RepeatForever.make(animate).autoRelease();
		hamster.runAction(action);
		hamster.setPosition(140, 120);
		addChild(hamster);

		addGrassA(50, 20);
		addGrassB(150, 30);
		addGrassB(250, 40);
		addGrassB(280, 60);

		Sprite board = Sprite.make(R.drawable.menu_board);
		board.autoRelease();
		board.setAnchor(1, 0);
		board.setPosition(470, 0); 
		addChild(board);
		
		Texture2D t1 = Texture2D.makePNG(R.drawable.play_0);
		Texture2D t2 = Texture2D.makePNG(R.drawable.play_1);
		Sprite sprite1Normal = Sprite.make(t1, ResolutionIndependent
				.resolve(WYRect.make(0, 0, 108, 49)));
		Sprite sprite1Disabled = Sprite.make(t2, ResolutionIndependent
				.resolve(WYRect.make(0, 0, 108, 49)));

		// play_0 is the normal image and play_1 serves as both selected and disabled; the menu
		// calls this scene's method by the name "playGame", so renaming that method breaks the
		// button.
		MenuItemSprite playItem = MenuItemSprite.make(sprite1Normal,
				sprite1Disabled, sprite1Disabled, this, "playGame");
		
		Menu play = Menu.make(playItem);
		play.setPosition(378, 109);
		addChild(play);
	}
	
	/**
	 * Puts a grass1 tuft's base at (w, h) and shrinks it the higher it sits: h=120 gives 0.7, h=20
	 * gives 1.2.
	 */
	public void addGrassA(int w,int h)
	{
		Sprite grass = Sprite.make(R.drawable.grass1);
		grass.setScale(1-(h-60)/200F);
		grass.setAnchor(0.5F, 0F);
		grass.setPosition(w,h);
		grass.autoRelease();
		addChild(grass);
	}
	/**
	 * Identical to addGrassA except for the grass2 image.
	 */
	public void addGrassB(int w,int h)
	{
		Sprite grass = Sprite.make(R.drawable.grass2);
		grass.setScale(1-(h-60)/200F);
		grass.setAnchor(0.5F, 0F);
		grass.setPosition(w,h);
		grass.autoRelease();
		addChild(grass);
	}

	public void playGame() {
		Director.getInstance().pushScene(new GameScene(1,0));
	}
}
