/*
 * Lists dogs parsed from the dog.plist asset in a two-column grid and plays a raw sound when a
 * cell is tapped. initView first calls initDialog, which may show a PingJiaDialog depending on a
 * SharedPreferences value. It then builds DogBean objects, hands them to DogRecyAdaper and
 * registers one callback for each of the two cell kinds. Both callbacks require GooglePayHelper's
 * isOk flag and otherwise show an UrgentReminderDialog that cannot be cancelled. initVideo chooses
 * the sound by reflecting over the fields of R.raw at a fixed offset, and it must run before the
 * callback attaches its completion listener to the player it stores.
 */
package com.alrario.cattalking.Fragment;

import android.app.Activity;
import android.content.SharedPreferences;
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

import com.alrario.cattalking.Adaper.DogRecyAdaper;
import com.alrario.cattalking.Base.BaseFragment;
import com.alrario.cattalking.Bean.DogBean;
import com.alrario.cattalking.Dialog.PingJiaDialog;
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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * AutoSize reads the CustomAdapt overrides near the end of this class, which ask for height-based
 * scaling against a 667 dp design.
 */
public class DogFragment extends BaseFragment<MainView, MainPresenter> implements CustomAdapt {
    @BindView(R.id.Dog_rec)
    RecyclerView DogRec;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Counts PingJiaDialog shows by this instance; initDialog shows the dialog only while this is
     * below 1.
     */
    public int index = 0;

    /**
     * Player for the latest tap: initVideo replaces it with a new instance each time, and the
     * click callbacks attach their completion listener to that instance.
     */
    private MediaPlayer mediaPlayer;
    private AnimationDrawable animaition;
    private AnimationDrawable animaitionNew;
    private ArrayList<DogBean> list;

    private PingJiaDialog pingJiaDialog;

