/*
 * Shows one part category as a six-column image grid and passes taps to the host LantetroActivity.
 * getInstance puts the category index into the arguments, and onAttach reads it back and keeps the
 * host. onViewCreated sets up the grid, and onResume builds the adapter for that index.
 * onItemClicked marks the tapped cell in the adapter, stores its position in a static field of
 * LantetroActivity and passes the tapped value to that category's setter. The adapter is null
 * until the first onResume, so clicks and remove depend on that call having run.
 */
package com.lantetro.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lantetro.activity.LantetroActivity;
import com.lantetro.adapter.EmojiAdapter;
import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.ItemOffsetDecoration;
import com.lantetro.helper.RecyclerItemClickSupport;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

/**
 * Grid of selectable parts for one editor tab. The "INDEX" argument (0 to 6) picks the category,
 * its item count and the LantetroActivity setter that receives clicks.
 */
public class IconsFragment extends BaseFragment implements RecyclerItemClickSupport.OnItemClickListener<Integer> {
    /**
     * Injected by ButterKnife from R.id.recycler_view; onViewCreated uses it, so binding must have
     * run before then.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    EmojiAdapter adapter = null;
    SettingPreferences sp;
    private LantetroActivity lantetroActivity;
    /**
     * Category index from the arguments: 0 base, 1 eyes, 2 eyebrows, 3 mouth, 4 facial hair, 5
     * hand, 6 hat, per the prefixes in setAdapter.
     */
    private int fragIndex;

    /**
     * Passes the index through the arguments Bundle, which Android restores when it recreates the
     * fragment, unlike constructor parameters.
     */
    public static IconsFragment getInstance(int index) {
        IconsFragment myFragment = new IconsFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", index);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an LantetroActivity, or this cast throws.
        lantetroActivity = (LantetroActivity) activity;
        sp=new SettingPreferences(activity.getApplicationContext());
        // A missing INDEX falls back to 0, the base category.
        fragIndex = getArguments().getInt("INDEX", 0);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.layout_recyclerview, null);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Six cells per row: the 57 base images fill 9 full rows and 3 cells of a tenth.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.recycle_spacing);
        recyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view, Integer s) {
        // Plays the press animation on the tapped cell before the selection changes.
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        adapter.selectEmoji(position);
        // Each index writes the tapped position to its own static field in LantetroActivity, so
        // the choice outlives this fragment, and hands s, the tapped item's value, to the matching
        // setter; an index outside 0 to 6 only updates the adapter.
        if (fragIndex == 0) {
            LantetroActivity.SELECTED_INDEX_FACE = position;
            lantetroActivity.setBase(s);
        } else if (fragIndex == 1) {
            LantetroActivity.SELECTED_INDEX_EYE = position;
            lantetroActivity.setEyes(s);
        } else if (fragIndex == 2) {
            LantetroActivity.SELECTED_INDEX_EYEBROWS = position;
            lantetroActivity.setEyeBrows(s);
        } else if (fragIndex == 3) {
            LantetroActivity.SELECTED_INDEX_MOUTH = position;
            lantetroActivity.setMouth(s);
        } else if (fragIndex == 4) {
            LantetroActivity.SELECTED_INDEX_WEARD = position;
            lantetroActivity.setWeard(s);
        } else if (fragIndex == 5) {
            LantetroActivity.SELECTED_INDEX_HAND = position;
            lantetroActivity.setHand(s);
        }else if (fragIndex == 6) {
            LantetroActivity.SELECTED_INDEX_HAT = position;
            lantetroActivity.setHat(s);
        }
    }

    /**
     * Delegates to the current adapter; calling it before the first onResume meets a null adapter.
     */
    public void remove() {
        adapter.remove();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAdapter();
    }

    private void setAdapter() {
        // Each case picks the image name prefix and item count for the category; the counts equal
        // the lengths of the matching Constants arrays, e.g. case 4 uses "facialhair_" with 40,
        // the size of weardImages.
        switch (fragIndex) {
            case 0:
                adapter = new EmojiAdapter(fragIndex, getContext(), "base_", 57, R.layout.row_tab1_base);
                break;
            case 1:
                adapter = new EmojiAdapter(fragIndex, getContext(), "eyes_", 56, R.layout.row_tab1_base);
                break;
            case 2:
                adapter = new EmojiAdapter(fragIndex, getContext(), "eyebrows_", 43, R.layout.row_tab1_base);
                break;
            case 3:
                adapter = new EmojiAdapter(fragIndex, getContext(), "mouth_", 60, R.layout.row_tab1_base);
                break;
            case 4:
                adapter = new EmojiAdapter(fragIndex, getContext(), "facialhair_", 40, R.layout.row_tab1_base);
                break;
            case 5:
                adapter = new EmojiAdapter(fragIndex, getContext(), "hand_", 50, R.layout.row_tab1_base);
                break;
            case 6:
                adapter = new EmojiAdapter(fragIndex, getContext(), "hat_", 24, R.layout.row_tab1_base);
                break;
        }
        // For an index outside 0 to 6 no case runs, adapter stays null and the grid is left
        // without an adapter.
        if (adapter != null) {
            adapter.setOnClickListener(this);
            recyclerView.setAdapter(adapter);
        }
    }
}
