/*
 * Shows a two-column grid of cats read from the cats.plist asset and plays a cat's sound when its
 * cell is tapped. initView parses the plist into CatBean objects, hands the list to CatRecyAdaper
 * and registers one click callback for each of the two cell kinds. Both callbacks require
 * GooglePayHelper's isOk flag; otherwise they show an UrgentReminderDialog that cannot be
 * cancelled. initVideo stores a fresh MediaPlayer in the shared mediaPlayer field, and the
 * callback then attaches a completion listener to that same player, so initVideo must run first.
 * The looping play animation and the mask stay visible until that playback completes.
 */
package com.alrario.cattalking.Fragment;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alrario.cattalking.Adaper.CatRecyAdaper;
import com.alrario.cattalking.Base.BaseFragment;
import com.alrario.cattalking.Bean.CatBean;
import com.alrario.cattalking.Bean.DogBean;
import com.alrario.cattalking.Dialog.UrgentReminderDialog;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;
import com.alrario.cattalking.presenter.MainPresenter;
import com.alrario.cattalking.view.MainView;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * AutoSize reads the CustomAdapt overrides at the end of this class, which ask for height-based
 * scaling against a 667 dp design.
 */
public class CatFragment extends BaseFragment<MainView, MainPresenter> implements CustomAdapt {
    @BindView(R.id.Cat_rec)
    RecyclerView CatRec;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;

    public int start = 1;
    public int end = 10;

    private CatRecyAdaper catAdaper;
    private ArrayList<CatBean> list;
    /**
     * Player for the latest tap: initVideo replaces it with a new instance each time, and the
     * click callbacks then attach their completion listener to that instance.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Animations of the most recent ViewHolderA and ViewHolderB taps; each tap overwrites these,
     * while the completion listeners stop the drawable read from their own cell instead.
     */
    private AnimationDrawable animaition;
    private AnimationDrawable animaitionNew;
    private DogBean data;

    @Override
    protected int getLayoutId() {
        // Layout handed to BaseFragment; it must contain Cat_rec, text and text1, which
        // CatFragment_ViewBinding looks up as required views.
        return R.layout.cat_fragment_purple;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        // Converts density for a 667 dp height design and then for a 375 dp width design; the
        // width-based call runs last, so its result is the one in place while the views below are
        // set up.
        AutoSize.autoConvertDensity(getActivity(), 667, false);
        AutoSize.autoConvertDensity(getActivity(), 375, true);
        CatRec.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The font is loaded from assets once and shared by both text views.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "ziti.ttf");
        text.setTypeface(typeface);
        text1.setTypeface(typeface);

        // The parse result is read back from the same handler instance set here, so the handler
        // must be set before parse is called.
        PListXMLParser parser = new PListXMLParser();
        parser.setHandler(new PListXMLHandler());
        try {
            parser.parse(getActivity().getAssets().open("cats.plist"));
            PListXMLHandler handler = (PListXMLHandler) parser.getHandler();
            PList actualPList = handler.getPlist();
            // The root must be an Array whose items are Dicts; another shape throws
            // ClassCastException, which the IOException catch does not cover.
            Array catArray = (Array) actualPList.getRootElement();
            Log.i("qx", "catArray" + catArray.size());
            list = new ArrayList<CatBean>();
            for (int i = 0; i < catArray.size(); i++) {
                Dict pListObject = (Dict) catArray.get(i);
                Log.i("qx", "pListObject" + pListObject);
                Map<String, PListObject> configMap = pListObject.getConfigMap();
                // Each Dict needs string values for name, voice, imageName, imageBackground and
                // imageColor; a missing key yields null, and its getValue call below throws
                // NullPointerException.
                com.longevitysoft.android.xml.plist.domain.String name = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("name");
                com.longevitysoft.android.xml.plist.domain.String voice = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("voice");
                com.longevitysoft.android.xml.plist.domain.String imageName = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageName");
                com.longevitysoft.android.xml.plist.domain.String imageBackground = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageBackground");
                com.longevitysoft.android.xml.plist.domain.String imageColor = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageColor");
                CatBean catBean = new CatBean();
                catBean.setName(name.getValue());
                catBean.setImageBackground(imageBackground.getValue());
                catBean.setImageColor(imageColor.getValue());
                catBean.setImageName(imageName.getValue());
                // The voice value is stored through setVideo; initVideo reads it back with
                // getVideo as a raw resource name.
                catBean.setVideo(voice.getValue());
                list.add(catBean);
            }
        } catch (IOException e) {
            // After an IOException, list keeps its previous value, null on a first call, so the
            // loop and the adapter below depend on the asset having opened and parsed.
            e.printStackTrace();
        }


        for (int i = 0; i < list.size(); i++) {
            Log.i("qx", "主界面集合里面的数据" + list.get(i).getName());
        }