    @Override
    protected int getLayoutId() {
        // Layout handed to BaseFragment; it must contain Dog_rec, text and text1, which
        // DogFragment_ViewBinding looks up as required views.
        return R.layout.dog_fragment_purple;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        // Converts density for a 667 dp height design and then for a 375 dp width design; the
        // width-based call runs last, so its result is in place while the views below are set up.
        AutoSize.autoConvertDensity(getActivity(), 667, false);
        AutoSize.autoConvertDensity(getActivity(), 375, true);

        // show() does not block, so the rest of initView still runs and fills the grid behind any
        // dialog shown here.
        initDialog();

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "ziti.ttf");
        text.setTypeface(typeface);
        text1.setTypeface(typeface);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);

        DogRec.setLayoutManager(layoutManager);
        // The parse result is read back from the same handler instance set here, so the handler
        // must be set before parse is called.
        PListXMLParser parser = new PListXMLParser();
        parser.setHandler(new PListXMLHandler());
        try {
            parser.parse(getActivity().getAssets().open("dog.plist"));
            PListXMLHandler handler = (PListXMLHandler) parser.getHandler();
            PList actualPList = handler.getPlist();
            // The root must be an Array of Dicts; another shape throws ClassCastException, which
            // the IOException catch does not cover.
            Array dogArray = (Array) actualPList.getRootElement();
            Log.i("qx", "aaaaaa" + dogArray.size());
            list = new ArrayList<DogBean>();
            for (int i = 0; i < dogArray.size(); i++) {
                Dict pListObject = (Dict) dogArray.get(i);
                Log.i("qx", "pListObject" + pListObject);
                Map<String, PListObject> configMap = pListObject.getConfigMap();
                // Each Dict needs string values for name, imageName, imageBackground, imageColor
                // and dogNew; a missing key yields null, and its getValue call throws
                // NullPointerException. No sound name is read here, because initVideo selects
                // sounds by position.
                com.longevitysoft.android.xml.plist.domain.String name = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("name");
                com.longevitysoft.android.xml.plist.domain.String imageName = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageName");
                com.longevitysoft.android.xml.plist.domain.String imageBackground = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageBackground");
                com.longevitysoft.android.xml.plist.domain.String imageColor = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageColor");
                com.longevitysoft.android.xml.plist.domain.String dogNew = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("dogNew");
                Log.i("qx", "configMap" + configMap);
                Log.i("qx", "名字" + name.getValue());
                DogBean dogBean = new DogBean();
                dogBean.setImageColor(imageColor.getValue());
                dogBean.setImageBackground(imageBackground.getValue());
                dogBean.setName(name.getValue());
                dogBean.setImageName(imageName.getValue());
                dogBean.setDogNew(dogNew.getValue());

                list.add(dogBean);
            }

        } catch (IOException e) {
            // After an IOException, list keeps its previous value, null on a first call, so the
            // loop and the adapter below depend on the asset having opened and parsed.
            e.printStackTrace();
        }


        for (int i = 0; i < list.size(); i++) {
            Log.i("qx", "主界面集合里面的数据" + list.get(i).getName());
        }

        DogRecyAdaper adaper = new DogRecyAdaper(list, getActivity());

        DogRec.setAdapter(adaper);
        // ViewHolderA cells use dogMask and dogPlay, ViewHolderB cells use dogNewMask and
        // dogNewPlay; otherwise the two callbacks run the same steps.
        adaper.setDogClick(new DogRecyAdaper.DogClick() {
            @Override
            public void setonClickListener(View v, DogRecyAdaper.ViewHolderA viewHolderA, int position) {

                // Sound plays only while isOk is true; otherwise no player is created and no
                // animation starts.
                if (GooglePayHelper.getInstance().isOk) {
                    // Must come before setOnCompletionListener below, because it creates the
                    // player that listener is attached to.
                    initVideo(position);
                    final ImageView dogMask = viewHolderA.itemView.findViewById(R.id.dogMask);
                    dogMask.setVisibility(View.VISIBLE);
                    final ImageView dogPlay = viewHolderA.itemView.findViewById(R.id.dogPlay);
                    dogPlay.setVisibility(View.VISIBLE);
                    dogPlay.setBackgroundResource(R.drawable.playanimation_purple);
                    animaition = (AnimationDrawable) dogPlay.getBackground();
                    animaition.setOneShot(false);//是否只播放一次
                    // With one-shot off, the frames loop until onCompletion stops them; if the
                    // drawable already reports running, this tap stops it instead.
                    if (animaition.isRunning()) {
                        animaition.stop();
                    } else {
                        animaition.start();
                    }

                    // The listener is bound to the player just created and captures this cell's
                    // views, so each tap's player clears only its own cell.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Stops this cell's own animation, hides its mask and play icon, and
                            // releases the finished player.
                            ((AnimationDrawable) dogPlay.getBackground()).stop();
                            dogMask.setVisibility(View.GONE);
                            dogPlay.setVisibility(View.GONE);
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
            public void setonClickListenerB(View v, DogRecyAdaper.ViewHolderB viewHolderB, int position) {

                // Same flow as setonClickListener, for ViewHolderB cells, using the dogNew views
                // and animaitionNew.
                if (GooglePayHelper.getInstance().isOk) {
                    initVideo(position);
                    final ImageView dogNewMask = viewHolderB.itemView.findViewById(R.id.dogNewMask);
                    dogNewMask.setVisibility(View.VISIBLE);
                    final ImageView dogNewPlay = viewHolderB.itemView.findViewById(R.id.dogNewPlay);
                    dogNewPlay.setVisibility(View.VISIBLE);
                    dogNewPlay.setBackgroundResource(R.drawable.playanimation_purple);
                    animaitionNew = (AnimationDrawable) dogNewPlay.getBackground();
                    animaitionNew.setOneShot(false);//是否只播放一次
                    if (animaitionNew.isRunning()) {
                        animaitionNew.stop();
                    } else {
                        animaitionNew.start();
                    }

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ((AnimationDrawable) dogNewPlay.getBackground()).stop();
                            dogNewMask.setVisibility(View.GONE);
                            dogNewPlay.setVisibility(View.GONE);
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

    private void initDialog() {
        if (getActivity() != null) {
            // Reads the int "Dialog" from the private preferences file "Dialog", defaulting to 1
            // when the key is absent; nothing in this file writes it.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Dialog", Activity.MODE_PRIVATE);
            int Dialog = sharedPreferences.getInt("Dialog", 1);

            Log.i("qx", "接收评价次数" + Dialog);
            // Example: an absent key gives 1, and 1 < 2, so the dialog may show; a stored 2 or
            // higher skips it.
            if (Dialog < 2) {
                // index starts at 0 and is raised right after show, so through this method one
                // instance shows the dialog at most once unless index is reset.
                if (getActivity() != null && index < 1) {
                    pingJiaDialog = new PingJiaDialog(getActivity());
                    // Not cancelable, so back presses and outside touches do not dismiss it.
                    pingJiaDialog.setCancelable(false);
                    pingJiaDialog.show();
                    index++;
                    Log.i("qx", "Dialog弹出次数" + index);
                }
            }
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    private void initVideo(int i) {
        Log.i("qx", "position====" + i);
        // Reads R.raw's declared fields, and the tapped position picks one of them at a fixed
        // offset.
        Field[] fields = R.raw.class.getDeclaredFields();
        mediaPlayer = new MediaPlayer();
        try {
            // Position i reads field i + 82: position 0 reads fields[82], position 5 reads
            // fields[87]. The object passed to getInt is ignored for a static field. An index past
            // the array's end throws ArrayIndexOutOfBoundsException, which the catch below
            // handles.
            int id = fields[i + 82].getInt(R.raw.class);//动态获取资源文件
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
