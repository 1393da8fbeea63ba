/*
 * Tests the main activity under Robolectric: at launch it lists the voice commands, greets through
 * text-to-speech once the engine reports ready, and starts speech recognition with request code 1.
 * Each test gets a freshly launched activity. The `say` helper feeds a recognized phrase back as
 * if recognition had finished, then shows which intent was started last. The `search` helper types
 * into the search view and drains every looper so the list's filtering has finished before the
 * list is counted.
 */
package brasavex.tech.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

import com.example.jarvis.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() runs the activity through create, start and resume, so the greeting and the
        // first recognizer launch have already happened when each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * This consumes the queued for-result intent, so a later call checks the next recognizer
     * launch rather than the same one again.
     */
    private void assertRecognizerStarted() {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        assertEquals(1, started.requestCode);
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("What can i do for you sir",
                started.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
    }

    @Test
    public void startShowsCommandsGreetsAndListens() {
        assertTrue(activity.findViewById(R.id.b2) instanceof Button);
        assertTrue(activity.findViewById(R.id.sv) instanceof SearchView);
        ListView list = activity.findViewById(R.id.lv);
        // "open pubg" appears twice, so the adapter must hold ten items in exactly this order,
        // duplicate included.
        List<String> commands = Arrays.asList("open Tiktok", "open facebook", "open netflix",
                "open minimilitia", "open paytm", "open phonepe", "open youtube", "open google",
                "open pubg", "open pubg");
        assertEquals(commands.size(), list.getAdapter().getCount());
        for (int i = 0; i < commands.size(); i++) {
            assertEquals(commands.get(i), list.getAdapter().getItem(i));
        }

        // The shadow engine does not run initialization by itself, so nothing has been spoken yet.
        // The test marks English as available and then calls the init listener by hand.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(null, tts.getLastSpokenText());
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, tts.getCurrentLanguage());
        assertEquals("what can i help you sir ?  ", tts.getLastSpokenText());

        assertRecognizerStarted();
        // A second full launch must finish within three seconds, so setup must not block for long.
        long start = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(System.currentTimeMillis() - start < 3000);
    }

    @Test
    public void voiceButtonListensAgain() {
        // This drops the recognizer intent started at launch, so the next assertion sees only the
        // one started by the click.
        shadowOf(activity).getNextStartedActivityForResult();
        activity.findViewById(R.id.b2).performClick();
        assertRecognizerStarted();
    }

    /**
     * The phrase is sent back under request code 1, the same code the recognizer was started with.
     * The peek returns the most recently started intent without removing it, so when a phrase
     * opens nothing it still returns the launch's recognizer intent.
     */
    private Intent say(int resultCode, String phrase) {
        activity.onActivityResult(1, resultCode, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void voiceCommandOpensCameraOrApp() throws Exception {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, say(Activity.RESULT_OK, "open camera").getAction());

        // Each package gets a main activity with a launcher filter, named as the package plus
        // ".Main". The app's launch intent should then resolve to exactly that component.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        String[][] apps = {{"open Paytm", "net.one97.paytm"}, {"open Facebook Messenger", "com.facebook.orca"}};
        for (String[] app : apps) {
            ComponentName main = new ComponentName(app[1], app[1] + ".Main");
            packages.addActivityIfNotPresent(main);
            packages.addIntentFilterForActivity(main, launcher);
            assertEquals(main, say(Activity.RESULT_OK, app[0]).getComponent());
        }
    }

    @Test
    public void unknownOrCancelledCommandOpensNothing() {
        // A cancelled result opens nothing, even for a phrase that does open the camera when the
        // result is OK.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                say(Activity.RESULT_CANCELED, "open camera").getAction());
        // The package was not registered in this test, so the app is treated as missing and the
        // not-installed toast is shown instead.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                say(Activity.RESULT_OK, "open Paytm").getAction());
        assertEquals("YOUR APP IS NOT INSTALLED ", ShadowToast.getTextOfLatestToast());
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                say(Activity.RESULT_OK, "open zoo").getAction());
        // Two toasts are expected: the not-installed one and one for the unknown phrase. The
        // cancelled result shows none.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private int search(String query, boolean submit) {
        ((SearchView) activity.findViewById(R.id.sv)).setQuery(query, submit);
        // Filtering finishes off the main thread and posts its result back, so all loopers are
        // drained before the main one and then counted.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) activity.findViewById(R.id.lv)).getCount();
    }

    @Test
    public void searchFiltersCommands() {
        // Four commands contain "open p": two starting with "pay" and "phone", and both "open
        // pubg" entries.
        assertEquals(4, search("open p", false));
        assertEquals(1, search("open netflix", true));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(0, search("open zoom", true));
        // A submitted query that matches nothing empties the list and shows a toast, while a match
        // shows no toast.
        assertEquals("No Match found", ShadowToast.getTextOfLatestToast());
    }
}
