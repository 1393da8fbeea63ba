package brasavex.tech.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

import com.example.jarvis.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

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
        List<String> commands = Arrays.asList("open Tiktok", "open facebook", "open netflix",
                "open minimilitia", "open paytm", "open phonepe", "open youtube", "open google",
                "open pubg", "open pubg");
        assertEquals(commands.size(), list.getAdapter().getCount());
        for (int i = 0; i < commands.size(); i++) {
            assertEquals(commands.get(i), list.getAdapter().getItem(i));
        }

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("what can i help you sir ?  ", tts.getLastSpokenText());
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, tts.getCurrentLanguage());

        assertRecognizerStarted();
    }
}
