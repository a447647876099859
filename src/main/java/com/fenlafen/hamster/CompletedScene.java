/*
 * Builds the level-complete panel that GameScene slides over the board when a round ends with
 * enough points. The constructor does all the work: it shows the total score, shows the stored
 * best score or saves a new one, and adds a button for the next level. nextLevel is that button's
 * callback and replaces the whole scene with a fresh GameScene one level higher.
 */
package com.fenlafen.hamster;

import com.fenlafen.hamster.util.DataUtil;
import com.wiyun.engine.nodes.BitmapFontLabel;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Menu;
import com.wiyun.engine.nodes.MenuItemSprite;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.BitmapFont;
import com.wiyun.engine.utils.ResolutionIndependent;

public class CompletedScene extends Layer {
	Menu next,exit;
	GameScene _gameScene;
	int _level,_score;
	public CompletedScene(final GameScene scene,WYSize s,int level,int score) {
		_gameScene = scene;
		_level = level;
		_score = score;
		
		Texture2D backTexture=Texture2D.makePNG(R.drawable.complete);
		Sprite back=Sprite.make(backTexture);
		addChild(back);
		back.setAlpha(240);
		back.setZOrder(400);
		backTexture.autoRelease();
		back.autoRelease();
		
		BitmapFont font=BitmapFont.loadFont(R.raw.gameresult, 1);
		BitmapFontLabel labelScore=BitmapFontLabel.make(font, String.valueOf(_score));

		back.addChild(labelScore);
		labelScore.setAnchor(0, 1);
		labelScore.setPosition(222,200);
		
		BitmapFontLabel labelRecord;	
		int record=DataUtil.getScoreRecord();
		// A score equal to the record takes the else branch and saves the same value again. For
		// example, with a record of 120, a score of 90 shows 120, and a score of 150 shows 150 and
		// stores it.
		if(_score<record){
			//比记录小，显示记录

			labelRecord=BitmapFontLabel.make(font, String.valueOf(record));
		}else{
			//新纪录，显示得分
			labelRecord=BitmapFontLabel.make(font, String.valueOf(_score));
			//记录新纪录
			DataUtil.setScoreRecord(_score);
		}
		back.addChild(labelRecord);
		labelRecord.setAnchor(0, 1);
		labelRecord.setPosition(222,135);
		
		Texture2D tex=Texture2D.makePNG(R.drawable.next_0);
		Texture2D tex2=Texture2D.makePNG(R.drawable.next_1);

		Sprite sprite1Normal = Sprite.make(tex,ResolutionIndependent
				.resolve(WYRect.make(0, 0,148f, 80f)));
		Sprite sprite1Disabled = Sprite.make(tex2,ResolutionIndependent
				.resolve(WYRect.make(0, 0, 148f, 80f)));
		// The callback is looked up by the name string, so renaming nextLevel breaks the button.
		// The second texture serves as both the selected and the disabled image.
		MenuItemSprite nextItem=MenuItemSprite.make(sprite1Normal,  sprite1Disabled,  sprite1Disabled, this,"nextLevel");
		next = Menu.make(nextItem);
		next.setPosition(258,57);
		back.addChild(next);
	}
	public void nextLevel(){//下一关
		// _score already includes this round's points, because GameScene adds them before building
		// this panel, so the total carries forward.
		Director.getInstance().replaceScene(new GameScene(_level+1,_score));
	}
}
