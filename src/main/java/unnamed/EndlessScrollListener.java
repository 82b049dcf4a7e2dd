/*
 * Triggers paged loading as a RecyclerView scrolls toward its loading end: near the bottom for
 * type 2 and near the top for type 1. Subclasses implement onLoadMore(page), which is called with
 * pages 1, 2, 3 and so on. After each call the listener stays locked until the caller runs
 * setLoading(false). A load is tried only while the total item count is a multiple of the page
 * size read from resources.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import life.paxira.app.R;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    
    private int itemsPerPage;
    /**
     * Snapshots taken from the layout manager on each qualifying scroll.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    private int pageOffset = 0;
    private boolean loading = false;
    /**
     * Incremented before each onLoadMore call, so the first request asks for page 1.
     */
    private int currentPage = 0;
    
    private int layoutManagerType;
    private LinearLayoutManager layoutManager;
    
    public EndlessScrollListener(Context context, int layoutManagerType, LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.layoutManagerType = layoutManagerType;
        itemsPerPage = context.getResources()
                              .getInteger(R.integer.feed_pull_item_count);
    }
    
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Layout passes (dy of 0) and scrolls toward the loading end are checked: down for type 2,
        // up for type 1.
        if (layoutManagerType == 1 ? dy <= 0 : dy >= 0) {
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    
            // type 2 loads near the end of the list, type 1 near its top
            synchronized (this) {
                // Example: with 20 items per page, 40 items, 8 visible and the first visible at
                // 27, 40 % 20 is 0 and 40 − 8 = 32 ≤ 27 + 5, so a page is requested.
                if (layoutManagerType == 2 &&
                    !loading &&
                    totalItemCount % itemsPerPage == 0 && // last page was full
                    totalItemCount - visibleItemCount <= (firstVisibleItem + 5)) {
                    // near the end of the list
                    loadNextPage();
                } else if (layoutManagerType == 1 &&
                           !loading &&
                           totalItemCount % itemsPerPage == 0 && // last page was full
                           (firstVisibleItem < 5)) {
                    // For type 1, a page loads once any of the first five positions is the first
                    // visible one.
                    loadNextPage();
                }
            }
        }
    }
    
    private void loadNextPage() {
        currentPage++;
        onLoadMore(currentPage);
        // loading is set only after onLoadMore returns, so setLoading(false) must be called later;
        // a call made inside onLoadMore is overwritten here.
        loading = true;
    }
    
    /**
     * Clearing this lets the next qualifying scroll request another page.
     */
    public void setLoading(boolean value) {
        loading = value;
    }
    
    abstract public void onLoadMore(int page);
}
