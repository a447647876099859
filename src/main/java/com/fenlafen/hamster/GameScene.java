/*
 * Runs one timed whack-a-mole round. The constructor builds the background, HUD labels, scenery
 * and hammer. At each of the 15 holes it stacks five creature nodes, with only the hamster
 * visible. Two scheduler timers drive play: hamsterComeout picks a random hole every 0.8 s and
 * shows one creature type there, and minusTime counts down once per second. When time runs out the
 * gameover flag stops both callbacks, and a complete or game-over panel slides in depending on the
 * round score. jOnExit unschedules both timers.
 */
package com.fenlafen.hamster;

import com.fenlafen.hamster.animal.Dog;
import com.fenlafen.hamster.animal.Hamster;
import com.fenlafen.hamster.animal.RabbitP;
import com.fenlafen.hamster.animal.RabbitR;
import com.fenlafen.hamster.animal.RabbitW;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.Repeat;
import com.wiyun.engine.nodes.BitmapFontLabel;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.BitmapFont;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class GameScene extends Scene implements INodeVirtualMethods{
	public int level=1;
	/**
	 * Points earned in this round only. They are added into score just before a result panel is
	 * built.
	 */
	public int levelscore=0;
	public int score=0;
	public int time=60;
	boolean gameover=false;
	/**
	 * Each pair is passed to the creature constructors with its second value first. The first
	 * value sets depth as 500 minus it, the same way h does for grass.
	 */
	int[][] positions={{180,40},{180,120},{180,200},{180,290},{180,380},{180,450},{120,60},{120,150},{120,230},{120,310},{120,400},{60,70},{60,170},{60,270},{60,370}};
	int[][] grassPositionsA={{258,205},{418,171},{259,154},{252,111},{74,30}};
	int[][] grassPositionsB={{34,213},{158,213},{95,212},{343,208},{87,166},{185,164},{438,111},{365,110},{341,100},{116,94},{450,70},{330,34},{221,20}};
	int[][] rocks={{175,217},{38,159},{101,12},{401,12}};
	BitmapFontLabel scoreLabel,timeLabel,levelLabel;
	/**
	 * These five lists are parallel, and the same index always means the same hole; hamsterComeout
	 * depends on this.
	 */
	List<Hamster> hamsters = new ArrayList<Hamster>();
	List<Dog> dogs = new ArrayList<Dog>();
	List<RabbitP> rabbitps = new ArrayList<RabbitP>();
	List<RabbitR> rabbitrs = new ArrayList<RabbitR>();
	List<RabbitW> rabbitws = new ArrayList<RabbitW>();
	Hammer hammer;
	WYSize s;
	Timer comeoutTimer;Timer countdownTimer;
	public GameScene(int newLevel,int newScore) {
		level=newLevel;
		score=newScore;
		AudioManager.preloadEffect(R.raw.beat);
		AudioManager.preloadEffect(R.raw.escape);
		AudioManager.preloadEffect(R.raw.levelup);
		AudioManager.preloadEffect(R.raw.gameover);
		s = Director.getInstance().getWindowSize();
		background();
		AudioManager.playBackgroundMusic(R.raw.backmusic);
		for(int[] position:positions){
			Hamster hamster=new Hamster(this,position[1],position[0]);
			hamsters.add(hamster);
			// Lower rows draw in front. For example, a row at 60 gets z 440, which is in front of
			// a row at 180 with z 320. The hammer sits at 500 and the result panels at 600.
			hamster.setZOrder(500-position[0]);
			addChild(hamster);
			Dog dog=new Dog(this,position[1],position[0]);
			dogs.add(dog);
			dog.setZOrder(500-position[0]);
			addChild(dog);
			// Only the hamster starts visible at each hole. hamsterComeout later switches
			// visibility so that one creature per hole is shown.
			dog.setVisible(false);
			RabbitP rabbitp=new RabbitP(this,position[1],position[0]);
			rabbitps.add(rabbitp);
			rabbitp.setZOrder(500-position[0]);
			addChild(rabbitp);
			rabbitp.setVisible(false);
			RabbitR rabbitr=new RabbitR(this,position[1],position[0]);
			rabbitrs.add(rabbitr);
			rabbitr.setZOrder(500-position[0]);
			addChild(rabbitr);
			rabbitr.setVisible(false);
			RabbitW rabbitw=new RabbitW(this,position[1],position[0]);
			rabbitws.add(rabbitw);
			rabbitw.setZOrder(500-position[0]);
			addChild(rabbitw);
			rabbitw.setVisible(false);
			
		}
        // The method is found by its signature string, so hamsterComeout(float) and
        // minusTime(float) must keep these exact signatures.
        TargetSelector comeoutSelector = new TargetSelector(this, "hamsterComeout(float)", new Object[] { 0f });
        comeoutTimer = new Timer(comeoutSelector, 0.8f);
        Scheduler.getInstance().schedule(comeoutTimer);
        TargetSelector countdownSelector = new TargetSelector(this, "minusTime(float)", new Object[] { 0f });
        countdownTimer = new Timer(countdownSelector, 1f);
        Scheduler.getInstance().schedule(countdownTimer);
        
        autoRelease(true);
		setNoDraw(true);
		// Registers this object for the j-prefixed callbacks below. This is how jOnExit gets to
		// stop the timers.
		setJavaVirtualMethods(this);
	}
	public void background(){

		Texture2D backTexture=Texture2D.makeJPG(R.drawable.back);
		Sprite backSprite=Sprite.make(backTexture);
		backTexture.autoRelease();
		backSprite.autoRelease();
		backSprite.setPosition(backSprite.getWidth() / 2
				, backSprite.getHeight() / 2);
		addChild(backSprite);
		
		Sprite target=Sprite.make(R.drawable.target);
		target.setAnchor(0, 0.5f);
		target.setPosition(222,296);		
		target.autoRelease();
		addChild(target);
		
		BitmapFont font=BitmapFont.loadFont(R.raw.gamescene, 1);
		// The labels start from the initial field values. addScore and minusTime later update
		// their text.
		scoreLabel=BitmapFontLabel.make(font, String.valueOf(levelscore));
		addChild(scoreLabel);
		scoreLabel.setAnchor(1, 0.5f);
		scoreLabel.setPosition(228,295);
		
		levelLabel=BitmapFontLabel.make(font, String.valueOf(level));
		addChild(levelLabel);
		levelLabel.setAnchor(0, 0.5f);
		levelLabel.setPosition(87,295);
		
		timeLabel=BitmapFontLabel.make(font, String.valueOf(time));
		addChild(timeLabel);
		timeLabel.setAnchor(0, 0.5f);
		timeLabel.setPosition(434,295);
		
		for(int[] grass:grassPositionsA)
		addGrassA(grass[0],grass[1]);
		for(int[] grass:grassPositionsB)
		addGrassB(grass[0],grass[1]);
		for(int[] rock:rocks)
		addRock(rock[0],rock[1]);
		
		hammer=new Hammer();
		hammer.setZOrder(500);
		addChild(hammer);
		
	}
	public void addGrassA(int w,int h){
		Sprite grass=Sprite.make(R.drawable.grass1);
		// Items higher on screen are drawn smaller. For example, h=213 gives 1-153/300=0.49, and
		// h=20 gives 1.133.
		grass.setScale(1-(h-60)/300f);
		grass.setAnchor(0.5f, 0);
		grass.setPosition(w,h);		
		grass.setZOrder(500-h);
		grass.autoRelease();
		addChild(grass);
	}
	public void addGrassB(int w,int h){
		Sprite grass=Sprite.make(R.drawable.grass2);
		grass.setScale(1-(h-60)/300f);
		grass.setAnchor(0.5f, 0);
		grass.setPosition(w,h);		
		grass.setZOrder(500-h);
		grass.autoRelease();
		addChild(grass);
	}
	public void addRock(int w,int h){
		Sprite rock=Sprite.make(R.drawable.stone);
		rock.setScale(1-(h-60)/300f);
		rock.setAnchor(0.5f, 0);
		rock.setPosition(w,h);		
		rock.setZOrder(500-h);
		rock.autoRelease();
		addChild(rock);
	}
	public void hamsterComeout(float dt) {
		if(!gameover){
			// Picks a hole index from 0 to 14.
			int index=(int) (Math.random() * hamsters.size());
			// Each branch draws a fresh random number, so the real chances are not the raw
			// thresholds. They come out to dog 2.5%, P 4.9%, R 6.9%, W 8.6% and hamster about
			// 77.1%. Every branch hides the other four creatures at that hole.
			if(Math.random()>0.975){
				rabbitps.get(index).setVisible(false);
				rabbitrs.get(index).setVisible(false);
				rabbitws.get(index).setVisible(false);
				hamsters.get(index).setVisible(false);
				dogs.get(index).setVisible(true);
				dogs.get(index).comeout();
			}else if(Math.random()>0.95){
				rabbitps.get(index).setVisible(true);
				rabbitrs.get(index).setVisible(false);
				rabbitws.get(index).setVisible(false);
				hamsters.get(index).setVisible(false);
				dogs.get(index).setVisible(false);
				rabbitps.get(index).comeout();
			}else if(Math.random()>0.925){
				rabbitps.get(index).setVisible(false);
				rabbitrs.get(index).setVisible(true);
				rabbitws.get(index).setVisible(false);
				hamsters.get(index).setVisible(false);
				dogs.get(index).setVisible(false);
				rabbitrs.get(index).comeout();
			}else if(Math.random()>0.9){
				rabbitps.get(index).setVisible(false);
				rabbitrs.get(index).setVisible(false);
				rabbitws.get(index).setVisible(true);
				hamsters.get(index).setVisible(false);
				dogs.get(index).setVisible(false);
				rabbitws.get(index).comeout();
			}else{
				rabbitps.get(index).setVisible(false);
				rabbitrs.get(index).setVisible(false);
				rabbitws.get(index).setVisible(false);
				hamsters.get(index).setVisible(true);
				dogs.get(index).setVisible(false);
				hamsters.get(index).comeout();
			}
		}
	}
	public void minusTime(float dt) {
		if(!gameover){
			// Starting from 60, the round ends after 60 ticks.
			time--;
			timeLabel.setText(time+"");
			if(time<=0){
				gameover=true;
				hammer.setVisible(false);
				AudioManager.stopBackgroundMusic();
				// Only this round's points count toward the 50 threshold, not the total carried
				// from earlier levels.
				if(levelscore>=50)addCompleteLayer();//超过50分，下一关
				else addGameoverLayer();//低于50分，重试
			}
		}
	}
	public void playEffect(int id){
		AudioManager.playEffect(id);
	}
	private void addCompleteLayer() {
		AudioManager.playEffect(R.raw.levelup);
		// The total is updated before the panel is built so the panel shows it and checks it
		// against the record.
		score+=levelscore;
		CompletedScene layer = new CompletedScene(this, s,level,score);
		layer.setZOrder(600);
		addChild(layer);
		MoveByPath move = MoveByPath.make();
		move.autoRelease();
		// The panel moves down from y 480 to y 160, sliding in from above the screen.
		move.addPoint(240,480, 0);
		move.addPoint(240,160, 1);
		Action slideIn = (Action) Repeat.make(move, 1).autoRelease();
		layer.runAction(slideIn);
	}
	private void addGameoverLayer() {
		AudioManager.playEffect(R.raw.gameover);
		// Adding the round score here as well means a failed round's points still count toward the
		// record check.
		score+=levelscore;
		GameoverScene layer = new GameoverScene(this, s,level,score);
		layer.setZOrder(600);
		addChild(layer);
		MoveByPath move = MoveByPath.make();
		move.autoRelease();
		move.addPoint(240,480, 0);
		move.addPoint(240,160, 1);
		Action slideIn = (Action) Repeat.make(move, 1).autoRelease();
		layer.runAction(slideIn);
	}
	/**
	 * Negative points can never push the round score below zero. For example, 3 plus -10 becomes
	 * 0.
	 */
	public void addScore(int points){
		levelscore+=points;
		if(levelscore<0)levelscore=0;
		scoreLabel.setText(levelscore+"");
	}
	@Override
	public void jOnEnter() {}

	@Override
	public void jOnEnterTransitionDidFinish() {
		
	}

	@Override
	public void jOnExit() {
        // Stops the timers so they no longer call into this scene after it leaves the stage.
        Scheduler.getInstance().unschedule(comeoutTimer);
        Scheduler.getInstance().unschedule(countdownTimer);
	}
	@Override
	public void jDraw() {}
}
