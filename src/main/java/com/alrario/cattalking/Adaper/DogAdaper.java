/*
 * Binds an ArrayList of DogBean entries into a RecyclerView of item_dog rows that all share one
 * view type. Each bind sets the name colour from the bean's colour string and resolves its
 * background and image drawable names to resource IDs in the app package. It then sets the name
 * text. A tap on the dogVideo image is forwarded, with the holder and the bound position, to the
 * DogClick given to setDogClick.
 */
package com.alrario.cattalking.Adaper;

import android.content.Context;
import android.graphics.Color;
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

import com.alrario.cattalking.Bean.DogBean;
import com.alrario.cattalking.R;

import java.util.ArrayList;

public class DogAdaper extends RecyclerView.Adapter<DogAdaper.ViewHolder> {
    public Context context;
    public ArrayList<DogBean> list;
    /**
     * Null until setDogClick is called; a dogVideo tap before then throws a NullPointerException.
     */
    public DogClick dogClick;

    public DogAdaper(Context context, ArrayList<DogBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DogAdaper.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DogAdaper.ViewHolder holder, int position) {
        String imageColor = list.get(position).getImageColor();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // bean's imageColor must be a form such as #RRGGBB.
        int parseColor = Color.parseColor(imageColor);
        holder.dogName.setTextColor(parseColor);
        String imageBackground = list.get(position).getImageBackground();
        // getIdentifier turns the stored drawable name into an ID and returns 0 when none exists,
        // and getDrawable(0) then throws Resources.NotFoundException.
        int identifier  = context.getResources().getIdentifier(imageBackground, "drawable", "com.alrario.cattalking");
        Drawable drawable = context.getResources().getDrawable(identifier);
        Log.i("qx","imageBackgroundImage"+identifier);
        holder.dogBackbround.setBackgroundDrawable(drawable);
        String imageName = list.get(position).getImageName();
        int identifier1=context.getResources().getIdentifier(imageName,"drawable","com.alrario.cattalking");
        Drawable drawable1 = context.getResources().getDrawable(identifier1);
        holder.dogImageName.setImageDrawable(drawable1);
        holder.dogName.setText(list.get(position).getName());

        holder.dogVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not one looked up when the click
                // happens.
                dogClick.setonClickListener(v,holder,position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Every bean is shown; unlike the time-limited adapters, no cap is applied.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter reports type 0 for every position, so one ViewHolder class serves all
        // rows.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's views once per inflated item_dog layout, so recycled rows skip
     * findViewById on rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView dogVideo;
        RelativeLayout dogBackbround;
        ImageView dogImageName;
        TextView dogName;
        ImageView dogImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dogImageName = itemView.findViewById(R.id.dogImageName);
            dogVideo = itemView.findViewById(R.id.dogVideo);
            dogName = itemView.findViewById(R.id.dogName);
            dogBackbround= itemView.findViewById(R.id.dogBackbround);
        }
    }

    public void setDogClick(DogClick dogClick) {
        this.dogClick = dogClick;
    }
    /**
     * Implemented by the hosting screen to receive the tapped view, its holder and the bound
     * position.
     */
    public interface DogClick {
        void setonClickListener(View v, ViewHolder holder, int position);
    }
}
