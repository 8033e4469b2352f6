/*
 * Reads whistle names from the dogalog.plist asset into list, sets a custom font on four labels,
 * and turns seekbar positions into one of four whistle frequencies, which the play button then
 * plays. The fields list and index are the state shared between the two setup methods. initView
 * fills list and writes index through the seekbar listener. The click listener set up in
 * initListener reads index. list must hold at least four entries, because the seekbar ranges read
 * entries 0 to 3. Playback happens only when the GooglePayHelper isOk flag is set; otherwise a
 * dialog is shown.
 */
package com.alrario.cattalking.Fragment;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alrario.cattalking.Base.BaseFragment;
import com.alrario.cattalking.Bean.whisDogBean;
import com.alrario.cattalking.Dialog.PopOpenStep1Dialog;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;
import com.alrario.cattalking.presenter.MainPresenter;
import com.alrario.cattalking.view.MainView;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class DogWhistleFragment extends BaseFragment<MainView, MainPresenter> {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.hz)
    TextView hz;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.whis_name)
    TextView whisName;
    @BindView(R.id.text_whis_play)
    TextView textWhisPlay;
    @BindView(R.id.videoBtn)
    RelativeLayout videoBtn;
    @BindView(R.id.sizeNum)
    RelativeLayout SizeNum;
    private ArrayList<whisDogBean> list;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dog_whis_fragment_purple;
    }

    @Override
    public void initView() {

        PListXMLParser parser     = new PListXMLParser();
        PListXMLHandler     handler = new PListXMLHandler();
        parser.setHandler(handler);
        try {
            parser.parse(getActivity().getAssets().open("dogalog.plist"));
            // The plist root must be an array of dicts whose "name" key holds a plist string, or
            // the casts below throw. list is assigned only after parse returns normally.
            Array rootArray = (Array) ((PListXMLHandler) parser.getHandler()).getPlist().getRootElement();
            Log.i("qx", "aaaaaa" + rootArray.size());
            list = new ArrayList<>();
            for (int i = 0; i < rootArray.size(); i++) {
                Dict dict = (Dict) rootArray.get(i);
                Log.i("qx", "pListObject"+dict);
                Map configMap = dict.getConfigMap();
                com.longevitysoft.android.xml.plist.domain.String nsname = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("name");
                Log.i("qx", "configMap"+configMap);
                Log.i("qx", "名字"+nsname.getValue());
                whisDogBean bean = new whisDogBean();
                bean.setName(nsname.getValue());
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Typeface mTfFont = Typeface.createFromAsset(getActivity().getAssets(), "ziti.ttf");
        whisName.setTypeface(mTfFont);
        textWhisPlay.setTypeface(mTfFont);
        hz.setTypeface(mTfFont);
        text.setTypeface(mTfFont);



        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // In the selected ranges the raw progress is replaced by the whistle frequency
                if (progress > 50 && progress <= 150) {
                    whisName.setText(list.get(0).getName());
                    progress = 11200;
                } else if (progress > 150 && progress <= 250) {
                    whisName.setText(list.get(1).getName());
                    progress = 12200;
                } else if (progress > 250 && progress <= 350) {
                    whisName.setText(list.get(2).getName());
                    progress = 16000;
                } else if (progress > 350) {
                    whisName.setText(list.get(3).getName());
                    progress = 20000;
                }
                index = progress;
                hz.setText(index + "Hz");
                // This keeps the frequency label centred over the thumb. Example: thumb left bound
                // 100, seekbar x 20, thumb width 40, label width 60 gives 100 + 20 + (40 - 60) / 2
                // = 110.
                int width = SizeNum.getWidth();
                Drawable drawable = seekBar.getThumb();
                //获得当前滑块的范围
                Rect bounds = drawable.getBounds();
                //返回drawable的宽
                int intrinsicWidth = drawable.getIntrinsicWidth();
                //设置x
                //根据条形图的X偏移量+滑块的左边边界距离+（滑块宽度-text的宽度）/2
                SizeNum.setX(bounds.left + seekBar.getX() + (intrinsicWidth - width) / 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Snaps the released thumb to the nearest of 0, 100, 200, 300 or 400. Example: 170
                // becomes 200. When the value changes, onProgressChanged runs again, so index ends
                // on the frequency of the snapped stop. Releasing at exactly 50 snaps to 100,
                // which gives 11200. Releasing below 50 snaps to 0, which leaves index at 0.
                int progress = seekbar.getProgress();
                if (progress < 50) {
                    seekbar.setProgress(0);
                } else if (progress >= 50 && progress < 150) {
                    seekbar.setProgress(100);
                } else if (progress >= 150 && progress < 250) {
                    seekbar.setProgress(200);
                } else if (progress >= 250 && progress < 350){
                    seekbar.setProgress(300);
                } else if (progress >= 350) {
                    seekbar.setProgress(400);
                }
            }
        });

    }

    /**
     * Starts at the first frequency, so a tap on play before the seekbar is touched plays the
     * 11200 Hz sound.
     */
    public int index = 11200;

    @Override
    public void initListener() {
        videoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the flag is false, a dialog that cannot be cancelled opens instead of
                // playback, whatever the value of index.
                if (!GooglePayHelper.getInstance().isOk) {
                    PopOpenStep1Dialog popOpenStep1Dialog = new PopOpenStep1Dialog(getActivity());
                    popOpenStep1Dialog.setCancelable(false);
                    popOpenStep1Dialog.show();
                } else {
                    // index must equal one of the four frequencies exactly, or nothing plays. Each
                    // tap creates a new MediaPlayer, which releases itself when its sound ends.
                    if (index == 11200) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.zdogwhistlesound11200hz);
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    } else if (index == 12200) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.zdogwhistlesound12200hz);
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    } else if (index == 16000) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.zdogwhistlesound16000hz);
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    } else if (index == 20000) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.zdogwhistlesound20000hz);
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

}
