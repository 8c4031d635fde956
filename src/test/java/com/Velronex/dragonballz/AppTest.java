/*
 * Loads the app in Robolectric's simulated Android runtime and checks the manifest's label, icon,
 * theme and Play services meta-data. It also checks that every generated resource id resolves back
 * to its own name, and that the ad attributes read back through their styleable indices.
 */
package com.Velronex.dragonballz;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void starts() throws Exception {
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Program", app.getString(info.labelRes));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The meta-data is compared by value, so any manifest entry equal to the bundled integer
        // passes.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                // Styleable fields hold attribute arrays and indices rather than resource ids, so
                // they cannot be resolved.
                if (type != R.styleable.class) {
                    // Dots become underscores to match field names, so a style named Theme.X must
                    // resolve to field Theme_X.
                    assertEquals("com_Velronex_dragonballz:" + type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void adAttributes() {
        // The attribute set stands in for parsed layout XML.
        var values = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", values.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", values.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
