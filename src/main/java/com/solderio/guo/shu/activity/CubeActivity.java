/*
 * Hosts a CubeView and serves as its callbacks: play() starts a randomly chosen looping track and
 * show(s) brings up a result overlay with the best and the current score. The overlay's views are
 * built at startup from the rows of Paramter.CUBE_ACTIVITY_CARRY, and the row value in column 4
 * becomes each view's id. Ids 1 and 2 are the two score texts, 3 closes the screen, and 4 hides
 * the overlay and restarts the cube. Pausing the activity pauses the music, and resuming restarts
 * it only if it was playing at the pause.
 */
package com.solderio.guo.shu.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.Paramter;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.SPUtils;
import com.solderio.guo.shu.view.CubeView;

public class CubeActivity extends BaseActivity implements CubeView.OnTListener, CubeView.OnStarMp {

    @BindView(R.id.cubeView)
    CubeView cubeView;
    @BindView(R.id.cube_rl)
    RelativeLayout cube_rl;
    /**
     * carry_tv1 shows the best stored score and carry_tv2 the score just reached.
     */
    private TextView carry_tv1;
    private TextView carry_tv2;
    private MediaPlayer mp;
    /**
     * True only when onPause interrupted music that was playing.
     */
    private boolean onHide = false;
    /**
     * play() picks one of these tracks at random, each equally likely.
     */
    private int[] mp_raw = new int[]{R.raw.cube_mp1, R.raw.cube_mp2, R.raw.cube_mp3, R.raw.cube_mp4};
    /**
     * Read at the same index as the rows of Paramter.CUBE_ACTIVITY_CARRY, and only for rows built
     * as images, so an empty name must sit at a row built as text.
     */
    private String[] carry_str = new String[]{"cube_outz.png", "", "", "btn_homez.png", "replaysz.png"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cube;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view gets this activity before startMessage is called.
        cubeView.setActivity(this);
        cubeView.startMessage();
        initCarryViews();
        // The ad is set up only when Constants.ENABLE_AD is on.
        if (Constants.ENABLE_AD){
            AdCSJ adCSJ = new AdCSJ(this);
            adCSJ.useCSJAd();
        }
    }

    private void initCarryViews() {
        View[] views = new View[Paramter.CUBE_ACTIVITY_CARRY.length];
        for (int i = 0; i < views.length; i++) {
            // Column 4 decides the view kind: 0 or above 2 gives an image, 1 or 2 gives a white
            // 50sp centered text. A row with 3 in column 4 becomes an image loaded from carry_str
            // at that row's index.
            if (Paramter.CUBE_ACTIVITY_CARRY[i][4] == 0 || Paramter.CUBE_ACTIVITY_CARRY[i][4] > 2) {
                views[i] = new ImageView(this);
                ((ImageView) views[i]).setScaleType(ImageView.ScaleType.FIT_XY);
                ((ImageView) views[i]).setImageBitmap(ImageFromAssets.getImageFromAssets(this, carry_str[i]));
            } else {
                views[i] = new TextView(this);
                ((TextView) views[i]).setGravity(Gravity.CENTER);
                ((TextView) views[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                ((TextView) views[i]).setTextColor(getResources().getColor(R.color.white));
            }
            // Columns 0 to 3 of the row are passed on to Paramter.setViews for this view.
            Paramter.setViews(this, views[i], Paramter.CUBE_ACTIVITY_CARRY[i][0], Paramter.CUBE_ACTIVITY_CARRY[i][1], Paramter.CUBE_ACTIVITY_CARRY[i][2], Paramter.CUBE_ACTIVITY_CARRY[i][3]);
            cube_rl.addView(views[i]);
            // The lookups below depend on these ids, so the rows must contain ids 1 to 4.
            // Otherwise findViewById returns null, and ids 1 and 2 must be TextViews to fit the
            // TextView fields.
            views[i].setId(Paramter.CUBE_ACTIVITY_CARRY[i][4]);
        }
        carry_tv1 = cube_rl.findViewById(1);
        carry_tv2 = cube_rl.findViewById(2);
        // The view with id 3 closes the activity.
        cube_rl.findViewById(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The view with id 4 restarts the cube and hides the overlay, leaving it ready for the
        // next show().
        cube_rl.findViewById(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cubeView.startMessage();
                cube_rl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Needs play() to have run first, since it pauses mp. Example: stored 120 and s 90 show 120
     * and 90; with s 150, 150 is stored and shown twice. A tie takes the else branch and writes
     * the same value again.
     */
    @Override
    public void show(int s) {
        cube_rl.setVisibility(View.VISIBLE);
        mp.pause();
        int point = (int) SPUtils.get(this, "cube_jf", 0);
        if (point > s) {
            carry_tv1.setText(String.valueOf(point));
        } else {
            // Only a score at least equal to the stored best is saved under "cube_jf", so the
            // stored value never goes down.
            SPUtils.put(this, "cube_jf", s);
            carry_tv1.setText(String.valueOf(s));
        }
        carry_tv2.setText(String.valueOf(s));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and nulled so no native media resources outlive the activity.
        if (mp != null) {
            mp.pause();
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onHide is set in onPause only when the pause stopped the music, so music that show()
        // had paused stays paused.
        if (mp != null && onHide) {
            mp.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mp != null) {
            // Records whether music was playing before pausing it, so music already paused by
            // show() is not restarted in onResume.
            onHide = mp.isPlaying();
            mp.pause();
        }
    }

    @Override
    public void play() {
        // Any earlier player is released before a new one is made, so at most one track plays at a
        // time.
        if (mp != null) {
            mp.pause();
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
        }
        // Math.random() is in [0, 1), so the product with 4 truncates to an index from 0 to 3.
        mp = MediaPlayer.create(this, mp_raw[(int) (Math.random() * mp_raw.length)]);
        mp.setLooping(true);
        mp.start();
    }
}
