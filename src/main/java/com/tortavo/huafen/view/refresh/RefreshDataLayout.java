/*
 * Wraps a RefreshRecycleView with a floating tool bar of back-to-top and home buttons and a
 * full-size failure view. It also turns the list's refresh callbacks into a single OnDataListener.
 * Callers set an adapter and layout manager and register listeners, then call notifyRefresh after
 * each load. That stops the spinners and shows the failure view whenever the adapter has no data.
 * Tapping the failure view hides it and asks for a fresh load, and a pull to refresh also
 * re-enables loading more.
 */
package com.tortavo.huafen.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.view.FailInfoLayout;

public class RefreshDataLayout extends FrameLayout {

    private RefreshRecycleView refreshRv;
    private FailInfoLayout failInfoLayout;
    private ImageView toUpIv;
    private ImageView toHomeIv;


    private OnDataListener onDataListener;
    private OnFirstPosListener onFirstPosListener;

    public RefreshDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public RefreshDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Children are added in drawing order: the list first, then the tool buttons, then the failure
     * view last, so that when shown it covers both.
     */
    private void initView(){
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        refreshRv = new RefreshRecycleView(getContext());
        addView(refreshRv,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);



        View toolLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_refresh_tool, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // These margins are in pixels, not density-independent units.
        params.rightMargin = 20;
        params.bottomMargin = 20;
        toolLayout.setLayoutParams(params);
        addView(toolLayout);

        toHomeIv = toolLayout.findViewById(R.id.to_home_iv);
        toUpIv = toolLayout.findViewById(R.id.to_top_iv);

        failInfoLayout = new FailInfoLayout(getContext());
        addView(failInfoLayout,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

        initListener();

    }

    /**
     * Scroll positions from the list are passed on only when an OnFirstPosListener is set;
     * otherwise they are dropped.
     */
    private void initListener(){
        refreshRv.setOnToUpListener(new RefreshRecycleView.OnToUpListener() {
            @Override
            public void getFirstPos(int pos,int dy) {
                if(onFirstPosListener != null){
                    onFirstPosListener.getFirstPos(pos,dy);
                }

            }
        });


        failInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The failure view is hidden before the reload starts, and notifyRefresh shows it
                // again if the reload still leaves the list empty.
                failInfoLayout.setShow(false);
                if(onDataListener != null){
                    onDataListener.refreshData();
                }
            }
        });
        toUpIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRv.toFirstPos();
            }
        });
        toHomeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.startActivity(getContext());
            }
        });

    }

    public void toTop(){
        if(refreshRv != null){
            refreshRv.toFirstPos();
        }
    }

    /**
     * text must not be null, because contains is called on it.
     */
    public void setFailInfo(String text){
        if(text.contains("无法查看")){
            failInfoLayout.setImageRes(R.drawable.ic_no_data);
        }else{
            failInfoLayout.setImageRes(R.drawable.ic_no_data);
        }

        failInfoLayout.setText(text);
    }

    public void setHomeShowStatus(boolean show){
        toHomeIv.setVisibility(show ? View.VISIBLE : View.GONE);

    }


    public void setFailImg(int id){
        failInfoLayout.setImageRes(id);
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        refreshRv.setAdapter(adapter);
    }



    public void setLayoutManager(LinearLayoutManager layoutManager) {
        refreshRv.setLayoutManager(layoutManager);
    }

    public interface OnDataListener{
        void refreshData();
        void loadMoreData();
    }

    public interface OnFirstPosListener{
        void getFirstPos(int pos,int dy);
    }

    /**
     * Replaces the list's load listener on each call. A refresh first clears the over flag, so a
     * list that had reached its last page can load more again.
     */
    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
        refreshRv.setOnLoadListener(new RefreshRecycleView.OnLoadListener() {
            @Override
            public void refreshData() {
                setOverFlag(false);

                if(onDataListener != null){
                    onDataListener.refreshData();
                }
            }

            @Override
            public void loadMoreData() {
                if(onDataListener != null){
                    onDataListener.loadMoreData();
                }
            }
        });
    }

    public void setOnFirstPosListener(OnFirstPosListener onFirstPosListener) {
        this.onFirstPosListener = onFirstPosListener;
    }

    /**
     * Ends both the refresh spinner and the load-more spinner, whichever was running. A null or
     * empty errorText keeps the text already on the failure view. The failure view is then shown
     * exactly when the list holds no items, so a load that returns data hides an earlier failure.
     */
    public void notifyRefresh(String errorText){
        refreshRv.finishRefresh();
        refreshRv.finishLoadMore();

        if(!TextUtils.isEmpty(errorText)){
            failInfoLayout.setText(errorText);
        }

        failInfoLayout.setShow(!refreshRv.hasData());
    }

    public void setRefreshEnable(boolean enable){
        refreshRv.setEnableRefresh(enable);


    }

    public void setLoadMoreEnable(boolean enable){
        refreshRv.setEnableLoadMore(enable);
    }




    public void setRvPadding(int l, int t, int r, int b){
        refreshRv.setRvPadding(l,t,r,b);
    }


    public void notifyRefresh(){
        notifyRefresh("");


    }

    public void toFirstPos(){
        refreshRv.toFirstPos();
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        refreshRv.setScrollListener(onScrollListener);
    }

    public void finishRefreshing() {
        refreshRv.finishRefresh();
    }
    public void finishLoadmore() {
        refreshRv.finishLoadMore();
    }

    /**
     * true means no more pages remain, so load-more is turned off; false turns it back on.
     */
    public void setOverFlag(boolean  overFlag) {
        refreshRv.setEnableLoadMore(!overFlag);
    }

    /**
     * Starts a refresh from code, which runs the same refresh callback as a pull.
     */
    public void startRefresh() {
        refreshRv.autoRefresh();
    }

    /**
     * Any exception from the header is printed and not rethrown.
     */
    public void setTopView(View topView){
        try{
            refreshRv.getHsHeaderView().setTopView(topView);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
