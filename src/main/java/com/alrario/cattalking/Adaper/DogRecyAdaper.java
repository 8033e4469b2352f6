/*
 * Shows a DogBean list as a RecyclerView whose length grows with time since install: six rows at
 * first, plus six per whole four-day period since first_install_time, capped at the list size in
 * getItemCount. Row 0 is bound through ViewHolderA on item_dog with a corner_free_purple badge.
 * Every later row uses ViewHolderB on item_dog_new with a corner_new_purple badge. Badges mark the
 * trailing rows the latest period added, until the period count passes what the list can fill. The
 * unlockNormal field carries state from one bind to the next.
 */
package com.alrario.cattalking.Adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alrario.cattalking.Bean.DogBean;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;

import java.util.ArrayList;

public class DogRecyAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<DogBean> list;
    public Context context;
    public DogClick dogClick;
    /**
     * Trailing rows that get a badge; starts at one full step of 6 and drops to list size modulo 6
     * once the unlock count passes the list.
     */
    private int unlockNormal = 6; // 普通解锁的个数，初始为6个
    private int position1;

    public DogRecyAdaper(ArrayList<DogBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    // 计算当前计算次数（每4天一次）
    private long getCalculateNumber() {
        // 判断是否都有第一次安装时间

        long nowDateMilliseconds = 0;

        boolean ifContainsKey = SPStaticUtils.contains("first_install_time");
        if (ifContainsKey) {

            long first_install_time = SPStaticUtils.getLong("first_install_time");
            long codeTimeMiliseconds = first_install_time;
            // 以天为单位
            int daySpanMilliseconds = 24 * 60 * 60 * 1000;

            // 相差多少天
            long time = TimeUtils.getTimeSpanByNow(codeTimeMiliseconds, daySpanMilliseconds);
            // getTimeSpanByNow in day units is negative for a past install time, so the absolute
            // value is taken; integer division by 4 counts completed periods, e.g. 13 days gives
            // 3.
            nowDateMilliseconds = Math.abs(time) / 4L;
        }
        // 0 when no install time is stored, which keeps the list at six rows.
        return nowDateMilliseconds;
    }

    // 根据总数量计算最大计算次数
    private int getMaxCalculateNumber() {
        int catNums = list.size();
        if (catNums > 6) {
            // Extra six-row steps the list can fill completely; 15 beans give (15 - 6) / 6 = 1,
            // leaving 3 in a partial step.
            return (catNums - 6) / 6;
        }
        return 0;
    }

    // 进行动态计算，最多可展示的数量
    private int calculateUnlockCount() {
        // 用动态计算模式
        // calculateNumber 每过4天计算一次，计算次数加1
        boolean ifContainsKey = SPStaticUtils.contains("first_install_time");
        int unlockCounts = 6;
        if (ifContainsKey) {
            // Six rows plus six per period: 1 period gives 12, 2 give 18.
            Long showNumber = 6L + 6 * getCalculateNumber();
            unlockCounts = showNumber.intValue();
        }
        return unlockCounts;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Called with viewType 0 or 1, which getItemViewType maps to itself, so the holder class
        // matches the type for the position.
        if (getItemViewType(viewType) == 0) {
            viewHolder = new ViewHolderA(LayoutInflater.from(context).inflate(R.layout.item_dog, parent, false));
        } else {
            viewHolder = new ViewHolderB(LayoutInflater.from(context).inflate(R.layout.item_dog_new, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        this.position1 = position;
        int itemViewType = getItemViewType(position);
        int nums = getItemCount();
        // Once every bean is shown and the time-based count exceeds it, only the partial last step
        // is badged: 15 beans at 2 periods give a count of 18, nums 15 and unlockNormal 15 % 6 =
        // 3.
        if (nums == list.size() && calculateUnlockCount() != nums) {
            unlockNormal = nums % 6;
        }
        // Index of the last unbadged row; 15 rows with unlockNormal 3 give 11, so rows 12 to 14
        // are badged, while 12 rows with unlockNormal 6 give 5, badging rows 6 to 11.
        int NewDog = nums - 1 - unlockNormal;
        if (itemViewType == 0) {
            ViewHolderA viewHolderA = (ViewHolderA) holder;
            // Only row 0 reaches this branch, so nullImage is always visible on it.
            viewHolderA.nullImage.setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ziti.ttf");
            viewHolderA.dogName.setTypeface(typeface);
            String imageColor = list.get(position).getImageColor();
            int parseColor = Color.parseColor(imageColor);
            viewHolderA.dogName.setTextColor(parseColor);
            String imageBackground = list.get(position).getImageBackground();
            int identifier = context.getResources().getIdentifier(imageBackground, "drawable", "com.alrario.cattalking");
            Drawable drawable = context.getResources().getDrawable(identifier);
            Log.i("qx", "imageBackgroundImage" + identifier);
            viewHolderA.dogBackbround.setBackgroundDrawable(drawable);
            String imageName = list.get(position).getImageName();
            int identifier1 = context.getResources().getIdentifier(imageName, "drawable", "com.alrario.cattalking");
            Drawable drawable1 = context.getResources().getDrawable(identifier1);
            viewHolderA.dogImageName.setImageDrawable(drawable1);
            viewHolderA.dogName.setText(list.get(position).getName());

            // Row 0 uses the corner_free_purple image; both visibility cases are set because a
            // recycled holder would keep its old state.
            if (position > NewDog) {
                viewHolderA.dogImage.setVisibility(View.VISIBLE);
                viewHolderA.dogImage.setImageResource(R.mipmap.corner_free_purple);
            } else {
                viewHolderA.dogImage.setVisibility(View.INVISIBLE);
            }
            // 计算次数超过最大计算次数时隐藏标签
            if (unlockNormal == 6) {
                if (getCalculateNumber() > getMaxCalculateNumber()) {
                    viewHolderA.dogImage.setVisibility(View.INVISIBLE);
                }

            } else {
                if (getCalculateNumber() > getMaxCalculateNumber() + 1) {
                    viewHolderA.dogImage.setVisibility(View.INVISIBLE);
                }
            }
            // Reports row 0 taps through setonClickListener with the position bound here.
            viewHolderA.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dogClick.setonClickListener(v, viewHolderA, position);
                }
            });
        } else {

            ViewHolderB viewHolderB = (ViewHolderB) holder;

            // Every row here is type 1, so nullImageNew shows only on row 1 and is hidden on
            // recycled holders at other positions.
            if (itemViewType == 1 && position == 1) {
                viewHolderB.nullImageNew.setVisibility(View.VISIBLE);
            } else {
                viewHolderB.nullImageNew.setVisibility(View.GONE);
            }

            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ziti.ttf");
            viewHolderB.dogNameNew.setTypeface(typeface);
            String imageColor = list.get(position).getImageColor();
            int parseColor = Color.parseColor(imageColor);
            viewHolderB.dogNameNew.setTextColor(parseColor);
            String imageBackground = list.get(position).getImageBackground();
            int identifier = context.getResources().getIdentifier(imageBackground, "drawable", "com.alrario.cattalking");
            Drawable drawable = context.getResources().getDrawable(identifier);
            Log.i("qx", "imageBackgroundImage" + identifier);
            viewHolderB.dogBackbroundNew.setBackgroundDrawable(drawable);
            String imageName = list.get(position).getImageName();
            int identifier1 = context.getResources().getIdentifier(imageName, "drawable", "com.alrario.cattalking");
            Drawable drawable1 = context.getResources().getDrawable(identifier1);
            viewHolderB.dogImageNameNew.setImageDrawable(drawable1);
            viewHolderB.dogNameNew.setText(list.get(position).getName());

            if (!GooglePayHelper.getInstance().isOk) {
                viewHolderB.doglock.setVisibility(View.GONE);
            } else {
                viewHolderB.doglock.setVisibility(View.GONE);
            }
            // Rows after 0 use corner_new_purple under the same trailing-row rule as row 0.
            if (position > NewDog) {
                viewHolderB.dogNew.setVisibility(View.VISIBLE);
                viewHolderB.dogNew.setImageResource(R.mipmap.corner_new_purple);
            } else {
                viewHolderB.dogNew.setVisibility(View.INVISIBLE);
            }
            // 计算次数超过最大计算次数时隐藏new标签
            if (unlockNormal == 6) {
                if (getCalculateNumber() > getMaxCalculateNumber()) {
                    viewHolderB.dogNew.setVisibility(View.INVISIBLE);
                }

            } else {
                if (getCalculateNumber() > getMaxCalculateNumber() + 1) {
                    viewHolderB.dogNew.setVisibility(View.INVISIBLE);
                }
            }
            // Rows after 0 report through setonClickListenerB, matching the ViewHolderB they
            // carry.
            viewHolderB.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dogClick.setonClickListenerB(v, viewHolderB, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        int size = list.size();
        int showNumber = calculateUnlockCount();
        // Caps the unlocked count at the list size: 12 unlocked of 15 beans shows 12, and 18
        // unlocked shows 15.
        return Math.min(showNumber, size);
    }

    /**
     * Holder for row 0's item_dog layout, with its badge view dogImage and the nullImage view.
     */
    public class ViewHolderA extends RecyclerView.ViewHolder {
        ImageView dogVideo;
        RelativeLayout dogBackbround;
        ImageView dogImageName;
        TextView dogName;
        ImageView dogImg;
        ImageView dogImage;
        TextView nullImage;

        public ViewHolderA(@NonNull View itemView) {
            super(itemView);
            dogImageName = itemView.findViewById(R.id.dogImageName);
            dogVideo = itemView.findViewById(R.id.dogVideo);
            dogName = itemView.findViewById(R.id.dogName);
            dogBackbround = itemView.findViewById(R.id.dogBackbround);
            nullImage = itemView.findViewById(R.id.nullImage);
            dogImage = itemView.findViewById(R.id.dogImage);
        }
    }

    /**
     * Holder for the item_dog_new layout used by every row after 0.
     */
    public class ViewHolderB extends RecyclerView.ViewHolder {
        ImageView dogVideoNew;
        RelativeLayout dogBackbroundNew;
        ImageView dogImageNameNew;
        TextView dogNameNew;
        ImageView dogImgNew;
        ImageView dogNew;
        ImageView doglock;
        TextView nullImageNew;

        public ViewHolderB(@NonNull View itemView) {
            super(itemView);
            dogImageNameNew = itemView.findViewById(R.id.dogImageNameNew);
            dogVideoNew = itemView.findViewById(R.id.dogVideoNew);
            dogNameNew = itemView.findViewById(R.id.dogNameNew);
            dogBackbroundNew = itemView.findViewById(R.id.dogBackbroundNew);
            doglock = itemView.findViewById(R.id.dog_lock);
            dogNew = itemView.findViewById(R.id.dog_new);
            nullImageNew = itemView.findViewById(R.id.nullImageNew);
        }
    }

    public void setDogClick(DogClick dogClick) {
        this.dogClick = dogClick;
    }

    /**
     * setonClickListener handles row 0 and setonClickListenerB every other row; setDogClick must
     * be called before any row is tapped.
     */
    public interface DogClick {
        void setonClickListener(View v, ViewHolderA holder, int position);

        void setonClickListenerB(View v, ViewHolderB holder, int position);

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 alone is type 0, and onBindViewHolder's holder casts rely on this matching
        // the layout chosen in onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }

    }
}
