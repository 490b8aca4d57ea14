/*
 * Binds each drawable id in MyConstant.bitmapIds to a grid cell loaded with Picasso. Cell size
 * comes from the stored screen width, and a lock icon shows on positions 14 and up unless
 * MainActivity.isBuy is set. Taps and long presses are passed on as positions to the listeners the
 * activity registers, and are ignored when none is registered.
 */
package com.evlelor.colorskibiditoilet.drawing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.squareup.picasso.Picasso;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private Context mContext;

    public ImageAdapter(Context context) {
        mContext = context;
    }

    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    class ImageViewHolder extends RecyclerView.ViewHolder {
        FrameLayout imageView;
        ImageView imageViewInside, lock;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (FrameLayout) itemView.findViewById(R.id.imageView);
            imageViewInside = (ImageView) itemView.findViewById(R.id.imageViewInside);
            lock = (ImageView) itemView.findViewById(R.id.lock);

        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Cell width is half the screen minus a 1/40 gap, and height is 1.5 times the width. For
        // example, a 1080-pixel screen gives 540 - 27 = 513 by 769, with a 13-pixel left margin
        // and a 25-pixel bottom margin.
        int width = MyConstant.widthInPixels / 2 - MyConstant.widthInPixels / 40;
        int height = width * 3 / 2;

        // Inflated without a parent, so the layout params set below are the only ones the cell
        // gets.
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_layout_view, null);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);

        layoutParams.setMargins(MyConstant.widthInPixels / 80, 0, 0, height / 30);

        view.setLayoutParams(layoutParams);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        if (MainActivity.isBuy) {
            holder.lock.setVisibility(View.INVISIBLE);
        } else {
            // The first 14 pictures are free; the activity refuses taps above 13 by the same rule.
            if (position < 14) {
                holder.lock.setVisibility(View.INVISIBLE);
            } else {
                holder.lock.setVisibility(View.VISIBLE);
            }
        }

        holder.imageViewInside.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.imageView.setBackgroundColor(Color.WHITE);


        // The position indexes bitmapIds directly, the same array getItemCount counts, so every
        // position has an id.
        Picasso.get().load(MyConstant.bitmapIds[position]).into(holder.imageViewInside);

        // Listeners are replaced on every bind and capture the position of that bind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                onItemClick(position);
            }
        });

        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemLongClick(position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {

        return MyConstant.bitmapIds.length;
    }

    public void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void onItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void onItemLongClick(int position) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
