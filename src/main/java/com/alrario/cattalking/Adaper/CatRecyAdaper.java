/*
 * Shows a CatBean list as a RecyclerView whose length grows with time since install: six rows at
 * first, plus six for each whole four-day period since the stored first_install_time, capped at
 * the list size by getItemCount. Row 0 is bound through ViewHolderA on item_cat, and every later
 * row through ViewHolderB on item_cat_new, as getItemViewType decides. Each bind applies the
 * bean's colour, drawables and name. A corner badge marks the trailing rows the latest period
 * added, until the period count passes what the list can fill. unlockNormal is shared state that
 * binds may lower and nothing here restores.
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
import com.alrario.cattalking.Bean.CatBean;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;

import java.util.List;

public class CatRecyAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CatBean> list;
    public Context context;
    public CatClick catClick;
    /**
     * Count of trailing rows that get the badge; it starts at one full six-row step, and
     * onBindViewHolder lowers it to the list size modulo 6 once the unlock count has run past the
     * list.
     */
    private int unlockNormal = 6; // 普通解锁猫的个数，初始为6个

    public CatRecyAdaper(List<CatBean> list, Context context) {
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
            // With a one-day unit, getTimeSpanByNow gives whole days between install and now,
            // negative for a past time, hence the absolute value; dividing by 4 counts finished
            // periods, so 9 days gives 2 and 3 days gives 0.
            nowDateMilliseconds = Math.abs(time) / 4L;
        }
        // Stays 0 when no install time has been stored.
        return nowDateMilliseconds;
    }

    // 根据猫的总数量计算最大计算次数
    private int getMaxCalculateNumber() {
        int catNums = list.size();
        if (catNums > 6) {
            // Full six-row steps beyond the first six that the list can fill; 20 beans give (20 -
            // 6) / 6 = 2, and the 2 left over do not count.
            return (catNums - 6) / 6;
        }
        return 0;
    }

    // 进行动态计算，最多可展示的猫的数量
    private int calculateUnlockCount() {
        // 用动态计算模式
        // calculateNumber 每过4天计算一次，计算次数加1
        boolean ifContainsKey = SPStaticUtils.contains("first_install_time");
        int unlockCounts = 6;
        if (ifContainsKey) {
            // Six rows plus six per period, so 2 periods give 18; without a stored install time
            // the count stays 6.
            Long showNumber = 6L + 6 * getCalculateNumber();
            unlockCounts = showNumber.intValue();
        }
        return unlockCounts;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is 0 or 1 here, and getItemViewType maps 0 to 0 and any other value to 1, so
        // the layout chosen matches the reported type.
        if (getItemViewType(viewType) == 0) {
            viewHolder = new ViewHolderA(LayoutInflater.from(context).inflate(R.layout.item_cat, parent, false));
        } else {
            viewHolder = new ViewHolderB(LayoutInflater.from(context).inflate(R.layout.item_cat_new, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int itemViewType = getItemViewType(position);
        int nums = getItemCount();
        // When the whole list is shown and the unlock count has passed it, only the leftover part
        // of the last step is new: 20 beans at 3 periods give a count of 24, nums 20 and
        // unlockNormal 20 % 6 = 2, which the field keeps for later binds.
        if (nums == list.size() && calculateUnlockCount() != nums) {
            unlockNormal = nums % 6;
        }
        // Last row index without a badge: 18 rows with unlockNormal 6 give 11, so rows 12 to 17
        // are badged; 20 rows with unlockNormal 2 give 17, so rows 18 and 19 are.
        int NewDog = nums - 1 - unlockNormal;
        if (itemViewType == 0) {
            ViewHolderA viewHolderA = (ViewHolderA) holder;
            viewHolderA.catNullImage.setVisibility(View.VISIBLE);
            // The typeface is created from the ziti.ttf asset again on every bind.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ziti.ttf");
            viewHolderA.catName.setTypeface(typeface);
            String imageColor = list.get(position).getImageColor();
            int parseColor = Color.parseColor(imageColor);
            viewHolderA.catName.setTextColor(parseColor);
            String imageBackground = list.get(position).getImageBackground();
            int identifier = context.getResources().getIdentifier(imageBackground, "drawable", "com.alrario.cattalking");
            Drawable drawable = context.getResources().getDrawable(identifier);
            Log.i("qx", "imageBackgroundImage" + identifier);
            viewHolderA.catBackbround.setBackgroundDrawable(drawable);
            String imageName = list.get(position).getImageName();
            int identifier1 = context.getResources().getIdentifier(imageName, "drawable", "com.alrario.cattalking");
            Drawable drawable1 = context.getResources().getDrawable(identifier1);
            viewHolderA.catImg.setImageDrawable(drawable1);
            viewHolderA.catName.setText(list.get(position).getName());
            // Both branches set visibility because holders are recycled and would otherwise keep
            // another row's badge state.
            if (position > NewDog) {
                viewHolderA.catNew.setVisibility(View.VISIBLE);
                viewHolderA.catNew.setImageResource(R.mipmap.corner_new_purple);
            } else {
                viewHolderA.catNew.setVisibility(View.INVISIBLE);
            }
            // 计算次数超过最大计算次数时隐藏new标签
            if (unlockNormal == 6) {
                if (getCalculateNumber() > getMaxCalculateNumber()) {
                    viewHolderA.catNew.setVisibility(View.INVISIBLE);
                }

            } else {
                if (getCalculateNumber() > getMaxCalculateNumber() + 1) {
                    viewHolderA.catNew.setVisibility(View.INVISIBLE);
                }
            }
            // The listener is replaced on every bind and passes the position bound here to
            // setonClickListener.
            viewHolderA.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    catClick.setonClickListener(v, viewHolderA, position);
                }
            });

        } else {
            ViewHolderB viewHolderB = (ViewHolderB) holder;
            // This branch serves every row but 0, so the extra view shows only on row 1 and is
            // removed from recycled holders on every other row.
            if (itemViewType == 1 && position == 1) {
                viewHolderB.catNullImageNew.setVisibility(View.VISIBLE);
            }else {
                viewHolderB.catNullImageNew.setVisibility(View.GONE);
            }

            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ziti.ttf");
            viewHolderB.catNameNew.setTypeface(typeface);
            String imageColor = list.get(position).getImageColor();
            int parseColor = Color.parseColor(imageColor);
            viewHolderB.catNameNew.setTextColor(parseColor);
            String imageBackground = list.get(position).getImageBackground();
            int identifier = context.getResources().getIdentifier(imageBackground, "drawable", "com.alrario.cattalking");
            Drawable drawable = context.getResources().getDrawable(identifier);
            Log.i("qx", "imageBackgroundImage" + identifier);
            viewHolderB.catBackbroundNew.setBackgroundDrawable(drawable);
            String imageName = list.get(position).getImageName();
            int identifier1 = context.getResources().getIdentifier(imageName, "drawable", "com.alrario.cattalking");
            Drawable drawable1 = context.getResources().getDrawable(identifier1);
            viewHolderB.catImgNew.setImageDrawable(drawable1);
            viewHolderB.catNameNew.setText(list.get(position).getName());

            if (!GooglePayHelper.getInstance().isOk) {
                viewHolderB.catLockNew.setVisibility(View.GONE);
            } else {
                viewHolderB.catLockNew.setVisibility(View.GONE);
            }
            // Same badge rule as row 0, applied to the item_cat_new badge view.
            if (position > NewDog) {
                viewHolderB.catNewNew.setVisibility(View.VISIBLE);
                viewHolderB.catNewNew.setImageResource(R.mipmap.corner_new_purple);
            } else {
                viewHolderB.catNewNew.setVisibility(View.INVISIBLE);
            }
            // 计算次数超过最大计算次数时隐藏new标签
            if (unlockNormal == 6) {
                if (getCalculateNumber() > getMaxCalculateNumber()) {
                    viewHolderB.catNewNew.setVisibility(View.INVISIBLE);
                }

            } else {
                if (getCalculateNumber() > getMaxCalculateNumber() + 1) {
                    viewHolderB.catNewNew.setVisibility(View.INVISIBLE);
                }
            }
            // Rows after 0 report through setonClickListenerNew, so the host can tell which holder
            // type it receives.
            viewHolderB.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    catClick.setonClickListenerNew(v, viewHolderB, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        int size = list.size();
        int showNumber = calculateUnlockCount();
        // The smaller of the unlocked count and the list size: 18 unlocked out of 20 beans shows
        // 18, and 24 unlocked shows all 20.
        return Math.min(showNumber, size);
    }

    /**
     * Holder for the item_cat layout used only by row 0, including its badge image and the
     * catNullImage view.
     */
    public class ViewHolderA extends RecyclerView.ViewHolder {
        TextView catName;
        ImageView catVideo;
        RelativeLayout catBackbround;
        ImageView catImg;
        ImageView catNew;
        TextView catNullImage;

        public ViewHolderA(@NonNull View itemView) {
            super(itemView);
            catVideo = itemView.findViewById(R.id.catVideo);
            catName = itemView.findViewById(R.id.catName);
            catBackbround = itemView.findViewById(R.id.catBackbround);
            catImg = itemView.findViewById(R.id.catImg);
            catNew = itemView.findViewById(R.id.cat_new);
            catNullImage = itemView.findViewById(R.id.catNullImage);
        }
    }


    /**
     * Holder for the item_cat_new layout used by rows 1 and later.
     */
    public class ViewHolderB extends RecyclerView.ViewHolder {
        TextView catNameNew;
        ImageView catVideonew;
        RelativeLayout catBackbroundNew;
        ImageView catImgNew;
        ImageView catNewNew;
        ImageView catLockNew;
        TextView catNullImageNew;


        public ViewHolderB(@NonNull View itemView) {
            super(itemView);
            catVideonew = itemView.findViewById(R.id.catVideonew);
            catNameNew = itemView.findViewById(R.id.catNamenew);
            catBackbroundNew = itemView.findViewById(R.id.catBackbroundNew);
            catImgNew = itemView.findViewById(R.id.catImgnew);
            catLockNew = itemView.findViewById(R.id.cat_locknew);
            catNewNew = itemView.findViewById(R.id.cat_new_new);
            catNullImageNew = itemView.findViewById(R.id.catNullImageNew);
        }
    }

    public void setCatClick(CatClick catClick) {
        this.catClick = catClick;
    }

    /**
     * setonClickListener gets taps on row 0 and setonClickListenerNew gets taps on every other
     * row; setCatClick must be called before any row is tapped.
     */
    public interface CatClick {
        void setonClickListener(View v, ViewHolderA holder, int position);

        void setonClickListenerNew(View v, ViewHolderB holder, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 0; onCreateViewHolder picks the layout and onBindViewHolder
        // casts the holder from this same value, so both must agree or the cast throws
        // ClassCastException.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

}
