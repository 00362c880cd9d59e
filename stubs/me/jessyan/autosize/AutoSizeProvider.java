/*
 * Sets each screen's density when it is created, so that one dp is widthPixels /
 * design_width_in_dp, and gives screens that implement CancelAdapt the system values back; unlike
 * the AutoSize library, it reads no design height, always scales by width and offers no per-screen
 * custom sizes.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Stand-in for AutoSize's start-up and screen adaptation, which no registry here serves. Declared in
 * the manifest, it is created when the app starts and adapts every screen as it is created, before
 * its layout is inflated: one dp becomes 1/design_width_in_dp (a meta-data of the application) of
 * the screen width. A screen that implements CancelAdapt gets the system's density back.
 */
public class AutoSizeProvider extends ContentProvider implements Application.ActivityLifecycleCallbacks {
    private int designWidthInDp;

    @Override
    public boolean onCreate() {
        Application application = (Application) getContext().getApplicationContext();
        try {
            designWidthInDp = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        application.registerActivityLifecycleCallbacks(this);
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = system.density;
        float scaledDensity = system.scaledDensity;
        int densityDpi = system.densityDpi;
        if (!(activity instanceof CancelAdapt)) {
            density = (float) activity.getResources().getDisplayMetrics().widthPixels / designWidthInDp;
            scaledDensity = density * system.scaledDensity / system.density;
            densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = densityDpi;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