        // List order is plist order, and adapter positions index this list, whose voice names pick
        // the raw resources in initVideo.
        catAdaper = new CatRecyAdaper(list, getActivity());
        CatRec.setAdapter(catAdaper);
        // The adapter reports each tap with the tapped cell's holder; ViewHolderA cells use
        // catMask and catPlay, ViewHolderB cells use catNewMask and catNewPlay, and otherwise both
        // paths are the same.
        catAdaper.setCatClick(new CatRecyAdaper.CatClick() {


            @Override
            public void setonClickListener(View v, CatRecyAdaper.ViewHolderA viewHolderA, int position) {
                // Sound plays only while isOk is true; otherwise no player is created and no
                // animation starts.
                if (GooglePayHelper.getInstance().isOk) {
                    // Must come before setOnCompletionListener below, because it creates the
                    // player that listener is attached to; playback has already started when it
                    // returns, unless setup failed.
                    initVideo(position);
                    final ImageView catMask = viewHolderA.itemView.findViewById(R.id.catMask);
                    catMask.setVisibility(View.VISIBLE);
                    final ImageView catPlay = viewHolderA.itemView.findViewById(R.id.catPlay);
                    catPlay.setVisibility(View.VISIBLE);
                    // Setting the background again gives this cell a new animation drawable, which
                    // the next line reads back from the view.
                    catPlay.setBackgroundResource(R.drawable.playanimation_purple);
                    animaition = (AnimationDrawable) catPlay.getBackground();
                    animaition.setOneShot(false);//是否只播放一次
                    // With one-shot off, the frames loop until onCompletion stops them; if the
                    // drawable already reports running, this tap stops it instead.
                    if (animaition.isRunning()) {
                        animaition.stop();
                    } else {
                        animaition.start();
                    }

                    // The listener is bound to the player initVideo just made and captures this
                    // cell's views, so each tap's player clears only its own cell.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Stops this cell's own animation, hides its mask and play icon, and
                            // releases the finished player.
                            ((AnimationDrawable) catPlay.getBackground()).stop();
                            catMask.setVisibility(View.GONE);
                            catPlay.setVisibility(View.GONE);
                            mp.release();
                        }
                    });
                } else {
                    UrgentReminderDialog urgentReminderDialog = new UrgentReminderDialog(getActivity());
                    urgentReminderDialog.setCancelable(false);
                    urgentReminderDialog.show();
                }
            }

            @Override
            public void setonClickListenerNew(View v, CatRecyAdaper.ViewHolderB viewHolderB, int position) {
                // Same flow as setonClickListener, for ViewHolderB cells, using the catNew views
                // and animaitionNew.
                if (GooglePayHelper.getInstance().isOk) {
                    initVideo(position);
                    final ImageView catNewMask = viewHolderB.itemView.findViewById(R.id.catNewMask);
                    catNewMask.setVisibility(View.VISIBLE);
                    final ImageView catNewPlay = viewHolderB.itemView.findViewById(R.id.catNewPlay);
                    catNewPlay.setVisibility(View.VISIBLE);
                    catNewPlay.setBackgroundResource(R.drawable.playanimation_purple);
                    animaitionNew = (AnimationDrawable) catNewPlay.getBackground();
                    animaitionNew.setOneShot(false);//是否只播放一次
                    if (animaitionNew.isRunning()) {
                        animaitionNew.stop();
                    } else {
                        animaitionNew.start();
                    }

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ((AnimationDrawable) catNewPlay.getBackground()).stop();
                            catNewMask.setVisibility(View.GONE);
                            catNewPlay.setVisibility(View.GONE);
                            mp.release();
                        }
                    });
                } else {
                    UrgentReminderDialog urgentReminderDialog = new UrgentReminderDialog(getActivity());
                    urgentReminderDialog.setCancelable(false);
                    urgentReminderDialog.show();
                }


            }

        });
    }

    @Override
    public void initListener() {

    }


    /**
     * false makes height the scaling basis, paired with the 667 dp size returned below.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * Plays the sound for adapter position i, the raw resource named by that cat's plist voice.
     */
    private void initVideo(int i) {
        Log.i("qx", "position====" + i);
        // i is the adapter position and must index list; this lookup sits outside the try, so an
        // out-of-range position is not caught.
        String uri = list.get(i).getVideo();
        mediaPlayer = new MediaPlayer();
        try {
            // getIdentifier searches the raw resources for the voice name and returns 0 when none
            // matches.
            int id = getResources().getIdentifier(uri, "raw", getContext().getPackageName());//动态获取资源文件
            Uri uri1 = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + id);
            Log.i("qx", "uri=========" + uri1);
            mediaPlayer.setDataSource(getContext(), uri1);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare() is synchronous, so start() can follow straight away.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Any setup exception is only printed; the unstarted player stays in mediaPlayer, and
            // the caller still attaches its listener and starts the animation.
            e.printStackTrace();
        }
    }

}
