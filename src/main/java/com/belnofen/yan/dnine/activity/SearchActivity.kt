/*
 * Lists and searches the MingyanModel or SanwenModel table through LitePal, picked by the int
 * "type" extra that start() passes in. initView reads the extras, wires both adapters and loads a
 * first page. An editor action on etContent then replaces the list with a LIKE search. Tapping a
 * MingyanModel row copies its content to the clipboard. Tapping a SanwenModel row only records
 * clickState and selectedPosition and calls startDeferredAction; the later onDeferredAction posts
 * showSelectedDetail, which opens ArticleDetailActivity1 for that row.
 */
package com.belnofen.yan.dnine.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belnofen.yan.dnine.AppIds
import com.belnofen.yan.dnine.adapter.MingyanAdapter
import com.belnofen.yan.dnine.adapter.SanwenAdapter
import com.belnofen.yan.dnine.base.BaseActivity
import com.belnofen.yan.dnine.entity.MingyanModel
import com.belnofen.yan.dnine.entity.SanwenModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import yued.migyan.mweiwen.dnine.R
import java.util.Random

class SearchActivity : BaseActivity() {
    /**
     * Position of the tapped SanwenModel row; -1 until one is tapped.
     */
    var selectedPosition: Int = -1
    /**
     * Set to 0 once a SanwenModel row is tapped, and 0 is the only value showSelectedDetail acts
     * on; it is -1 before that.
     */
    var clickState: Int = -1
    /**
     * Chooses the table and the query. initView sets it from the intent, and a missing extra
     * becomes 0.
     */
    var type: Int = -1
        private set
    companion object{
        /**
         * Puts the title and type under the keys "title" and "type", the same keys initView reads.
         */
        fun start(context: Context, title: String, type: Int) {
            context.startActivity<SearchActivity>("title" to title, "type" to type)
        }


    }
    /**
     * Both adapters live for the whole screen, and the RecyclerView is pointed at one or the other
     * depending on type. Their click listeners are registered once in initView.
     */
    var mingyanAdapter: MingyanAdapter = MingyanAdapter()
        private set
    var sanwenAdapter: SanwenAdapter = SanwenAdapter()
        private set

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        val title = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(AppIds.searchTopBar).addLeftBackImageButton()
                .setOnClickListener { onBackClick(it) }
        findViewById<QMUITopBarLayout>(AppIds.searchTopBar).setTitle(title)
        findViewById<RecyclerView>(AppIds.searchRecyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(AppIds.searchRecyclerView).layoutManager =
            LinearLayoutManager(context)
        mingyanAdapter.setOnItemClickListener { adapter, view, position ->
            copyItemToClipboard(adapter, view, position)
        }
        sanwenAdapter.setOnItemClickListener { adapter, view, position ->
            onSanwenItemClick(adapter, view, position)
        }
        // Any editor action on the input, whatever its actionId, runs a search with the current
        // text.
        findViewById<EditText>(AppIds.etContent).setOnEditorActionListener { view, actionId, event ->
            onSearchAction(view, actionId, event)
        }
        // Refresh does not reload data: onRefresh only closes the indicator 1000 ms later, and the
        // move callbacks are left empty.
        findViewById<QMUIPullRefreshLayout>(AppIds.pullToRefresh).setOnPullListener(object :
                QMUIPullRefreshLayout.OnPullListener {
            override fun onRefresh() {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).postDelayed({ finishRefresh(this@SearchActivity) }, 1000)
            }

            private fun finishRefresh(activity: SearchActivity) {
                activity.findViewById<QMUIPullRefreshLayout>(AppIds.pullToRefresh).finishRefresh()
            }

            override fun onMoveTarget(p0: Int) {

            }

            override fun onMoveRefreshView(p0: Int) {

            }

        })
        // Must run after type is read above, since the page it loads depends on type.
        loadInitialPage()
        loadAds(findViewById<FrameLayout>(AppIds.adContainer), findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun onDeferredAction() {
        super.onDeferredAction()
        findViewById<RecyclerView>(AppIds.searchRecyclerView).post { showSelectedDetail() }
    }

    /**
     * Opens the detail screen for the remembered position with that row's title and content; any
     * clickState other than 0 does nothing.
     */
    private fun showSelectedDetail() {
        if (clickState == 0) {
            ArticleDetailActivity1.start(context,sanwenAdapter.getItem(selectedPosition).title,sanwenAdapter.getItem(selectedPosition).content)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Registered only on mingyanAdapter, so it reads the row from that adapter rather than from
     * the adapter argument. The clip label is fixed, and the tip is anchored on the list.
     */
    private fun copyItemToClipboard(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("simple text", mingyanAdapter.getItem(position).content))
        findViewById<RecyclerView>(AppIds.searchRecyclerView).let { showSuccessTip(it, "复制成功") }
    }

    /**
     * Stores the tap instead of opening the detail directly. The detail opens later through
     * startDeferredAction and onDeferredAction, which posts showSelectedDetail.
     */
    private fun onSanwenItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clickState = 0
        selectedPosition = position
        startDeferredAction()
    }

    /**
     * Returning false leaves the action unconsumed, so the default editor handling still runs
     * after the search.
     */
    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val s: String = findViewById<EditText>(AppIds.etContent).text.toString()
        searchByKeyword(s.trim())
        return false
    }

