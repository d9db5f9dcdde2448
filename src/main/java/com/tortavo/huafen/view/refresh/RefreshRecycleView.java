/*
 * A SmartRefreshLayout that builds its own RecyclerView as content, adds a custom header and a
 * ball footer, and forwards pull-to-refresh and load-more events to one OnLoadListener. The
 * adapter and layout manager are kept in fields as well as applied to the list, because hasData
 * reads the adapter and the scroll listener reads the layout manager. The scroll listener reports
 * the first fully visible position and the scroll delta to an OnToUpListener.
 */
package com.tortavo.huafen.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class RefreshRecycleView extends SmartRefreshLayout {
    protected RecyclerView.Adapter adapter;
    protected RecyclerView contentRv;
    protected LinearLayoutManager layoutManager;
    private OnLoadListener onLoadListener;
    private OnToUpListener onToUpListener;

    private HsRefreshHeaderView headerView;


    public RefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }


    /**
     * OnToUpListener fires only if the list's layout manager is set through this method, because
     * the scroll callback reads this field rather than the manager on contentRv.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if(contentRv != null){
            contentRv.setLayoutManager(layoutManager);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        this.adapter = adapter;
        if(contentRv != null){
            contentRv.setAdapter(adapter);
        }
    }

    /**
     * Adds rather than replaces, so each call registers one more listener.
     */
    public void setScrollListener(RecyclerView.OnScrollListener onScrollListener){
        if(contentRv != null){
            contentRv.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * Turning off clip-to-padding lets rows scroll into the padding area instead of being cut at
     * its edge.
     */
    public void setRvPadding(int l, int t, int r, int b){
        if(contentRv != null){
            contentRv.setPadding(l,t,r,b);
            contentRv.setClipToPadding(false);
        }
    }


    protected void initView(){
        contentRv = new RecyclerView(getContext());
        addView(contentRv,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);



        // Called by hand after the RecyclerView is added in code, so the refresh layout sets up
        // its children as it would after inflating them from XML.
        onFinishInflate();

        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(layoutManager != null && onToUpListener != null){
                    // NO_POSITION means no item is fully visible, for example when a single item is
                    // taller than the list; such scrolls are not reported.
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if(pos > RecyclerView.NO_POSITION){
                        onToUpListener.getFirstPos(pos,dy);
                    }
                }
            }
        });



        headerView = new HsRefreshHeaderView(getContext());
        setRefreshHeader(headerView);
        // SmartRefreshLayout 1.x put this footer in by default; 2.x ends a load only with a footer.
        setRefreshFooter(new BallPulseFooter(getContext()));

        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(onLoadListener != null){
                    onLoadListener.loadMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(onLoadListener != null){
                    onLoadListener.refreshData();
                }
            }
        });
    }

    public HsRefreshHeaderView getHsHeaderView() {
        return headerView;
    }

    /**
     * Animates the scroll back to item 0 instead of jumping there.
     */
    public void toFirstPos(){
        contentRv.smoothScrollToPosition(0);
    }

    /**
     * A BaseRefreshRvAdapter answers from its data list. Any other adapter counts as having data
     * when getItemCount is above zero, and no adapter means false.
     */
    public boolean hasData(){
        boolean hasData = false;
        if(adapter != null){
            if(adapter instanceof BaseRefreshRvAdapter){
                hasData = ((BaseRefreshRvAdapter) adapter).hasData();
            }else{
                if(adapter.getItemCount() > 0){
                    hasData = true;
                }
            }
        }

        return hasData;
    }



    public interface OnLoadListener{
        void refreshData();
        void loadMoreData();
    }

    public interface OnToUpListener{
        void getFirstPos(int pos, int dy);

    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setOnToUpListener(OnToUpListener onToUpListener) {
        this.onToUpListener = onToUpListener;
    }

}
