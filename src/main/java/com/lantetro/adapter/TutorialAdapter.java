/*
 * Supplies the three pages of a tutorial ViewPager, each an inflated tutorial_layout showing one
 * instruction image and a button. Pages 0 and 1 use the next_normal button background and page 2
 * uses done_normal. A button press runs ElasticAction.doAction on the button and then reports the
 * page position to the OnItemClickListener, leaving the response to the caller.
 */
package com.lantetro.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.OnItemClickListener;
import com.zepni.lantetro.R;

public class TutorialAdapter extends PagerAdapter {
    private Context context;
    private int count;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;

    public TutorialAdapter(Context context, int count, OnItemClickListener onItemClickListener) {
        this.context=context;
        this.count=count;
        this.onItemClickListener=onItemClickListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Fixed at three to match the three cases in instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, so an identity comparison matches them; the
        // cast needs tutorial_layout's root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.tutorial_layout, container, false);
        // Any exception while setting up the page is printed, and the inflated view is returned
        // either way.
        try {
            ImageView img_tutorial=(ImageView)itemView.findViewById(R.id.img_tutorial);
            Button btn_tutorial=(Button)itemView.findViewById(R.id.btn_tutorial);

            switch (position){
                case 0:
                    img_tutorial.setImageResource(R.drawable.move_info);
                    btn_tutorial.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.next_normal));
                    break;
                case 1:
                    img_tutorial.setImageResource(R.drawable.rotate_info);
                    btn_tutorial.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.next_normal));
                    break;
                case 2:
                    img_tutorial.setImageResource(R.drawable.resize_info);
                    btn_tutorial.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.done_normal));
                    break;
            }

            btn_tutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElasticAction.doAction(v,200,0.85f,0.85f);
                    onItemClickListener.onItemClick(v,position);
                }
            });

            // Added here because inflate was called with attachToRoot false; destroyItem removes
            // it again.
            container.addView(itemView);
        }catch (Exception e){
            e.printStackTrace();
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