    /**
     * Type 0 takes 30 rows from a random offset between 0 and 799. Type 1 takes 30 rows from a
     * random offset between 0 and 119. Types 2 to 6 show fixed 30-row windows at offsets 30, 30,
     * 60, 90 and 120. Any other type leaves the list empty.
     */
    private fun loadInitialPage() {
        when (type) {
            0 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = mingyanAdapter
                // Example: if nextInt returns 795, the query asks for rows 795 to 824. A table
                // with fewer rows past the offset yields a shorter or empty list.
                mingyanAdapter.setList(
                    LitePal.limit(30)
                        .offset(Random().nextInt(800))
                        .find(MingyanModel::class.java)
                )
            }
            1 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = sanwenAdapter
                sanwenAdapter.setList(
                    LitePal.limit(30)
                        .offset(Random().nextInt(120))
                        .find(SanwenModel::class.java)
                )
            }
            2 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = sanwenAdapter
                sanwenAdapter.setList(
                    LitePal
                        .limit(30).offset(30)
                        .find(SanwenModel::class.java)
                )
            }
            3 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = sanwenAdapter
                sanwenAdapter.setList(
                    LitePal
                        .limit(30).offset(30)
                        .find(SanwenModel::class.java)
                )
            }
            4 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = sanwenAdapter
                sanwenAdapter.setList(
                    LitePal
                        .limit(30).offset(60)
                        .find(SanwenModel::class.java)
                )
            }
            5 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = sanwenAdapter
                sanwenAdapter.setList(
                    LitePal
                        .limit(30).offset(90)
                        .find(SanwenModel::class.java)
                )
            }
            6 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = sanwenAdapter
                sanwenAdapter.setList(
                    LitePal
                        .limit(30).offset(120)
                        .find(SanwenModel::class.java)
                )
            }
            else -> {}
        }
    }

    /**
     * Matches the keyword anywhere in the listed columns through bound LIKE parameters. A % or _
     * in the keyword is not escaped, so it acts as a wildcard. A blank keyword becomes %%, which
     * matches every row where one of the columns is not null. Types other than 0 and 1 ignore
     * searches and keep their first list.
     */
    private fun searchByKeyword(keyword: String) {
        when (type) {
            0 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = mingyanAdapter
                mingyanAdapter.setList(
                    LitePal.where("title like ? or content like ?", "%$keyword%", "%$keyword%")
                        .find(MingyanModel::class.java)
                )
            }
            1 -> {
                findViewById<RecyclerView>(AppIds.searchRecyclerView).adapter = sanwenAdapter
                // The SanwenModel search also checks the zuozhe column.
                sanwenAdapter.setList(
                    LitePal.where(
                        "title like ? or content like ? or zuozhe like ?",
                        "%$keyword%",
                        "%$keyword%",
                        "%$keyword%"
                    )
                        .find(SanwenModel::class.java)
                )
            }
            else -> {}
        }
    }
}
