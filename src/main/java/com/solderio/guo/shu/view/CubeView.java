/*
 * Runs a falling-tile tapping game on a custom view: five rows of four cells scroll down, and the
 * player must tap the target cell of the lowest unhit row, which is drawn in that row's color.
 * startMessage measures the display, builds the rows and waits. A tap on the target marked "开始"
 * starts a worker thread. On each tick the worker moves the rows, recycles the row that has left
 * the screen back to the top, and checks the pending tap and the bottom row. A wrong tap, or a
 * target that passes the screen's bottom edge unhit, ends the game and reports the score to the
 * hosting context; the thread then blinks the missed cell.
 */
package com.solderio.guo.shu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.solderio.guo.shu.R;
import com.solderio.guo.shu.bean.BaiHuaiData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

public class CubeView extends View  {
    private Context context;
    private Paint paint,textPaint,scPaint;
    private OnTListener listener;
    private OnStarMp starMp;
    /**
     * cw and ch are one cell's width and height, a quarter of the display's w and h; for example,
     * a 1080×1920 display gives 270×480 cells.
     */
    private int cw,ch,w,h;
    private int scw,scx;
    /**
     * Pixels every cell moves down per tick; together with tims, the speed is about 6 px per (tims
     * ms plus the tick's work).
     */
    private int step = 6;
    //方块内边距
    private int jia = 4;
    /**
     * Rows ordered top to bottom: index 0 is the row partly or fully above the visible area, and
     * index 4 is the lowest.
     */
    private ArrayList<BaiHuaiData> arrayList;
    //是否显示开始文字
    private boolean TextDraw;
    // The game thread moves the tiles while this is true; a loss sets it false.
    private volatile boolean running;
    // Set when the view leaves the window; the game thread then ends.
    private volatile boolean detached;
    /**
     * Row colors; a row's col is a random index into this array.
     */
    private String[] ran_color = {"#e45244", "#f9f34c", "#ef8f39", "#93f152", "#59bff9", "#59f0f9", "#ffffff"};
    private int runds;
    private Handler handler;
    private Handler timeHandler;
    private int score;
    private Random random;
    /**
     * Milliseconds the worker sleeps each tick; it starts at 5, and timeRunnable lowers it by one
     * every 12 s.
     */
    private long tims;
    private Runnable timeRunnable;
    /**
     * Flips on every blink tick after a loss, so the missed cell alternates between hidden and
     * shown.
     */
    private boolean is_out;
    private MediaPlayer mp_er,mp_su;
    /**
     * Lets the error sound play only once per game; startMessage re-arms it.
     */
    private boolean si_ermp;
    private int textSizes;
    /**
     * Index of the row whose target must be hit next, or -1 until a tick finds a flagged row.
     */
    int out_index;
    /**
     * Position of the last ACTION_DOWN, or -1 once a hit has consumed it.
     */
    private float xClick,yClick;
    private Activity activity;
    public CubeView(Context context) {
        super(context);
        tims = 5;
        is_out = false;
        si_ermp = true;
        out_index = -1;
        initView(context);
    }

