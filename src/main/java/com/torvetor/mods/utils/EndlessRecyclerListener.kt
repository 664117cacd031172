/*
 * A scroll listener that calls onLoadMore once forward scrolling brings the end of the list within
 * a threshold, then waits for the adapter's item count to grow before it can fire again. loading
 * starts true, so the first forward scroll over a non-empty list only records the count.
 */
package com.torvetor.mods.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessRecyclerListener(
    private val layoutManager: GridLayoutManager,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true
    /**
     * Number of items remaining beyond the visible ones at which the next load is requested.
     */
    private val visibleThreshold = 6
    private var visibleItemCount = 0
    private var totalItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val scrolledDistance =
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) dy else dx
        // Only active scrolls toward the end count, along the axis of the layout's orientation.
        if (scrolledDistance > 0 && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            visibleItemCount = recyclerView.childCount
            totalItemCount = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            // A larger count means the previous load has arrived; the state resets and this event
            // skips the threshold check.
            if (loading && totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
                return
            }
            // Example: 40 items, 12 visible children, first visible 22: 40 - 12 = 28 <= 22 + 6 =
            // 28, so more is loaded.
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                onLoadMore()
                loading = true
            }
        }
    }
}
