/*
 * Runs MainActivity under Robolectric and checks what a user sees and triggers: the label, a quote
 * taken from the activity's currentQuoteArray in a font other than the default, new quotes on taps
 * of the random button, a share chooser carrying the shown quote, and a banner AdView placed first
 * in the ads layout and built anew when the activity is recreated. The size tests write into the
 * activity's currentQuoteArray directly so that a tap must show an entry of a chosen length. The
 * screen height for those tests is set per method with @Config qualifiers.
 */
package com.braravo.motivationalquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views exist and their
     * click listeners are attached before a test reads or clicks them.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TextView quoteView(MainActivity activity) {
        return activity.findViewById(R.id.currentFactView);
    }

    @Test
    public void launchShowsLabelAndAQuoteInTheFont() {
        MainActivity activity = launch();
        TextView label = activity.findViewById(R.id.categoryTextView);
        TextView quote = quoteView(activity);

        assertEquals("Motivational Quotes", label.getText().toString());
        // The shown text must be one of the entries of currentQuoteArray, which the test reads
        // straight from the activity's field.
        assertTrue(Arrays.asList(activity.currentQuoteArray).contains(quote.getText().toString()));
        // The font loaded from assets, not the theme's default that a plain TextView gets.
        assertNotNull(quote.getTypeface());
        assertNotEquals(new TextView(activity).getTypeface(), quote.getTypeface());
        assertTrue(activity.findViewById(R.id.randButton).isShown());
        assertTrue(activity.findViewById(R.id.shareButton).isShown());
    }

    @Test
    public void randButtonShowsAnotherEntryOfTheArray() {
        MainActivity activity = launch();
        List<String> quotes = Arrays.asList(activity.currentQuoteArray);
        Button randButton = activity.findViewById(R.id.randButton);
        Set<String> seen = new HashSet<>();
        // Each of the 20 taps must show an entry of the array, and at least two different entries
        // must turn up over all taps, so an array of one entry would fail here.
        for (int i = 0; i < 20; i++) {
            randButton.performClick();
            String shown = quoteView(activity).getText().toString();
            assertTrue(quotes.contains(shown));
            seen.add(shown);
        }
        assertTrue(seen.size() > 1);
    }

    @Test
    public void shareButtonSendsTheShownQuoteAsPlainText() {
        MainActivity activity = launch();
        String shown = quoteView(activity).getText().toString();
        activity.findViewById(R.id.shareButton).performClick();

        // getNextStartedActivity returns the intent given to startActivity, here the chooser,
        // which wraps the send intent as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected text is the shown quote, a blank line, then the fixed store link suffix.
        assertEquals(shown + "\n\n -- from the App: https://play.google.com/store/apps/details?id=com.braravo.motivationalquotes",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerAdSitsAboveTheContentAndIsRebuiltOnRecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout adsLayout = controller.get().findViewById(R.id.adsLayout);
        assertTrue(adsLayout.getChildAt(0) instanceof AdView);

        // recreate destroys the activity and builds a new one, so the layout and its AdView must
        // be new instances rather than the ones kept from before.
        controller.recreate();
        LinearLayout newAdsLayout = controller.get().findViewById(R.id.adsLayout);
        assertNotSame(adsLayout, newAdsLayout);
        assertTrue(newAdsLayout.getChildAt(0) instanceof AdView);
        assertNotSame(adsLayout.getChildAt(0), newAdsLayout.getChildAt(0));
    }

    /** Shows one entry of the given length by a tap and returns its size in sp (px at mdpi). */
    private static float sizeFor(MainActivity activity, int length) {
        char[] entry = new char[length];
        Arrays.fill(entry, 'a');
        // With only one entry in the array, the tap can only show that entry, whatever the random
        // pick.
        activity.currentQuoteArray = new String[] {new String(entry)};
        activity.findViewById(R.id.randButton).performClick();
        TextView quote = quoteView(activity);
        assertEquals(TypedValue.COMPLEX_UNIT_SP, quote.getTextSizeUnit());
        // At mdpi one sp is one px, so the pixel size read here equals the sp value the activity
        // set.
        return quote.getTextSize();
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void textShrinksByLengthOnShortScreens() {
        MainActivity activity = launch();
        // On an 800 px tall screen, 99 chars gives 25, 100 to 155 give 20 and 156 gives 14; the
        // last call shows the size goes back up for a short entry, so each tap sets it afresh.
        assertEquals(25f, sizeFor(activity, 99), 0f);
        assertEquals(20f, sizeFor(activity, 100), 0f);
        assertEquals(20f, sizeFor(activity, 155), 0f);
        assertEquals(14f, sizeFor(activity, 156), 0f);
        assertEquals(25f, sizeFor(activity, 99), 0f);
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-mdpi")
    public void textShrinksOnlyForLongEntriesOnTallScreens() {
        MainActivity activity = launch();
        // On a 1280 px tall screen, 155 chars still gets 25 and only 156 drops it, to 17 rather
        // than 14.
        assertEquals(25f, sizeFor(activity, 155), 0f);
        assertEquals(17f, sizeFor(activity, 156), 0f);
        // A window exactly 801 px tall is not short, so it takes the tall size too.
        RuntimeEnvironment.setQualifiers("h801dp");
        // A new activity is launched so that it is built under the changed height.
        assertEquals(17f, sizeFor(launch(), 156), 0f);
    }
}
