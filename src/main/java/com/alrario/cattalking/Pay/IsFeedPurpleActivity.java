/*
 * Subscription paywall screen that plays a looping background video, pulses three images on a
 * repeating timer and starts a Play Billing purchase from either of two buy buttons. onCreate
 * builds its own GooglePayHelper, connects it, and goes straight to MainActivity when the shared
 * helper instance already reports payment. initView then sets up the buy, restore and close
 * buttons, fonts and video. A Handler loop hides and re-shows the images every six seconds. A
 * Branch session starts in onStart and is re-initialised in onNewIntent.
 */
package com.alrario.cattalking.Pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.alrario.cattalking.Dialog.CloseIsFeedNewDialog;
import com.alrario.cattalking.Dialog.LoadingDialog;
import com.alrario.cattalking.MainActivity;
import com.alrario.cattalking.R;
import com.alrario.cattalking.utils.ShaderButtonDemoView;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONObject;

public class IsFeedPurpleActivity extends AppCompatActivity implements CustomAdapt {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.videoView1)
    VideoView videoView1;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.love)
    TextView love;
    @BindView(R.id.love2)
    TextView love2;
    @BindView(R.id.love3)
    TextView love3;
    @BindView(R.id.love4)
    ShaderButtonDemoView love4;
    private LinearLayout mSss;

    /**
     * Base for the value initTime stores under the "end" preference, which saves end + 6.
     */
    public int end = 7;
    private SkuDetails skuDetails;

    private LoadingDialog loadingDialog;
    /**
     * A separate object from GooglePayHelper.getInstance(); purchase and restore state for this
     * screen are read from it.
     */
    private GooglePayHelper payHelper;
    private ImageView mHuifu;
    private long firstInstallTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_feed_purple);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//使背景透明
        // Must follow setContentView so the annotated views can be found in the layout.
        ButterKnife.bind(this);
        mSss = findViewById(R.id.sss);
        mHuifu = findViewById(R.id.huifu);

        //初始化谷歌
        payHelper = new GooglePayHelper(this);
        // Connecting is asynchronous, so the check below cannot see this helper's owned-purchase
        // result.
        payHelper.initBillingClient();
        // Reads the shared instance's flag, not payHelper's; in this class it is set true only by
        // the restore button.
        if (GooglePayHelper.getInstance().isOk == true) {

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish() does not stop onCreate, so the timer and views below are still set up.
            finish();
        }
        // First pass of the image loop starts at 6 s, and the task then reposts itself every 6 s.
        handler.postDelayed(task, 6000);
        initView();
    }

    private void initView() {
        // The first buy area gets a click listener only if the shared flag is false at setup time.
        if (GooglePayHelper.getInstance().isOk == false) {
            mSss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the async SKU query, which opens the purchase screen when details
                    // arrive; the returned value comes from an earlier query and is null on the
                    // first tap.
                    skuDetails = payHelper.getSkuList("dogvv.1y.free");
                    if (skuDetails != null) {
                        Log.i("qx", "谷歌支付" + skuDetails.getSku() + "价格" + skuDetails.getPrice());
                    }
                    // A new loading dialog on each tap, closed by the timer after 6 s whether or
                    // not the purchase screen has opened.
                    loadingDialog = new LoadingDialog(IsFeedPurpleActivity.this);
                    loadingDialog.setCancelable(true);
                    loadingDialog.show();
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            // Cancelling inside the task ends the timer's thread after its single
                            // run.
                            timer.cancel();
                        }
                    }, 6000);

                }
            });

        }
        //点击恢复
        mHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // payHelper.isOk is set by its owned-purchase check after connecting or by an
                // acknowledged purchase; restoring copies true into the shared instance that
                // onCreate and initView check.
                if (payHelper.isOk) {
                    Toast.makeText(IsFeedPurpleActivity.this, "Payment Restored", Toast.LENGTH_SHORT).show();
                    GooglePayHelper.getInstance().isOk = true;
                } else {

                    Toast.makeText(IsFeedPurpleActivity.this, " You have no orders to restore ", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // ImageView.setAlpha(int) takes 0 to 255, so 30 leaves the back button about 12% opaque.
        back.setAlpha(30);
        // Runs the same purchase flow as the first buy area, but is registered whatever the flag
        // says.
        love4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skuDetails = payHelper.getSkuList("dogvv.1y.free");
                if (skuDetails != null) {
                    Log.i("qx", "谷歌支付" + skuDetails.getSku() + "价格" + skuDetails.getPrice());
                }
                loadingDialog = new LoadingDialog(IsFeedPurpleActivity.this);
                loadingDialog.setCancelable(true);
                loadingDialog.show();
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        timer.cancel();
                    }
                }, 6000);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CloseIsFeedNewDialog closeIsFeedNewDialog = new CloseIsFeedNewDialog(IsFeedPurpleActivity.this);
                        // Not cancelable, so back presses and outside touches do not close the
                        // dialog.
                        closeIsFeedNewDialog.setCancelable(false);
                        closeIsFeedNewDialog.show();
                    }
                });

            }
        });
        //字体
        love2.setText("Love My Cat & Dog As Well");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "ziti.ttf");
        // One asset typeface is applied to love, love2 and love4; love3 keeps the font from its
        // layout.
        love.setTypeface(typeface);
        love2.setTypeface(typeface);
        love4.setTypeface(typeface);

        //视频播放
        final String url = "android.resource://" + this.getPackageName() + "/" + R.raw.isfeed;
        // The android.resource URI points at the raw video packaged with this app.
        videoView1.setVideoURI(Uri.parse(url));
        // A purple background covers the view until the first frame renders, then the info
        // listener makes it transparent.
        videoView1.setBackgroundResource(R.color.colorpurple);
        videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        Log.e("TAG", "setOnPreparedListener");
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoView1.setBackgroundColor(Color.TRANSPARENT);//设置显示背景透明


                        }

                        // Returns true for every info event, marking each one as handled.
                        return true;
                    }
                });
                mp.start();
                // With looping on, playback repeats by itself; the completion listener below
                // reloads the same URI and restarts if playback does end.
                mp.setLooping(true);//控制视频播放结束后，是否重新开始循环播放

            }
        });


        videoView1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                videoView1.setVideoPath(url);//重新加载数据
                videoView1.start();

            }
        });
        // Runs the image pulse once, at 1, 2 and 3 s, before the handler task starts repeating it.
        delayed();


    }


    /**
     * 安装时间
     */
    private void initTime() {
        PackageManager packageManager = getPackageManager();
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            //首次安装时间
            firstInstallTime = packageInfo.firstInstallTime;
            //首次安装后四天的时间
            long l = System.currentTimeMillis();
            // 86400000 ms is one day, and times 4 gives 345600000, which fits in an int before it
            // is widened to long for the subtraction.
            long time = l - 86400000 * 4;
            Log.i("qx", "首次安装时间戳" + firstInstallTime + "首次安装后四天的时间" + time + "现在的时间" + l);
            // True only when the app was installed more than four days ago; then end + 6, which is
            // 13 with the default of 7, is saved synchronously.
            if (time > firstInstallTime) {
                int end1 = end + 6;
                SharedPreferences.Editor edit = IsFeedPurpleActivity.this.getSharedPreferences("end", Activity.MODE_PRIVATE).edit();
                edit.putInt("end", end1);
                edit.commit();


            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private Handler handler = new Handler();
    public int count = 0;
    private Runnable task = new Runnable() {
        public void run() {
            // Reposting first keeps a fixed 6 s period: the images hide now and reappear 1, 2 and
            // 3 s later through delayed().
            handler.postDelayed(this, 6000);
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);

            delayed();

        }
    };

    private void delayed() {
        // Each image has its own Handler and delay, so the images appear in order 1 s apart.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                animate(image1);
                image1.setVisibility(View.VISIBLE);
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                animate(image2);
                image2.setVisibility(View.VISIBLE);
            }
        }, 2000);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                animate(image3);
                image3.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * 点开按钮影响
     */
    private void animate(ImageView image) {
        // Both axes shrink to 80% and return to full size together over 2 s, without repeating.
        AnimatorSet animatorSet = new AnimatorSet();

        //x轴宽 拉伸形变
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(image, "scaleX", 1.0f, 0.80f, 1.0f);
        //y轴高 拉伸形变
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(image, "scaleY", 1.0f, 0.80f, 1.0f);

        scaleX.setRepeatCount(0);
        scaleY.setRepeatCount(0);
        //设置动画运行的时长
        animatorSet.setDuration(2000);
        //设置动画集合播放
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes the launch intent's data, if any, so Branch can read link parameters when the
        // session starts.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so the re-initialised session sees the new intent rather than the
        // launch intent.
        this.setIntent(intent);
        Branch.sessionBuilder(this).withCallback( branchReferralInitListener).reInit();
    }

    /**
     * Session results and errors are ignored.
     */
    private Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        //恢复播放之前视频进行暂停
        videoView1.resume();
        // resume() reopens the video if it was suspended, then start() continues the playback
        // paused in onPause.
        videoView1.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //当用户离开视频窗口，对视频进行暂停
        videoView1.pause();
    }

    @Override
    public float getSizeInDp() {
        // AutoSize scales this screen as if its height were 667 dp, because isBaseOnWidth returns
        // false.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
