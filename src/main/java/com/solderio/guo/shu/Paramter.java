/*
 * Holds pixel rectangles laid out against a 1080 by 1920 reference screen and scales any such
 * rectangle to the real display. setViews and setLpViews both multiply each value by the screen
 * dimension before dividing by the reference size. They differ only in the layout params they
 * build, so the view's parent must match that type. SelectID is a mutable static shared by every
 * user of the class.
 */
package com.solderio.guo.shu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**动作区域参数大小*/
public class Paramter {

	/**
	 * Reference frame for every table below: horizontal values scale by screen width over 1080,
	 * vertical ones by screen height over 1920.
	 */
	public static final int DEFAULT_WIDTH=1080;
	public  static final int DEFAULT_HEIGHT=1920;
	public static int SelectID=-1;
	//X,Y,WIDTH.HIGHT,IMAGE
	public static final int[][] DRAG_ACTIVITY_CARRY={
			{161,455,758,835,0},
			{351,1412,130,130,1},
			{630,1412,130,130,2}};
	/**
	 * Rows use the same X, Y, width, height, image order as the table above. The first four
	 * entries therefore line up with the left, top, width and height parameters of setViews and
	 * setLpViews.
	 */
	public static final int[][] DRAG_ACTIVITY_TITLE={
			{15,21,322,111,0},
			{33,37,55,77,1},
			{88,37,55,77,2},
			{143,37,55,77,3},
			{198,37,55,77,4},
			{253,37,55,77,5}};
	
	//拼图活动的X,Y,WIDTH.HIGHT,IMAGE
	public static final int[][] PINTU_ACTIVITY_TITLE={
			{0,0,130,130,0},
			{950,0,130,130,1},
			{51,87,988,1667,2},
			{143,409,148,157,3},
			{347,421,135,170,4},
			{585,421,135,170,5},
			{823,421,135,170,6},
			{869,447,94,86,7}
			};
	public static final int[][] PINTU_ACTIVITY_SHOW={
			{180,0,721,129,0},
			{37,0,1006,1025,1},
			{37,0,130,130,1}

			};
	
	public static final int[][] PINTU_ACTIVITY_POS={
			{146,459,690,59,0},
			{163,472,662,34,1},
			};	
	
	
	/**
	 * Neighbouring pieces overlap, so these rectangles are not a plain grid: the second row starts
	 * at x 267 while the first spans 0 to 347.
	 */
	public static final int[][] PINTU_ACTIVITY_PINTU1={
			{0,0,347,353,0},
			{267,0,271,433,1},
			{458,0,346,353,2},
			{0,272,266,436,3},
			{187,352,433,357,4},
			{538,272,266,437,5}
			};
	public static final int[][] PINTU_ACTIVITY_PINTU2={
			{0,0,346,236,0},
			{267,0,271,315,1},
			{458,0,346,236,2},
			{0,154,266,401,3},
			{187,235,433,241,4},
			{538,154,266,401,5},
			{0,474,346,235,6},
			{267,394,271,316,7},
			{458,474,346,235,8},
			};
	
	public static final int[][] PINTU_ACTIVITY_PINTU3={
			{0,0,259,177,0},
			{200,0,204,236,1},
			{342,0,320,177,2},
			{601,0,204,236,3},
			{0,115,200,300,4},
			{139,174,324,180,5},
			{403,115,199,301,6},
			{542,174,264,180,7},
			{0,354,259,176,8},
			{200,296,204,297,9},
			{343,354,319,176,10},
			{601,296,204,297,11},
			{0,471,200,242,12},
			{139,530,323,180,13},
			{403,471,199,241,14},
			{542,530,263,180,15}
			};

	public static final int[][] ALIKE_ACTIVITY_TIMENONE={
			{40,460,1000,1000,0},
			{149,613,782,693,1},
			{290,1360,130,130,2},
			{654,1360,130,130,3},
			};
	//找不同
		public static final int[][] DIFFER_ACTIVITY={
				//X,Y,WIDTH.HIGHT,IMAGE
				{47,30,982,267,0},
				{0,314,1080,1166,1},
				{0,1480,1080,440,2},
				{211,176,254,71,3},
				{624,176,254,71,4},
				{30,1594,308,122,5},
				{740,1594,308,122,6},
				{411,1519,101,153,7},
				{572,1519,101,153,8}
				};
		public static final int[][] DIFFER_ACTIVITY_CARRY={
				{40,460,1000,1000,0},
				{186,536,708,710,1},
				{360,712,360,90,2},
				{390,1043,300,56,3},
				{286,1422,130,130,4},
				{664,1422,130,130,5}
				};

