/*
 * Opens the platform speech recognizer as soon as the screen is created, greets the user by
 * text-to-speech, and launches an app chosen by the recognizer's top result. The spoken phrase is
 * matched exactly against fixed phrases, each mapped to the camera capture action or to a
 * package's launch intent. Launches go through an overridden startActivity that turns a null
 * intent into a toast instead of starting it. A search box filters a fixed list of phrases as the
 * user types, and the button reruns recognition; request code 1 links each recognition request to
 * the result handler.
 */
package brasavex.tech.jarvis;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jarvis.R;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * Reruns recognition on each click; wired up in onCreate after the first recognition request
     * is already sent.
     */
    Button voiceButton;
    /**
     * Created in onCreate; its language is set and the greeting spoken only from the init
     * callback.
     */
    TextToSpeech txttospeech;
    String filePath;
    ListView containerSearchListView;
    SearchView containersearchView;
    /**
     * Backing data for the adapter; also used for the exact-match check on search submit.
     */
    ArrayList<String> containersearchlist;
    ArrayAdapter<String> searchadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must be found before the click listener is set further down, or that call would fail on
        // a null field.
        voiceButton= findViewById(R.id.b2);

        //open or run all app using voice command//
        listenForVoiceCommand();

        containersearchView=findViewById(R.id.sv);
        containerSearchListView=findViewById(R.id.lv);

        // Items added here are only shown and filtered; the voice handler keeps its own separate
        // phrases.
        containersearchlist= new ArrayList();

        containersearchlist.add("open Tiktok");
        containersearchlist.add("open facebook");
        containersearchlist.add("open netflix");
        containersearchlist.add("open minimilitia");
        containersearchlist.add("open paytm");
        containersearchlist.add("open phonepe");
        containersearchlist.add("open youtube");
        containersearchlist.add("open google");
        containersearchlist.add("open pubg");
        containersearchlist.add("open pubg");


        // The adapter's built-in filter matches each item by prefix, ignoring case, so typing
        // "open f" leaves "open facebook".
        searchadapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, containersearchlist);
        containerSearchListView.setAdapter(searchadapter);

        containersearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The exact check is case-sensitive: "open tiktok" does not equal "open Tiktok",
                // so it gives the toast while typing already filtered the list.
                if (containersearchlist.contains(query)) {
                    searchadapter.getFilter().filter(query);
                } else {
                    Toast.makeText(MainActivity.this, "No Match found", Toast.LENGTH_LONG).show();
                }
                // Returning false leaves the SearchView free to run its default submit action.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; an empty string restores the full list.
                searchadapter.getFilter().filter(newText);
                return false;
            }
        });



