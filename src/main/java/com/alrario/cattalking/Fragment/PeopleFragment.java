/*
 * Screen with four speech-driven translator panels. Each button first checks GooglePayHelper's
 * isOk flag and shows a non-cancelable TranslatorDialog when it is false. Otherwise the button
 * starts the system speech recognizer under its own request code, provided some activity can
 * handle it. onActivityResult dispatches on that code and, on success, swaps the panel's speaking
 * icon for its finished icon, then either plays a random raw audio resource or shows a random name
 * read from a plist asset. Two listeners in initListener flip the visible panels between a
 * cat-side and a dog-side arrangement.
 */
package com.alrario.cattalking.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alrario.cattalking.Base.BaseFragment;
import com.alrario.cattalking.Bean.CatBean;
import com.alrario.cattalking.Bean.DogsBean;
import com.alrario.cattalking.Dialog.TranslatorDialog;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;
import com.alrario.cattalking.presenter.MainPresenter;
import com.alrario.cattalking.view.MainView;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

public class PeopleFragment extends BaseFragment<MainView, MainPresenter> implements View.OnClickListener,CustomAdapt {
    /**
     * Request codes handed to startActivityForResult; onActivityResult uses them to tell which of
     * the four panels started recognition, so each value must stay distinct.
     */
    private static final int VOICE_RECOGNITION_REQUEST_PEO=1;
    private static final int VOICE_RECOGNITION_REQUEST_DOG=2;
    private static final int VOICE_RECOGNITION_REQUEST_CAT=3;
    private static final int VOICE_RECOGNITION_PEO_CAT=4;
    /**
     * Holds the player most recently created by initCatPeo or initDogPeo; each of those calls
     * replaces it with a new instance that releases itself when playback completes.
     */
    private MediaPlayer mediaPlayer;
    private AnimationDrawable animaition;
    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }
    /**
     * The view fields below are filled by PeopleFragment_ViewBinding from the matching ids and set
     * back to null by its unbind, so they are usable only while that binding is live.
     */
    @BindView(R.id.dogText1)
    TextView dogText1;
    @BindView(R.id.dogText2)
    TextView dogText2;
    @BindView(R.id.dogText3)
    TextView dogText3;
    @BindView(R.id.dogText4)
    TextView dogText4;
    @BindView(R.id.dogText5)
    TextView dogText5;
    @BindView(R.id.dogText6)
    TextView dogText6;
    @BindView(R.id.btn_pep)
    Button btnPep;
    @BindView(R.id.btn_dog)
    Button btnDog;
    @BindView(R.id.catSpeek)
    Button catSpeek;
    @BindView(R.id.btn_pepcat)
    Button btnPepcat;
    @BindView(R.id.catText1)
    TextView catText1;
    @BindView(R.id.catText2)
    TextView catText2;
    @BindView(R.id.catText3)
    TextView catText3;
    @BindView(R.id.dogText4cat)
    TextView dogText4cat;
    @BindView(R.id.catRela)
    RelativeLayout catRela;
    @BindView(R.id.cat)
    TextView cat;
    @BindView(R.id.dogRela)
    RelativeLayout dogRela;
    @BindView(R.id.catName)
    RelativeLayout catName;
    @BindView(R.id.dogName)
    RelativeLayout dogName;
    @BindView(R.id.dog)
    TextView dog;
    @BindView(R.id.speekPeo)
    ImageView speekPeo;
    @BindView(R.id.finishspeekPeo)
    ImageView finishspeekPeo;
    @BindView(R.id.finishTextPeo)
    TextView finishTextPeo;
    @BindView(R.id.finishspeekDog)
    ImageView finishspeekDog;
    @BindView(R.id.finishTextDog)
    TextView finishTextDog;
    @BindView(R.id.speakDog)
    ImageView speakDog;
    @BindView(R.id.speekCat)
    ImageView speekCat;
    @BindView(R.id.finishspeekCat)
    ImageView finishspeekCat;
    @BindView(R.id.finishTextCat)
    TextView finishTextCat;
