/*
 * Binds the coloring pages listed in MyConstant.bitmapIds to grid cells and forwards taps and long
 * presses, by position, to listeners set by the hosting activity. Cell size comes from
 * MyConstant.widthInPixels, so that value must be set before the first cell is created. Lock icons
 * follow MainActivity.isBuy as it stands at bind time.
 */
package com.evlelor.colorandshapesSmurfs.drawing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorskibiditoilet.R;
import com.squareup.picasso.Picasso;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private Context mContext;
    /**
     * Optional callbacks; onItemClick and onItemLongClick do nothing while they are null.
     */
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;


    // Constructor

    public ImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);

    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is half the screen width minus 1/40 of it, and its height is 3/2 of its width.
        // On a 1080 px screen that gives 540 - 27 = 513 wide and 769 tall, with a left margin of
        // 13 and a bottom margin of 25, so two cells plus margins (1052 px) fit in one row.
        int width = (MyConstant.widthInPixels / 2) - (MyConstant.widthInPixels / 40);
        int height = width * 3 / 2;
        // Inflated without a parent, so the layout root's own size attributes are ignored and the
        // LayoutParams set below decide the cell size.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.grid_layout_view, null);

        // Create a new RecyclerView.LayoutParams with the desired width and height
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);

        // Set margins for the item view
        layoutParams.setMargins(MyConstant.widthInPixels / 80, 0, 0, height / 30); // left, top, right, bottom

        // Apply the LayoutParams to the item view
        view.setLayoutParams(layoutParams);

        // Return the ImageViewHolder
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        if (MainActivity.isBuy) {
            holder.lock.setVisibility(View.INVISIBLE);
        } else {
            // Without a purchase, cells from position 14 onward show the lock, matching the
            // activity's limit of position 13.
            if (position < 14) holder.lock.setVisibility(View.INVISIBLE);
            else holder.lock.setVisibility(View.VISIBLE);
        }
        holder.imageViewInside.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.imageView.setBackgroundColor(Color.WHITE);
        // Picasso loads the drawable resource id asynchronously into the inner image; getItemCount
        // sizes the list by this same array, so position is always a valid index.
        Picasso.get().load(MyConstant.bitmapIds[position].intValue()).into(holder.imageViewInside);

        // Click listener for each item
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Start the click animation
                animateClick(v);
                onItemClick(position);
            }


        });

        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(position);
                // Returning true consumes the long press, so a plain click does not follow it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return MyConstant.bitmapIds.length;
    }

    public void animateClick(View view) {
        // Load the animation from XML resource file
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_in_low);

        // Start the animation on the clicked view
        view.startAnimation(animation);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void onItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);

        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;

    }

    public void onItemLongClick(int position) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position);

        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        FrameLayout imageView;
        ImageView imageViewInside;

        ImageView lock;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Initialize the views in the ViewHolder
            imageView = itemView.findViewById(com.example.multiads.R.id.imageView);
            imageViewInside = itemView.findViewById(R.id.imageViewInside);
            lock = itemView.findViewById(R.id.lock);
        }
    }


}
