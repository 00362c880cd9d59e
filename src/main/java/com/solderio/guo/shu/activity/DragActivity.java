/*
 * A drag-and-drop matching game runs ten rounds. Each round shows a str_shu image in drag_shu,
 * puts the matching str_sg image in one of three random option slots, and fills the other two
 * slots with decoys. Touching an option starts a platform drag, and drag_shu's drag listener
 * judges the drop by comparing the option's tag with inValue. A correct drop plays a pass sound, a
 * random frame animation and the item's name audio; when that audio completes, the next round
 * loads through getRandom, or the result overlay appears after the tenth round. The is_touch flag
 * lets only one drag run at a time, and onPause/onResume carry an interrupted name clip over to
 * the next round.
 */
package com.solderio.guo.shu.activity;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.Paramter;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.ImgHelper;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.MyData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DragActivity extends BaseActivity implements View.OnTouchListener , View.OnDragListener {

	/**
	 * raw_name, str_shu and str_sg are all indexed by ranArray[indexs], so they must keep the same
	 * length (36) and the same item order.
	 */
	private int[] raw_name = {R.raw.fruit_ch1,R.raw.fruit_ch2,R.raw.fruit_ch3,R.raw.fruit_ch4,R.raw.fruit_ch5,R.raw.fruit_ch6,R.raw.fruit_ch7,R.raw.fruit_ch8,R.raw.fruit_ch9,R.raw.fruit_ch10,R.raw.fruit_ch11,R.raw.fruit_ch12,R.raw.fruit_ch13,R.raw.fruit_ch14,R.raw.fruit_ch15,R.raw.fruit_ch16,R.raw.fruit_ch17,R.raw.fruit_ch18,R.raw.fruit_ch19,R.raw.fruit_ch20,R.raw.fruit_ch21,R.raw.fruit_ch22,R.raw.fruit_ch23,R.raw.fruit_ch24,R.raw.fruit_ch27,R.raw.fruit_ch29,R.raw.fruit_ch30,R.raw.fruit_ch32,R.raw.fruit_ch34,R.raw.fruit_ch35,R.raw.fruit_ch36,R.raw.fruit_ch37,R.raw.fruit_ch40,R.raw.fruit_ch41,R.raw.fruit_ch42,R.raw.fruit_ch43};
	
	/**
	 * Title digit views, found by ids 1 and 2 in initAddView; getRandom writes the round counter
	 * into them, tens digit first.
	 */
	private ImageView nums1 ;
	private ImageView nums2 ;
	
	/**
	 * Zero-based round number, from 0 to 10; it indexes ranArray, and reaching 10 ends the game.
	 */
	private int indexs = 0 ;
	private String[] str_shu = {"drag_shu1z.png","drag_shu2z.png","drag_shu3z.png","drag_shu4z.png","drag_shu5z.png","drag_shu6z.png","drag_shu7z.png","drag_shu8z.png","drag_shu9z.png","drag_shu10z.png","drag_shu11z.png","drag_shu12z.png","drag_shu13z.png","drag_shu14z.png","drag_shu15z.png","drag_shu16z.png","drag_shu17z.png","drag_shu18z.png","drag_shu19z.png","drag_shu20z.png","drag_shu21z.png","drag_shu22z.png","drag_shu23z.png","drag_shu24z.png","drag_shu25z.png","drag_shu26z.png","drag_shu27z.png","drag_shu28z.png","drag_shu29z.png","drag_shu30z.png","drag_shu31z.png","drag_shu32z.png","drag_shu33z.png","drag_shu34z.png","drag_shu35z.png","drag_shu36z.png" };

	private String[] str_sg = {"drag_sg1z.png","drag_sg2z.png","drag_sg3z.png","drag_sg4z.png","drag_sg5z.png","drag_sg6z.png","drag_sg7z.png","drag_sg8z.png","drag_sg9z.png","drag_sg10z.png","drag_sg11z.png","drag_sg12z.png","drag_sg13z.png","drag_sg14z.png","drag_sg15z.png","drag_sg16z.png","drag_sg17z.png","drag_sg18z.png","drag_sg19z.png","drag_sg20z.png","drag_sg21z.png","drag_sg22z.png","drag_sg23z.png","drag_sg24z.png","drag_sg25z.png","drag_sg26z.png","drag_sg27z.png","drag_sg28z.png","drag_sg29z.png","drag_sg30z.png","drag_sg31z.png","drag_sg32z.png","drag_sg33z.png","drag_sg34z.png","drag_sg35z.png","drag_sg36z.png" };

	/**
	 * Six frame sets of 2 to 4 frames each; a correct drop picks one set at random and plays it
	 * inside drag_bq.
	 */
	private String [][] str_bq = {{"drag1_1z.png","drag1_2z.png","drag1_3z.png"},{"drag2_1z.png","drag2_2z.png","drag2_3z.png"},
										{"drag3_1z.png","drag3_2z.png","drag3_3z.png","drag3_4z.png"},{"drag4_1z.png","drag4_2z.png","drag4_3z.png"},
										{"drag5_1z.png","drag5_2z.png","drag5_3z.png"},{"drag6_1z.png","drag6_2z.png"}};

	/**
	 * mp holds the current pass or fail sound, fruit_mp the current item's name audio, and mp_hh
	 * the result-overlay clip; mp and fruit_mp are released before each re-create, so only one of
	 * each plays.
	 */
	private MediaPlayer mp,fruit_mp,mp_hh; 
	private int raw_select,raw_comp_faile,raw_comp_pass ;
	/**
	 * Option views in slot order; a slot's list position equals its tag (0..2), so inValue selects
	 * both the view and the answer.
	 */
	private List<ImageView> listImg ;
	/**
	 * Ten indexes into the three parallel item tables, one per round.
	 */
	private int[] ranArray;
	
	
	@BindView(R.id.titile_box)
	RelativeLayout titile_box;
	@BindView(R.id.drag_ml)
	ImageView drag_ml;
	@BindView(R.id.drag_bottom)
	ConstraintLayout drag_bottom;
	@BindView(R.id.drag_box1)
	RelativeLayout drag_box1;
	@BindView(R.id.drag_box2)
	RelativeLayout drag_box2;
	@BindView(R.id.drag_box3)
	RelativeLayout drag_box3;
	@BindView(R.id.home_2_1)
	ImageView home_2_1;
	@BindView(R.id.drag_shu)
	ImageView drag_shu;
	@BindView(R.id.drag_sg)
	ImageView drag_sg;
	@BindView(R.id.drag_bq)
	RelativeLayout drag_bq;
	@BindView(R.id.drag_img1)
	ImageView drag_img1;
	@BindView(R.id.drag_img2)
	ImageView drag_img2;
	@BindView(R.id.drag_img3)
	ImageView drag_img3;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.carry_rl)
	RelativeLayout carry_rl;

	/**
	 * Loads round indexs. The counter shows "0" then indexs+1 while indexs is below 9 (indexs 4
	 * gives 0 and 5); at indexs 9 it shows 1 and 0. The reward animation and the matched image
	 * from the last round are cleared first.
	 */
	private void getRandom(){
		if(indexs<9){
			nums1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"drag_t0z.png"));
			nums2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"drag_t"+(indexs+1)+"z.png"));
		}else{
			nums1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"drag_t1z.png"));
			nums2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"drag_t0z.png"));
		}
		// Reopens dragging, which stays closed from the previous correct drop until now.
		is_touch = true ;
		drag_bq.removeAllViews();
		drag_sg.setImageBitmap(null);
		inValue = (int)(Math.random()*3);// 获取正确答案的索引位置
		drag_shu.setImageBitmap(ImageFromAssets.getImageFromAssets(this,str_shu[ranArray[indexs]]));//初始化数字
		listImg.get(inValue).setImageBitmap(ImageFromAssets.getImageFromAssets(this,str_sg[ranArray[indexs]]));//将正确答案填入选项中
		List<Integer> ran_two = new ArrayList<>();// 存放两个随机数的集合
		// Four are drawn so that skipping one equal to the answer index still leaves two decoys.
		int[] randomOne = MyData.randomIndexes(4, str_sg.length);// 获取4个随机数，从中取两个不是正确答案的作为迷惑项
		int indx = 0 ;
		for (int i = 0; i < randomOne.length; i++) {
			if (randomOne[i] != ranArray[indexs]) {
				ran_two.add(randomOne[i]);
				if (ran_two.size() == 2) {
					break;
				}
			} else {
				continue;
			}
		}
		// The non-answer slots take the decoys in order; for example, with inValue 1, slot 0 gets
		// ran_two[0] and slot 2 gets ran_two[1].
		for(int i=0;i<listImg.size();i++){
			if(i!=inValue){
				listImg.get(i).setImageBitmap(ImageFromAssets.getImageFromAssets(this,str_sg[ran_two.get(indx)]));
				indx++;
			}
		}
	}
	/**
	 * The order matters: initAddView creates nums1 and nums2, and listImg, the tags and ranArray
	 * must exist, all before the first getRandom reads them.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {

		// Ten item indexes chosen from the 36 entries of the item tables, one per round.
		ranArray = MyData.randomIndexes(10, str_shu.length);// 获取10个随机数作为答案索引

		mp_hh = MediaPlayer.create(DragActivity.this, R.raw.jiangbei);
		drag_bottom.setBackground(ImgHelper.getDrawbleFormBitmap(DragActivity.this,ImageFromAssets.getImageFromAssets(DragActivity.this,"drag_tabboxz.png")));
		drag_box1.setBackground(ImgHelper.getDrawbleFormBitmap(DragActivity.this,ImageFromAssets.getImageFromAssets(DragActivity.this,"drag_kuangz.png")));
		drag_box2.setBackground(ImgHelper.getDrawbleFormBitmap(DragActivity.this,ImageFromAssets.getImageFromAssets(DragActivity.this,"drag_kuangz.png")));
		drag_box3.setBackground(ImgHelper.getDrawbleFormBitmap(DragActivity.this,ImageFromAssets.getImageFromAssets(DragActivity.this,"drag_kuangz.png")));
		back.setImageBitmap(ImageFromAssets.getImageFromAssets(DragActivity.this,"backz.png"));
		drag_ml.setImageBitmap(ImageFromAssets.getImageFromAssets(DragActivity.this,"drag_mlz.png"));

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		initAddView() ;

		raw_select = R.raw.select ;
		raw_comp_faile = R.raw.comp_faile ;
		raw_comp_pass = R.raw.comp_pass ;
		listImg = new ArrayList<>();
		// Tags 0..2 match the list positions; onDrag compares the dragged view's tag with inValue.
		drag_img1.setTag(0);
		drag_img2.setTag(1);
		drag_img3.setTag(2);
		listImg.add(drag_img1);
		listImg.add(drag_img2);
		listImg.add(drag_img3);

		drag_img1.setOnTouchListener(this);
		drag_img2.setOnTouchListener(this);
		drag_img3.setOnTouchListener(this);
		// Only drag_shu listens for drags, so it is the only place a drop is judged.
		drag_shu.setOnDragListener(this);
		getRandom();

		final RelativeLayout drag_ssd = findViewById(R.id.drag_ssd);
		// Posting defers the measuring until after layout, so getLeft, getTop, getWidth and
		// getHeight return laid-out values instead of 0.
		drag_ssd.post(new Runnable(){
			public void run(){
				//目标控件的位置
				int lefts = drag_ssd.getLeft();
				int tops = drag_ssd.getTop();
				//目标控件中心相对其左上角的偏移
				int dimens = drag_ssd.getWidth()/2 ;

				int dimens2 = drag_ssd.getHeight()/2 ;

				int dstXss = home_2_1.getLeft();
				int dstYss = home_2_1.getTop();
				int dstXsx = 0;
				int dstYsx =0;
				// The hint hand slides from its own left/top to the center of drag_ssd. The X
				// delta is (lefts + width/2) - hand left; for example, with lefts 100, width 200
				// and hand left 500, it is 200 - 500 = -300. Y is computed the same way from tops
				// and the half height.
				TranslateAnimation animations = new TranslateAnimation(Animation.ABSOLUTE, dstXsx,Animation.ABSOLUTE, (lefts+dimens)-dstXss,Animation.ABSOLUTE,dstYsx,Animation.ABSOLUTE,-(dstYss-tops-dimens2));
				animations.setDuration(2000);
				// The hint loops until the first touch clears it.
				animations.setRepeatCount(Animation.INFINITE);
				animations.setInterpolator(new AccelerateInterpolator());
				home_2_1.startAnimation(animations);
				animations.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
			}});
        if(Constants.ENABLE_AD){
            final AdCSJ adCSJ = new AdCSJ(this);
            adCSJ.useCSJAd();
        }
	}

	/**
	 * Builds one title image per Paramter.DRAG_ACTIVITY_TITLE row. Columns 0..3 of a row go to
	 * setViews and column 4 becomes the view id, so str_t needs at least as many entries as there
	 * are rows.
	 */
	private void initAddView(){
		String[] str_t = {"drag_tboxz.png","drag_t0z.png","drag_t0z.png","drag_txz.png","drag_t1z.png","drag_t0z.png"} ;
		View[] views = new View[Paramter.DRAG_ACTIVITY_TITLE.length];
		for (int i = 0; i < views.length; i++){
			views[i] = new ImageView(this);
			ImageView im = (ImageView) views[i];
			im.setScaleType(ImageView.ScaleType.FIT_XY);

			im.setImageBitmap(ImageFromAssets.getImageFromAssets(this,str_t[i]));
			Paramter.setViews(this,views[i],Paramter.DRAG_ACTIVITY_TITLE[i][0],Paramter.DRAG_ACTIVITY_TITLE[i][1],
					Paramter.DRAG_ACTIVITY_TITLE[i][2],Paramter.DRAG_ACTIVITY_TITLE[i][3]);
			titile_box.addView(views[i]);
			// The ids set here let findViewById(1) and findViewById(2) below pick out the two
			// digit views.
			views[i].setId(Paramter.DRAG_ACTIVITY_TITLE[i][4]);
		}
		nums1 = titile_box.findViewById(1);
		nums2 = titile_box.findViewById(2);
	}


	/**
	 * The slot (0..2) that holds the correct answer this round.
	 */
	private int inValue;
	/**
	 * True while a new drag may start. onTouch clears it, and it opens again on a wrong drop, on a
	 * drag that ends off target, or when the next round loads.
	 */
	private boolean is_touch = true;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(!is_touch){
			return false;
		}
		is_touch = false ;
		// The first touch on any option stops and hides the looping hint for the rest of the
		// activity.
		if(home_2_1.getVisibility() == View.VISIBLE){
			home_2_1.clearAnimation();
			home_2_1.setVisibility(View.GONE);
		}
		if(((ImageView)v).getDrawable()==null){
			return false ; 
		}
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			// The option view is passed as the drag's local state, with no ClipData, and onDrag
			// reads it back through getLocalState.
			v.startDrag(null, new View.DragShadowBuilder(v), v, 0);
			v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);//增加震动效果
		}
		return true;
	}

	/**
	 * Records whether ACTION_DROP reached drag_shu during the current drag, so ACTION_DRAG_ENDED
	 * knows whether sounds were already handled.
	 */
	private boolean isDrop = false ;
	@Override
	public boolean onDrag(View v, DragEvent event) {
		ImageView dragView = (ImageView)event.getLocalState();//被拖动的选项
		switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				
				if(mp!=null){
					mp.pause();
					mp.stop();
					mp.reset();
					mp.release();
					mp = null ;
				}
				// The fail clip is prepared at drag start, so ENDED can play it without creating
				// it.
				mp = MediaPlayer.create(DragActivity.this, raw_comp_faile);
				
				isDrop = false ;
				break ;
			case DragEvent.ACTION_DROP:
				isDrop = true ;
				// A correct drop also shows the matched image in drag_sg.
				if((int)dragView.getTag() == inValue){			
					drag_sg.setImageBitmap(ImageFromAssets.getImageFromAssets(this,str_sg[ranArray[indexs]]));
					
					if(mp!=null){
						mp.pause();
						mp.stop();
						mp.reset();
						mp.release();
						mp = null ;
					}
					mp = MediaPlayer.create(DragActivity.this, raw_comp_pass);
					mp.start();

					ImageView im = new ImageView(this);
					im.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
					im.setScaleType(ImageView.ScaleType.FIT_XY);
					List<Bitmap> listBM = new ArrayList<>();
					int ran_n = new Random().nextInt(str_bq.length);
					Log.e("asd",String.valueOf(str_bq.length));
					for(int i=0; i<str_bq[ran_n].length; i++){
						listBM.add(ImageFromAssets.getImageFromAssets(DragActivity.this,str_bq[ran_n][i]));
					}
					MyAnimationEx frames = new MyAnimationEx(listBM, im, 1);
					frames.play(0,300,0);
					drag_bq.addView(im);

					if(fruit_mp!=null){
						fruit_mp.pause();
						fruit_mp.stop();
						fruit_mp.reset();
						fruit_mp.release();
						fruit_mp = null ;
					}
					// raw_name shares the item index with the image tables, so the spoken name
					// matches the picture.
					fruit_mp = MediaPlayer.create(DragActivity.this, raw_name[ranArray[indexs]]);
					fruit_mp.start();
					// indexs advances before the audio ends, so the completion check compares
					// finished rounds against 10. is_touch stays false meanwhile, so no drag
					// starts until the next round loads.
					indexs++ ;
					fruit_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							if(indexs >= 10){
								is_touch = false ;
								showNoneEffect() ;
							}else{
								getRandom() ;
							}
						}
					});
				}else{
					// A wrong drop reopens dragging and plays the fail sound here; ENDED then sees
					// isDrop and skips its own fail sound.
					is_touch = true ;
					if(mp!=null){
						mp.pause();
						mp.stop();
						mp.reset();
						mp.release();
						mp = null ;
					}
					mp = MediaPlayer.create(DragActivity.this, raw_comp_faile);
					mp.start();
				}
				break ;
			case DragEvent.ACTION_DRAG_ENDED:
				//没有放到目标上时播放失败音效
				if(isDrop){
					return true ;
				}
				is_touch =  true ;
				// The option was released away from drag_shu, so the fail clip prepared at drag
				// start plays now.
				mp.start();
				break ;
		}
		return true;
	}
	
	
	/**
	 * Builds the end-of-game overlay from Paramter.DRAG_ACTIVITY_CARRY rows: button rows get a
	 * static image and the other rows get an 11-frame animation. The views with ids 1 and 2 then
	 * get home and replay handlers. Clearing carry_rl first keeps a replayed game from stacking a
	 * second overlay.
	 */
	private void showNoneEffect() {

		
		carry_rl.removeAllViews();
		carry_rl.setVisibility(View.VISIBLE);
		mp_hh.start();
		String[] str = {"success_out1z.png","success_out2z.png","success_out3z.png","success_out4z.png","success_out5z.png","success_out6z.png",
				"success_out7z.png","success_out8z.png","success_out9z.png","success_out10z.png","success_out11z.png"} ;
		String[] str_btn = {"btn_homez.png","replaysz.png"} ;
		View[] views = new View[Paramter.DRAG_ACTIVITY_CARRY.length];
		for (int i = 0; i < views.length; i++){
			views[i] = new ImageView(this);
			ImageView im = (ImageView) views[i];
			im.setScaleType(ImageView.ScaleType.FIT_XY);
			// A positive id in column 4 marks a button, and its image is str_btn[i-1], so the
			// button rows' order decides which image each one shows.
			if(Paramter.DRAG_ACTIVITY_CARRY[i][4]>0){
				im.setImageBitmap(ImageFromAssets.getImageFromAssets(DragActivity.this,str_btn[i-1]));
			}else{
				List<Bitmap> listBM = new ArrayList<>();
				for(int j=0; j<11; j++){
					listBM.add(ImageFromAssets.getImageFromAssets(this,str[j]));
				}
				MyAnimationEx frames = new MyAnimationEx(listBM, im, 1);
				frames.play(0,120,0);
			}
			Paramter.setViews(this,views[i],Paramter.DRAG_ACTIVITY_CARRY[i][0],Paramter.DRAG_ACTIVITY_CARRY[i][1],
					Paramter.DRAG_ACTIVITY_CARRY[i][2],Paramter.DRAG_ACTIVITY_CARRY[i][3]);
			carry_rl.addView(views[i]);
			views[i].setId(Paramter.DRAG_ACTIVITY_CARRY[i][4]);
		}


		// The view with id 1 closes the activity.
		carry_rl.findViewById(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish() ;
			}
		});
		// Replay starts a fresh game: it resets the counter and draws new round indexes before
		// getRandom reads them, then hides the overlay.
		carry_rl.findViewById(2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexs = 0 ;
				ranArray = MyData.randomIndexes(10, str_shu.length);
				getRandom() ;
				carry_rl.setVisibility(View.GONE);
			}
		});
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_drag;
	}

	/**
	 * Set when a pause cut the name audio short, so its round moves on at the next resume.
	 */
	private boolean next_round = false ;
	/**
	 * Releasing fruit_mp drops its completion listener, so next_round records whether the clip was
	 * still playing and the round therefore never advanced.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(fruit_mp != null){
			next_round = fruit_mp.isPlaying();
			fruit_mp.pause();
			fruit_mp.stop();
			fruit_mp.reset();
			fruit_mp.release();
			fruit_mp = null ;
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Does what the name audio's completion would have done.
		if(next_round){
			next_round = false ;
			// The check is the same as in the name audio's completion listener.
			if(indexs >= 10){
				is_touch = false ;
				showNoneEffect() ;
			}else{
				getRandom() ;
			}
		}
	}

	/**
	 * fruit_mp needs no release here because onPause, which always runs before this, has already
	 * released it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp_hh.release();
		if(mp != null){
			mp.release();
		}
	}
}
