/*
 * Binds a list of CatBean entries into a RecyclerView with one item_cat row per bean. For each
 * row, onBindViewHolder reads the bean's colour string, its two drawable names and its display
 * name. It resolves the names to resource IDs in the app package and applies everything to views
 * the ViewHolder looked up once when the row was created. A tap on the row's catVideo image goes,
 * with the holder and the bound position, to the CatClick passed to setCatClick.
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

import com.alrario.cattalking.Bean.CatBean;
import com.alrario.cattalking.R;

import java.util.List;

public class CatAdaper extends RecyclerView.Adapter<CatAdaper.ViewHolder> {
    public Context context;
    public List<CatBean> list;
    /**
     * Receives catVideo taps from every row; it is null until setCatClick is called, and a tap
     * before then throws a NullPointerException.
     */
    public CatClick catClick;

    public CatAdaper(Context context, List<CatBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.i("qx", "catBeans" + list.size());
        String imageColor = list.get(position).getImageColor();
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything else, so every bean's imageColor must be in one of
        // those forms.
        int parseColor = Color.parseColor(imageColor);
        holder.catName.setTextColor(parseColor);
        String imageBackground = list.get(position).getImageBackground();
        // The bean stores a drawable name, not an ID; getIdentifier returns 0 when no drawable of
        // that name exists in the package, and getDrawable(0) then throws
        // Resources.NotFoundException.
        int identifier = context.getResources().getIdentifier(imageBackground, "drawable", "com.alrario.cattalking");
        Drawable drawable = context.getResources().getDrawable(identifier);
        Log.i("qx", "imageBackgroundImage" + identifier);
        holder.catBackbround.setBackgroundDrawable(drawable);
        String imageName = list.get(position).getImageName();
        int identifier1 = context.getResources().getIdentifier(imageName, "drawable", "com.alrario.cattalking");
        Drawable drawable1 = context.getResources().getDrawable(identifier1);
        holder.catImg.setImageDrawable(drawable1);
        holder.catName.setText(list.get(position).getName());

        holder.catVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; it is not looked up
                // again at click time.
                catClick.onClickListener(v, holder, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated item_cat layout, so binding a recycled row
     * does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView catName;
        ImageView catVideo;
        RelativeLayout catBackbround;
        ImageView catImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            catVideo = itemView.findViewById(R.id.catVideo);
            catName = itemView.findViewById(R.id.catName);
            catBackbround = itemView.findViewById(R.id.catBackbround);
            catImg = itemView.findViewById(R.id.catImg);

        }
    }

    public void setCatClick(CatClick catClick) {
        this.catClick = catClick;
    }

    /**
     * Implemented by the hosting screen, which gets the tapped view, its holder and the bound
     * position.
     */
    public interface CatClick {
        void onClickListener(View v, ViewHolder holder, int position);
    }
}
