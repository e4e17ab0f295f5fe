/*
 * RecyclerView adapter for pro_ScreenListActivity that shows a fixed set of 23 theme drawables
 * found by name. Each bind sets the image and a click listener. That listener starts
 * pro_PreviewActivityNew for result with the position and the drawable id, so the choice returns
 * to pro_ScreenListActivity under request code 1010.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_ScreenListActivity;
import jallavan.hdvideoprojector.videoprojector.AppData.Adapter.pro_PreviewActivityNew;
import jallavan.hdvideoprojector.videoprojector.R;

/**
 * The theme images hvp3_img_1..hvp3_img_23, in the order of the player's imageResIds, so that a
 * position stored here indexes that array. A tap previews the image for result 1010.
 */
public class ScreenListAdapter extends RecyclerView.Adapter<ScreenListAdapter.ViewHolder> {
    public final pro_ScreenListActivity activity;

    public ScreenListAdapter(pro_ScreenListActivity activity) {
        this.activity = activity;
    }

    /**
     * Positions are zero-based and names one-based: position 0 gives hvp3_img_1 and position 22
     * gives hvp3_img_23. getIdentifier returns 0 when no drawable has that name.
     */
    public int imageResId(int position) {
        return activity.getResources().getIdentifier("hvp3_img_" + (position + 1), "drawable", activity.getPackageName());
    }

    @Override
    public int getItemCount() {
        // Fixed to the 23 named drawables; adding an image needs both a new drawable and a higher
        // count.
        return 23;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.image.setImageResource(imageResId(position));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time, so it reflects any move of
                // the item since the bind.
                int p = holder.getAdapterPosition();
                Intent intent = new Intent(activity, pro_PreviewActivityNew.class);
                intent.putExtra("posi", p);
                // The extra named byteArray carries the drawable resource id as an int.
                intent.putExtra("byteArray", imageResId(p));
                activity.startActivityForResult(intent, 1010);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every bind.
            image = itemView.findViewById(R.id.ivItem);
        }
    }
}