		public static final int[][] MATCH_ACTIVITY={
	        	//X,Y,WIDTH,HIGHT,IMAGE
				{114,0,851,1754,0},
				{0,0,1080,123,1},
				{25,30,129,58,2},
				{190,519,700,707,4},
				{214,473,300,387,5},
				{569,473,300,387,6},
				{214,898,300,387,7},
				{569,898,300,387,8},
				{370,1424,340,281,9},
				{500,313,39,54,10},
				{539,313,39,54,11},
				};
	  	
			
	        	public static final int[][] MATCH_ACTIVITY_CARRY={
	        		{40,460,1000,1000,0},
					{352,725,375,469,1},
					{303,1244,131,131,2},
					{474,1244,131,131,3},
					{645,1244,131,131,4},
					{286,1425,130,130,5},
					{664,1425,130,130,6}

					};
	        
	       public static final int[][] DRAW_ACTIVITY={
	    		   //X,Y,WIDTH,HIGHT,IMAGE
	    		   {0,0,130,130,0},
	    		   {960,0,130,130,1},
	    		   {48,98,984,1650,2},
	    		   {450,1465,180,86,3},
	    		   {85,1596,912,126,4}
	    		   };
	         
	        public static final int[][] DRAW_ACTIVITY_IMG={
	        		{0,0,105,105,0}
	        		};
	        
	        public static final int[][] DRAW_ACTIVITY_MENU={
	        		{48,361,984,1198,0},
	        		{917,333,130,130,1},
	        		{26,898,70,122,2},
	        		{979,898,70,122,3},
	        		{108,433,872,1063,4}
	        		};
	        
	        public static final int[][] DRAW_ACTIVITY_MENU_IMG={
	        		{33,32,380,480,0},
	        		{449,32,380,480,1},
	        		{33,544,380,480,2},
	        		{449,544,380,480,3}
	        		};
	       
	       public static final int[][] CUBE_ACTIVITY_CARRY={
	    	   {119,439,877,752,0},
			{361,754,360,90,1},
			{361,961,360,90,2},
			{294,1108,130,130,3},
			{655,1108,130,130,4}
			};
	       
	 /**设置布局宽度与距离,以1080x1920为参照按屏幕比例设置大小.第一个参数为activity的对象,第二个参数为关联的view对象*/
	 public static void setViews(Activity mActivity,View v,int left,int top, int width,int hight)
	 {
		 int sScreenWidth = 0;
		 int sScreenHeight = 0;
		 WindowManager wm = mActivity.getWindowManager();	
 		 sScreenWidth = wm.getDefaultDisplay().getWidth();		
 		 sScreenHeight = wm.getDefaultDisplay().getHeight();
 		 // Multiplying before dividing keeps integer precision. On a 720 by 1280 screen, the row
 		 // {351,1412,130,130} becomes width 130*720/1080 = 86, height 130*1280/1920 = 86, left
 		 // margin 351*720/1080 = 234 and top margin 1412*1280/1920 = 941, each truncated toward
 		 // zero.
 		 ViewGroup.MarginLayoutParams margin=new ViewGroup.MarginLayoutParams(width*sScreenWidth/DEFAULT_WIDTH,hight*sScreenHeight/DEFAULT_HEIGHT);			
 		 margin.setMargins(left*sScreenWidth/DEFAULT_WIDTH, top*sScreenHeight/DEFAULT_HEIGHT, 0, 0);
 		 // RelativeLayout.LayoutParams built from MarginLayoutParams keeps the size and margins
 		 // but has no alignment rules. The view is placed only by its left and top margins from
 		 // the parent's top-left corner.
 		 RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(margin);
		 v.setLayoutParams(layoutParams);
	 }
	 
	 
	 
	 /**
	  * Same scaling as setViews, but it builds LinearLayout.LayoutParams with weight 1. Inside a
	  * LinearLayout, spare space along its orientation is shared with other weighted children, and
	  * only the left and top margins are set.
	  */
	 public static void setLpViews(Activity mActivity,View v,int left,int top, int width,int hight)
	 {
		 int sScreenWidth = 0;
		 int sScreenHeight = 0;
		 WindowManager wm = mActivity.getWindowManager();	
 		 sScreenWidth = wm.getDefaultDisplay().getWidth();		
 		 sScreenHeight = wm.getDefaultDisplay().getHeight();
 		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width*sScreenWidth/DEFAULT_WIDTH, hight*sScreenHeight/DEFAULT_HEIGHT,1);
		lp.setMargins(left*sScreenWidth/DEFAULT_WIDTH,top*sScreenHeight/DEFAULT_HEIGHT,0, 0);
		v.setLayoutParams(lp);
	 }
	 
	 
}
