/*
 * Lists navigation menu entries, pairing each string of R.array.nav_item with the icon at the same
 * index in a fixed array of six drawables. Clicks go to the OnItemClickListener given to the
 * constructor, along with the item's position, so the caller decides what each entry does.
 */
package com.lantetro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantetro.helper.OnItemClickListener;
import com.zepni.lantetro.R;

public class NavAdapter extends RecyclerView.Adapter<NavAdapter.ViewHolder> {
    private Context context;
    private String[] nav_item = null;
    private int[] icons = null;
    private OnItemClickListener onItemClickListener;

    public NavAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener=onItemClickListener;
        nav_item=context.getResources().getStringArray(R.array.nav_item);
        // icons is indexed by nav_item positions, so the string array must have at most six
        // entries, in the same order as these icons.
        icons=new int[]{R.drawable.nav_rate_us,R.drawable.nav_share,R.drawable.nav_contact_us,
                R.drawable.nav_like_us,R.drawable.nav_follow_us,R.drawable.nav_snap};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_nav_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_nav.setText(nav_item[position]);
        holder.img_nav.setImageResource(icons[position]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the item is bound; each bind replaces the previous
                // listener, so a reused view reports its current position.
                onItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nav_item.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nav)
        TextView tv_nav;
        @BindView(R.id.img_nav)
        ImageView img_nav;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
