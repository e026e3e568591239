/*
 * Shows one emoji category as a grid of drawables named by a prefix plus a 1-based index, marks
 * locked items, and hides the item that is currently selected. The constructor builds
 * emojiItemList once from SettingPreferences, so each position knows whether it is unlocked.
 * onBindViewHolder reads that list and the static LantetroActivity field chosen by fragPostion. A
 * click on a locked item opens ShopActivity, while a click on an unlocked one passes the drawable
 * id to the listener from setOnClickListener and redraws the list. selectEmoji and remove write
 * the same static fields, so selection state is shared by every adapter of a category rather than
 * held by one adapter.
 */
package com.lantetro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lantetro.activity.LantetroActivity;
import com.lantetro.activity.ShopActivity;
import com.lantetro.helper.EmojiItem;
import com.lantetro.helper.RecyclerItemClickSupport;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.MHolder> {
    private Context context;
    private RecyclerItemClickSupport.OnItemClickListener onClickListener;
    private String imageName;
    /**
     * Category index; selects the static selection field, the free-item threshold in LockedEmoji
     * and the shop extra. It must be 0 to 6 when count is positive, because other values leave
     * emojiItemList empty and onBindViewHolder reads it by position.
     */
    private int fragPostion;
    /**
     * Item count reported to RecyclerView and the length of emojiItemList; drawables imageName1
     * through imageName plus count are looked up by name.
     */
    private int count;
    /**
     * Layout inflated for each item; it must contain the ids icon, iv_base and icon_lock that
     * MHolder binds.
     */
    private int layoutId;
    private SettingPreferences sp;
    /**
     * One entry per position, built in the constructor; purchases recorded in SettingPreferences
     * later are not seen by this adapter instance.
     */
    List<EmojiItem> emojiItemList;

    public EmojiAdapter(int fragPostion, Context context, String imageName, int count, int layoutId) {
        this.context=context;
        this.imageName=imageName;
        this.layoutId=layoutId;
        this.fragPostion=fragPostion;
        this.count=count;
        // sp, fragPostion and count must all be set before LockedEmoji runs, since it reads the
        // purchase flags from sp and loops over count.
        sp=new SettingPreferences(context);
        emojiItemList=LockedEmoji();
        Log.e("",""+emojiItemList.size());
    }

    /**
     * Must be called before any unlocked item is clicked, since the click handler calls this
     * listener without a null check.
     */
    public void setOnClickListener(RecyclerItemClickSupport.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public MHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the root's layout params be resolved.
        View view= LayoutInflater.from(context).inflate(layoutId,parent,false);
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(final MHolder holder, final int position) {
        // Stored on the holder because its click listener is created once in the holder
        // constructor and reads this field at click time to know which item the reused holder now
        // shows.
        holder.position=position;
        // Resolves the drawable by name, 1-based: imageName "x" and position 2 give "x3".
        // getIdentifier returns 0 when no such drawable exists.
        int imageId = context.getResources().getIdentifier(imageName+(position+1), "drawable",context.getPackageName());
        // override asks Glide for a 200 by 200 pixel image instead of sizing from the target view.
        Glide.with(context).load(imageId).override(200,200).into(holder.ivIcon);

        // isPaid true means unlocked, so the lock overlay is hidden; both branches set visibility
        // because holders are reused and would otherwise keep the previous item's state.
        if(emojiItemList.get(position).isPaid)
            holder.icon_lock.setVisibility(View.GONE);
        else
            holder.icon_lock.setVisibility(View.VISIBLE);

        // Hides the whole item of this category's selected index. Example: fragPostion 1 with
        // SELECTED_INDEX_EYE 3 makes position 3 INVISIBLE and every other item visible; -1, set by
        // remove, matches no position. INVISIBLE keeps the slot's space, so the grid does not
        // shift.
        switch (fragPostion){
            case 0:
                if(LantetroActivity.SELECTED_INDEX_FACE == position)
                    holder.view.setVisibility(View.INVISIBLE);
                else
                    holder.view.setVisibility(View.VISIBLE);
                break;
            case 1:
                if(LantetroActivity.SELECTED_INDEX_EYE == position)
                    holder.view.setVisibility(View.INVISIBLE);
                else
                    holder.view.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(LantetroActivity.SELECTED_INDEX_EYEBROWS == position)
                    holder.view.setVisibility(View.INVISIBLE);
                else
                    holder.view.setVisibility(View.VISIBLE);
                break;
            case 3:
                if(LantetroActivity.SELECTED_INDEX_MOUTH == position)
                    holder.view.setVisibility(View.INVISIBLE);
                else
                    holder.view.setVisibility(View.VISIBLE);
                break;
            case 4:
                if(LantetroActivity.SELECTED_INDEX_WEARD == position)
                    holder.view.setVisibility(View.INVISIBLE);
                else
                    holder.view.setVisibility(View.VISIBLE);
                break;
            case 5:
                if(LantetroActivity.SELECTED_INDEX_HAND == position)
                    holder.view.setVisibility(View.INVISIBLE);
                else
                    holder.view.setVisibility(View.VISIBLE);
                break;
            case 6:
                if(LantetroActivity.SELECTED_INDEX_HAT == position)
                    holder.view.setVisibility(View.INVISIBLE);
                else
                    holder.view.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Inner, non-static holder so it can read the adapter's context, fragPostion, imageName,
     * emojiItemList and listener; its click handler is attached once here and follows rebinding
     * through the position field.
     */
    protected final class MHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView ivIcon;
        @BindView(R.id.iv_base)
        ImageView ivBase;
        @BindView(R.id.icon_lock)
        ImageView icon_lock;
        private int position;
        protected View view;
        public MHolder(final View itemView) {
            super(itemView);
            // Must run before the fields are used below; it assigns ivIcon, ivBase and icon_lock
            // from itemView.
            ButterKnife.bind(this,itemView);
            view=itemView;
            // Faces are drawn alone. Other parts are previewed over LantetroActivity.baseEmoji,
            // loaded into ivBase underneath.
            if (fragPostion == 0) {
                ivIcon.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }else{
                // Loaded in the constructor rather than in onBindViewHolder, so the base image is
                // set once per holder and not redone on rebind.
                Glide.with(context).load(LantetroActivity.baseEmoji).override(200,200).into(ivBase);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locked item: opens the shop with a "shop" extra naming the page, normally
                    // fragPostion. Example: fragPostion 3, item 25 with getMouthPaid false sends
                    // shop 3.
                    if(!emojiItemList.get(position).isPaid) {
                        Intent shopeIntent = new Intent(context, ShopActivity.class);
                        if(fragPostion == 0) {
                            // faces from index 40 on belong to the animal pack
                            if (position >= 40) {
                                shopeIntent.putExtra("shop", 7);
                            } else {
                                shopeIntent.putExtra("shop", fragPostion);
                            }
                        }else
                            shopeIntent.putExtra("shop", fragPostion);

                        shopeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(shopeIntent);

                    }else {
                        // Unlocked item: resolves the same drawable id as onBindViewHolder and
                        // hands it, with the position and view, to the listener; the first
                        // argument is always null.
                        int imageId = context.getResources().getIdentifier(imageName + (position + 1), "drawable", context.getPackageName());
                        onClickListener.onItemClicked(null, position, itemView, imageId);
                        // Rebinds every item so the hiding in onBindViewHolder reflects whatever
                        // selection the listener stored, for example through selectEmoji.
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Stores the selection in a static field of LantetroActivity, so every adapter of the same
     * category shares it. Does not refresh the list; the caller must notify.
     */
    public void selectEmoji(int selectedIndex) {
        switch (fragPostion){
            case 0:
                LantetroActivity.SELECTED_INDEX_FACE=selectedIndex;
                break;
            case 1:
                LantetroActivity.SELECTED_INDEX_EYE=selectedIndex;
                break;
            case 2:
                LantetroActivity.SELECTED_INDEX_EYEBROWS=selectedIndex;
                break;
            case 3:
                LantetroActivity.SELECTED_INDEX_MOUTH=selectedIndex;
                break;
            case 4:
                LantetroActivity.SELECTED_INDEX_WEARD=selectedIndex;
                break;
            case 5:
                LantetroActivity.SELECTED_INDEX_HAND=selectedIndex;
                break;
            case 6:
                LantetroActivity.SELECTED_INDEX_HAT=selectedIndex;
                break;
        }
    }

    /**
     * Clears this category's selection to -1, a value no position equals, and refreshes the list
     * itself, unlike selectEmoji.
     */
    public void remove() {
        switch (fragPostion){
            case 0:
                LantetroActivity.SELECTED_INDEX_FACE=-1;
                break;
            case 1:
                LantetroActivity.SELECTED_INDEX_EYE=-1;
                break;
            case 2:
                LantetroActivity.SELECTED_INDEX_EYEBROWS=-1;
                break;
            case 3:
                LantetroActivity.SELECTED_INDEX_MOUTH=-1;
                break;
            case 4:
                LantetroActivity.SELECTED_INDEX_WEARD=-1;
                break;
            case 5:
                LantetroActivity.SELECTED_INDEX_HAND=-1;
                break;
            case 6:
                LantetroActivity.SELECTED_INDEX_HAT=-1;
                break;
        }
        notifyDataSetChanged();
    }

    /*
    * This method use to set paid ans unpaid locked emoji
    * */

    private List<EmojiItem> LockedEmoji(){
        List<EmojiItem> emojiItems=new ArrayList<>();
        // Builds count items: the first positions of each category are always unlocked and the
        // rest take one purchase flag from sp. Free counts by fragPostion are 0: 18, 1: 25, 2: 19,
        // 3: 22, 4: 18, 5: 24, 6: 7. For fragPostion 0, indices 18 to 39 use getBasePaid and 40 on
        // use getAnimalPaid. Example: fragPostion 6 with count 10 gives items 0 to 6 unlocked and
        // 7 to 9 set from getHatPaid. If count is at or below the threshold, every item is
        // unlocked.
        switch (fragPostion){
            case 0:
                for (int i=0;i<count;i++) {
                    if(i<18){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=true;
                        // Mirrors the list index; onBindViewHolder and the click handler look
                        // items up by list position and do not read this field.
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else if(i>=18 && i<40){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getBasePaid();
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else {
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getAnimalPaid();;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }
                }
                break;
            case 1:
                for (int i=0;i<count;i++) {
                    if(i<25){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=true;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else {
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getEyesPaid();;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }
                }
                break;
            case 2:
                for (int i=0;i<count;i++) {
                    if(i<19){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=true;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else {
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getEyebrowPaid();;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }
                }
                break;
            case 3:
                for (int i=0;i<count;i++) {
                    if(i<22){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=true;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else {
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getMouthPaid();;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }
                }
                break;
            case 4:
                for (int i=0;i<count;i++) {
                    if(i<18){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=true;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else {
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getFacialPaid();;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }
                }
                break;
            case 5:
                for (int i=0;i<count;i++) {
                    if(i<24){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=true;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else {
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getHandPaid();;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }
                }
                break;
            case 6:
                for (int i=0;i<count;i++) {
                    if(i<7){
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=true;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }else {
                        EmojiItem emojiItem=new EmojiItem();
                        emojiItem.isPaid=sp.getHatPaid();;
                        emojiItem.position=i;
                        emojiItems.add(emojiItem);
                    }
                }
                break;
        }

        return emojiItems;
    }

}
