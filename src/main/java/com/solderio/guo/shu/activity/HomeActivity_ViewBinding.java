/*
 * Connects HomeActivity to its layout: the constructor looks up twenty views by resource id,
 * stores them in the activity's fields, and wires ten tab views so that each click and each touch
 * is forwarded to the activity's onViewClicked and onViewTouch handlers. The binding holds the
 * activity and the ten tab views until unbind is called. unbind clears every field it filled,
 * detaches every listener it attached, and may run only once per instance. The order that matters
 * is bind after the layout exists, then unbind once when the activity no longer needs its views.
 */
package com.solderio.guo.shu.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release all bound views and listeners
 * through a single unbind call.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that it has already run.
     */
    private HomeActivity target;

    /**
     * The ten tab views are kept only so that unbind can remove the click and touch listeners set
     * on them, since the activity has no fields for these views.
     */
    private View tab1View;
    private View tab2View;
    private View tab3View;
    private View tab4View;
    private View tab5View;
    private View tab6View;
    private View tab7View;
    private View tab8View;
    private View tab9View;
    private View tab10View;

    /**
     * Uses the window's decor view as the search root, so the views are looked up across the whole
     * window content. Call this only after the activity's layout is set, or the first required
     * lookup finds nothing and throws.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below is required: ButterKnife throws an IllegalStateException naming the quoted
     * field or method if the id is absent from source, so a layout missing any one of these ids
     * fails here rather than later.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class, so changing a view's type in the
        // layout without changing it here fails at bind time.
        target.home_tab_box = Utils.findRequiredViewAsType(source, R.id.home_tab_box, "field 'home_tab_box'", ConstraintLayout.class);
        target.text_img1 = Utils.findRequiredViewAsType(source, R.id.text_img1, "field 'text_img1'", ImageView.class);
        target.text_img2 = Utils.findRequiredViewAsType(source, R.id.text_img2, "field 'text_img2'", ImageView.class);
        target.text_img3 = Utils.findRequiredViewAsType(source, R.id.text_img3, "field 'text_img3'", ImageView.class);
        target.text_img4 = Utils.findRequiredViewAsType(source, R.id.text_img4, "field 'text_img4'", ImageView.class);
        target.text_img5 = Utils.findRequiredViewAsType(source, R.id.text_img5, "field 'text_img5'", ImageView.class);
        target.text_img6 = Utils.findRequiredViewAsType(source, R.id.text_img6, "field 'text_img6'", ImageView.class);
        target.text_img7 = Utils.findRequiredViewAsType(source, R.id.text_img7, "field 'text_img7'", ImageView.class);
        target.text_img8 = Utils.findRequiredViewAsType(source, R.id.text_img8, "field 'text_img8'", ImageView.class);
        target.text_img9 = Utils.findRequiredViewAsType(source, R.id.text_img9, "field 'text_img9'", ImageView.class);
        target.text_img10 = Utils.findRequiredViewAsType(source, R.id.text_img10, "field 'text_img10'", ImageView.class);
        target.home_lh = Utils.findRequiredViewAsType(source, R.id.home_lh, "field 'home_lh'", ImageView.class);
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
        target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", ImageView.class);
        target.well = Utils.findRequiredViewAsType(source, R.id.well, "field 'well'", ImageView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
        target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", ImageView.class);
        target.goon = Utils.findRequiredViewAsType(source, R.id.goon, "field 'goon'", ImageView.class);
        target.home_out = Utils.findRequiredViewAsType(source, R.id.home_out, "field 'home_out'", RelativeLayout.class);
        target.home_outbg = Utils.findRequiredViewAsType(source, R.id.home_outbg, "field 'home_outbg'", ConstraintLayout.class);
        
        // One local variable is reused for all ten tabs; each view is copied into its own tabNView
        // field before the next lookup replaces it.
        View view;
        view = Utils.findRequiredView(source, R.id.tab1, "method 'onViewClicked' and method 'onViewTouch'");
        tab1View = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
        // main thread, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Android calls the touch listener before the view's own touch handling, so the value
        // onViewTouch returns decides whether a click can follow: true consumes the event and no
        // click reaches onViewClicked, while false lets normal click detection run.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        // Tabs two to ten repeat tab one's wiring exactly, so onViewClicked and onViewTouch must
        // tell the tabs apart by the View they receive.
        view = Utils.findRequiredView(source, R.id.tab2, "method 'onViewClicked' and method 'onViewTouch'");
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab3, "method 'onViewClicked' and method 'onViewTouch'");
        tab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab4, "method 'onViewClicked' and method 'onViewTouch'");
        tab4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab5, "method 'onViewClicked' and method 'onViewTouch'");
        tab5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab6, "method 'onViewClicked' and method 'onViewTouch'");
        tab6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab7, "method 'onViewClicked' and method 'onViewTouch'");
        tab7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab8, "method 'onViewClicked' and method 'onViewTouch'");
        tab8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab9, "method 'onViewClicked' and method 'onViewTouch'");
        tab9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tab10, "method 'onViewClicked' and method 'onViewTouch'");
        tab10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouch(p0, p1);
            }
        });
    }

    /**
     * Must be called at most once; after it, every bound field on the activity is null and any
     * code that still touches those fields will meet null.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second call finds target already cleared and throws instead of failing later on the
        // nulled tab fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first drops this binding's hold on the activity even if a later
        // step throws.
        this.target = null;

        // Nulling the activity's fields lets it stop holding views from a layout that is no longer
        // in use.
        target.home_tab_box = null;
        target.text_img1 = null;
        target.text_img2 = null;
        target.text_img3 = null;
        target.text_img4 = null;
        target.text_img5 = null;
        target.text_img6 = null;
        target.text_img7 = null;
        target.text_img8 = null;
        target.text_img9 = null;
        target.text_img10 = null;
        target.home_lh = null;
        target.setting = null;
        target.out = null;
        target.well = null;
        target.vip = null;
        target.release = null;
        target.goon = null;
        target.home_out = null;
        target.home_outbg = null;

        // Removing both listeners matters because each anonymous listener holds a reference to
        // target, which would keep the activity reachable for as long as the view lives.
        tab1View.setOnClickListener(null);
        tab1View.setOnTouchListener(null);
        // Each tabNView is set to null only after its listeners are removed, because those fields
        // are the only path back to the views.
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View.setOnTouchListener(null);
        tab2View = null;
        tab3View.setOnClickListener(null);
        tab3View.setOnTouchListener(null);
        tab3View = null;
        tab4View.setOnClickListener(null);
        tab4View.setOnTouchListener(null);
        tab4View = null;
        tab5View.setOnClickListener(null);
        tab5View.setOnTouchListener(null);
        tab5View = null;
        tab6View.setOnClickListener(null);
        tab6View.setOnTouchListener(null);
        tab6View = null;
        tab7View.setOnClickListener(null);
        tab7View.setOnTouchListener(null);
        tab7View = null;
        tab8View.setOnClickListener(null);
        tab8View.setOnTouchListener(null);
        tab8View = null;
        tab9View.setOnClickListener(null);
        tab9View.setOnTouchListener(null);
        tab9View = null;
        tab10View.setOnClickListener(null);
        tab10View.setOnTouchListener(null);
        tab10View = null;
        
    }
}
