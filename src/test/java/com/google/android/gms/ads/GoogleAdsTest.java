/*
 * Two Robolectric tests of classes in this package. The first reads the field a of an l by
 * reflection and checks that object's public fields after each call on l, including what c does
 * with different listeners and with null. The second checks that a c_2 subclass overriding only
 * onAdClicked survives every other listed call and counts just its own click.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.fs2;
import com.google.android.gms.internal.ads.yv2;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdsTest {

    /**
     * ClickListener is both a c_2 and an fs2. The test uses it to tell apart the two listener
     * fields, which must keep it as the click listener even after a plain c_2 is passed.
     */
    static class ClickListener extends c_2 implements fs2 {
    }

    @Test
    public void lHandsEachCallToItsDelegate() throws Exception {
        l ad = new l(RuntimeEnvironment.getApplication());
        // setAccessible lets the test read a whether or not it is public.
        Field field = l.class.getDeclaredField("a");
        field.setAccessible(true);
        yv2 delegate = (yv2) field.get(ad);
        e_2 request = new e_2();
        ad.e("unit");
        ad.f(true);
        ad.i(false);
        ad.b(request);
        ad.h();
        assertEquals("unit", delegate.adUnitId);
        assertTrue(delegate.autoPlayEnabled);
        assertFalse(delegate.muted);
        assertSame(request.a(), ad.a());
        assertTrue(delegate.shown);
        ad.i(true);
        assertTrue(delegate.muted);

        ClickListener clicks = new ClickListener();
        c_2 plain = new c_2();
        ad.c(clicks);
        ad.c(plain);
        assertSame(plain, delegate.adListener);
        assertSame(clicks, delegate.clickListener);
        // Passing null must clear both listener fields.
        ad.c(null);
        assertNull(delegate.adListener);
        assertNull(delegate.clickListener);

        // The exact message is checked, not only the exception type.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new l(null));
        assertEquals("Context cannot be null", e.getMessage());
    }

    @Test
    public void c2SubclassOverridesOneCallbackAndSurvivesTheOthers() {
        int[] clicks = {0};
        c_2 listener = new c_2() {
            @Override
            public void onAdClicked() {
                clicks[0]++;
            }
        };
        // These calls reach c_2's own methods; the test passes only if none of them throws and the
        // count is exactly 1.
        listener.C();
        listener.G(3);
        listener.H(new m());
        listener.M();
        listener.N();
        listener.O();
        listener.T();
        listener.onAdClicked();
        assertEquals(1, clicks[0]);
    }
}
