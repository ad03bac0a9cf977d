/*
 * Loads a random window of up to 20 poet rows and 30 quote rows from the LitePal database into two
 * lists, with poets horizontal and quotes vertical. Tapping a poet stores the tap's position and
 * type, then calls requestAction. Tapping a quote copies its content to the clipboard and shows a
 * tip. afterInit later opens the article detail screen for the poet at selectedPosition, so that
 * field links the click handler and openArticleDetail.
 */
package com.belnofen.yan.dnine.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnofen.yan.dnine.AppIds
import com.belnofen.yan.dnine.activity.ArticleDetailActivity1
import com.belnofen.yan.dnine.adapter.MingyanAdapter
import com.belnofen.yan.dnine.adapter.ShirenAdapter
import com.belnofen.yan.dnine.base.BaseFragment
import com.belnofen.yan.dnine.entity.MingyanModel
import com.belnofen.yan.dnine.entity.Shirenmodel
import java.util.Random
import org.litepal.LitePal
import yued.migyan.mweiwen.dnine.R

class MyFragment : BaseFragment() {

    val shirenAdapter = ShirenAdapter()
    private val mingyanAdapter = MingyanAdapter()
    /**
     * Set to 0 on a poet tap; this class assigns no other value.
     */
    var type: Int = -1
    /**
     * Index into shirenAdapter read by openArticleDetail; stays -1 until a poet is tapped.
     */
    var selectedPosition: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initViews() {
        super.initViews()

        (view?.findViewById<View>(AppIds.shirenList) as RecyclerView)
                .layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The offset is drawn from 0 to 119, so a draw of 57 loads rows 57 to 76.
        val shirens = LitePal.limit(20).offset(Random().nextInt(120)).find(Shirenmodel::class.java)
        shirenAdapter.setList(shirens)
        shirenAdapter.setOnItemClickListener { adapter, view, position ->
            type = 0
            selectedPosition = position
            requestAction()
        }

        (view?.findViewById<View>(AppIds.shirenList) as RecyclerView).adapter = shirenAdapter
        (view?.findViewById<View>(AppIds.mingyanList) as RecyclerView)
                .layoutManager = LinearLayoutManager(context)
        (view?.findViewById<View>(AppIds.mingyanList) as RecyclerView).adapter = mingyanAdapter
        // Tapping a quote copies its text to the clipboard
        mingyanAdapter.setOnItemClickListener { _, _, position ->
            val clipboard: ClipboardManager = requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("simple text", mingyanAdapter.getItem(position).content)
            clipboard.setPrimaryClip(clip)
            showTip(view?.findViewById<View>(AppIds.shirenList), "复制成功")
        }
        (view?.findViewById<View>(AppIds.mingyanList) as RecyclerView).adapter = mingyanAdapter
        // Same random window for quotes, with an offset from 0 to 799 and up to 30 rows.
        val mingyans = LitePal.limit(30).offset(Random().nextInt(800)).find(MingyanModel::class.java)
        mingyanAdapter.setList(mingyans)
    }

    override fun afterInit() {
        (view?.findViewById<View>(AppIds.shirenList) as RecyclerView).post {
            openArticleDetail()
        }
    }

    private fun openArticleDetail() {
        ArticleDetailActivity1.start(activity, shirenAdapter.getItem(selectedPosition).title,
                shirenAdapter.getItem(selectedPosition).content)
    }
}
