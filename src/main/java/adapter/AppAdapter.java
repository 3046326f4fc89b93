/*
 * Binds a list of AppItem entries to a RecyclerView. onCreateViewHolder inflates one cell and
 * forces it to the width and height given to the constructor. Holder caches the cell's name label.
 * onBindViewHolder fills that label and makes a tap start an ACTION_VIEW intent on the item's
 * link. The adapter keeps the caller's list reference, so getItemCount reports that list's current
 * size.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.R;

import model.AppItem;

import java.util.ArrayList;

/**
 * The app grid: each cell is width x height, shows an app's name under its icon and opens the
 * app's link when tapped.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    private final Context context;
    private final ArrayList<AppItem> apps;
    private final int width;
    private final int height;

    public AppAdapter(Context context, ArrayList<AppItem> apps, int width, int height) {
        this.context = context;
        this.apps = apps;
        this.width = width;
        this.height = height;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(context).inflate(R.layout.s_item_app, parent, false);
        // Replaces the params from inflation so every cell has the screen's chosen size, for
        // example a quarter of the display width on the second splash.
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppItem app = apps.get(position);
        holder.name.setText(app.name);
        // The lambda captures this position's item, so a recycled cell gets a fresh listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View cell) {
            super(cell);
            name = cell.findViewById(R.id.tv_app_name);
        }
    }
}