// button programing//
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenForVoiceCommand();
            }
        });


        txttospeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine starts up asynchronously, so it is used only once this callback
                // reports success; on failure no greeting is spoken.
                if(status==TextToSpeech.SUCCESS){
                    txttospeech.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH drops anything still queued, so the greeting replaces rather
                    // than follows earlier speech.
                    txttospeech.speak("what can i help you sir ?  ", TextToSpeech.QUEUE_FLUSH,null,null);
                }
            }
        });
    }

    /**
     * Shows the system speech prompt with free-form recognition; the spoken text comes back later
     * in onActivityResult, not from this call.
     */
    private void listenForVoiceCommand() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "What can i do for you sir");
        // Request code 1 is the value onActivityResult checks, so both must change together.
        startActivityForResult(intent,1);
    }

    // an app that is not installed has no launch intent//
    @Override
    public void startActivity(Intent intent) {
        // getLaunchIntentForPackage returns null for a package with no launchable activity, which
        // is what happens when the app is not installed.
        if (intent == null) {
            Toast.makeText(MainActivity.this, "YOUR APP IS NOT INSTALLED ", Toast.LENGTH_LONG).show();
            return;
        }
        super.startActivity(intent);
    }

    /**
     * Only the first, most likely recognition result is compared, using case-sensitive equals, so
     * spoken words must match a phrase exactly.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);

        // Ignores cancelled recognition, other request codes and an empty result intent.
        if(requestCode==1 && resultCode==RESULT_OK && data != null){
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // For example, if the top result is "open camera", the image capture intent is started
            // directly rather than a package's launch intent.
            if(results.get(0).toString().equals("open camera")){
                // Goes through the overridden startActivity, but this intent is never null, so it
                // is passed on to the system.
                Intent intent= new Intent(MediaStore.ACTION_IMAGE_CAPTURE );
                startActivity(intent);

            }else if(results.get(0).toString().equals("open Gmail")){
                // Each branch looks up one package's launch intent; if the package is missing the
                // result is null and the override shows the not-installed toast.
                Intent Gmail = getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                startActivity(Gmail);

            }else if(results.get(0).toString().equals("open YouTube")){
                Intent Youtube = getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
                startActivity(Youtube);

            }else if(results.get(0).toString().equals("open WhatsApp")){
                Intent Whatsapp = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                startActivity(Whatsapp);

            }else if(results.get(0).toString().equals("open Tiktok")){
                Intent Tiktok = getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
                startActivity(Tiktok);

            }else if(results.get(0).toString().equals("open Mini militia")){
                Intent MiniMilitia = getPackageManager().getLaunchIntentForPackage("com.appsomniacs.da2");
                startActivity(MiniMilitia);

            }else if(results.get(0).toString().equals("open Samsung notes")){
                Intent SamsungNote = getPackageManager().getLaunchIntentForPackage("com.samsung.android.app.notes");
                startActivity(SamsungNote);

            }else if(results.get(0).toString().equals("open Google Drive")){
                Intent GoogleDrive = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.docs");
                startActivity(GoogleDrive);

            }else if(results.get(0).toString().equals("open Ludo king")){
                Intent LudoKing = getPackageManager().getLaunchIntentForPackage("com.ludo.king");
                startActivity(LudoKing);

            }else if(results.get(0).toString().equals("open doubtnut")){
                Intent DoubtNut= getPackageManager().getLaunchIntentForPackage("com.doubtnutapp");
                startActivity(DoubtNut);

            }else if(results.get(0).toString().equals("open phonepe")){
                Intent PhonePe= getPackageManager().getLaunchIntentForPackage("com.phonepe.app");
                startActivity(PhonePe);

            }else if(results.get(0).toString().equals("open zoom")){
                Intent Zoom= getPackageManager().getLaunchIntentForPackage("us.zoom.videomeetings");
                startActivity(Zoom);

            }else if(results.get(0).toString().equals("open Google Maps")){
                Intent GoogleMaps= getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                startActivity(GoogleMaps);

            }else if(results.get(0).toString().equals("open Facebook Messenger")){
                Intent FacebookMessenger= getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
                startActivity(FacebookMessenger);

            }else if(results.get(0).toString().equals("open Netflix")){
                // For example, results ["open Netflix", ...] match here; with the app installed it
                // starts, otherwise the same toast as below appears.
                Intent Netflix= getPackageManager().getLaunchIntentForPackage("com.netflix.mediaclient");
                startActivity(Netflix);

            }else if(results.get(0).toString().equals("open shareit")){
                Intent ShareIt= getPackageManager().getLaunchIntentForPackage("com.lenovo.anyshare.gps");
                startActivity(ShareIt);

            }else if(results.get(0).toString().equals("open pubg")){
                Intent PUBG= getPackageManager().getLaunchIntentForPackage("com.tencent.ig");
                startActivity(PUBG);

            }else if(results.get(0).toString().equals("open Google duo")){
                Intent GoogleDuo= getPackageManager().getLaunchIntentForPackage("com.google.android.apps.tachyon");
                startActivity(GoogleDuo);

            }else if(results.get(0).toString().equals("open calculator")){
                // This phrase maps to one vendor's calculator package, so devices without that
                // package get the not-installed toast.
                Intent Calculator= getPackageManager().getLaunchIntentForPackage("com.sec.android.app.popupcalculator");
                startActivity(Calculator);

            }else if(results.get(0).toString().equals("open Paytm")){
                Intent Paytm= getPackageManager().getLaunchIntentForPackage("net.one97.paytm");
                startActivity(Paytm);

            }else if(results.get(0).toString().equals("open internshala")){
                Intent Internshala= getPackageManager().getLaunchIntentForPackage("com.internshala.app");
                startActivity(Internshala);

            }else if(results.get(0).toString().equals("open TCS aptitude")){
                Intent tcsnqt= getPackageManager().getLaunchIntentForPackage("com.scimitar.tcsnqtpapers");
                startActivity(tcsnqt);

            }else if(results.get(0).toString().equals("open pubg")){
                Intent PUBG= getPackageManager().getLaunchIntentForPackage("com.tencent.ig");
                startActivity(PUBG);

            }else if(results.get(0).toString().equals("open YouTube studio")){
                Intent YoutubeStudio= getPackageManager().getLaunchIntentForPackage("com.google.android.apps.youtube.creator");
                startActivity(YoutubeStudio);

            }else if(results.get(0).toString().equals("open thumbnail maker")){
                Intent ThumbnailMaker= getPackageManager().getLaunchIntentForPackage("com.ryzenrise.thumbnailmaker");
                startActivity(ThumbnailMaker);

            }else{
                // Reached when no phrase matches, so this message appears even for an installed
                // app whose phrase was heard differently.
                Toast.makeText(MainActivity.this, "YOUR APP IS NOT INSTALLED ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