    public CubeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tims = 5;
        is_out = false;
        si_ermp = true;
        out_index = -1;
        initView(context);
    }

    public CubeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tims = 5;
        is_out = false;
        si_ermp = true;
        out_index = -1;
        initView(context);
    }
    private void initView(Context context) {
        this.context = context;

        paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(5);
        textPaint.setColor(Color.parseColor("#675ff8"));

        scPaint = new Paint();
        scPaint.setAntiAlias(true);
        scPaint.setStrokeWidth(5);
        scPaint.setColor(Color.parseColor("#ffffff"));

        mp_er = MediaPlayer.create(context,R.raw.cube_er);
        mp_su = MediaPlayer.create(context,R.raw.cube_su);
        handler = new Handler();
        random = new Random();

        // The hosting context must implement both OnTListener and OnStarMp; these casts fail with
        // ClassCastException at construction for any other context.
        listener = (OnTListener) context;
        starMp = (OnStarMp) context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (arrayList != null){
            // Fixed bounds: the board always holds five rows of four cells.
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 4; j++) {
                    drawR(canvas,arrayList.get(i).getArrayList().get(j).getLeft(),
                            arrayList.get(i).getArrayList().get(j).getTop(),
                            arrayList.get(i).getArrayList().get(j).getRight(),
                            arrayList.get(i).getArrayList().get(j).getBottom(),
                            arrayList.get(i).getArrayList().get(j).isW(),
                            arrayList.get(i).getArrayList().get(j).isClickColor(),
                            arrayList.get(i).getCol());
                }
            }

            if (TextDraw){
                //覆盖绘制文字
                for (int i = 0; i < 4; i++) {
                    if (arrayList.get(arrayList.size() - 2).getArrayList().get(i).isW()){
                        int left = arrayList.get(arrayList.size() - 2).getArrayList().get(i).getLeft();
                        int top = arrayList.get(arrayList.size() - 2).getArrayList().get(i).getTop();
                        // drawPosText places one glyph per point, so the two characters stack
                        // vertically at one x that centers a textSizes-wide glyph in the cell; for
                        // example, left 270, cw 270 and textSizes 180 give x 315 and baselines at
                        // top+180 and top+360.
                        float[] points = {left - textSizes / 2 + cw  / 2,
                                top + textSizes,
                                left - textSizes / 2 + cw / 2,
                                top + textSizes + textSizes};
                        canvas.drawPosText("开始",points,textPaint);
                    }
                }
            }
        }

        // The score baseline sits at a twentieth of the display height, 96 px on a 1920 px
        // display.
        canvas.drawText("当前得分:" + score,0,scw,scPaint);

    }

    private void drawR(Canvas canvas, int left, int top, int right, int bottom,
                       boolean isT,boolean isClick,int col) {
        // Each cell is first filled with a fully transparent color, and its inner rectangle is
        // then inset by jia on every side.
        paint.setColor(Color.parseColor("#00ffffff"));
        canvas.drawRect(left,top,right,bottom,paint);
        // Only an unhit target cell gets visible paint, a rounded rect in its row's color; hit
        // targets and all other cells get the transparent color.
        if (isT){
            if (isClick){
                paint.setColor(Color.parseColor(isClick ? "#00ffffff" : "#000000"));
                canvas.drawRect(left + jia,top + jia,right - jia,bottom - jia,paint);
            }else {
                RectF rectF = new RectF(left + jia,top + jia,right - jia,bottom - jia);
                paint.setColor(Color.parseColor(isClick ? "#00ffffff" : ran_color[col]));
                canvas.drawRoundRect(rectF,20,20,paint);
            }

        }else {
            paint.setColor(Color.parseColor("#00ffffff"));
            canvas.drawRect(left + jia,top + jia,right - jia,bottom - jia,paint);
        }
    }
    /**
     * Resets the game and builds the board but does not start the worker, which waits for the
     * first tap on the start cell. setActivity must be called first because the display size comes
     * from activity, and this method must run on a thread with a Looper because it creates a
     * Handler. Setting running back to true also ends a previous worker's blink loop.
     */
    public synchronized void startMessage() {
        arrayList = new ArrayList<>();
        running = true;
        TextDraw = true;
        si_ermp = true;
        score = 0;
        tims = 5;
        out_index = -1;
        // Drops the old decrement chain so that a restarted game is not sped up by two timers at
        // once.
        if (timeHandler != null){
            timeHandler.removeCallbacks(timeRunnable);
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
        timeHandler = new Handler();
        // Each run lowers tims by one and reposts only while tims stays above 1: from 5 it goes to
        // 4, 3, 2 and finally 1 after 48 s, where it stays.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                tims--;
                if (tims > 1){
                    timsJian();
                }
            }
        };
        // Sizes come from the whole display, not from the view's own measured size.
        w = getW(activity);
        h = getH(activity);
        startW();
        textPaint.setTextSize(textSizes);
        scPaint.setTextSize(textSizes / 2);
        initData();
        invalidate();
    }
    private void initData() {
        // i runs from -1 to 3, so the first row starts one cell height above the screen (top -ch)
        // and the last ends at 4*ch, the display height rounded down to a multiple of 4.
        for (int i = -1; i < 4; i++) {
            runds = random.nextInt(ran_color.length);
            BaiHuaiData baiHuaiData = new BaiHuaiData();
            baiHuaiData.setCol(runds);
            ArrayList<BaiHuaiData.B> list = new ArrayList<>();
            int in = random.nextInt(4);
            // Row i==2 ends up at index 3 and is the first target, the one drawn with "开始".
            if (i == 2){
                baiHuaiData.setIs_box_click(true);
            }else {
                baiHuaiData.setIs_box_click(false);
            }
            for (int j = 0; j < 4; j++) {
                BaiHuaiData.B b = new BaiHuaiData.B();
                b.setLeft(cw * j);
                b.setTop(ch * i);
                b.setRight(cw * j + cw);
                b.setBottom(ch * i + ch);
                if (in == j){
                    b.setW(true);
                }
                // The lowest row starts with no target and counts as already hit, so settingData
                // never ends the game because of it.
                if (i == 3){
                    b.setW(false);
                    b.setIsclick(true);
                }
                list.add(b);
            }
            baiHuaiData.setInValues(in);
            baiHuaiData.setArrayList(list);
            arrayList.add(baiHuaiData);
        }
        Log.e("arrayList",String.valueOf(new Gson().toJsonTree(arrayList)));
    }
    private void newThread() {

        // Starts the 12 s speed-up timer at the moment play begins.
        timsJian();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each tick moves the rows, recycles one if needed, then checks for a loss; the
                // loop ends when StopTherads clears running or the view is detached.
                while (running && !detached){
                    try {
                        //设置时间
                        Thread.sleep(tims);
                        //改变坐标
                        changeData();
                        //处理坐标以及数据
                        addDataOrRomeData();
                        //判断输赢
                        settingData();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // After a loss this loop blinks the missed tile every 100 ms. It ends when
                // startMessage sets running back to true or the view leaves the window, which
                // also ends this thread.
                while (! running && !detached){
                    try {
                        //设置时间
                        Thread.sleep(100);
                       sleepCube();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void timsJian() {
        timeHandler.postDelayed(timeRunnable,12000);
    }

    /**
     * Runs on the worker under the view's lock, the same lock onDetachedFromWindow holds while
     * releasing the players, so once detached is set no sound is started.
     */
    private synchronized void sleepCube() {
        if (out_index == -1 || detached){
            return;
        }

        if (si_ermp){
            mp_er.start();
            si_ermp = false;
        }
        // Toggles the missed target's hit color, which drawR turns into hidden or visible.
        arrayList.get(out_index).getArrayList().get(arrayList.get(out_index).getInValues()).setClickColor(is_out);
        is_out = ! is_out;
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    private void addDataOrRomeData() {
        // The lowest row is recycled once it lies fully below the display, with its bottom at ch +
        // h; with h 1920 and ch 480 that happens when its bottom reaches 2400.
        if (arrayList.get(arrayList.size() - 1).getArrayList().get(0).getBottom() >= ch + h){
            ArrayList<BaiHuaiData.B> list = arrayList.get(0).getArrayList();
            BaiHuaiData baiHuaiData = arrayList.get(arrayList.size() - 1);
            ArrayList<BaiHuaiData.B> arrayList1 = baiHuaiData.getArrayList();
            int in = random.nextInt(4);
            for (int i = 0; i < arrayList1.size(); i++) {
                // The recycled row is placed exactly one cell height above the current top row so
                // rows stay contiguous, and its cells are reset to unhit with one new random
                // target.
                arrayList1.get(i).setTop(list.get(i).getTop() - ch);
                arrayList1.get(i).setBottom(list.get(i).getBottom() - ch);
                arrayList1.get(i).setClickColor(false);
                arrayList1.get(i).setIsclick(false);
                if (in == i){
                    arrayList1.get(i).setW(true);
                }else {
                    arrayList1.get(i).setW(false);
                }
            }
            //获取随机颜色下标
            runds = random.nextInt(ran_color.length);
            // After a hit in the top row, no row keeps the flag and out_index stays 0, so the row
            // that now becomes the top row inherits the target.
            if (out_index == 0){
                baiHuaiData.setIs_box_click(true);
            }
            baiHuaiData.setCol(runds);
            baiHuaiData.setInValues(in);
            // Adding at the front first puts the same object at both ends; removing the last index
            // then drops its old position.
            arrayList.add(0,baiHuaiData);
            arrayList.remove(arrayList.size() - 1);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    private synchronized void changeData() {
        // Moves every cell down by step under the view's lock, then finds the target row and tests
        // the pending tap against its target cell.
        for (int i = arrayList.size() - 1; i >= 0 ; i--) {
            ArrayList<BaiHuaiData.B> list = arrayList.get(i).getArrayList();
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setBottom(list.get(j).getBottom() + step);
                list.get(j).setTop(list.get(j).getTop() + step);
            }

        }

        // Scanning from the bottom picks the lowest flagged row; if none is flagged, out_index
        // keeps its previous value.
        for (int i = arrayList.size() - 1; i >= 0 ; i--) {
            if (arrayList.get(i).isIs_box_click()){
                out_index = i;
                break;
            }
        }

        if (out_index == -1){
            return;
        }
        ArrayList<BaiHuaiData.B> list = arrayList.get(out_index).getArrayList();

        int top = list.get(arrayList.get(out_index).getInValues()).getTop();

        int bom = list.get(arrayList.get(out_index).getInValues()).getBottom();
        int left = list.get(arrayList.get(out_index).getInValues()).getLeft();
        int right = list.get(arrayList.get(out_index).getInValues()).getRight();

        // xClick and yClick hold the last tap until this tick tests it. A value of -1 means no
        // pending tap, so a miss ends the game only when a tap was actually made. A row already
        // hit (the top row, until addDataOrRomeData recycles it) has no target left.
        if (arrayList.get(out_index).isIs_box_click() && xClick > left && xClick < right && yClick > top && yClick < bom){
            arrayList.get(out_index).setIs_box_click(false);
            // Hands the flag to the row above; the top row has no row above it, so
            // addDataOrRomeData passes the flag on instead.
            if (out_index > 0){
                arrayList.get(out_index - 1).setIs_box_click(true);
            }
            list.get(arrayList.get(out_index).getInValues()).setClickColor(true);
            list.get(arrayList.get(out_index).getInValues()).setIsclick(true);

            score++;
            xClick = -1;
            yClick = -1;
        }else {
            if (xClick != -1){
                StopTherads();
            }
        }

    }
    //判断输赢
    private void settingData() {

        // Cell 3 stands for the whole row, since all cells of a row share top and bottom; once the
        // lowest row's bottom passes h with its target still unhit, the game is lost.
        if (arrayList.get(4).getArrayList().get(3).getBottom() > h){
            if (! (arrayList.get(4).getArrayList().get(arrayList.get(4).getInValues()).isIsclick())){
                StopTherads();
            }
        }

    }

    /**
     * Clearing running ends the tick loop and switches the worker to blinking; the score is
     * reported on the UI thread.
     */
    private void StopTherads(){
        running = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.show(score);
            }
        });
    }
    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {

        // During play this only records the tap, and the worker's changeData judges it; before
        // play the tap is judged here against the start cell. The method is synchronized with
        // changeData so a tick never reads x without the matching y.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            xClick = event.getX();
            yClick = event.getY();
            Log.e("TextDraw",String.valueOf(TextDraw));
            if (TextDraw){
                ArrayList<BaiHuaiData.B> list = arrayList.get(arrayList.size() - 2).getArrayList();

                int top = list.get(arrayList.get(arrayList.size() - 2).getInValues()).getTop();

                int bom = list.get(arrayList.get(arrayList.size() - 2).getInValues()).getBottom();
                int left = list.get(arrayList.get(arrayList.size() - 2).getInValues()).getLeft();
                int right = list.get(arrayList.get(arrayList.size() - 2).getInValues()).getRight();

                if (xClick > left && xClick < right && yClick > top && yClick < bom){
                    arrayList.get(arrayList.size() - 2).getArrayList()
                            .get(arrayList.get(arrayList.size() - 2).getInValues()).setClickColor(true);

                    arrayList.get(arrayList.size() - 2).getArrayList()
                            .get(arrayList.get(arrayList.size() - 2).getInValues()).setIsclick(true);

                    // Passes the target to the row above, as changeData does for later hits.
                    arrayList.get(arrayList.size() - 2).setIs_box_click(false);
                    arrayList.get(arrayList.size() - 3).setIs_box_click(true);
                    xClick = -1;
                    yClick = -1;
                    TextDraw = false;
                    // The worker and the start sound begin only after this first hit; the tap was
                    // cleared just above so the first tick does not judge it again.
                    newThread();
                    starMp.play();
                }

            }
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }
    @Override
    protected synchronized void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The screen is gone: the game thread ends and the players are freed.
        detached = true;
        mp_er.release();
        mp_su.release();
    }

    /**
     * Receives the final score on the UI thread after a loss.
     */
    public interface OnTListener{
        public void show(int score);
    }

    /**
     * Called once per game, when the start cell is hit.
     */
    public interface OnStarMp{
        public void play();
    }

    /**
     * Must be called before startMessage, which reads the display size from this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private int getW(Activity activity){
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private int getH(Activity activity){
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Derives the cell size, score position and text size from the display; for example, a 1080 px
     * width gives textSizes (int)(270 / 1.5) = 180 and a score text size of 90.
     */
    private void startW() {
        cw = w / 4;
        ch = h / 4;
        scx = w / 20;
        scw = h / 20;
        textSizes = (int) ((w / 4) / 1.5);
    }
}