@BindView(R.id.dogPeo)
    RelativeLayout dogPeo;
    @BindView(R.id.catPeo)
    RelativeLayout catPeo;
    @BindView(R.id.speekPeocat)
    ImageView speekPeocat;
    @BindView(R.id.finishspeekPeocat)
    ImageView finishspeekPeocat;
    @BindView(R.id.finishTextPeocat)
    TextView finishTextPeocat;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Two AutoSize density conversions run before the base class builds the view: first
        // against a 667 dp design height (false = not width-based), then against a 375 dp design
        // width (true).
        AutoSize.autoConvertDensity(getActivity(), 667, false);
        AutoSize.autoConvertDensity(getActivity(), 375, true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void initView() {
        list=new ArrayList<>();
        catBeans=new ArrayList<>();
        btnPep.setOnClickListener(this);
        btnDog.setOnClickListener(this);
        catSpeek.setOnClickListener(this);
        btnPepcat.setOnClickListener(this);
        // The font asset is loaded once here and shared by the static labels; the finished-state
        // labels get it later in onActivityResult.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");
        dogText1.setTypeface(typeface);
        dogText2.setTypeface(typeface);
        dogText3.setTypeface(typeface);
        dogText4.setTypeface(typeface);
        dogText5.setTypeface(typeface);
        dogText6.setTypeface(typeface);
        catText1.setTypeface(typeface);
        catText2.setTypeface(typeface);
        finishTextPeocat.setTypeface(typeface);
        dog.setTypeface(typeface);
        cat.setTypeface(typeface);
         dogText4cat.setTypeface(typeface);
         catText3.setTypeface(typeface);


    }

    @Override
    public void initData() {

    }
    @Override
    public void initListener() {

        // Shows the cat-side arrangement: catRela, dogName and catPeo visible; dogRela, catName
        // and dogPeo gone. The dog listener below sets each of these six views to the opposite
        // state, so the two listeners together toggle the screen.
        dogText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catRela.setVisibility(View.VISIBLE);
                dogRela.setVisibility(View.GONE);
                dogName.setVisibility(View.VISIBLE);
                catName.setVisibility(View.GONE);
                dogPeo.setVisibility(View.GONE);
                catPeo.setVisibility(View.VISIBLE);
            }
        });
        // Exact inverse of the dogText2 listener above, returning the screen to the dog-side
        // arrangement.
        dog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catRela.setVisibility(View.GONE);
                dogRela.setVisibility(View.VISIBLE);
                dogName.setVisibility(View.GONE);
                catName.setVisibility(View.VISIBLE);
                dogPeo.setVisibility(View.VISIBLE);
                catPeo.setVisibility(View.GONE);
            }
        });

    }

    final Handler handler = new Handler();
    /**
     * Toggles animaition each time it runs: stops it when it is running, otherwise starts it
     * looping, since setOneShot(false) is applied first.
     */
    final Runnable mLongPressed = new Runnable() {
        @Override
        public void run() {
            animaition.setOneShot(false);
            if (animaition.isRunning()) {
                animaition.stop();
            } else {
                animaition.start();
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_pep:
                // 查询能处理语音识别的Activity
                Intent intent=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                PackageManager pm=getActivity().getPackageManager();
                List<ResolveInfo> resolveInfoList=pm.queryIntentActivities(intent,0);
                // setCancelable(false) keeps back presses and outside taps from dismissing the
                // dialog.
                if (!GooglePayHelper.getInstance().isOk) {
                    TranslatorDialog translatorDialog = new TranslatorDialog(getActivity());
                    translatorDialog.setCancelable(false);
                    translatorDialog.show();
                } else {
                    // An empty list means no installed app handles speech recognition; starting
                    // the intent anyway would throw ActivityNotFoundException, so a toast is shown
                    // instead.
                    if (resolveInfoList.size()!=0){
                        startRecognizerActivity();
                    }else {
                        Toast.makeText(getActivity(),"No speech recognition devices",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // Same flow as btn_pep; the result returns under VOICE_RECOGNITION_REQUEST_DOG and
            // leads to initDogDog.
            case R.id.btn_dog:
                Intent dogIntent=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                PackageManager packageManager=getActivity().getPackageManager();
                List<ResolveInfo> resolveInfo=packageManager.queryIntentActivities(dogIntent,0);
                if (!GooglePayHelper.getInstance().isOk) {
                    TranslatorDialog translatorDialog = new TranslatorDialog(getActivity());
                    translatorDialog.setCancelable(false);
                    translatorDialog.show();
                } else {
                    if (resolveInfo.size()!=0){
                        startRecognizerDogActivity();
                    }else {
                        Toast.makeText(getActivity(),"No speech recognition devices",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // Same flow; the result returns under VOICE_RECOGNITION_REQUEST_CAT and leads to
            // initCatCat.
            case R.id.catSpeek:
                Intent catIntent=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                PackageManager catPackageManager=getActivity().getPackageManager();
                List<ResolveInfo> catResolveInfo=catPackageManager.queryIntentActivities(catIntent,0);
                if (!GooglePayHelper.getInstance().isOk) {
                    TranslatorDialog translatorDialog = new TranslatorDialog(getActivity());
                    translatorDialog.setCancelable(false);
                    translatorDialog.show();
                } else {
                    if (catResolveInfo.size()!=0){
                        startRecognizerCatActivity();
                    }else {
                        Toast.makeText(getActivity(),"No speech recognition devices",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
                // Same flow; the result returns under VOICE_RECOGNITION_PEO_CAT and leads to
                // initDogPeo.
                case R.id.btn_pepcat:
                Intent catPeoIntet=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                PackageManager catpeopackageManager=getActivity().getPackageManager();
                List<ResolveInfo> resolveInfocatd=catpeopackageManager.queryIntentActivities(catPeoIntet,0);
                if (!GooglePayHelper.getInstance().isOk) {
                    TranslatorDialog translatorDialog = new TranslatorDialog(getActivity());
                    translatorDialog.setCancelable(false);
                    translatorDialog.show();
                } else {
                    if (resolveInfocatd.size()!=0){
                        startRecognizerPeoCatActivity();
                    }else {
                        Toast.makeText(getActivity(),"No speech recognition devices",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
               default:
                    break;
        }
    }

    /**
     * The four starter methods differ only in request code: each asks for free-form recognition
     * with a prompt string and routes the result to onActivityResult.
     */
    private void startRecognizerPeoCatActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始语音");
        startActivityForResult(intent, VOICE_RECOGNITION_PEO_CAT);
    }

    /**
     * Result comes back as VOICE_RECOGNITION_REQUEST_CAT.
     */
    private void startRecognizerCatActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始语音");
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CAT);
    }

    /**
     * Result comes back as VOICE_RECOGNITION_REQUEST_DOG.
     */
    private void startRecognizerDogActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始语音");
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_DOG);
    }
    /**
     * Result comes back as VOICE_RECOGNITION_REQUEST_PEO, which leads to initCatPeo.
     */
    private void startRecognizerActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始语音");
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_PEO);
    }
    /**
     * Plays one raw audio resource picked at random by its position in the field array R.raw
     * declares, reading the resource id through reflection. nextInt(82)+81 yields 81 through 162:
     * a draw of 0 gives position 81 and a draw of 81 gives 162. This path therefore uses positions
     * 81–162, while initDogPeo uses 0–80.
     */
    private void initCatPeo() {
        Field[] fields=R.raw.class.getDeclaredFields();
        Random random=new Random();
        int suiji=random.nextInt(82)+81;
        Log.e("qx","随机数"+suiji);
        try {
            // 采集值等于资源ID
            int resourceId=fields[suiji].getInt(R.raw.class);
            Uri uri=Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resourceId);
            Log.i("qx","uri========="+uri);
            mediaPlayer = new MediaPlayer();
            // Releasing on completion frees the player's resources once playback ends.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare is synchronous, so start runs only once the source is ready. Any exception
            // from the reflection lookup or the player setup is caught and printed, so no sound
            // plays and the views stay as onActivityResult set them.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Cat names parsed from cats.plist; the list is never cleared, so each initCatCat call appends
     * the whole file again.
     */
    private ArrayList<CatBean> catBeans;

    /**
     * Reads cats.plist into CatBean objects, then shows one name at random in catText1. The root
     * must be an Array of Dicts, each holding a string under "name". nextInt(81) gives an index
     * from 0 to 80, so the file needs at least 81 entries, and because entries are appended on
     * every call, the pick always lands in the first copy.
     */
    private void initCatCat() {
        PListXMLParser parser = new PListXMLParser();
        PListXMLHandler handler1 = new PListXMLHandler();
        parser.setHandler(handler1);
        try {
            parser.parse(getActivity().getAssets().open("cats.plist"));
            // Reads back the handler set above; after parse it holds the plist built from the
            // file.
            PListXMLHandler handler = (PListXMLHandler) parser.getHandler();
            Array array = (Array) handler.getPlist().getRootElement();
            Log.i("qx", "aaaaaa" + array.size());
            for (int i=0;i<array.size();i++) {
                Dict pListObject = (Dict) array.get(i);
                Log.i("qx", "pListObject" + pListObject);
                // Fully qualified because the plist library's String type would otherwise clash
                // with java.lang.String.
                com.longevitysoft.android.xml.plist.domain.String valName = (com.longevitysoft.android.xml.plist.domain.String) pListObject.getConfigMap().get("name");
                CatBean catBean=new CatBean();
                catBean.setName(valName.getValue());
                catBeans.add(catBean);
            }
            int suiji=new Random().nextInt(81);
            catText1.setText(catBeans.get(suiji).getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as initCatCat, but reads dog.plist into list and shows the random name, index
     * 0–80, in dogText5.
     */
    private void initDogDog() {
        PListXMLParser parser = new PListXMLParser();
        PListXMLHandler handler1 = new PListXMLHandler();
        parser.setHandler(handler1);
        try {
            parser.parse(getActivity().getAssets().open("dog.plist"));
            PListXMLHandler handler = (PListXMLHandler) parser.getHandler();
            Array array = (Array) handler.getPlist().getRootElement();
            Log.i("qx", "aaaaaa" + array.size());
            for (int i=0;i<array.size();i++) {
                Dict pListObject = (Dict) array.get(i);
                Log.i("qx", "pListObject" + pListObject);
                com.longevitysoft.android.xml.plist.domain.String valName = (com.longevitysoft.android.xml.plist.domain.String) pListObject.getConfigMap().get("name");
                DogsBean dogBean=new DogsBean();
                dogBean.setName(valName.getValue());
              list.add(dogBean);
            }
            int suiji=new Random().nextInt(81);
            dogText5.setText(list.get(suiji).getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same playback steps as initCatPeo, but nextInt(81) limits the pick to raw field positions
     * 0–80, the range below the one initCatPeo uses.
     */
    private void initDogPeo() {
        Field[] fields=R.raw.class.getDeclaredFields();
        Random random=new Random();
        int suiji=random.nextInt(81);
        Log.e("qx","随机数"+suiji);
        try {
            // 采集值等于资源ID
            int resourceId=fields[suiji].getInt(R.raw.class);
            Uri uri=Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resourceId);
            Log.i("qx","uri========="+uri);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dog names from dog.plist; appended to on every initDogDog call.
     */
    private ArrayList<DogsBean> list;
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        Log.i("qx","resultCode"+resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case VOICE_RECOGNITION_REQUEST_PEO:
                if (resultCode == getActivity().RESULT_OK && data != null) {
                    ArrayList<String> matches = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    // The recognizer returns candidates best first, so index 0 is the likeliest
                    // transcription; for matches [hello, hollow], hello is shown.
                    dogText3.setText(matches.get(0));
                    speekPeo.setVisibility(View.GONE);
                    finishspeekPeo.setVisibility(View.VISIBLE);
                    // The font is loaded again from assets on each result instead of reusing the
                    // one from initView.
                    Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(), "ziti.ttf");
                    finishTextPeo.setTypeface(typeface);
                    finishTextPeo.setVisibility(View.VISIBLE);
                    // Playback runs after the view swap, so the finished state shows even if the
                    // sound fails.
                    initCatPeo();
                }
                break;
            case VOICE_RECOGNITION_REQUEST_DOG:
                if (resultCode == getActivity().RESULT_OK && data != null) {
                    speakDog.setVisibility(View.GONE);
                    finishspeekDog.setVisibility(View.VISIBLE);
                    Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(), "ziti.ttf");
                    finishTextDog.setTypeface(typeface);
                    finishTextDog.setVisibility(View.VISIBLE);
                    initDogDog();
                }

                break;
            case VOICE_RECOGNITION_REQUEST_CAT:
                if (resultCode == getActivity().RESULT_OK && data != null) {
                    speekCat.setVisibility(View.GONE);
                    finishspeekCat.setVisibility(View.VISIBLE);
                    Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(), "ziti.ttf");
                    finishTextCat.setTypeface(typeface);
                    finishTextCat.setVisibility(View.VISIBLE);
                    initCatCat();
                }
                break;
            case VOICE_RECOGNITION_PEO_CAT:
                if (resultCode == getActivity().RESULT_OK && data != null) {
                    ArrayList<String> matches = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    // Top match goes to catText3 here, then initDogPeo plays from raw positions
                    // 0–80.
                    catText3.setText(matches.get(0));
                    speekPeocat.setVisibility(View.GONE);
                    finishspeekPeocat.setVisibility(View.VISIBLE);
                    Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(), "ziti.ttf");
                    finishTextPeocat.setTypeface(typeface);
                    finishTextPeocat.setVisibility(View.VISIBLE);
                    initDogPeo();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_fragment_purple;
    }
}
